/*
 * Differs from the AppCompat radio button only in toggle(); the constructors pass straight
 * through.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 再点一次可以取消选中的 RadioButton
 */
public class ToggleRadioButton extends AppCompatRadioButton {

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // The stock RadioButton toggle only ever checks. Flipping the state instead lets a tap on
        // a checked button uncheck it.
        setChecked(!isChecked());
    }
}
