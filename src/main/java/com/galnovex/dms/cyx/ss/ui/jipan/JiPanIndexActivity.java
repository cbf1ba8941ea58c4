/*
 * Shows one customer's detail screen for a follow-up task and routes the salesperson to the next
 * step. The intent extras (actionId, actionType, customerBusinessId, potentialCustomersId,
 * isVisible) and the stored role set which bottom actions are visible, then one network load fills
 * the header, contacts, vehicles and plan date through upDateUI. initView must have built the two
 * list adapters before that response is handled, because upDateUI refreshes them. The bottom
 * actions can delete a contact (followed by a full reload), run a duplicate-clue check before
 * archiving, or start the plan, add-contact or communication flows. Any child screen that returns
 * RESULT_OK closes this screen with RESULT_OK as well.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaojiaDetailActivity;
import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;
import com.galnovex.dms.cyx.adapters.MyCustomerRecordsAdapter;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CheckClueReceptionBean;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.widget.HeadGenderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      客户详情
 */
public class JiPanIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ji_pan_index_tv_customer_name)
    TextView jiPanIndexTvCustomerName;
    @BindView(R.id.ji_pan_index_tv_company)
    TextView jiPanIndexTvCompany;
    @BindView(R.id.ji_pan_index_tv_link_name)
    TextView jiPanIndexTvLinkName;
    @BindView(R.id.ji_pan_ll_add)
    LinearLayout jiPanLlAdd;
    @BindView(R.id.lv_linkman)
    ListViewForScrollView lvLinkman;
    @BindView(com.galnovex.dms.isuzu.R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_link_name)
    LinearLayout llLinkName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_customer_type)
    LinearLayout llCustomerType;
    @BindView(R.id.tv_more)
    LinearLayout tvMore;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.user_img)
    HeadGenderView userImg;

    /**
     * Vehicle list adapter; it shares carList by reference, so upDateUI changes carList and then
     * notifies this adapter instead of giving it a new list.
     */
    private CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carAdapter;
    /**
     * Contact list adapter bound to linkManList the same way; its delete icon calls deleteLinkMan,
     * which reloads the whole screen.
     */
    private CommonAdapter<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean> linkManAdapter;
    private List<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean> linkManList = new ArrayList<>();
    /**
     * Also sent whole to ClueFlowNewActivity as a Serializable extra, so it holds exactly what the
     * vehicle list shows.
     */
    private List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carList = new ArrayList<>();
    /**
     * Created in initToolbar before the first request, because every network method here shows it
     * first and closes it in both onNext and onError.
     */
    private DialogCenterLoading mLoading;
    /**
     * Comes only from the intent. It is sent to the detail request, the records fragment and the
     * add-contact screen, and it is not replaced by the response.
     */
    private String potentialCustomersId;
    /**
     * customerBusinessId starts from the intent but upDateUI overwrites it with the server value;
     * mobilePhone is chosen by customer type in upDateUI and is used for calls, SMS, the IM state
     * lookup and the duplicate check.
     */
    private String customerBusinessId, mobilePhone, beginTime, basalOrderId;

    private MyCustomerRecordsAdapter adapter;
    /**
     * A single fragment instance is kept for the screen's lifetime; initFragment gives it new
     * arguments after each load, and the second radio button puts it into the container.
     */
    private ContanctRecordsFragment contanctRecordsFragment = new ContanctRecordsFragment();
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Reused argument bundle; each load overwrites its keys before handing it to the fragment.
     */
    private Bundle bundleRecords = new Bundle();
    /**
     * Filled only by doGetImState when the popup opens; it stays null until then, and the IM item
     * checks it before opening a conversation.
     */
    private IMStateBean.DataBean imStateBean;
    private String openId;
    private String imChannel;
    private String customerName;
    private String customerType;
    /**
     * Task fields taken from the response in upDateUI and forwarded unchanged as extras when the
     * plan button opens the next screen; actionType and isVisible come only from the intent.
     */
    private String actionId, actionType, isVisible, level, remark,planActionDate,actionedScene;

    private TextView tvIm, tv_hide;

    private PopupWindow mPopupWindow;
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans = new ArrayList<>();
    private List<SalesOrderHistoryBean.DataBean> orderHistorys = new ArrayList<>();
    private List<VisitHistoryBean.DataBean> visitHistorys = new ArrayList<>();
    private List<ClueChangeListBean.DataBean> clueChangeListBeans = new ArrayList<>();

    /**
     * Backing list for the records RecyclerView adapter; the click handlers index into it by
     * adapter position.
     */
    private List<RecordsNewBean> list = new ArrayList<>();

    private LinearLayoutManager manager;
    @BindView(R.id.clue_img_customer_sex)
    ImageView clueImgCustomerSex;
    @BindView(R.id.ji_pan_index_client_sex)
    TextView jiPanIndexClientSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.ji_pan_index_tv_client_sex)
    TextView jiPanIndexTvClientSex;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.tv_client_ct_code)
    TextView tvClientCtCode;
    @BindView(R.id.tv_client_certificateNo)
    TextView tvClientCertificateNo;
    @BindView(R.id.tv_client_purchased)
    TextView tvClientPurchased;
    @BindView(R.id.tv_client_renewal)
    TextView tvClientRenewal;
    @BindView(R.id.tv_client_level)
    TextView tvClientLevel;
    @BindView(R.id.tv_client_introduction)
    TextView tvClientIntroduction;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_order_no)
    TextView tvClientOrderNo;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone_key)
    TextView tvClientPhoneKey;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.ll_client_index)
    LinearLayout llClientIndex;

    /**
     * Customer profile values are copied from the response so that jumpTo can prefill the archive
     * screen after the duplicate-check request returns.
     */
    private String address;
    private String companyName;
    private String customerNames;
    private String gender;
    private String ctCode;
    private String ctCodeNumber;
    private String dateOfBirth;
    private String familyInCome;
    private String familyNum;
    private String favoriteDrinks;
    private String maritalStatus;
    private String smokingOrNot;
    private String avocation;
    private String postName;
    /**
     * Text for the main contact, built as name, three spaces and phone; it stays null when no
     * contact is flagged as main.
     */
    private String linkMan;
    private String contactName;
    private String recordVersion;
    /**
     * Contacts converted to CustomerContactBean.DataBean so they can travel to AddArchievActivity
     * as one Serializable extra.
     */
    private List<CustomerContactBean.DataBean> customerContactInfoDTOList = new ArrayList<>();
    private String intentLevel;
    private String clueType;
    private String markup;
    /**
     * Set in initToolbar from the stored role string; when true the bottom bar and the plan row
     * are hidden whatever the action type.
     */
    private boolean isManager = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_pan_index;
    }

    @Override
    protected void initToolbar() {
        // The loading dialog is built here, before getJiPanIndex runs, because getJiPanIndex shows
        // it at once.
        StatusBarUtil.immersive(getWindow());
        mLoading = new DialogCenterLoading(this);
        actionId = getIntent().getStringExtra("actionId");
        actionType = getIntent().getStringExtra("actionType");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        isVisible = getIntent().getStringExtra("isVisible");
        // The role is read as one string that may hold several codes, which is why a contains test
        // is used here; with an empty default, isManager is false.
        String role = SPUtils.getDmsSP(this).getString("currentRole", "");
        String type = "wsl";
        isManager = role.contains("10061013") || role.contains("10061019");
        // type is fixed to "wsl", so the first branch sets the layout. Action types 70211014 and
        // 70211015 share one layout and 70211007 has its own.
        if ("wsl".equals(type)) {
            if ("70211014".equals(actionType) || "70211015".equals(actionType)) {
                // isVisible "0" hides the add, plan and bottom areas completely. A value other
                // than "0" or "1" leaves the layout defaults untouched.
                if ("0".equals(isVisible)) {
                    llBottomLayout.setVisibility(View.GONE);
                    jiPanLlAdd.setVisibility(View.GONE);
                    llPlan.setVisibility(View.GONE);
                } else if ("1".equals(isVisible)) {
                    llBottomLayout.setVisibility(isManager ? View.GONE : View.VISIBLE);
                    jiPanLlAdd.setVisibility(View.VISIBLE);
                    llTransfer.setVisibility(View.GONE);
                    llBuy.setVisibility(View.GONE);
                    tvPlan.setText("销售回访");
                }
            } else if ("70211007".equals(actionType)) {
                if ("0".equals(isVisible)) {
                    llBottomLayout.setVisibility(View.GONE);
                    jiPanLlAdd.setVisibility(View.GONE);
                    llPlan.setVisibility(View.GONE);
                } else if ("1".equals(isVisible)) {
                    llBottomLayout.setVisibility(isManager ? View.GONE : View.VISIBLE);
                    jiPanLlAdd.setVisibility(View.VISIBLE);
                    llTransfer.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                    tvPlan.setText("跟进");
                }
            } else {
                llBottomLayout.setVisibility(View.GONE);
            }
        } else {
            if ("70211006".equals(actionType)) {
                if ("0".equals(isVisible)) {
                    llBottomLayout.setVisibility(View.GONE);
                    jiPanLlAdd.setVisibility(View.GONE);
                    llPlan.setVisibility(View.GONE);
                } else if ("1".equals(isVisible)) {
                    llBottomLayout.setVisibility(isManager ? View.GONE : View.VISIBLE);
                    jiPanLlAdd.setVisibility(View.VISIBLE);
                    llTransfer.setVisibility(View.GONE);
                    llBuy.setVisibility(View.GONE);
                    tvPlan.setText("销售回访");
                }
            } else if ("70211007".equals(actionType)) {
                if ("0".equals(isVisible)) {
                    llBottomLayout.setVisibility(View.GONE);
                    jiPanLlAdd.setVisibility(View.GONE);
                    llPlan.setVisibility(View.GONE);
                } else if ("1".equals(isVisible)) {
                    llBottomLayout.setVisibility(isManager ? View.GONE : View.VISIBLE);
                    jiPanLlAdd.setVisibility(View.VISIBLE);
                    llTransfer.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                    tvPlan.setText("跟进");
                }
            }
        }
        // The request is sent before initView; upDateUI uses the adapters that initView builds, so
        // the response has to be handled after initView has run.
        getJiPanIndex();
        initView();
    }

    @Override
    protected void initEventAndData() {
        // llBuy is registered twice below; the second call sets the same listener again. The popup
        // rows get their listeners later, in showLongClickPop.
        tvPlan.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        jiPanLlAdd.setOnClickListener(this);
        llTransfer.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        tvPhone.setOnClickListener(this);

        // This transaction is only used by hideFragment; the radio listener starts a fresh
        // transaction for each replace.
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
    }

    /**
     * 获取线索详情
     */
    private void getJiPanIndex() {
        mLoading.show();
        // Sends the three identifiers from the intent or the last response;
        // RxUtils.rxSchedulerHelper sets the threads on which the callbacks run.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getJiPanIndex(actionId, customerBusinessId, potentialCustomersId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JiPanIndexDataBean>() {
            @Override
            public void onNext(JiPanIndexDataBean bean) {
                mLoading.close();
                // A response with null data only closes the loader, so the screen keeps whatever
                // it showed before.
                if (bean.getData() != null) {
                    upDateUI(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent subscriber handles the error first; the loader is closed after that
                // so it does not stay on screen.
                super.onError(e);
                mLoading.close();
            }
        });
    }

    /**
     * 更新UI
     *
     * @param data
     */
    private void upDateUI(JiPanIndexDataBean.DataBean data) {
        // Contacts are copied into the Serializable list before anything else, so a later jumpTo
        // sends the same contacts that are displayed.
        setContactToList(data);
        actionId = data.getActionId(); //任务ID
        level = data.getLevel();
        remark = data.getTaskName();
        basalOrderId = data.getOrderId();
        planActionDate = data.getPlanActionDate();
        actionedScene = data.getActionedScene();
        gender = data.getGender();
        ctCode = data.getCtCode();
        ctCodeNumber = data.getCertificateNo();
        dateOfBirth = data.getDateOfBirth();
        familyInCome = data.getFamilyInCome();
        familyNum = data.getFamilyNum();
        favoriteDrinks = data.getFavoriteDrinks();
        maritalStatus = data.getMaritalStatus();
        smokingOrNot = data.getSmokingOrNot();
        avocation = data.getAvocation();
        postName = data.getPostName();
        contactName = data.getContactName();
        markup = data.getMarkup();
        clueType = data.getClueType();
        intentLevel = data.getIntentLevel();
        recordVersion = data.getRecordVersion();
        // The server's customerBusinessId replaces the intent value; requests and screens opened
        // from here on use the replaced value.
        customerBusinessId = data.getCustomerBusinessId();

        userImg.setGender(gender); //设置头像
        // The level code is looked up in the local code table, and the resulting name picks the
        // badge shape. Any name other than H, A, B, C or D falls back to the A shape.
        if (!TextUtils.isEmpty(data.getLevel())) { //客户级别
            llLevel.setVisibility(View.VISIBLE);
            String levelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getLevel());
            tvClientLevel.setText(levelName);
            tvLevel.setText(levelName);
            if ("H".equals(levelName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_h);
            } else if ("A".equals(levelName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_a);
            } else if ("B".equals(levelName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_b);
            } else if ("C".equals(levelName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_c);
            } else if ("D".equals(levelName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_d);
            } else {
                llLevel.setBackgroundResource(R.drawable.quality_shape_a);
            }
        } else {
            llLevel.setVisibility(View.GONE);
        }

        // Each dictionary field below is translated from its code with
        // SqlLiteUtil.getTcNameByCode; an empty code leaves the TextView unchanged.
        tvClientOrderNo.setText(data.getPotentialCustomerNo());
        if (!TextUtils.isEmpty(data.getCustomerType())) { //客户类型
            tvClientType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getCustomerType()));
        }
        if (!TextUtils.isEmpty(data.getCtCode())) { //证件类型
            tvClientCtCode.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getCtCode()));
        }
        // The ID-card branch is selected by comparing the text just placed in tvClientCtCode; both
        // branches mask the number the same way.
        if ("身份证".equals(tvClientCtCode.getText().toString())) { //证件号码
            if (!TextUtils.isEmpty(data.getCertificateNo())) {
                // Numbers longer than 14 characters have indexes 6 to 13 replaced with eight
                // asterisks, so an 18-character value ABCDEF12345678WXYZ is shown as
                // ABCDEF********WXYZ. Shorter values are shown unmasked.
                if (data.getCertificateNo().length() > 14) {
                    StringBuilder stringBuilder = new StringBuilder(data.getCertificateNo());
                    stringBuilder.replace(6, 14, "********");
                    tvClientCertificateNo.setText(stringBuilder);
                } else {
                    tvClientCertificateNo.setText(data.getCertificateNo());
                }
            }
        } else {
            if (!TextUtils.isEmpty(data.getCertificateNo())) {
                if (data.getCertificateNo().length() > 14) {
                    StringBuilder stringBuilder = new StringBuilder(data.getCertificateNo());
                    stringBuilder.replace(6, 14, "********");
                    tvClientCertificateNo.setText(stringBuilder);
                } else {
                    tvClientCertificateNo.setText(data.getCertificateNo());
                }
            }
        }

        // A count is shown with the unit 台 only when it is non-empty and not "0": "3" is shown as
        // "3台", while "0" or an empty value leaves the view's previous text.
        if (!TextUtils.isEmpty(data.getPurchased()) && !"0".equals(data.getPurchased())) { //已购车
            tvClientPurchased.setText(data.getPurchased() + "台");
        }
        if (!TextUtils.isEmpty(data.getRenewal()) && !"0".equals(data.getRenewal())) {
            tvClientRenewal.setText(data.getRenewal() + "台");
        }
        if (!TextUtils.isEmpty(data.getIntroduction()) && !"0".equals(data.getIntroduction())) { //推荐客户
            tvClientIntroduction.setText(data.getIntroduction() + "台");
        }

        // The billing address is kept so that jumpTo can pass it on as the archive address.
        address = data.getBillingAddress();
        tvClientAddress.setText(data.getBillingAddress()); //客户地址

        //联系人
        linkManList.clear();
        // The contact list is cleared and the adapter notified before the refill, so a response
        // with no contacts leaves an empty list.
        linkManAdapter.notifyDataSetChanged();
        if (!Judge.isEmpty(data.getCustomerContactinfoDTO())) {
            linkManList.addAll(data.getCustomerContactinfoDTO());
            linkManAdapter.notifyDataSetChanged();

            // Each contact whose isMain is 10041001 overwrites linkMan, so if several match the
            // last one in the list is used.
            for (int i = 0; i < data.getCustomerContactinfoDTO().size(); i++) {
                if (!TextUtils.isEmpty(data.getCustomerContactinfoDTO().get(i).getIsMain())
                        && data.getCustomerContactinfoDTO().get(i).getIsMain().equals("10041001")) {
                    linkMan = (data.getCustomerContactinfoDTO().get(i).getContactName()
                            + "   " + data.getCustomerContactinfoDTO().get(i).getContactorPhone());
                }
            }

        }

        //车
        carList.clear();
        // The vehicle list is cleared and refilled from the response; the adapter is notified only
        // when the new list has entries.
        if (data.getSalesOrderInfoVOS() != null && data.getSalesOrderInfoVOS().size() > 0) {
            carList.addAll(data.getSalesOrderInfoVOS());
            carAdapter.notifyDataSetChanged();
        }
        // An empty gender hides the row, 10021001 and 10021002 show 先生 or 女士 with the matching
        // icon, 10021003 hides the row, and any other code leaves the row as it was.
        if (TextUtils.isEmpty(data.getGender())) { //性别
            llSex.setVisibility(View.GONE);
        } else if ("10021001".equals(data.getGender())) {
            llSex.setVisibility(View.VISIBLE);
            clueImgCustomerSex.setImageResource(R.mipmap.icon_male);
            jiPanIndexClientSex.setText("先生");
        } else if ("10021002".equals(data.getGender())) {
            llSex.setVisibility(View.VISIBLE);
            clueImgCustomerSex.setImageResource(R.mipmap.icon_female);
            jiPanIndexClientSex.setText("女士");
        } else if ("10021003".equals(data.getGender())) {
            llSex.setVisibility(View.GONE);
        }

        // The birth date comes as epoch milliseconds in a string and is formatted as yyyy-MM-dd; a
        // non-numeric value makes Long.valueOf throw.
        if (!TextUtils.isEmpty(data.getDateOfBirth())) { //生日
            String dateOfBirth = DateUtil.longToDateString(Long.valueOf(data.getDateOfBirth()), "yyyy-MM-dd");
            tvDateOfBirth.setText(dateOfBirth);
        } else {
            tvDateOfBirth.setText("");
        }

        // The plan row mirrors the visibility rules in initToolbar, and it also stays hidden when
        // the task has no planned date.
        if (isManager) {
            llPlan.setVisibility(View.GONE);
        } else {
            String type = "wsl";
            if ("wsl".equals(type)) {
                if ("70211014".equals(actionType) || "70211015".equals(actionType)) {
                    if ("0".equals(isVisible)) {
                        llPlan.setVisibility(View.GONE);
                    } else if ("1".equals(isVisible)) {
                        if (!TextUtils.isEmpty(data.getPlanActionDate())) {
                            llPlan.setVisibility(View.VISIBLE);
                            // For 70211014/70211015 the next plan time includes hours and minutes,
                            // for example 2000-01-02 09:30, while the 70211007 branch formats the
                            // date only.
                            String dateString = DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd HH:mm");
                            tvPlanTime.setText("下次跟进计划 " + dateString);
                        } else {
                            llPlan.setVisibility(View.GONE);
                        }
                    }
                } else if ("70211007".equals(actionType)) {
                    if ("0".equals(isVisible)) {
                        llPlan.setVisibility(View.GONE);
                    } else if ("1".equals(isVisible)) {
                        if (!TextUtils.isEmpty(data.getPlanActionDate())) {
                            llPlan.setVisibility(View.VISIBLE);
                            String dateString = DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd");
                            tvPlanTime.setText("下次跟进计划 " + dateString);
                        } else {
                            llPlan.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if ("70211006".equals(actionType)) {
                    if ("0".equals(isVisible)) {
                        llPlan.setVisibility(View.GONE);
                    } else if ("1".equals(isVisible)) {
                        if (!TextUtils.isEmpty(data.getPlanActionDate())) {
                            llPlan.setVisibility(View.VISIBLE);
                            String dateString = DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd HH:mm");
                            tvPlanTime.setText("下次跟进计划 " + dateString);
                        } else {
                            llPlan.setVisibility(View.GONE);
                        }
                    }
                } else if ("70211007".equals(actionType)) {
                    if ("0".equals(isVisible)) {
                        llPlan.setVisibility(View.GONE);
                    } else if ("1".equals(isVisible)) {
                        if (!TextUtils.isEmpty(data.getPlanActionDate())) {
                            llPlan.setVisibility(View.VISIBLE);
                            String dateString = DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd");
                            tvPlanTime.setText("下次跟进计划 " + dateString);
                        } else {
                            llPlan.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Customer type 15231001 takes the name and mobile from customer fields and hides the
        // company and contact rows. Every other non-empty type shows the company as the client
        // name, the contact as the header name, and the phone field.
        customerType = data.getCustomerType();
        customerNames = data.getCustomerName();
        if (!TextUtils.isEmpty(customerType)) {
            if ("15231001".equals(customerType)) {
                mobilePhone = data.getMobilePhone();
                customerName = data.getCustomerName();
                llCompany.setVisibility(View.GONE);
                tvClientPhone.setText(mobilePhone);
                tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), customerType));  //客户类型
                jiPanIndexTvCustomerName.setText(customerName);
                tvClientName.setText(customerName);
                llLinkName.setVisibility(View.GONE);
                jiPanIndexTvClientSex.setText("性别");
                tvClientPhoneKey.setText("手机号码");
                llCustomerType.setVisibility(View.GONE);
            } else {
                mobilePhone = data.getPhone();
                customerName = data.getContactName();
                companyName = data.getCompanyName();
                llCompany.setVisibility(View.VISIBLE);
                jiPanIndexTvCompany.setText(companyName);
                tvClientPhone.setText(data.getPhone());
                tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), customerType));  //客户类型
                jiPanIndexTvCustomerName.setText(customerName);
                tvClientName.setText(data.getCompanyName());
                llLinkName.setVisibility(View.VISIBLE);
                jiPanIndexTvLinkName.setText(data.getContactName());
                jiPanIndexTvClientSex.setText("联系人性别");
                tvClientPhoneKey.setText("联系人手机");
                llCustomerType.setVisibility(View.VISIBLE);
            }
        } else {
            // With no customer type the type row is hidden, and mobilePhone and customerName keep
            // their earlier values, which may be null on the first load.
            llCustomerType.setVisibility(View.GONE);
        }
        // The fragment is prepared after mobilePhone has been chosen above, because the phone goes
        // into its arguments.
        initFragment(customerBusinessId, mobilePhone, potentialCustomersId);
    }

    private void initFragment(String customerBusinessId, String mobilePhone, String potentialCustomersId) {
        Log.e("=recordsList=", customerBusinessId + "=");
        Log.e("=phone=", mobilePhone + "=");
        Log.e("=userId=", potentialCustomersId + "=");
        // The fragment's argument keys: recordsList carries the customerBusinessId, userId and
        // potentialCustomersId both carry the potential customer id, and beginTime is empty.
        bundleRecords.putString("isFrom", "JiPanIndexActivity");
        bundleRecords.putString("recordsList", customerBusinessId);
        bundleRecords.putString("phone", mobilePhone);
        bundleRecords.putString("beginTime", "");
        bundleRecords.putString("userId", potentialCustomersId);
        bundleRecords.putString("potentialCustomersId", potentialCustomersId);

        contanctRecordsFragment.setArguments(bundleRecords);
        // The listener is registered again after every load; each registration replaces the
        // earlier one, so the newest identifiers are used.
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The first button shows the detail panel. The second shows the container and
                // replaces its content with the records fragment in a new committed transaction.
                if (rbtBaseOne.isChecked()) {
                    llClientIndex.setVisibility(View.VISIBLE);
                    fragmentContainer.setVisibility(View.GONE);
                } else if (rbtBaseTwo.isChecked()) {
                    llClientIndex.setVisibility(View.GONE);
                    fragmentContainer.setVisibility(View.VISIBLE);
                    hideFragment();
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, contanctRecordsFragment);
                    transaction.commit();
                }
                // Reports the selection to the Sensors Data analytics SDK after the UI has
                // changed.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });

    }

    /**
     * Marks the fragment hidden on the transaction created in initEventAndData.
     */
    private void hideFragment() {
        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    /**
     * Rebuilds the Serializable contact list field by field and skips null entries. A null or
     * empty contact list from the server leaves the previous list as it was.
     */
    private void setContactToList(JiPanIndexDataBean.DataBean data) {
        if (data.getCustomerContactinfoDTO() != null && data.getCustomerContactinfoDTO().size() > 0) {
            customerContactInfoDTOList.clear();
            for (int i = 0; i < data.getCustomerContactinfoDTO().size(); i++) {
                CustomerContactBean.DataBean customerContactInfoDTO = new CustomerContactBean.DataBean();
                if (data.getCustomerContactinfoDTO().get(i) == null) {
                    continue;
                }
                customerContactInfoDTO.setContactId(data.getCustomerContactinfoDTO().get(i).getContactId());
                customerContactInfoDTO.setPotentialCustomersId(data.getCustomerContactinfoDTO().get(i).getPotentialCustomersId());
                customerContactInfoDTO.setContactName(data.getCustomerContactinfoDTO().get(i).getContactName());
                customerContactInfoDTO.setGender(data.getCustomerContactinfoDTO().get(i).getGender());
                customerContactInfoDTO.setContactType(data.getCustomerContactinfoDTO().get(i).getContactType());
                customerContactInfoDTO.setContactorPhone(data.getCustomerContactinfoDTO().get(i).getContactorPhone());
                customerContactInfoDTO.setContactorMobile(data.getCustomerContactinfoDTO().get(i).getContactorMobile());
                customerContactInfoDTO.setContactMethod(data.getCustomerContactinfoDTO().get(i).getContactMethod());
                customerContactInfoDTO.setContactTime(data.getCustomerContactinfoDTO().get(i).getContactTime());
                customerContactInfoDTO.setContactRelation(data.getCustomerContactinfoDTO().get(i).getContactRelation());
                customerContactInfoDTO.setContactRemark(data.getCustomerContactinfoDTO().get(i).getContactRemark());
                customerContactInfoDTO.setIsMain(data.getCustomerContactinfoDTO().get(i).getIsMain());
                customerContactInfoDTO.setDeleted(data.getCustomerContactinfoDTO().get(i).isDeleted());
                customerContactInfoDTOList.add(customerContactInfoDTO);
            }
        }
    }

    private void initView() {
        //界面初始化
        mPopupWindow = new PopupWindow(this);
        //联系人列表
        linkManAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean>(ContextHelper.getContext(), linkManList, R.layout.ji_pan_item_link_man) {
            @Override
            public void convert(ViewHolder holder, final JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean item, int position) {
                String contactTypeName = null;
                String conntactRelationName = null;
                if (!TextUtils.isEmpty(item.getContactType())) {
                    contactTypeName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getContactType());
                }
                if (!TextUtils.isEmpty(item.getContactRelation())) {
                    conntactRelationName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getContactRelation());
                }
                holder.setText(R.id.ji_pan_item_link_man, item.getContactName() + "|" + contactTypeName + "|" + conntactRelationName + "|" + item.getContactorPhone());
                String isMain = item.getIsMain();
                // Here the role must equal one of three exact strings, unlike the contains test in
                // initToolbar. For those roles every delete icon is hidden; for other roles only
                // the main contact (10041001) hides it.
                if (SPUtils.getDmsSP(JiPanIndexActivity.this).getString("currentRole", "").equals("10061013") || SPUtils.getDmsSP(JiPanIndexActivity.this).getString("currentRole", "").equals("10061013,10061019") ||
                        SPUtils.getDmsSP(JiPanIndexActivity.this).getString("currentRole", "").equals("10061019")) {
                    holder.setVisible(R.id.ji_pan_item_img_delete, false);
                } else {
                    if ("10041001".equals(isMain)) {
                        holder.setVisible(R.id.ji_pan_item_img_delete, false);
                    } else {
                        holder.setVisible(R.id.ji_pan_item_img_delete, true);
                    }
                }

                holder.setOnClickListener(R.id.ji_pan_item_img_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Deleting sends the contact id and reloads the whole detail on success,
                        // so the list is refreshed from the server, not edited in place.
                        deleteLinkMan(item.getContactId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        };
        lvLinkman.setAdapter(linkManAdapter);
        //车列表
        carAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>(ContextHelper.getContext(), carList, R.layout.ji_pan_item_car) {
            @Override
            public void convert(ViewHolder holder, JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean item, int position) {
                // The failure row appears only when the item has a failure code, and shows its
                // dictionary name.
                if (TextUtils.isEmpty(item.getFailureCode())) {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, false);
                } else {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, true);
                    holder.setText(R.id.ji_pan_item_car_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getFailureCode()));
                }
                // Stock-out date is epoch milliseconds as a string, formatted as yyyy-MM-dd; when
                // it is empty the row's text is left unchanged.
                if (!TextUtils.isEmpty(item.getStockInOutDate())) {
                    holder.setText(R.id.ji_pan_item_out_stock_time, "出库日期：" + DateUtil.longToDateString(Long.parseLong(item.getStockInOutDate()), "yyyy-MM-dd"));//出库日期
                }
                holder.setText(R.id.ji_pan_item_car_vin, item.getSalesVin());

                holder.setText(R.id.ji_pan_item_car_name, item.getProductConfig());
            }
        };
        lvCar.setAdapter(carAdapter);

        //record list
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        adapter = new MyCustomerRecordsAdapter(list, this);
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Routing by the first four characters of actionStatus: 2026 opens test-drive details by
        // itemId, 1404 opens order details, and an empty status opens the quotation by priceId and
        // priceMode.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    if ("2026".equals(list.get(position).getActionStatus().substring(0, 4))) { //试驾
                        startActivity(new Intent(ContextHelper.getContext(), TestDriveDetailsActivity.class)
                                .putExtra("itemId", list.get(position).getItemId()));
                    } else if (list.get(position).getActionStatus().substring(0, 4).equals("1404")) { //订单
                        Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                        // soNoId must be a numeric string, because it is sent to the order screen
                        // as an int.
                        intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));//订单详情获取订单id
                        // An exact match on one of the two role strings sends isCome "2"; every
                        // other role sends "1".
                        if (SPUtils.getDmsSP(ContextHelper.getContext()).getString("currentRole", "").equals("10061013") ||
                                SPUtils.getDmsSP(ContextHelper.getContext()).getString("currentRole", "").equals("10061013,10061019")) {
                            intent.putExtra("isCome", "2");
                        } else {
                            intent.putExtra("isCome", "1");
                        }
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ContextHelper.getContext(), BaojiaDetailActivity.class);
                    intent.putExtra("priceId", list.get(position).getPriceId());
                    intent.putExtra("priceMode", list.get(position).getPriceMode());
                    startActivity(intent);
                }
            }
        });
        // This listener repeats the same routing and wraps each navigation in UIUtils.isFastClick,
        // so a rapid repeated tap does not open the screen twice.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    if (list.get(position).getActionStatus().substring(0, 4).equals("2026")) { //试驾
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), TestDriveDetailsActivity.class);
                            intent.putExtra("itemId", list.get(position).getItemId());
                            startActivity(intent);
                        }
                    } else if (list.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));//订单详情获取订单id
                            if (SPUtils.getDmsSP(ContextHelper.getContext()).getString("currentRole", "").equals("10061013") ||
                                    SPUtils.getDmsSP(ContextHelper.getContext()).getString("currentRole", "").equals("10061013,10061019")) {
                                intent.putExtra("isCome", "2");
                            } else {
                                intent.putExtra("isCome", "1");
                            }
                            startActivity(intent);
                        }
                    }
                } else {
                    if (!UIUtils.isFastClick()) {
                        Intent intent = new Intent(ContextHelper.getContext(), BaojiaDetailActivity.class);
                        intent.putExtra("priceId", list.get(position).getPriceId());
                        intent.putExtra("priceMode", list.get(position).getPriceMode());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Deletes one contact by id with the loader shown; on failure the exception message is shown
     * in a toast.
     */
    private void deleteLinkMan(String contactId) {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).deleteLinkMan(contactId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                mLoading.close();
                // The reload runs only when the response's success field is true; a false result
                // just closes the loader.
                if (jsonObject.get("success").getAsBoolean()) {
                    getJiPanIndex();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoading.close();
                ToastUtil.s(e.getMessage());
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This one handler serves the bound views and the popup rows that showLongClickPop
        // registers; each click is reported to analytics after the switch.
        switch (view.getId()) {
            case com.galnovex.dms.isuzu.R.id.tv_left:
                finish();
                break;
            case R.id.tv_phone:
                // Calls start through DuDuManager, with the signed-in user's stored mobile as
                // caller and mobilePhone as callee. The display name is customerName for type
                // 15231001 and companyName otherwise, and nothing happens when there is no phone.
                if ("15231001".equals(customerType)) {
                    if (!TextUtils.isEmpty(mobilePhone)) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(SPUtils.getDmsSP(ContextHelper.getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(mobilePhone);
                        callUserBean.setName(customerName);
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(this, callUserBean);
                    }
                } else {
                    if (!TextUtils.isEmpty(mobilePhone)) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(SPUtils.getDmsSP(ContextHelper.getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(mobilePhone);
                        callUserBean.setName(companyName);
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(this, callUserBean);
                    }
                }
                break;
            case R.id.re_im:
                // A conversation opens only when the last IM state lookup returned useful
                // 20001001, using its openId and channel; the popup is closed in every case.
                if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                    Intent intent = new Intent(this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", openId);
                    bundle.putString("imChanel", imChannel);
                    bundle.putString("headImgUrl", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
                break;
            // Opens SMS to mobilePhone with no text, or shows a toast when there is no number; the
            // popup is then closed.
            case R.id.re_msg:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            // Same call rules as tv_phone, except that a missing number shows a toast here.
            case R.id.re_call:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    if ("15231001".equals(customerType)) {
                        if (!TextUtils.isEmpty(mobilePhone)) {
                            CallUserBean callUserBean = new CallUserBean();
                            callUserBean.setCaller(SPUtils.getDmsSP(ContextHelper.getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            callUserBean.setCalled(mobilePhone);
                            callUserBean.setName(customerName);
                            callUserBean.setHeadUrl("");
                            DuDuManager.openCallPhone(this, callUserBean);
                        }
                    } else {
                        if (!TextUtils.isEmpty(mobilePhone)) {
                            CallUserBean callUserBean = new CallUserBean();
                            callUserBean.setCaller(SPUtils.getDmsSP(ContextHelper.getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            callUserBean.setCalled(mobilePhone);
                            callUserBean.setName(companyName);
                            callUserBean.setHeadUrl("");
                            DuDuManager.openCallPhone(this, callUserBean);
                        }
                    }
                } else {
                    ToastUtils.showToastShort(this, "没有有效的电话号码");
                }
                mPopupWindow.dismiss();
                break;
            // Opens the popup with IM, SMS and call choices above the bottom bar.
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_plan:
                String type = "wsl";
                if ("wsl".equals(type)) {
                    // Action type 70211007 opens the relation dialog with request code 1, passing
                    // the task fields saved in upDateUI.
                    if ("70211007".equals(actionType)) {
                        startActivityForResult(new Intent(ContextHelper.getContext(), JiPanRelationDialogActivity.class)
                                .putExtra("level", level)
                                .putExtra("remark", remark)
                                .putExtra("actionId", actionId)
                                .putExtra("customerBusinessId", customerBusinessId)
                                .putExtra("basalOrderId", basalOrderId)
                                .putExtra("planActionDate", planActionDate)
                                .putExtra("actionedScene", actionedScene)
                                .putExtra("potentialCustomersId", potentialCustomersId), 1);
                    } else if ("70211014".equals(actionType) || "70211015".equals(actionType)) {
                        // Action types 70211014 and 70211015 open the clue flow with request code
                        // 3. It receives the vehicle list and this class's simple name under
                        // fromTag, so the clue flow can tell which screen opened it.
                        Intent intent = new Intent(ContextHelper.getContext(), ClueFlowNewActivity.class);
                        intent.putExtra("planActionDate", planActionDate);
                        intent.putExtra("actionId", actionId);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("remark", remark);
                        intent.putExtra("clueType", clueType);
                        intent.putExtra("recordVersion", recordVersion);
                        intent.putExtra("intentLevel", intentLevel);
                        intent.putExtra("markup", markup);
                        intent.putExtra("carList", (Serializable) carList);
                        intent.putExtra("isArrived", "");
                        intent.putExtra(ClueFlowNewActivity.fromTag, this.getClass().getSimpleName());
                        startActivityForResult(intent, 3);
                    }
                } else {
                    if ("70211007".equals(actionType)) {
                        startActivityForResult(new Intent(ContextHelper.getContext(), JiPanRelationDialogActivity.class)
                                .putExtra("level", level)
                                .putExtra("remark", remark)
                                .putExtra("actionId", actionId)
                                .putExtra("customerBusinessId", customerBusinessId)
                                .putExtra("basalOrderId", basalOrderId)
                                .putExtra("planActionDate", planActionDate)
                                .putExtra("actionedScene", actionedScene)
                                .putExtra("potentialCustomersId", potentialCustomersId), 1);
                    } else if ("70211006".equals(actionType)) {
                        Intent intent = new Intent(ContextHelper.getContext(), ClueFlowNewActivity.class);
                        intent.putExtra("planActionDate", planActionDate);
                        intent.putExtra("actionId", actionId);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("remark", remark);
                        intent.putExtra("clueType", clueType);
                        intent.putExtra("recordVersion", recordVersion);
                        intent.putExtra("intentLevel", intentLevel);
                        intent.putExtra("markup", markup);
                        intent.putExtra("carList", (Serializable) carList);
                        intent.putExtra("isArrived", "");
                        intent.putExtra(ClueFlowNewActivity.fromTag, this.getClass().getSimpleName());
                        startActivityForResult(intent, 3);
                    }
                }
                break;
            // Opens the add-contact screen with request code 2; its RESULT_OK closes this screen
            // through onActivityResult.
            case R.id.ji_pan_ll_add:
                startActivityForResult(new Intent(ContextHelper.getContext(), JiPanAddContractActivity.class)
                        .putExtra("potentialCustomersId", potentialCustomersId)
                        .putExtra("customerBusinessId", customerBusinessId), 2);
                break;
            // The buy entry runs the duplicate-clue check first, and jumpTo decides where to go
            // from its result.
            case R.id.ll_buy:
                getClueCheckRepetition();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getClueCheckRepetition() {
        mLoading.show();
        // Checks the current phone, customer type and customer name on the server; a null data
        // field just closes the loader and does nothing.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).clueCheckRepetition(mobilePhone, customerType, customerNames).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CheckClueReceptionBean>() {
            @Override
            public void onNext(CheckClueReceptionBean checkClueReceptionBean) {
                mLoading.close();
                if (checkClueReceptionBean.getData() != null) {
                    jumpTo(checkClueReceptionBean.getData().getExist(), checkClueReceptionBean.getData().getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoading.close();
            }
        });
    }

    /**
     * The exist value picks the route: 0, 3 or 4 open the archive form prefilled from this screen,
     * 1 asks whether to edit the existing clue, 2 shows the server's errMsg, and any other value
     * does nothing.
     */
    private void jumpTo(String exist, String errMsg) {
        if ("0".equals(exist) || "3".equals(exist) || "4".equals(exist)) {
            Intent intent = new Intent(this, AddArchievActivity.class);
            intent.putExtra("isFrom", "JiPanIndexActivity");
            intent.putExtra("customerName", customerName);
            intent.putExtra("mobilePhone", mobilePhone);
            intent.putExtra("gender", gender);
            intent.putExtra("ctCode", ctCode);
            intent.putExtra("ctCodeNumber", ctCodeNumber);
            intent.putExtra("dateOfBirth", dateOfBirth);
            intent.putExtra("familyInCome", familyInCome);
            intent.putExtra("familyNum", familyNum);
            intent.putExtra("favoriteDrinks", favoriteDrinks);
            intent.putExtra("maritalStatus", maritalStatus);
            intent.putExtra("smokingOrNot", smokingOrNot);
            intent.putExtra("avocation", avocation);
            intent.putExtra("postName", postName);
            intent.putExtra("customerType", customerType);
            intent.putExtra("companyName", companyName);
            intent.putExtra("linkMan", linkMan);
            intent.putExtra("contactName", contactName);
            intent.putExtra("remark", remark);
            intent.putExtra("address", address);
            // The contacts travel as one Serializable list built by setContactToList, not as
            // separate extras.
            intent.putExtra("customerContactInfoDTOList", (Serializable) customerContactInfoDTOList);

            startActivity(intent);
        } else if ("1".equals(exist)) {
            // The dialog cannot be cancelled by tapping outside, so the user must pick 是 or 否; 否
            // has no listener and only closes it.
            new IosAlertDialog(JiPanIndexActivity.this)
                    .builder()
                    .setCancelable(false)
                    .setTitle("提示")
                    .setMsg("改号码绑定了线索，是否需要编辑？")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            Intent intent = new Intent(JiPanIndexActivity.this, EditArchievActivityTel.class);
                            intent.putExtra("clueType", clueType);
                            // The edit screen receives potentialCustomersId under the
                            // customerBusinessId key, and an isFrom value naming another activity.
                            intent.putExtra("customerBusinessId", potentialCustomersId);
                            intent.putExtra("isFrom", "CustomerInfoDetailActivity");

                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    })
                    .setNegativeButton("否", null)
                    .show();
        } else if ("2".equals(exist)) {
            // Shows the message that came with the check result as a toast.
            ToastUtil.s(errMsg);
        }
    }

    /**
     * Request codes 1, 2 and 3 are not told apart. Any RESULT_OK passes RESULT_OK back to this
     * screen's caller and closes it, while other results leave the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * show长按弹窗
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        // The content view is inflated again on every open, so tv_hide and tvIm point to the new
        // views each time.
        mPopupWindow.setContentView(LayoutInflater.from(JiPanIndexActivity.this).inflate(R.layout.long_click_pop, null));//设置contenview
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mPopupWindow.setAnimationStyle(R.style.pop_add);

        mPopupWindow.setFocusable(true);

        mPopupWindow.setTouchable(true); // 设置popupwindow可点击
        mPopupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
        // The offsets come from the content's measured size and the bottom bar's size. The
        // vertical offset is multiplied by three when the popup is shown, which places it well
        // above the bar's bottom edge.
        int xOff = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());
        int yOff = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xOff, yOff * 3);

        mPopupWindow.setTouchable(true);
        // The interceptor returns false, so touches pass on to the popup's normal handling.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout reIm = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_im);//im消息
        RelativeLayout reMsg = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_msg);//短信
        RelativeLayout reCall = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_call);//电话
        tv_hide = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_im);

        // The IM entry starts grey and disabled and is only enabled when doGetImState's response
        // arrives.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);

        // The IM lookup is started after tvIm has been bound, because its callback changes tvIm.
        doGetImState();

        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * 客户是否允许IM发送消息
     */
    private void doGetImState() {
        // Asks the server whether IM can be used for mobilePhone on the wsl channel. There is no
        // onError override here, so a failed lookup leaves the IM entry disabled.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getImState("wsl", mobilePhone).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<IMStateBean>() {
            @Override
            public void onNext(IMStateBean imStateBean) {
                // On success the state, openId and channel are stored for the re_im click. useful
                // 20001001 enables the icon, and any other value shows the grey message icon.
                if (imStateBean.isSuccess()) {
                    JiPanIndexActivity.this.imStateBean = imStateBean.getData();
                    openId = JiPanIndexActivity.this.imStateBean.getOpenId();
                    imChannel = JiPanIndexActivity.this.imStateBean.getImChannel();
                    if (JiPanIndexActivity.this.imStateBean.getUseful().equals("20001001")) {
                        tvIm.setBackgroundResource(R.mipmap.icon_im_customer);
                        tvIm.setEnabled(true);
                    } else {
                        tvIm.setBackgroundResource(R.mipmap.icon_xiaoxi_gray);
                        tvIm.setEnabled(false);
                    }
                }
            }
        });
    }

}
