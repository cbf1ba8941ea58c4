/*
 * Shows the top level of a clue source list and returns the chosen source to the caller.
 * initToolbar reads the "dataType" and "isWeiDaoDian" extras, derives the businessTypeNot filter,
 * builds the adapter and then loads the root level with an empty parent id. Tapping a leaf returns
 * its id and name at once. Tapping an entry with children opens ClueResourceSecondActivity with
 * request code 50002, and when that screen answers RESULT_OK its result intent is forwarded
 * unchanged. clueSourceList is shared by the adapter, the click handler and the network callback,
 * and it is changed in place.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CluePutBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClueResourceActivity extends BaseActivity {

    /**
     * Bound through com.galnovex.dms.isuzu.R rather than the cyx R used for lv. Clicking it
     * finishes the screen without setting a result.
     */
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Backing list of commonAdapter. It is cleared and refilled, never replaced, because the
     * adapter holds this same reference.
     */
    private List<ClueSourceBean> clueSourceList = new ArrayList<>();
    private CommonAdapter<ClueSourceBean> commonAdapter;
    /**
     * Path of picks handed to the second screen. At this level it holds only the single tapped
     * entry.
     */
    private List<CluePutBean> cluePutList = new ArrayList<>();
    private String dataType;
    /**
     * Read from the intent extra of the same name, defaulting to false. It decides businessTypeNot
     * and is passed on to every nested screen.
     */
    private boolean isWeiDaoDian;
    /**
     * Third argument of queryClueSource: "70721003" when isWeiDaoDian is true, otherwise an empty
     * string.
     */
    private String businessTypeNot;

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // The extras are read before doGetThreadList runs, because the request sends dataType and
        // businessTypeNot.
        dataType = getIntent().getStringExtra("dataType");
        isWeiDaoDian = getIntent().getBooleanExtra("isWeiDaoDian", false);
        if (isWeiDaoDian) {
            businessTypeNot = "70721003";
        } else {
            businessTypeNot = "";
        }

        // The adapter must exist before the request starts, since onNext calls
        // notifyDataSetChanged on it.
        initView();
        doGetThreadList("");
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(v -> finish());
    }


    private void initView() {
        commonAdapter = new CommonAdapter<ClueSourceBean>(this, clueSourceList, R.layout.clue_source_list_item) {
            @Override
            public void convert(ViewHolder helper, ClueSourceBean item, int position) {
                helper.setText(R.id.tv_name, item.getClueName());
                // ck_compete is shown only for entries that lead to a deeper level.
                if (item.isHasNext()) {
                    helper.setVisible(R.id.ck_compete, true);
                } else {
                    helper.setVisible(R.id.ck_compete, false);
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Clearing first means a new tap after coming back from a nested screen starts a fresh
            // one-entry path.
            cluePutList.clear();
            cluePutList.add(new CluePutBean(clueSourceList.get(position).getId(), clueSourceList.get(position).getClueName()));
            if (clueSourceList.get(position).isHasNext()) {
                // The fixed "255" entry opens the next screen without the dataType extra, so that
                // screen reads dataType as null. Every other entry passes dataType along.
                if ("255".equals(clueSourceList.get(position).getId())) {
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class).putExtra("cluePutBean", (Serializable) cluePutList).putExtra("isWeiDaoDian", isWeiDaoDian), 50002);
                } else {
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class).putExtra("cluePutBean", (Serializable) cluePutList).putExtra("dataType", dataType).putExtra("isWeiDaoDian", isWeiDaoDian), 50002);
                }
            } else {
                // Leaf pick: the entry's own id goes back as "ids" and its name as "clueName",
                // with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("ids", clueSourceList.get(position).getId());
                intent.putExtra("clueName", clueSourceList.get(position).getClueName());
                setResult(RESULT_OK, intent);
                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful answer to request 50002 is forwarded. A cancelled nested screen leaves
        // this list open for another pick.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(String id) {
        // Loads the children of the given parent id. onNext acts only when the response reports
        // success and has non-null data, so a failed response leaves the current list as it is.
        RetrofitUtils.getInstance(ClueResourceActivity.this).getRetrofit().create(CustomerApi.class)
                .queryClueSource(id, dataType, businessTypeNot)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueSourceData>() {
                    @Override
                    public void onNext(ClueSourceData clueSourceData) {
                        if (clueSourceData.isSuccess() && clueSourceData.getData() != null) {
                            clueSourceList.clear();
                            for (int i = 0; i < clueSourceData.getData().size(); i++) {
                                clueSourceList.add(new ClueSourceBean(clueSourceData.getData().get(i).getId(), clueSourceData.getData().get(i).getClueName(), clueSourceData.getData().get(i).isHasNext()));
                            }
                            // This entry is appended after the server entries on every successful
                            // load, with hasNext true. It therefore always shows last and always
                            // opens the second screen.
                            clueSourceList.add(new ClueSourceBean("255", "网销平台", true));
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue_resource;
    }


}
