/*
 * Loads cancel reasons once from CustomerApi.testDriveCancel and shows them in a single-choice
 * list, enabling the remark field only for a reason whose canEditRmk is true. reasons and items
 * are filled in step from the same response, so a list position indexes both, and checked records
 * the tapped position. The OK button refuses to finish until a position is checked, then returns
 * the chosen reason with RESULT_OK.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.PayTypeAdapter;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TestDriveCancelBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消试驾原因: pick one of the valid cancel reasons; a reason that allows it takes a remark.
 * Returns cancelCauseId, cancelExplain (the reason's name), canEditRmk and remark.
 */
public class TestDriveCancelReasonActivity extends BaseActivity {
    /**
     * Raw reasons from the response; index i here matches row i of items.
     */
    private List<TestDriveCancelBean.DataBean> reasons = new ArrayList<>();
    private List<PopListBean> items = new ArrayList<>();
    /**
     * -1 means nothing chosen yet, which the OK button tests before reading reasons.
     */
    private int checked = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_cancel_reason_activity);
        ListView lvReason = findViewById(R.id.lv_reason);
        EditText etRemark = findViewById(R.id.et_remark);
        PayTypeAdapter adapter = new PayTypeAdapter(this, items, "");
        lvReason.setAdapter(adapter);
        lvReason.setOnItemClickListener((parent, view, position, id) -> {
            checked = position;
            for (int i = 0; i < items.size(); i++) {
                // Clearing every other row's type flag keeps at most one row marked.
                items.get(i).setType(i == position);
            }
            adapter.notifyDataSetChanged();
            // Switching to a reason without canEditRmk disables the field but keeps any typed
            // text, which the OK handler then ignores.
            etRemark.setEnabled(reasons.get(position).isCanEditRmk());
        });
        findViewById(com.galnovex.dms.isuzu.R.id.tv_left).setOnClickListener(v -> finish());
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            if (checked < 0) {
                Toast.makeText(this, "请选择取消原因", Toast.LENGTH_SHORT).show();
                return;
            }
            TestDriveCancelBean.DataBean reason = reasons.get(checked);
            Intent data = new Intent();
            data.putExtra("cancelCauseId", reason.getId());
            data.putExtra("cancelExplain", reason.getName());
            data.putExtra("canEditRmk", reason.isCanEditRmk());
            // The remark is an empty string, never null, when the reason does not allow one or the
            // field is empty.
            data.putExtra("remark", reason.isCanEditRmk() && !TextUtils.isEmpty(etRemark.getText()) ? etRemark.getText().toString() : "");
            setResult(RESULT_OK, data);
            finish();
        });
        // The request passes a fixed code string; the reply is appended rather than replacing
        // anything, since it is made once per onCreate.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).testDriveCancel("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestDriveCancelBean>(loading, this) {
                    @Override
                    public void onNext(TestDriveCancelBean bean) {
                        // On failure the list stays empty, so no row can be tapped and the OK
                        // button can never pass its checked test.
                        if (bean.isSuccess() && bean.getData() != null) {
                            reasons.addAll(bean.getData());
                            for (TestDriveCancelBean.DataBean r : bean.getData()) {
                                items.add(new PopListBean(r.getName(), false, r.getId()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
