/*
 * Loads series and defeat models through FollowUpApi and passes each list to the view. The
 * Retrofit service is created anew on each call, and NetworkTransformer is given mView along with
 * the stream.
 */
package com.galnovex.dms.cyx.followup.presenter

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

class DefeatModelPresenter : DefeatModelContract.Presenter() {

    override fun getSeries() {
        RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .getSeries()
                .compose(NetworkTransformer<List<SeriesBean>>(mView))
                .subscribe(object : RxCallback<List<SeriesBean>>() {
                    override fun onSuccess(data: List<SeriesBean>?) {
                        // A null body becomes an empty list, so onWslSeries never gets null.
                        mView.onWslSeries(data ?: emptyList())
                    }
                })
    }

    override fun getDefeatModel(subBrandCode: String?) {
        // subBrandCode goes to the request unchanged, null included.
        RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
                .getDefeatModel(subBrandCode)
                .compose(NetworkTransformer<List<DefeatModelBean>>(mView))
                .subscribe(object : RxCallback<List<DefeatModelBean>>() {
                    override fun onSuccess(data: List<DefeatModelBean>?) {
                        // As with the series, a null body is replaced by an empty list before
                        // onResult is called.
                        mView.onResult(data ?: emptyList())
                    }
                })
    }
}
