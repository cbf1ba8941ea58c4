package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialog;
import com.galnovex.dms.cyx.R;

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
        tap(detailOf("刘洋").findViewById(R.id.tv_plan));
        ClueFlowNewActivity flow = launch(nextStarted());
        ListView cars = flow.findViewById(R.id.lv_car_select);
        waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("报价已发给客户");
        tap(shownRow(cars, 0).findViewById(R.id.tv_edit));
        Intent note = nextStarted();
        IntentCarTypeRemarkDialog dialog = launch(note);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("要四驱");
        tap(dialog.findViewById(R.id.rbt_save_add));
        shadowOf(flow).receiveResult(note, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertEquals("报价已发给客户", ((EditText) flow.findViewById(R.id.et_this_plan_remark)).getText().toString());

        tap(flow.findViewById(R.id.tv_tel));
        assertNotEquals(look(flow.findViewById(R.id.tv_msg)), look(flow.findViewById(R.id.tv_tel))); // 电话 looks picked
        tap(flow.findViewById(R.id.tv_flow_continue));
        tap(flow.findViewById(R.id.tv_save));
        waitUntil(flow::isFinishing);
        assertEquals("要四驱", StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6004")
                .getAsJsonArray("clueIntentDTOList").get(0).getAsJsonObject().get("remark").getAsString());
    }
}
