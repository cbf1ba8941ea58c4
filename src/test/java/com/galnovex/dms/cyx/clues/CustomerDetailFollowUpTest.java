package com.galnovex.dms.cyx.clues;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: the customer detail with its contact-record timeline, and a follow-up recorded from it
 * ("continue") that the stand-in stores and the timeline then shows.
 */
public class CustomerDetailFollowUpTest extends ClueTestBase {

    @Test
    public void detailTimelineAndAContinuedFollowUp() throws Exception {
        CustomerInfoDetailActivity detail = detailOf("李娜");
        assertEquals("跟进中", ((TextView) detail.findViewById(R.id.tv_clue_state)).getText().toString());

        tap(detail.findViewById(R.id.rbt_base_two));
        waitUntil(() -> detail.findViewById(R.id.recycle_view) != null);
        RecyclerView timeline = detail.findViewById(R.id.recycle_view);
        waitUntil(() -> timeline.getAdapter().getItemCount() >= 1);
        int before = timeline.getAdapter().getItemCount();

        tap(detail.findViewById(R.id.tv_plan));
        Intent plan = nextStarted();
        assertEquals("6002", plan.getStringExtra("customerBusinessId"));
        assertEquals("15191002", plan.getStringExtra("intentLevel"));
        ClueFlowNewActivity flow = launch(plan);
        waitUntil(() -> ((android.widget.ListView) flow.findViewById(R.id.lv_car_select)).getAdapter() != null);
        tap(flow.findViewById(R.id.tv_tel));
        tap(flow.findViewById(R.id.tv_flow_continue));
        tap(flow.findViewById(R.id.tv_save));
        assertEquals("本次跟进记录必填", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) flow.findViewById(R.id.et_this_plan_remark)).setText("客户想周末来试驾");
        Thread.sleep(1000); // the save button takes one tap a second
        tap(flow.findViewById(R.id.tv_save));
        waitUntil(flow::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(flow).getResultCode());
        assertTrue(StubServer.startInProcess().store.find("followRecords",
                o -> "6002".equals(o.get("customerBusinessId").getAsString())
                        && "客户想周末来试驾".equals(o.get("scene").getAsString())).size() == 1);

        waitUntil(() -> timeline.getAdapter().getItemCount() == before + 1);
    }
}
