/*
 * ProgressDialog that shows its own inflated layout instead of the stock progress content.
 * initResView sets a static layout override that every later constructor uses. The message label
 * is hidden when the message is empty. show() quietly ignores a bad window token.
 */
package com.galnovex.baselibrary.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovex.baselibrary.R;

public class LoadingDialog extends ProgressDialog {

    TextView mLoadingTextView;
    View mView;
    /**
     * Shared by all instances; -1 means no override, so R.layout.dialog_loading is used. It
     * affects only dialogs constructed after initResView is called.
     */
    private static int resView = -1;

    public LoadingDialog(Context context) {
        // An empty message leaves the label GONE until setMessage gives it text.
        this(context, "");
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.LoadingDialogStyle);

        if (resView != -1) {
            mView = View.inflate(context, resView, null);
        } else {
            mView = View.inflate(context, R.layout.dialog_loading, null);
        }
        // Any layout passed to initResView must contain a TextView with id mLoadingTextView, or
        // the calls below throw on null.
        mLoadingTextView = (TextView) mView.findViewById(R.id.mLoadingTextView);
        if (!TextUtils.isEmpty(message)) {
            mLoadingTextView.setText(message);
            mLoadingTextView.setVisibility(View.VISIBLE);
        } else {
            mLoadingTextView.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog进度条
        setCancelable(true);//设置是否可以通过点击Back键取消
    }

    public static void initResView(int customResView) {
        resView = customResView;
    }

    /**
     * Calling show on a dialog that is already visible skips super.show() but still resets the
     * content view.
     */
    @Override
    public void show() {
        try {
            if (!isShowing()) {
                super.show();
            }
            // The custom view is set after super.show(), on every call, so it replaces the content
            // the ProgressDialog created when first shown.
            setContentView(mView);
        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Null or empty text is ignored: the old label stays and is not hidden.
     */
    public void setMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (mLoadingTextView.getVisibility() != View.VISIBLE) {
                mLoadingTextView.setVisibility(View.VISIBLE);
            }
            mLoadingTextView.setText(text);
        }
    }

    /**
     * Unlike the String overload, this one always makes the label visible, whatever the resource
     * holds.
     */
    public void setMessage(@StringRes int resid) {
        if (mLoadingTextView.getVisibility() != View.VISIBLE) {
            mLoadingTextView.setVisibility(View.VISIBLE);
        }
        mLoadingTextView.setText(resid);
    }
}
