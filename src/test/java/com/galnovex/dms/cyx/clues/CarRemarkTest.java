/*
 * Robolectric tests of the follow-up screen's intended-car list for one customer. A car's note is
 * written in the remark dialog, whose result is handed back to the follow-up by receiveResult.
 * After the follow-up is saved, the test reads the customer's record from the stub server's store
 * to check what was sent. The second test edits that shared record, so it restores it in a finally
 * block for the other tests.
 */
package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A note on an intended car, written in the follow-up, stays with that car and leaves the
 * follow-up text as typed; the saved follow-up sends it with the car.
 */
public class CarRemarkTest extends ClueTestBase {

    @Test
    public void carNoteGoesWithTheCar() throws Exception {
        // This customer's record is the one stored under customerBusinessId 6004, read back at the
        // end of the test.
        tap(detailOf("刘洋").findViewById(R.id.tv_plan));
        ClueFlowNewActivity flow = launch(nextStarted());
        ListView cars = flow.findViewById(R.id.lv_car_select);
        waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("报价已发给客户");
        tap(shownRow(cars, 0).findViewById(R.id.tv_edit));
        // Kept so the dialog's result can be delivered against the same Intent the follow-up
        // started.
        Intent note = nextStarted();
        IntentCarTypeRemarkDialog dialog = launch(note);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("要四驱");
        tap(dialog.findViewById(R.id.rbt_save_add));
        // The dialog's OK result is handed to the follow-up by hand, since the test delivers
        // results between activities itself.
        shadowOf(flow).receiveResult(note, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        // The car's note leaves the follow-up's own remark field as it was typed.
        assertEquals("报价已发给客户", ((EditText) flow.findViewById(R.id.et_this_plan_remark)).getText().toString());

        tap(flow.findViewById(R.id.tv_tel));
        assertNotEquals(look(flow.findViewById(R.id.tv_msg)), look(flow.findViewById(R.id.tv_tel))); // 电话 looks picked
        tap(flow.findViewById(R.id.tv_flow_continue));
        tap(flow.findViewById(R.id.tv_save));
        // The save is complete once the flow finishes, so the store is read only after that.
        waitUntil(flow::isFinishing);
        // The note arrives as the remark of the first intended car in the saved record.
        assertEquals("要四驱", StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6004")
                .getAsJsonArray("clueIntentDTOList").get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void aCarPickedAgainStaysWhenAnotherIsDeleted() throws Exception {
        // her is the store's live record, so the save below changes it in place; the deep copy
        // keeps its state from before the test.
        JsonObject her = StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6004");
        JsonObject before = her.deepCopy();
        try {
            tap(detailOf("刘洋").findViewById(R.id.tv_plan));
            ClueFlowNewActivity flow = launch(nextStarted());
            ListView cars = flow.findViewById(R.id.lv_car_select);
            waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
            pickAnySeries(flow, 102);
            // Series 101 is already her car, so picking it again moves it behind 102: row 0 is
            // then 102, and deleting that row leaves only 101.
            pickAnySeries(flow, 101); // her 星辰T5 again: it moves to the end
            assertEquals(2, cars.getAdapter().getCount());
            tap(shownRow(cars, 0).findViewById(R.id.tv_delete));
            ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("只要星辰T5");
            tap(flow.findViewById(R.id.tv_tel));
            tap(flow.findViewById(R.id.tv_flow_continue));
            tap(flow.findViewById(R.id.tv_save));
            waitUntil(flow::isFinishing);
            JsonArray intents = her.getAsJsonArray("clueIntentDTOList");
            assertEquals(1, intents.size());
            // Only the re-picked series 101 is saved, though it was picked a second time before
            // the other car was deleted.
            assertEquals("101", intents.get(0).getAsJsonObject().get("intentSeriesId").getAsString());
        } finally {
            // The keys are copied into a list first, since removing them while iterating the live
            // key set could throw ConcurrentModificationException.
            for (String key : new java.util.ArrayList<>(her.keySet())) her.remove(key);
            for (String key : before.keySet()) her.add(key, before.get(key));
        }
    }

    /** Taps 意向车型 and hands back brand 1's series, any model (车型不限). */
    private static void pickAnySeries(ClueFlowNewActivity flow, long seriesId) throws InterruptedException {
        // Waits longer than the half second in which the row ignores a second tap.
        Thread.sleep(600); // the row takes no second tap within half a second
        tap(flow.findViewById(R.id.ll_car_type));
        BrandsallBean brand = new BrandsallBean();
        brand.setBrandId(1);
        brand.setBrandName("星辰");
        SeriessdictBean series = new SeriessdictBean();
        series.setSeriesId(seriesId);
        // The name is derived from the id: 101 gives 星辰T5 and 102 gives 星辰T6.
        series.setSeriesName("星辰T" + (seriesId - 96));
        // nextStarted takes the request the tap started, and the picker's result with an "any
        // model" choice is delivered against it.
        shadowOf(flow).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("anyway", "车型不限").putExtra("brandsall", brand).putExtra("seriessdict", series));
    }
}
