/*
 * Wires MineFragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor fills every field and throws if a view is missing or of
 * the wrong type. The quoted field name in each lookup is used in that error message. unbind is
 * meant to be called once: it clears target first, so a second call throws.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. unbind uses a null value to detect a second
     * call.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.mineCircleImg = Utils.findRequiredViewAsType(source, R.id.mine_circle_img, "field 'mineCircleImg'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
        target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
        target.ivCollectLeft = Utils.findRequiredViewAsType(source, R.id.iv_collect_left, "field 'ivCollectLeft'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.reCollect = Utils.findRequiredViewAsType(source, R.id.re_collect, "field 'reCollect'", RelativeLayout.class);
        target.ivSettingLeft = Utils.findRequiredViewAsType(source, R.id.iv_setting_left, "field 'ivSettingLeft'", ImageView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.reSetting = Utils.findRequiredViewAsType(source, R.id.re_setting, "field 'reSetting'", RelativeLayout.class);
        target.mineIvGo = Utils.findRequiredViewAsType(source, R.id.mine_iv_go, "field 'mineIvGo'", ImageView.class);
        target.mine_idcard = Utils.findRequiredViewAsType(source, R.id.mine_idcard, "field 'mine_idcard'", ImageView.class);
        target.reMyCard = Utils.findRequiredViewAsType(source, R.id.re_my_card, "field 'reMyCard'", RelativeLayout.class);
        target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", TextView.class);
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        target.tvMouthNum = Utils.findRequiredViewAsType(source, R.id.tv_mouth_num, "field 'tvMouthNum'", TextView.class);
        target.llQiantai = Utils.findRequiredViewAsType(source, R.id.ll_qiantai, "field 'llQiantai'", LinearLayout.class);
        target.tvFengeOne = Utils.findRequiredViewAsType(source, R.id.tv_fenge_one, "field 'tvFengeOne'", TextView.class);
        target.tvExcel = Utils.findRequiredViewAsType(source, R.id.tv_excel, "field 'tvExcel'", TextView.class);
        target.reExcel = Utils.findRequiredViewAsType(source, R.id.re_excel, "field 'reExcel'", RelativeLayout.class);
        // The field type is plain View, so the view is fetched without a type cast.
        target.fengeLine = Utils.findRequiredView(source, R.id.fenge_line, "field 'fengeLine'");
        target.tvFengeTwo = Utils.findRequiredViewAsType(source, R.id.tv_fenge_two, "field 'tvFengeTwo'", TextView.class);
        target.mfTvShare = Utils.findRequiredViewAsType(source, R.id.mf_tv_share, "field 'mfTvShare'", TextView.class);
        target.mfTvBrowse = Utils.findRequiredViewAsType(source, R.id.mf_tv_browse, "field 'mfTvBrowse'", TextView.class);
        target.mfTvVisitor = Utils.findRequiredViewAsType(source, R.id.mf_tv_visitor, "field 'mfTvVisitor'", TextView.class);
        // The field name differs from the id. MineFragment's onClick matches on R.id.mine_ll_yxbb,
        // not on the field.
        target.llSpread = Utils.findRequiredViewAsType(source, R.id.mine_ll_yxbb, "field 'llSpread'", LinearLayout.class);
        target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        target.mf_tv_workStatus = Utils.findRequiredViewAsType(source, R.id.mf_tv_workStatus, "field 'mf_tv_workStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Reading target into a local and nulling the member before clearing fields makes a
        // repeated unbind fail right away instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set to null so the fragment keeps no references to the views after
        // unbind. The unbinder field is not touched here.
        target.mineCircleImg = null;
        target.tvUserName = null;
        target.tvUserRole = null;
        target.tvUserCompany = null;
        target.ivCollectLeft = null;
        target.tvCollect = null;
        target.reCollect = null;
        target.ivSettingLeft = null;
        target.tvSetting = null;
        target.reSetting = null;
        target.mineIvGo = null;
        target.mine_idcard = null;
        target.reMyCard = null;
        target.tvUserDepartment = null;
        target.tvDayNum = null;
        target.tvMouthNum = null;
        target.llQiantai = null;
        target.tvFengeOne = null;
        target.tvExcel = null;
        target.reExcel = null;
        target.fengeLine = null;
        target.tvFengeTwo = null;
        target.mfTvShare = null;
        target.mfTvBrowse = null;
        target.mfTvVisitor = null;
        target.llSpread = null;
        target.ll_menu = null;
        target.mf_tv_workStatus = null;
    }
}
