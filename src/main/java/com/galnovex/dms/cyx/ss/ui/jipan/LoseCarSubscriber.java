/*
 * Handles the vehicle list response for the loss branch of JiPanRelationDialogActivity. It closes
 * the spinner, rebuilds the activity's vehicle list and opens a bottom list whose callback writes
 * the picked VINs, order id and label into the activity's fields. Errors close the spinner and
 * toast the message.
 */
package com.galnovex.dms.cyx.ss.ui.jipan;

import android.text.TextUtils;

import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.ss.bean.JiPanListCarData;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;

class LoseCarSubscriber extends CommonSubscriber<JiPanListCarData>{
    final JiPanRelationDialogActivity activity;

    LoseCarSubscriber(JiPanRelationDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JiPanListCarData jiPanListCarData) {
        activity.mLoading.close();
        if (jiPanListCarData.getData() != null && jiPanListCarData.isSuccess()){
            // The list is replaced only when data is present and success is true, and each entry
            // starts unselected.
            activity.list.clear();
            for (int i = 0; i < jiPanListCarData.getData().size(); i++) {
                activity.list.add(new LoseCarListBean(jiPanListCarData.getData().get(i).getSoVinId(), jiPanListCarData.getData().get(i).getSalesVin(), jiPanListCarData.getData().get(i).getProductConfig(), false));
            }

            // 显示第一个车架号及所选车辆数量
            BottomUIUtils.bottomListView(activity, activity.list, (soVin , orderId) -> {
                // Both values must be non-empty, e.g. "V1,V2,V3" becomes the label "V1(3)".
                if (!TextUtils.isEmpty(soVin) && !TextUtils.isEmpty(orderId)) {
                    activity.basalOrderId = orderId;
                    activity.loseVin = soVin;
                    String[] vins = soVin.split(",");
                    String vin = vins[0] + "(" + vins.length + ")";
                    activity.jiPanTvLoseCar.setText(vin);

                }
            });

        }

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        activity.mLoading.close();
        ToastUtil.s(t.getMessage());
    }
}
