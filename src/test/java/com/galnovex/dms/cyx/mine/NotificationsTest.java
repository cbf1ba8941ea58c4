/*
 * Sends push notifications into the app through PushHost, either as arrived (a dialog over the
 * current screen) or as tapped (an activity started from the application). It then follows the
 * started intent into the announcement detail, the announcement list or the message centre, and
 * asserts what these show and what they write back to the stub store. Each test signs in first, so
 * pushes reach a signed-in main screen. Activities started before a push are drained first, so the
 * next started intent read afterwards is the push's own. One test edits a shared store record and
 * puts it back in a finally block, because the store outlives a single test.
 */
package com.galnovex.dms.cyx.mine;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.MessageListActivity;
import com.galnovex.dms.cyx.NotificationDetailActivity;
import com.galnovex.dms.cyx.NotificationListActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.PushHost;
import stub.server.Store;
import stub.server.StubServer;

import static com.galnovex.dms.cyx.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 5: a tapped push opens the announcement or the message centre; lists, detail, read marks. */
public class NotificationsTest extends AppTestBase {

    /** Signs in from the start: the pushes reach a signed-in app showing its main screen. */
    private StubServer signedIn(String user, String role) {
        // The main screen must be up before the server is returned, so any push sent after this
        // reaches a signed-in app.
        openMain(user, role);
        return server();
    }

    /**
     * Tapped pushes start their screens from the application context, so the started intents are
     * read from this object's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Drops what the main screen started before (its permission request): it is not the push's. */
    private void startedBefore() {
        // Each call removes one queued intent; the loop ends at the first null, leaving the queue
        // empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /**
     * Sends a tapped push with fixed id, title and body and the given JSON extras, and returns the
     * next started intent, or null when the push opens nothing.
     */
    private Intent tap(String extras) throws Exception {
        startedBefore();
        PushHost.notifyOpened(app, new NotificationMessage("m1", "通知", "内容", extras));
        // An always-true condition makes waitUntil return at its first check.
        waitUntil(() -> true);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tappedAnnouncementOpensItsDetailWithAttachments() throws Exception {
        StubServer server = signedIn("gw01", null);
        // pushType GG with kind 9001 names the announcement to open, so the detail's intent
        // carries that id.
        Intent intent = tap("{\"pushType\":\"GG\",\"kind\":\"9001\"}");
        assertEquals(NotificationDetailActivity.class.getName(), intent.getComponent().getClassName());

        NotificationDetailActivity a = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        RecyclerView files = a.findViewById(R.id.recyclerView);
        // Attachments and title load from the server, so the test waits for two attachments and a
        // non-empty title before reading the text.
        waitUntil(() -> files.getAdapter().getItemCount() == 2 && ((TextView) a.findViewById(R.id.tv_notice_title)).length() > 0);
        String shown = text(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("关于开展春季服务活动的通知") && shown.contains("春季服务活动于下月1日开始")
                && shown.contains("紧急度高") && shown.contains("市场部·王经理"));
        // Opening the detail must record a read: 9001's readBy must then contain 1001, the id the
        // test expects for gw01.
        assertTrue(server.store.byField("notifications", "notificationId", "9001").get("readBy").toString().contains("1001"));
    }

    @Test
    public void arrivedAnnouncementShowsANoticeThatOpensTheListWhereAllAreRead() throws Exception {
        StubServer server = signedIn("jl01", "展厅销售经理");
        PushHost.notifyArrived(app, new NotificationMessage("m2", "公告", "展厅接待规范更新",
                "{\"pushType\":\"GG\",\"dateTime\":\"1700000000000\",\"tzType\":\"25631001\",\"templateCode\":\"70281050\"}"));
        // the notice shows a second after the push arrives, over the screen in front
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("展厅接待规范更新"));
        Dialog notice = ShadowDialog.getLatestDialog();
        // The drain happens after the notice appears, so only the intent started by the tap is
        // read next.
        startedBefore();
        tap(((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), intent.getComponent().getClassName());

        NotificationListActivity a = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // The stub holds three announcements; the first row shows its type label followed by the 新
        // mark for unread.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        String shown = text(list);
        assertTrue(shown, shown.startsWith("厂家公告|新|") && shown.contains("系统维护公告"));

        tap(a.findViewById(R.id.one_click_read));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_pos));
        // After confirming one-click read, the wait ends only when no notification is left whose
        // readBy lacks 1002.
        waitUntil(() -> server.store.find("notifications", n -> !n.get("readBy").toString().contains("1002")).isEmpty());
    }

    @Test
    public void tappedTaskPushOpensTheMessageCentreWhereATapMarksItRead() throws Exception {
        StubServer server = signedIn("qt01", null);
        // pushType TZ with a template code outside the routed ones opens the message centre.
        Intent intent = tap("{\"pushType\":\"TZ\",\"templateCode\":\"70281099\"}");
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());

        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(text(list), text(list).startsWith("任务提醒|新|"));
        tap(list.getChildAt(0));
        // Tapping the first message must set readStatus to "1" on message record 100301 in the
        // store.
        waitUntil(() -> "1".equals(Store.str(server.store.byField("msgRecords", "msgId", "100301"), "readStatus")));
    }

    @Test
    public void versionPushShowsTheUpdateNoticeWhichOpensTheDownload() throws Exception {
        // The screen is kept because the download is started from this activity, not from the
        // application.
        android.app.Activity screen = openMain("gw01", null);
        PushHost.notifyArrived(app, new NotificationMessage("m3", "版本更新", "新版本",
                "{\"pushType\":\"BB\",\"versionNo\":\"2.0.1\",\"remark\":\"修复已知问题qw&er优化体验\",\"url\":\"http://127.0.0.1/app.apk\"}"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("更新内容"));
        Dialog notice = ShadowDialog.getLatestDialog();
        String shown = text(notice.getWindow().getDecorView());
        // The remark's "qw&er" piece must show as a line break: "修复已知问题qw&er优化体验" appears as
        // "修复已知问题\n优化体验".
        assertTrue(shown, shown.contains("更新内容") && shown.contains("2.0.1") && shown.contains("修复已知问题\n优化体验"));
        startedBefore();
        deviceHandles(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http:")));
        tap(notice.findViewById(R.id.iad_btn_pos));
        // Read from the activity's shadow, where the dialog's button starts the view intent for
        // the APK address.
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app.apk", download.getDataString());
    }

    @Test
    public void aNoticeWithoutAnEndDateStillShows() throws Exception {
        StubServer server = signedIn("gw01", null);
        com.google.gson.JsonObject notice = server.store.byField("notifications", "notificationId", "9003");
        com.google.gson.JsonElement endTime = notice.get("endTime");
        // Blanking endTime on record 9003 changes the shared store, which later tests read too.
        notice.addProperty("endTime", "");
        // The finally block puts the saved endTime back even when an assert fails.
        try {
            Intent intent = tap("{\"pushType\":\"GG\",\"kind\":\"9003\"}");
            NotificationDetailActivity a = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
            TextView time = a.findViewById(R.id.tv_type);
            waitUntil(() -> time.getText().toString().contains("发布"));
            // The wait ends once the publish text is shown; the same label must still carry its 到期
            // part when the end date is empty.
            assertTrue(time.getText().toString(), time.getText().toString().contains("到期"));
        } finally {
            notice.add("endTime", endTime);
        }
    }

    @Test
    public void readingAllAnnouncementsShowsTheRowsRead() throws Exception {
        signedIn("wxjl01", null);
        // Opens the list directly rather than from a push; FLAG_ACTIVITY_NEW_TASK matches starting
        // it from an application context.
        NotificationListActivity a = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(app, NotificationListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // Waits until rows are bound as well as counted, since text() reads only child views that
        // exist.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertTrue(text(list), text(list).contains("|新|"));
        tap(a.findViewById(R.id.one_click_read));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_pos));
        // Read marks must vanish from the bound rows themselves, not only from the store.
        waitUntil(() -> list.getChildCount() > 0 && !text(list).contains("|新|"));
    }

    @Test
    public void tappedPushesRouteByTemplateCode() throws Exception {
        signedIn("jl01", "展厅销售经理");
        Intent order = tap("{\"pushType\":\"TZ\",\"templateCode\":\"70281016\",\"orderID\":\"2002\"}");
        assertEquals("com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity", order.getComponent().getClassName());
        // The push carries orderID as the string "2002", and the intent must hold it as the int
        // extra "id".
        assertEquals(2002, order.getIntExtra("id", 0));
        assertEquals("1", order.getStringExtra("isCome"));
        // an order notice without an order id opens nothing
        assertEquals(null, tap("{\"pushType\":\"TZ\",\"templateCode\":\"70281009\",\"orderID\":\"\"}"));
        // a code that is only part of a listed code is no customer notice: it opens the message centre
        assertEquals(MessageListActivity.class.getName(), tap("{\"pushType\":\"TZ\",\"templateCode\":\"7028103\"}").getComponent().getClassName());
    }
}
