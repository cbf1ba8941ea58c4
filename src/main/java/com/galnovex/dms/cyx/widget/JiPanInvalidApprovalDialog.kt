/*
 * Collects a non-empty approval comment in a dialog fragment. getInstance stores the activity
 * weakly in the companion and returns a new dialog. setTitle and setOnConfirmListener configure
 * that dialog fluently, and show() attaches it to the stored activity's fragment manager.
 * initEventAndData then wires the title and confirm clicks.
 */
package com.galnovex.dms.cyx.widget

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import java.lang.ref.WeakReference

import com.galnovex.baselibrary.base.fragment.BaseDialogFragment
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.login.presenter.LoginPresenter

/**
 * 该类说明：审批意见填写弹窗
 */
class JiPanInvalidApprovalDialog : BaseDialogFragment<LoginPresenter>() {
    private var mTitle: String? = null

    private var mConfirmListener: OnConfirmListener? = null

    companion object {

        /**
         * This lives in the companion, so every dialog instance shares it and each getInstance
         * call overwrites it. show() uses whichever activity was stored last.
         */
        private var mActivity: WeakReference<FragmentActivity>? = null

        fun getInstance(activity: FragmentActivity): JiPanInvalidApprovalDialog {
            this.mActivity = WeakReference(activity)
            return JiPanInvalidApprovalDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_jipan_approval_opinion

    /**
     * The title is read only here, so setTitle must run before this point; otherwise an empty
     * string is shown. Clicking the title dismisses the dialog without calling the listener.
     */
    override fun initEventAndData() {
        initDialogAttributes(1f, true, true)
        view!!.findViewById<TextView>(R.id.tv_jipan_approve_title)?.text = mTitle ?: ""
        // 点击标题关闭弹窗
        view!!.findViewById<TextView>(R.id.tv_jipan_approve_title)
            .setOnClickListener { dismiss() }
        // 确定
        view!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val edittext = view!!.findViewById<EditText>(R.id.et_approve_comments)
            val comment = edittext.text.toString()
            // Empty text shows a toast and keeps the dialog open. Whitespace-only text is not
            // empty, so it is accepted.
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.s("请输入内容")
                return@setOnClickListener
            }
            // The listener receives the comment before dismissal. With no listener set, the
            // comment is dropped but the dialog still closes.
            mConfirmListener?.onConfirm(comment)
            dismiss()
        }
    }

    fun show() {
        show(mActivity?.get()?.supportFragmentManager, "")
    }

    fun setTitle(title: String): JiPanInvalidApprovalDialog {
        this.mTitle = title
        return this
    }

    fun setOnConfirmListener(listener: OnConfirmListener): JiPanInvalidApprovalDialog {
        mConfirmListener = listener
        return this
    }

    interface OnConfirmListener {
        fun onConfirm(text: String)
    }
}
