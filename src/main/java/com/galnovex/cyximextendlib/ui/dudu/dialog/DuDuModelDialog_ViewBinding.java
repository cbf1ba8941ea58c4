/*
 * Connects the three buttons of DuDuModelDialog to its onViewClicked method. The constructor finds
 * each required view under the source view, keeps a reference to it and gives it a debouncing
 * click listener. unbind clears the target and removes the listeners, and calling it a second time
 * throws.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuModelDialog_ViewBinding implements Unbinder {
  private DuDuModelDialog target;

  private View view2131493492;

  private View view2131493559;

  private View view2131493519;

  @UiThread
  public DuDuModelDialog_ViewBinding(DuDuModelDialog target) {
    // The default source is the window's decor view, so the content view must be set before
    // binding, as showDialog does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuDuModelDialog_ViewBinding(final DuDuModelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the bound method for its error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131493492 = view;
    // A debouncing listener drops clicks that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_call, "method 'onViewClicked'");
    view2131493559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dudu_call, "method 'onViewClicked'");
    view2131493519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493492.setOnClickListener(null);
    view2131493492 = null;
    view2131493559.setOnClickListener(null);
    view2131493559 = null;
    view2131493519.setOnClickListener(null);
    view2131493519 = null;
  }
}
