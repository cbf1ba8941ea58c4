/*
 * Shows a bottom-anchored, full-width sheet listing consultants fetched through
 * CustomerApi.queryConsultant and lets the user pick at most one. The "isFrom" extra read in
 * initToolbar picks the menuId and positionCode sent with the query and decides what the confirm
 * button does. For ClueAddActivity it returns the pick as a result; for JiPanCheckDetailActivity
 * it posts a reassignment through setPlateDistribution. Start-up runs initAnim, initView and
 * initData in that order, and initData calls doAction, which fetches the rows and hands them to
 * initRefresh. The selection listener built there fills userIds, userName and orgId and enables or
 * disables the confirm button.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.SelectSalesAdapter;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckBean;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSelectSalesActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recycleView;
    /**
     * Theme close-animation resource ids read in initAnim and applied in finish(); 0 when the
     * theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    /**
     * Full roster from the last fetch; name filtering builds separate lists, so this one stays
     * complete and can be restored.
     */
    private List<SelectSalesListBean> list;
    private SelectSalesAdapter mAdapter;
    private EditText etSearch;
    /**
     * Text sent to queryConsultant. Both doAction call sites run while it is empty, so the server
     * always gets the unfiltered roster and searching happens locally.
     */
    private String search = "";
    private TextView tvExamine;
    private ImageView searchImgDelete;
    /**
     * Closes the sheet without setting a result.
     */
    private ImageView imgQc;

    private DialogCenterLoading mLoading;

    /**
     * Current selection. It is written by the item listener and read by the confirm branch or
     * postDefeat; userIds is empty while nothing is selected.
     */
    private String menuId;
    private String positionCode;
    private String userName;
    private String userIds;
    private String orgId;


    // 顾问回退
    private String basalOrderId;
    /**
     * Copied from the intent extras only when the caller is JiPanCheckDetailActivity, and used
     * only to build the request in postDefeat.
     */
    private String customerBusinessId;
    private String potentialCustomerId;
    private String actionId;
    private String consultant;
    private String isFrom;



    /**
     * Used as the activity's setup hook. The extras must be read before initData because doAction
     * sends menuId and positionCode.
     */
    @Override
    protected void initToolbar() {
        mLoading = new DialogCenterLoading(SingleSelectSalesActivity.this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        isFrom = getIntent().getStringExtra("isFrom");
        if("JiPanCheckDetailActivity".equals(isFrom)){
            actionId = getIntent().getStringExtra("actionId");
            basalOrderId = getIntent().getStringExtra("basalOrderId");
            consultant = getIntent().getStringExtra("consultant");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
            potentialCustomerId = getIntent().getStringExtra("potentialCustomerId");
            // Per-caller codes passed to queryConsultant. For any other isFrom value both stay
            // null and are sent that way.
            menuId = "204010";
            positionCode = "10061015";
        }else if("ClueAddActivity".equals(isFrom)){
            menuId = "202014";
            positionCode = "10061012";
        }
        initAnim();
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        doAction();
    }

    private void doAction() {
        mLoading.show();
        // Cleared before the request so a refetch replaces rows instead of appending to them. If
        // the response has no rows, initRefresh is skipped and the adapter is not rebuilt.
        list.clear();
        RetrofitUtils.getInstance(SingleSelectSalesActivity.this).getRetrofit().create (CustomerApi.class)
                .queryConsultant (menuId,positionCode,search)
                .compose (RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<QueryConsultantBean>() {
            @Override
            public void onNext(QueryConsultantBean t) {
                // Each response row maps to one unselected bean. A blank count becomes "0", so a
                // row with no count shows 0.
                if (t != null && t.getData().size()>0){
                    for (int i=0;i<t.getData().size();i++){
                        String count = TextUtils.isEmpty(t.getData().get(i).getCount())? "0":t.getData().get(i).getCount();
                        SelectSalesListBean bean = new SelectSalesListBean();
                        bean.setUserIds(t.getData().get(i).getUserId());
                        bean.setName(t.getData().get(i).getUserName());
                        bean.setClueNum(count);
                        bean.setPhone(t.getData().get(i).getMobilePhone());
                        bean.setOrgId(t.getData().get(i).getOrgId());
                        bean.setSelect(false);
                        list.add(bean);
                    }
                    initRefresh(list);
                }
                // The loading dialog opened in doAction is closed on success here and on failure
                // in onError, so it does not stay up either way.
                mLoading.close();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoading.close();
            }
        });
    }

    /**
     * Builds a new layout manager, adapter and listener on every call. Any earlier selection state
     * is therefore dropped along with the old listener.
     */
    private void initRefresh(List<SelectSalesListBean> list) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        mAdapter=new SelectSalesAdapter(ContextHelper.getContext(),list,search);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectSalesAdapter.OnItemClickListener() {
            // Index of the selected row, or -1 when none is selected. It lives in this listener
            // instance, so each rebuild starts again from -1.
            int num = -1;
            @Override
            public void onItemClickListener(int position, List<SelectSalesListBean> mList) {
                // Every flag is cleared first, and then one of three cases applies. Example:
                // tapping row 2 with nothing selected sets num to 2. Tapping row 2 again clears it
                // back to -1. Tapping row 4 instead moves the selection to row 4.
                for (SelectSalesListBean bean : mList){
                    bean.setSelect(false);
                }
                if (num == -1){
                    mList.get(position).setSelect(true);
                    num = position;
                }else if (num == position){
                    for (SelectSalesListBean bean : mList){
                        bean.setSelect(false);
                    }
                    num = -1;
                }else if (num != position){
                    for (SelectSalesListBean bean : mList){
                        bean.setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    num = position;
                }
                // On deselect only userIds is blanked, and userName and orgId keep their old
                // values. The confirm button is disabled in that state, so those stale values are
                // not sent.
                if (num == -1){
                    userIds = "";
                }else {
                    userIds = mList.get(num).getUserIds();
                    userName = mList.get(num).getName();
                    orgId = mList.get(num).getOrgId();
                }
                // The whole list is redrawn because up to two rows change their selected flag.
                mAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(userIds)){
                    setBtnBackground(0);
                }else {
                    setBtnBackground(1);
                }
            }
        });
    }


    private void initView() {
        recycleView = (RecyclerView)findViewById (R.id.recycle_view);
        tvExamine = (TextView)findViewById (R.id.tv_examine);
        tvExamine.setOnClickListener (this);
        searchImgDelete = (ImageView)findViewById (R.id.search_img_delete);
        searchImgDelete.setOnClickListener (this);
        etSearch = (EditText)findViewById (R.id.et_search);
        etSearch.addTextChangedListener (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length() == 0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText ().toString ().trim ();
                    // The adapter is about to be rebuilt with a fresh listener, so the selection
                    // and the enabled button are reset to match.
                    setBtnBackground(0);
                    userIds = "";
                    //搜索事件
                    if (list != null && list.size() > 0){
                        if (!TextUtils.isEmpty(search)){
                            List<SelectSalesListBean> filterData = new ArrayList<>();
                            for (SelectSalesListBean  bean : list){
                                // Matching is a case-sensitive substring test on the display name.
                                // A trimmed query of only spaces falls through to showing the full
                                // roster.
                                if (bean.getName().contains(search)){
                                    filterData.add(bean);
                                }
                            }
                            // 重新加载数据
                            initRefresh(filterData);
                        }else {
                            initRefresh(list);
                        }
                    }

                    // Returning true consumes the search action. Other IME actions return false so
                    // default handling still runs.
                    return true;
                }
                return false;
            }
        });
        imgQc = (ImageView)findViewById (R.id.img_qc);
        imgQc.setOnClickListener (this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sales_single;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * Looks up the theme's windowAnimationStyle resource first, and then reads the close enter and
     * exit animations from that style. Each TypedArray is recycled before the variable is reused.
     */
    private void initAnim() {
        // find the resource id for the windowAnimationStyle of this activity
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowAnimationStyle });
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        // now that we know the resource id, obtain the style itself
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] { android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation });

        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);

        activityStyle.recycle();

        // Re-applies bottom gravity and full width, which initToolbar also set before calling this
        // method.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the theme's close animations stored in initAnim are used;
        // an id of 0 means no animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_qc:
                finish();
                break;
            case R.id.search_img_delete:
                // Clearing the search resets the selection and refetches from the server instead
                // of restoring the local list.
                search = "";
                etSearch.setText ("");
                setBtnBackground(0);
                userIds = "";
                doAction();
                break;
            case R.id.tv_examine:
                // Any other isFrom value makes this button do nothing.
                if("JiPanCheckDetailActivity".equals(isFrom)){
                    postDefeat();
                }else if("ClueAddActivity".equals(isFrom)){
                    Intent intent = new Intent();
                    intent.putExtra("userName",userName);
                    intent.putExtra("userIds",userIds);
                    intent.putExtra("orgId",orgId);
                    // The caller receives the consultant's userName, userIds and orgId under those
                    // extra keys.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
        // Runs for every click after the switch, including the cases that call finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 顾问回退
    private void postDefeat() {
        // 1.准备数据

        List<JiPanCheckBean> plateDistrDTOS =new ArrayList<>();
        // This loop runs exactly once (i = 0), so the payload always holds a single entry. That
        // entry pairs the record ids from the extras with the chosen userIds as the new
        // consultant, and its last field is empty.
        for (int i = 0; i < 1; i++) {
            plateDistrDTOS.add(new JiPanCheckBean(actionId, basalOrderId, consultant, customerBusinessId, userIds, potentialCustomerId, ""));
        }
        // The list is sent as a JSON body under the key "plateDistrDTOS".
        Map<String, Object> maps = new HashMap<>();
        maps.put("plateDistrDTOS", plateDistrDTOS);
        Log.e("==maps", maps.toString());
        // 2.发起请求
        RetrofitUtils.getInstance(SingleSelectSalesActivity.this).getRetrofit().create(CustomerApi.class)
                .setPlateDistribution(NetUtil.mapToJsonBody(maps))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject t) {
                // postDefeat is only reached from the JiPanCheckDetailActivity branch, so this
                // check always passes. On success the caller gets RESULT_OK with no extras.
                if("JiPanCheckDetailActivity".equals(isFrom)){
					setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * A value of 0 disables and deselects the button and uses the dark text colour. Any other
     * value enables and selects it with white text; callers pass only 0 or 1.
     */
    private void setBtnBackground(int isGray) {
        switch (isGray){
            case 0:
                tvExamine.setEnabled(false);
                tvExamine.setSelected(false);
                tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
                break;
            default:
                tvExamine.setEnabled(true);
                tvExamine.setSelected(true);
                tvExamine.setTextColor(Color.WHITE);
                break;
        }
    }
}
