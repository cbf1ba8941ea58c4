/*
 * Binds the manager order list screen's views into fields of ManagerOrderListActivity and clears
 * them on unbind(). The constructors look up each id under a root view and cast it to its listed
 * class. unbind() may run only once, and after it every field it bound is null.
 */
package com.galnovex.dms.cyx.ss.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.views.CustomViewPager;
import com.galnovex.dms.isuzu.R;

public class ManagerOrderListActivity_ViewBinding implements Unbinder {
  private ManagerOrderListActivity target;

  /**
   * Takes the window's decor view as the root, so call it only after the content view is set;
   * otherwise the lookups fail and it throws.
   */
  @UiThread
  public ManagerOrderListActivity_ViewBinding(ManagerOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerOrderListActivity_ViewBinding(ManagerOrderListActivity target, View source) {
    // Stored first; if a later lookup throws, fields already assigned stay set on the activity.
    this.target = target;

    // tvLeft is cast to ImageView here, so the view with this id must be an ImageView in this
    // screen's layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_one, "field 'imgOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.reSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgLineOne = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
    target.imgLineTwo = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
    // The view must be a CustomViewPager or a subclass, or the cast fails with an
    // IllegalStateException naming vpIntention.
    target.vpIntention = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.vp_intention, "field 'vpIntention'", CustomViewPager.class);
    target.imgFilterDefeat = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderListActivity target = this.target;
    // Throws on a repeat call; the next line clears the target so a second unbind() is caught
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is set back to null so the activity keeps no view references after
    // unbind().
    target.tvLeft = null;
    target.tvOne = null;
    target.imgOne = null;
    target.llOne = null;
    target.tvTwo = null;
    target.imgTwo = null;
    target.llTwo = null;
    target.reSearch = null;
    target.imgSearch = null;
    target.imgFilter = null;
    target.llSearch = null;
    target.imgLineOne = null;
    target.imgLineTwo = null;
    target.vpIntention = null;
    target.imgFilterDefeat = null;
  }
}
