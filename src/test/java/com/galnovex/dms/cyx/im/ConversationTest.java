package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.row;
import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imlib.RongHost;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chatting with a customer: opened from the Message tab, the history shows and a typed text is
 * sent through the IM cloud; a chat the user has no right to answer sends nothing.
 */
@RunWith(AppTestRunner.class)
public class ConversationTest {

    @Before
    public void signIn() {
        ImTestSupport.signedInToRong();
    }

    private static ConversationActivity openChatFromMessageTab(String name) {
        RecyclerView list = ImTestSupport.openMessageTab();
        waitUntil(() -> row(list, R.id.tv_msg_name, name) != null);
        row(list, R.id.tv_msg_name, name).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
    }

    private static void send(ConversationActivity chat, String content) {
        SimpleUserdefEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_board);
        keyboard.getEtChat().setText(content);
        keyboard.getBtnSend().performClick();
    }

    @Test
    public void historyShowsAndTypedTextIsSent() {
        RongHost.receive("openid-6003", text("T7 什么时候到店？"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        TextView title = chat.findViewById(R.id.common_toolbar_title_tv);
        waitUntil(() -> row(messages, R.id.tv_content, "T7 什么时候到店？") != null && "王强".equals(title.getText().toString()));

        send(chat, "本周六有到店活动");
        waitUntil(() -> row(messages, R.id.tv_content, "本周六有到店活动") != null);
        List<Message> stored = RongHost.messages("openid-6003");
        Message last = stored.get(stored.size() - 1);
        assertEquals(Message.MessageDirection.SEND, last.getMessageDirection());
        assertTrue(((TextMessage) last.getContent()).getExtra().contains("\"content\":\"本周六有到店活动\""));
    }

    @Test
    public void chatWithoutTheRightToAnswerSendsNothing() {
        RongHost.receive("openid-6002", text("有人吗"));
        ConversationActivity chat = openChatFromMessageTab("李娜");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> row(messages, R.id.tv_content, "有人吗") != null);
        int before = RongHost.messages("openid-6002").size();

        send(chat, "您好");
        waitUntil(() -> true);
        assertEquals(before, RongHost.messages("openid-6002").size());
        assertEquals(null, row(messages, R.id.tv_content, "您好"));
    }
}
