/*
 * Shows the activity_hide_customer_add layout and nothing else; it reads no extras and sets no
 * listeners.
 */
package com.galnovex.dms.cyx.ss.ui.hideCustomer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnovex.dms.cyx.R;

public class HideCustomerAddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_customer_add);
    }
}
