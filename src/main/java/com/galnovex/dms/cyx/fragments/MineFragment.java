/*
 * Shows the signed-in user's profile screen: initEventAndData reads the "userinfo"
 * SharedPreferences to decide which sections are visible for the current role, then draws the
 * header from stored values and asks the server for employee info. When that reply arrives it is
 * kept in bussinessCardEntity and initView runs again, so the header is drawn once from stored
 * values and again with server data. Clicks on the registered views open other activities. The
 * work-status label opens a bottom list filled from a local code table, and the chosen code is
 * sent to the server. sp is set only in initEventAndData, and initView and onClick read it
 * unguarded.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SettingActivity;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.bean.ReceptCountBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.ui.StatementActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.widget.BottomListDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * View fields are filled by id through MineFragment_ViewBinding. One onClick handles every view
 * registered in initListener, switching on the view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mine_circle_img)
    CircleImageView mineCircleImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.iv_collect_left)
    ImageView ivCollectLeft;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.re_collect)
    RelativeLayout reCollect;
    @BindView(R.id.iv_setting_left)
    ImageView ivSettingLeft;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.re_setting)
    RelativeLayout reSetting;
    @BindView(R.id.mine_iv_go)
    ImageView mineIvGo;
    @BindView(R.id.mine_idcard)
    ImageView mine_idcard;
    @BindView(R.id.re_my_card)
    RelativeLayout reMyCard;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_user_department)
    TextView tvUserDepartment;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_mouth_num)
    TextView tvMouthNum;
    @BindView(R.id.ll_qiantai)
    LinearLayout llQiantai;
    @BindView(R.id.tv_fenge_one)
    TextView tvFengeOne;
    @BindView(R.id.tv_excel)
    TextView tvExcel;
    @BindView(R.id.re_excel)
    RelativeLayout reExcel;
    @BindView(R.id.fenge_line)
    View fengeLine;
    @BindView(R.id.tv_fenge_two)
    TextView tvFengeTwo;
    @BindView(R.id.mf_tv_share)
    TextView mfTvShare;
    @BindView(R.id.mf_tv_browse)
    TextView mfTvBrowse;
    @BindView(R.id.mf_tv_visitor)
    TextView mfTvVisitor;
    Unbinder unbinder;
    @BindView(R.id.mine_ll_yxbb)
    LinearLayout llSpread;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.mf_tv_workStatus)
    TextView mf_tv_workStatus;// 绑定控件
    /**
     * Null until getEmpInfo's first reply, and null again if that reply carries no data. initView
     * checks it before every read.
     */
    private MyEmpInfoBean.DataBean bussinessCardEntity;
    /**
     * Assigned only in initEventAndData. initView and onClick use it without a null check, so they
     * depend on that method having run first.
     */
    protected SharedPreferences sp;
    private String appRoleName;
    /**
     * Shared by most onClick cases. The business-card and statement cases declare their own local
     * Intent instead.
     */
    private Intent intent;
    /**
     * onCreate builds the dialog against the fragment's current activity through
     * BottomListDialog's companion factory.
     */
    private Lazy<BottomListDialog> bottomListDialog = new Lazy<BottomListDialog>() {
        @Override
        protected BottomListDialog onCreate() {
            return BottomListDialog.Companion.getInstance(getActivity());
        }
    };//工作状态

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again. It reapplies the immersive status bar
        // and refetches employee info, and that fetch redraws the header when it returns.
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());// 顶部状态通知
            getEmpInfo();
        }
    }

    @Override
    protected void initEventAndData() {

        // The status bar and the top padding of ll_menu are set before anything else so the menu
        // bar sits below the immersive status bar.
        StatusBarUtil.immersive(getActivity());// 顶部状态通知
        StatusBarUtil.setPadding(getContext(), ll_menu);// 沉浸式状态栏
        sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);// 创建sp对象
        String currentRole = sp.getString("currentRole", "");// 获得当前角色

        // If "toFir" is true, the front-desk stats, statement row, collect row and second divider
        // are hidden. The role checks are then skipped, so queryFrontCount never runs.
        if (sp.getBoolean("toFir", false)) {
            llQiantai.setVisibility(View.GONE);
            reExcel.setVisibility(View.GONE);
            reCollect.setVisibility(View.GONE);
            tvFengeTwo.setVisibility(View.GONE);
        } else {
            // This is an exact match on one code. The next branch uses contains, so it matches any
            // role string with either code inside it. With the empty default, neither branch runs
            // and the layout's own visibility stays.
            if (currentRole.equals("10061011")) {// 10061011：前台接待
                queryFrontCount();// 获得前台接待接口
                llQiantai.setVisibility(View.VISIBLE);
                fengeLine.setVisibility(View.VISIBLE);
                reExcel.setVisibility(View.GONE);
            } else if (currentRole.contains("10061013") || currentRole.contains("10061019")) {
                llQiantai.setVisibility(View.GONE);
                reExcel.setVisibility(View.GONE);
            }
        }
        // On this first pass bussinessCardEntity is still null. The header therefore shows the
        // stored user name and no avatar until getEmpInfo's callback calls initView again.
        initView();// 浮屏展示
        initListener();  //条目监听
        getEmpInfo();
    }

    /**
     * 前台接待统计
     */
    private void queryFrontCount() {
        // The NetworkTransformer is built with this fragment. Only onSuccess is handled, and a
        // null bean leaves the count texts as they were.
        RetrofitUtils.getInstance(mContext).getRetrofit().create(CustomerApi.class)
                .queryFrontCount().compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<ReceptCountBean>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(@Nullable ReceptCountBean bean) {
                        if (bean != null) {
                            // Concatenating with "" turns each count into text before setText. For
                            // example, 7 today and 120 this month become "7" and "120".
                            tvDayNum.setText(bean.getReceptionToday() + "");
                            tvMouthNum.setText(bean.getReceptionMonth() + "");
                        }

                    }
                });
    }


    /**
     * 获得个人用户信息
     */
    private void getEmpInfo() {

        // The request runs on an IO thread and its result is delivered on the main thread. A
        // DialogCenterLoading is handed to CommonSubscriber, and every call builds a new one,
        // including each call from onHiddenChanged.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(Login_Api.class)

                .getEmpInfo()

                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程回调
                .subscribe(new CommonSubscriber<MyEmpInfoBean>(new DialogCenterLoading(getContext()), getContext()) {

                    @Override

                    public void onNext(MyEmpInfoBean empInfoBean) {
                        // If getData returns null, initView falls back to the same stored values
                        // as before any reply.
                        bussinessCardEntity = empInfoBean.getData();// 获得名片实体

                        initView();// 浮屏展示
                    }

                });

    }

    /**
     * 浮屏展示
     */
    private void initView() {
        // bussinessCardEntity is null until getEmpInfo succeeds; then the stored user name and
        // the company still show. Anything thrown here is dropped, so department, role and work
        // status below are still set.
        try {
            // The avatar loads only when a portrait URL is present. Otherwise the image view keeps
            // its current picture.
            if (bussinessCardEntity != null && !Judge.isEmpty(bussinessCardEntity.getHeadPortrait())) {// 头像
                ImageLoader.getInstance().loadImage(getContext(), bussinessCardEntity.getHeadPortrait(),
                        mineCircleImg);// 设置头像
            }

            // An empty server name counts as missing too. For example, entity present with
            // userName "" still shows the stored "user_name".
            if (bussinessCardEntity == null || TextUtils.isEmpty(bussinessCardEntity.getUserName())) {// 姓名
                tvUserName.setText(sp.getString("user_name", ""));// 用户名
            } else {
                tvUserName.setText(bussinessCardEntity.getUserName());// 姓名
            }

            tvUserCompany.setText(sp.getString("dealerName", ""));// 经销商名称
        } catch (Exception e) {
        }

        // Text is set only for a non-empty name, prefixed with " / " so it reads after the
        // company. With an empty name, the view keeps its earlier text.
        if (!TextUtils.isEmpty(sp.getString(Configure.ORG_NAME, ""))) {
            tvUserDepartment.setText(" / " + sp.getString(Configure.ORG_NAME, ""));
        }  // 部门

        appRoleName = sp.getString(Configure.ROLE_NAME, "");// 角色名称

        // 角色个数
        if (SqlLiteUtil.getRolesCountCurrent(getContext()) == 1) {
            tvUserRole.setCompoundDrawables(null, null, null, null);
            tvUserRole.setEnabled(false);
        }

        tvUserRole.setText(appRoleName);// 角色名称

        if(bussinessCardEntity!=null){
            // The stored work-status code is turned into its display name through the local code
            // table before it is shown.
            String status = SqlLiteUtil.getTcNameByCode(getContext(), bussinessCardEntity.getWorkStatus());
            mf_tv_workStatus.setText(status);
        }
    }

    /**
     * 条目监听
     */
    private void initListener() {
        // Only these eight views reach onClick. reMyCard and the other bound views have no
        // listener here.
        mine_idcard.setOnClickListener(this);
        tvUserRole.setOnClickListener(this);
        reSetting.setOnClickListener(this);
        reCollect.setOnClickListener(this);
        mineIvGo.setOnClickListener(this);

        reExcel.setOnClickListener(this);
        llSpread.setOnClickListener(this);
        mf_tv_workStatus.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_new;
    }

    /**
     * 条目点击事件
     */
    @SuppressLint("SetTextI18n")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each case opens its own screen. The click is reported to SensorsData after the switch
        // for every id, including default.
        switch (v.getId()) {
            case R.id.mine_idcard: {// 业务名片
                Intent intent = new Intent(getActivity(), BussinessCardActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_user_role: {// 角色选中
                intent = new Intent(getActivity(), RoleSelectionActivity.class);
                // "showBack" and "comeFrom" are extras for RoleSelectionActivity telling it that
                // it was opened from this screen.
                intent.putExtra("showBack", true);
                intent.putExtra("comeFrom", "MineFragment");
                startActivity(intent);
                break;
            }
            case R.id.re_setting: {// 设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.re_collect: {// 收藏
                intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.mine_iv_go: {// 名片右箭头
                intent = new Intent(getActivity(), BussinessSmallProgramActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.re_excel: {// 对账单
                Intent intent = new Intent(getActivity(), StatementActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.mine_ll_yxbb: {// 营销报表
                intent = new Intent(getActivity(), MarketingReportActivity.class);
                // The manager flag is true whenever the current role string contains code
                // 10061013, and false otherwise, including when no role is stored.
                if (sp.getString("currentRole", "").contains("10061013")) {
                    intent.putExtra("IS_MANAGER_SALES_NAME", true);
                } else {
                    intent.putExtra("IS_MANAGER_SALES_NAME", false);
                }
                startActivity(intent);
                break;
            }
            case R.id.mf_tv_workStatus: {// 工作状态
                // Options come from local code type "1091". If the list is empty, no dialog is
                // shown and the tap does nothing.
                List<? extends OptionEntity> workStatusList = SqlLiteUtil.getTcCodeListByType(getContext(),"1091");
                if(workStatusList.size() > 0){
                    // On selection the code is sent to the server and the label is set to the
                    // chosen name at once, without waiting for the server's answer.
                    BottomListDialog.Companion.getInstance(getActivity()).setOptionData(workStatusList).setSelectListener(entity -> {
                        updateWorkStatus(entity.getCode());
                        mf_tv_workStatus.setText(entity.getName());
                    }).show();
                }
                break;
            }

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void updateWorkStatus(String workStatus){
        // Posts the new work-status code. The reply body is not read, and onSuccess does nothing.
        RetrofitUtils.getInstance(mContext).getRetrofit().create(Login_Api.class)
                .updateWorkStatus(workStatus).compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<JsonObject>() {

                    @Override
                    public void onSuccess(@Nullable JsonObject bean) {
                    }
                });
    }
}
