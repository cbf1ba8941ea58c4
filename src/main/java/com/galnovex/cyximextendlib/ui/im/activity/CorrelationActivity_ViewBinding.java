/*
 * Connects CorrelationActivity's cancel text, search box and card button to views looked up by id,
 * and clears them again on unbind. The constructor must run after the activity's layout is set,
 * because a view that is absent or of the wrong type makes the lookup throw.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CorrelationActivity_ViewBinding implements Unbinder {
  private CorrelationActivity target;

  @UiThread
  public CorrelationActivity_ViewBinding(CorrelationActivity target) {
    // Uses the window's decor view as the search root, so all three ids must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrelationActivity_ViewBinding(CorrelationActivity target, View source) {
    this.target = target;

    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelTv'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'mCardBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrelationActivity target = this.target;
    // The null check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mSearchEt = null;
    target.mCardBtn = null;
  }
}
