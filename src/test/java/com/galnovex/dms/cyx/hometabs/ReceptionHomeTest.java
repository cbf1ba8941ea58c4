/*
 * Drives the reception user's home fragment through its two tabbed lists against the stub server.
 * The walk-in page is checked against counts read from the server's receptions table, and then its
 * filter popup narrows the list. On the appointment page, a row opens a detail screen whose
 * confirm button starts the customer registration screen. Expected counts come from the same store
 * the app loads, so the assertions follow the seeded data rather than fixed numbers. Every step
 * that depends on a network answer waits with waitUntil before it reads any views.
 */
package com.galnovex.dms.cyx.hometabs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.create.ConsultantPaths;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the front desk's home: today's walk-ins (the row alone opens, the filters), the appointments, and confirming an arrival. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReceptionHomeTest extends AppTestBase {

    @Test
    public void walkInsAndAnAppointmentsArrival() {
        IntentionFragmentRecetionNew home = shown(openMain("qt01", null), IntentionFragmentRecetionNew.class);
        // Index 0 is used for the walk-in list; index 1, after switching tabs further down, gives
        // the appointment list.
        RecyclerView walkIns = ConsultantPaths.receptionPage(home, 0);
        int all = server().store.table("receptions").size();
        // The adapter is still null until the first load sets it, so null is checked before
        // counting. The list is complete only when it holds every row of the table.
        waitUntil(() -> walkIns.getAdapter() != null && walkIns.getAdapter().getItemCount() == all);
        // The first child fragment's view holds the counter and the filter controls that are read
        // below.
        View page = home.getChildFragmentManager().getFragments().get(0).getView();
        TextView done = page.findViewById(R.id.tv_car_confirmation);
        // The received counter must show how many stored receptions have receptionStatus "1",
        // inside the label's full-width brackets.
        long received = server().store.find("receptions", v -> "1".equals(stub.server.Store.str(v, "receptionStatus"))).size();
        waitUntil(() -> done.getText().toString().equals("已接待（" + received + "）"));
        // walk-ins in reception: 接待's red dot shows
        View dot = home.getView().findViewById(R.id.img_one);
        // A positive width proves the dot was laid out, not just marked visible.
        waitUntil(() -> dot.isShown() && dot.getWidth() > 0);
        // a walk-in who has left shows when
        long left = Long.parseLong(stub.server.Store.str(server().store.byField("receptions", "customerName", "黄敏"), "leaveTime"));
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(left)),
                ((TextView) ConsultantPaths.row(walkIns, "黄敏").findViewById(R.id.tv_leave_time)).getText().toString());

        // an open walk-in shows no buttons that this page does not handle (leave, file, not file, details)
        View open = ConsultantPaths.row(walkIns, "赵磊");
        // These four buttons belong to flows this page does not handle, so none of them may be
        // shown on an open row.
        for (int button : new int[]{R.id.ll_leave_button, R.id.tv_jiandang, R.id.tv_bujiandang, R.id.tv_jiedai_to_mingxi}) {
            assertFalse(open.findViewById(button).isShown());
        }
        // the list is on white, and the tasks' 分类 (which her page does not handle) stays hidden
        assertEquals(Color.WHITE, ((BitmapDrawable) home.getView().getBackground()).getBitmap().getPixel(0, 0));
        assertFalse(page.findViewById(R.id.ll_task_category).isShown());
        // the filter: 首次到店, then 确定 closes it and lists the first visits alone
        tap(page.findViewById(R.id.tv_tag_search));
        // The filter is a popup window, not part of the fragment's view tree, so it is reached
        // through the application shadow's latest popup.
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(filter.getContentView().findViewById(R.id.btn_first_yes));
        assertTrue(filter.getContentView().findViewById(R.id.btn_first_yes).isSelected());
        tap(filter.getContentView().findViewById(R.id.btn_ok_consultant));
        assertFalse(filter.isShowing());
        // The expected count uses the same field test on the store. The check that it lies
        // strictly between zero and the total proves the filter really narrowed the list.
        int first = server().store.find("receptions", v -> "70031001".equals(stub.server.Store.str(v, "flowType"))).size();
        waitUntil(() -> walkIns.getAdapter().getItemCount() == first);
        assertTrue(first > 0 && first < all);
        // 首次到店 off, 预约到店 on: the walk-ins that came by appointment alone
        tap(page.findViewById(R.id.tv_tag_search));
        View chips = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup reopens with the first-visit chip still selected, so this tap turns it off
        // before the appointment chip is turned on.
        tap(chips.findViewById(R.id.btn_first_yes));
        tap(chips.findViewById(R.id.btn_appiontment));
        tap(chips.findViewById(R.id.btn_ok_consultant));
        int booked = server().store.find("receptions", v -> "10041001".equals(stub.server.Store.str(v, "appointment"))).size();
        // Waiting for the left walk-in's row to disappear proves the list was rebuilt for the new
        // filter, not just recounted.
        waitUntil(() -> walkIns.getAdapter().getItemCount() == booked && ConsultantPaths.row(walkIns, "黄敏") == null);
        assertTrue(ConsultantPaths.row(walkIns, "刘芳") != null && booked < all);

        // The second tab holds the appointments.
        tap(home.getView().findViewById(R.id.ll_two));
        RecyclerView appointments = ConsultantPaths.receptionPage(home, 1);
        waitUntil(() -> ConsultantPaths.row(appointments, "杨丽") != null);
        // her page handles the row alone: no 拨打
        assertFalse(ConsultantPaths.row(appointments, "杨丽").findViewById(R.id.tv_call).isShown());
        tap(ConsultantPaths.row(appointments, "杨丽").findViewById(R.id.linearLayout));
        // Each screen is launched by hand from the intent the previous one queued. Here the row's
        // intent must carry action id "5504" for the to-do detail.
        Intent opened = nextStarted();
        assertEquals("5504", opened.getStringExtra("actionId"));
        NeedToDoDetailsActivity detail = launch(opened);
        TextView name = detail.findViewById(R.id.tv_customer_name);
        waitUntil(() -> "杨丽".contentEquals(name.getText()));
        // Confirming the arrival queues the registration screen. The intent carries the screen it
        // came from, the appointment bean and an item id.
        tap(detail.findViewById(R.id.tv_confirm_shop));
        Intent register = nextStarted();
        assertEquals(AddCustomerActivityWsl.class.getName(), register.getComponent().getClassName());
        assertEquals("NeedToDoDetailsActivity", register.getStringExtra("isFrom"));
        assertEquals("杨丽", ((AppointDetailsBean) register.getSerializableExtra("data")).getCustomerName());
        assertTrue(register.hasExtra("itemId"));
    }
}
