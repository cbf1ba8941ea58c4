/*
 * Builds one form row as a RelativeLayout entirely in code: an optional required-field marker, a
 * title label, a body that is either an editable field or read-only text, and an optional divider
 * under the body. The constructors that take attributes read the FormItemView styled attributes
 * into fields and then call initView. initView creates the children in a fixed order, because each
 * child anchors to the generated id of the one before it. isEdit, read at inflation, decides which
 * body widget exists, and setContentText and getContentText branch on that same flag. The
 * one-argument constructor reads no attributes and creates no children, so its setters only update
 * the cached strings.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout

import com.galnovex.dms.cyx.R

/**
 * 作用：自定义表单Item
 */
class FormItemView : RelativeLayout{

    /**
     * Holds the last values passed to the setters; the init methods copy them into the child views
     * once those exist.
     */
    private var titleText: String? = ""
    private var contentText: String? = ""
    /**
     * An arbitrary object the caller keeps with the row; nothing in this class reads it.
     */
    private var portable:Any? = null

    /**
     * The body widget is chosen once in initView, so changing this flag later only redirects
     * setContentText and getContentText; with no matching widget they read and write only
     * contentText.
     */
    var isEdit: Boolean = false

    private var mMustFillTag: AppCompatTextView? = null

    private var mItemNameTV: AppCompatTextView? = null

    private var mItemBodyET: AppCompatEditText? = null

    private var mItemBodyTV: AppCompatTextView? = null

    private var mDividerLine: View? = null


    /**
     * Property initializers run before any secondary constructor body, so these pixel values are
     * ready when initStyleAttrs uses them as defaults.
     */
    private val dp15= resources.getDimension(R.dimen.dp15)
    private val dp50= resources.getDimension(R.dimen.dp50)
    private val dp10= resources.getDimension(R.dimen.dp10)
    private val dp5= resources.getDimension(R.dimen.dp5)
    private val dp05= resources.getDimension(R.dimen.dp05)
    private val sp15= resources.getDimension(R.dimen.sp15)


    //默认的高度
    private var layoutDefaultHeight:Float = 0.toFloat()

    //是否显示 * 必填项目
    private var mustTagVisibility:Int = 1

    //标题
    private var titleColor:Int = 0
    private var titleMarginStart:Float = 0.toFloat()
    private var titleDrawablePadding:Float = 0.toFloat()
    /**
     * -1 means no icon; getDrawable returns null for it.
     */
    private var titleRes:Int = -1
    private var titleSize:Float = 0.toFloat()
    //输入框
    private var contentColor:Int = 0
    private var contentHint:String? = ""
    /**
     * 0 means no length filter is installed on the body.
     */
    private var contentMaxLength:Int = 0
    private var contentMarginEnd:Float = 0.toFloat()
    private var contentDrawablePadding:Float = 0.toFloat()
    private var contentRes:Int = -1
    private var contentSize:Float = 0.toFloat()
    private var contentSingleLine:Boolean = false


    //线段
    private var lineColor:Int = 0
    /**
     * lineVisibility 1 adds the divider and any other value omits it; lineStyle 1 indents only the
     * start, 2 indents both sides, and other values give no margin.
     */
    private var lineHeight:Float = 0.5F
    private var lineVisibility:Int = 1
    private var lineStyle:Int = 0
    private var lineMargin:Float = 0.toFloat()

    /*
    * 构造函数
    * */
    constructor(context: Context?) : super(context) {

    }

    /**
     * Only the constructors that take attributes call initStyleAttrs, and through it initView, so
     * only they create child views.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initStyleAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initStyleAttrs(attrs)
    }

    /*
    * 作用：设置文本
    * 返回值：Unit
    * */
    fun setTitleText(value: String?) {
        // Before initView runs, mItemNameTV is null and only the cached string changes;
        // initTitleText applies it later.
        mItemNameTV?.setText(value)
        titleText = value
    }

    /*
    * 作用：获取
    * 返回值：String
    * */
    fun getTitleText(): String? {
        return titleText
    }

    /*
    * 作用：设置文本
    * 返回值：Unit
    * */
    fun setContentText(value: String?) {
        // During initStyleAttrs neither body widget exists yet, so only contentText is stored;
        // initEditBody or initTextBody copies it in.
        if(isEdit){
            mItemBodyET?.setText(value)
        }else{
            mItemBodyTV?.setText(value)
        }
        contentText = value
    }

    /*
    * 作用：获取
    * 返回值：String
    * */
    fun getContentText(): String? {
        if(isEdit){
            // Returns the field's live text, so user input is seen; the cache is used only when no
            // field was created.
            return mItemBodyET?.text?.toString() ?: contentText
        }else{
            // Returns the cache, not the TextView text, which can differ when a length filter
            // truncated the text shown.
            return contentText
        }
    }

    fun getPortable(): Any? {
        return portable
    }

    fun setPortable(portable: Any?) {
        this.portable = portable
    }

    /*
    * 作用：初始化属性
    * 返回值：Unit
    * */
    private fun initStyleAttrs(attrs: AttributeSet?) {
        // Paired with recycle below; every value is copied into a field before that call.
        val t_array:TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FormItemView)
        // Defaults to 50dp and becomes the body's minimum height.
        layoutDefaultHeight = t_array.getDimension(R.styleable.FormItemView_androidLayout_height,dp50)

        isEdit = t_array.getBoolean(R.styleable.FormItemView_isEdit, false)

        // Only caches the title, because the children are built after recycle.
        setTitleText(t_array.getString(R.styleable.FormItemView_titleText))
        titleColor = t_array.getColor(R.styleable.FormItemView_titleColor, ContextCompat.getColor(context,R.color.color_17212E))
        titleSize = t_array.getDimension(R.styleable.FormItemView_titleSize,sp15)
        titleRes = t_array.getResourceId(R.styleable.FormItemView_titleRes,-1)
        titleMarginStart = t_array.getDimension(R.styleable.FormItemView_titleMarginStart, 0F)
        titleDrawablePadding = t_array.getDimension(R.styleable.FormItemView_titleDrawablePadding, dp5)

        setContentText(t_array.getString(R.styleable.FormItemView_contentText))
        contentHint = t_array.getString(R.styleable.FormItemView_hint)
        contentColor = t_array.getColor(R.styleable.FormItemView_contentColor, ContextCompat.getColor(context,R.color.color_17212E))
        contentSize = t_array.getDimension(R.styleable.FormItemView_contentSize,sp15)
        contentSingleLine = t_array.getBoolean(R.styleable.FormItemView_contentSingleLine, false)
        contentMaxLength = t_array.getInt(R.styleable.FormItemView_contentMaxLength,0)
        // Read-only rows default to R.mipmap.right as an end icon; editable rows default to -1, so
        // they show no icon.
        contentRes = t_array.getResourceId(R.styleable.FormItemView_contentRes,if(!isEdit) R.mipmap.right else -1)
        contentMarginEnd = t_array.getDimension(R.styleable.FormItemView_contentMarginEnd, dp15)
        contentDrawablePadding = t_array.getDimension(R.styleable.FormItemView_contentDrawablePadding, 0F)

        lineHeight = t_array.getDimension(R.styleable.FormItemView_lineHeight,dp05)
        lineColor = t_array.getColor(R.styleable.FormItemView_lineColor,ContextCompat.getColor(context,R.color.color_EFEFEF))
        lineVisibility = t_array.getInt(R.styleable.FormItemView_lineVisibility,1)
        // When the attribute is absent, style 2 gives equal start and end margins of lineMargin,
        // which defaults to 15dp.
        lineStyle = t_array.getInt(R.styleable.FormItemView_lineStyle,2)
        lineMargin = t_array.getDimension(R.styleable.FormItemView_lineMargin, dp15)


        // The default 1 keeps the marker invisible but still 15dp wide, so titles line up with
        // rows that show it.
        mustTagVisibility = t_array.getInt(R.styleable.FormItemView_mustTagVisibility,1)

        t_array.recycle()
        initView()

    }


    /*
    * 作用：初始化视图
    * 返回值：
    * */
    private fun initView() {
        //初始化必填项
        initMustFillTag()
        //初始化标题
        initTitleText()

        // Marker, title, body and line must be built in this order, since RIGHT_OF and BELOW refer
        // to ids set in earlier steps.
        if(isEdit){
            //初始化可编辑实体内容
            initEditBody()
        }else{
            //初始化文本实体内容
            initTextBody()
        }
        //初始化分割线
        if(lineVisibility == 1)
            intDividerLine()
    }


    /*
    * 作用：初始化标记*
    * 返回值：Unit
    * */
    private fun initMustFillTag() {
        // The marker is always added; mustTagVisibility only decides whether it shows and whether
        // it takes space.
        mMustFillTag = AppCompatTextView(context)
        mMustFillTag?.id = View.generateViewId()
        mMustFillTag?.text = " *"
        mMustFillTag?.gravity = Gravity.CENTER
        mMustFillTag?.setTextColor(ContextCompat.getColor(context,R.color.zeplin_salmon))
        val mustParams = LayoutParams(dp15.toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        mustParams.addRule(CENTER_VERTICAL)
        mustParams.addRule(ALIGN_PARENT_START)
        addView(mMustFillTag,mustParams)

        // 0 is GONE, so the title moves to the parent start; 1 is INVISIBLE and keeps the 15dp
        // slot; 2 shows it; other values leave the view's default visibility.
        when(mustTagVisibility){
            0 ->   mMustFillTag?.visibility = View.GONE
            1 ->   mMustFillTag?.visibility = View.INVISIBLE
            2 ->   mMustFillTag?.visibility = View.VISIBLE
            else -> {}
        }

    }

    //初始化标题
    private fun initTitleText() {
        mItemNameTV = AppCompatTextView(context)
        mItemNameTV?.id = View.generateViewId()
        mItemNameTV?.gravity = Gravity.CENTER_VERTICAL
        mItemNameTV?.setTextColor(titleColor)
        mItemNameTV?.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize)
        mItemNameTV?.text =titleText
        // setCompoundDrawables uses the bounds getDrawable set; a null drawable means no icon.
        mItemNameTV?.setCompoundDrawables(getDrawable(titleRes),null,null,null)
        mItemNameTV?.setCompoundDrawablePadding(titleDrawablePadding.toInt())
        val titleParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.addRule(RIGHT_OF,mMustFillTag!!.id)
        titleParams.addRule(CENTER_VERTICAL)
        // titleMarginStart goes into the left margin, and a fixed 10dp right margin separates the
        // title from the body.
        titleParams.setMargins(titleMarginStart.toInt(),0,dp10.toInt(),0)
        addView(mItemNameTV,titleParams)
    }

    /*
    * 作用：初始化textview
    * 返回值：Unit
    * */
    private fun initTextBody() {
        mItemBodyTV = AppCompatTextView(context)
        mItemBodyTV?.id = View.generateViewId()
        // The body has a minimum height and 15dp vertical padding, so it decides the row height
        // and the divider sits under it.
        mItemBodyTV?.minimumHeight = layoutDefaultHeight.toInt()
        mItemBodyTV?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        mItemBodyTV?.setTextColor(contentColor)
        mItemBodyTV?.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize)
        // A LengthFilter also truncates setText on a TextView: with a max of 5, "abcdefgh" shows
        // as "abcde" while getContentText still returns all eight characters.
        if(contentMaxLength > 0)
            mItemBodyTV?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(contentMaxLength))
        mItemBodyTV?.setCompoundDrawables(null,null,getDrawable(contentRes),null)
        mItemBodyTV?.setCompoundDrawablePadding(contentDrawablePadding.toInt())
        mItemBodyTV?.setPadding(0,dp15.toInt(),0,dp15.toInt())
        mItemBodyTV?.setSingleLine(contentSingleLine)
        val contentParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        contentParams.addRule(CENTER_VERTICAL)
        // The body spans from the title's right edge to the parent end, and END gravity keeps its
        // text right-aligned inside that span.
        contentParams.addRule(RIGHT_OF,mItemNameTV!!.id)
        contentParams.addRule(ALIGN_PARENT_END)
        contentParams.setMargins(0,0,contentMarginEnd.toInt(),0)
        mItemBodyTV?.hint = contentHint
        // In read-only mode this returns the cached contentText.
        mItemBodyTV?.text = getContentText()
        mItemBodyTV?.layoutParams = contentParams
        addView(mItemBodyTV,contentParams)
    }

    /*
    * 作用：初始化edittext
    * 返回值：Unit
    * */
    private fun initEditBody() {
        mItemBodyET = AppCompatEditText(context)
        mItemBodyET?.id = View.generateViewId()
        mItemBodyET?.minimumHeight = layoutDefaultHeight.toInt()
        mItemBodyET?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        mItemBodyET?.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize)
        mItemBodyET?.setTextColor(contentColor)
        mItemBodyET?.setSingleLine(contentSingleLine)
        if(contentMaxLength > 0)
            mItemBodyET?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(contentMaxLength))
        mItemBodyET?.setCompoundDrawables(null,null,getDrawable(contentRes),null)
        mItemBodyET?.setCompoundDrawablePadding(contentDrawablePadding.toInt())
        mItemBodyET?.setPadding(0,dp15.toInt(),0,dp15.toInt())
        val contentParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        contentParams.addRule(CENTER_VERTICAL)
        contentParams.addRule(RIGHT_OF,mItemNameTV!!.id)
        contentParams.addRule(ALIGN_PARENT_END)
        contentParams.setMargins(0,0,contentMarginEnd.toInt(),0)
        mItemBodyET?.layoutParams = contentParams
        // Removing the background drops the EditText underline, so editable rows look like the
        // read-only ones.
        mItemBodyET?.background = null
        mItemBodyET?.hint = contentHint
        mItemBodyET?.setText(contentText)
        addView(mItemBodyET,contentParams)
    }


    //初始化分割线
    private fun intDividerLine(){
        mDividerLine = View(context)
        mDividerLine?.setBackgroundColor(lineColor)
        val lineParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,lineHeight.toInt())
        // The same flag test as initView picks the body; the !! holds as long as isEdit has not
        // changed since construction.
        val bodyId = if(isEdit) mItemBodyET!!.id else mItemBodyTV!!.id
        lineParams.addRule(BELOW,bodyId)
        // For example, with lineStyle 1 and the default 15dp lineMargin, the line starts 15dp in
        // and runs to the right edge.
        when(lineStyle){
            1 -> lineParams.setMargins(lineMargin.toInt(),0,0,0)
            2 -> lineParams.setMargins(lineMargin.toInt(),0,lineMargin.toInt(),0)
            else->{}
        }
        addView(mDividerLine,lineParams)
    }

    /*
    * 作用：获取editText 的引用
    * 返回值：EditText
    * */
    fun getEditText(): EditText? {
        // Returns null for read-only rows and for rows built with the one-argument constructor.
        return mItemBodyET
    }

    // 获取Drawable的图片资源
    private fun getDrawable(resId: Int = -1): Drawable? {
        try{
            // Resources.getDrawable throws NotFoundException for an unknown id such as -1; the
            // catch turns that into null.
            val d: Drawable? = resources?.getDrawable(resId, null)
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            d?.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            return d
        }catch (e:Exception){
            return null
        }
    }

}
