/*
 * Shows a sale-order screen. getLayoutId names the sale_order_activity layout, initToolbar calls
 * StatusBarUtil.darkMode with true, and initEventAndData puts a new SaleOrderFragment into the
 * fragment_content container.
 */
package com.galnovex.dms.cyx.ss.wsl.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.fragment.SaleOrderFragment;

public class SaleOrderActivity extends BaseActivity {

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
    }



    @Override
    protected void initEventAndData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fg = fm.beginTransaction();
        // replace removes any fragment already in fragment_content, so a repeated call leaves one
        // SaleOrderFragment instead of stacking them. Nothing goes on the back stack, and commit
        // only schedules the change to run later on the main thread.
        fg.replace(R.id.fragment_content, SaleOrderFragment.newInstance());
        fg.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sale_order_activity;
    }
}
