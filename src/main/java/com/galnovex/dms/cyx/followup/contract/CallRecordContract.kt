/*
 * Contract for the call-record screen: Model.reqCallRecord returns one page of records as an
 * Observable, Presenter.getCallRecord asks for a page, and IView.onCallRecordData receives that
 * page, which may be null.
 */
package com.galnovex.dms.cyx.followup.contract

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import io.reactivex.Observable

interface CallRecordContract {

    interface IView : IBaseDisplay {
        fun onCallRecordData(data: CallRecordPagingData?)
    }

    interface Model {
        /**
         * pageNum and pageSize choose the page, and the four filter strings may be null.
         */
        fun reqCallRecord(caller: String?, called: String?, beginTime: String?, endTime: String?, pageNum: Int, pageSize: Int)
                : Observable<CallRecordPagingData>
    }

    abstract class Presenter : BasePresenter<IView>() {
        /**
         * 通话记录：本机号码 caller 与客户号码 called 之间、beginTime 起的一页
         */
        abstract fun getCallRecord(caller: String, called: String?, beginTime: String?, endTime: String?, page: Int, size: Int)
    }
}
