/*
 * Shows one deeper level of the information-channel tree and builds the chosen path for the
 * result. It receives the path so far as the cluePutBean extra, copies it into
 * infoWaysSecondPutList and loads the children of the path's last id. Tapping an entry appends it
 * to that list. An entry with children opens ClueResourceSecondActivity with the longer path,
 * while a leaf joins the path into an id and a dash-separated name and returns them. Results with
 * RESULT_OK from below are passed up unchanged, and the back button drops the last path entry
 * before closing.
 */
package com.galnovex.dms.cyx.ss.ui.pub;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CluePutBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.ui.clue.ClueResourceSecondActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 信息渠道子级页面
 */
public class InfoWaysSecondActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(com.galnovex.dms.isuzu.R.id.tv_left)
    TextView tvLeft;
    private CommonAdapter<ClueSourceBean> commonAdapter;
    /**
     * Rows of the level on screen. The adapter keeps this reference, so the list is only cleared
     * and refilled.
     */
    private List<ClueSourceBean> infoWaysSecondSourceList = new ArrayList<>();
    /**
     * Working path: the inherited entries followed by any picked on this screen. It is a separate
     * list from putInfoWaysPutBean, so appending here leaves the received path's size unchanged
     * for the check in onActivityResult.
     */
    private List<CluePutBean> infoWaysSecondPutList = new ArrayList<>();
    private List<CluePutBean> putInfoWaysPutBean;
    private String ids;
    private String idNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_ways_second;
    }

    @Override
    protected void initToolbar() {
        // The caller must supply a non-empty path, since its last entry's id selects the level to
        // load.
        putInfoWaysPutBean = (List<CluePutBean>) getIntent().getSerializableExtra("cluePutBean");
        infoWaysSecondPutList.addAll(putInfoWaysPutBean);
        Log.e("==cluePutBean大小", "" + infoWaysSecondPutList.size());
        // initView runs before the request, so commonAdapter exists when onNext refreshes it.
        initView();
        doGetThreadList(putInfoWaysPutBean.get(putInfoWaysPutBean.size() - 1).getId());
    }

    @Override
    protected void initEventAndData() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The guard skips the removal when the path is empty; the trimmed list is not sent
                // back, since no result is set before closing.
                if (infoWaysSecondPutList.size() > 0)
                    infoWaysSecondPutList.remove(infoWaysSecondPutList.size() - 1);
                Log.e("==删除后大小", "" + infoWaysSecondPutList.size());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initView() {
        commonAdapter = new CommonAdapter<ClueSourceBean>(this, infoWaysSecondSourceList, R.layout.clue_source_list_item) {
            @Override
            public void convert(ViewHolder holder, ClueSourceBean cluePutBean, final int i) {

                holder.setText(R.id.tv_name, cluePutBean.getClueName());
                if (cluePutBean.isHasNext()) {
                    holder.setVisible(R.id.ck_compete, true);
                } else {
                    holder.setVisible(R.id.ck_compete, false);
                }
            }

        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped entry is appended before branching, so both the child screen and the
                // leaf result see it as the last path element.
                infoWaysSecondPutList.add(new CluePutBean(infoWaysSecondSourceList.get(i).getId(), infoWaysSecondSourceList.get(i).getClueName()));

                if (infoWaysSecondSourceList.get(i).isHasNext()) {
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class)
                            .putExtra("cluePutBean", (Serializable) infoWaysSecondPutList)
                            , 50002);
                } else {
                    infoWaysSecondPutList = removeListDuplicateObject(infoWaysSecondPutList);
                    Log.e("==大小", "" + infoWaysSecondPutList.size());
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilderName = new StringBuilder();
                    // Each entry adds its id plus a comma and its name plus a dash; for example,
                    // the path (A,X),(B,Y) gives "A,B," and "X-Y-".
                    for (int m = 0; m < infoWaysSecondPutList.size(); m++) {
                        stringBuilder.append(infoWaysSecondPutList.get(m).getId()).append(",");
                        stringBuilderName.append(infoWaysSecondPutList.get(m).getClueName()).append("-");
                    }
                    String[] str = stringBuilder.toString().split(",");
                    Log.e("-ids=", "" + ids);
                    // Both branches drop the trailing comma. A single entry "A," becomes "A" by
                    // removing every comma, and "A,B," becomes "A,B" by cutting the last
                    // character.
                    if (str.length == 1) {
                        ids = stringBuilder.toString().replace(",", "");
                        Log.e("ids=", "" + ids);
                    } else {
                        ids = stringBuilder.substring(0, stringBuilder.length() - 1);
                        Log.e("ids-", "" + ids);

                    }
                    String[] strName = stringBuilderName.toString().split("-");
                    // Names follow the same rule, so "X-Y-" becomes "X-Y". A lone name that itself
                    // contains a dash, such as "X-Z-", falls into the substring branch and loses
                    // only the final dash.
                    if (strName.length == 1) {
                        idNames = stringBuilderName.toString().replace("-", "");
                        Log.e("idNames=", "" + idNames);
                    } else {
                        idNames = stringBuilderName.substring(0, stringBuilderName.length() - 1);
                        Log.e("idNames-", "" + idNames);
                    }
                    // only the id of the last selected level is returned
                    if (!TextUtils.isEmpty(ids)) {
                        // Continuing the example, "A,B" yields "B", while clueName still carries
                        // the full joined path "X-Y".
                        String[] idParts = ids.split(",");
                        ids = idParts[idParts.length - 1];
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids);
                    intent.putExtra("clueName", idNames);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    // returns a new list holding the same elements
    private static List<CluePutBean> removeListDuplicateObject(List<CluePutBean> oldList) {
        System.out.println(Arrays.toString(oldList.toArray()));
        List newList = new ArrayList();
        // Order and count are kept, as addAll copies every element in sequence.
        newList.addAll(oldList);
        System.out.println(Arrays.toString(newList.toArray()));
        return new ArrayList<CluePutBean>(newList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed pick from any deeper screen is forwarded unchanged, so the caller receives
        // the innermost screen's ids and clueName. The size check in the other branch removes only
        // entries added on this screen, never the inherited path.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == 50002 && infoWaysSecondPutList.size() > putInfoWaysPutBean.size()) {
            // The deeper level was left without a pick, so its entry leaves the path again.
            infoWaysSecondPutList.remove(infoWaysSecondPutList.size() - 1);
        }
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(String id) {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getInfoWaysNext(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<InfoWaysSourceBean>() {
                    @Override
                    public void onNext(InfoWaysSourceBean bean) {
                        // Failed responses or null data leave the current rows on screen. Each
                        // item's wayName becomes the row name.
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                infoWaysSecondSourceList.clear();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    infoWaysSecondSourceList.add(new ClueSourceBean(bean.getData().get(i).getId(), bean.getData().get(i).getWayName(), bean.getData().get(i).isHasNext()));
                                }
                                commonAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }
}
