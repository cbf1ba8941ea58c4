package com.galnovex.dms.cyx.clues;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Order entry from the detail: a customer not yet in the shop is asked about, "yes" records the
 * arrival first and then the order form opens for the customer.
 */
public class OrderEntryArrivalTest extends ClueTestBase {

    @Test
    public void arrivalIsRecordedBeforeTheOrder() throws Exception {
        CustomerInfoDetailActivity detail = detailOf("陈静");
        tap(detail.findViewById(R.id.ll_order));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("该潜客未到店，请确认是否到店？", ((TextView) ask.findViewById(R.id.iad_tv_msg)).getText().toString());
        tap(ask.findViewById(R.id.iad_btn_pos));
        Intent order = nextStarted();
        assertTrue(order.getComponent().getClassName().endsWith("SaleOrderAddActivity"));
        assertEquals("6005", order.getStringExtra("customerBusinessId"));
        assertTrue(StubServer.startInProcess().store.byField("potentialCustomers", "customerBusinessId", "6005").get("shop").getAsBoolean());
    }
}
