/*
 * Follows one defeat from a customer's detail to the stored record. The follow-up form is switched
 * to its undetermined outcome, a reason is chosen from a three-row list, and a competitor model is
 * chosen through a two-level picker of series, then models. The save is then checked against the
 * stub server's store. Every picker is launched from the intent its caller started, and its result
 * is passed back by hand, the inner picker before the outer. reasonTypesLoaded reads the form's
 * private defeatReasonTypeData field by reflection to tell when the reason types have arrived.
 */
package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: a follow-up that ends the clue ("下表"): the reason "bought a competitor" asks for the
 * competitor's model (own series, then that series' defeat models); the stand-in marks the clue
 * defeated and keeps the reason and the model with the record. On a phone-sized screen.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DefeatFollowUpTest extends ClueTestBase {

    @Test
    public void competitorModelGoesWithTheDefeat() {
        tap(detailOf("孙悦").findViewById(R.id.tv_plan));
        ClueFlowNewActivity flow = launch(nextStarted());
        waitUntil(() -> ((ListView) flow.findViewById(R.id.lv_car_select)).getAdapter() != null);
        tap(flow.findViewById(R.id.tv_tel));
        // Tapping tv_flow_undetermined is what starts the reason-type load awaited below.
        tap(flow.findViewById(R.id.tv_flow_undetermined));
        // 战败 loads the reason types that title the second row; a user picks a reason after they arrive
        waitUntil(() -> reasonTypesLoaded(flow));
        tap(flow.findViewById(R.id.ll_defeat_reason_layout));
        // The first reason screen is closed through reason_wx without a pick; the row is then
        // tapped again, which opens a fresh screen.
        Activity closed = launch(nextStarted());
        tap(closed.findViewById(R.id.reason_wx));
        assertTrue(closed.isFinishing());
        tap(flow.findViewById(R.id.ll_defeat_reason_layout));
        Intent reasonsIntent = nextStarted();
        Activity reasons = launch(reasonsIntent);
        ListView reasonRows = reasons.findViewById(R.id.list_view_wx);
        // Exactly three reasons are listed; row 0 is the competitor purchase, which retitles the
        // form's second row.
        waitUntil(() -> reasonRows.getAdapter() != null && reasonRows.getAdapter().getCount() == 3);
        tapItem(reasonRows, 0);
        // the picked reason is marked
        assertNotEquals(((ImageView) shownRow(reasonRows, 1).findViewById(R.id.iv_check)).getDrawable().getCurrent().getConstantState(),
                ((ImageView) shownRow(reasonRows, 0).findViewById(R.id.iv_check)).getDrawable().getCurrent().getConstantState());
        tap(reasons.findViewById(R.id.tv_ok));
        shadowOf(flow).receiveResult(reasonsIntent, Activity.RESULT_OK, shadowOf(reasons).getResultIntent());
        assertEquals("战败车型", ((TextView) flow.findViewById(R.id.tv_defeat_two_title)).getText().toString());

        tap(flow.findViewById(R.id.ll_defeat_reason_layout_two));
        Intent seriesIntent = nextStarted();
        Activity series = launch(seriesIntent);
        RecyclerView seriesRows = series.findViewById(R.id.mRecyclerView);
        // Row 0 needs the series list laid out; tapping it opens the model picker directly, with
        // subBrandCode 101 for that series.
        waitUntil(() -> seriesRows.getChildCount() > 1);
        tap(seriesRows.getChildAt(0));
        Intent models = nextStarted();
        assertEquals("101", models.getStringExtra("subBrandCode"));
        Activity picker = launch(models);
        RecyclerView modelRows = picker.findViewById(R.id.mRecyclerView);
        // Two models are listed for series 101; row 0 is picked.
        waitUntil(() -> modelRows.getChildCount() == 2);
        tap(modelRows.getChildAt(0));
        // The series screen gets the model result first, and only then does its own result carry
        // both picks to the form.
        shadowOf(series).receiveResult(models, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(flow).receiveResult(seriesIntent, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        // The form joins the series and the model with a dash.
        assertEquals("远航-远航X1", ((TextView) flow.findViewById(R.id.tv_defeat_reason_two)).getText().toString());

        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("客户已买远航X1");
        tap(flow.findViewById(R.id.tv_save));
        waitUntil(flow::isFinishing);
        Store store = server().store;
        // After the save, the customer's clueStatus in the store reads 70001004.
        assertEquals("70001004", Store.str(store.byField("potentialCustomers", "customerBusinessId", "6007"), "clueStatus"));
        // The record is found by its remark text, and it keeps the picked reason under
        // resuleReason and the model under defeatReasonsIdOne.
        JsonObject record = store.first("followRecords", o -> "客户已买远航X1".equals(Store.str(o, "scene")));
        assertEquals("72001", Store.str(record, "resuleReason"));
        assertEquals("143", Store.str(record, "defeatReasonsIdOne"));
    }

    private static boolean reasonTypesLoaded(ClueFlowNewActivity flow) {
        try {
            // Reflection is needed because the field is private; a missing field fails the test as
            // an AssertionError instead of waiting on false.
            java.lang.reflect.Field types = ClueFlowNewActivity.class.getDeclaredField("defeatReasonTypeData");
            types.setAccessible(true);
            // Null means the reason types have not arrived yet.
            return types.get(flow) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
