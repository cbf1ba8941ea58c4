/*
 * Shows a customer's contact history as one merged list in a RecyclerView and opens a matching
 * detail screen when a row is tapped. When the view is created, it reads ids from the fragment
 * arguments and starts a chain of four network requests: the contact record bundle with six
 * sublists, clue-pool change records, sales order history and follow-up visit history. Each
 * request is started from the previous one's onNext. Every response is copied field by field into
 * RecordsNewBean rows, which are appended to the single list that backs the adapter. The last step
 * notifies the adapter and sorts that list. The isFrom argument picks between two sets of
 * endpoints, and onActivityResult reruns the whole chain through refreshData when a detail screen
 * started from a row returns.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaojiaDetailActivity;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;
import com.galnovex.dms.cyx.adapters.MyCustomerRecordsAdapter;
import com.galnovex.dms.cyx.bean.CallRecordBean;
import com.galnovex.dms.cyx.bean.CallRecordPagingData;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.followup.model.CallRecordModel;
import com.galnovex.dms.cyx.ss.ui.order.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TimeComparatorCustomer;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:接触记录
 */
public class ContanctRecordsFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView. The binding must exist before
     * initAdapterAndAdapterClick runs, because that method sets this view's layout manager and
     * adapter straight away.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Phone number read from the "phone" argument. In this class it is only passed as the
     * called-number parameter of the call record query.
     */
    private String called;
    /**
     * Vertical, non-reversed manager created once per view, so rows are laid out top to bottom in
     * list order.
     */
    private LinearLayoutManager manager;
    /**
     * Static, so one reference is shared by every instance of this fragment. Each onCreateView
     * replaces it with a new adapter over that instance's list. onFragmentVisibleChange and the
     * request callbacks all call notifyDataSetChanged on whichever adapter was stored last.
     */
    private static MyCustomerRecordsAdapter adapter;
    private String userId;
    /**
     * Reused by the test-drive and quotation click branches. The order branch declares its own
     * local Intent with the same name instead.
     */
    private Intent intent;
    /**
     * Request code given to every detail screen started from a row tap. onActivityResult matches
     * on this value alone to decide whether to reload.
     */
    private static final int REFRESH_DATA_RECORDS_INFO = 2;
    /**
     * Source tag from the "isFrom" argument. Only the exact string "JiPanIndexActivity" selects
     * the newer endpoints, keyed partly by potentialCustomersId. Any other value, including null,
     * selects the older endpoints keyed by the business id alone.
     */
    private String isFrom;
    /**
     * Staging copy of the actioned sublist of the contact record response. Each loader clears all
     * six staging lists before its request, fills them in onNext and then copies every item into
     * list as a RecordsNewBean. Because of that copy, the adapter and click listener only ever see
     * list, never these lists.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans = new ArrayList<>();
    /**
     * Second actioned sublist, read from getActionedPlateList. Its items are copied with exactly
     * the same setters as actionedDTOListBeans, so the two kinds of row carry the same fields.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedPlateListBeans = new ArrayList<>();
    /**
     * Passenger flow sublist. Its rows take passengerFlowType as actionStatus and arriveDate as
     * createdAt.
     */
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans = new ArrayList<>();
    /**
     * Test drive sublist. Its rows take driveType as actionStatus and keep itemId, which the
     * test-drive click branch forwards.
     */
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    /**
     * Quotation sublist. Its rows take priceMode as actionStatus and keep priceId and priceMode,
     * which the quotation click branch forwards.
     */
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans = new ArrayList<>();
    /**
     * Audit sublist. Which items become rows, and which date becomes createdAt, differs between
     * doGetRecordsListNew and doGetRecordsList.
     */
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans = new ArrayList<>();
    /**
     * Sales order history from the third request. Only doGetSalesOrderHistory clears it; the
     * first-step loaders do not.
     */
    private List<SalesOrderHistoryBean.DataBean> orderHistorys= new ArrayList<>();
    /**
     * Visit history from the fourth and last request. doGetQueryVisitHsitory clears it before each
     * query.
     */
    private List<VisitHistoryBean.DataBean> visitHistorys= new ArrayList<>();
    /**
     * Clue-pool change records from the second request. It is shared by the old and new
     * clue-change loaders, and each one clears it before querying.
     */
    private List<ClueChangeListBean.DataBean> clueChangeListBeans= new ArrayList<>();
    /**
     * Read from the "potentialCustomersId" argument. It is sent only on the JiPanIndexActivity
     * path, to the new contact record endpoint and the new clue-change endpoint.
     */
    private String potentialCustomersId;
    /**
     * Business id, read from the "recordsList" argument. Both paths send it to the contact record
     * query and pass it on to the sales order and visit history steps. onActivityResult hands this
     * field to refreshData.
     */
    private String customerBusinessId;
    /**
     * The merged rows. This list is passed to the adapter's constructor and read by position in
     * the row click listener. Each load clears it first, every request step then appends its rows,
     * and the last step sorts it in place.
     */
    private List<RecordsNewBean> list = new ArrayList<>();
    /**
     * Read from the "beginTime" argument. In this class it is only a parameter of the call record
     * query.
     */
    private String beginTime;
    /**
     * Starts with no value. It is assigned only inside the call record callback.
     */
    private List<CallRecordBean> recordsPhoneList;

    /**
     * Left empty. Loading is started from onCreateView instead, through
     * initAdapterAndAdapterClick.
     */
    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Rebinds all rows from list each time visibility changes, whether the fragment is shown
        // or hidden. It relies on onCreateView having already stored an adapter in the static
        // field.
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters get no parent to
        // resolve against here. The fragment framework attaches the returned view afterwards.
        View view = inflater.inflate(R.layout.contanct_records_fragment, null);
        // Binding has to happen before the next call, because that call uses recycleView
        // immediately.
        unbinder = ButterKnife.bind(this, view);
        // Builds the list UI and also reads the arguments and starts the first request. As a
        // result, every newly created view triggers a fresh four-step network chain.
        initAdapterAndAdapterClick();
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    private void initAdapterAndAdapterClick() {
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // A new adapter over this instance's list replaces whatever the static field held before.
        adapter = new MyCustomerRecordsAdapter(list, getContext());
        recycleView.setAdapter(adapter);
        // Without arguments, no request is made and the list stays as it was, which is empty for a
        // freshly created fragment.
        Bundle bundle = getArguments();
        if(bundle != null){
            // The business id arrives under the "recordsList" key. Absent keys give null strings,
            // and those are passed on to the requests unchanged.
            customerBusinessId = bundle.getString("recordsList");
            called = bundle.getString("phone");
            beginTime = bundle.getString("beginTime");
            userId = bundle.getString("userId");
            isFrom = bundle.getString("isFrom");
            potentialCustomersId = bundle.getString("potentialCustomersId");
            // Example: with isFrom equal to "JiPanIndexActivity", doGetRecordsListNew reads both
            // ids from the fields. With any other value, or null, doGetRecordsList receives the
            // business id as its parameter. refreshData repeats this same choice.
            if("JiPanIndexActivity".equals(isFrom)){
                doGetRecordsListNew();
            }else{
                doGetRecordsList(customerBusinessId);
            }

        }
        // Both loaders clear list before subscribing, so this redraws the emptied list. The filled
        // list appears when the visit history step notifies at the end of the chain.
        adapter.notifyDataSetChanged();
        // A tap is routed by the first four characters of the tapped row's actionStatus. Each
        // loader fills actionStatus from a different source field, so the prefix effectively
        // identifies the kind of record.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // Rows with a null or empty actionStatus ignore taps. The prefix checks below take
                // substring(0, 4), so any status that reaches them must be at least four
                // characters long.
                if (!TextUtils.isEmpty(list.get(pos).getActionStatus())){
                    // A status beginning "2026" opens test-drive details. Test-drive rows copy
                    // driveType into actionStatus and also set itemId, which is the only extra
                    // this screen receives.
                    if (list.get(pos).getActionStatus().substring(0, 4).equals("2026")) {
                        //试驾详情
                        if (ViewCanClickUtils.isFastClick()) {
                            intent = new Intent(getContext(), TestDriveDetailsActivity.class);
                            intent.putExtra("itemId", list.get(pos).getItemId());
                            // Started for result with REFRESH_DATA_RECORDS_INFO, so when this
                            // screen returns, onActivityResult reloads the whole list.
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    } else if (list.get(pos).getActionStatus().substring(0, 4).equals("1404")) {
                        //订单详情
                        if (ViewCanClickUtils.isFastClick()) {
                            Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                            // soNoId is stored as a string but sent as an int extra. A null or
                            // non-numeric soNoId makes Integer.parseInt throw
                            // NumberFormatException here.
                            intent.putExtra("id", Integer.parseInt(list.get(pos).getSoNoId()));
                            intent.putExtra("isCome", "1");
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    } else {
                        // Any other non-empty status, whatever its source, opens the quotation
                        // detail screen with the row's priceId and priceMode. The quotation loops
                        // are the only places in this class that set those two fields.
                        if (ViewCanClickUtils.isFastClick()) {
                            intent = new Intent(getContext(), BaojiaDetailActivity.class);
                            intent.putExtra("priceId",list.get(pos).getPriceId());
                            intent.putExtra("priceMode",list.get(pos).getPriceMode());
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    }
                }
            }
        });
    }
    /**
     * First step of the JiPanIndexActivity chain. It takes no parameter and reads
     * customerBusinessId and potentialCustomersId from the fields, so the argument given to
     * refreshData has no effect on this path. After flattening the six sublists into list, it
     * starts the clue-change step.
     */
    private void doGetRecordsListNew() {
        // Clearing happens before the request so that a reload replaces the previous rows. Every
        // later step of the chain only appends.
        list.clear();
        actionedDTOListBeans.clear();
        actionedPlateListBeans.clear();
        passengerFlowInfoDTOListBeans.clear();
        testdrivePlanDetailDTOListBeans.clear();
        customerPriceDTOListBeans.clear();
        auditDTOListBeans.clear();
        // A CustomerApi proxy is created from the Retrofit instance returned by RetrofitUtils on
        // each call. The same pattern repeats in every step.
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        // CommonSubscriber is given the inherited loading indicator and the context. Only onNext
        // is overridden here, so every other callback behaves as CommonSubscriber defines it.
        customerApi.queryContactRecordListNew(customerBusinessId,potentialCustomersId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewRecordsBean>(loading,getContext()) {
                    @Override
                    public void onNext(NewRecordsBean model) {
                        // On a response that is not successful, or has no data, the staging lists
                        // stay empty after the clear above. The six loops then add nothing, and
                        // the chain still moves on to the clue-change step. When data is present,
                        // each sublist goes to ArrayList.addAll, which throws on null, so all six
                        // are expected to be present.
                        if (model.isSuccess() && model.getData() != null) {
                            actionedDTOListBeans.addAll(model.getData().getActionedDTOList());
                            actionedPlateListBeans.addAll(model.getData().getActionedPlateList());
                            passengerFlowInfoDTOListBeans.addAll(model.getData().getPassengerFlowInfoDTOList());
                            testdrivePlanDetailDTOListBeans.addAll(model.getData().getTestdrivePlanDetailDTOList());
                            customerPriceDTOListBeans.addAll(model.getData().getCustomerPriceDTOList());
                            auditDTOListBeans.addAll(model.getData().getAuditDTOList());
                        }
                        // Each actioned item becomes one row carrying its own actionStatus and
                        // createdAt, together with the plan, fact, booking, review and intent
                        // fields, copied as given.
                        for (int i = 0; i < actionedDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionId(actionedDTOListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedDTOListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedDTOListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedDTOListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedDTOListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedDTOListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedDTOListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedDTOListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedDTOListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedDTOListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedDTOListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedDTOListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedDTOListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedDTOListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedDTOListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedDTOListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedDTOListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedDTOListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedDTOListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedDTOListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedDTOListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedDTOListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedDTOListBeans.get(i).getTemperature());
                            recordsNewBean.setActionStatus(actionedDTOListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedDTOListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedDTOListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedDTOListBeans.get(i).getMarkup());
                            recordsNewBean.setAppointmentType(actionedDTOListBeans.get(i).getAppointmentType());
                            recordsNewBean.setResuleReason(actionedDTOListBeans.get(i).getResuleReason());
                            recordsNewBean.setPurposeReturn(actionedDTOListBeans.get(i).getPurposeReturn());
                            list.add(recordsNewBean);
                        }
                        // Plate-list items go through the same setter sequence as the actioned
                        // loop above. They are appended after all actioned rows.
                        for (int i = 0; i < actionedPlateListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionId(actionedPlateListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedPlateListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedPlateListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedPlateListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedPlateListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedPlateListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedPlateListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedPlateListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedPlateListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedPlateListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedPlateListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedPlateListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedPlateListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedPlateListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedPlateListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedPlateListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedPlateListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedPlateListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedPlateListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedPlateListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedPlateListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedPlateListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedPlateListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedPlateListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedPlateListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedPlateListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedPlateListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedPlateListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedPlateListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedPlateListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedPlateListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedPlateListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedPlateListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedPlateListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedPlateListBeans.get(i).getTemperature());
                            recordsNewBean.setActionStatus(actionedPlateListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedPlateListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedPlateListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedPlateListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedPlateListBeans.get(i).getMarkup());
                            recordsNewBean.setAppointmentType(actionedPlateListBeans.get(i).getAppointmentType());
                            recordsNewBean.setResuleReason(actionedPlateListBeans.get(i).getResuleReason());
                            recordsNewBean.setPurposeReturn(actionedPlateListBeans.get(i).getPurposeReturn());
                            list.add(recordsNewBean);
                        }
                        // Passenger flow rows take passengerFlowType as actionStatus and
                        // consultantName as consultant. They keep visit fields such as arriveDate,
                        // leaveTime and arrivePeopleNum.
                        for (int i = 0; i < passengerFlowInfoDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setId(passengerFlowInfoDTOListBeans.get(i).getId());
                            recordsNewBean.setTaskId(passengerFlowInfoDTOListBeans.get(i).getTaskId());
                            recordsNewBean.setPotentialCustomerId(passengerFlowInfoDTOListBeans.get(i).getPotentialCustomerId());
                            recordsNewBean.setCommunicateId(passengerFlowInfoDTOListBeans.get(i).getCommunicateId());
                            recordsNewBean.setDealerId(passengerFlowInfoDTOListBeans.get(i).getDealerId());
                            recordsNewBean.setDealerCode(passengerFlowInfoDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setMobilePhone(passengerFlowInfoDTOListBeans.get(i).getMobilePhone());
                            recordsNewBean.setCustomerName(passengerFlowInfoDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setGender(passengerFlowInfoDTOListBeans.get(i).getGender());
                            recordsNewBean.setConsultantNo(passengerFlowInfoDTOListBeans.get(i).getConsultantNo());
                            recordsNewBean.setArrivePeopleNum(passengerFlowInfoDTOListBeans.get(i).getArrivePeopleNum());
                            recordsNewBean.setLeaveTime(passengerFlowInfoDTOListBeans.get(i).getLeaveTime());
                            recordsNewBean.setRemark(passengerFlowInfoDTOListBeans.get(i).getRemark());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setIntentBrandId(passengerFlowInfoDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(passengerFlowInfoDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(passengerFlowInfoDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setIntentPackageId(passengerFlowInfoDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(passengerFlowInfoDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setStatus(passengerFlowInfoDTOListBeans.get(i).getStatus());
                            recordsNewBean.setActionStatus(passengerFlowInfoDTOListBeans.get(i).getPassengerFlowType());
                            recordsNewBean.setHeadUrl(passengerFlowInfoDTOListBeans.get(i).getHeadUrl());
                            recordsNewBean.setPassengerLevel(passengerFlowInfoDTOListBeans.get(i).getPassengerLevel());
                            // createdAt is filled from arriveDate, the same value set into
                            // arriveDate next. This gives these rows a creation time just as the
                            // other sources have.
                            recordsNewBean.setCreatedAt(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setUpdatedAt(passengerFlowInfoDTOListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setReportDate(passengerFlowInfoDTOListBeans.get(i).getReportDate());
                            recordsNewBean.setConsultant(passengerFlowInfoDTOListBeans.get(i).getConsultantName());
                            recordsNewBean.setCusSource(passengerFlowInfoDTOListBeans.get(i).getCusSource());
                            recordsNewBean.setRecordVersion(passengerFlowInfoDTOListBeans.get(i).getRecordVersion());
                            recordsNewBean.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get(i).getBrandSeriesModelPackageColor());
                            recordsNewBean.setFlowStatus(passengerFlowInfoDTOListBeans.get(i).getFlowStatus());
                            list.add(recordsNewBean);
                        }
                        // Test drive rows take driveType as actionStatus and keep itemId, the only
                        // field the test-drive click branch reads. Mileage, document image, route
                        // and cancellation fields are copied as they arrive.
                        for (int i = 0; i < testdrivePlanDetailDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setItemId(testdrivePlanDetailDTOListBeans.get(i).getItemId());
                            recordsNewBean.setCustomerName(testdrivePlanDetailDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setMobile(testdrivePlanDetailDTOListBeans.get(i).getMobile());
                            recordsNewBean.setGender(testdrivePlanDetailDTOListBeans.get(i).getGender());
                            recordsNewBean.setIntentLevel(testdrivePlanDetailDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setConsultant(testdrivePlanDetailDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setDriveEAt(testdrivePlanDetailDTOListBeans.get(i).getDriveEAt());
                            recordsNewBean.setDriveSAt(testdrivePlanDetailDTOListBeans.get(i).getDriveSAt());
                            recordsNewBean.setDriveSKm(testdrivePlanDetailDTOListBeans.get(i).getDriveSKm());
                            recordsNewBean.setDriveEKm(testdrivePlanDetailDTOListBeans.get(i).getDriveEKm());
                            recordsNewBean.setDriveRunKm(testdrivePlanDetailDTOListBeans.get(i).getDriveRunKm());
                            recordsNewBean.setDriverCard(testdrivePlanDetailDTOListBeans.get(i).getDriverCard());
                            recordsNewBean.setActionStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveType());
                            recordsNewBean.setWayId(testdrivePlanDetailDTOListBeans.get(i).getWayId());
                            recordsNewBean.setIdentityCardFront(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardFront());
                            recordsNewBean.setIdentityCardBack(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardBack());
                            recordsNewBean.setDrivingLicenceFront(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceFront());
                            recordsNewBean.setDrivingLicenceBack(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceBack());
                            recordsNewBean.setDrivingDisclaimer(testdrivePlanDetailDTOListBeans.get(i).getDrivingDisclaimer());
                            recordsNewBean.setWayName(testdrivePlanDetailDTOListBeans.get(i).getWayName());
                            recordsNewBean.setWayPicture(testdrivePlanDetailDTOListBeans.get(i).getWayPicture());
                            recordsNewBean.setTestDriveId(testdrivePlanDetailDTOListBeans.get(i).getTestDriveId());
                            recordsNewBean.setModelId(testdrivePlanDetailDTOListBeans.get(i).getModelId());
                            recordsNewBean.setVehicleMark(testdrivePlanDetailDTOListBeans.get(i).getVehicleMark());
                            recordsNewBean.setCarInfoName(testdrivePlanDetailDTOListBeans.get(i).getCarInfoName());
                            recordsNewBean.setAllMilliage(testdrivePlanDetailDTOListBeans.get(i).getAllMilliage());
                            recordsNewBean.setMaxMileage(testdrivePlanDetailDTOListBeans.get(i).getMaxMileage());
                            recordsNewBean.setCancelCauseRemark(testdrivePlanDetailDTOListBeans.get(i).getCancelCauseRemark());
                            recordsNewBean.setCancelExplain(testdrivePlanDetailDTOListBeans.get(i).getCancelExplain());
                            recordsNewBean.setCanEditRmk(testdrivePlanDetailDTOListBeans.get(i).getCanEditRmk());
                            recordsNewBean.setCancelDate(testdrivePlanDetailDTOListBeans.get(i).getCancelDate());
                            recordsNewBean.setEmployeeName(testdrivePlanDetailDTOListBeans.get(i).getEmployeeName());
                            recordsNewBean.setPotentialCustomerName(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerName());
                            recordsNewBean.setPotentialCustomerPhone(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerPhone());
                            recordsNewBean.setCreatedAt(testdrivePlanDetailDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setSeriesName(testdrivePlanDetailDTOListBeans.get(i).getSeriesName());
                            recordsNewBean.setDriveStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveStatus());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < customerPriceDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            // potentialCustomerId and customerBusinessId, set further down, both
                            // receive the quotation item's customerBusinessId.
                            recordsNewBean.setPotentialCustomerId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setBrandId(customerPriceDTOListBeans.get(i).getBrandId());
                            recordsNewBean.setSeriesId(customerPriceDTOListBeans.get(i).getSeriesId());
                            recordsNewBean.setModelId(customerPriceDTOListBeans.get(i).getModelId());
                            recordsNewBean.setPackageId(customerPriceDTOListBeans.get(i).getPackageId());
                            recordsNewBean.setColorId(customerPriceDTOListBeans.get(i).getColorId());
                            recordsNewBean.setConsultant(customerPriceDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setSalesGuidancePrice(customerPriceDTOListBeans.get(i).getSalesGuidancePrice());
                            recordsNewBean.setNakedCarPrice(customerPriceDTOListBeans.get(i).getNakedCarPrice());
                            recordsNewBean.setPurchaseTax(customerPriceDTOListBeans.get(i).getPurchaseTax());
                            recordsNewBean.setInsurancePremiumPrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setLicensingFeePrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setFineDecorationPrice(customerPriceDTOListBeans.get(i).getFineDecorationPrice());
                            recordsNewBean.setOtherPrice(customerPriceDTOListBeans.get(i).getOtherPrice());
                            recordsNewBean.setPurchaseMode(customerPriceDTOListBeans.get(i).getPurchaseMode());
                            recordsNewBean.setPriceMode(customerPriceDTOListBeans.get(i).getPriceMode());
                            recordsNewBean.setPriceId(customerPriceDTOListBeans.get(i).getPriceId());
                            recordsNewBean.setDownPayments(customerPriceDTOListBeans.get(i).getDownPayments());
                            recordsNewBean.setMonthlySupply(customerPriceDTOListBeans.get(i).getMonthlySupply());
                            recordsNewBean.setMonthlyNumber(customerPriceDTOListBeans.get(i).getMonthlyNumber());
                            recordsNewBean.setPriceUrl1(customerPriceDTOListBeans.get(i).getPriceUrl1());
                            recordsNewBean.setPriceUrl2(customerPriceDTOListBeans.get(i).getPriceUrl2());
                            recordsNewBean.setPriceUrl3(customerPriceDTOListBeans.get(i).getPriceUrl3());
                            recordsNewBean.setRemark(customerPriceDTOListBeans.get(i).getRemark());
                            recordsNewBean.setCreatedAt(customerPriceDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setCustomerBusinessId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setIntentLevel(customerPriceDTOListBeans.get(i).getIntentLevel());
                            // priceMode fills both actionStatus and the row's priceMode. Its first
                            // four characters decide which click branch this row takes.
                            recordsNewBean.setActionStatus(customerPriceDTOListBeans.get(i).getPriceMode());
                            list.add(recordsNewBean);
                        }
                        // On this path, audit items are kept only when actionType is non-empty.
                        // actionType then becomes actionStatus and the item's own createdAt is
                        // used. Items with an empty actionType produce no row at all.
                        for (int i = 0; i < auditDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            if (!TextUtils.isEmpty(auditDTOListBeans.get(i).getActionType())) {
                                recordsNewBean.setActionStatus(auditDTOListBeans.get(i).getActionType());
                                recordsNewBean.setConsultant(auditDTOListBeans.get(i).getConsultant());
                                recordsNewBean.setCreatedAt(auditDTOListBeans.get(i).getCreatedAt());
                                recordsNewBean.setReason(auditDTOListBeans.get(i).getReason());
                                recordsNewBean.setReviewPerson(auditDTOListBeans.get(i).getReviewPerson());
                                recordsNewBean.setReviewDate(auditDTOListBeans.get(i).getReviewDate());
                                recordsNewBean.setReviewStatus(auditDTOListBeans.get(i).getReviewStatus());
                                recordsNewBean.setReviewOpinion(auditDTOListBeans.get(i).getReviewOpinion());
                                recordsNewBean.setIntentLevel(auditDTOListBeans.get(i).getIntentLevel());
                                list.add(recordsNewBean);
                            }
                        }
                        // This method is only entered when isFrom is "JiPanIndexActivity", and
                        // isFrom is assigned only from the arguments. So this check selects the
                        // new clue-change endpoint, queried by potentialCustomersId.
                        if("JiPanIndexActivity".equals(isFrom)){
                            doGetClueChangeListNew(potentialCustomersId);
                        }else{
                            doGetClueChangeList(customerBusinessId);
                        }
                    }
                });
    }
    //线索池变更记录--新接口
    private void doGetClueChangeListNew(String customerId) {
        // Second step of the JiPanIndexActivity chain. It clears only its own staging list, so its
        // rows are appended after the six groups the first step left in list.
        clueChangeListBeans.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        customerApi.queryClueChangeListNew(customerId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ClueChangeListBean>(loading, getContext()) {
            @Override
            public void onNext(ClueChangeListBean model) {
                // A failed or empty response adds no clue-change rows, but the chain still
                // continues to the next step below.
                if (model.isSuccess() && model.getData() != null) {
                    clueChangeListBeans.addAll(model.getData());

                }
                // Clue-change rows take changeMatter as actionStatus and changeDate as createdAt.
                // The new customer name is read through getCusromerName, next to the old name,
                // phone and level values.
                for (int i = 0; i < clueChangeListBeans.size(); i++) {
                    RecordsNewBean recordsNewBean = new RecordsNewBean();
                    recordsNewBean.setChangeId(clueChangeListBeans.get(i).getChangeId());
                    recordsNewBean.setAppId(clueChangeListBeans.get(i).getAppId());
                    recordsNewBean.setOrgId(clueChangeListBeans.get(i).getOrgId());
                    recordsNewBean.setCustomerBusinessId(clueChangeListBeans.get(i).getCustomerBusinessId());
                    recordsNewBean.setOwnerCode(clueChangeListBeans.get(i).getOwnerCode());
                    recordsNewBean.setActionStatus(clueChangeListBeans.get(i).getChangeMatter());
                    recordsNewBean.setPersonnel(clueChangeListBeans.get(i).getPersonnel());
                    recordsNewBean.setPersonnelName(clueChangeListBeans.get(i).getPersonnelName());
                    recordsNewBean.setCreatedAt(clueChangeListBeans.get(i).getChangeDate());
                    recordsNewBean.setCustomerNameOld(clueChangeListBeans.get(i).getCustomerNameOld());
                    recordsNewBean.setCustomerName(clueChangeListBeans.get(i).getCusromerName());
                    recordsNewBean.setPhoneOld(clueChangeListBeans.get(i).getPhoneOld());
                    recordsNewBean.setPhone(clueChangeListBeans.get(i).getPhone());
                    recordsNewBean.setLevelOld(clueChangeListBeans.get(i).getLevelOld());
                    recordsNewBean.setLevel(clueChangeListBeans.get(i).getLevel());
                    recordsNewBean.setCreatedBy(clueChangeListBeans.get(i).getCreatedBy());
                    recordsNewBean.setUpdatedBy(clueChangeListBeans.get(i).getUpdatedBy());
                    recordsNewBean.setUpdatedAt(clueChangeListBeans.get(i).getUpdatedAt());
                    recordsNewBean.setRecordVersion(clueChangeListBeans.get(i).getRecordVersion());
                    recordsNewBean.setIsDeleted(clueChangeListBeans.get(i).getIsDeleted());
                    recordsNewBean.setRemark(clueChangeListBeans.get(i).getRemark());
                    recordsNewBean.setIntentLevel(clueChangeListBeans.get(i).getIntentLevel());
                    recordsNewBean.setCombineClueListDTO(clueChangeListBeans.get(i).getCombineClueListDTO());
                    list.add(recordsNewBean);
                }
                // Every term compares two different fixed strings, so the whole test is false and
                // control always goes to the else branch, which starts the sales order step.
                if("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")){
                    adapter.notifyDataSetChanged();
                    TimeComparatorCustomer comparator = new TimeComparatorCustomer();
                    Collections.sort(list, comparator);
                }else{
                    // Passes the business id field to the sales order step, not the
                    // potential-customer id this step queried with.
                    doGetSalesOrderHistory(customerBusinessId);
                }
            }
        });
    }
    //销售订单历史
    private void doGetSalesOrderHistory(String customerBusinessId) {
        // Third step on both paths. The parameter shadows the field: the new path passes the
        // field's value, and the old path passes the id it was started with.
        orderHistorys.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        customerApi.salesOrderHistory(customerBusinessId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<SalesOrderHistoryBean>(loading,getContext()) {
            @Override
            public void onNext(SalesOrderHistoryBean model) {
                // A failed response adds no order rows, and the visit history step still runs
                // afterwards.
                if (model.isSuccess() && model.getData() != null) {
                    orderHistorys.addAll(model.getData());
                }
                // Order rows carry soStatus as actionStatus and soNoId, which the "1404" click
                // branch parses. The item's intentLevel is stored under intentLevelOrder rather
                // than intentLevel.
                for (int i=0;i<orderHistorys.size();i++){
                    RecordsNewBean recordsNewBean = new RecordsNewBean();
                    recordsNewBean.setCreatedAt(orderHistorys.get(i).getCreatedAt());
                    recordsNewBean.setActionStatus(orderHistorys.get(i).getSoStatus());
                    recordsNewBean.setSoNoId(orderHistorys.get(i).getSoNoId());
                    recordsNewBean.setIntentLevelOrder(orderHistorys.get(i).getIntentLevel());
                    recordsNewBean.setCustomerId(orderHistorys.get(i).getCustomerId());
                    recordsNewBean.setCreatedBy(orderHistorys.get(i).getCreatedBy());
                    list.add(recordsNewBean);
                }
                // Forwards the same id this step queried with, so both history requests concern
                // the same business id.
                doGetQueryVisitHsitory(customerBusinessId);
            }
        });
    }
    //销售跟进历史
    private void doGetQueryVisitHsitory(String customerId) {
        // Final step on both paths. It appends the visit rows, then notifies the adapter and sorts
        // the merged list.
        visitHistorys.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        customerApi.queryVisitHsitory(customerId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<VisitHistoryBean>(loading,getContext()) {
            @Override
            public void onNext(VisitHistoryBean model) {
                if (model.isSuccess() && model.getData() != null) {
                    visitHistorys.addAll(model.getData());
                }
                // Visit rows take careTypeCode as actionStatus, careDate as createdAt and
                // nextCareDate as planCareDate. The customer name goes through setCusromerName.
                for (int i=0;i<visitHistorys.size();i++){
                    RecordsNewBean recordsNewBean = new RecordsNewBean();
                    recordsNewBean.setPlanCareDate(visitHistorys.get(i).getNextCareDate());
                    recordsNewBean.setCreatedAt(visitHistorys.get(i).getCareDate());
                    recordsNewBean.setActionStatus(visitHistorys.get(i).getCareTypeCode());
                    recordsNewBean.setCareContent(visitHistorys.get(i).getCareContent());
                    recordsNewBean.setCareName(visitHistorys.get(i).getCareName());
                    recordsNewBean.setCareWay(visitHistorys.get(i).getCareWay());
                    recordsNewBean.setDissatisfactionreason(visitHistorys.get(i).getDissatisfactionreason());
                    recordsNewBean.setMobilePhone(visitHistorys.get(i).getMobilePhone());
                    recordsNewBean.setCareStatus(visitHistorys.get(i).getCareStatus());
                    recordsNewBean.setEmployeeName(visitHistorys.get(i).getEmployeeName());
                    recordsNewBean.setCustomerLevel(visitHistorys.get(i).getCustomerLevel());
                    recordsNewBean.setSatisfaction(visitHistorys.get(i).getSatisfaction());
                    recordsNewBean.setCareTargetId(visitHistorys.get(i).getCareTargetId());
                    recordsNewBean.setCustomerId(visitHistorys.get(i).getCustomerId());
                    recordsNewBean.setCusromerName(visitHistorys.get(i).getCustomerName());
                    list.add(recordsNewBean);
                }
                // The only notify that runs once all four responses have been appended, and it
                // comes before the sort on the next lines. Example: if the bundle yields 2
                // actioned rows and 1 test drive row, plus 1 clue change, 1 order and 3 visits,
                // list holds 8 rows in that arrival order at this point.
                adapter.notifyDataSetChanged();
                TimeComparatorCustomer comparator = new TimeComparatorCustomer();
                // Sorting list in place with TimeComparatorCustomer is the last change the chain
                // makes to it. The row click listener indexes the list in this sorted order.
                Collections.sort(list, comparator);
            }
        });
    }
    private void doGetRecordsPhoneList() {
        String mobilePhone = SPUtils.getDmsSP(getContext()).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, "");
        recordsPhoneList.clear();
        loading.show();
        new CallRecordModel().reqCallRecord(mobilePhone, called, beginTime, "", 1, 500).subscribe(new RxCallback<CallRecordPagingData>() {
            @Override
            public void onSuccess(CallRecordPagingData callRecordPagingData) {
                recordsPhoneList = callRecordPagingData.getRows();
                addFpArrayVoiceType();
            }
        });
    }
    //按时间区间匹配通话录音
    private List<RecordsNewBean> addFpArrayVoiceType() {
        String createTimeDate = "";
        int startIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            RecordsNewBean fpData = list.get(i);
            if (i > 0) {
                for (int j = 0; j < recordsPhoneList.size(); j++) {
                    CallRecordBean callRecordBean = recordsPhoneList.get(j);
                    CallRecordBean voiceUrlArray = list.get(startIndex).getVoiceUrlArray();
                    if (callRecordBean.getBeginTime() > Long.parseLong(createTimeDate) && callRecordBean.getBeginTime() < Long.parseLong(fpData.getCreatedAt()) && voiceUrlArray == null) {
                        list.get(0).getVoiceUrlArray();
                    }
                }
            } else {
                createTimeDate = fpData.getCreatedAt();
                startIndex = i;
            }
            list.add(fpData);
        }
        return list;
    }

    //线索池变更记录
    private void doGetClueChangeList(String customerId) {
        // Second step of the older chain, queried with the business id that doGetRecordsList
        // started with. It copies each change record with the same setters as
        // doGetClueChangeListNew but calls queryClueChangeList.
        clueChangeListBeans.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        customerApi.queryClueChangeList(customerId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ClueChangeListBean>(loading, getContext()) {
            @Override
            public void onNext(ClueChangeListBean model) {
                // As on the new path, a failed or empty response adds nothing and the chain still
                // continues.
                if (model.isSuccess() && model.getData() != null) {
                    clueChangeListBeans.addAll(model.getData());

                }
                for (int i = 0; i < clueChangeListBeans.size(); i++) {
                    RecordsNewBean recordsNewBean = new RecordsNewBean();
                    recordsNewBean.setChangeId(clueChangeListBeans.get(i).getChangeId());
                    recordsNewBean.setAppId(clueChangeListBeans.get(i).getAppId());
                    recordsNewBean.setOrgId(clueChangeListBeans.get(i).getOrgId());
                    recordsNewBean.setCustomerBusinessId(clueChangeListBeans.get(i).getCustomerBusinessId());
                    recordsNewBean.setOwnerCode(clueChangeListBeans.get(i).getOwnerCode());
                    recordsNewBean.setActionStatus(clueChangeListBeans.get(i).getChangeMatter());
                    recordsNewBean.setPersonnel(clueChangeListBeans.get(i).getPersonnel());
                    recordsNewBean.setPersonnelName(clueChangeListBeans.get(i).getPersonnelName());
                    recordsNewBean.setCreatedAt(clueChangeListBeans.get(i).getChangeDate());
                    recordsNewBean.setCustomerNameOld(clueChangeListBeans.get(i).getCustomerNameOld());
                    recordsNewBean.setCustomerName(clueChangeListBeans.get(i).getCusromerName());
                    recordsNewBean.setPhoneOld(clueChangeListBeans.get(i).getPhoneOld());
                    recordsNewBean.setPhone(clueChangeListBeans.get(i).getPhone());
                    recordsNewBean.setLevelOld(clueChangeListBeans.get(i).getLevelOld());
                    recordsNewBean.setLevel(clueChangeListBeans.get(i).getLevel());
                    recordsNewBean.setCreatedBy(clueChangeListBeans.get(i).getCreatedBy());
                    recordsNewBean.setUpdatedBy(clueChangeListBeans.get(i).getUpdatedBy());
                    recordsNewBean.setUpdatedAt(clueChangeListBeans.get(i).getUpdatedAt());
                    recordsNewBean.setRecordVersion(clueChangeListBeans.get(i).getRecordVersion());
                    recordsNewBean.setIsDeleted(clueChangeListBeans.get(i).getIsDeleted());
                    recordsNewBean.setRemark(clueChangeListBeans.get(i).getRemark());
                    recordsNewBean.setIntentLevel(clueChangeListBeans.get(i).getIntentLevel());
                    recordsNewBean.setCombineClueListDTO(clueChangeListBeans.get(i).getCombineClueListDTO());
                    list.add(recordsNewBean);
                }
                // The same constant comparison as in the new path: each term compares different
                // fixed strings, so this is false and the sales order step is started with this
                // step's customerId.
                if("bq".equals("wsl") || "arcfox".equals("wsl") || "beijing".equals("wsl")){
                    adapter.notifyDataSetChanged();
                    TimeComparatorCustomer comparator = new TimeComparatorCustomer();
                    Collections.sort(list, comparator);
                }else{
                    doGetSalesOrderHistory(customerId);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. After this, recycleView is no longer bound,
        // until the next onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Public reload entry, also called from onActivityResult. It repeats the isFrom choice made
     * when the view was created. The argument is used only on the older path, because
     * doGetRecordsListNew reads its ids from the fields.
     */
    public void refreshData(String customerBusinessId) {
        if("JiPanIndexActivity".equals(isFrom)){
            doGetRecordsListNew();
        }else{
            doGetRecordsList(customerBusinessId);
        }
    }

    /**
     * Loads contact records for every other entry. This starts the same four-step chain as the
     * JiPanIndexActivity path, keyed by customerBusinessId.
     */
    private void doGetRecordsList(String customerBusinessId) {
        // Resets list and the six staging lists before the request, as on the new path, so a
        // reload replaces the rows rather than extending them.
        list.clear();
        actionedDTOListBeans.clear();
        actionedPlateListBeans.clear();
        passengerFlowInfoDTOListBeans.clear();
        testdrivePlanDetailDTOListBeans.clear();
        customerPriceDTOListBeans.clear();
        auditDTOListBeans.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        // Uses the parameter, which shadows the field. The callback below captures the same
        // parameter and passes it to the clue-change step.
        customerApi.queryContactRecordList(customerBusinessId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewRecordsBean>(loading, getContext()) {
                    @Override
                    public void onNext(NewRecordsBean model) {
                        // Same handling as the new path: a failed response produces no first-step
                        // rows but the chain continues, and each sublist must be non-null for
                        // addAll.
                        if (model.isSuccess() && model.getData() != null) {
                            actionedDTOListBeans.addAll(model.getData().getActionedDTOList());
                            actionedPlateListBeans.addAll(model.getData().getActionedPlateList());
                            passengerFlowInfoDTOListBeans.addAll(model.getData().getPassengerFlowInfoDTOList());
                            testdrivePlanDetailDTOListBeans.addAll(model.getData().getTestdrivePlanDetailDTOList());
                            customerPriceDTOListBeans.addAll(model.getData().getCustomerPriceDTOList());
                            auditDTOListBeans.addAll(model.getData().getAuditDTOList());
                        }
                        // The five mapping loops from here to the quotation loop use the same
                        // setters, in the same order, as in doGetRecordsListNew. Only the audit
                        // loop below differs.
                        for (int i = 0; i < actionedDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionId(actionedDTOListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedDTOListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedDTOListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedDTOListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedDTOListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedDTOListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedDTOListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedDTOListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedDTOListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedDTOListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedDTOListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedDTOListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedDTOListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedDTOListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedDTOListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedDTOListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedDTOListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedDTOListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedDTOListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedDTOListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedDTOListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedDTOListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedDTOListBeans.get(i).getTemperature());
                            recordsNewBean.setActionStatus(actionedDTOListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedDTOListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedDTOListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedDTOListBeans.get(i).getMarkup());
                            recordsNewBean.setAppointmentType(actionedDTOListBeans.get(i).getAppointmentType());
                            recordsNewBean.setResuleReason(actionedDTOListBeans.get(i).getResuleReason());
                            recordsNewBean.setPurposeReturn(actionedDTOListBeans.get(i).getPurposeReturn());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < actionedPlateListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionId(actionedPlateListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedPlateListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedPlateListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedPlateListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedPlateListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedPlateListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedPlateListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedPlateListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedPlateListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedPlateListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedPlateListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedPlateListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedPlateListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedPlateListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedPlateListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedPlateListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedPlateListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedPlateListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedPlateListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedPlateListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedPlateListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedPlateListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedPlateListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedPlateListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedPlateListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedPlateListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedPlateListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedPlateListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedPlateListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedPlateListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedPlateListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedPlateListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedPlateListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedPlateListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedPlateListBeans.get(i).getTemperature());
                            recordsNewBean.setActionStatus(actionedPlateListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedPlateListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedPlateListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedPlateListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedPlateListBeans.get(i).getMarkup());
                            recordsNewBean.setAppointmentType(actionedPlateListBeans.get(i).getAppointmentType());
                            recordsNewBean.setResuleReason(actionedPlateListBeans.get(i).getResuleReason());
                            recordsNewBean.setPurposeReturn(actionedPlateListBeans.get(i).getPurposeReturn());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < passengerFlowInfoDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setId(passengerFlowInfoDTOListBeans.get(i).getId());
                            recordsNewBean.setTaskId(passengerFlowInfoDTOListBeans.get(i).getTaskId());
                            recordsNewBean.setPotentialCustomerId(passengerFlowInfoDTOListBeans.get(i).getPotentialCustomerId());
                            recordsNewBean.setCommunicateId(passengerFlowInfoDTOListBeans.get(i).getCommunicateId());
                            recordsNewBean.setDealerId(passengerFlowInfoDTOListBeans.get(i).getDealerId());
                            recordsNewBean.setDealerCode(passengerFlowInfoDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setMobilePhone(passengerFlowInfoDTOListBeans.get(i).getMobilePhone());
                            recordsNewBean.setCustomerName(passengerFlowInfoDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setGender(passengerFlowInfoDTOListBeans.get(i).getGender());
                            recordsNewBean.setConsultantNo(passengerFlowInfoDTOListBeans.get(i).getConsultantNo());
                            recordsNewBean.setArrivePeopleNum(passengerFlowInfoDTOListBeans.get(i).getArrivePeopleNum());
                            recordsNewBean.setLeaveTime(passengerFlowInfoDTOListBeans.get(i).getLeaveTime());
                            recordsNewBean.setRemark(passengerFlowInfoDTOListBeans.get(i).getRemark());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setIntentBrandId(passengerFlowInfoDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(passengerFlowInfoDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(passengerFlowInfoDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setIntentPackageId(passengerFlowInfoDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(passengerFlowInfoDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setStatus(passengerFlowInfoDTOListBeans.get(i).getStatus());
                            recordsNewBean.setActionStatus(passengerFlowInfoDTOListBeans.get(i).getPassengerFlowType());
                            recordsNewBean.setHeadUrl(passengerFlowInfoDTOListBeans.get(i).getHeadUrl());
                            recordsNewBean.setPassengerLevel(passengerFlowInfoDTOListBeans.get(i).getPassengerLevel());
                            // As on the new path, passenger flow rows take arriveDate as their
                            // createdAt.
                            recordsNewBean.setCreatedAt(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setUpdatedAt(passengerFlowInfoDTOListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setReportDate(passengerFlowInfoDTOListBeans.get(i).getReportDate());
                            recordsNewBean.setConsultant(passengerFlowInfoDTOListBeans.get(i).getConsultantName());
                            recordsNewBean.setCusSource(passengerFlowInfoDTOListBeans.get(i).getCusSource());
                            recordsNewBean.setRecordVersion(passengerFlowInfoDTOListBeans.get(i).getRecordVersion());
                            recordsNewBean.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get(i).getBrandSeriesModelPackageColor());
                            recordsNewBean.setFlowStatus(passengerFlowInfoDTOListBeans.get(i).getFlowStatus());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < testdrivePlanDetailDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setItemId(testdrivePlanDetailDTOListBeans.get(i).getItemId());
                            recordsNewBean.setCustomerName(testdrivePlanDetailDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setMobile(testdrivePlanDetailDTOListBeans.get(i).getMobile());
                            recordsNewBean.setGender(testdrivePlanDetailDTOListBeans.get(i).getGender());
                            recordsNewBean.setIntentLevel(testdrivePlanDetailDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setConsultant(testdrivePlanDetailDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setDriveEAt(testdrivePlanDetailDTOListBeans.get(i).getDriveEAt());
                            recordsNewBean.setDriveSAt(testdrivePlanDetailDTOListBeans.get(i).getDriveSAt());
                            recordsNewBean.setDriveSKm(testdrivePlanDetailDTOListBeans.get(i).getDriveSKm());
                            recordsNewBean.setDriveEKm(testdrivePlanDetailDTOListBeans.get(i).getDriveEKm());
                            recordsNewBean.setDriveRunKm(testdrivePlanDetailDTOListBeans.get(i).getDriveRunKm());
                            recordsNewBean.setDriverCard(testdrivePlanDetailDTOListBeans.get(i).getDriverCard());
                            // driveType becomes actionStatus, so a test drive row whose driveType
                            // begins "2026" opens test-drive details when tapped.
                            recordsNewBean.setActionStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveType());
                            recordsNewBean.setWayId(testdrivePlanDetailDTOListBeans.get(i).getWayId());
                            recordsNewBean.setIdentityCardFront(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardFront());
                            recordsNewBean.setIdentityCardBack(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardBack());
                            recordsNewBean.setDrivingLicenceFront(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceFront());
                            recordsNewBean.setDrivingLicenceBack(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceBack());
                            recordsNewBean.setDrivingDisclaimer(testdrivePlanDetailDTOListBeans.get(i).getDrivingDisclaimer());
                            recordsNewBean.setWayName(testdrivePlanDetailDTOListBeans.get(i).getWayName());
                            recordsNewBean.setWayPicture(testdrivePlanDetailDTOListBeans.get(i).getWayPicture());
                            recordsNewBean.setTestDriveId(testdrivePlanDetailDTOListBeans.get(i).getTestDriveId());
                            recordsNewBean.setModelId(testdrivePlanDetailDTOListBeans.get(i).getModelId());
                            recordsNewBean.setVehicleMark(testdrivePlanDetailDTOListBeans.get(i).getVehicleMark());
                            recordsNewBean.setCarInfoName(testdrivePlanDetailDTOListBeans.get(i).getCarInfoName());
                            recordsNewBean.setAllMilliage(testdrivePlanDetailDTOListBeans.get(i).getAllMilliage());
                            recordsNewBean.setMaxMileage(testdrivePlanDetailDTOListBeans.get(i).getMaxMileage());
                            recordsNewBean.setCancelCauseRemark(testdrivePlanDetailDTOListBeans.get(i).getCancelCauseRemark());
                            recordsNewBean.setCancelExplain(testdrivePlanDetailDTOListBeans.get(i).getCancelExplain());
                            recordsNewBean.setCanEditRmk(testdrivePlanDetailDTOListBeans.get(i).getCanEditRmk());
                            recordsNewBean.setCancelDate(testdrivePlanDetailDTOListBeans.get(i).getCancelDate());
                            recordsNewBean.setEmployeeName(testdrivePlanDetailDTOListBeans.get(i).getEmployeeName());
                            recordsNewBean.setPotentialCustomerName(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerName());
                            recordsNewBean.setPotentialCustomerPhone(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerPhone());
                            recordsNewBean.setCreatedAt(testdrivePlanDetailDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setSeriesName(testdrivePlanDetailDTOListBeans.get(i).getSeriesName());
                            recordsNewBean.setDriveStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveStatus());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < customerPriceDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setPotentialCustomerId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setBrandId(customerPriceDTOListBeans.get(i).getBrandId());
                            recordsNewBean.setSeriesId(customerPriceDTOListBeans.get(i).getSeriesId());
                            recordsNewBean.setModelId(customerPriceDTOListBeans.get(i).getModelId());
                            recordsNewBean.setPackageId(customerPriceDTOListBeans.get(i).getPackageId());
                            recordsNewBean.setColorId(customerPriceDTOListBeans.get(i).getColorId());
                            recordsNewBean.setConsultant(customerPriceDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setSalesGuidancePrice(customerPriceDTOListBeans.get(i).getSalesGuidancePrice());
                            recordsNewBean.setNakedCarPrice(customerPriceDTOListBeans.get(i).getNakedCarPrice());
                            recordsNewBean.setPurchaseTax(customerPriceDTOListBeans.get(i).getPurchaseTax());
                            recordsNewBean.setInsurancePremiumPrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setLicensingFeePrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setFineDecorationPrice(customerPriceDTOListBeans.get(i).getFineDecorationPrice());
                            recordsNewBean.setOtherPrice(customerPriceDTOListBeans.get(i).getOtherPrice());
                            recordsNewBean.setPurchaseMode(customerPriceDTOListBeans.get(i).getPurchaseMode());
                            recordsNewBean.setPriceMode(customerPriceDTOListBeans.get(i).getPriceMode());
                            recordsNewBean.setPriceId(customerPriceDTOListBeans.get(i).getPriceId());
                            recordsNewBean.setDownPayments(customerPriceDTOListBeans.get(i).getDownPayments());
                            recordsNewBean.setMonthlySupply(customerPriceDTOListBeans.get(i).getMonthlySupply());
                            recordsNewBean.setMonthlyNumber(customerPriceDTOListBeans.get(i).getMonthlyNumber());
                            recordsNewBean.setPriceUrl1(customerPriceDTOListBeans.get(i).getPriceUrl1());
                            recordsNewBean.setPriceUrl2(customerPriceDTOListBeans.get(i).getPriceUrl2());
                            recordsNewBean.setPriceUrl3(customerPriceDTOListBeans.get(i).getPriceUrl3());
                            recordsNewBean.setRemark(customerPriceDTOListBeans.get(i).getRemark());
                            recordsNewBean.setCreatedAt(customerPriceDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setCustomerBusinessId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setIntentLevel(customerPriceDTOListBeans.get(i).getIntentLevel());
                            // priceMode becomes actionStatus, so every quotation row whose
                            // priceMode does not begin "2026" or "1404" opens the quotation screen
                            // when tapped.
                            recordsNewBean.setActionStatus(customerPriceDTOListBeans.get(i).getPriceMode());
                            list.add(recordsNewBean);
                        }
                        for (int i = 0; i < auditDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            // On this path, audit items are kept when reviewStatus is non-empty,
                            // not actionType. actionStatus still comes from actionType, so a kept
                            // item with an empty actionType produces a row that ignores taps.
                            if (!TextUtils.isEmpty(auditDTOListBeans.get(i).getReviewStatus())) {
                                recordsNewBean.setActionStatus(auditDTOListBeans.get(i).getActionType());
                                recordsNewBean.setConsultant(auditDTOListBeans.get(i).getConsultant());
                                // reviewDate becomes createdAt here, so on this path an audit row
                                // is dated by its review rather than by its own creation time.
                                recordsNewBean.setCreatedAt(auditDTOListBeans.get(i).getReviewDate());
                                recordsNewBean.setReason(auditDTOListBeans.get(i).getReason());
                                recordsNewBean.setReviewPerson(auditDTOListBeans.get(i).getReviewPerson());
                                recordsNewBean.setReviewDate(auditDTOListBeans.get(i).getReviewDate());
                                recordsNewBean.setReviewStatus(auditDTOListBeans.get(i).getReviewStatus());
                                recordsNewBean.setReviewOpinion(auditDTOListBeans.get(i).getReviewOpinion());
                                recordsNewBean.setIntentLevel(auditDTOListBeans.get(i).getIntentLevel());
                                list.add(recordsNewBean);
                            }
                        }
                        // This method is only entered when isFrom is not "JiPanIndexActivity", and
                        // isFrom never changes after the arguments are read. So this calls
                        // doGetClueChangeList with the parameter id.
                        if("JiPanIndexActivity".equals(isFrom)){
                            doGetClueChangeListNew(potentialCustomersId);
                        }else{
                            doGetClueChangeList(customerBusinessId);
                        }

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so a detail screen that is cancelled or returns any
        // other result code still triggers a reload. Other request codes match no case and are
        // ignored.
        switch (requestCode) {
            case REFRESH_DATA_RECORDS_INFO:
                // Reloads with the business id field taken from the original arguments. On the
                // JiPanIndexActivity path, the potentialCustomersId field is used as well.
                refreshData(customerBusinessId);
                break;
        }
    }

}
