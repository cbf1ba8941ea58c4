/*
 * Finds fifteen views of a SaleManagerCheckActivity by id and writes each into a field of that
 * activity, then clears those same fields on unbind. The constructor does every lookup in one pass
 * on the UI thread. Unbind undoes them once, using the stored target to tell whether the binding
 * is still live. Every lookup is required, so the activity's layout must hold each id with a view
 * of the named class before a binding is created.
 */
package com.galnovex.dms.cyx.ss.ui.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.isuzu.R;

public class SaleManagerCheckActivity_ViewBinding implements Unbinder {
  private SaleManagerCheckActivity target;

  @UiThread
  public SaleManagerCheckActivity_ViewBinding(SaleManagerCheckActivity target) {
    // Starts the search at the window's decor view, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException when the id is absent under
   * source or the view found has another class, and it puts the quoted field name in that message.
   */
  @UiThread
  public SaleManagerCheckActivity_ViewBinding(SaleManagerCheckActivity target, View source) {
    this.target = target;

    // tv_left resolves through the imported R, while the other ids use com.galnovex.dms.cyx.R. Each
    // id has to exist in the class named on its line.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    // If a lookup throws, fields assigned before it stay set on the activity while later ones are
    // left untouched.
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
    target.vpIntention = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
    target.imgFilterDefeat = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleManagerCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and the binding stops referencing
    // the activity.
    this.target = null;

    // Must list the same fields as the constructor; a field left out here keeps its view after
    // unbind.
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
