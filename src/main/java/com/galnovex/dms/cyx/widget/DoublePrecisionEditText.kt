/*
 * An EditText that tidies numeric input while typing and formats it when focus leaves. Each edit
 * runs afterTextChanged, which trims extra decimals, puts 0 before a lone point and collapses a
 * leading 0. Losing focus reformats the text with digit grouping and two decimals, then tells the
 * listener.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import java.text.DecimalFormat

/**
 * 自定义两位小数编辑框
 */
class DoublePrecisionEditText : EditText, TextWatcher, View.OnFocusChangeListener {
    private var mListener: OnInputFinishListener? = null
    var decimalDigits = 2

    constructor(context: Context?) : super(context) {
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    //保证小数保留数字和小数点的位数
    override fun afterTextChanged(s: Editable?) {
        var temp = s.toString()
        // Example with decimalDigits 2: "12.345" has 3 digits after the point at index 2, so it
        // becomes "12.34". Each replace runs this method again on the new text.
        if (temp.contains(".") && temp.length - 1 - temp.indexOf(".") > decimalDigits) {
            temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1)
            s!!.replace(0, s.length, temp.trim { it <= ' ' })
        }
        if (temp.trim { it <= ' ' } == ".") {
            //第一位输入点时则前面添加0
            temp = "0$temp"
            s!!.replace(0, s.length, temp.trim { it <= ' ' })
        }
        // "05" becomes "0", while "0.5" is kept because its second character is the point.
        if (temp.startsWith("0") && temp.trim { it <= ' ' }.length > 1) {
            //如果第一位为0，之后不是小数点，则只保留0
            if (temp.substring(1, 2) != ".") {
                s!!.replace(0, s.length, "0")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val fromatStr = numberFormat(text.toString())
            setText(fromatStr)
            mListener?.onInputFinish(view, fromatStr)
        }
    }

    private fun numberFormat(text: String): String {
        // "1234.5" gives "1,234.50". Commas are removed before parsing so formatted text can be
        // parsed again, and empty or unparsable text falls back to 0.0, giving "0.00".
        val dec = DecimalFormat("###,##0.00")
        var value = 0.0
        try {
            value = text.replace(",", "").toDouble()
        } catch (e: Exception) {
        }
        return dec.format(value)
    }

    fun setOnInputFinishListener(listener: OnInputFinishListener) {
        mListener = listener
    }

    interface OnInputFinishListener {
        fun onInputFinish(view: View, input: String)
    }
}
