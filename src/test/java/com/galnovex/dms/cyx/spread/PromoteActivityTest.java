/*
 * Drives the chat's activity plugin end to end: a message received from "openid-6003" gives gw01 a
 * chat to open, and the plugin starts PromoteActivity for result with request code 53. The list is
 * narrowed by a search, and the picked row is confirmed in a dialog. PromoteActivity then sets
 * result code 53, and that result is handed back to the chat through the shadow. The last message
 * sent in that chat must carry the activity as JSON in the text message's extra.
 */
package com.galnovex.dms.cyx.spread;

import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rowText;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.rows;
import static com.galnovex.dms.cyx.spread.SpreadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.galnovex.dms.cyx.im.ImTestSupport;
import com.galnovex.dms.cyx.testing.AppTestBase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.RongHost;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Sending an activity into a chat: the chat's activity plugin opens the list, a search narrows it,
 * and the pick, confirmed in a dialog that names the chat's customer, goes back to the chat
 * (result 53), which sends it as an activity card.
 */
public class PromoteActivityTest extends AppTestBase {

    @Test
    public void searchedActivityIsSentIntoTheChat() {
        RongHost.receive("openid-6003", ImTestSupport.text("最近有什么活动"));
        // The chat list entry is found by the customer's name, so the incoming message has to
        // exist before the main screen opens.
        ConversationActivity chat = launch(ImTestSupport.tapChat(openMain("gw01", null), "王强"));
        // The title shows the name only after the chat's data arrives, and the plugin is tapped
        // after that.
        waitUntil(() -> "王强".equals(ImTestSupport.text(chat.getWindow().getDecorView(), R.id.common_toolbar_title_tv)));
        ImTestSupport.tapPlugin(chat, "活动");
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(53, started.requestCode);
        PromoteActivity promote = launch(started.intent);
        RecyclerView list = promote.findViewById(R.id.refresh_list_view);
        // Three rows before any search, and the search below must bring them down to one.
        waitUntil(() -> rows(list) == 3);

        EditText search = promote.findViewById(R.id.common_toolbar_search_etv);
        search.setText("直播");
        // Calls the listener directly with IME_NULL and an Enter key-down event, as a hardware
        // Enter key would send it.
        shadowOf(search).getOnEditorActionListener().onEditorAction(search, EditorInfo.IME_NULL,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> rows(list) == 1 && "年终购车节 线上直播".equals(rowText(list, 0, R.id.tv_activity_item_title)));
        tap(list.getLayoutManager().findViewByPosition(0));
        // the confirmation names the customer of the chat
        assertEquals("发送给：王强", ImTestSupport.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        SpreadTestSupport.clickPositive();
        // The result code is the same 53 as the request code, which the chat uses to tell this
        // result apart.
        assertEquals(53, shadowOf(promote).getResultCode());

        // the chat sends what comes back
        shadowOf(chat).receiveResult(started.intent, shadowOf(promote).getResultCode(), shadowOf(promote).getResultIntent());
        waitUntil(() -> true);
        List<Message> sent = RongHost.messages("openid-6003");
        // The card is the extra of the newest message to this user, parsed as a JSON object.
        JsonObject card = JsonParser.parseString(((TextMessage) sent.get(sent.size() - 1).getContent()).getExtra()).getAsJsonObject();
        assertEquals("5", card.get("linkType").getAsString());
        assertEquals("年终购车节 线上直播", card.get("title").getAsString());
        assertTrue(card.get("linkUrl").getAsString().contains("previewId=5202"));
    }

    @Test
    public void keyboardSearchActionNarrowsTheList() {
        RongHost.receive("openid-6003", ImTestSupport.text("最近有什么活动"));
        ConversationActivity chat = launch(ImTestSupport.tapChat(openMain("gw01", null), "王强"));
        ImTestSupport.tapPlugin(chat, "活动");
        PromoteActivity promote = launch(shadowOf(chat).getNextStartedActivityForResult().intent);
        RecyclerView list = promote.findViewById(R.id.refresh_list_view);
        waitUntil(() -> rows(list) == 3);

        // the soft keyboard's search key sends the action without a key event
        EditText search = promote.findViewById(R.id.common_toolbar_search_etv);
        search.setText("直播");
        // TextView.onEditorAction hands the listener the search action id with a null key event,
        // so this checks that the action id alone starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(list) == 1 && "年终购车节 线上直播".equals(rowText(list, 0, R.id.tv_activity_item_title)));
    }
}
