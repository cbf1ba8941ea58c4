/*
 * Exercises the walk-in registration form, reached either from the consultant's clue list through
 * fromMore or from a receptionist's appointment detail. The tests check the form's views and
 * toasts, plus the receptions, potentialCustomers and appointments tables in the stub server's
 * store. Screens are chained by capturing nextStarted and launching it, as with the archive form
 * that save-and-follow starts. The late-evening test sets the time picker's wheels directly, found
 * by walking the dialog's view tree with wheels. The appointment test restarts IndexActivity to
 * see the desk's received counter move by one.
 */
package com.galnovex.dms.cyx.create;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.AddCustomerActivityWsl;
import com.galnovex.dms.cyx.IndexActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job: a walk-in registered from the consultant's clue list ("more"), with the duplicate-phone
 * check; "save & follow" opens the archive form for it, which refuses a phone that has an archive.
 * (The form hides its head count: a walk-in is one person.) Rule: a leave time. The receptionist's
 * confirmed appointment opens the form with its customer locked and keeps the appointment's
 * consultant; the appointment has arrived, and the walk-in, left, counts and lists under 已接待.
 */
public class WalkInTest extends ConsultantPaths {

    @Test
    public void registersAWalkInOfAKnownClue() {
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        ((EditText) form.findViewById(R.id.et_phone_wsl)).setText("13800000002");
        EditText name = form.findViewById(R.id.et_user_name_wsl);
        waitUntil(() -> "李娜".equals(name.getText().toString()));
        assertEquals("该客户已是线索客户", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.et_phone_wsl).isEnabled());
        TextView consultant = form.findViewById(R.id.tv_sale_name_wsl);
        // The consultant label fills separately after the lookup, so it gets its own wait.
        waitUntil(() -> "张顾问".equals(consultant.getText().toString()));
        // Pressing OK on the untouched leave-time dialog fills a leave time, which the save
        // requires.
        tap(form.findViewById(R.id.re_leave_time_layout_wsl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        pause();
        tap(form.findViewById(R.id.tv_saveAndFlow_wsl));

        AddArchievActivity archive = launch(nextStarted());
        // The save wrote a reception under this phone with a head count of 1, because the form
        // hides the count, and with consultant id 1001.
        JsonObject saved = server().store.byField("receptions", "mobilePhone", "13800000002");
        assertEquals("李娜", saved.get("customerName").getAsString());
        assertEquals("1", saved.get("peopleNum").getAsString());
        assertEquals("1001", saved.get("consultant").getAsString());
        assertFalse(saved.get("leaveTime").getAsString().isEmpty());

        assertEquals("13800000002", ((TextView) archive.findViewById(R.id.et_phone)).getText().toString());
        TextView source = archive.findViewById(R.id.tv_channel);
        // Waiting for the channel to fill makes sure the archive form has finished loading before
        // save is tapped.
        waitUntil(() -> !source.getText().toString().isEmpty());
        // This phone already has an archive under this consultant, so save is refused: the table
        // keeps its size and the archive form sets no result.
        int before = server().store.table("potentialCustomers").size();
        tap(archive.findViewById(R.id.tv_save));
        waitUntil(() -> "该手机号已在您名下建档".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server().store.table("potentialCustomers").size());
        assertNull(org.robolectric.Shadows.shadowOf(archive).getResultIntent());
    }

    @Test
    public void aWalkInNeedsALeaveTime() {
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        // With no leave time, the save stops before any request: the toast shows at once and the
        // receptions table keeps its size.
        int before = server().store.table("receptions").size();
        tap(form.findViewById(R.id.tv_saveAndFlow_wsl));
        assertEquals("离店时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store.table("receptions").size());
    }

    @Test
    public void aConfirmedAppointmentRegistersItsCustomer() {
        IntentionFragmentRecetionNew home = shown(openMain("qt01", null), IntentionFragmentRecetionNew.class);
        // ll_two switches the reception pager to page 1, the appointment list.
        tap(home.getView().findViewById(R.id.ll_two));
        RecyclerView appointments = receptionPage(home, 1);
        waitUntil(() -> row(appointments, "张伟") != null);
        pause();
        tap(row(appointments, "张伟").findViewById(R.id.linearLayout));
        NeedToDoDetailsActivity detail = launch(nextStarted());
        TextView customer = detail.findViewById(R.id.tv_customer_name);
        waitUntil(() -> "张伟".contentEquals(customer.getText()));
        // Confirming arrival on the detail starts the walk-in form for this appointment's
        // customer.
        tap(detail.findViewById(R.id.tv_confirm_shop));
        AddCustomerActivityWsl form = launch(nextStarted());

        assertEquals("张伟", ((TextView) form.findViewById(R.id.et_user_name_wsl)).getText().toString());
        assertFalse(form.findViewById(R.id.et_user_name_wsl).isEnabled());
        assertFalse(form.findViewById(R.id.et_phone_wsl).isEnabled());
        assertTrue(form.findViewById(R.id.rbt_save_wsl).isShown());
        // The owner label keeps the appointment's consultant, not the signed-in receptionist.
        assertEquals("张顾问", ((TextView) form.findViewById(R.id.tv_sale_name_ower_wsl)).getText().toString());
        tap(form.findViewById(R.id.re_leave_time_layout_wsl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        pause();
        // Counts the receptions whose receptionStatus is 1 before saving; after the save, the
        // desk's 已接待 label must show this count plus one.
        long received = server().store.find("receptions", v -> "1".equals(Store.str(v, "receptionStatus"))).size();
        tap(form.findViewById(R.id.rbt_save_wsl));
        waitUntil(form::isFinishing);
        JsonObject saved = server().store.byField("receptions", "mobilePhone", "13800000001");
        assertEquals("1001", saved.get("consultant").getAsString());
        assertEquals("张顾问", saved.get("consultantName").getAsString());
        // filed as a walk-in by appointment, its customer locked in the edit
        assertEquals("10041001", saved.get("appointment").getAsString());
        assertEquals("2", saved.get("showEditor").getAsString());
        // The save also sets the source appointment 5501's isArrived in the appointments table.
        assertEquals("70171001", server().store.byField("appointments", "actionId", "5501").get("isArrived").getAsString());
        // saved with its leave time, he has been received: on the desk's next start he counts and lists under 已接待
        Robolectric.buildActivity(IndexActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        IntentionFragmentRecetionNew desk = shown(launch(nextStarted()), IntentionFragmentRecetionNew.class);
        RecyclerView walkIns = receptionPage(desk, 0);
        // The counter label is in the view of the desk's first child fragment.
        TextView done = desk.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_car_confirmation);
        // The label reads 已接待 with the count in full-width brackets, and the count must be one
        // more than before the save.
        waitUntil(() -> done.getText().toString().equals("已接待（" + (received + 1) + "）"));
        // Tapping the counter lists the received walk-ins, which must now include this customer.
        tap(done);
        waitUntil(() -> row(walkIns, "张伟") != null);
    }

    /** The time picker's wheels (year, month, day, hour, minute) in the open dialog. */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // Depth-first walk that collects every NumberPicker in layout order. The caller relies on
        // that order being year, month, day, hour, minute.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void aWalkInThatCameLastNightGetsItsEntryAndLeaveTimes() {
        AddCustomerActivityWsl form = fromMore(clueList(), R.id.ll_one);
        // an earlier day, late in the evening: later in the day than the clock now shows
        Calendar entry = Calendar.getInstance();
        // Moves the entry to an earlier date: back one day normally, back four days when today is
        // the 1st. For example, on the 15th the entry becomes the 14th. At 23:59 the entry's time
        // of day is later than the current clock time.
        entry.add(Calendar.DATE, entry.get(Calendar.DATE) > 1 ? -1 : -4);
        tap(form.findViewById(R.id.re_inshop_time_layout_wsl));
        List<NumberPicker> w = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // The month wheel counts from 1, while Calendar.MONTH counts from 0, hence the +1. The
        // five values go to the five wheels in the order the walk found them.
        int[] values = {entry.get(Calendar.YEAR), entry.get(Calendar.MONTH) + 1, entry.get(Calendar.DATE), 23, 59};
        for (int i = 0; i < values.length; i++) w.get(i).setValue(values[i]);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The expected label is the entry date in yyyy-MM-dd followed by 23:59.
        String entered = new SimpleDateFormat("yyyy-MM-dd").format(entry.getTime()) + " 23:59";
        assertEquals(entered, ((TextView) form.findViewById(R.id.tv_time_wsl)).getText().toString());

        tap(form.findViewById(R.id.re_leave_time_layout_wsl));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        String left = ((TextView) form.findViewById(R.id.tv_leave_time_wsl)).getText().toString();
        assertFalse(left.isEmpty());
        // Both strings use the yyyy-MM-dd HH:mm layout, so string order equals time order. A leave
        // time taken now compares greater than the earlier date at 23:59.
        assertTrue(left, left.compareTo(entered) > 0);
    }
}
