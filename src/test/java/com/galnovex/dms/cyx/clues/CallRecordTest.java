package com.galnovex.dms.cyx.clues;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnovex.dms.cyx.CallRecordActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.galnovex.dms.cyx.clues.ClueTestSupport.launch;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.screen;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.signedInAs;
import static com.galnovex.dms.cyx.clues.ClueTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the call records of a customer, opened from the detail's more-menu with the customer it
 * shows.
 */
@RunWith(AppTestRunner.class)
public class CallRecordTest {

    @Test
    public void showsTheCustomersCalls() {
        signedInAs("1001", "10061015");
        CustomerInfoDetailBean.DataBean customer = new CustomerInfoDetailBean.DataBean();
        customer.setCustomerName("张伟");
        customer.setMobilePhone("13800000001");
        customer.setGender("10021001");
        customer.setIntentLevel("15191001");
        customer.setCustomerGenre("70191002");
        customer.setCreatedAt("1796616000000");
        CallRecordActivity screen = launch(screen(CallRecordActivity.class)
                .putExtra(CallRecordActivity.customerInfo, customer));
        assertEquals("张伟", ((TextView) screen.findViewById(R.id.cra_tv_customerName)).getText().toString());
        assertEquals("试驾", ((TextView) screen.findViewById(R.id.cra_tv_customerType)).getText().toString());
        RecyclerView calls = screen.findViewById(R.id.mRecyclerView);
        waitUntil(() -> calls.getChildCount() == 2);
        String number = ((TextView) calls.getChildAt(0).findViewById(R.id.icr_tv_number)).getText().toString();
        assertTrue(number, number.endsWith("13800000001"));
        assertEquals("通话时长 2分5秒", ((TextView) calls.getChildAt(0).findViewById(R.id.icr_tv_duration)).getText().toString());
    }
}
