/*
 * Drives ConversationActivity against the RongHost and TIMHost message stores and the stub server.
 * Each test seeds an incoming message with RongHost.receive or TIMHost.receive so the chat appears
 * under the Message tab. It then opens the chat, acts, and reads back what the IM store recorded
 * as well as what the message list shows. send types into the emoticon keyboard's field and taps
 * its send button, so the activity's own send path runs. lastSent returns the newest stored
 * message for a target id, and BusinessCardPluginTest imports it too. Server-side effects such as
 * customer relations and phone calls are read from the stub server's store.
 */
package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.row;
import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.baselibrary.base.RefreshListHelper;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuCallDialog;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.im.activity.CorrelationActivity;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMHost;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.rong.imlib.RongHost;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import stub.server.Store;
import stub.server.StubServer;

/**
 * Chatting with a customer, as a signed-in showroom consultant opens it from the Message tab: the
 * history shows, and a typed text, a picked picture and a held voice message are sent (the business
 * card plugin: BusinessCardPluginTest) through the IM cloud that the app's IM sign-in connected (Rong; Tencent for the
 * seeded online-sales consultant); a chat the user has no right to answer sends nothing; the chat's
 * menu relates it to a potential customer; its phone icon places a soft-phone (dudu) call, or opens
 * the dialer in the normal call mode; own texts are deleted and recalled.
 */
public class ConversationTest extends AppTestBase {

    /**
     * Every chat opened through this helper belongs to gw01, whose messages go through RongHost.
     */
    private ConversationActivity openChatFromMessageTab(String name) {
        return launch(ImTestSupport.tapChat(openMain("gw01", null), name));
    }

    private static void send(ConversationActivity chat, String content) {
        // The text is set on the keyboard's own field and the send button is tapped, so any checks
        // the activity makes before sending still run.
        SimpleUserdefEmoticonsKeyBoard keyboard = chat.findViewById(R.id.ek_board);
        keyboard.getEtChat().setText(content);
        tap(keyboard.getBtnSend());
    }

    /** The last message of the chat with this customer, as the IM cloud holds it. */
    static Message lastSent(String targetId) {
        // The list's last element is taken as the newest message. An empty list would throw, so
        // callers wait for a message before calling this.
        List<Message> stored = RongHost.messages(targetId);
        return stored.get(stored.size() - 1);
    }

    @Test
    public void historyShowsAndTypedTextIsSent() {
        RongHost.receive("openid-6003", text("T7 什么时候到店？"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        TextView title = chat.findViewById(R.id.common_toolbar_title_tv);
        // Both the history row and the customer name in the title are awaited before anything is
        // sent.
        waitUntil(() -> row(messages, R.id.tv_content, "T7 什么时候到店？") != null && "王强".equals(title.getText().toString()));

        send(chat, "本周六有到店活动");
        waitUntil(() -> row(messages, R.id.tv_content, "本周六有到店活动") != null);
        Message last = lastSent("openid-6003");
        assertEquals(Message.MessageDirection.SEND, last.getMessageDirection());
        // sent as the IM user that the sign-in's Rong token connected
        assertEquals("cx-1001", last.getSenderUserId());
        // The typed text goes into the TextMessage extra as JSON with a content field, and the
        // check reads it there.
        assertTrue(((TextMessage) last.getContent()).getExtra().contains("\"content\":\"本周六有到店活动\""));
    }

    @Test
    public void pickedPictureIsSent() throws Exception {
        RongHost.receive("openid-6003", text("有实车照片吗"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        deviceHandles(pick);
        ImTestSupport.tapPlugin(chat, "相册");
        // The album is started for a result, so the picked file's URI reaches the chat through
        // receiveResult.
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t7.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture message carries linkType "2" in its extra, and its URL points at the
        // uploaded file under the OSS files path.
        waitUntil(() -> ((TextMessage) lastSent("openid-6003").getContent()).getExtra().contains("\"linkType\":\"2\""));
        assertTrue(((TextMessage) lastSent("openid-6003").getContent()).getExtra().contains("api/file/oss/files/"));
    }

    @Test
    public void heldVoiceMessageIsSent() {
        RongHost.receive("openid-6003", text("方便语音吗"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        // Recording needs both the audio and the storage permission. Both are granted first so
        // that the hold records instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first tap switches the input to voice mode. The voice button is then pressed and
        // held through a down event and an up event.
        tap(chat.findViewById(R.id.btn_voice_or_text));
        View voice = chat.findViewById(R.id.btn_voice);
        tap(voice);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // idleFor advances the main looper's clock by two seconds between the down and up events,
        // which sets the recorded length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitUntil(() -> lastSent("openid-6003").getContent() instanceof VoiceMessage);
        // A two-second hold is expected to give a duration of 2.
        assertEquals(2, ((VoiceMessage) lastSent("openid-6003").getContent()).getDuration());
    }

    @Test
    public void chatOpensFromTheCustomerDetailsImAction() {
        RongHost.receive("openid-6003", text("想看看 T7"));
        // Calling gotoAppPage with "1" on the H5 fragment queues the customer management screen,
        // which is launched next.
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).gotoAppPage("1");
        CustomerManagementGWActivityNew customers = launch(nextStarted());
        ListView rows = customers.findViewById(com.galnovex.dms.cyx.R.id.recycle_view_assign);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Adapter views are built by position until one shows the wanted phone, so that customer
        // must be among the loaded rows.
        int position = 0;
        while (!"13800000003".equals(text(rows.getAdapter().getView(position, null, rows), com.galnovex.dms.cyx.R.id.tv_phone))) {
            position++;
        }
        // setSelection scrolls the row into view. Since the list only keeps views for visible
        // rows, the child index is the position minus the first visible position.
        rows.setSelection(position);
        waitUntil(() -> true);
        tap(rows.getChildAt(position - rows.getFirstVisiblePosition()).findViewById(com.galnovex.dms.cyx.R.id.linear));
        CustomerInfoDetailActivity detail = launch(nextStarted());
        tap(detail.findViewById(com.galnovex.dms.cyx.R.id.tv_more));
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The enabled state is watched on tv_im, but the tap goes to its container re_im.
        waitUntil(() -> contact.getContentView().findViewById(com.galnovex.dms.cyx.R.id.tv_im).isEnabled());
        tap(contact.getContentView().findViewById(com.galnovex.dms.cyx.R.id.re_im));

        Intent next = nextStarted();
        // The chat is addressed by the customer's open id, the same target the seeded incoming
        // message used.
        assertEquals("openid-6003", next.getStringExtra("targetId"));
        ConversationActivity chat = launch(next);
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> row(messages, R.id.tv_content, "想看看 T7") != null);
    }

    @Test
    public void ownTextIsDeletedAndAnotherRecalled() {
        RongHost.receive("openid-6003", text("在吗"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> row(messages, R.id.tv_content, "在吗") != null);
        send(chat, "T7 落地价 15 万");
        waitUntil(() -> row(messages, R.id.tv_content, "T7 落地价 15 万") != null);
        send(chat, "发错了");
        waitUntil(() -> row(messages, R.id.tv_content, "发错了") != null);
        // This size is the baseline: deleting must remove exactly one stored message.
        int before = RongHost.messages("openid-6003").size();

        longPress(row(messages, R.id.tv_content, "发错了").findViewById(R.id.tv_content));
        // A long press opens the message menu as a popup, and delete and withdraw are reached
        // through its content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        waitUntil(() -> row(messages, R.id.tv_content, "发错了") == null);
        assertEquals(before - 1, RongHost.messages("openid-6003").size());

        longPress(row(messages, R.id.tv_content, "T7 落地价 15 万").findViewById(R.id.tv_content));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_withdraw));
        // A recall replaces the row with a notice, and the store's newest message becomes a recall
        // notification.
        waitUntil(() -> row(messages, R.id.tv_notice, "你撤回了一条消息") != null);
        assertEquals("已撤回", ShadowToast.getTextOfLatestToast());
        List<Message> stored = RongHost.messages("openid-6003");
        assertTrue(stored.get(stored.size() - 1).getContent() instanceof RecallNotificationMessage);
    }

    @Test
    public void chatWithoutTheRightToAnswerSendsNothing() {
        RongHost.receive("openid-6002", text("有人吗"));
        ConversationActivity chat = openChatFromMessageTab("李娜");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> row(messages, R.id.tv_content, "有人吗") != null);
        // The count is taken after the history has loaded, so only the send's effect is measured.
        // An unchanged count and no new row show that the send was refused.
        int before = RongHost.messages("openid-6002").size();

        send(chat, "您好");
        waitUntil(() -> true);
        assertEquals(before, RongHost.messages("openid-6002").size());
        assertEquals(null, row(messages, R.id.tv_content, "您好"));
    }

    @Test
    public void relateTheChatToAPotentialCustomer() throws Exception {
        RongHost.receive("openid-6003", text("想看看 T7"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        TextView title = chat.findViewById(R.id.common_toolbar_title_tv);
        waitUntil(() -> "王强".equals(title.getText().toString()));
        tap(chat.findViewById(R.id.common_toolbar_right_iv));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.ll_correlation_customer));
        CorrelationActivity relate = launch(nextStarted());

        EditText search = relate.findViewById(R.id.et_search);
        RecyclerView customers = RefreshListHelper.findFirst(relate.getWindow().getDecorView(), RecyclerView.class);
        waitUntil(() -> customers.getChildCount() > 0); // the screen opens on the first page, then a search
        search.setText("王强");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // the search's answer has come when every row shown is a 王强 (the first page has others)
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < customers.getChildCount(); i++) {
                if (!text(customers.getChildAt(i), R.id.tv_correlation_name).contains("王强")) return false;
            }
            // found carries the matched row out of the lambda. The row must also be shown so that
            // the tap reaches it.
            return (found[0] = row(customers, R.id.tv_correlation_phone, "13800000003")) != null && found[0].isShown();
        });
        tap(found[0]);
        // Picking the row and then the confirm button writes the relation and finishes the screen.
        tap(relate.findViewById(R.id.btn_card));
        waitUntil(relate::isFinishing);

        // The relation is read from the store of the in-process stub server that the app posted
        // to.
        JsonObject relation = StubServer.startInProcess().store.byField("imRelations", "openId", "openid-6003");
        assertEquals("5003", relation.get("businessId").getAsString());
        assertEquals(2, relation.get("businessType").getAsInt());
    }

    @Test
    public void phoneIconPlacesADuduCallOrOpensTheDialer() throws Exception {
        RongHost.receive("openid-6003", text("请给我回个电话"));
        ConversationActivity chat = openChatFromMessageTab("王强");
        TextView phone = chat.findViewById(R.id.tv_normal_phone);
        waitUntil(() -> "13800000003".equals(phone.getText().toString()));
        tap(chat.findViewById(R.id.img_callphone));
        // The phone icon first shows the call-mode dialog, and choosing the dudu call replaces it
        // with the calling dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DuDuModelDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dudu_call));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DuDuCallDialog);
        Store store = StubServer.startInProcess().store;
        // The call record appears in the store once the call request reaches the server. Its
        // caller must be the signed-in user's own number.
        waitUntil(() -> store.byField("phoneCalls", "called", "13800000003") != null);
        JsonObject call = store.byField("phoneCalls", "called", "13800000003");
        assertEquals("13800001001", call.get("caller").getAsString());

        // 取消 hangs up the session that the call's answer names, which the dialog shows no sign of
        DuDuCallDialog calling = (DuDuCallDialog) ShadowDialog.getLatestDialog();
        // The session id is kept in a private field, so it is read by reflection. The test waits
        // for it so that the cancel has a session to end.
        waitUntil(() -> ReflectionHelpers.getField(calling, "sessionId") != null);
        tap(calling.findViewById(R.id.tv_cancel));
        waitUntil(() -> "ended".equals(call.get("status").getAsString()));
        // the finished call and hang-up requests are not kept for the app's lifetime
        CompositeDisposable kept = ReflectionHelpers.getStaticField(RxDisposable.class, "mDisposables");
        // The static CompositeDisposable is read by reflection from RxDisposable. A size of zero
        // means both finished requests were removed.
        waitUntil(() -> kept.size() == 0);

        // in the normal call mode the icon opens the phone's dialer
        deviceHandles(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000003")));
        // This is set on the stub store's IM config before the icon is tapped. The finally block
        // puts "3" back even if the dial check fails.
        store.object("imConfig").addProperty("callModel", "1");
        try {
            tap(chat.findViewById(R.id.img_callphone));
            Intent[] dial = new Intent[1];
            // Started intents are drained until a dial intent appears, as in the business card
            // test's edit action helper.
            waitUntil(() -> (dial[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && Intent.ACTION_DIAL.equals(dial[0].getAction()));
            assertEquals("tel:13800000003", dial[0].getDataString());
        } finally {
            store.object("imConfig").addProperty("callModel", "3");
        }
    }

    @Test
    public void buildCardMessageOpensItsDetailAndMakesAClue() {
        TextMessage card = TextMessage.obtain("");
        // The extra's content field is itself a JSON string, which is why it is escaped twice.
        // linkType "9" is the build-card message that this test opens.
        card.setExtra("{\"linkType\":\"9\",\"imChannel\":\"wx\",\"content\":\"{\\\"id\\\":\\\"BC9001\\\",\\\"name\\\":\\\"张伟\\\",\\\"phone\\\":\\\"13800000001\\\",\\\"sex\\\":\\\"1\\\",\\\"carType\\\":\\\"星辰T5\\\",\\\"driveTime\\\":\\\"2026-12-20\\\",\\\"region\\\":\\\"上海市\\\"}\"}");
        RongHost.receive("openid-6001", card);
        ConversationActivity chat = openChatFromMessageTab("张伟");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        // The card row shows the name, two spaces and the phone, then the car type on a new line.
        waitUntil(() -> row(messages, R.id.tv_bcm_info, "张伟  13800000001\n星辰T5") != null);
        tap(row(messages, R.id.tv_bcm_info, "张伟  13800000001\n星辰T5").findViewById(R.id.ll_bcm));
        BuildeCardDetailActivity detail = launch(nextStarted());
        assertEquals("13800000001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        // The payload's sex value of "1" must leave the boy radio button checked.
        assertTrue(((android.widget.RadioButton) detail.findViewById(R.id.rb_boy)).isChecked());

        tap(detail.findViewById(R.id.tv_clue));
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // can then take it for inspection.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent clue = shadowOf(detail).getNextStartedActivity();
        assertEquals("intent.action.AddArchievActivity", clue.getAction());
        assertEquals("101", clue.getStringExtra(Constants.BuildeCardDetail.BCD_CARSERIALID));
        assertEquals("301", clue.getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_ID));
    }

    @Test
    public void onTencentTheChatReadsAndSendsThroughTencentIm() {
        // the seeded online-sales consultant's IM sign-in is on Tencent
        TIMMessage incoming = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("{\"content\":\"周末有试驾吗\",\"linkType\":\"0\",\"imChannel\":\"wx\"}".getBytes());
        incoming.addElement(elem);
        // The Tencent message carries the same JSON as a Rong extra, stored as bytes in a custom
        // element.
        TIMHost.receive("openid-6003", incoming);
        // wx01's chat sends through TIMManager instead of RongHost, so the checks below read the
        // Tencent conversation.
        ConversationActivity chat = launch(ImTestSupport.tapChat(openMain("wx01", null), "王强"));
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        waitUntil(() -> row(messages, R.id.tv_content, "周末有试驾吗") != null);

        send(chat, "周六上午可以");
        waitUntil(() -> row(messages, R.id.tv_content, "周六上午可以") != null);
        // The newest C2C message for the open id must be the user's own, sent as cx-1006.
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "openid-6003").getLastMsg();
        assertTrue(last.isSelf());
        assertEquals("cx-1006", last.getSender());
        assertTrue(new String(((TIMCustomElem) last.getElement(0)).getData()).contains("\"content\":\"周六上午可以\""));

        // the card it sends is its own
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImTestSupport.tapPlugin(chat, "名片");
        // The card plugin sends through Tencent as well, and the card's title must carry this
        // user's name.
        waitUntil(() -> new String(((TIMCustomElem) TIMManager.getInstance().getConversation(TIMConversationType.C2C, "openid-6003")
                .getLastMsg().getElement(0)).getData()).contains("\"title\":\"孙网销的名片\""));
    }
}
