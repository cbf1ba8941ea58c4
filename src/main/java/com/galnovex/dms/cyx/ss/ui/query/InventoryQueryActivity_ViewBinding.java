/*
 * Fills thirteen view fields of an InventoryQueryActivity from its layout: the back icon, the
 * search and filter controls, two labels, a tip view, a RecyclerView, a SmartRefreshLayout and the
 * empty-result views. Each lookup is required, so a missing id or a view of another type stops
 * binding with an IllegalStateException that names the field. unbind sets every field back to null
 * and works only once per binding, so later use of those fields in the activity meets null.
 */
package com.galnovex.dms.cyx.ss.ui.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.isuzu.R;

public class InventoryQueryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    private InventoryQueryActivity target;

    @UiThread
    public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target) {
        // Binds against the decor view, so call this after setContentView; the two-argument form
        // accepts any root view that contains these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target, View source) {
        this.target = target;

        // This id is read from the imported R class, while every other lookup here names
        // com.galnovex.dms.cyx.R; changing the import changes which tv_left is resolved.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.llImgSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_img_search, "field 'llImgSearch'", LinearLayout.class);
        // The quoted description is used only in the exception message when this lookup fails.
        target.mTvToday = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_today, "field 'tvToday'", TextView.class);
        target.mTvFuture = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_future, "field 'tvFuture'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_filter, "field 'imgFilter'", ImageView.class);
        target.llFilter = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.mTipView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tip_view, "field 'mTipView'", TipView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source,com.galnovex.dms.cyx.R.id.ll_no_search,"field 'llNoSearch'", LinearLayout.class);
        target.tvTipViewWsl = Utils.findRequiredViewAsType(source,com.galnovex.dms.cyx.R.id.tv_tip_view_wsl,"field 'tvTipViewWsl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind throws at the check above instead of
        // running the resets again.
        this.target = null;

        // Every field bound in the constructor is reset here; a field added there must also be
        // added here, or the activity keeps holding that view after unbind.
        target.tvLeft = null;
        target.llImgSearch = null;
        target.mTvToday = null;
        target.mTvFuture = null;
        target.tvFilter = null;
        target.imgFilter = null;
        target.llFilter = null;
        target.llSearch = null;
        target.mTipView = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.llNoSearch = null;
        target.tvTipViewWsl = null;
    }
}
