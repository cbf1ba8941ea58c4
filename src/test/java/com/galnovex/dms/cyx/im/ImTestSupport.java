package com.galnovex.dms.cyx.im;

import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.galnovex.cyximextendlib.ui.im.view.PluginsGridView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.rong.message.TextMessage;

/**
 * What the IM tests share: a customer's text message as the customer's side sends it, the main
 * screen's tabs (a showroom consultant's: 首页, 消息, 我的), rows of a list, and waiting.
 */
public final class ImTestSupport {

    public static final int MESSAGE_TAB = 1;
    public static final int MINE_TAB = 2;

    private ImTestSupport() {
    }

    /** A text message the way the app sends one: the SendMessageBean JSON in the extra. */
    public static TextMessage text(String content) {
        TextMessage message = TextMessage.obtain("");
        message.setExtra("{\"content\":\"" + content + "\",\"linkType\":\"0\",\"imChannel\":\"wx\"}");
        return message;
    }

    /** Taps the main screen's bottom tab at this position (the user's tap). */
    public static void tapTab(MainActivityNew main, int position) {
        BottomNavigationBar bar = main.findViewById(com.galnovex.dms.cyx.R.id.bottom_navigation_bar);
        ViewGroup items = bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        AppTestBase.tap(items.getChildAt(position));
    }

    /** Waits until the app's IM sign-in (which the main screen asks for) has stored its platform. */
    public static void waitForImSignIn(Context context) {
        waitUntil(() -> !context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("platform", "").isEmpty());
    }

    /** The Message tab of the main screen, tapped once the app's IM sign-in has answered: its list of chats. */
    static RecyclerView openMessageTab(MainActivityNew main) {
        waitForImSignIn(main);
        tapTab(main, MESSAGE_TAB);
        return AppTestBase.shown(main, MessageListFragment.class).getView().findViewById(R.id.rv_msg_list);
    }

    /** Taps the customer's chat in the Message tab; returns the chat screen's intent as the tab started it. */
    public static Intent tapChat(MainActivityNew main, String name) {
        RecyclerView list = openMessageTab(main);
        // the list is loaded again as the IM sign-in and each chat's user info answer, which puts new
        // rows in place: the row is tapped once it has stayed in place for half a second
        View[] chat = new View[1];
        long[] since = new long[1];
        waitUntil(() -> {
            View seen = row(list, R.id.tv_msg_name, name);
            if (seen == null || seen != chat[0] || !seen.isShown() || list.isAnimating()) {
                chat[0] = seen;
                since[0] = System.currentTimeMillis();
                return false;
            }
            return System.currentTimeMillis() - since[0] >= 500;
        });
        AppTestBase.tap(chat[0]);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the chat's "more" panel and taps the plugin of this name, once the plugins have come. */
    public static void tapPlugin(ConversationActivity chat, String name) {
        PluginsGridView grid = find(chat.getWindow().getDecorView(), PluginsGridView.class);
        waitUntil(() -> grid.getAdapter().getCount() > 0);
        AppTestBase.tap(chat.findViewById(R.id.btn_multimedia));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(text(grid.getChildAt(i), R.id.tv_plugin_name))) {
                AppTestBase.tap(grid.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no plugin " + name);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list whose view of this id shows the text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitUntil(BooleanSupplier condition) {
        AppTestBase.waitUntil(condition);
    }
}
