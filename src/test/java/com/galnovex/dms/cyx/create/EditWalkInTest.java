/*
 * Drives the reception edit form under Robolectric, starting from the receptionist's reception
 * list. Each test uses open to tap a walk-in row by customer name and launch the activity that tap
 * started. It then works the form and checks either the form's views or the rows the stub server's
 * store holds afterwards. The ConsultantPaths helpers (waitUntil, tap, launch, nextStarted, row,
 * pause) run the main loop between steps, so every action is followed by a wait for the screen or
 * the store to show its effect. One test blanks a stored field and puts it back in a finally
 * block, so the row regains its fixture value even when an assertion fails.
 */
package com.galnovex.dms.cyx.create;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SalesNameActivity;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the receptionist opens a walk-in from her reception list, picks another consultant, changes
 * the head count and saves it. Rule: an entered walk-in keeps its own name through the phone lookup; a walk-in that came
 * by appointment keeps its customer; a finished one only shows.
 */
public class EditWalkInTest extends ConsultantPaths {

    @Test
    public void editsAWalkInWithAnotherConsultant() {
        EditCustomerActivity form = open(receptionList(), "周涛");
        EditText name = form.findViewById(R.id.et_user_name);
        // The form fills its fields asynchronously from the server, so the name is awaited before
        // the consultant label and the arrival time are read.
        waitUntil(() -> "周涛".equals(name.getText().toString()));
        assertEquals("李经理", ((TextView) form.findViewById(R.id.tv_sale_name)).getText().toString());
        // The displayed arrival time is kept so it can be compared later with the saved
        // arriveDate, formatted to the same minute pattern.
        String arrived = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();

        waitUntil(() -> !form.salesNameBeans.isEmpty()); // the consultants the picker is handed
        tap(form.findViewById(R.id.ll_sales));
        // The picker runs as a separate activity. Its start intent is captured and launched by
        // hand, and its result is fed back with receiveResult against the same request intent, so
        // the form's result handling sees the pick.
        Intent pick = nextStarted();
        SalesNameActivity picker = launch(pick);
        RecyclerView names = picker.findViewById(R.id.recycle_view);
        waitUntil(() -> row(names, "张顾问") != null);
        tap(row(names, "张顾问").findViewById(R.id.library_base_item_single_click_layout));
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("张顾问", ((TextView) form.findViewById(R.id.tv_sale_name)).getText().toString());
        // Two taps up and one tap down make a net change of one. The saved head count of 3
        // asserted below therefore means the row loaded with 2, assuming each tap moves the count
        // by one.
        tap(form.findViewById(R.id.tv_add));
        tap(form.findViewById(R.id.tv_add));
        tap(form.findViewById(R.id.tv_minus));
        ((EditText) form.findViewById(R.id.et_remark)).setText("看了两款车");
        tap(form.findViewById(R.id.tv_save));
        // isFinishing turns true only when the save ends the activity, so the store is read after
        // the save's round trip.
        waitUntil(form::isFinishing);
        JsonObject saved = server().store.byField("receptions", "id", "9504");
        assertEquals("看了两款车", saved.get("remark").getAsString());
        assertEquals("3", saved.get("peopleNum").getAsString());
        // The consultant is saved as both an id and a name, and both must follow the pick.
        assertEquals("1001", saved.get("consultant").getAsString());
        assertEquals("张顾问", saved.get("consultantName").getAsString());
        // arriveDate is stored as epoch millis. Formatting it with the form's minute pattern shows
        // the save kept the displayed arrival time to the minute.
        assertEquals(arrived, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(saved.get("arriveDate").getAsLong())));
    }

    @Test
    public void anAppointmentsWalkInLocksItsCustomerAndAFinishedOneOnlyShows() {
        RecyclerView list = receptionList();
        EditCustomerActivity entered = open(list, "赵磊");
        // For a walk-in entered at the desk, the phone lookup fills the phone. Waiting on the
        // phone first, then checking the name, shows that the lookup left the entered name in
        // place.
        waitUntil(() -> "13800000015".equals(((TextView) entered.findViewById(R.id.et_phone)).getText().toString()));
        assertEquals("赵磊", ((TextView) entered.findViewById(R.id.et_user_name)).getText().toString());

        EditCustomerActivity arrived = open(list, "刘芳");
        TextView name = arrived.findViewById(R.id.et_user_name);
        waitUntil(() -> "刘芳".equals(name.getText().toString()));
        assertEquals("编辑客流", ((TextView) arrived.findViewById(R.id.tv_title)).getText().toString());
        // A walk-in that came by appointment opens as an edit with name and phone disabled, but
        // its save bar still shows.
        assertFalse(arrived.findViewById(R.id.et_user_name).isEnabled());
        assertFalse(arrived.findViewById(R.id.et_phone).isEnabled());
        assertTrue(arrived.findViewById(R.id.ll_save_layout).isShown());

        EditCustomerActivity done = open(list, "黄敏");
        TextView doneTitle = done.findViewById(R.id.tv_title);
        // A finished walk-in switches the title to the detail wording and hides the save bar, so
        // it can only be viewed.
        waitUntil(() -> "客流明细".equals(doneTitle.getText().toString()));
        assertFalse(done.findViewById(R.id.ll_save_layout).isShown());
        assertEquals("女士", ((TextView) done.findViewById(R.id.tv_sex)).getText().toString());
        // its times beside their labels (not over them), and her intended car
        assertTrue(done.findViewById(R.id.tv_time).getLeft() >= done.findViewById(R.id.tv_time_build).getRight());
        // The expected car is read from the potential-customer row that matches the walk-in's
        // phone, so the check follows the fixture instead of a fixed string.
        assertEquals(stub.server.Store.str(server().store.byField("potentialCustomers", "mobilePhone", "13800000006"), "intentCar"),
                ((TextView) done.findViewById(R.id.tv_car_name)).getText().toString());
    }

    @Test
    public void aSaveRefusedForItsHeadCountIsNotSentByALaterPhoneLookup() {
        EditCustomerActivity form = open(receptionList(), "赵磊");
        EditText phone = form.findViewById(R.id.et_phone);
        waitUntil(() -> "13800000015".equals(phone.getText().toString()));
        // Two minus taps from the stored count of 2 reach a count that the save refuses with the
        // empty-head-count toast, and nothing is sent.
        tap(form.findViewById(R.id.tv_minus));
        tap(form.findViewById(R.id.tv_minus));
        tap(form.findViewById(R.id.tv_save));
        assertEquals("人数不能为空", ShadowToast.getTextOfLatestToast());

        phone.setText("13900001234"); // a number on no file: the lookup finds nothing
        // The lookup's success toast marks its request as finished. The pause and the main-looper
        // idle then give any save queued by the earlier refusal time to run.
        waitUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        pause();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The form must still be open and the stored head count must still be 2, so the refused
        // save was not sent when the lookup returned.
        assertFalse(form.isFinishing());
        assertEquals("2", server().store.byField("receptions", "id", "9502").get("peopleNum").getAsString());
    }

    /** A walk-in with no arrival time on file: its leave-time picker opens at now and fills the leave time. */
    @Test
    public void theLeaveTimeIsPickedWithoutAnArrivalTime() {
        RecyclerView list = receptionList();
        // The list is awaited before the stored arrival time is blanked, so the list has already
        // loaded and only the form opened afterwards sees the empty arriveDate.
        waitUntil(() -> row(list, "周涛") != null);
        JsonObject walkIn = server().store.byField("receptions", "id", "9504");
        String arrived = walkIn.get("arriveDate").getAsString();
        walkIn.addProperty("arriveDate", "");
        try {
            EditCustomerActivity form = open(list, "周涛");
            waitUntil(() -> "周涛".contentEquals(((TextView) form.findViewById(R.id.et_user_name)).getText()));
            tap(form.findViewById(R.id.re_leave_time_layout));
            // Confirming the dialog without moving its wheels keeps the value the dialog opened
            // with. A leave time starting with today's date shows that value was the current time.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
            assertTrue(((TextView) form.findViewById(R.id.tv_leave_time)).getText().toString()
                    .startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        } finally {
            // Restores the original arrival time even when an assertion fails.
            walkIn.addProperty("arriveDate", arrived);
        }
    }

    /** The receptionist's reception list on her home tab, from the start. */
    private RecyclerView receptionList() {
        // Signs in as qt01, finds the reception home fragment and takes page 0 of its pager, which
        // is the walk-in list.
        return receptionPage(shown(openMain("qt01", null), IntentionFragmentRecetionNew.class), 0);
    }

    /** The walk-in of this customer, opened from the reception list. */
    private static EditCustomerActivity open(RecyclerView list, String name) {
        // The pause after the row appears lets pending loads settle before the tap. The tap starts
        // the edit form, which launch builds from the captured intent.
        waitUntil(() -> row(list, name) != null);
        pause();
        tap(row(list, name).findViewById(R.id.linearLayout));
        return launch(nextStarted());
    }
}
