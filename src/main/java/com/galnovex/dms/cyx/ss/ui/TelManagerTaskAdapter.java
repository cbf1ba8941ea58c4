/*
 * Fills one row of the telephone task list from a record bean and wires its call button. convert
 * works top-down: name and gender; phone and car name; then a planned-action date whose format
 * depends on clue status and how near the date is. Next, one of two layouts is chosen by action
 * type, each setting a level badge. Last come the overdue, reached and task indicators. Code
 * values are turned into display names through SqlLiteUtil lookups before they are shown.
 */
package com.galnovex.dms.cyx.ss.ui;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.List;

class TelManagerTaskAdapter extends BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean, BaseViewHolder> {
    /**
     * Supplies resources, a context for code lookups, and the context for starting calls.
     */
    final TelManagerTaskActivity activity;

    TelManagerTaskAdapter(TelManagerTaskActivity activity, int layoutResId,
                          @Nullable List<TelTaskListData.DataBean.PageBean.RecordsBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TelTaskListData.DataBean.PageBean.RecordsBean bean) {
        if (bean == null) {
            helper.setText(R.id.tv_user_name, "暂无");
        } else {
            helper.setText(R.id.tv_user_name, StringUtil.toValidateString(bean.getCustomerName()));
        }
        // An empty gender hides the gender block. The codes noted beside the branches pick the
        // male or female icon, and the unknown code hides the block. Any other non-empty code
        // changes nothing here.
        if (TextUtils.isEmpty(bean.getGender())) {
            helper.setGone(R.id.ll_sex, false);
        } else if ("10021001".equals(bean.getGender())) {//1001 男 1002女 1003未知
            helper.setGone(R.id.ll_sex, true);
            helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {
            helper.setGone(R.id.ll_sex, true);
            helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
        } else if ("10021003".equals(bean.getGender())) {
            helper.setGone(R.id.ll_sex, false);
        }
        helper.setText(R.id.tv_phone, bean.getMobilePhone());
        if (bean.getInteCarName() == null) {
            helper.setText(R.id.tv_car_style, "暂无");
        } else {
            helper.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getInteCarName()));
        }
        // The date is a millisecond timestamp held as a string. Long.valueOf throws
        // NumberFormatException if it is not numeric.
        if (!TextUtils.isEmpty(bean.getPlanActionDate())) {
            // For clue status 70001011 the time is shown at one of three precisions: a date today
            // shows only HH:mm; one earlier this year shows month, day and time; an older one adds
            // the year. Any other status shows just the day as yyyy-MM-dd.
            if (!TextUtils.isEmpty(bean.getClueStatus()) && "70001011".equals(bean.getClueStatus())) {// 线索状态
                // Compares the formatted day with DateUtil.getToday(), so this works only if that
                // method returns the same yyyy-MM-dd form.
                if (DateUtil.longToDateString(Long.valueOf((bean.getPlanActionDate())), "yyyy-MM-dd").equals(DateUtil.getToday())) {//查看是否为今天   是今天直接显示时间
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "HH:mm"));
                } else if (DateUtil.longToDateString(Long.valueOf((bean.getPlanActionDate())), "yyyy").equals(DateUtil.getYear())) {//查看是否为今年   是今年显示时间
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                }
            } else {
                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getPlanActionDate()), "yyyy-MM-dd"));
            }
        } else {
            // Cleared so a reused row view does not keep an earlier row's date.
            helper.setText(R.id.tv_date, "");
        }
        // Action type 70211007 shows the counts layout and hides the car-index block. Every other
        // type does the reverse.
        if (!TextUtils.isEmpty(bean.getActionType()) && bean.getActionType().equals("70211007")) {//吉潘验车
            helper.setGone(R.id.ll_ji_pan_layout, true);
            helper.setGone(R.id.ll_car_index, false);
            // A count that is empty or "0" leaves its text view as it was. Only non-zero values
            // are written.
            if (!TextUtils.isEmpty(bean.getPurchased()) && !"0".equals(bean.getPurchased())) {
                helper.setText(R.id.tv_aready_buy, bean.getPurchased());
            }
            if (!TextUtils.isEmpty(bean.getRenewal()) && !"0".equals(bean.getRenewal())) {
                helper.setText(R.id.tv_continued_buy, bean.getRenewal());
            }
            if (!TextUtils.isEmpty(bean.getIntroduction()) && !"0".equals(bean.getIntroduction())) {
                helper.setText(R.id.tv_introduce, bean.getIntroduction());
            }
            // In this layout the badge always uses the plain style. getLevel is treated as a code
            // and shown by its looked-up name.
            if (!TextUtils.isEmpty(bean.getLevel())) {
                helper.setGone(R.id.ll_level, true);
                helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(bean.getLevel())));
                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.color_level_tv));
            } else {
                helper.setGone(R.id.ll_level, false);
            }
        } else {
            helper.setGone(R.id.ll_ji_pan_layout, false);
            helper.setGone(R.id.ll_car_index, true);
            // Intent level takes precedence over temperature. With neither set, the badge is
            // hidden. Temperature, like the level above, gets the plain style.
            if (TextUtils.isEmpty(bean.getIntentLevel())) {
                if (!TextUtils.isEmpty(bean.getTemperature())) {
                    helper.setGone(R.id.ll_level, true);
                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(bean.getTemperature())));
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.color_level_tv));
                } else {
                    helper.setGone(R.id.ll_level, false);
                }
            } else {
                helper.setGone(R.id.ll_level, true);
                String levelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel());
                helper.setText(R.id.tv_level, levelName);//初始化数据
                // Badge style follows the looked-up name, not the code. H, A, B, C and D each get
                // their own background with white text; any other name gets the plain style and
                // level colour.
                if ("H".equals(levelName)) {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.white));
                } else if ("A".equals(levelName)) {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.white));
                } else if ("B".equals(levelName)) {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.white));
                } else if ("C".equals(levelName)) {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.white));
                } else if ("D".equals(levelName)) {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.white));
                } else {
                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                    helper.setTextColor(R.id.tv_level, activity.getResources().getColor(R.color.color_level_tv));
                }
            }
        }
        // Overdue flag: 10041001 shows the status icon, while 10041002 or an empty value hides it.
        // Other codes leave the icon unchanged.
        if (!TextUtils.isEmpty(bean.getIsOverdue())) {
            if ("10041002".equals(bean.getIsOverdue())) {
                helper.setGone(R.id.img_status, false);
            } else if ("10041001".equals(bean.getIsOverdue())) {
                helper.setGone(R.id.img_status, true);
            }
        } else {
            helper.setGone(R.id.img_status, false);
        }
        // The reached block uses the same two codes and the same rules as the overdue icon.
        if (!TextUtils.isEmpty(bean.getIsReach())) {
            if ("10041002".equals(bean.getIsReach())) {
                helper.setGone(R.id.ll_reach, false);
            } else if ("10041001".equals(bean.getIsReach())) {
                helper.setGone(R.id.ll_reach, true);
            }
        } else {
            helper.setGone(R.id.ll_reach, false);
        }
        if (!TextUtils.isEmpty(bean.getActionType())) {
            helper.setGone(R.id.ll_task, true);
            // The task label shows the action type's looked-up name, using the activity as the
            // lookup context instead of ContextHelper.
            String name = SqlLiteUtil.getTcNameByCode(activity.getActivity(), bean.getActionType());
            helper.setText(R.id.tv_task, name);
        } else {
            helper.setGone(R.id.ll_task, false);
        }
        // The listener captures this row's bean, so each row's button calls that row's customer.
        helper.setOnClickListener(R.id.tv_call, v -> {

            // With no mobile number, no call starts, but the click is still tracked below.
            if (!TextUtils.isEmpty(bean.getMobilePhone())) {//打电话
                CallUserBean userBean = new CallUserBean();
                // The caller is the signed-in user's mobile number from preferences, defaulting to
                // an empty string.
                userBean.setCaller(SPUtils.get(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                userBean.setCalled(bean.getMobilePhone());
                userBean.setName(bean.getCustomerName());
                userBean.setHeadUrl("");
                DuDuManager.openCallPhone(activity.getActivity(), userBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
