package com.galnovex.dms.cyx.orders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in state of a seeded user as LoginActivity leaves it, and waiting for the network. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Signs the seeded user in with the role, as the login and role screens store it. */
    public static StubServer signIn(String userId, String role) throws Exception {
        StubServer server = StubServer.startInProcess();
        String jwt = "test-" + userId + "-" + role;
        JsonObject session = new JsonObject();
        session.addProperty("jwt", jwt);
        session.addProperty("userId", userId);
        server.store.table("sessions").add(session);
        JsonObject current = new JsonObject();
        current.addProperty("role", role);
        server.store.byField("users", "userId", userId).add("currentRole", current);
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        sp.edit().putString("jwt", jwt).putString("user_id", userId).putString("currentRole", role).commit();
        // the dictionary codes the login screen stores after signing in
        List<Dictdata_TCCodeBean> codes = new Gson().fromJson(server.store.table("tcCodes"), new TypeToken<List<Dictdata_TCCodeBean>>() {
        }.getType());
        SqlLiteUtil.resetDictDataTCCode(RuntimeEnvironment.getApplication(), codes);
        return server;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** All the text shown under a view, joined with "|". */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static JsonObject order(StubServer server, int soNoId) {
        return server.store.byField("customerOrders", "soNoId", String.valueOf(soNoId));
    }

    static String status(StubServer server, int soNoId) {
        return Store.str(order(server, soNoId), "soStatus");
    }
}
