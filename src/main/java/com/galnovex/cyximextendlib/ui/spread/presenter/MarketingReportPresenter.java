/*
 * Loads the marketing report and the share-channel counts through two separate requests, each
 * choosing a manager or a personal endpoint from isManager. Both pass type, year and month
 * unchanged and deliver to mView through NetworkTransformer. Because they run independently, the
 * two view callbacks can arrive in either order.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;

import io.reactivex.annotations.Nullable;

/**
 * 营销报表：经理看推广员数据，其余看个人名片数据
 */
public class MarketingReportPresenter extends BasePresenter<MarketingReportContract.View> {

    /**
     * The conditional picks the Observable before compose, so both endpoints share one chain. For
     * example, isManager true calls reqCommissionerRCN and false calls reqRCN; both yield a
     * ReportBean.
     */
    public void regRoleData(boolean isManager, int type, int year, int month) {
        (isManager ? RetrofitClient.getApiService().reqCommissionerRCN(type, year, month)
                : RetrofitClient.getApiService().reqRCN(type, year, month))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ReportBean>() {
                    @Override
                    public void onSuccess(@Nullable ReportBean reportBean) {
                        // A null report is passed on as null.
                        mView.onReportResult(reportBean);
                    }
                });
    }

    /**
     * Same endpoint choice as regRoleData, here between reqCommissionerChannelCount and
     * reqChannelCount.
     */
    public void reqChannelCount(boolean isManager, int type, int year, int month) {
        (isManager ? RetrofitClient.getApiService().reqCommissionerChannelCount(type, year, month)
                : RetrofitClient.getApiService().reqChannelCount(type, year, month))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ShareChannelBean>() {
                    @Override
                    public void onSuccess(@Nullable ShareChannelBean bean) {
                        // A null response is dropped without calling the view. When present, only
                        // its inner share object is passed on, and that object may still be null.
                        if (bean != null) {
                            mView.onChannelCount(bean.getShare());
                        }
                    }
                });
    }
}
