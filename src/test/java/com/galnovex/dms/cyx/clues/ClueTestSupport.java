package com.galnovex.dms.cyx.clues;

import com.galnovex.dms.cyx.testing.AppTestBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the clue tests share: a signed-in session as the login screen stores it, waiting for the
 * network, and starting the screens the app starts.
 */
public final class ClueTestSupport {

    private ClueTestSupport() {
    }

    /**
     * Stores the session of a seeded user with one role and the dictionary codes, as the login and
     * role screens do.
     */
    public static void signedInAs(String userId, String role) {
        try {
            StubServer s = StubServer.startInProcess();
            String jwt = "test-" + userId;
            if (s.store.byField("sessions", "jwt", jwt) == null) {
                JsonObject session = new JsonObject();
                session.addProperty("jwt", jwt);
                session.addProperty("userId", userId);
                s.store.table("sessions").add(session);
            }
            RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                    .putString("jwt", jwt).putString("user_id", userId).putString("currentRole", role).commit();
            Hawk.put("currentRole", role);
            Hawk.put("appAction", new ArrayList<String>());
            List<Dictdata_TCCodeBean> codes = new ArrayList<>();
            for (JsonElement e : s.store.table("tcCodes")) {
                JsonObject c = e.getAsJsonObject();
                codes.add(new Dictdata_TCCodeBean(c.get("code").getAsString(), c.get("name").getAsString(), c.get("type").getAsString()));
            }
            SqlLiteUtil.resetDictDataTCCode(RuntimeEnvironment.getApplication(), codes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on the network threads). */
    public static void waitUntil(BooleanSupplier condition) {
        AppTestBase.waitUntil(condition);
    }

    /** The next screen the app started, waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates and shows the screen an intent names, as the system does for a started screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one tap per frame). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }
}
