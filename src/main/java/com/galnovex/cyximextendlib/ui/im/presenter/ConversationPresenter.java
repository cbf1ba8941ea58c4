/*
 * Runs the chat screen's network requests and hands each result to one matching view method. Most
 * go through the app API with NetworkTransformer and RxCallback. The two speech requests instead
 * use RxUtils.rxSchedulerHelper with a plain ResourceObserver, whose onError does nothing, so a
 * failure reaches the view as no callback at all. Speech-to-text takes two calls in order: fetch a
 * token, then send the audio with that token. The user token and app source are read from SPUtils
 * at the moment of each call.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import android.util.Base64;
import android.view.ViewGroup;

import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.utils.BuildConfigUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import java.io.File;
import java.util.List;

import io.reactivex.annotations.Nullable;
import io.reactivex.observers.ResourceObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 聊天页：聊天对象资料、常用语、插件、名片、会话受理权、图片上传、语音转文字、线索来源
 */
public class ConversationPresenter extends BasePresenter<ConversationContract.View> {

    /**
     * Content type shared by the JSON bodies built with JsonUtil below.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public void loadChatUserInfo(String openId) {
        RetrofitClient.getApiService().getChatUserInfo(openId)
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<ChatUserInfoDataBean>() {
                    @Override
                    public void onSuccess(@Nullable ChatUserInfoDataBean bean) {
                        // The bean is passed to the view even when null.
                        mView.showChatUserInfoSuccess(bean);
                    }
                });
    }

    public void loadCommonLanguageList(String userToken, String content) {
        JsonUtil json = new JsonUtil();
        json.putJson("userToken", userToken);
        json.putJson("content", content);
        // The body is a JSON object holding only userToken and content.
        RetrofitClient.getApiService().getCommonLanguageList(RequestBody.create(JSON, json.getJsonStr()))
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<List<CommonMsgBean.SystemSentece>>() {
                    @Override
                    public void onSuccess(@Nullable List<CommonMsgBean.SystemSentece> list) {
                        mView.showCommonLanguageListSuccess(list);
                    }
                });
    }

    public void loadPluginInfo() {
        RetrofitClient.getApiService().getChatPluginInfo()
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<List<ChatPluginBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ChatPluginBean> list) {
                        // A null list is dropped, so the view gets no callback in that case.
                        if (list != null) {
                            mView.showPluginInfoSuccess(list);
                        }
                    }
                });
    }

    /**
     * @param linkType 链接类型（11：名片）
     */
    public void loadSendBussinessCardInfo(String linkType) {
        // linkType is sent unchanged, together with the stored app source and user token.
        RetrofitClient.getApiService().getSendBussinessCardInfo(SPUtils.get("app_source"), linkType, SPUtils.get("user_token"))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<GetBussinessCardBean>() {
                    @Override
                    public void onSuccess(@Nullable GetBussinessCardBean bean) {
                        mView.showSendBussinessCardInfoSuccess(bean);
                    }
                });
    }

    public void loadImSessionStatus(String openId) {
        // Session status for this chat is requested with the current user token, and the bean may
        // reach the view as null.
        RetrofitClient.getApiService().getImSessionStatus(openId, SPUtils.get("user_token"))
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<IMSessionStatusBean>() {
                    @Override
                    public void onSuccess(@Nullable IMSessionStatusBean bean) {
                        mView.showImSessionStatusSuccess(bean);
                    }
                });
    }

    /**
     * @param type 2：图片消息，11：名片
     */
    public void uploadPic(File file, String type) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RetrofitClient.getApiService().uploadPic(part)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String url) {
                        // type comes back unchanged with the URL, so the view can tell which flow
                        // the upload belongs to.
                        mView.showUploadPicSuccess(url, type);
                    }
                });
    }

    public void getBaiduVoiceRecognitionToken() {
        // The keys come from build config, and a missing value becomes an empty string instead of
        // null, so the request is still sent.
        Object apiKey = BuildConfigUtils.getConfigValue("BAIDU_VOICE_API_KEY");
        Object secretKey = BuildConfigUtils.getConfigValue("BAIDU_VOICE_SECRET_KEY");
        // client_credentials is the OAuth 2.0 grant type for a token bound to the app's keys
        // rather than to a user.
        RetrofitClient.getApiService().getBaiduVoiceRecognitionToken("client_credentials",
                apiKey == null ? "" : apiKey.toString(), secretKey == null ? "" : secretKey.toString())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ResourceObserver<BaiduVoiceTokenBean>() {
                    @Override
                    public void onNext(BaiduVoiceTokenBean bean) {
                        mView.showBaiduVoiceTokenSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 语音文件（amr，8k 单声道）转文字
     */
    public void getBaiduVoiceRecognitionResult(byte[] voice, String token, ViewGroup recorderAnim) {
        JsonUtil json = new JsonUtil();
        json.putJson("format", "amr");
        // The rate and channel fields describe 8000 Hz mono audio and must match how the clip was
        // recorded.
        json.putJson("rate", 8000);
        json.putJson("channel", 1);
        // The stored user token is also sent as the cuid field.
        json.putJson("cuid", SPUtils.get("user_token"));
        json.putJson("token", token);
        // len is the raw byte count before encoding: 3000 bytes give a len of 3000 and a
        // 4000-character speech string.
        json.putJson("len", voice.length);
        // NO_WRAP keeps the Base64 text free of line breaks.
        json.putJson("speech", Base64.encodeToString(voice, Base64.NO_WRAP));
        RetrofitClient.getApiService().getBaiduVoiceRecognitionResult(RequestBody.create(JSON, json.getJsonStr()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ResourceObserver<VoiceRecogResultBean>() {
                    @Override
                    public void onNext(VoiceRecogResultBean bean) {
                        // recorderAnim is handed back unchanged along with the result.
                        mView.showBaiduVoiceResultSuccess(bean, recorderAnim);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 线索来源（个人）
     */
    public void loadClueSource() {
        // Same query as BuildeCardDetailPresenter.loadClueSource, but with false as
        // NetworkTransformer's second argument.
        RetrofitClient.getApiService().getClueSource(1, 1)
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> list) {
                        mView.showClueSourceSuccess(list);
                    }
                });
    }
}
