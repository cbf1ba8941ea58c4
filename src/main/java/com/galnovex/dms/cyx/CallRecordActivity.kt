/*
 * Shows one customer's details passed in by the caller and a paged list of call records for that
 * customer. initEventAndData reads the customer extra, fills the header and keeps the phone and
 * creation date as filters. loadData sends those filters with the current page to the presenter,
 * whose answer arrives in onCallRecordData, which replaces the list for page 1 and appends for
 * later pages.
 */
package com.galnovex.dms.cyx

import com.galnovex.baselibrary.base.activity.RefreshActivity
import com.galnovex.baselibrary.utils.SPUtils
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.adapters.CallRecordAdapter
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.followup.presenter.CallRecordPresenter
import com.galnovex.dms.cyx.utils.Configure
import com.galnovex.dms.cyx.utils.DateUtil

import kotlinx.android.synthetic.main.activity_call_record.*

class CallRecordActivity : RefreshActivity<CallRecordPresenter>(),
    CallRecordContract.IView {

    private var mAdapter: CallRecordAdapter? = null

    // Customer's mobile phone, sent to the presenter as the called-number filter; null if the
    // customer has none.
    private var called: String? = null

    private var beginTime: String? = null

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        setSupportActionBar(common_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        common_toolbar_title_tv.text = "通话记录"
        common_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        initRefreshLayout()
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_record
    }

    override fun initEventAndData() {
        // The extra is required: the cast fails if it is missing or holds another type.
        val customerInfo = intent.getSerializableExtra(CallRecordActivity.customerInfo) as CustomerInfoDetailBean.DataBean
        called = customerInfo.mobilePhone
        // Stays null when createdAt is null; otherwise createdAt is read as epoch milliseconds and
        // kept as a day string.
        beginTime = customerInfo.createdAt?.let { DateUtil.formatDate(it.toLong(),"yyyy-MM-dd") }
        cra_tv_customerName.text = customerInfo.customerName
        cra_iv_headPortrait.setGender(customerInfo.gender)
        cra_iv_gender.setGender(customerInfo.gender)
        cra_tv_intentLevel.setIntentLevel(customerInfo.intentLevel ?: customerInfo.temperature)
        // Genre codes other than the three listed leave the type label blank.
        cra_tv_customerType.text =
            when (customerInfo.customerGenre) {
                "70191001" -> "普通"
                "70191002" -> "试驾"
                "70191003" -> "定金"
                else -> ""
            }

        customerInfo.clueIntentDTOList?.forEach {
            // If several entries match, the last one's car stays shown; with none, the label keeps
            // its previous text.
            if (it.isMainIntent == "10041001") {
                cra_tv_intentCarModel.text = it.intentCar
            }
        }

        mAdapter = CallRecordAdapter(R.layout.item_call_record_layout).apply {
            setOnLoadMoreListener(this@CallRecordActivity, mRecyclerView)
            // Turns off load-more while the first page does not fill the screen.
            disableLoadMoreIfNotFullPage(mRecyclerView)
        }
        mRecyclerView.adapter = mAdapter
    }

    override fun loadData() {
        val mobilePhone = SPUtils.getDmsSP(this).getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE,"")
        // The logged-in user's phone comes from shared preferences, empty if unset; the fourth
        // filter is always an empty string.
        presenter.getCallRecord(mobilePhone ?: "",called,beginTime,"",mPage,PAGE_COUNT)
    }

    /**
     * 通话记录列表
     */
    override fun onCallRecordData(data: CallRecordPagingData?) {
        if (mPage > 1) {
            setLoadMore(mAdapter, data?.rows)
        } else {
            setLoadData(mAdapter, data?.rows)
        }
    }
    companion object {
        /**
         * Intent extra key for the CustomerInfoDetailBean.DataBean this screen needs.
         */
        const val customerInfo = "customerInfo"
    }
}
