/*
 * Binds the view fields of ClueFlowNewActivity to views in an inflated hierarchy and sends clicks
 * on some of those views to the activity's single onClick method. The two-argument constructor
 * finds each id under a root view, casts the view to the declared field type and stores it on the
 * activity. For a clickable view it also keeps its own reference and attaches a debouncing
 * listener. unbind reverses the work: it clears the activity's fields, then uses the kept
 * references to remove each listener. Construction must run on the UI thread after the layout is
 * inflated, and unbind may run only once per instance.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

/**
 * Holds the activity and its clickable views from construction until unbind. Callers see it only
 * as an Unbinder, so after binding, unbind is the only thing they can call on it.
 */
public class ClueFlowNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null here means the bindings are already
   * released, and unbind uses that to detect a second call.
   */
  private ClueFlowNewActivity target;

  /**
   * Each field here mirrors an activity field that also gets a click listener. unbind nulls the
   * activity's fields before it removes the listeners, so these copies are the only way left to
   * reach those views at that point.
   */
  private View ivCloseView;
  private View tvLevelHView;
  private View tvLevelAView;
  private View tvLevelBView;
  private View tvLevelCView;
  private View tvTelView;
  private View tvMsgView;
  private View tvImView;
  private View tvVisitView;
  private View tvFlowInvalidView;
  private View tvFlowUndeterminedView;
  private View tvFlowContinueView;
  private View tvFlowAppointView;
  private View llInvalidReasonLayoutView;
  private View llFlowTimeLayoutView;
  private View llDefeatReasonLayoutView;
  private View tvSaveView;
  private View llAppointTimeLayoutView;
  private View tvSpeakView;
  private View tvSpeakNextView;
  private View llDefeatReasonLayoutTwoView;
  private View llBusinessOpportunityLayoutView;
  private View cfnaTvReturnVisitView;
  private View cfnaTvFollowupModeView;
  private View cfnaTvOpenAlbumView;
  private View cfnaTvYyTypeView;
  private View cfnaTvSjlxView;
  private View llCarTypeView;

  @UiThread
  public ClueFlowNewActivity_ViewBinding(ClueFlowNewActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found. If this runs before the content view is set, the required views are absent and
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueFlowNewActivity_ViewBinding(final ClueFlowNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It throws
    // IllegalStateException, with the quoted field description in the message, if the id is absent
    // or the view has the wrong type.
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    // For clickable views the lookup and the cast are separate steps. This keeps the raw View so
    // it can be stored and given a listener. The description names both the field and onClick, so
    // an error message points at both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap gives one onClick call. The anonymous class captures the final
    // target parameter, which is why unbind removes it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, and the activity tells them apart by the
        // id of p0. A new clickable view therefore needs its own block here and a matching branch
        // in onClick.
        target.onClick(p0);
      }
    });
    // The four level views are bound one after another, each with its own kept reference and
    // listener. All four end in the same onClick, and only their ids and field names differ.
    view = Utils.findRequiredView(source, R.id.tv_level_h, "field 'tvLevelH' and method 'onClick'");
    target.tvLevelH = Utils.castView(view, R.id.tv_level_h, "field 'tvLevelH'", TextView.class);
    tvLevelHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_a, "field 'tvLevelA' and method 'onClick'");
    target.tvLevelA = Utils.castView(view, R.id.tv_level_a, "field 'tvLevelA'", TextView.class);
    tvLevelAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_b, "field 'tvLevelB' and method 'onClick'");
    target.tvLevelB = Utils.castView(view, R.id.tv_level_b, "field 'tvLevelB'", TextView.class);
    tvLevelBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_c, "field 'tvLevelC' and method 'onClick'");
    target.tvLevelC = Utils.castView(view, R.id.tv_level_c, "field 'tvLevelC'", TextView.class);
    tvLevelCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container is bound with no listener, so a tap on its empty space is not forwarded to
    // onClick by this binding.
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_im, "field 'tvIm' and method 'onClick'");
    target.tvIm = Utils.castView(view, R.id.tv_im, "field 'tvIm'", TextView.class);
    tvImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'tvVisit' and method 'onClick'");
    target.tvVisit = Utils.castView(view, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    tvVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFlowType = Utils.findRequiredViewAsType(source, R.id.ll_flow_type, "field 'llFlowType'", LinearLayout.class);
    // The four flow views follow the same pattern as the level views. Each tap reaches onClick
    // with the tapped view as p0, so selection state is left entirely to the activity.
    view = Utils.findRequiredView(source, R.id.tv_flow_invalid, "field 'tvFlowInvalid' and method 'onClick'");
    target.tvFlowInvalid = Utils.castView(view, R.id.tv_flow_invalid, "field 'tvFlowInvalid'", TextView.class);
    tvFlowInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_undetermined, "field 'tvFlowUndetermined' and method 'onClick'");
    target.tvFlowUndetermined = Utils.castView(view, R.id.tv_flow_undetermined, "field 'tvFlowUndetermined'", TextView.class);
    tvFlowUndeterminedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_continue, "field 'tvFlowContinue' and method 'onClick'");
    target.tvFlowContinue = Utils.castView(view, R.id.tv_flow_continue, "field 'tvFlowContinue'", TextView.class);
    tvFlowContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_appoint, "field 'tvFlowAppoint' and method 'onClick'");
    target.tvFlowAppoint = Utils.castView(view, R.id.tv_flow_appoint, "field 'tvFlowAppoint'", TextView.class);
    tvFlowAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFlowResult = Utils.findRequiredViewAsType(source, R.id.ll_flow_result, "field 'llFlowResult'", LinearLayout.class);
    // The listener is on the whole row layout, not on the text inside it. A tap anywhere in the
    // row reaches onClick with the LinearLayout as p0, not the child TextView.
    view = Utils.findRequiredView(source, R.id.ll_invalid_reason_layout, "field 'llInvalidReasonLayout' and method 'onClick'");
    target.llInvalidReasonLayout = Utils.castView(view, R.id.ll_invalid_reason_layout, "field 'llInvalidReasonLayout'", LinearLayout.class);
    llInvalidReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow_time_layout, "field 'llFlowTimeLayout' and method 'onClick'");
    target.llFlowTimeLayout = Utils.castView(view, R.id.ll_flow_time_layout, "field 'llFlowTimeLayout'", LinearLayout.class);
    llFlowTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_defeat_reason_layout, "field 'llDefeatReasonLayout' and method 'onClick'");
    target.llDefeatReasonLayout = Utils.castView(view, R.id.ll_defeat_reason_layout, "field 'llDefeatReasonLayout'", LinearLayout.class);
    llDefeatReasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field. Showing or hiding this layout is left to the activity.
    target.llNextRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_next_remark_layout, "field 'llNextRemarkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field. Unlike tvSave above, it gets no click listener here, so its taps
    // never reach onClick through this class.
    target.tvSaveAndEdit = Utils.findRequiredViewAsType(source, R.id.tv_saveAndEdit, "field 'tvSaveAndEdit'", TextView.class);
    target.llSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'llSaveLayout'", LinearLayout.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.llPlanTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan_time_layout, "field 'llPlanTimeLayout'", LinearLayout.class);
    target.tvFlowRemark = Utils.findRequiredViewAsType(source, R.id.tv_flow_remark, "field 'tvFlowRemark'", TextView.class);
    target.etThisPlanRemark = Utils.findRequiredViewAsType(source, R.id.et_this_plan_remark, "field 'etThisPlanRemark'", EditText.class);
    target.etNextPlanRemark = Utils.findRequiredViewAsType(source, R.id.et_next_plan_remark, "field 'etNextPlanRemark'", EditText.class);
    target.tvInvalidReason = Utils.findRequiredViewAsType(source, R.id.tv_invalid_reason, "field 'tvInvalidReason'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    // Another clickable row. The matching text view tvAppointTime, bound just above, gets no
    // listener, so taps on the text reach the row's listener only if the text view does not take
    // the click itself.
    view = Utils.findRequiredView(source, R.id.ll_appoint_time_layout, "field 'llAppointTimeLayout' and method 'onClick'");
    target.llAppointTimeLayout = Utils.castView(view, R.id.ll_appoint_time_layout, "field 'llAppointTimeLayout'", LinearLayout.class);
    llAppointTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFlowTime = Utils.findRequiredViewAsType(source, R.id.tv_flow_time, "field 'tvFlowTime'", TextView.class);
    target.tvDefeatReason = Utils.findRequiredViewAsType(source, R.id.tv_defeat_reason, "field 'tvDefeatReason'", TextView.class);
    target.tvReasonType = Utils.findRequiredViewAsType(source, R.id.tv_reason_type, "field 'tvReasonType'", TextView.class);
    // This id and the ids for lv_car and ll_car_type come from com.galnovex.dms.isuzu.R rather than
    // the package's own R. The lookup still needs a view with that id somewhere under source. If
    // the inflated layout lacks it, binding throws here.
    view = Utils.findRequiredView(source, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak' and method 'onClick'");
    // Passes the same id again. castView uses it only to name the view in its error message if the
    // type check fails.
    target.tvSpeak = Utils.castView(view, com.galnovex.dms.isuzu.R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    tvSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the package's own R, unlike tv_speak just above. Both ids must resolve in
    // the same hierarchy for binding to finish.
    view = Utils.findRequiredView(source, R.id.tv_speak_next, "field 'tvSpeakNext' and method 'onClick'");
    target.tvSpeakNext = Utils.castView(view, R.id.tv_speak_next, "field 'tvSpeakNext'", TextView.class);
    tvSpeakNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDefeatTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_defeat_two_title, "field 'tvDefeatTwoTitle'", TextView.class);
    target.tvDefeatReasonTwo = Utils.findRequiredViewAsType(source, R.id.tv_defeat_reason_two, "field 'tvDefeatReasonTwo'", TextView.class);
    // A second clickable reason row, bound like llDefeatReasonLayout with its own kept reference
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_defeat_reason_layout_two, "field 'llDefeatReasonLayoutTwo' and method 'onClick'");
    target.llDefeatReasonLayoutTwo = Utils.castView(view, R.id.ll_defeat_reason_layout_two, "field 'llDefeatReasonLayoutTwo'", LinearLayout.class);
    llDefeatReasonLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reLevelLayout = Utils.findRequiredViewAsType(source, R.id.re_level_layout, "field 'reLevelLayout'", RelativeLayout.class);
    target.reFlowResultLayout = Utils.findRequiredViewAsType(source, R.id.re_flow_result_layout, "field 'reFlowResultLayout'", RelativeLayout.class);
    target.llFlowResultNextLayout = Utils.findRequiredViewAsType(source, R.id.ll_flow_result_next_layout, "field 'llFlowResultNextLayout'", LinearLayout.class);
    target.tvBusinessOpportunity = Utils.findRequiredViewAsType(source, R.id.tv_business_opportunity, "field 'tvBusinessOpportunity'", TextView.class);
    // The row gets the listener, while tvBusinessOpportunity above is only stored. The same split
    // between row and text appears for the other reason and time rows.
    view = Utils.findRequiredView(source, R.id.ll_business_opportunity_layout, "field 'llBusinessOpportunityLayout' and method 'onClick'");
    target.llBusinessOpportunityLayout = Utils.castView(view, R.id.ll_business_opportunity_layout, "field 'llBusinessOpportunityLayout'", LinearLayout.class);
    llBusinessOpportunityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is stored. No adapter or layout manager is set here.
    target.cfnaRvSelPhoto = Utils.findRequiredViewAsType(source, R.id.cfna_rv_selPhoto, "field 'cfnaRvSelPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cfna_tv_returnVisit, "field 'cfnaTvReturnVisit' and method 'onClick'");
    target.cfnaTvReturnVisit = Utils.castView(view, R.id.cfna_tv_returnVisit, "field 'cfnaTvReturnVisit'", TextView.class);
    cfnaTvReturnVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like cfnaTvReturnVisit above. Both are TextViews with listeners, so onClick receives
    // each of them directly rather than a surrounding row.
    view = Utils.findRequiredView(source, R.id.cfna_tv_followupMode, "field 'cfnaTvFollowupMode' and method 'onClick'");
    target.cfnaTvFollowupMode = Utils.castView(view, R.id.cfna_tv_followupMode, "field 'cfnaTvFollowupMode'", TextView.class);
    cfnaTvFollowupModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cfnaSvScrollView = Utils.findRequiredViewAsType(source, R.id.cfna_sv_scrollView, "field 'cfnaSvScrollView'", ScrollView.class);
    target.cfna_ll_returnVisit_layout = Utils.findRequiredViewAsType(source, R.id.cfna_ll_returnVisit_layout, "field 'cfna_ll_returnVisit_layout'", LinearLayout.class);
    target.tvAnnotation = Utils.findRequiredViewAsType(source, R.id.tv_annotation, "field 'tvAnnotation'", TextView.class);
    // OptionGroupView is a project widget. The cast succeeds only if the inflated view at this id
    // is that class or a subclass of it.
    target.cfnaOgvIntentLevel = Utils.findRequiredViewAsType(source, R.id.cfna_ogv_intentLevel, "field 'cfnaOgvIntentLevel'", OptionGroupView.class);
    target.cfnaTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.cfna_tv_remarkTitle, "field 'cfnaTvRemarkTitle'", TextView.class);
    target.cfna_ll_followPZ = Utils.findRequiredViewAsType(source, R.id.cfna_ll_followPZ, "field 'cfna_ll_followPZ'", LinearLayout.class);
    target.cfna_tv_bcgjqxTitle = Utils.findRequiredViewAsType(source, R.id.cfna_tv_bcgjqxTitle, "field 'cfna_tv_bcgjqxTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cfna_tv_openAlbum, "field 'cfna_tv_openAlbum' and method 'onClick'");
    target.cfna_tv_openAlbum = Utils.castView(view, R.id.cfna_tv_openAlbum, "field 'cfna_tv_openAlbum'", TextView.class);
    cfnaTvOpenAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView with no type argument accepts any View and does no cast check. The field is
    // filled as long as the id exists.
    target.cfna_bottom_line = Utils.findRequiredView(source, R.id.cfna_bottom_line, "field 'cfna_bottom_line'");
    // The cast checks against ListViewForScrollView, so a plain ListView at this id fails the type
    // check and throws.
    target.lvCar = Utils.findRequiredViewAsType(source, com.galnovex.dms.isuzu.R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.cfna_ll_ddcl_layout = Utils.findRequiredViewAsType(source, R.id.cfna_ll_ddcl_layout, "field 'cfna_ll_ddcl_layout'", LinearLayout.class);
    target.tv_defeat_one_title = Utils.findRequiredViewAsType(source, R.id.tv_defeat_one_title, "field 'tv_defeat_one_title'", TextView.class);
    target.cfna_rl_yyTypeLayout = Utils.findRequiredViewAsType(source, R.id.cfna_rl_yyTypeLayout, "field 'cfna_rl_yyTypeLayout'", RelativeLayout.class);
    // The layout above is stored without a listener. Only this text view inside it sends taps to
    // onClick.
    view = Utils.findRequiredView(source, R.id.cfna_tv_yyType, "field 'cfna_tv_yyType' and method 'onClick'");
    target.cfna_tv_yyType = Utils.castView(view, R.id.cfna_tv_yyType, "field 'cfna_tv_yyType'", TextView.class);
    cfnaTvYyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cfna_rl_lxxzLayout = Utils.findRequiredViewAsType(source, R.id.cfna_rl_lxxzLayout, "field 'cfna_rl_lxxzLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cfna_tv_sjlx, "field 'cfna_tv_sjlx' and method 'onClick'");
    target.cfna_tv_sjlx = Utils.castView(view, R.id.cfna_tv_sjlx, "field 'cfna_tv_sjlx'", TextView.class);
    cfnaTvSjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast target is TextView, which also accepts an EditText because EditText extends
    // TextView.
    target.etDefeatRemark = Utils.findRequiredViewAsType(source, R.id.et_defeat_remark, "field 'etDefeatRemark'", TextView.class);
    view = Utils.findRequiredView(source, com.galnovex.dms.isuzu.R.id.ll_car_type, "field 'llCarType' and method 'onClick'");
    // The view at ll_car_type must be a RelativeLayout or a subclass for this cast to pass; a
    // LinearLayout there would throw.
    target.llCarType = Utils.castView(view, com.galnovex.dms.isuzu.R.id.ll_car_type, "field 'llCarType'", RelativeLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. Reaching the end of the constructor means every field above is non-null and
    // every kept click reference is set. unbind relies on this, because it calls
    // setOnClickListener on each one without a null check.
    target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method can still reach
    // the activity after the shared field is null.
    ClueFlowNewActivity target = this.target;
    // A second call finds null and throws instead of doing nothing, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other reset. If a later line throws, this binding still counts as
    // released, and a retry fails at the check above instead of clearing fields twice.
    this.target = null;

    // Nulls the activity's view fields in the order they were bound. After this, activity code
    // that reads any of them gets null.
    target.tvReasonTitle = null;
    target.ivClose = null;
    target.tvLevelH = null;
    target.tvLevelA = null;
    target.tvLevelB = null;
    target.tvLevelC = null;
    target.llLevel = null;
    target.tvTel = null;
    target.tvMsg = null;
    target.tvIm = null;
    target.tvVisit = null;
    target.llFlowType = null;
    target.tvFlowInvalid = null;
    target.tvFlowUndetermined = null;
    target.tvFlowContinue = null;
    target.tvFlowAppoint = null;
    target.llFlowResult = null;
    target.llInvalidReasonLayout = null;
    target.llFlowTimeLayout = null;
    target.llDefeatReasonLayout = null;
    target.llNextRemarkLayout = null;
    target.tvSave = null;
    target.tvSaveAndEdit = null;
    target.llSaveLayout = null;
    target.tvPlanTime = null;
    target.llPlanTimeLayout = null;
    target.tvFlowRemark = null;
    target.etThisPlanRemark = null;
    target.etNextPlanRemark = null;
    target.tvInvalidReason = null;
    target.tvAppointTime = null;
    target.llAppointTimeLayout = null;
    target.tvFlowTime = null;
    target.tvDefeatReason = null;
    target.tvReasonType = null;
    target.tvSpeak = null;
    target.tvSpeakNext = null;
    target.tvDefeatTwoTitle = null;
    target.tvDefeatReasonTwo = null;
    target.llDefeatReasonLayoutTwo = null;
    target.reLevelLayout = null;
    target.reFlowResultLayout = null;
    target.llFlowResultNextLayout = null;
    target.tvBusinessOpportunity = null;
    target.llBusinessOpportunityLayout = null;
    target.cfnaRvSelPhoto = null;
    target.cfnaTvReturnVisit = null;
    target.cfnaTvFollowupMode = null;
    target.cfnaSvScrollView = null;
    target.cfna_ll_returnVisit_layout = null;
    target.tvAnnotation = null;
    target.cfnaOgvIntentLevel = null;
    target.cfnaTvRemarkTitle = null;
    target.cfna_ll_followPZ = null;
    target.cfna_tv_bcgjqxTitle = null;
    target.cfna_tv_openAlbum = null;
    target.cfna_bottom_line = null;
    target.lvCar = null;
    target.cfna_ll_ddcl_layout = null;
    target.tv_defeat_one_title = null;
    target.cfna_rl_yyTypeLayout = null;
    target.cfna_tv_yyType = null;
    target.cfna_rl_lxxzLayout = null;
    target.cfna_tv_sjlx = null;
    target.etDefeatRemark = null;
    target.llCarType = null;
    target.lvCarSelect = null;

    // Removing the listener breaks the chain from view to listener to activity that the captured
    // target creates. Clearing the kept field then drops this object's own reference to the view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLevelHView.setOnClickListener(null);
    tvLevelHView = null;
    tvLevelAView.setOnClickListener(null);
    tvLevelAView = null;
    tvLevelBView.setOnClickListener(null);
    tvLevelBView = null;
    tvLevelCView.setOnClickListener(null);
    tvLevelCView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvImView.setOnClickListener(null);
    tvImView = null;
    tvVisitView.setOnClickListener(null);
    tvVisitView = null;
    tvFlowInvalidView.setOnClickListener(null);
    tvFlowInvalidView = null;
    tvFlowUndeterminedView.setOnClickListener(null);
    tvFlowUndeterminedView = null;
    tvFlowContinueView.setOnClickListener(null);
    tvFlowContinueView = null;
    tvFlowAppointView.setOnClickListener(null);
    tvFlowAppointView = null;
    llInvalidReasonLayoutView.setOnClickListener(null);
    llInvalidReasonLayoutView = null;
    llFlowTimeLayoutView.setOnClickListener(null);
    llFlowTimeLayoutView = null;
    llDefeatReasonLayoutView.setOnClickListener(null);
    llDefeatReasonLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAppointTimeLayoutView.setOnClickListener(null);
    llAppointTimeLayoutView = null;
    tvSpeakView.setOnClickListener(null);
    tvSpeakView = null;
    tvSpeakNextView.setOnClickListener(null);
    tvSpeakNextView = null;
    llDefeatReasonLayoutTwoView.setOnClickListener(null);
    llDefeatReasonLayoutTwoView = null;
    llBusinessOpportunityLayoutView.setOnClickListener(null);
    llBusinessOpportunityLayoutView = null;
    cfnaTvReturnVisitView.setOnClickListener(null);
    cfnaTvReturnVisitView = null;
    cfnaTvFollowupModeView.setOnClickListener(null);
    cfnaTvFollowupModeView = null;
    cfnaTvOpenAlbumView.setOnClickListener(null);
    cfnaTvOpenAlbumView = null;
    cfnaTvYyTypeView.setOnClickListener(null);
    cfnaTvYyTypeView = null;
    cfnaTvSjlxView.setOnClickListener(null);
    cfnaTvSjlxView = null;
    // Last pair. After it, this object holds no views and no activity. There is no way to rebind
    // it, so binding again needs a new instance.
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
  }
}
