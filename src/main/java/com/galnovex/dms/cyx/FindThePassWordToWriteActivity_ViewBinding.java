/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so it has to run after
 * setContentView. Each lookup is required and throws if the id is missing or the view has another
 * type. unbind nulls the fields and can be called only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindThePassWordToWriteActivity_ViewBinding  implements Unbinder {
    private FindThePassWordToWriteActivity target;

    @UiThread
    public FindThePassWordToWriteActivity_ViewBinding(FindThePassWordToWriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindThePassWordToWriteActivity_ViewBinding(FindThePassWordToWriteActivity target, View source) {
        this.target = target;

        // Writes straight into the activity's fields, so those fields cannot be private.
        target.tvLeft= Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left,"field 'tvLeft'",TextView.class);
        target.tvTitle= Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.etNewPassword= Utils.findRequiredViewAsType(source,R.id.et_activity_login_username_input,"field 'etNewPassword'",EditText.class);
        target.etRepeatPassword= Utils.findRequiredViewAsType(source,R.id.et_activity_login_password_input,"field 'etRepeatPassword'",EditText.class);
        target.btnConfirm= Utils.findRequiredViewAsType(source,R.id.btn_activity_login_login,"field 'btnConfirm'",TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FindThePassWordToWriteActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvLeft=null;
        target.tvTitle=null;
        target.etNewPassword=null;
        target.etRepeatPassword=null;
        target.btnConfirm=null;


    }
}
