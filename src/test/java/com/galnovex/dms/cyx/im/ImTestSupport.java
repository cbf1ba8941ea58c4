package com.galnovex.dms.cyx.im;

import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.rong.message.TextMessage;

/**
 * What the IM tests share: a customer's text message as the customer's side sends it, the main
 * screen's tabs (a showroom consultant's: 首页, 消息, 我的), rows of a list, and waiting.
 */
public final class ImTestSupport {

    static final int MESSAGE_TAB = 1;
    static final int MINE_TAB = 2;

    private ImTestSupport() {
    }

    /**
     * A value of the IM sign-in (platform, user_token, rong_token, app_source), which the IM
     * library reads and no code of the app writes: stored by hand where a branch rests on it (the
     * chat sends nothing without a platform).
     */
    public static void storeImSignIn(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /** A text message the way the app sends one: the SendMessageBean JSON in the extra. */
    static TextMessage text(String content) {
        TextMessage message = TextMessage.obtain("");
        message.setExtra("{\"content\":\"" + content + "\",\"linkType\":\"0\",\"imChannel\":\"wx\"}");
        return message;
    }

    /** Taps the main screen's bottom tab at this position (the user's tap). */
    static void tapTab(MainActivityNew main, int position) {
        BottomNavigationBar bar = main.findViewById(com.galnovex.dms.cyx.R.id.bottom_navigation_bar);
        ViewGroup items = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        items.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Message tab of the main screen, tapped: its list of chats. */
    static RecyclerView openMessageTab(MainActivityNew main) {
        tapTab(main, MESSAGE_TAB);
        return AppTestBase.shown(main, MessageListFragment.class).getView().findViewById(R.id.rv_msg_list);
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
