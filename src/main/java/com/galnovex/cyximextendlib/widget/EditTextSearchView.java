/*
 * An edit text fixed to one line of plain text, with search as the keyboard's action key. These
 * are set after super has read attrs, so they override the same settings in XML.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * 搜索输入框：单行，键盘回车键为“搜索”
 */
public class EditTextSearchView extends AppCompatEditText {

    public EditTextSearchView(Context context) {
        this(context, null);
    }

    public EditTextSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
