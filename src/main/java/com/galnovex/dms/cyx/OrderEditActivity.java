package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnovex.dms.cyx.ss.ui.order.EditSaleOrderActivity;

/**
 * Editing a sales order from OrderListFragment, which passes "soNoId" (and "recordVersion") as
 * text: the edit screen is EditSaleOrderActivity, which reads the order id as a number.
 */
public class OrderEditActivity extends EditSaleOrderActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String soNoId = getIntent().getStringExtra("soNoId");
        if (!TextUtils.isEmpty(soNoId)) {
            getIntent().putExtra("soNoId", Integer.parseInt(soNoId));
        }
        super.onCreate(savedInstanceState);
    }
}
