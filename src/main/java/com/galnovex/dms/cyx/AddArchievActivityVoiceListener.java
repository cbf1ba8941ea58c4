/*
 * Fills the customer-archive form of AddArchievActivity from parsed voice input. onData walks the
 * tags of a VoiceChatSocktBean. By tag name it selects the matching toggle views, sets field text,
 * or stores a code in the activity's customerType or gender fields. It writes straight into the
 * activity's views and fields, so it shares all of that state with the activity and needs those
 * views already bound. After each tag, whatever its name, it has the activity run
 * doUpdateForVoiceConvert with the user_id from the activity's preferences, or an empty string if
 * none is stored.
 */
package com.galnovex.dms.cyx;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;

class AddArchievActivityVoiceListener implements IRecordDataListener {

    /**
     * The form whose views and fields every callback writes; it is set once by the constructor.
     */
    private final AddArchievActivity activity;

    AddArchievActivityVoiceListener(AddArchievActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onData(VoiceChatSocktBean result) {
        // A null result, or one with no tags, changes nothing and triggers no update call.
        if (result != null && !Judge.isEmpty(result.getTags())) {
            for (VoiceChatSocktBean.TagsBean tag : result.getTags()) {

                String str = tag.getTag_name() + " : " + tag.getValue();
                Log.e("VoiceRecordingDialog", "回调数据>>>：" + str);
                //客户类型
                if ("customerType".equals(tag.getTag_name())) {
                    // For 公司 or 个人, exactly one of the two toggles ends selected and bold and its
                    // code goes into customerType. Any other value, such as an empty string,
                    // deselects both and clears customerType.
                    if ("公司".equals(tag.getValue())) {
                        activity.tvPersonal.setSelected(false);
                        activity.tvUserCompany.setSelected(true);
                        activity.tvPersonal.setTypeface(Typeface.DEFAULT);
                        activity.tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                        activity.customerType = "15231003";

                    } else if ("个人".equals(tag.getValue())) {
                        activity.tvPersonal.setSelected(true);
                        activity.tvUserCompany.setSelected(false);
                        activity.tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                        activity.tvUserCompany.setTypeface(Typeface.DEFAULT);
                        activity.customerType = "15231001";
                    } else {
                        activity.tvPersonal.setSelected(false);
                        activity.tvUserCompany.setSelected(false);
                        activity.tvPersonal.setTypeface(Typeface.DEFAULT);
                        activity.tvUserCompany.setTypeface(Typeface.DEFAULT);
                        activity.customerType = "";
                    }
                    // The company block shows only when the stored code is the one set for 公司, so
                    // it follows the choice just made above. It is hidden for 个人 and for an
                    // unrecognised value.
                    activity.llCompany.setVisibility("15231003".equals(activity.customerType) ? View.VISIBLE : View.GONE);
                }

                //客户姓名
                if ("customerName".equals(tag.getTag_name())) {

                    // The spoken name replaces whatever the field held rather than adding to it.
                    activity.etUserName.setText(tag.getValue());
                }

                //性别
                if ("sex".equals(tag.getTag_name())) {
                    // This follows the customer-type pattern across three toggles. 男, 女 and 未知
                    // each select and bold one toggle and store their code in gender. Anything
                    // else clears all three and sets gender to an empty string.
                    if ("男".equals(tag.getValue())) {
                        activity.gender = "10021001";
                        activity.tvNo.setSelected(false);
                        activity.tvMale.setSelected(true);
                        activity.tvFemale.setSelected(false);
                        activity.tvNo.setTypeface(Typeface.DEFAULT);
                        activity.tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                        activity.tvFemale.setTypeface(Typeface.DEFAULT);
                    } else if ("女".equals(tag.getValue())) {
                        activity.gender = "10021002";
                        activity.tvNo.setSelected(false);
                        activity.tvMale.setSelected(false);
                        activity.tvFemale.setSelected(true);
                        activity.tvNo.setTypeface(Typeface.DEFAULT);
                        activity.tvMale.setTypeface(Typeface.DEFAULT);
                        activity.tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                    } else if ("未知".equals(tag.getValue())) {
                        activity.gender = "10021003";
                        activity.tvNo.setSelected(true);
                        activity.tvMale.setSelected(false);
                        activity.tvFemale.setSelected(false);
                        activity.tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                        activity.tvMale.setTypeface(Typeface.DEFAULT);
                        activity.tvFemale.setTypeface(Typeface.DEFAULT);
                    } else {
                        activity.gender = "";
                        activity.tvNo.setSelected(false);
                        activity.tvMale.setSelected(false);
                        activity.tvFemale.setSelected(false);
                        activity.tvNo.setTypeface(Typeface.DEFAULT);
                        activity.tvMale.setTypeface(Typeface.DEFAULT);
                        activity.tvFemale.setTypeface(Typeface.DEFAULT);
                    }
                }
                //手机号
                if ("mobile".equals(tag.getTag_name())) {
                    // The recognised value is put into the phone field as is, with no format check
                    // in this method.
                    activity.etPhone.setText(tag.getValue());
                }
                //意向等级
                if ("intentionaLevel".equals(tag.getTag_name())) {

                }

                //意向车型
                if ("intentionaModel".equals(tag.getTag_name())) {

                }
                // This runs inside the loop, so a result with three tags calls
                // doUpdateForVoiceConvert three times, each after that tag's change. Tags whose
                // names match none of the branches still trigger a call.
                activity.doUpdateForVoiceConvert(activity.sp.getString("user_id", ""));

            }

        }
    }


}
