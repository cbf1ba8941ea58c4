/*
 * Lets its text scroll vertically inside a scrolling parent, and draws its hint right-aligned and
 * vertically centred itself. While its own content can scroll, dispatchTouchEvent asks the parent
 * not to intercept touches, and it lifts that request on finger-up. Each constructor saves the
 * hint into mHint and clears the platform hint, so only onDraw paints it, using mHintPaint. The
 * hint colour follows the view's hint colour state list and is cached in mCurHintTextColor.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditTextForScorllView extends AppCompatEditText {
    private Paint mHintPaint;
    private CharSequence mHint;
    /**
     * Caches the last hint colour so the paint is only updated when the state colour changes; it
     * starts at 0.
     */
    private int mCurHintTextColor;

    public MyEditTextForScorllView(Context context) {
        super(context);
        init(context);
    }

    public MyEditTextForScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MyEditTextForScorllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 解决ScorllView嵌套EditText不能滚动的问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent is blocked on every event while the text can scroll, and is released on
        // ACTION_UP.
        if (editScroll(this)) {
            //当前EditText可以滚动则不让父控件拦截事件，抬起时恢复
            getParent().requestDisallowInterceptTouchEvent(true);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs after the super constructor, so getHint() already holds any hint set in XML. The text
     * size is copied once here, so a later setTextSize does not change the hint paint.
     */
    private void init(Context context) {
        //获取Hint的值,保存到mHint
        mHint = getHint();
        setHint("");
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHintPaint.setTextSize(getTextSize());//设置和原来一样
        //设置右对齐,直接根据文本宽度设置没有效果,需要使用文本长度来计算开始位置
        mHintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取Hint的值,保存到mHint
        mHint = getHint();
        setHint("");
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHintPaint.setTextSize(getTextSize());//设置和原来一样
        //设置右对齐,直接根据文本宽度设置没有效果,需要使用文本长度来计算开始位置
        mHintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取Hint的值,保存到mHint
        mHint = getHint();
        setHint("");
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mHintPaint.setTextSize(getTextSize());//设置和原来一样
        //设置右对齐,直接根据文本宽度设置没有效果,需要使用文本长度来计算开始位置
        mHintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //我们要在EditText绘制的后面绘制Hint内容,所以使用先调用父类的draw再绘制提示内容
        super.onDraw(canvas);
        // The hint is drawn only when the saved hint is non-empty and the field has no text.
        if (!TextUtils.isEmpty(mHint) && TextUtils.isEmpty(getText())) {
            //提示语不为空,并且EditText内容为空的时候,我们才需要绘制提示文本
            canvas.save();
            ColorStateList tintList = getHintTextColors();
            if (tintList != null) {//原来的EditText有其它的颜色设置,我们也来做相应的颜色设置
                // Takes the colour for the current drawable state, such as focused or disabled,
                // falling back to 0 (transparent) when no state matches.
                int newTintColor = tintList.getColorForState(getDrawableState(), 0);
                if (newTintColor != mCurHintTextColor) {
                    mCurHintTextColor = newTintColor;
                    mHintPaint.setColor(mCurHintTextColor);
                }
            }
            Paint.FontMetricsInt fm = mHintPaint.getFontMetricsInt();
            //文字的绘制高度应该是距离Baseline多高,应该是 = (身高 - 文字高度)/2-文字顶部距离BaseLine的高度
            int padding_baseline = (getHeight() - fm.bottom + fm.top) / 2;
            //fm.top是文字的顶部距离BaseLine的距离,所以我们需要将BaseLine整体上调fm.top的距离
            padding_baseline -= fm.top;
            // With RIGHT alignment, x is where the text ends: the inner right edge. Adding
            // getScrollX keeps the hint fixed in view, because the canvas is already shifted by
            // the horizontal scroll.
            canvas.drawText(mHint, 0, mHint.length(),
                    getWidth() - getPaddingRight() + getScrollX(),
                    padding_baseline, mHintPaint);
            canvas.restore();
        }
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true ：可以滚动   false ：不可以滚动
     */
    private boolean editScroll(EditText editText) {
        // Example: layout height 300, view height 120 and compound paddings of 10 each leave 100
        // visible, so scrollRange is 200. At scrollY 0, 0 < 199 gives true. Content shorter than
        // the view gives a negative range, and the result is false at scrollY 0.
        int scrollY = editText.getScrollY();//当前EditText内的滚动位置
        //layout.getHeight()：EditText的layout的总高度
        //EditText.getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom():真正显示的用于绘图的高度，去掉padding值
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;

        return scrollY > 0 || scrollY < scrollRange - 1;
    }
    //监听返回键
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // On back-key release, the superclass still runs, but false is returned so the event keeps
        // being dispatched after this view.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            super.onKeyPreIme(keyCode, event);
            return false;
        }
        return super.onKeyPreIme(keyCode,event);
    }

    OnKeyBoardHideListener onKeyBoardHideListener;

    /**
     * 监听输入法显示隐藏
     */
    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener){
        onKeyBoardHideListener = listener;
    }

    public interface OnKeyBoardHideListener{
        void onKeyHide(int keyCode, KeyEvent event);
        void onKeyShow(int keyCode, KeyEvent event);
    }

}
