/*
 * Shows a ListView driven by a ParentAdapter. The adapter is built over a new empty list, so the
 * screen starts with no rows.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.widget.ListView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.listviewtolistview.ParentAdapter;
import com.galnovex.dms.cyx.ss.listviewtolistview.PurOrderBean;

import java.util.ArrayList;

public class DemoListViewActivity extends BaseActivity {

    private ListView listView;
    private ParentAdapter parentAdapter;

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initToolbar() {
        // All setup runs here; initEventAndData is left empty.
        listView = findViewById(R.id.qiantao_lv);

        ArrayList<PurOrderBean> list = new ArrayList<>();
        parentAdapter = new ParentAdapter(list, this);
        listView.setAdapter(parentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_list_view;
    }
}
