/*
 * Puts customer messages into the IM cloud before the consultant signs in, opens the Message tab,
 * and checks one chat row's name, last message and unread count. It then checks that a later
 * message from another customer puts that customer's chat at the top.
 */
package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.row;
import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovex.cyximextendlib.R;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;

import io.rong.imlib.RongHost;

/**
 * The Message tab of a signed-in showroom consultant: the chats with customers as the IM cloud
 * holds them.
 */
public class MessageListTest extends AppTestBase {

    @Test
    public void customersMessagesShowWithNameAndUnreadCount() {
        RongHost.receive("openid-6001", text("你好，T5 还有现车吗"));
        RongHost.receive("openid-6001", text("13800000001"));
        // Both messages reach the cloud before the main screen opens, so the row's content is the
        // second message and its unread count is 2.
        RecyclerView list = ImTestSupport.openMessageTab(openMain("gw01", null));
        waitUntil(() -> row(list, R.id.tv_msg_name, "张伟") != null);
        View row = row(list, R.id.tv_msg_name, "张伟");
        assertEquals("13800000001", text(row, R.id.tv_msg_content));
        assertEquals("2", text(row, R.id.tv_msg_unread));

        RongHost.receive("openid-6002", text("在吗"));
        waitUntil(() -> row(list, R.id.tv_msg_name, "李娜") != null);
        // Child 0 is the topmost row laid out, so the newest chat is expected above the older one.
        assertEquals("李娜", text(list.getChildAt(0), R.id.tv_msg_name));
    }
}
