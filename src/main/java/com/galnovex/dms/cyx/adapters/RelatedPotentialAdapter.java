/*
 * Binds related potential-customer records into item_relate_clue_list rows through BaseRVAdapter's
 * onBindVH hook. Each bean supplies a contact name, phones, an intended-vehicle description, a
 * gender icon, a level name and a creation time. Level codes become display names through
 * SqlLiteUtil.getTcNameByCode, using the base adapter's mContext.
 */
package com.galnovex.dms.cyx.adapters;

import android.text.TextUtils;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.RelatedPotentialBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

public class RelatedPotentialAdapter extends BaseRVAdapter<RelatedPotentialBean> {

    public RelatedPotentialAdapter() {
        super(R.layout.item_relate_clue_list);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, RelatedPotentialBean bean, int position) {
        holder.setText(R.id.tv_user_name, bean.getContactName());
        holder.setText(R.id.tv_phone, bean.getMobilePhone());
        holder.setText(R.id.tv_personal, bean.getConsultantTele());
        // The vehicle text is built from brand down to colour and stops at the first empty part,
        // so later parts are dropped even if they are filled. For example, with brand and series
        // set but car type empty, only brand plus series is shown, even when year style and colour
        // exist.
        if (TextUtils.isEmpty(bean.getInteBrandName())) {
            holder.setText(R.id.tv_car_style, "");
        } else if (TextUtils.isEmpty(bean.getInteCarSeriesName())) {
            holder.setText(R.id.tv_car_style, bean.getInteBrandName());
        } else if (TextUtils.isEmpty(bean.getInteCarTypeName())) {
            holder.setText(R.id.tv_car_style, bean.getInteBrandName() + bean.getInteCarSeriesName());
        } else if (TextUtils.isEmpty(bean.getInteYearStyleName())) {
            holder.setText(R.id.tv_car_style, bean.getInteBrandName() + bean.getInteCarSeriesName() + bean.getInteCarTypeName());
        } else if (TextUtils.isEmpty(bean.getInteColourName())) {
            holder.setText(R.id.tv_car_style, bean.getInteBrandName() + bean.getInteCarSeriesName() + bean.getInteCarTypeName() + bean.getInteYearStyleName());
        } else {
            holder.setText(R.id.tv_car_style, bean.getInteBrandName() + bean.getInteCarSeriesName() + bean.getInteCarTypeName() + bean.getInteYearStyleName() + bean.getInteColourName());
        }
        // An empty gender or the third code hides the sex block. The first two codes show the
        // block with icon_male or icon_female set as the image background.
        if (TextUtils.isEmpty(bean.getGender())) {
            holder.setVisible(R.id.ll_sex, false);
        } else if ("10021001".equals(bean.getGender())) {//男
            holder.setVisible(R.id.ll_sex, true);
            holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {//女
            holder.setVisible(R.id.ll_sex, true);
            holder.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
        } else if ("10021003".equals(bean.getGender())) {//未知
            holder.setVisible(R.id.ll_sex, false);
        }
        // intentLevel takes priority. temperature is used only when intentLevel is empty, and the
        // level block is hidden when both are empty.
        if (TextUtils.isEmpty(bean.getIntentLevel())) {
            if (!TextUtils.isEmpty(bean.getTemperature())) {
                holder.setVisible(R.id.ll_level, true);
                holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(mContext, String.valueOf(bean.getTemperature())));
            } else {
                holder.setVisible(R.id.ll_level, false);
            }
        } else {
            holder.setVisible(R.id.ll_level, true);
            holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(mContext, String.valueOf(bean.getIntentLevel())));
        }
        // createdAt must parse with Long.valueOf. Same-day values show HH:mm, same-year values
        // show MM-dd HH:mm, and older values show the full yyyy-MM-dd HH:mm.
        if (!TextUtils.isEmpty(bean.getCreatedAt())) {
            if (DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()).longValue(), "HH:mm"));
            } else {
                String createdYear = DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yyyy");
                if (createdYear.equals(DateUtil.getYear())) {
                    holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()).longValue(), "MM-dd HH:mm"));
                } else {
                    holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()).longValue(), "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.setText(R.id.tv_date, "");
        }
    }

}
