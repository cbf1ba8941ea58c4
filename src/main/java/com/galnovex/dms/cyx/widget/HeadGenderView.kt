/*
 * Shows one head image chosen by a gender code string. The constructors read the male, women and
 * default resource ids and a show type from XML attributes, then each setGender call rebuilds the
 * only child as a plain ImageView (show type 0) or a CircleImageView holding the matching image.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.galnovex.baselibrary.widget.CircleImageView
import com.galnovex.dms.cyx.R

/**
 * 性别显示View
 */
class HeadGenderView : FrameLayout {

    private var mShowType: Int? = 0
    private var mContext: Context? = null
    private var maleResId: Int? = 0
    private var womenResId: Int? = 0
    private var defResId: Int? = 0

    constructor(context: Context?) : super(context) {
        initAttrs(context, null)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    /**
     * Reads all four styled attributes once, at construction. A missing attribute gives 0 for both
     * the resource ids and the show type, so the plain ImageView is the default.
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        this.mContext = context
        val array =
            context?.obtainStyledAttributes(attrs, R.styleable.HeadGenderView)
        maleResId = array?.getResourceId(R.styleable.HeadGenderView_hgv_male, 0)
        womenResId = array?.getResourceId(R.styleable.HeadGenderView_hgv_women, 0)
        defResId = array?.getResourceId(R.styleable.HeadGenderView_hgv_default, 0)
        mShowType = array?.getInt(R.styleable.HeadGenderView_hgv_showType, 0)
        // A TypedArray must be recycled after reading. Nothing may read from it after this line.
        array?.recycle()
    }

    /**
     * 设置性别源的影藏显示
     */
    fun setGender(gender: String?) {
        // Clearing the children first means repeated calls swap the image instead of stacking
        // them. Visibility is reset here because an earlier call may have set it to GONE.
        removeAllViews()
        visibility = VISIBLE
        val imgHead = if (mShowType == 0) {
            ImageView(mContext)
        } else {
            CircleImageView(mContext)
        }
        when (gender) {
            "10021001" -> {
                maleResId?.let { imgHead.setImageResource(it) }
                addView(imgHead)
            }
            "10021002" -> {
                womenResId?.let { imgHead.setImageResource(it) }
                addView(imgHead)
            }
            else -> {
                // For a null or unmatched code, show type 0 hides the whole view. Any other show
                // type keeps the view visible and shows the default image.
                if (mShowType == 0) {
                    visibility = GONE
                } else {
                    defResId?.let { imgHead.setImageResource(it) }
                }
                addView(imgHead)
            }

        }
    }
}
