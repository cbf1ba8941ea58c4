/*
 * doAction fetches the full brand list from CarApi.getBrandsallNew, using the RetrofitUtils
 * instance obtained with the presenter's context, and passes it to the view's doActionSuccess. It
 * keeps no state and does not filter or sort the list; errors go only to RxCallback's own onError.
 */
package com.galnovex.dms.cyx.cjz.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.cjz.contract.LikeCarTypeActivityContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.List;

public class LikeCarTypeActivityPresenter extends LikeCarTypeActivityContract.Presenter {
    @Override
    public void doAction() {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CarApi.class)
                .getBrandsallNew()
                .compose(new NetworkTransformer<List<BrandsallBean>>(mView))
                .subscribe(new RxCallback<List<BrandsallBean>>() {
                    @Override
                    public void onSuccess(List<BrandsallBean> brands) {
                        // The list reaches the view exactly as it was received, whether empty or
                        // not.
                        mView.doActionSuccess(brands);
                    }
                });
    }
}
