/*
 * Shows one nested level of clue sources and grows a path of picked entries as the user drills
 * down. The caller passes the path so far in "cluePutBean", and the id of its last entry is the
 * parent queried from the server. Tapping an entry appends it to cluePutList. If that entry has
 * children, another instance of this screen starts with the longer path under request code 50002;
 * otherwise the path becomes an id and a dash-joined name, which are returned with RESULT_OK. Each
 * level forwards a successful child result unchanged, so the leaf's answer reaches the first
 * screen.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClueResourceSecondActivity extends BaseActivity {

    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lv)
    ListView lv;
    private List<ClueSourceBean> clueSourceList = new ArrayList<>();
    private CommonAdapter<ClueSourceBean> commonAdapter;
    /**
     * Working copy of the path. It starts as the received entries and gains one entry per tap.
     * putCluePutBean keeps the received length, which onActivityResult compares against.
     */
    private List<CluePutBean> cluePutList = new ArrayList<>();
    private List<CluePutBean> putCluePutBean;
    private String ids;
    private String idNames;
    private String dataType;
    private String businessTypeNot;
    private boolean isWeiDaoDian;

    @Override
    protected void initToolbar() {
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // The code below assumes this extra is present and non-empty, since get(size - 1) is
        // called on it.
        putCluePutBean = (List<CluePutBean>) getIntent().getSerializableExtra("cluePutBean");
        dataType = getIntent().getStringExtra("dataType");
        isWeiDaoDian = getIntent().getBooleanExtra("isWeiDaoDian", false);
        cluePutList.addAll(putCluePutBean);
        Log.e("==cluePutBean大小", cluePutList.size() + "");
        initView();
        if (isWeiDaoDian) {
            businessTypeNot = "70721003";
        } else {
            businessTypeNot = "";
        }
        // The parent id for this level is the id of the last entry in the received path.
        doGetThreadList(putCluePutBean.get(putCluePutBean.size() - 1).getId());
    }

    @Override
    protected void initEventAndData() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED and handles its
        // own path there.
        tvLeft.setOnClickListener(v -> {
//            如果点击返回键，删除最后一个加入的数据
            if (cluePutList.size() > 0) {
                cluePutList.remove(cluePutList.size() - 1);
            }
            Log.e("==删除后大小", cluePutList.size() + "");
            finish();
        });
    }


    private void initView() {
        commonAdapter = new CommonAdapter<ClueSourceBean>(this, clueSourceList, R.layout.clue_source_list_item) {
            @Override
            public void convert(ViewHolder helper, ClueSourceBean item, int position) {
                helper.setText(R.id.tv_name, item.getClueName());
                if (item.isHasNext()) {
                    helper.setVisible(R.id.ck_compete, true);
                } else {
                    helper.setVisible(R.id.ck_compete, false);
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped entry is appended before branching. A nested screen therefore receives a
            // path ending in it, and a leaf result includes it.
            cluePutList.add(new CluePutBean(clueSourceList.get(position).getId(), clueSourceList.get(position).getClueName()));
            if (clueSourceList.get(position).isHasNext()) {
                // Nested screens get the path, the data type and the exclusion flag.
                startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class).putExtra("cluePutBean", (Serializable) cluePutList).putExtra("dataType", dataType).putExtra("isWeiDaoDian", isWeiDaoDian), 50002);
            } else {
                Log.e("==大小", cluePutList.size() + "");
                // For a path [("1","A"), ("2","B")] the loop builds idss "1,2," and clueNames
                // "A-B-".
                StringBuilder idss = new StringBuilder();
                StringBuilder clueNames = new StringBuilder();
                for (int x = 0; x < cluePutList.size(); x++) {
                    idss.append(cluePutList.get(x).getId()).append(",");
                    clueNames.append(cluePutList.get(x).getClueName()).append("-");
                }
                String[] split = idss.toString().split(",");
                Log.e("-ids=", ids + "");
                // With one entry the only comma is the trailing one, so removing all commas leaves
                // the bare id, for example "1," becomes "1". With more entries only the last
                // character is dropped, so "1,2," becomes "1,2".
                if (split.length == 1) {
                    ids = idss.toString().replace(",", "");
                    Log.e("ids=", ids + "");
                } else {
                    ids = idss.substring(0, idss.length() - 1);
                    Log.e("ids-", ids + "");
                }

                // Names get the same handling: "A-" becomes "A" and "A-B-" becomes "A-B".
                // Splitting on "-" also counts dashes inside names, so a single name containing
                // "-" takes the substring branch, which likewise drops only the trailing dash.
                String[] nameParts = clueNames.toString().split("-");
                if (nameParts.length == 1) {
                    idNames = clueNames.toString().replace("-", "");
                    Log.e("idNames=", idNames + "");
                } else {
                    idNames = clueNames.substring(0, clueNames.length() - 1);
                    Log.e("idNames-", idNames + "");
                }

                // Only the last id of the path is returned, so "1,2" becomes "2", while clueName
                // keeps the whole joined path.
                if (!TextUtils.isEmpty(ids)) {
                    String[] idParts = ids.split(",");
                    ids = idParts[idParts.length - 1];
                }

                Intent intent = new Intent();
                intent.putExtra("ids", ids);
                intent.putExtra("clueName", idNames);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //     打印列表及其去重后的集合，原样返回列表
    private static List<CluePutBean> removeListDuplicateObject(List<CluePutBean> objectList) {
        System.out.println(Arrays.toString(objectList.toArray()));
        List<CluePutBean> resultList = new ArrayList<>();
        // The set is built with CluePutBean's own equals and hashCode. The method returns the
        // input list itself.
        Set<CluePutBean> objectSet = new HashSet<>();
        objectSet.addAll(objectList);
        System.out.println(Arrays.toString(objectSet.toArray()));
        return objectList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply closes this level and passes the child's intent up. Any other
        // reply to 50002 keeps the screen open for another pick.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 50002 && cluePutList.size() > putCluePutBean.size()) {
            // The deeper level was left without a pick, so its entry leaves the path again.
            cluePutList.remove(cluePutList.size() - 1);
        }
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(String id) {
        // Unlike the first screen, no fixed entry is appended here. A failed or empty-data
        // response leaves the list unchanged.
        RetrofitUtils.getInstance(ClueResourceSecondActivity.this).getRetrofit().create(CustomerApi.class)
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
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // This screen uses its own layout, but binds the same tv_left and lv ids as the first
        // screen.
        return R.layout.activity_clue_resource_second;
    }


}
