/*
 * Lets the user pick one clue from the list passed in the "data" extra and posts a merge request
 * naming that clue as the main one. initEventAndData fills a single-choice list from the extra in
 * the same order as data, so merge can use the checked list position as an index into data. merge
 * builds one id/type entry for every clue, the chosen one included, and sends them with the main
 * id. When the success flag is true it sets RESULT_OK and closes; otherwise it shows the server's
 * errMsg and keeps the screen open for another try.
 */
package com.galnovex.dms.cyx;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.ClueRecordIdDTOListBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线索合并: the manager picks which of the chosen clues (extra "data") stays the main clue; the
 * others merge into it. RESULT_OK tells CustomerManagementManagerActivityNew to reload.
 */
public class CustomerMainClueActivity extends BaseActivity {
    /**
     * Clues from the launching intent. The list rows follow this order, so it must not be
     * reordered once the adapter is set.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_main_clue;
    }

    @Override
    protected void initToolbar() {
        findViewById(com.galnovex.dms.isuzu.R.id.tv_left).setOnClickListener(v -> finish());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        data = (List<CustomerManagementBean.DataBean.RecordsBean>) getIntent().getSerializableExtra("data");
        List<String> names = new ArrayList<>();
        for (CustomerManagementBean.DataBean.RecordsBean bean : data) {
            // Each row shows the name, then two spaces, then the mobile number, with one row per
            // record in data order.
            names.add(bean.getCustomerName() + "  " + bean.getMobilePhone());
        }
        listView = findViewById(R.id.list_main_clue);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        findViewById(R.id.btn_merge).setOnClickListener(v -> merge());
    }

    private void merge() {
        // INVALID_POSITION means no row is checked, and the merge is then refused with a prompt.
        int main = listView.getCheckedItemPosition();
        if (main == ListView.INVALID_POSITION) {
            Toast.makeText(this, "请选择主线索", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every clue passed in, the main one included, goes into the list with its record id and
        // clue type.
        List<ClueRecordIdDTOListBean> clues = new ArrayList<>();
        for (CustomerManagementBean.DataBean.RecordsBean bean : data) {
            ClueRecordIdDTOListBean clue = new ClueRecordIdDTOListBean();
            clue.setClueRecordId(bean.getClueRecordId());
            clue.setClueType(bean.getClueType());
            clues.add(clue);
        }
        Map<String, Object> map = new HashMap<>();
        // main is a list position. It is valid for data because the rows were added in data's
        // order.
        map.put("mainClueRecordId", data.get(main).getClueRecordId());
        map.put("clueRecordIdDTOList", clues);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .clueMerge(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        // Only a true success flag closes the screen and reports RESULT_OK to the
                        // caller.
                        if (result.get("success").getAsBoolean()) {
                            Toast.makeText(CustomerMainClueActivity.this, "合并成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(CustomerMainClueActivity.this, result.get("errMsg").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
