/*
 * Opens the favourites list from the Mine tab and from a chat's plugin, and checks what a tap on a
 * row does. An item taken off the shelf only shows a toast, while a live one opens the web view
 * with its news id. In the chat flow, the confirmed item comes back as a result that the chat
 * sends as a link message. tapRowOf climbs to the clickable ancestor because the title text view
 * has no listener of its own.
 */
package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;

import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imlib.RongHost;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import org.robolectric.shadows.ShadowToast;

/**
 * My favourites, from the Mine tab: the list, opening one in the web page, an item taken off the
 * shelf does not open; from a chat's favourites plugin, the picked one is sent into the chat.
 */
public class CollectTest extends AppTestBase {

    /** Taps the item a view belongs to (the swipe list listens on the item inside its menu frame). */
    private static void tapRowOf(View view) {
        // Walks up the parents to the first view that has a click listener, which is the swipe
        // item inside its menu frame.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    @Test
    public void favouritesListAndOpenOne() {
        com.galnovex.dms.cyx.MainActivityNew main = openMain("gw01", null);
        ImTestSupport.tapTab(main, ImTestSupport.MINE_TAB);
        tap(shown(main, MineFragment.class).getView().findViewById(com.galnovex.dms.cyx.R.id.re_collect));
        CollectActivity activity = launch(nextStarted());
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Waiting for a known title ensures the list's first page has loaded before any row is
        // looked up.
        waitUntil(() -> row(list, R.id.tv_collect_name, "远航X3 冬季保养指南") != null);

        tapRowOf(row(list, R.id.tv_collect_name, "星辰S7 车主口碑报告").findViewById(R.id.tv_collect_name));
        assertEquals("该内容已下架", ShadowToast.getTextOfLatestToast());
        // Every queued intent is drained and must have no component, so the off-shelf tap started
        // none of the app's screens.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission request
        }

        tapRowOf(row(list, R.id.tv_collect_name, "远航X3 冬季保养指南").findViewById(R.id.tv_collect_name));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view must open with fromType 52 and a URL that carries both the user token and
        // this item's news id.
        assertEquals(52, web.getIntExtra("fromType", 0));
        assertEquals(true, web.getStringExtra("platDataUrl").contains("h5/spread/materiel?userToken="));
        assertEquals(true, web.getStringExtra("platDataUrl").contains("&newsId=5102"));
    }

    @Test
    public void favouritePickedInAChatIsSentIntoIt() {
        RongHost.receive("openid-6003", text("有保养资料吗"));
        ConversationActivity chat = launch(ImTestSupport.tapChat(openMain("gw01", null), "王强"));
        ImTestSupport.tapPlugin(chat, "收藏");
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        // The chat asks for the favourites picker with request code 58. The picker must also
        // answer with 58 as its result code, because the chat's result is delivered under that
        // code.
        assertEquals(58, started.requestCode);
        CollectActivity favourites = launch(started.intent);
        RecyclerView list = favourites.findViewById(R.id.rv_content);
        waitUntil(() -> row(list, R.id.tv_collect_name, "远航X3 冬季保养指南") != null);
        tapRowOf(row(list, R.id.tv_collect_name, "远航X3 冬季保养指南").findViewById(R.id.tv_collect_name));
        // The dialog's positive button confirms sending the picked favourite, after which the
        // picker finishes with its result.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(favourites::isFinishing);
        assertEquals(58, shadowOf(favourites).getResultCode());

        // the chat sends what comes back
        shadowOf(chat).receiveResult(started.intent, 58, shadowOf(favourites).getResultIntent());
        waitUntil(() -> true);
        List<Message> sent = RongHost.messages("openid-6003");
        // The sent message's extra is JSON. A linkType of "1" with the favourite's title and news
        // id shows the item went out as a link.
        JsonObject card = JsonParser.parseString(((TextMessage) sent.get(sent.size() - 1).getContent()).getExtra()).getAsJsonObject();
        assertEquals("1", card.get("linkType").getAsString());
        assertEquals("远航X3 冬季保养指南", card.get("title").getAsString());
        assertTrue(card.get("linkUrl").getAsString().contains("newsId=5102"));
    }
}
