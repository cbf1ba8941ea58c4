package com.galnovex.dms.cyx.spread;

import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.server.Store;
import stub.server.StubServer;

/**
 * What the marketing-content tests share: a signed-in user's session as login stores it, a tab
 * fragment in a host screen, rows of a list, the latest dialog's buttons, and waiting for the
 * network.
 */
final class SpreadTestSupport {

    private SpreadTestSupport() {
    }

    static Store store() {
        try {
            return StubServer.startInProcess().store;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The session of user 1001 (张顾问) as the login answer leaves it: a stand-in session and the jwt the IM client sends. */
    static void signedIn() {
        JsonObject session = new JsonObject();
        session.addProperty("jwt", "jwt-spread-1001");
        session.addProperty("userId", "1001");
        synchronized (store()) {
            if (store().byField("sessions", "jwt", "jwt-spread-1001") == null) store().table("sessions").add(session);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("cyx_dms_preferences", Context.MODE_PRIVATE).edit()
                .putString("jwt", "jwt-spread-1001").putString("user_token", "token-1001").putString("app_source", "wsl").commit();
    }

    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view of this id in row `position` of the list, or null while the row is not there. */
    static String rowText(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : text(row, id);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the main looper until the condition holds, and once more after, so that what a click in
     * the condition posted (ButterKnife re-enabling clicks, which it shares across screens) has run.
     */
    static void waitUntil(BooleanSupplier condition) {
        AppTestBase.waitUntil(condition);
        // one more turn, so that clicks debounced by the last one are let through again
        shadowOf(Looper.getMainLooper()).idle();
    }
}
