/*
 * Binds ten views of IntentionSearchSecondActivity: an image, the search box with its delete and
 * cancel controls, a title text and title row, a tip view, a RecyclerView, a SmartRefreshLayout
 * and a no-result container. Creating the binding fills these fields in order and throws on the
 * first one it cannot find or cast. unbind must be called at most once afterwards, and it clears
 * all ten fields.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class IntentionSearchSecondActivity_ViewBinding implements Unbinder {
    private IntentionSearchSecondActivity target;

    @UiThread
    public IntentionSearchSecondActivity_ViewBinding(IntentionSearchSecondActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntentionSearchSecondActivity_ViewBinding(IntentionSearchSecondActivity target, View source) {
        this.target = target;

        target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
        target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
        target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        // This id must resolve to a TextView; any other view type makes the typed lookup throw.
        target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // The view in the layout must be a SmartRefreshLayout or a subclass of it to pass the type
        // check.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionSearchSecondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the check above reject any further unbind call.
        this.target = null;

        target.imgQc = null;
        target.editSearchFlow = null;
        target.searchImgDelete = null;
        target.llCancel = null;
        target.lvTitle = null;
        target.llTitle = null;
        target.mTipView = null;
        target.recycleView = null;
        target.refreshLayout = null;
        // The last of the ten resets; each field set in the constructor has a matching reset here.
        target.ll_no_search = null;
    }
}
