/*
 * A bottom sheet dialog that lists OptionEntity items and reports the one tapped. Callers chain
 * getInstance, setOptionData, setSelectListener and show. The activity given to getInstance is
 * kept in a shared weak reference, and show uses that activity's fragment manager. On a tap the
 * dialog closes and the listener receives the tapped item.
 */
package com.galnovex.dms.cyx.widget

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovex.baselibrary.base.BaseRVAdapter
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.fragment.BaseDialogFragment
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.OptionEntity
import com.galnovex.dms.cyx.login.presenter.LoginPresenter

/**
 * Des:底部低弹出选择框
 */
class BottomListDialog : BaseDialogFragment<LoginPresenter>(), BaseQuickAdapter.OnItemClickListener {

    private var mSelectListener: onSelectListener? = null
    /**
     * Created together with the fragment, so setOptionData can fill it before show and before the
     * view exists.
     */
    private var mAdapter: ListAdapter = ListAdapter(R.layout.item_bottom_option_layout)

    override fun getLayoutId() = R.layout.layout_bottom_sheet_dialog

    override fun initEventAndData() {
        initDialogAttributes(1f, true, true)
        mAdapter.onItemClickListener = this
        // Needs the dialog view to exist already; the adapter is attached here, so any data set
        // earlier appears once the list is shown.
        view!!.findViewById<RecyclerView>(R.id.bsd_rv_list).adapter = mAdapter
        view!!.findViewById<TextView>(R.id.bsd_tv_cancel).setOnClickListener { dismiss() }
    }

    private fun initData(): MutableList<OptionEntity> {
        return mutableListOf("值班", "就餐", "内务", "休假", "下班").map {
            object : OptionEntity {
                override fun getName(): String = it
                override fun getCode(): String = ""
            }
        }.toMutableList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Without a listener a tap does nothing and the dialog stays open. With one, the item is
        // looked up by position in the adapter data and cast to OptionEntity.
        mSelectListener?.let {
            dialog?.dismiss()
            it.onSelected(adapter?.data?.get(position) as OptionEntity)
        }
    }

    companion object {
        /**
         * Shared by every instance: each getInstance call replaces it, so show uses the activity
         * from the latest call.
         */
        private var mActivity: WeakReference<FragmentActivity>? = null

        fun getInstance(activity: FragmentActivity): BottomListDialog {
            mActivity = WeakReference(activity)
            return BottomListDialog()
        }
    }

    fun show(): BottomListDialog {
        show(mActivity?.get()?.supportFragmentManager, "")
        return this
    }

    fun setSelectListener(listener: onSelectListener): BottomListDialog {
        mSelectListener = listener
        return this
    }

    fun setOptionData(data: List<OptionEntity>): BottomListDialog {
        mAdapter.setNewData(data)
        return this
    }

    interface onSelectListener {
        fun onSelected(option: OptionEntity)
    }

    class ListAdapter(layoutResId: Int) : BaseRVAdapter<OptionEntity>(layoutResId) {
        override fun onBindVH(holder: BaseRVHolder?, item: OptionEntity?, position: Int) {
            holder?.setText(R.id.item_option_name, item?.name)
        }

    }
}
