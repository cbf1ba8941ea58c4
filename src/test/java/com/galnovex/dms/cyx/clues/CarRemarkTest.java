package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StubServer;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.click;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.nextStarted;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A note on an intended car, written in the follow-up, stays with that car and leaves the
 * follow-up text as typed; the saved follow-up sends it with the car.
 */
@RunWith(AppTestRunner.class)
public class CarRemarkTest {

    @Test
    public void carNoteGoesWithTheCar() throws Exception {
        signedInAs("1001", "10061015");
        ClueFlowNewActivity flow = launch(screen(ClueFlowNewActivity.class)
                .putExtra("customerBusinessId", "6004").putExtra("actionId", "7004").putExtra("recordVersion", "1")
                .putExtra("intentLevel", "15191002").putExtra("clueStatus", "70001002").putExtra("clueType", "1")
                .putExtra("isArrived", "70171001").putExtra("intentBrand", "1").putExtra("intentSeries", "101"));
        ListView cars = flow.findViewById(R.id.lv_car_select);
        waitUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("报价已发给客户");
        click(cars.getAdapter().getView(0, null, cars).findViewById(R.id.tv_edit));
        Intent note = nextStarted();
        IntentCarTypeRemarkDialog dialog = launch(note);
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("要四驱");
        click(dialog.findViewById(R.id.rbt_save_add));
        shadowOf(flow).receiveResult(note, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertEquals("报价已发给客户", ((EditText) flow.findViewById(R.id.et_this_plan_remark)).getText().toString());

        click(flow.findViewById(R.id.tv_tel));
        click(flow.findViewById(R.id.tv_flow_continue));
        click(flow.findViewById(R.id.tv_save));
        waitUntil(flow::isFinishing);
        assertEquals("要四驱", StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6004")
                .getAsJsonArray("clueIntentDTOList").get(0).getAsJsonObject().get("remark").getAsString());
    }
}
