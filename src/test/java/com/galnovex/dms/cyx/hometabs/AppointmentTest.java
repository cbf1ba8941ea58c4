/*
 * Tests the consultant's appointment list and the appointment detail screen under Robolectric,
 * always checking against the appointments table of the stub server's store. todaysAppointments
 * opens the list through the home web fragment's goToNextPage and waits until its rows match
 * today's stored appointments in order. detail builds on it: it switches to the future tab when
 * the wanted appointment is not today's, then launches the detail from the tapped row. Expected
 * rows come from HomeTabsSupport.dated over the same store, so every check follows the fixture.
 * aPickedStartDateNarrowsThePage hosts a subscribe fragment in a plain FragmentActivity, and
 * pickTomorrowAsStart is shared by that helper and the list tests.
 */
package com.galnovex.dms.cyx.hometabs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivityTask;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslIntentionH5Fragment;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslSubscribeFragment;
import com.galnovex.dms.cyx.ss.wsl.fragment.WslTelSubscribeFragment;
import com.galnovex.dms.cyx.ss.wsl.ui.WslSubscribeNewActivity;
import com.galnovex.dms.cyx.testing.AppTestBase;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stub.server.Store;

import static com.galnovex.dms.cyx.orders.OrderTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 8: the consultant's appointments from the home tab, and an appointment's detail. */
public class AppointmentTest extends AppTestBase {

    /** 今日预约 from the home page: the consultant's appointments of today, in time order. */
    private WslSubscribeNewActivity todaysAppointments(RecyclerView[] list) {
        // The JSON passed here is what the web page would post, and it starts the appointment
        // screen, which is then launched from the captured intent.
        shown(openMain("gw01", null), WslIntentionH5Fragment.class).goToNextPage("{\"body\":\"13\",\"value\":\"\"}");
        WslSubscribeNewActivity screen = launch(nextStarted());
        // The list is handed back through a one-element array so the caller can read it inside
        // lambdas.
        list[0] = screen.findViewById(R.id.recycle_view);
        List<JsonObject> today = appointments(0, 1);
        // The list loads asynchronously, so the wait needs both an adapter and a count equal to
        // today's stored appointments.
        waitUntil(() -> list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == today.size());
        for (int i = 0; i < today.size(); i++) {
            // Row i must contain the customer name of the i-th appointment that dated returns,
            // which checks the order as well as the content.
            assertTrue(text(HomeTabsSupport.row(list[0], i)).contains(Store.str(today.get(i), "customerName")));
        }
        return screen;
    }

    private List<JsonObject> appointments(int day, int days) {
        // Returns consultant 1001's appointments whose invitationsDate falls between dayStart(day)
        // and dayStart(day + days), where day counts from today. For example, (0, 1) is today and
        // (1, 36500) is tomorrow onward.
        return HomeTabsSupport.dated(server().store, "appointments", "1001", "invitationsDate", HomeTabsSupport.dayStart(day),
                HomeTabsSupport.dayStart(day + days), a -> true);
    }

    /** The detail of the appointment with this id, opened from its row of today's list or of 将来. */
    private NeedToDoDetailsActivity detail(String actionId) {
        RecyclerView[] list = new RecyclerView[1];
        WslSubscribeNewActivity screen = todaysAppointments(list);
        JsonObject appointment = server().store.byField("appointments", "actionId", actionId);
        List<JsonObject> rows = appointments(0, 1);
        // An appointment that is not today's is found on the future tab. rows is replaced by the
        // later list so the index below matches the screen, and the first-row check makes sure the
        // tab switch has finished.
        if (!rows.contains(appointment)) {
            tap(screen.findViewById(R.id.tv_future));
            List<JsonObject> later = rows = appointments(1, 36500);
            waitUntil(() -> list[0].getAdapter().getItemCount() == later.size()
                    && text(HomeTabsSupport.row(list[0], 0)).contains(Store.str(later.get(0), "customerName")));
        }
        // The row is chosen by the appointment's index in the expected list, so the screen's order
        // must match dated's order.
        tap(HomeTabsSupport.row(list[0], rows.indexOf(appointment)));
        NeedToDoDetailsActivity detail = launch(nextStarted());
        TextView name = detail.findViewById(R.id.tv_customer_name);
        // A matching customer name shows the detail has loaded this appointment.
        waitUntil(() -> Store.str(appointment, "customerName").contentEquals(name.getText()));
        return detail;
    }

    /** The filter's status chips narrow today's appointments (已到店 here). */
    @Test
    public void theStatusFilterNarrowsTheList() {
        RecyclerView[] list = new RecyclerView[1];
        WslSubscribeNewActivity screen = todaysAppointments(list);
        // The expected rows are today's appointments whose isArrived is 70171001.
        List<JsonObject> arrived = HomeTabsSupport.dated(server().store, "appointments", "1001", "invitationsDate",
                HomeTabsSupport.dayStart(0), HomeTabsSupport.dayStart(1), a -> "70171001".equals(Store.str(a, "isArrived")));
        tap(screen.findViewById(R.id.tv_filter));
        // The filter opens as a popup window, reached through the application shadow's latest
        // popup.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView status = filter.findViewById(R.id.subscribe_status);
        // Checks that chip 1 carries the 已到店 status before tapping it.
        assertEquals("已到店", ((PopListBean) status.getAdapter().getItem(1)).getName());
        tapItem(status, 1);
        tap(filter.findViewById(R.id.btn_ok));
        // Checking the count and the first name together shows the narrowed list has replaced the
        // old one.
        waitUntil(() -> list[0].getAdapter().getItemCount() == arrived.size()
                && text(HomeTabsSupport.row(list[0], 0)).contains(Store.str(arrived.get(0), "customerName")));
    }

    /** Turning 今日 off lifts the day: every appointment of the consultant shows. */
    @Test
    public void turningTodayOffListsEveryAppointment() {
        RecyclerView[] list = new RecyclerView[1];
        WslSubscribeNewActivity screen = todaysAppointments(list);
        tap(screen.findViewById(R.id.tv_today));
        // With 今日 off, the expected range runs from dayStart(-36500) for 73000 days, which spans
        // roughly a century on each side of today.
        List<JsonObject> all = appointments(-36500, 73000);
        waitUntil(() -> list[0].getAdapter().getItemCount() == all.size()
                && text(HomeTabsSupport.row(list[0], 0)).contains(Store.str(all.get(0), "customerName")));
    }

    /** A start date after the end date is refused with a warning: the filter keeps today's range. */
    @Test
    public void aStartAfterTheEndIsRefused() {
        RecyclerView[] list = new RecyclerView[1];
        WslSubscribeNewActivity screen = todaysAppointments(list);
        tap(screen.findViewById(R.id.tv_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tomorrow as the start falls after the default end of today, which triggers the warning.
        // After OK the list still holds today's count, so the start date was not applied.
        pickTomorrowAsStart(screen, filter);
        assertEquals("起始日期应在结束日期之前", ShadowToast.getTextOfLatestToast());
        tap(filter.findViewById(R.id.btn_ok));
        List<JsonObject> today = appointments(0, 1);
        waitUntil(() -> list[0].getAdapter().getItemCount() == today.size());
    }

    /** Picks tomorrow in the filter's start-date picker of this screen. */
    private static void pickTomorrowAsStart(android.app.Activity screen, View filter) {
        // The start date is picked in a separate activity: its intent is captured and launched by
        // hand. The date is set on its DatePicker, which takes Calendar's 0-based month. Its
        // result is then delivered to the given screen with receiveResult.
        tap(filter.findViewById(R.id.ll_start_time));
        Intent pick = nextStarted();
        TimerSelectActivityTask picker = launch(pick);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(HomeTabsSupport.dayStart(1));
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(picker.findViewById(R.id.tv_sure));
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * An appointment page that nothing hosts (the intention pagers' last page), shown bare after
     * the sign-in: with tomorrow picked as the start date it lists the appointments from tomorrow on.
     */
    private void aPickedStartDateNarrowsThePage(Fragment page, String consultant) {
        // The fragment gets an empty arguments bundle because no pager supplies one.
        page.setArguments(new android.os.Bundle());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        // all holds the consultant's appointments from epoch 0; later holds those from the start
        // of tomorrow.
        List<JsonObject> all = booked(consultant, 0), later = booked(consultant, HomeTabsSupport.dayStart(1));
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == all.size());
        tap(page.getView().findViewById(R.id.ll_filter));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The host activity is passed as the screen so the picker's result reaches the activity
        // that owns the fragment.
        pickTomorrowAsStart(host, filter);
        tap(filter.findViewById(R.id.btn_ok));
        // The fixture must have appointments both before and after tomorrow's start, or the
        // narrowing would not be checked.
        assertTrue(later.size() > 0 && later.size() < all.size());
        waitUntil(() -> list.getAdapter().getItemCount() == later.size());
    }

    /** The appointments of this consultant on or after this time (millis). */
    private List<JsonObject> booked(String consultant, long from) {
        // Long.MAX_VALUE as the end leaves the range open-ended.
        return HomeTabsSupport.dated(server().store, "appointments", consultant, "invitationsDate", from, Long.MAX_VALUE, a -> true);
    }

    @Test
    public void theConsultantsPageFiltersByThePickedStartDate() {
        openMain("gw01", null);
        aPickedStartDateNarrowsThePage(new WslSubscribeFragment(), "1001");
    }

    /** (wx01 has no appointments of his own: two of gw01's, today's and a later one, are his here.) */
    @Test
    public void theOnlineConsultantsPageFiltersByThePickedStartDate() {
        // Reassigns appointments 5501 and 5505 to consultant 1006 for the online consultant's
        // page. The finally block gives them back to 1001 even when an assertion fails.
        List<JsonObject> his = server().store.find("appointments", a -> "5501".equals(Store.str(a, "actionId")) || "5505".equals(Store.str(a, "actionId")));
        his.forEach(a -> a.addProperty("consultant", "1006"));
        try {
            openMain("wx01", null);
            aPickedStartDateNarrowsThePage(new WslTelSubscribeFragment(), "1006");
        } finally {
            his.forEach(a -> a.addProperty("consultant", "1001"));
        }
    }

    @Test
    public void laterAppointmentsOpenTheirDetail() {
        RecyclerView[] list = new RecyclerView[1];
        WslSubscribeNewActivity screen = todaysAppointments(list);
        tap(screen.findViewById(R.id.tv_future));
        List<JsonObject> later = appointments(1, 36500);
        waitUntil(() -> list[0].getAdapter().getItemCount() == later.size()
                && text(HomeTabsSupport.row(list[0], 0)).contains(Store.str(later.get(0), "customerName")));
        tap(HomeTabsSupport.row(list[0], 0));
        Intent detail = nextStarted();
        assertEquals(NeedToDoDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The first future row starts the detail with that appointment's actionId as an extra.
        assertEquals(Store.str(later.get(0), "actionId"), detail.getStringExtra("actionId"));
    }

    @Test
    public void theDetailMovesAnAppointmentToTomorrowAndCancelsIt() {
        JsonObject appointment = server().store.byField("appointments", "actionId", "5503");
        // The gender is blanked before the detail loads, then set again after the icon is seen
        // hidden. Only the reload after the time change can then show the icon.
        appointment.addProperty("gender", ""); // not recorded yet: the gender icon hides
        NeedToDoDetailsActivity detail = detail("5503");
        android.view.ViewGroup sex = detail.findViewById(R.id.iv_sex);
        assertEquals(View.GONE, sex.getVisibility());
        appointment.addProperty("gender", "10021001"); // recorded meanwhile: the reload below shows it

        tap(detail.findViewById(R.id.tv_update_time));
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow at 10:00, computed as the start of tomorrow plus ten hours in millis.
        tomorrow.setTimeInMillis(HomeTabsSupport.dayStart(1) + 10 * 3600000L);
        // pvTimeArrive is a static field on the activity, so the test sets its date and taps its
        // OK button directly.
        NeedToDoDetailsActivity.pvTimeArrive.setDate(tomorrow);
        tap(NeedToDoDetailsActivity.pvTimeArrive.getDialogContainerLayout().findViewById(R.id.btn_ok));
        // The follow-up dialog with a negative button appears after the move has been sent, so the
        // stored date is read only then.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_neg) != null);
        long moved = Long.parseLong(Store.str(server().store.byField("appointments", "actionId", "5503"), "invitationsDate"));
        // Only the date part is compared.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), new SimpleDateFormat("yyyy-MM-dd").format(moved));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_neg));
        TextView time = detail.findViewById(R.id.tv_need_time);
        waitUntil(() -> time.getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));
        waitUntil(sex::isShown); // the reload after 暂不修改
        // iv_sex is a ViewGroup, and after the reload it holds exactly one child.
        assertEquals(1, sex.getChildCount());

        // The reset makes sure the cancel confirmation, not the earlier dialog, is the latest
        // dialog.
        ShadowDialog.reset();
        tap(detail.findViewById(R.id.tv_cancel_need));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iad_btn_pos));
        // Confirming the cancel must change the appointment's stored isArrived to 70171004.
        waitUntil(() -> "70171004".equals(Store.str(server().store.byField("appointments", "actionId", "5503"), "isArrived")));
    }

    /** An arrived appointment's detail marks 到店 reached (dot and label), the later stages not; each label on one line; 潜客明细 opens its customer. */
    @Test
    public void anArrivedAppointmentShowsItsStage() {
        NeedToDoDetailsActivity detail = detail("5502");
        TextView shop = detail.findViewById(R.id.tv_inshop), drive = detail.findViewById(R.id.tv_test_drive);
        // The 到店 dot is selected and has a drawable, its label's colour differs from the
        // test-drive label's, and the label fits on one line.
        assertTrue(detail.findViewById(R.id.img_inshop).isSelected());
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.img_inshop)).getDrawable() != null);
        assertTrue(shop.getCurrentTextColor() != drive.getCurrentTextColor());
        assertEquals(1, shop.getLineCount());

        // The toolbar's right-hand text opens the customer detail.
        tap(detail.findViewById(R.id.common_toolbar_right_tv));
        TextView name = ((com.galnovex.dms.cyx.CustomerInfoDetailActivity) launch(nextStarted())).findViewById(R.id.tv_user_name);
        waitUntil(() -> "刘芳".contentEquals(name.getText()));
    }

    /** (An appointment not yet arrived: only its time can be moved.) */
    @Test
    public void aTimeInThePastIsRefused() {
        NeedToDoDetailsActivity detail = detail("5505");
        String before = Store.str(server().store.byField("appointments", "actionId", "5505"), "invitationsDate");
        tap(detail.findViewById(R.id.tv_update_time));
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(HomeTabsSupport.dayStart(-1));
        // The start of yesterday is in the past, which the detail refuses with a toast.
        NeedToDoDetailsActivity.pvTimeArrive.setDate(yesterday);
        tap(NeedToDoDetailsActivity.pvTimeArrive.getDialogContainerLayout().findViewById(R.id.btn_ok));
        // (waiting runs the main loop: ButterKnife's clicks stay off until it runs once after a click)
        waitUntil(() -> "预约时间不得早于当前时间".equals(ShadowToast.getTextOfLatestToast()));
        HomeTabsSupport.pause(); // a request would have come back by now
        // The stored invitationsDate must be unchanged.
        assertEquals(before, Store.str(server().store.byField("appointments", "actionId", "5505"), "invitationsDate"));
    }
}
