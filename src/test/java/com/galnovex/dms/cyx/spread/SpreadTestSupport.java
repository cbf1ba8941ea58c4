package com.galnovex.dms.cyx.spread;

import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.server.Store;
import stub.server.StubServer;

/**
 * What the marketing-content tests share: a tab fragment in a host screen (the tabs nothing
 * hosts), rows of a list, the latest dialog's buttons, and waiting for the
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
        AppTestBase.tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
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
