/*
 * Exercises the IM library's business card screens as reached from the main app. openCard goes
 * from the Mine tab to the card once IM sign-in has answered. editAction resolves the edit
 * button's implicit action to a concrete screen, and openEditor launches that screen and then the
 * editor it queues. The tests check sharing to WeChat as a mini-program, saving the mini-program
 * code, editing the WeChat id and portrait, saving a card without a WeChat id, and an edit screen
 * that closes when the server is stopped. Each screen is launched by hand from the intent the
 * previous one started.
 */
package com.galnovex.dms.cyx.im;

import static com.galnovex.dms.cyx.im.ImTestSupport.text;
import static com.galnovex.dms.cyx.im.ImTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardEditActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardEditInfoActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.cyximextendlib.ui.spread.bean.MyCardInfoBean;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.google.gson.JsonObject;

import com.umeng.socialize.ShareHost;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The business card from the Mine tab, shared as a mini-program card with the user's IM token and
 * name (from the app's IM sign-in), and its mini-program code, saved to the gallery; the card's
 * edit button opens the editor with the user's card (the online-sales consultant's own: a picked
 * photo shows in the portrait at once; avatar and WeChat id saved), and gives up when the card
 * cannot be loaded.
 */
public class BusinessCardTest extends AppTestBase {

    /** The business card, from the Mine tab once the app's IM sign-in has answered. */
    private BussinessCardActivity openCard(String user) {
        // The card's share text uses the token and name from IM sign-in, so sign-in is awaited
        // before the Mine tab is opened.
        MainActivityNew main = openMain(user, null);
        ImTestSupport.waitForImSignIn(main);
        ImTestSupport.tapTab(main, ImTestSupport.MINE_TAB);
        tap(shown(main, MineFragment.class).getView().findViewById(com.galnovex.dms.cyx.R.id.mine_idcard));
        // nextStarted returns the intent the tap queued, and launch creates the card activity from
        // it.
        return launch(nextStarted());
    }

    /** 编辑名片: its action, as the device resolves it to the screen that declares it. */
    private static Intent editAction(BussinessCardActivity card) {
        tap(card.findViewById(R.id.btn_edit_card));
        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] edit = new Intent[1];
        // Each poll consumes one started intent, so any intent queued before the edit action is
        // drained and skipped until one with that action appears.
        waitUntil(() -> (edit[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && "intent.action.MyIdentityCardActivity".equals(edit[0].getAction()));
        // The action is implicit, so the package manager resolves it to the declaring activity.
        // Setting that class name lets launch build the screen directly.
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(edit[0], 0).activityInfo;
        return edit[0].setClassName(screen.packageName, screen.name);
    }

    /** 编辑名片, then the editor with the user's card. */
    private BussinessCardEditActivity openEditor(BussinessCardActivity card) {
        // The resolved screen loads the card and then starts the editor, so the editor's intent is
        // the next one taken.
        launch(editAction(card));
        return launch(nextStarted());
    }

    private static int top(View view) {
        // getLocationInWindow fills x and then y, so index 1 is the view's top edge in window
        // coordinates.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void businessCardAndItsMiniProgramCode() {
        BussinessCardActivity card = openCard("gw01");
        TextView name = card.findViewById(R.id.tv_name);
        // The name appears only after the card request answers, so it is awaited before the other
        // fields are read.
        waitUntil(() -> "张顾问".equals(name.getText().toString()));
        assertEquals("13800001001", text(card.getWindow().getDecorView(), R.id.tv_phone_num));
        assertEquals("zhang_gw", text(card.getWindow().getDecorView(), R.id.tv_wechat_num));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_small_program)).getDrawable());

        tap(card.findViewById(R.id.btn_share_card));
        // The first item of the share choice dialog is the one the assertions below expect: a
        // WeChat share.
        tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        // ShareHost records every share, and the last entry is the one just made.
        ShareHost.Shared shared = ShareHost.shared().get(ShareHost.shared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("pages/homePage/homePage", ((UMMin) shared.media).getPath());
        assertTrue(shared.media.getTitle().startsWith("您好，我是张顾问，"));
        // Passing the URL as the message shows it in the report when the check fails.
        assertTrue(shared.media.toUrl(), shared.media.toUrl().contains("?userToken=cx-1001&appId=wsl&"));

        tap(card.findViewById(R.id.iv_small_program));
        Intent next = nextStarted();
        // The code screen receives the broker info as a parcelable extra, and its user name must
        // match the card.
        assertEquals("张顾问", ((BrokerInfoBean) next.getParcelableExtra("bussinessCardEntity")).getUserName());
        BussinessSmallProgramActivity code = launch(next);
        ImageView qr = code.findViewById(R.id.iv_erweima);
        waitUntil(() -> qr.getDrawable() != null);
        assertEquals("张顾问", text(code.getWindow().getDecorView(), R.id.tv_name));
        // the title bar (back and 小程序码) is at the top, above the card
        assertTrue(top(code.findViewById(R.id.mToolbar)) < top(code.findViewById(R.id.iv_head_portrait)));

        // The storage permission is granted before the tap, so saving to the gallery is not
        // interrupted by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(code.findViewById(R.id.btn_save_card));
        waitUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editedWechatIdAndAvatarAreSaved() throws Exception {
        // the online-sales consultant's own card
        BussinessCardActivity card = openCard("wx01");
        waitUntil(() -> "孙网销".equals(text(card.getWindow().getDecorView(), R.id.tv_name)));
        BussinessCardEditActivity editor = openEditor(card);
        // The editor receives the card as a parcelable extra, so its name shows which user's card
        // was loaded.
        assertEquals("孙网销", ((MyCardInfoBean) editor.getIntent().getParcelableExtra("bussinessCardEntity")).getName());
        ShadowActivity shadow = shadowOf(editor);
        assertEquals("sun_wx", text(editor.getWindow().getDecorView(), R.id.tv_wechat));
        assertEquals("网销顾问", text(editor.getWindow().getDecorView(), R.id.tv_job));

        tap(editor.findViewById(R.id.rl_wechat));
        // The WeChat row starts its input screen for a result. The request is kept so the answer
        // can be delivered against it.
        ShadowActivity.IntentForResult wechat = shadow.getNextStartedActivityForResult();
        BussinessCardEditInfoActivity info = launch(wechat.intent);
        assertEquals("sun_wx", text(info.getWindow().getDecorView(), R.id.et_input));
        // the title shows, with 完成 to its right
        View title = info.findViewById(R.id.mTitle_tv);
        assertTrue(title.getGlobalVisibleRect(new Rect()) && info.findViewById(R.id.mRight_tv).getLeft() >= title.getRight());
        ((TextView) info.findViewById(R.id.et_input)).setText("sun_2026");
        tap(info.findViewById(R.id.mRight_tv));
        // The input screen's result code and intent are handed back to the editor by hand, as the
        // system would do when that screen finishes.
        shadow.receiveResult(wechat.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("sun_2026", text(editor.getWindow().getDecorView(), R.id.tv_wechat));

        // the portrait: the album, then the crop, then the upload
        deviceHandles(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"));
        tap(editor.findViewById(R.id.iv_person_data_portrait));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second item of the photo choice dialog leads to the album pick intent taken below.
        tapItem(choice.getListView(), 1);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        // A 40 by 30 PNG is written to the cache directory, and its file URI is returned as the
        // picked image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked image makes the editor start the crop screen for a result. That screen is
        // launched, and its result is passed back in the same way as the album's.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity zoom = launch(crop.intent);
        shadow.receiveResult(crop.intent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
        // the upload's progress dialog closes when its address is back
        waitUntil(() -> ShadowDialog.getLatestDialog() != choice && !ShadowDialog.getLatestDialog().isShowing());
        // the cropped photo shows in the portrait at once, larger than the placeholder
        ImageView portrait = editor.findViewById(R.id.iv_person_data_portrait);
        // The placeholder mipmap's intrinsic width is the bound. The portrait's drawable must be
        // wider than it, so a portrait that still shows the placeholder fails the wait.
        int placeholder = editor.getResources().getDrawable(R.mipmap.icon_user_head_potrait).getIntrinsicWidth();
        waitUntil(() -> portrait.getDrawable() != null && portrait.getDrawable().getIntrinsicWidth() > placeholder);

        // Saving finishes the editor, so the store is read only once the editor is finishing.
        tap(editor.findViewById(R.id.btn_save));
        waitUntil(editor::isFinishing);
        // The saved card row is found through its userId field.
        JsonObject stored = server().store.byField("brokerCards", "userId", "1006");
        assertEquals("sun_2026", stored.get("weChat").getAsString());
        assertTrue(stored.get("headImg").getAsString().contains("api/file/oss/files/"));
    }

    @Test
    public void editClosesWhenTheCardCannotBeLoaded() throws Exception {
        BussinessCardActivity card = openCard("gw01");
        waitUntil(() -> "张顾问".equals(text(card.getWindow().getDecorView(), R.id.tv_name)));
        Intent edit = editAction(card);
        // the network drops: the card's request gets no answer, and the screen that waits for it closes
        int port = java.net.URI.create(System.getProperty("dms.baseUrl")).getPort();
        server().stop();
        try {
            // With the server down, the card request gets no answer, and the screen is expected to
            // finish instead of waiting.
            Activity loading = launch(edit);
            waitUntil(loading::isFinishing);
        } finally {
            // Restarting in finally keeps the server up for later tests, even when the wait fails.
            server().start(port);
        }
    }

    @Test
    public void cardWithoutWechatIdIsSavedWithoutOne() {
        BussinessCardActivity card = openCard("jl01");
        waitUntil(() -> "李经理".equals(text(card.getWindow().getDecorView(), R.id.tv_name)));
        BussinessCardEditActivity editor = openEditor(card);
        // When the card has no WeChat id, the editor shows the unset label.
        assertEquals("未设置", text(editor.getWindow().getDecorView(), R.id.tv_wechat));

        tap(editor.findViewById(R.id.btn_save));
        waitUntil(editor::isFinishing);
        // Saving without an edit stores an empty string as weChat, not the label shown in the
        // editor.
        assertEquals("", server().store.byField("brokerCards", "userId", "1002").get("weChat").getAsString());
    }
}
