/*
 * Lists the series returned by the presenter and lets the user pick one: a tap opens
 * DefeatCarActivity with that series' id, and whatever it sends back is passed on to this screen's
 * caller before this screen closes. The tap only navigates when the brandId extra is 0 or absent.
 */
package com.galnovex.dms.cyx

import android.app.Activity
import android.content.Intent

import com.chad.library.adapter.base.BaseViewHolder
import com.galnovex.baselibrary.base.BaseRVAdapter
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract
import com.galnovex.dms.cyx.followup.presenter.DefeatModelPresenter

import kotlinx.android.synthetic.main.activity_defeat_model.*

class WslDefeatCarActivity : BaseActivity<DefeatModelPresenter>(),
    DefeatModelContract.IView {

    private var mAdapter: BaseRVAdapter<SeriesBean>? = null

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        setSupportActionBar(common_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        common_toolbar_title_tv.text = "本品车系"
        common_toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_defeat_model
    }

    override fun initEventAndData() {
        val brandId = intent.getIntExtra(PARAM_KEY, 0)
        presenter.getSeries()
        mAdapter = object : BaseRVAdapter<SeriesBean>(R.layout.item_option_layout) {
            override fun convert(helper: BaseViewHolder, item: SeriesBean) {
                helper.setText(R.id.tv_option, item.seriesName)
            }
        }
        mRecyclerView.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SeriesBean
            if (brandId == 0) {
                val intent = Intent(this@WslDefeatCarActivity,
                    DefeatCarActivity::class.java)
                // The child's reply comes back through onActivityResult under REQUEST_CODE.
                intent.putExtra("subBrandCode", bean.seriesId.toString())
                startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun onWslSeries(data: List<SeriesBean>) {
        // Replaces the whole list with the presenter's series.
        mAdapter?.setNewData(data)
    }

    override fun onResult(data: List<DefeatModelBean>) {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked: any returned intent is forwarded as RESULT_OK, while a reply
        // without an intent leaves this screen open.
        if ((requestCode == REQUEST_CODE) && (data != null)) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * Extra key read for the brand id; a missing extra counts as 0.
         */
        private const val PARAM_KEY = "brandId"
        /**
         * Request code for DefeatCarActivity; onActivityResult ignores results carrying other
         * codes.
         */
        private const val REQUEST_CODE = 1001
    }
}
