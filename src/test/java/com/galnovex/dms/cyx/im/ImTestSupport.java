package com.galnovex.dms.cyx.im;

import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import io.rong.message.TextMessage;
import stub.server.StubServer;

/**
 * What the IM tests share: the IM platform as the IM sign-in stores it, a customer's text message
 * as the customer's side sends it, the Message tab, and waiting for the network.
 */
final class ImTestSupport {

    private ImTestSupport() {
    }

    /**
     * The showroom consultant 1001 signed in to the IM platform "Rong": the session and role as the
     * login and role screens store them, the jwt, platform and own number where the IM library
     * reads them.
     */
    static void signedInToRong() {
        try {
            StubServer s = StubServer.startInProcess();
            if (s.store.byField("sessions", "jwt", "test-1001") == null) {
                JsonObject session = new JsonObject();
                session.addProperty("jwt", "test-1001");
                session.addProperty("userId", "1001");
                s.store.table("sessions").add(session);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("jwt", "test-1001").putString("user_id", "1001").putString("currentRole", "10061015").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("cyx_dms_preferences", Context.MODE_PRIVATE).edit()
                .putString("jwt", "test-1001").putString("platform", "Rong").putString("phone", "13800001001").commit();
    }

    /** A text message the way the app sends one: the SendMessageBean JSON in the extra. */
    static TextMessage text(String content) {
        TextMessage message = TextMessage.obtain("");
        message.setExtra("{\"content\":\"" + content + "\",\"linkType\":\"0\",\"imChannel\":\"wx\"}");
        return message;
    }

    /** The Message tab as the main screen hosts it. */
    static RecyclerView openMessageTab() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageListFragment.newInstance(true)).commitNow();
        return activity.findViewById(R.id.rv_msg_list);
    }

    /** The row of the list whose view of this id shows the text, or null. */
    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitUntil(BooleanSupplier condition) {
        AppTestBase.waitUntil(condition);
    }
}
