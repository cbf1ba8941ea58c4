/*
 * Builds the order screen, a row of radio-button tabs above a ViewPager of order-list fragments,
 * where both the visible tabs and the set of pages depend on the stored currentRole value. Views
 * are bound first; then the role decides which header parts show and which fragments go into the
 * adapter, and only then are listeners attached. Checking a tab moves the pager and selecting a
 * page checks the tab, so the two handlers keep each other in step. The left text view closes the
 * hosting activity.
 */
package com.galnovex.dms.cyx.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.AuditOrderListFragment;
import com.galnovex.dms.cyx.ss.adapter.SaleOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功        能：【订单】页
 */
public class OrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Root view inflated in onCreateView; every bound field below is looked up inside it.
     */
    private View v;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView, which nulls every bound
     * view field.
     */
    Unbinder unbinder;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.tv_base_more)
    TextView tvBaseMore;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.ll_sale_manager)
    LinearLayout llSaleManager;
    /**
     * All three page fragments are created on each onCreateView, but only the ones matching the
     * role are added to fragments.
     */
    private OrderListFragment orderAuditFragment;
    private AuditOrderListFragment auditOrderListFragment;
    private SaleOrderListFragment saleOrderListFragment;
    //Fragment数据集合
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;

    /**
     * Bound through a different R class than the other views, so the click switch in onClick must
     * use that same class's tv_left id to match.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    /**
     * Argument bundles carrying fragmentType; bundleList is handed to both the sale and the audit
     * list fragments, so both receive fragmentType "1".
     */
    private Bundle bundleList;
    private Bundle bundleAudit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.order_fragment, null);
        // Binding has to come before setTitleState and initFragment, because both touch the bound
        // views, which would still be null otherwise.
        unbinder = ButterKnife.bind(this, v);
        setTitleState();
        initFragment();
        // Listeners are attached only after the adapter is set, so building the pages does not run
        // this fragment's page or check handlers.
        initListener();
        return v;
    }


    private void initListener() {
        rbBase.setOnCheckedChangeListener(this);
        vpOrder.setOnPageChangeListener(this);
        tvLeft.setOnClickListener(this);
    }

    /**
     * 根据角色设置订单的显示状态
     */
    private void setTitleState() {
        // Role 10061015 hides the whole tab header and the left text, leaving one page with no
        // visible switcher. Role 10061013 shows both tabs, with the first larger. Any other value
        // leaves the layout as inflated.
        if (sp.getString("currentRole", "").equals("10061015")) {
            llSaleManager.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        } else if (sp.getString("currentRole", "").equals("10061013")) {
            rbtBaseTwo.setVisibility(View.VISIBLE);
            btnTwo.setVisibility(View.GONE);
            btnOne.setVisibility(View.GONE);
            rbtBaseOne.setText("订单审核");
            rbtBaseOne.setTextSize(18);
            rbtBaseOne.setGravity(Gravity.CENTER);
            rbtBaseTwo.setText("销售订单");
            tvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据角色初始化Fragment
     */
    private void initFragment() {
        bundleAudit = new Bundle();
        bundleAudit.putString("fragmentType", "0");
        orderAuditFragment = new OrderListFragment();
        orderAuditFragment.setArguments(bundleAudit);

        bundleList = new Bundle();
        bundleList.putString("fragmentType", "1");
        saleOrderListFragment = new SaleOrderListFragment();
        saleOrderListFragment.setArguments(bundleList);

        auditOrderListFragment = new AuditOrderListFragment();
        auditOrderListFragment.setArguments(bundleList);

        fragments = new ArrayList<>();
        // Insertion order fixes the positions that onPageSelected and onCheckedChanged rely on:
        // for role 10061013, position 0 is the audit list and position 1 the sale list. Any other
        // role leaves the list empty, so the pager has no pages.
        if (sp.getString("currentRole", "").equals("10061015")) {
            fragments.add(orderAuditFragment);
        } else if (sp.getString("currentRole", "").equals("10061013")) {
            fragments.add(auditOrderListFragment);
            fragments.add(saleOrderListFragment);
        }
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(),fragments);
        vpOrder.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null; a second unbind throws
        // IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * 设置当前正在选择的RadioButton
     */
    @Override
    public void onPageSelected(int position) {
        // Worked case for role 10061013: swiping to position 1 checks the second button and sets
        // its text to 18 while the first drops to 15. These are the same sizes onCheckedChanged
        // applies when that button is tapped.
        if (sp.getString("currentRole", "").equals("10061015")) {
            if (position == 0) {
                rbBase.check(R.id.rbt_base_one);
                rbtBaseOne.setChecked(false);
            }
        } else if (sp.getString("currentRole", "").equals("10061013")) {
            if (position == 0) {
                rbBase.check(R.id.rbt_base_one);
                rbtBaseOne.setTextSize(18);
                rbtBaseTwo.setTextSize(15);
            } else if (position == 1) {
                rbBase.check(R.id.rbt_base_two);
                rbtBaseTwo.setTextSize(18);
                rbtBaseOne.setTextSize(15);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (sp.getString("currentRole", "").equals("10061015")) {
            if (checkedId == R.id.rbt_base_one) {
                // Moving the pager here and checking the tab in onPageSelected target the same
                // index, so both handlers end with tab and page in agreement.
                vpOrder.setCurrentItem(0);
                rbtBaseOne.setChecked(false);
            }
        } else if (sp.getString("currentRole", "").equals("10061013")) {
            if (checkedId == R.id.rbt_base_one) {
                vpOrder.setCurrentItem(0);
                rbtBaseOne.setTextSize(18);
                rbtBaseTwo.setTextSize(15);
            } else if (checkedId == R.id.rbt_base_two) {
                vpOrder.setCurrentItem(1);
                rbtBaseTwo.setTextSize(18);
                rbtBaseOne.setTextSize(15);
            }
        }
        // Tracking runs after the role branches on every change, including ids and roles that no
        // branch handles.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case com.galnovex.dms.isuzu.R.id.tv_left:
                // Finishes the whole hosting activity instead of removing only this fragment.
                getActivity().finish();
                break;
        }
        // Every click is reported to the tracking helper, not only clicks on tv_left.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
