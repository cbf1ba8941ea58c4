/*
 * Binds twenty-one views of IntentionSearchActivity: the search box with its delete and cancel
 * controls, then four result groups (task, reception, subscribe, thread). Each group is a title
 * LinearLayout, a ListViewForScrollView and two more LinearLayouts, and a no-result container and
 * a ScrollView follow the groups. The constructor looks up each view as required and of the given
 * type. unbind sets all of them back to null, once.
 */
package com.galnovex.dms.cyx.ss.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;

public class IntentionSearchActivity_ViewBinding implements Unbinder {
    private IntentionSearchActivity target;

    @UiThread
    public IntentionSearchActivity_ViewBinding(IntentionSearchActivity target) {
        // Resolves ids against the decor view, so the layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntentionSearchActivity_ViewBinding(IntentionSearchActivity target, View source) {
        // Stored first so that unbind can later find the activity whose fields it must clear.
        this.target = target;

        // Lookups run top to bottom, and the first missing id or mistyped view throws. Fields
        // assigned before it stay set, and later ones stay unset.
        target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
        target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.llTaskTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_title, "field 'llTaskTitle'", LinearLayout.class);
        // The view is cast to the ListViewForScrollView class, so a plain ListView under this id
        // would fail the type check here.
        target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListViewForScrollView.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
        target.llAllTask = Utils.findRequiredViewAsType(source, R.id.ll_all_task, "field 'llAllTask'", LinearLayout.class);
        target.llReceptionTitle = Utils.findRequiredViewAsType(source, R.id.ll_reception_title, "field 'llReceptionTitle'", LinearLayout.class);
        target.lvReception = Utils.findRequiredViewAsType(source, R.id.lv_reception, "field 'lvReception'", ListViewForScrollView.class);
        target.llReception = Utils.findRequiredViewAsType(source, R.id.ll_reception, "field 'llReception'", LinearLayout.class);
        target.llAllReception = Utils.findRequiredViewAsType(source, R.id.ll_all_reception, "field 'llAllReception'", LinearLayout.class);
        target.llSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_title, "field 'llSubscribeTitle'", LinearLayout.class);
        target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_subscribe, "field 'lvSubscribe'", ListViewForScrollView.class);
        target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
        target.llAllSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_all_subscribe, "field 'llAllSubscribe'", LinearLayout.class);
        target.llThreadTitle = Utils.findRequiredViewAsType(source, R.id.ll_thread_title, "field 'llThreadTitle'", LinearLayout.class);
        target.lvThread = Utils.findRequiredViewAsType(source, R.id.lv_thread, "field 'lvThread'", ListViewForScrollView.class);
        target.llThread = Utils.findRequiredViewAsType(source, R.id.ll_thread, "field 'llThread'", LinearLayout.class);
        target.llAllThread = Utils.findRequiredViewAsType(source, R.id.ll_all_thread, "field 'llAllThread'", LinearLayout.class);
        // Fields with underscore names are bound exactly like the others; the quoted string only
        // feeds the error text.
        target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
        // Bound last, so if this id is missing the other twenty fields have already been assigned
        // when the exception is thrown.
        target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionSearchActivity target = this.target;
        // Rejects a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-one fields are reset so the activity drops its view references; reading them
        // afterwards gives null.
        target.editSearchFlow = null;
        target.searchImgDelete = null;
        target.llCancel = null;
        target.llTaskTitle = null;
        target.lvTask = null;
        target.llTask = null;
        target.llAllTask = null;
        target.llReceptionTitle = null;
        target.lvReception = null;
        target.llReception = null;
        target.llAllReception = null;
        target.llSubscribeTitle = null;
        target.lvSubscribe = null;
        target.llSubscribe = null;
        target.llAllSubscribe = null;
        target.llThreadTitle = null;
        target.lvThread = null;
        target.llThread = null;
        target.llAllThread = null;
        target.ll_no_search = null;
        target.sc_view = null;
    }
}
