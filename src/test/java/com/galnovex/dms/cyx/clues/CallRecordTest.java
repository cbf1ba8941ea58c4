/*
 * A Robolectric test that opens the call records from the more-menu popup of the online-sales
 * customer detail and checks the screen shows that customer's name and calls. It reads the first
 * call's number and duration from the row views.
 */
package com.galnovex.dms.cyx.clues;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.CallRecordActivity;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the call records of a customer, opened from the online-sales detail's more-menu with the
 * customer it shows.
 */
public class CallRecordTest extends ClueTestBase {

    @Test
    public void showsTheCustomersCalls() {
        CustomerInfoDetailActivityConsultantTel detail = telDetailOf("6001", "张伟");
        tap(detail.findViewById(R.id.ll_more_clue));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.re_call_record));
        CallRecordActivity screen = launch(nextStarted());
        assertEquals("张伟", ((TextView) screen.findViewById(R.id.cra_tv_customerName)).getText().toString());
        RecyclerView calls = screen.findViewById(R.id.mRecyclerView);
        // Waits on child views rather than adapter items, so the two calls must already be laid
        // out as rows.
        waitUntil(() -> calls.getChildCount() == 2);
        String number = ((TextView) calls.getChildAt(0).findViewById(R.id.icr_tv_number)).getText().toString();
        // The actual text is the failure message, and only the end must match, so text before the
        // number does not fail it.
        assertTrue(number, number.endsWith("13800000001"));
        assertEquals("通话时长 2分5秒", ((TextView) calls.getChildAt(0).findViewById(R.id.icr_tv_duration)).getText().toString());
    }
}
