package com.galnovex.dms.cyx.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import io.rong.imlib.RongHost;
import io.rong.message.TextMessage;

/**
 * The Message tab: the chats with customers as the IM cloud holds them.
 */
@RunWith(AppTestRunner.class)
public class MessageListTest {

    static TextMessage text(String content) {
        TextMessage message = TextMessage.obtain("");
        message.setExtra("{\"content\":\"" + content + "\",\"linkType\":\"0\",\"imChannel\":\"wechat\"}");
        return message;
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void customersMessagesShowWithNameAndUnreadCount() {
        RongHost.receive("openid-6001", text("你好，T5 还有现车吗"));
        RongHost.receive("openid-6001", text("13800000001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageListFragment.newInstance(true)).commitNow();
        RecyclerView list = activity.findViewById(R.id.rv_msg_list);
        waitUntil(() -> list.getChildCount() == 1 && "张伟".equals(text(list.getChildAt(0), R.id.tv_msg_name)));
        View row = list.getChildAt(0);
        assertEquals("13800000001", text(row, R.id.tv_msg_content));
        assertEquals("2", text(row, R.id.tv_msg_unread));

        RongHost.receive("openid-6002", text("在吗"));
        waitUntil(() -> list.getChildCount() == 2 && "李娜".equals(text(list.getChildAt(0), R.id.tv_msg_name)));
    }
}
