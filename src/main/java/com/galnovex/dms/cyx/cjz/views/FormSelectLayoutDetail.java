/*
 * Builds a form row from form_select_detail_layout, with the same five children, fields,
 * attributes and helper steps as FormSelectLayout. initView does all the wiring once. It finds the
 * required sign, title, content TextView, EditText and right image, reads the attributes into
 * fields, recycles the TypedArray, and then applies each value through a private helper. The
 * isEdit value picks whether the EditText or the content TextView is visible. Later, the public
 * value setters touch only their fields, and view changes go through setContent or the views
 * handed out by the getters.
 */
package com.galnovex.dms.cyx.cjz.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * 真正使用的时候，选择类型选择，其他类型可任意定制
 *      包括：(1)待填写的title
 *           (2)输入框的hint
 *           (3)控制输入框是否可编辑
 *           (4)右侧显示的图片
 *           (5)右侧的图片是否显示
 *           (6)输入框的类型 如数字，文字和电话
 *           (7)输入的最大长度
 *           (8)必填项标识是否显示
 *      以上设置的所有属性均有默认的值，对应的初始化默认值方法无需调用设置
 */

public class FormSelectLayoutDetail extends RelativeLayout {


    private TextView tv_required_sign;//左侧(*)号

    private TextView tv_title_name;//标题名字 eg(一，厂牌信息 或者 采购意向)

    private TextView tv_content;//点击输入框

    private ImageView img_select_img;//右侧的图片

    private EditText et_input;//输入的内容

    private String titleTxt;//标题

    private boolean required_sign;//必填项标识

    private String hint;//提示文字

    private boolean isEdit;//是否可输入

    private int rightImg;//右侧默认的图片

    private boolean rightImgVisible;//右侧图片是否可见

    private String input_type;//输入内容的类型 eg ， 文字，数字和电话

    private int maxLength;//输入最大长度

    public FormSelectLayoutDetail(Context context) {
        // Null attrs give all defaults: empty title and hint, sign invisible, content TextView
        // visible, image GONE, text input and a limit of 10000 characters.
        this(context, null);
    }

    public FormSelectLayoutDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public FormSelectLayoutDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        // The custom attributes come from attrs only; defStyleAttr is passed on to RelativeLayout
        // alone.
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Runs from every constructor. Attributes are pushed into the children once here, and the
     * plain field setters later do not repeat these steps.
     */
    private void initView(Context context,AttributeSet attrs) {

        //加载公用布局layout
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.form_select_detail_layout,this,true);
        //初始化
        tv_required_sign = (TextView)v.findViewById(R.id.tv_required_sign);
        tv_title_name = v.findViewById(R.id.tv_title_name);
        tv_content = v.findViewById(R.id.tv_content);
        img_select_img = v.findViewById(R.id.img_select_img);
        // All five lookups finish before the helpers below run, since each helper dereferences one
        // of these fields.
        et_input = v.findViewById(R.id.et_input);
        //获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.formSelectLayout);
        // Reads the same styleable as FormSelectLayout even though it inflates a different layout.
        titleTxt = typedArray.getString(R.styleable.formSelectLayout_titleTxt);
        required_sign = typedArray.getBoolean(R.styleable.formSelectLayout_requiredSign,false);
        // A missing itemHint gives null, which reaches both views through setHintTxt and which
        // getHint later reports as an empty string.
        hint = typedArray.getString(R.styleable.formSelectLayout_itemHint);
        isEdit = typedArray.getBoolean(R.styleable.formSelectLayout_isEdit,false);
        rightImg = typedArray.getResourceId(R.styleable.formSelectLayout_rightImg,10000);
        // Image visibility is independent of rightImg, so the default false hides the image even
        // when one is given.
        rightImgVisible = typedArray.getBoolean(R.styleable.formSelectLayout_rightImgVisible,false);
        input_type = typedArray.getString(R.styleable.formSelectLayout_itemInputType);
        // With no itemMaxLength in XML, the LengthFilter allows 10000 characters.
        maxLength = typedArray.getInt(R.styleable.formSelectLayout_itemMaxLength,10000);
        // All reads come before this line, because a recycled TypedArray must not be read again.
        typedArray.recycle();
        // 设置属性
        setTitleTxt(titleTxt);
        setRequiredSignIsvIsVisible(required_sign);
        setHintTxt(hint);
        // With the default isEdit false, the content TextView is shown and the EditText is GONE.
        setEditTextIsVisible(isEdit);
        setRightImgSelect(rightImg);
        setRightImgVisible(rightImgVisible);
        setETInputType(input_type);
        setMaxLength(maxLength);
    }

    /**设置可以输入的最大长度[maxLength添加的长度]*/
    private void setMaxLength(int maxLength) {
        // This single LengthFilter replaces any earlier filters on et_input. For example, with
        // maxLength 6, a seventh character is dropped.
        et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**设置默认显示的文字内容*/
    public void setContent(String content) {
        // Sets the read-only TextView only. When the row is editable that view is GONE, so the
        // text is not seen.
        tv_content.setText(content);
    }

    /**
     * 设置可以输入的类型(文字，数字和电话)
     * @param input_type 输入类型
     */
    private void setETInputType(String input_type) {

        // A missing itemInputType, null or "", ends as TYPE_CLASS_TEXT.
        if (TextUtils.isEmpty(input_type)) {
            et_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }else {
            // Only the exact strings "phone" and "number" change the type. Any other value, such
            // as "Number", gives text input.
            if ("phone".equals(input_type)) {
                et_input.setInputType(InputType.TYPE_CLASS_PHONE);
            }else if ("number".equals(input_type)) {
                et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else {
                et_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    /**
     * 设置右侧显示的图片
     */
    private void setRightImgSelect(int rightImg) {
        img_select_img.setImageResource(rightImg);
    }

    /**
     * 设置右侧是否可见
     * @param rightImgIsVisible 是否可见
     */
    private void setRightImgVisible(boolean rightImgIsVisible) {
        // The image is removed from the layout with GONE rather than left as empty space.
        if (rightImgIsVisible) {
            img_select_img.setVisibility(View.VISIBLE);
        }else {
            img_select_img.setVisibility(View.GONE);
        }
    }

    public void setRightImg(int rightImg) {
        // Stores the id for getRightImg only, and the ImageView still shows the resource applied
        // in initView.
        this.rightImg = rightImg;
    }

    /**获取主标题文字*/
    public String getTitleTxt() {
        // Null, when titleTxt was not set in XML, comes back as an empty string.
        return titleTxt == null ? "" : titleTxt;
    }

    /**是否显示必填项标识*/
    public boolean isRequired_sign() {
        return required_sign;
    }

    /**获取输入框上显示的hint文字*/
    public String getHint() {
        // May differ from the shown hint once setHint has been called, since that setter does not
        // update the views.
        return hint == null ? "" : hint;
    }

    /** 是否可输入*/
    public boolean isEdit() {
        // Reports the stored flag, which can disagree with the visible views after setEdit.
        return isEdit;
    }

    /**
     * Replacing a child reference leaves the inflated view in place, and the getters then return
     * the new object.
     */
    public void setTv_required_sign(TextView tv_required_sign) {
        this.tv_required_sign = tv_required_sign;
    }

    public void setTv_title_name(TextView tv_title_name) {
        this.tv_title_name = tv_title_name;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public void setImg_select_img(ImageView img_select_img) {
        this.img_select_img = img_select_img;
    }

    /**
     * After this, getEt_input returns the passed EditText, not the one inside the layout.
     */
    public void setEt_input(EditText et_input) {
        this.et_input = et_input;
    }

    public void setRequired_sign(boolean required_sign) {
        this.required_sign = required_sign;
    }

    /**
     * Only the field changes. The hint on tv_content and et_input stays as initView set it.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    /**
     * Returns the XML value, since nothing assigns rightImgVisible after initView.
     */
    public boolean isRightImgVisible() {
        return rightImgVisible;
    }

    public int getRightImg() {
        return rightImg;
    }


    /**
     * 设置可以编辑的输入框是否可见
     * @param isVisible 是否可见
     */
    private void setEditTextIsVisible(boolean isVisible) {
        // The two views are toggled together so that one is always VISIBLE and the other GONE.
        if (isVisible) {
            et_input.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        }else {
            et_input.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        }
    }

    /**设置每个字段的提示文字hint*/
    private void setHintTxt(String hintTxt) {
        // The same hint goes to both views so the visible one always carries it.
        tv_content.setHint(hintTxt);
        et_input.setHint(hintTxt);
    }

    /**
     * 设置必填项是否可见
     * @param isVisible 是否可见
     */
    private void setRequiredSignIsvIsVisible(boolean isVisible) {
        if (isVisible) {
            tv_required_sign.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the sign's space, unlike the right image, which uses GONE.
            tv_required_sign.setVisibility(View.INVISIBLE);
        }
    }

    /**设置主标题文字*/
    private void setTitleTxt(String titleTxt) {
        // Reached only from initView, with the titleTxt attribute.
        tv_title_name.setText(titleTxt);
    }

    public TextView getTv_required_sign() {
        return tv_required_sign;
    }

    public TextView getTv_title_name() {
        return tv_title_name;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public ImageView getImg_select_img() {
        return img_select_img;
    }

    /**
     * The row's typed text is read from this EditText, which already has its input type and length
     * cap applied.
     */
    public EditText getEt_input() {
        return et_input;
    }
}
