/*
 * Shows a horizontal row of options in a RecyclerView and reports clicks either as one chosen
 * option or as a running multi-selection. Construction builds the RecyclerView and a
 * SelectedAdapter, and the item view's selected flag drives bold styling. onItemClick updates
 * selItem and, in multi mode, mSelData, then notifies the listener for the current mode. setData
 * and setDefaultSel preset the adapter's selected index by option code.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.SelectedAdapter
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.OptionEntity

/**
 * Description: 选项组，Select，Radio，Multi
 */
class OptionGroupView : FrameLayout, BaseQuickAdapter.OnItemClickListener {

    private var isMultiSelMode: Boolean = false
    private var mAdapter: SelectedAdapter<OptionEntity>? = null
    /**
     * Holds the options picked in multi mode, in click order. A second click on the same option
     * removes it.
     */
    private val mSelData: MutableList<OptionEntity> by lazy { mutableListOf<OptionEntity>() }
    private var mMultiSelListener: OnMultiSelectListener? = null
    private var mSingleSelListener: OnSingleSelectListener? = null
    /**
     * Holds the last clicked option in either mode. It is set before any listener runs.
     */
    var selItem: OptionEntity? = null
        private set


    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(mContext: Context?) {
        val rvView = mContext?.let { RecyclerView(it) }
        val linearManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvView?.layoutManager = linearManager
        mAdapter = object : SelectedAdapter<OptionEntity>(R.layout.item_option_group_layout) {
            // Styling follows the item view's selected flag. A selected row marks its name view
            // selected and bolds it; other rows use the default typeface.
            override fun onBindVH(holder: BaseRVHolder?, item: OptionEntity?, position: Int) {
                holder?.apply {
                    val itemName = getView<TextView>(R.id.item_option_name)
                    itemName.text = item?.name
                    val isSelected = itemView.isSelected
                    setSelected(R.id.item_option_name, isSelected)
                    if (isSelected) {
                        itemName.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        itemName.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
        // setDefaultSel later replaces this -1 with the position of a matching code.
        mAdapter?.setDefSelectedIndex(-1)
        rvView?.adapter = mAdapter
        mAdapter?.onItemClickListener = this
        // At construction this applies single mode to the adapter. setSelectMode can switch modes
        // later, and it always passes true as the adapter's first flag.
        setSelectMode(isMultiSelMode)
        addView(rvView)
    }

    fun setSelectMode(isMultiSel: Boolean): OptionGroupView {
        isMultiSelMode = isMultiSel
        mAdapter?.setSelectMode(true, isMultiSel)
        return this
    }

    fun setData(optionData: List<OptionEntity>): OptionGroupView {
        mAdapter?.setNewData(optionData)
        return this
    }

    fun setData(
        optionData: List<OptionEntity>,
        defSelCode: String
    ): OptionGroupView {
        mAdapter?.setNewData(optionData)
        setDefaultSel(defSelCode)
        return this
    }

    fun setDefaultSel(code: String): OptionGroupView {
        // Scans every option, so with duplicate codes the last match wins. For example, codes [A,
        // B, A] and code A leave index 2. With no match, the index is left unchanged.
        mAdapter?.data?.forEachIndexed { index, optionEntity ->
            if (optionEntity.code == code) {
                mAdapter?.setDefSelectedIndex(index)
            }
        }
        return this
    }

    /**
     * Returns the live selection list rather than a copy, so it reflects later clicks.
     */
    val selDatas: List<OptionEntity>
        get() = mSelData

    /**
     * Multi-mode example: clicking X, then Y, then X leaves mSelData as [Y], and the listener
     * receives the same list object each time. A null item leaves mSelData unchanged but still
     * notifies the multi listener; in single mode, no listener fires.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selItem = adapter?.getItem(position) as OptionEntity?
        if (isMultiSelMode) {
            if (mSelData.contains(selItem)) {
                mSelData.remove(selItem)
            } else {
                selItem?.let { mSelData.add(it) }
            }
            mMultiSelListener?.onSelectResult(mSelData)
        } else {
            selItem?.let { mSingleSelListener?.onSelectResult(it) }
        }
    }


    /**
     * The two overloads differ only by listener type. onItemClick calls only the listener that
     * matches the current mode.
     */
    fun setOnOptionSelectListener(listener: OnSingleSelectListener): OptionGroupView {
        mSingleSelListener = listener
        return this
    }

    fun setOnOptionSelectListener(listener: OnMultiSelectListener): OptionGroupView {
        mMultiSelListener = listener
        return this
    }

    interface OnMultiSelectListener {
        fun onSelectResult(selData: List<OptionEntity>)
    }

    interface OnSingleSelectListener {
        fun onSelectResult(selData: OptionEntity)
    }

}
