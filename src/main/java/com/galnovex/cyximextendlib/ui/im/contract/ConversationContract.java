/*
 * Lists the results the chat screen must handle. These cover customer info, common phrases,
 * business card, session status, plugins, uploaded pictures, voice token and recognition, clue
 * sources and conversion.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import android.view.ViewGroup;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;

import java.util.List;

/**
 * 聊天页
 */
public interface ConversationContract {

    interface View extends IBaseDisplay {

        void showChatUserInfoSuccess(ChatUserInfoDataBean chatUserInfoData);

        void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> systemSenteceList);

        void showSendBussinessCardInfoSuccess(GetBussinessCardBean getBussinessCard);

        void showImSessionStatusSuccess(IMSessionStatusBean imSessionStatusBean);

        void showPluginInfoSuccess(List<ChatPluginBean> chatPluginBeanList);

        /**
         * Returns the uploaded URL together with the type string that was given with the upload.
         */
        void showUploadPicSuccess(String url, String type);

        void showBaiduVoiceTokenSuccess(BaiduVoiceTokenBean baiduVoiceTokenBean);

        /**
         * Delivers the recognition result together with the recording animation ViewGroup it
         * belongs to.
         */
        void showBaiduVoiceResultSuccess(VoiceRecogResultBean voiceRecogResultBean, ViewGroup recorderAnim);

        void showClueSourceSuccess(List<ClueSourceBean> clueSourceBeanList);

        void showAddConvertSuccess(String result);
    }
}
