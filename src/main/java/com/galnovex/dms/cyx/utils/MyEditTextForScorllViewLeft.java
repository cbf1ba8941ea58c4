/*
 * Multi-line EditText that claims vertical drags from its parent while its own content can scroll.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多行输入框（提示文字按常规靠左）：放在 ScrollView 里时，内容能滚动就由自己处理上下拖动
 */
public class MyEditTextForScorllViewLeft extends AppCompatEditText {

    public MyEditTextForScorllViewLeft(Context context) {
        super(context);
    }

    public MyEditTextForScorllViewLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextForScorllViewLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Applies only when the text can scroll up or down; otherwise the parent keeps its normal
        // touch handling.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // Blocks the parent from intercepting every event except ACTION_UP, which releases it
            // so the parent works again after the finger lifts.
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
        }
        return super.dispatchTouchEvent(ev);
    }
}
