/*
 * Connects SearchClueIndexActivity's view fields to the views of its layout and later releases
 * them. The constructor stores the activity as target and looks up every field by its resource id
 * under a root view, using the window's decor view when none is given. unbind clears the target
 * and sets each of those fields back to null. The two steps must run in that order, once each, on
 * the UI thread.
 */
package com.galnovex.dms.cyx.ss.ui.clue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.widget.HeadGenderView;

/**
 * Implements Unbinder so that its owner can release the activity's views through unbind.
 */
public class SearchClueIndexActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private SearchClueIndexActivity target;

    @UiThread
    public SearchClueIndexActivity_ViewBinding(SearchClueIndexActivity target) {
        // Searches the whole window from its decor view, so the activity's content must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchClueIndexActivity_ViewBinding(SearchClueIndexActivity target, View source) {
        // Stores the target first so that unbind can later reach the same object.
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws IllegalStateException, with the
        // quoted field description in its message, when the id has no view under source.
        // findRequiredViewAsType also checks the class and fails on a view of another type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // Uses the same foreign R class as the annotation on tvLeft, so the layout must carry that
        // id under source.
        target.tvLeft = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Typed as the app's HeadGenderView, so the layout must declare that class for this id.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", HeadGenderView.class);
        target.clueTvCustomerName = Utils.findRequiredViewAsType(source, R.id.clue_tv_customer_name, "field 'clueTvCustomerName'", TextView.class);
        target.clueImgCustomerSex = Utils.findRequiredViewAsType(source, R.id.clue_img_customer_sex, "field 'clueImgCustomerSex'", ImageView.class);
        // initView toggles the visibility of this LinearLayout, and binding it to a view of
        // another type would fail here.
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.clueTvClueStatus = Utils.findRequiredViewAsType(source, R.id.clue_tv_clue_status, "field 'clueTvClueStatus'", TextView.class);
        target.clueTvCarStyle = Utils.findRequiredViewAsType(source, R.id.clue_tv_car_style, "field 'clueTvCarStyle'", TextView.class);
        target.llCarIndex = Utils.findRequiredViewAsType(source, R.id.ll_car_index, "field 'llCarIndex'", LinearLayout.class);
        target.clueTvCustomerName1 = Utils.findRequiredViewAsType(source, R.id.clue_tv_customer_name_1, "field 'clueTvCustomerName1'", TextView.class);
        target.clueTvCreatDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_creat_date, "field 'clueTvCreatDate'", TextView.class);
        target.clueTvClientType = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_type, "field 'clueTvClientType'", TextView.class);
        target.clueTvClientSex = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_sex, "field 'clueTvClientSex'", TextView.class);
        target.clueTvClientPhone = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_phone, "field 'clueTvClientPhone'", TextView.class);
        target.clueTvClientIntentLevel = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_level, "field 'clueTvClientIntentLevel'", TextView.class);
        target.clueTvClientIntentCarSeries = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_series, "field 'clueTvClientIntentCarSeries'", TextView.class);
        target.clueTvClientIntentCarPackage = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_package, "field 'clueTvClientIntentCarPackage'", TextView.class);
        target.clueTvClientIntentCarOutColor = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_out_color, "field 'clueTvClientIntentCarOutColor'", TextView.class);
        target.clueTvClientIntentCarInnerColor = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_inner_color, "field 'clueTvClientIntentCarInnerColor'", TextView.class);
        target.clueTvConsult = Utils.findRequiredViewAsType(source, R.id.clue_tv_consult, "field 'clueTvConsult'", TextView.class);
        target.clueTvClientIssueDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_issue_date, "field 'clueTvClientIssueDate'", TextView.class);
        target.clueTvClientTemperature = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_temperature, "field 'clueTvClientTemperature'", TextView.class);
        target.clueTvClientClueType = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_type, "field 'clueTvClientClueType'", TextView.class);
        target.clueTvClientClueStatus = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_status, "field 'clueTvClientClueStatus'", TextView.class);
        target.clueTvClientClueSource = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_source, "field 'clueTvClientClueSource'", TextView.class);
        target.clueTvClientBuyDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_buy_date, "field 'clueTvClientBuyDate'", TextView.class);
        target.clueTvClientClueNum = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_num, "field 'clueTvClientClueNum'", TextView.class);
        target.clueTvClientArea = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_area, "field 'clueTvClientArea'", TextView.class);
        target.clueTvClientRemark = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_remark, "field 'clueTvClientRemark'", TextView.class);
        target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.clueTvClientClueArrive = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_arrive, "field 'clueTvClientClueArrive'", TextView.class);
        target.clueTvClientClueDrive = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_drive, "field 'clueTvClientClueDrive'", TextView.class);
        target.clueTvClientCluePrice = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_price, "field 'clueTvClientCluePrice'", TextView.class);
        // The last four fields serve the contact row that initView shows for company customers;
        // they are bound even when that row stays hidden.
        target.ll_contactName_layout = Utils.findRequiredViewAsType(source, R.id.ll_contactName_layout, "field 'll_contactName_layout'", LinearLayout.class);
        target.clue_tv_contactName = Utils.findRequiredViewAsType(source, R.id.clue_tv_contactName, "field 'clue_tv_contactName'", TextView.class);
        target.clue_tv_genderTitle = Utils.findRequiredViewAsType(source, R.id.clue_tv_genderTitle, "field 'clue_tv_genderTitle'", TextView.class);
        target.clue_tv_phoneTitle = Utils.findRequiredViewAsType(source, R.id.clue_tv_phoneTitle, "field 'clue_tv_phoneTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchClueIndexActivity target = this.target;
        // A second call fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        // Every field set in the constructor is nulled here, so the views can be collected while
        // the activity object lives on; a field added to one list must also be added to the other.
        target.view = null;
        target.tvLeft = null;
        target.userImg = null;
        target.clueTvCustomerName = null;
        target.clueImgCustomerSex = null;
        target.llSex = null;
        target.clueTvClueStatus = null;
        target.clueTvCarStyle = null;
        target.llCarIndex = null;
        target.clueTvCustomerName1 = null;
        target.clueTvCreatDate = null;
        target.clueTvClientType = null;
        target.clueTvClientSex = null;
        target.clueTvClientPhone = null;
        target.clueTvClientIntentLevel = null;
        target.clueTvClientIntentCarSeries = null;
        target.clueTvClientIntentCarPackage = null;
        target.clueTvClientIntentCarOutColor = null;
        target.clueTvClientIntentCarInnerColor = null;
        target.clueTvConsult = null;
        target.clueTvClientIssueDate = null;
        target.clueTvClientTemperature = null;
        target.clueTvClientClueType = null;
        target.clueTvClientClueStatus = null;
        target.clueTvClientClueSource = null;
        target.clueTvClientBuyDate = null;
        target.clueTvClientClueNum = null;
        target.clueTvClientArea = null;
        target.clueTvClientRemark = null;
        target.imgCallPhone = null;
        target.fragmentContainer = null;
        target.clueTvClientClueArrive = null;
        target.clueTvClientClueDrive = null;
        target.clueTvClientCluePrice = null;
        target.ll_contactName_layout = null;
        target.clue_tv_contactName = null;
        target.clue_tv_genderTitle = null;
        target.clue_tv_phoneTitle = null;
    }
}
