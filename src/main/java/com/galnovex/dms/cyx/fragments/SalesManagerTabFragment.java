/*
 * Shows a sales manager task panel of four tappable layouts and opens a different activity for
 * each. onCreateView binds the views with ButterKnife, hides the approval and stock layouts under
 * a brand test, and registers the fragment as click listener for all four. onDestroyView releases
 * the binding. Each click is reported to Sensors Data analytics after its branch runs.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.ui.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.check.ManagerCheckActivity;
import com.galnovex.dms.cyx.ss.ui.order.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.ui.query.InventoryQueryActivity;

/**
 * 销售经理的任务
 */
public class SalesManagerTabFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_layout_assign)
    LinearLayout llLayoutAssign;
    @BindView(R.id.ll_layout_approval)
    LinearLayout llLayoutApproval;
    @BindView(R.id.ll_layout_order)
    LinearLayout llLayoutOrder;
    @BindView(R.id.ll_layout_stock)
    LinearLayout llLayoutStock;
    Unbinder unbinder;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with no parent means the root gets no layout params from the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sale_manager_tab, null);
        // Binding must come before the visibility changes and initListener, which both use the
        // bound fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if ("bq".equals("wsl") || "beijing".equals("wsl")||"arcfox".equals("wsl")) {//部分品牌隐藏订单审核和库存查询
            llLayoutApproval.setVisibility(View.GONE);
            llLayoutStock.setVisibility(View.GONE);
        }
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initListener() {
        llLayoutAssign.setOnClickListener(this);
        llLayoutApproval.setOnClickListener(this);
        llLayoutOrder.setOnClickListener(this);
        llLayoutStock.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound layout fields so they do not outlive the destroyed view.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_layout_assign:
                // intent is a field shared by the assign and approval branches; this launch
                // carries the value SalesManagerTabFragment under key isFrom.
                intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
                intent.putExtra("isFrom", "SalesManagerTabFragment");
                startActivity(intent);
                break;
            /*订单审核*/
            case R.id.ll_layout_approval:
                // Repeats the negation of the brand test in onCreateView, so the approval screen
                // opens only when that layout was left visible.
                if (!"bq".equals("wsl")&&!"beijing".equals("wsl")&&!"arcfox".equals("wsl")) {
                    intent = new Intent(getContext(), ManagerOrderListActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_layout_order:
                // The stored currentRole must equal this whole string, comma included; any other
                // value, or the empty default when the key is absent, falls through. Example: a
                // stored 10061013 skips this branch and opens ManagerCheckActivity below, while
                // any other role opens nothing.
                if("10061013,10061019".equals(sp.getString("currentRole",""))){
                    if("wsl".equals("wsl")){
                        startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
                    }
                }else if("10061013".equals(sp.getString("currentRole",""))){
                    startActivity(new Intent(getActivity(), ManagerCheckActivity.class));

                }

                break;

            case R.id.ll_layout_stock:
                if (!"bq".equals("wsl")) {
                    // Applies the same brand test as onCreateView before opening the inventory
                    // query.
                    if (!"bq".equals("wsl") && !"beijing".equals("wsl")&&!"arcfox".equals("wsl")) {
                        startActivity(new Intent(getActivity(), InventoryQueryActivity.class));
                    }
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including default and branches that start nothing, so each tap
        // is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
