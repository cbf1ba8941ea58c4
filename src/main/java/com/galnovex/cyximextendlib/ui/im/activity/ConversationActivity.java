/*
 * Runs the chat screen for one private conversation, over either the Rong IM SDK or the Tencent IM
 * SDK. The SPUtils "platform" value, "Rong" or "Tencent", picks the SDK on each call. History is
 * fetched, reversed to oldest-first, turned into SendMessageBean rows and shown by
 * ConversationAdapter. Text, voice, pictures, plugin cards and locations are each built as a
 * SendMessageBean whose JSON form travels as the message payload. Network work goes through
 * ConversationPresenter, whose show...Success callbacks fill shared fields (chatUserInfoDataBean,
 * clueId/clueName, isCanSendMsg, token, the plugin list) that later sends, popups and the clue
 * screen read. onResume refetches user info, clue source and common phrases each time the screen
 * comes back.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.sj.emoji.EmojiBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.BitmapUtil;
import com.galnovex.baselibrary.utils.CheckUtil;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.NetworkUtil;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TinyUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.component.emotionkeyboard.SimpleCommonUtils;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.core.bean.plugin.PromoteH5Bean;
import com.galnovex.cyximextendlib.core.event.LocationEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.baidu.utils.BDLocationUtils;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.adapter.ConversationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.ui.im.manager.AudioManagerUtil;
import com.galnovex.cyximextendlib.ui.im.manager.ConversationsManager;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.MyMediaManager;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.im.manager.SensorManagerUtil;
import com.galnovex.cyximextendlib.ui.im.presenter.ConversationPresenter;
import com.galnovex.cyximextendlib.ui.im.view.CommonLanguageView;
import com.galnovex.cyximextendlib.ui.im.view.PluginsGridView;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.cyximextendlib.utils.PopWinDownUtil;
import com.galnovex.cyximextendlib.utils.RongYunUtil;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.widget.FuncLayout;

/**
 * Presenter results arrive through the ConversationContract.View callbacks below. The
 * soft-keyboard listener lets an open popup close when the keyboard hides.
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter> implements ConversationContract.View, KeyBoardUtils.OnSoftKeyboardChangeListener {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar_right_iv)
    ImageView mRightIv;
    @BindView(R2.id.rv_chat_list)
    RecyclerView mRecyclerView;

    @BindView(R2.id.ek_bar)
    SimpleUserdefEmoticonsKeyBoard ekBoard;

    @BindView(R2.id.img_callphone)
    ImageView img_callphone;
    @BindView(R2.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R2.id.iv_msg_from)
    ImageView iv_msg_from;
    @BindView(R2.id.ll_materiel)
    LinearLayout ll_materiel;
    @BindView(R2.id.rl_moreinfo)
    RelativeLayout rl_moreinfo;
    @BindView(R2.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R2.id.tv_from_type)
    TextView tvFromType;
    @BindView(R2.id.tv_intent_level)
    TextView tvIntentLevel;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_normal_phone)
    TextView tvNormalPhone;
    @BindView(R2.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R2.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R2.id.tv_materiel)
    TextView tv_materiel;
    @BindView(R2.id.tv_materielsource)
    TextView tv_materielsource;
    @BindView(R2.id.tv_remark)
    TextView tv_remark;

    /**
     * Holds the visible rows oldest-first. A history load replaces it wholesale with replaceData;
     * a new send appends with addData; a resend swaps one row in place.
     */
    ConversationAdapter mAdapter;
    /**
     * Created in initEmoticonsKeyBoardBar, so initListener can attach its setting and item
     * listeners only after that method has run.
     */
    CommonLanguageView mCommonLanguageView;
    PluginsGridView mPluginsGridView;
    /**
     * Filled by showSendBussinessCardInfoSuccess. doCard reads it to draw the card, and
     * showUploadPicSuccess reads it again for the type "11" message.
     */
    GetBussinessCardBean getBussinessCardBean;
    /**
     * Comes from the intent. It is handed to the adapter at construction, used as the first
     * portrait and passed on to the call dialog and the history screen.
     */
    String headImgUrl;
    /**
     * Peer id for every IM call in this class. It is also part of the Hawk cache key and is passed
     * to the correlation and history screens.
     */
    String targetId;
    /**
     * Copied into nearly every outgoing SendMessageBean. The local variable of the same name in
     * showChatUserInfoSuccess only picks the channel icon and leaves this field as the intent set
     * it.
     */
    String imChanel;
    /**
     * startNewClueActivity refuses to open the clue form while either this or clueName is empty.
     * showClueSourceSuccess fills both from the first clue source returned.
     */
    String clueId;
    String clueName;

    AudioManagerUtil mAudioManagerUtil;
    /**
     * The one voice-bubble animation currently playing. openRecorderPlay stops it before starting
     * another, so two bubbles never animate at once.
     */
    AnimationDrawable animation = null;
    /**
     * File name for rendered or cropped images: a millisecond timestamp followed by ".JPEG", so
     * each save gets a fresh name.
     */
    private String localImg;
    /**
     * Replaced by an empty bean in onViewCreated so that taps before the server answers read empty
     * getters instead of null. showChatUserInfoSuccess later swaps in the loaded bean.
     */
    ChatUserInfoDataBean chatUserInfoDataBean = null;
    /**
     * Backing list for CommonLanguageView. The item-click position in initListener indexes
     * straight into it, so it must stay the same list that was passed to setData.
     */
    List<SpannableString> commonList = new ArrayList<>();
    /**
     * Handed to the image pager together with the tapped message and its adapter position.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each history load before being passed to mAdapter.replaceData.
     */
    List<SendMessageBean> msgList = new ArrayList<>();
    /**
     * This list and tempRongList are copies of the SDK result. The reversal works on the copy, so
     * the SDK list keeps the newest message at index 0, which the phone-number check right after
     * the reversal relies on.
     */
    List<TIMMessage> tempTimList = new ArrayList<>();
    List<Message> tempRongList = new ArrayList<>();
    /**
     * Only read by getLocation, which stops its location client when the field is set.
     */
    BDLocationUtils bdLocationUtils;
    /**
     * Taken from the intent JSON or loaded by the presenter. showPluginInfoSuccess fills it in
     * place, so the grid view and this field share one list object.
     */
    ArrayList<ChatPluginBean> mChatPluginList;//渠道插件集合

    /**
     * Checked by all four send methods before sending. It starts true, so sending works until
     * showImSessionStatusSuccess says otherwise.
     */
    private boolean isCanSendMsg = true;
    /**
     * Baidu speech access token set by showBaiduVoiceTokenSuccess. Being static, it outlives this
     * activity instance and is shared by later instances of the screen.
     */
    private static String token;

    SensorManagerUtil mSensorManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * The right "more" icon appears only when the Constants flag is on; tapping it opens the menu
     * built by onRightToolClick.
     */
    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        // The action bar's own title is hidden because the layout shows the name in mTitleTv
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if(Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP){
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_more));
        }else {
            mRightIv.setVisibility(View.GONE);
        }
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Registers with EventBus here; onDestroy unregisters. Intent extras are read before anything
     * below needs targetId or headImgUrl.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        KeyBoardUtils.observeSoftKeyboard(this, this);
        EventBus.getDefault().register(this);
        getIntentData();
        // An empty bean, so early clicks on the phone button or menu don't dereference null before
        // user info loads.
        chatUserInfoDataBean =  new ChatUserInfoDataBean();

        //对传感器进行注册
         mSensorManager = new SensorManagerUtil(getApplicationContext());

        // 通过AudioManager控制听筒与扬声器的切换
        mAudioManagerUtil = new AudioManagerUtil(this);
        // 设置默认为扬声器
        mAudioManagerUtil.setSpeakerphoneOn(true);
    }

    @Override
    protected void initEventAndData() {
        // getIntentData leaves this null when the intent has no extras. Creating an empty list
        // here lets showPluginInfoSuccess call clear and addAll on it.
        if (mChatPluginList == null) mChatPluginList = new ArrayList<>();
        // Order matters: initListener attaches to mAdapter and mCommonLanguageView, which the two
        // calls before it create, and initData's history load needs mAdapter.
        initRecyclerView();
        initEmoticonsKeyBoardBar();
        initListener();
        initData();
    }

    /**
     * Session status and the speech token are requested without waiting for them, so an early send
     * can still pass the isCanSendMsg gate before the status arrives.
     */
    private void initData() {
        getImSessionStatus();
        getBaiduVoiceRecognitionToken();
        setHeadImg(headImgUrl);
        // true makes the list jump to the newest message once the history callback fills it.
        refreshChatList(true);
        // Marks this peer's messages read as soon as the screen opens. onMessageEvent repeats this
        // for each arrival.
        IMManager.clearMessagesUnreadStatus(targetId);
    }

    /**
     * Loads the avatar circle-cropped into the top portrait, with the default head image as
     * placeholder. showChatUserInfoSuccess calls it again with the server avatar.
     */
    private void setHeadImg(String imgUrl){
        Glide.with(getContext())
                .load(imgUrl)
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.mipmap.icon_user_head_potrait)
                .into(ivPortrait);
    }

    private void initRecyclerView() {
        // The adapter gets headImgUrl once, at construction; later calls to setHeadImg change only
        // the top portrait, not the rows.
        mAdapter = new ConversationAdapter(headImgUrl);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Jumps without animation to the last row. For example, 12 items scroll to position 11; an
     * empty or missing adapter leaves the list alone.
     */
    private void scrollToNextPosition() {
        if (mRecyclerView != null && mAdapter != null && mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Reads the four extras; with no bundle every field here stays null. chatPluginBean arrives as
     * a JSON array string.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            targetId = bundle.getString("targetId");
            imChanel = bundle.getString("imChanel");
            headImgUrl = bundle.getString("headImgUrl");
            mChatPluginList = GsonUtils.fromJson(bundle.getString("chatPluginBean"), new TypeToken<ArrayList<ChatPluginBean>>() {
            }.getType());
        }
    }

    /**
     * Empty "platform" counts as Rong here, but the send, recall and delete paths need an exact
     * "Rong" or "Tencent". Any other value loads nothing.
     */
    private void refreshChatList(boolean isScrollBottom) {
        if ("Rong".equals(SPUtils.get("platform")) || Judge.isEmpty(SPUtils.get("platform"))) {
            getRongYunHistoryMessages(isScrollBottom);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            getTimHistoryMessages(isScrollBottom);
        }

    }

    private void getRongYunHistoryMessages(boolean isScrollBottom) {

        // Asks Rong for up to 50 private messages; -1 as the oldest-message id starts from the
        // latest message.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // An empty or null result keeps the rows already shown instead of clearing them.
                if (Judge.isEmpty(messages)) return;
                msgList.clear();
                tempRongList.clear();
                tempRongList.addAll(messages);
                // Rong returns newest first, so reversing gives oldest at top and newest at
                // bottom: [m3, m2, m1] becomes [m1, m2, m3].
                Collections.reverse(tempRongList);
                for (Message m : tempRongList) {
                    SendMessageBean sendMessage = RongYunManager.getSendMessage(m);
                    msgList.add(sendMessage);
                }
                mAdapter.replaceData(msgList);
                // Set to false after a recall, so the list refreshes without jumping.
                if (isScrollBottom) scrollToNextPosition();
                //messages里存的集合，最新的消息在索引0位置
                if (!(messages.get(0).getContent() instanceof VoiceMessage) && !(messages.get(0).getContent() instanceof RecallNotificationMessage)) {
                    // The bean is rebuilt from the TextMessage extra, where sendRongMessage stores
                    // the JSON. It then goes to showDialogPhone, which acts only on customer text.
                    SendMessageBean sm = GsonUtils.fromJson(((TextMessage) messages.get(0).getContent()).getExtra(), SendMessageBean.class);
                    showDialogPhone(sm);
                }
            }

            // Failure leaves the current rows untouched and shows nothing to the user.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void getTimHistoryMessages(boolean isScrollBottom) {
        // Fetches up to 50 messages for targetId through TIMUtils, passing null as the second
        // argument. The result is reversed just like the Rong path.
        TIMUtils.getMessage(50, null, targetId, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onSuccess(List<TIMMessage> messages) {
                if (Judge.isEmpty(messages)) return;
                msgList.clear();
                tempTimList.clear();
                tempTimList.addAll(messages);
                Collections.reverse(tempTimList);
                for (TIMMessage m : tempTimList) {
                    SendMessageBean sendMessage = TencentManager.getSendMessage(m);
                    msgList.add(sendMessage);
                }
                mAdapter.replaceData(msgList);
                if (isScrollBottom) scrollToNextPosition();
                if (messages.size() > 0) {
                    TIMMessage lastMessage = messages.get(0);
                    // Only a custom element, which is how sendTimMessage packs its JSON, goes on
                    // to the phone-number check.
                    if (lastMessage.getElement(0).getType() == TIMElemType.Custom) {
                        SendMessageBean sendMessage = TencentManager.getSendMessage(lastMessage);
                        showDialogPhone(sendMessage);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    //弹出录入线索弹窗
    private void showDialogPhone(SendMessageBean sm) {
        //非自己发送的是文本或者语音(去掉语音,linkType==7)
        if (sm.getLinkType().equals("0") && !sm.isSelf()) {
            // Offers to turn a phone number from the customer into a clue. It applies only to
            // linkType "0" messages that are not the agent's own and whose content passes
            // CheckUtil.isPhoneNumber.
            if (CheckUtil.isPhoneNumber(sm.getContent())) {
                CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("",
                        StringUtils.getString(R.string.dialog_conver_phone_clues_content),
                        StringUtils.getString(R.string.dialog_conver_into_clue),
                        StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                            @Override
                            public void sure(Object o) {
                                // The number is written into the current chatUserInfoDataBean so
                                // the clue form receives it. A later showChatUserInfoSuccess
                                // replaces the whole bean.
                                chatUserInfoDataBean.setMobilePhone(sm.getContent());
                                startNewClueActivity();
                            }

                            @Override
                            public void cancel(Object o) {

                            }
                        });
            }
        }
    }

    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBoard.getEtChat());
        ekBoard.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        mPluginsGridView = new PluginsGridView(mActivity);
        // Plugins come from the intent when present, otherwise from the presenter. The panel
        // height is 220 for more than 4 plugins and 110 otherwise; 5 plugins give 220 and 4 give
        // 110.
        if (Judge.isEmpty(mChatPluginList)) {
            getPluginInfo();
        } else {
            mPluginsGridView.setChatPluginList(mChatPluginList);
            ekBoard.setFuncHeight(mChatPluginList.size() > 4 ? 220 : 110);
        }
        // The grid is added at once even when empty; showPluginInfoSuccess fills it later.
        ekBoard.addFuncView(mPluginsGridView);
        mCommonLanguageView = new CommonLanguageView(this);
        ekBoard.addOtherView(SimpleUserdefEmoticonsKeyBoard.FUNC_TYPE_COMMON_LANGUAGE, mCommonLanguageView);

        //edittext输入框大小变化监听
        ekBoard.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> {
            // Growth or shrink of the input box moves the list so the latest messages stay in
            // view.
            scrollToBottom();
        });

        /**
         * 输入框右侧发送按钮
         */
        ekBoard.getBtnSend().setOnClickListener((v) -> {
            // Text is trimmed, so whitespace-only input counts as empty and only produces the
            // toast.
            String content = ekBoard.getEtChat().getText().toString().trim();
            if (!Judge.isEmpty(content)) {
                SendMessageBean sendChatMsgReq = new SendMessageBean();
                sendChatMsgReq.setContent(content);
                // linkType "0" marks plain typed text. showDialogPhone and onSendTextLongClick
                // test for this same value.
                sendChatMsgReq.setLinkType("0");
                sendChatMsgReq.setImChannel(imChanel);
                sendMessage(sendChatMsgReq);
            } else {
                ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.dialog_send_msg_no_empty));
            }

            // The box is cleared even when the text was empty or the send is later refused by the
            // gate or network check.
            ekBoard.getEtChat().setText("");
            scrollToNextPosition();

        });

        /*
         录音按钮
         */
        ekBoard.getBtnVoice().setLongClickable(true);
        // Each press-down rechecks the microphone and storage permissions and, once granted,
        // installs the finish listener that sends the recording. Returning false leaves the press
        // to AudioRecorderButton's own handling.
        ekBoard.getBtnVoice().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RxPermissionsUtil.check(getActivity(), new String[]{
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new RxPermissionsUtil.OnPermissionRequestListener() {
                                @Override
                                public void onSucceed() {
                                    //录音结束后发送语音消息
                                    ekBoard.getBtnVoice().setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
                                        @Override
                                        public void onFinish(float seconds, String filePath) {
                                            // Only an exact "Rong" or "Tencent" sends the
                                            // recording; an empty platform drops it.
                                            if ("Rong".equals(SPUtils.get("platform"))) {
                                                // The float duration is cut to whole seconds: 3.7 s
                                                // becomes 3.
                                                VoiceMessage msg = VoiceMessage.obtain(Uri.fromFile(new File(filePath)), (int) seconds);
                                                JsonUtil jsonObject = new JsonUtil();
                                                jsonObject.putJson("linkType", "7");
                                                jsonObject.putJson("imChannel", imChanel);
                                                // The extra JSON tags the voice message with
                                                // linkType "7" and the channel, mirroring the text
                                                // path's use of extra.
                                                msg.setExtra(jsonObject.getJsonStr());
                                                // The message is only wrapped here;
                                                // sendRongVoiceMessage later pulls its content out
                                                // of the bean to send it.
                                                SendMessageBean sendMessage = RongYunManager.getSendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, msg));
                                                sendVoiceMessage(sendMessage);
                                            } else if ("Tencent".equals(SPUtils.get("platform"))) {
                                                SendMessageBean sendChatMsgReq = new SendMessageBean();
                                                sendChatMsgReq.setLinkType("7");
                                                sendChatMsgReq.setImChannel(imChanel);
                                                sendChatMsgReq.setVoiceUri(Uri.fromFile(new File(filePath)));
                                                sendChatMsgReq.setVoicePath(filePath);
                                                // Tencent keeps the duration as the float's text, so
                                                // 3.7 s becomes "3.7".
                                                sendChatMsgReq.setVoiceDuration(String.valueOf(seconds));
                                                sendVoiceMessage(sendChatMsgReq);
                                            }

                                        }
                                    });
                                }

                                @Override
                                public void onFailed() {
                                    CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_recording_title));
                                }
                            });
                }
                return false;
            }
        });

        //插件监听
        mPluginsGridView.setOnItemClickListener((view, bean) -> {
            // Any open panel closes first. Each plugin code maps to one action; a code with no
            // branch does nothing.
            ekBoard.hideView();
            //图片
            if (bean.getPluginCode().equals("10001001")) {
                // Gallery picking returns through onActivityResult with request code 1; the camera
                // branch further down returns with request code 2.
                ActivityUtils.getInstance(getActivity()).selectPicFromLocal();
                //常用语
            } else if (bean.getPluginCode().equals("10001002")) {
                ConversationsManager.doCommonLanguage(getActivity());
                //留存转发
            } else if (bean.getPluginCode().equals("10001003")) {
                doRetentionInvite();
                //头条
            } else if (bean.getPluginCode().equals("10001004")) {
                ConversationsManager.doTopLine(getActivity(),chatUserInfoDataBean);
                //活动
            } else if (bean.getPluginCode().equals("10001005")) {
                ConversationsManager.doPromtote(getActivity(),bean.getThirdUrl(),targetId,chatUserInfoDataBean);
                //选车型
            } else if (bean.getPluginCode().equals("10001006")) {
                ConversationsManager.doCarType(getActivity(),bean.getThirdUrl(),targetId,chatUserInfoDataBean);
                //试驾邀请
            } else if (bean.getPluginCode().equals("10001007")) {
              doDriverInvite();
                //收藏
            } else if (bean.getPluginCode().equals("10001008")) {
                ConversationsManager.doCollect(getActivity(),chatUserInfoDataBean);
                //位置
            } else if (bean.getPluginCode().equals("10001009")) {
                doLocation();
                //发腾讯名片小程序
            } else if (bean.getPluginCode().equals("10001010")) {
             getSendBussinessCardInfo();
                //拍照
            } else if (bean.getPluginCode().equals("10001011")) {
                ActivityUtils.getInstance(getActivity()).selectPicFromCamera();
                //小程序
            } else if (bean.getPluginCode().equals("10001012")) {
                ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.im_conver_fun_not_open));
            }
        });
    }

    /**
     * Sends a fixed invitation text tagged linkType "3" through the same path as typed text.
     */
    private void doRetentionInvite() {
        SendMessageBean sendChatMsgReq = new SendMessageBean();
        sendChatMsgReq.setContent(StringUtils.getString(R.string.im_conver_invitation_sent));
        sendChatMsgReq.setLinkType("3");
        sendChatMsgReq.setImChannel(imChanel);
        sendMessage(sendChatMsgReq);
    }

    /**
     * linkType "8" carries the agent's and dealer's details from SPUtils. open_name is the
     * customer nickname saved by showChatUserInfoSuccess, so it is empty until user info has
     * loaded.
     */
    private void doDriverInvite() {
        SendMessageBean sendChatMsgReq = new SendMessageBean();
        sendChatMsgReq.setContent(StringUtils.getString(R.string.im_conver_driver_test));
        sendChatMsgReq.setLinkType("8");
        sendChatMsgReq.setImChannel(imChanel);
        sendChatMsgReq.setUserName(SPUtils.get("employee_name"));
        sendChatMsgReq.setOpenName(SPUtils.get("open_name"));
        sendChatMsgReq.setDealerCode(SPUtils.get("dealer_code"));
        sendChatMsgReq.setDealerName(SPUtils.get("dealer_name"));
        sendChatMsgReq.setAddress(SPUtils.get("address"));
        sendChatMsgReq.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendChatMsgReq);
    }

    /**
     * Sends the stored dealer address and coordinates from SPUtils as a linkType "14" message,
     * without taking a fresh location fix.
     */
    private void doLocation() {
        SendMessageBean sendChatMsgReq = new SendMessageBean();
        sendChatMsgReq.setLinkType("14");
        sendChatMsgReq.setAddress(SPUtils.get("address"));
        sendChatMsgReq.setLongitude(SPUtils.get(Constants.Location.LONGITUDE));
        sendChatMsgReq.setLatitude(SPUtils.get(Constants.Location.LATITUDE));
        sendChatMsgReq.setImChannel(imChanel);
        sendChatMsgReq.setDealerCode(SPUtils.get("dealer_code"));
        sendChatMsgReq.setDealerName(SPUtils.get("dealer_name"));
        sendChatMsgReq.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendChatMsgReq);
    }

    /**
     * Runs on the main thread when a LocationEvent is posted. It stops the location client, hides
     * the progress dialog and sends the event's static address and coordinates as linkType "14".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationEvent locationEvent) {
        hideProgressDialog();
        if (bdLocationUtils != null) bdLocationUtils.mLocationClient.stop();//关闭定位
        SendMessageBean sendChatMsgReq = new SendMessageBean();
        sendChatMsgReq.setLinkType("14");
        sendChatMsgReq.setAddress(LocationEvent.ADDRESTR);
        sendChatMsgReq.setLongitude(String.valueOf(LocationEvent.LONGITUDE));
        sendChatMsgReq.setLatitude(String.valueOf(LocationEvent.LATITUDE));
        sendChatMsgReq.setImChannel(imChanel);
        sendChatMsgReq.setDealerCode(SPUtils.get("dealer_code"));
        sendChatMsgReq.setDealerName(SPUtils.get("dealer_name"));
        sendChatMsgReq.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendChatMsgReq);
    }

    /**
     * Once storage permission is granted, it draws the business card into a view that is never
     * attached, renders that view to a bitmap, saves it and uploads it as type "11".
     * showUploadPicSuccess then sends the card message. Without card data nothing happens.
     */
    private void doCard() {

        RxPermissionsUtil.check(getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                StringUtils.getString(R.string.permission_get_permission_content), new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        // Inflated with no parent, so it never appears on screen; it exists only
                        // to be rendered to an image.
                        View rl_bussiness_card = LayoutInflater.from(getContext()).inflate(R.layout.item_im_bussiness_card, null);
                        ImageView iv_bussiness_headicon = rl_bussiness_card.findViewById(R.id.iv_bussiness_headicon);
                        TextView tvUserName = rl_bussiness_card.findViewById(R.id.tv_userName);
                        TextView tvJob = rl_bussiness_card.findViewById(R.id.tv_job);
                        TextView tvCompany = rl_bussiness_card.findViewById(R.id.tv_company);
                        if (!Judge.isEmpty(getBussinessCardBean)) {
                            tvUserName.setText(getBussinessCardBean.getName());
                            tvJob.setText(getBussinessCardBean.getType());
                            tvCompany.setText(getBussinessCardBean.getDealerShortName());

                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(getBussinessCardBean.getAvatar())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Rendering happens inside this callback so the
                                            // downloaded avatar is already in the view when it is
                                            // captured.
                                            iv_bussiness_headicon.setImageBitmap(resource);
                                            Bitmap obmp = BitmapUtil.convertViewToBitmap(rl_bussiness_card);
                                            localImg = System.currentTimeMillis() + ".JPEG";
                                            FileUtils.saveBitmap(obmp, localImg);
                                            // This call supplies the File to upload; a null result
                                            // stops the upload silently.
                                            File cardFile = FileUtils.saveBitmapReturnFile(obmp, localImg);
                                            if (cardFile != null) {
                                                uploadPic(cardFile, "11");
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onFailed() {
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_storage_title));
                    }
                });

    }

    private void scrollToBottom() {
        // The layout request followed by post makes the scroll run after the next layout pass,
        // once the list has taken its new height.
        mRecyclerView.requestLayout();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom() + 2);
            }
        });
    }

    /**
     * Recalls a sent message on the active SDK. On success the history is reloaded without
     * scrolling so the recall notice takes the message's place; on failure only a toast shows.
     */
    private void recallMessage(SendMessageBean sendMessage) {
        if ("Rong".equals(SPUtils.get("platform"))) {
            RongIMClient.getInstance().recallMessage(sendMessage.getRongMessage(), "", new RongIMClient.ResultCallback<RecallNotificationMessage>() {
                @Override
                public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                    ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.im_conver_withdraw_msg_toast));
                    refreshChatList(false);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.im_conver_withdraw_msg_fail_toast));
                }
            });
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            TIMUtils.revokeMessage(targetId, sendMessage.getTimMessage(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.im_conver_withdraw_msg_fail_toast));
                }

                @Override
                public void onSuccess() {
                    ToastUtils.showCenter(getContext(),StringUtils.getString(R.string.im_conver_withdraw_msg_toast));
                    refreshChatList(false);
                }
            });
        }
    }

    /**
     * Fresh sends use isResend false; the retry tap in initListener calls the platform methods
     * directly with true.
     */
    private void sendMessage(SendMessageBean sendMessage) {
        if ("Rong".equals(SPUtils.get("platform"))) {
            sendRongMessage(sendMessage, false);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            sendTimMessage(sendMessage, false);
        }
    }

    /**
     * Sends the bean's JSON as a Tencent message. The send is refused with a toast when the
     * session is closed or the device is offline.
     */
    private void sendTimMessage(SendMessageBean sendMessage, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }
        String json = GsonUtils.toJson(sendMessage);
        TIMUtils.sendMessage(json, targetId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                // A first-time failure builds a local TIMMessage holding the same JSON as a custom
                // element, so the failed message still shows as a row marked SENT_STATUS_FAILED
                // and can be retried.
                if (!isResend) {
                    TIMMessage timMessage = new TIMMessage();
                    TIMCustomElem elem = new TIMCustomElem();
                    elem.setData(json.getBytes());
                    //将elem添加到消息
                    timMessage.addElement(elem);
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = TencentManager.getSendMessage(timMessage);
                    // This id is what the resend search matches on later, together with the failed
                    // status.
                    imMessage.setMessageId(String.valueOf(timMessage.getMsgId()));
                    imMessage.setSentStatus(IMManager.SENT_STATUS_FAILED);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    // On a failed retry the failed row already exists, so only a redraw is needed.
                    mAdapter.notifyDataSetChanged();
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // On a successful retry the list is searched from the end for the failed row with
                // the same messageId, and the first match is replaced with the sent message. If
                // none matches, the list is redrawn unchanged.
                if (isResend) {
                    List<SendMessageBean> list = mAdapter.getData();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getSentStatus() == IMManager.SENT_STATUS_FAILED && sendMessage.getMessageId().equals(list.get(i).getMessageId())) {
                            SendMessageBean imMessage = TencentManager.getSendMessage(message);
                            list.set(i, imMessage);
                            break;
                        }
                    }
                    mAdapter.replaceData(list);
                } else {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = TencentManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }
        });
    }

    /**
     * Sends the bean as a Rong TextMessage with empty text and the JSON in extra; the history load
     * parses that extra back into a bean.
     */
    private void sendRongMessage(SendMessageBean sendMessage, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }

        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }

        String json = GsonUtils.toJson(sendMessage);
        TextMessage content = TextMessage.obtain("");
        content.setExtra(json);

        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The empty string and null are the push content and push data.
        RongIMClient.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.i("发送的文本消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                Logger.i("成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                Logger.i("文本消息的附加信息: " + ((TextMessage) message.getContent()).getExtra() + "\n");
                if (isResend) {
                    List<SendMessageBean> list = mAdapter.getData();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getSentStatus() == IMManager.SENT_STATUS_FAILED && sendMessage.getMessageId().equals(list.get(i).getMessageId())) {
                            // The old failed local record is deleted by its numeric Rong id, kept
                            // as a string in messageId, before the row is swapped for the new
                            // message.
                            RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(list.get(i).getMessageId())}, null);
                            SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                            list.set(i, imMessage);
                            break;
                        }
                    }
                    mAdapter.replaceData(list);
                } else {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Rong hands back the stored message on failure, so a first-time failure still
                // adds a row built from it.
                if (!isResend) {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                try {
                    // Each failure also tries to reconnect with the stored Rong token; any
                    // exception is only logged.
                    RongYunUtil.getInstance().connect(SPUtils.get("rong_token"));
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
                Logger.i("发送消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }


    /**
     * 发送语音消息
     */
    private void sendVoiceMessage(SendMessageBean sendMessage) {
        // Voice goes through separate methods because the content is a VoiceMessage or sound
        // element rather than JSON text.
        if ("Rong".equals(SPUtils.get("platform"))) {
            sendRongVoiceMessage(sendMessage, false);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            sendTimVoiceMessage(sendMessage, false);
        }
    }

    /**
     * Unlike sendTimMessage, a failed Tencent voice send shows only a toast and adds no failed
     * row.
     */
    private void sendTimVoiceMessage(SendMessageBean sendMessage, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils.showToastShort(this, "请检查网络连接是否正常");
            return;
        }
        TIMUtils.sendVoiceMessage(sendMessage, targetId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
            }

            @Override
            public void onSuccess(TIMMessage message) {
                if (isResend) {
                    List<SendMessageBean> list = mAdapter.getData();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getSentStatus() == IMManager.SENT_STATUS_FAILED && sendMessage.getMessageId().equals(list.get(i).getMessageId())) {
                            // The failed local TIMMessage is removed before its row is replaced by
                            // the one that was just sent.
                            list.get(i).getTimMessage().remove();
                            SendMessageBean imMessage = TencentManager.getSendMessage(message);
                            list.set(i, imMessage);
                            break;
                        }
                    }
                    mAdapter.replaceData(list);
                } else {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = TencentManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }
        });
    }

    /**
     * Unlike the other three send methods, this one has no connectivity check before sending.
     */
    private void sendRongVoiceMessage(SendMessageBean sendMessage, boolean isResend) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_no_send_msg_toast));
            return;
        }

        // Re-wraps the content of the bean's Rong message in a new private message for targetId,
        // so a retry sends the same recording again.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, sendMessage.getRongMessage().getContent());
        RongIMClient.getInstance().sendMessage(message, "", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.i("发送的语音消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                Logger.i("成功发送语音消息: " + (VoiceMessage) message.getContent());
                Logger.i("语音消息的附加信息: " + ((VoiceMessage) message.getContent()).getExtra() + "\n");
                if (isResend) {
                    List<SendMessageBean> list = mAdapter.getData();
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getSentStatus() == IMManager.SENT_STATUS_FAILED && sendMessage.getMessageId().equals(list.get(i).getMessageId())) {
                            RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(list.get(i).getMessageId())}, null);
                            SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                            list.set(i, imMessage);
                            break;
                        }
                    }
                    mAdapter.replaceData(list);
                } else {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (!isResend) {
                    List<SendMessageBean> msgList = new ArrayList<>();
                    SendMessageBean imMessage = RongYunManager.getSendMessage(message);
                    msgList.add(imMessage);
                    mAdapter.addData(msgList);
                    ekBoard.getEtChat().setText("");
                    scrollToNextPosition();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                try {
                    RongYunUtil.getInstance().connect(SPUtils.get("rong_token"));
                } catch (Exception e) {
                    Logger.i(e.getMessage());
                }
                ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.im_conver_send_msg_error));
                Logger.i("发送语音消息失败，错误码: " + errorCode.getValue() + "\n");
            }
        });
    }

    /**
     * Uses the number held in chatUserInfoDataBean, filled from server info or from the
     * phone-number dialog.
     */
    private void openNormalCallPhone(){
        // 普通呼叫
        DuDuManager.callNormalPhone(chatUserInfoDataBean.getMobilePhone());
    }

    @OnClick( {R2.id.common_toolbar_right_iv, R2.id.img_callphone, R2.id.rl_top, R2.id.ll_materiel})
    public void onClick(View view) {
        if (view.getId() == R.id.common_toolbar_right_iv) {
            onRightToolClick();
        } else if (view.getId() == R.id.img_callphone) {
            // Calling needs a known number. Channel 1 dials normally; channel 3 opens the DuDu
            // dialog, whose normal item falls back to a normal call. Any other channel value does
            // nothing.
            if (!Judge.isEmpty(chatUserInfoDataBean.getMobilePhone())) {// 打电话
                // 选择呼叫模式
                DuDuManager.openCallPhone(this, channel -> {
                    if (channel == 1) {// 普通呼叫
                        openNormalCallPhone();
                    } else if (channel == 3) {//嘟嘟(呼叫模式选择弹窗)
                        CallUserBean bean = new CallUserBean();
                        bean.setCaller(SPUtils.get("phone"));
                        bean.setCalled(chatUserInfoDataBean.getMobilePhone());
                        bean.setName(chatUserInfoDataBean.getNickname());
                        bean.setPhone(chatUserInfoDataBean.getMobilePhone());
                        bean.setHeadUrl(headImgUrl);
                        DuDuModelDialog dialog = DuDuModelDialog.newInstance(mActivity);
                        dialog.showDialog(bean).setNormalItemListener(() -> openNormalCallPhone());

                    }
                });
            } else {
                ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_leave_custom_no_phone_toast));
            }
        } else if (view.getId() == R.id.rl_top) {// 更多信息
            // Opens the details panel. The scroll, input-focus and face or multimedia button
            // listeners in initListener hide it again.
            rl_moreinfo.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_materiel) {// 查看物料
            if(!Judge.isEmpty(chatUserInfoDataBean.getMaterielDetailUrl())){
                // For example, a detail URL "u" with a type outside the listed codes and id 9 ends
                // as "u?userToken=<token>&appId=<app>&carserialId=9". Type "20301002" empties the
                // builder, so the web screen gets an empty URL.
                StringBuilder materiel = new StringBuilder(chatUserInfoDataBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token")
                        + "&appId=" + SPUtils.get("app_source"));
                if (chatUserInfoDataBean.getMaterielType().equals("20301001")) {
                    //话题
                    materiel.append("&previewId="+chatUserInfoDataBean.getMaterielId());
                } else if (chatUserInfoDataBean.getMaterielType().equals("20301002")) {
                    //车型
                    materiel.replace(0, materiel.length(), "");
                } else if (chatUserInfoDataBean.getMaterielType().equals("20301003")) {
                    //企业号
                    materiel.append("&previewId="+chatUserInfoDataBean.getMaterielId());
                } else {
                    materiel.append("&carserialId="+chatUserInfoDataBean.getMaterielId());
                }
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl", materiel.toString());
                startToActivity(WebViewActivity.class, bundle);
            }

        }
    }

    private void onRightToolClick() {
        // Builds the "more" menu fresh on each tap and hides items by the stored DMS role and by
        // the customer's label.
        ekBoard.hideView();
        int customerLabel = chatUserInfoDataBean.getCustomerLabel();
        String currentRole = SPUtils.getDmsSP(this).getString("currentRole", "");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_rigist_infor_window, null);
        View llPop = view.findViewById(R.id.ll_pop);
        View llClue = view.findViewById(R.id.ll_clue);
        View llFile = view.findViewById(R.id.ll_file);
        View llCorrelation = view.findViewById(R.id.ll_correlation_customer);
        View llHistory = view.findViewById(R.id.ll_history_msg);
        // Because && binds tighter than ||, the clue item hides when the role equals "10061011"
        // and the label is the visitor label, or when the role contains any of the other three
        // codes. Both cases apply only when a role is stored.
        if (!Judge.isEmpty(currentRole) && (chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && currentRole.equals("10061011") ||
                currentRole.contains("10061013") || currentRole.contains("10061014") || currentRole.contains("10061019"))) {
            //这些角色不能看到“转录入线索”按钮
            llClue.setVisibility(View.GONE);
        }
        if (!Judge.isEmpty(currentRole) && chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && "10061011".equals(currentRole)) {
            //该角色面对访客时不能看到关联客户功能
            llCorrelation.setVisibility(View.GONE);
        }
        // Label 4 hides everything except history. Labels 5 and 6 hide the pop and correlation
        // items, 3 hides correlation, and 2 hides pop and correlation; other labels keep whatever
        // the role checks left.
        if (customerLabel == 4) {//上一任线索
            llPop.setVisibility(View.GONE);
            llClue.setVisibility(View.GONE);
            llFile.setVisibility(View.GONE);
            llCorrelation.setVisibility(View.GONE);
        } else if (customerLabel == 5 || customerLabel == 6) {//线索/留存
            llPop.setVisibility(View.GONE);
            llCorrelation.setVisibility(View.GONE);
        } else if (customerLabel == 3) {//失败线索
            llCorrelation.setVisibility(View.GONE);
        } else if (customerLabel == 2) {//公海
            llPop.setVisibility(View.GONE);
            llCorrelation.setVisibility(View.GONE);
        }
        // Kept in a field so the item clicks and onSoftKeyBoardChange can hide it. The long-press
        // popups reuse the same field, so the last one shown wins.
        popWinDownUtil = new PopWinDownUtil(getContext(), view, mRightIv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWinDownUtil.show();

        llPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConversationActivity.this, SneakInfoRegistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("targetId",targetId);
                intent.putExtras(bundle);
                // Request code 60001 brings back a "nickName" extra that onActivityResult writes
                // into tvName.
                startActivityForResult(intent, 60001);
                popWinDownUtil.hide();
            }
        });

        llClue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewClueActivity();
                popWinDownUtil.hide();
            }
        });

        llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the archive screen by action name alone, with no category, clue source or
                // request code, unlike startNewClueActivity.
                Intent intent = new Intent("intent.action.AddArchievActivity");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("isFrom", "ConversationActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                Log.e("ConversationActivity",targetId + "====");
                popWinDownUtil.hide();
            }
        });

        llCorrelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CorrelationActivity.class);
                // The peer id travels under the key "openId".
                intent.putExtra("openId", targetId);
                startActivity(intent);
                popWinDownUtil.hide();
            }
        });

        llHistory.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryMsgPositionActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("headImgUrl", headImgUrl);
            startActivity(intent);
            popWinDownUtil.hide();
        });
    }

    /**
     * 录入新线索
     */
    private void startNewClueActivity() {
        // The clue source must be loaded first. If it is not, this toasts, asks for it again and
        // returns, so the user has to retry after showClueSourceSuccess fills both fields.
        if (TextUtils.isEmpty(clueId) || Judge.isEmpty(clueName)) {
            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_get_clue_source_fail));
            getClueSource();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("intent.action.AddArchievActivity");
        // An implicit intent's categories must all appear in the target's intent filter, so adding
        // the package name limits which activity can take it.
        intent.addCategory(getPackageName());
        intent.putExtra("chatUserInfoData", chatUserInfoDataBean);
        intent.putExtra("imChanel", imChanel);
        intent.putExtra("isFrom", "ConversationActivity");
        intent.putExtra("imClueRecordId",String.valueOf(chatUserInfoDataBean.getImClueRecordId()));
        intent.putExtra("mobilePhone",chatUserInfoDataBean.getMobilePhone());
        intent.putExtra("customerName",chatUserInfoDataBean.getNickname());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        intent.putExtra("intentCarName", chatUserInfoDataBean.getIntentCarName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, chatUserInfoDataBean.getSex());
        Log.e("im传值给dms",targetId + "====" + chatUserInfoDataBean.getIntentCarName() + "====" + chatUserInfoDataBean.getMobilePhone() + "===" + chatUserInfoDataBean.getSex());
        // Request code 999 returns through onActivityResult.
        startActivityForResult(intent, 999);
    }

    private void initListener() {
        // One shared listener collapses the details panel whenever the face or multimedia buttons
        // are tapped.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
            }
        };

        ekBoard.setBtn_faceListener(onClickListener);
        ekBoard.setBtn_multimediaListener(onClickListener);
        // Lets the keyboard view ask for the list to jump to its last row.
        ekBoard.addScrollToPosFun(new SimpleUserdefEmoticonsKeyBoard.ScrollToPosFun() {
            @Override
            public void Done() {
                ConversationActivity.this.scrollToNextPosition();
            }
        });
        ekBoard.getEtChat().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (rl_moreinfo.getVisibility() != View.GONE) {
                        rl_moreinfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        ekBoard.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                // Same layout-then-post pattern as scrollToBottom, so the scroll happens after the
                // list has shrunk for the opened panel.
                mRecyclerView.requestLayout();
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom());
                    }
                });
            }

            @Override
            public void OnFuncClose() {

            }
        });
        mCommonLanguageView.setOnSettingClickListener((v) -> {
            ekBoard.hideView();
            ConversationsManager.doCommonLanguage(getActivity());
        });
        mCommonLanguageView.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position indexes commonList, which is the list given to
            // mCommonLanguageView.setData.
            ekBoard.getEtChat().setText(commonList.get(position));
            ekBoard.hideView();
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state collapses the details panel.
                if (rl_moreinfo != null && rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Lifting a finger on the list closes any open panel; returning false
                        // keeps normal scrolling and item clicks.
                        ekBoard.hideView();
                        break;
                }
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SendMessageBean message = (SendMessageBean) adapter.getItem(position);
            // Retry of a failed row, only while online. On Rong, voice is told apart by a
            // VoiceMessage content; on Tencent, by a first element of type Sound. A Tencent row
            // with no message or no elements does nothing.
            if (view.getId() == R.id.iv_msg_fail) {  //发出去的信息发送失败
                if (NetworkUtil.isConnected(getContext())) {
                    if ("Rong".equals(SPUtils.get("platform"))) {
                        if (message.getRongMessage().getContent() instanceof VoiceMessage) {  //语音
                            sendRongVoiceMessage(message, true);
                        } else { //普通消息
                            sendRongMessage(message, true);
                        }
                    } else if ("Tencent".equals(SPUtils.get("platform"))) {
                        if (message.getTimMessage() != null && message.getTimMessage().getElementCount() > 0) {
                            if (message.getTimMessage().getElement(0).getType() == TIMElemType.Sound) { //语音
                                sendTimVoiceMessage(message, true);
                            } else { //普通消息
                                sendTimMessage(message, true);
                            }
                        }
                    }
                } else {
                    ToastUtils.showToastLong(getContext(), "请检查网络连接是否正常");
                }
            } else if (view.getId() == R.id.iv_photo) {//图片查看
                ConversationsManager.toImagePagerActivity(getActivity(),photoList,message,position);
            } else if (view.getId() == R.id.rl_top_line || view.getId() == R.id.rl_car_type_name) {
                ConversationsManager.toWebViewActivity(getActivity(),message);
            } else if (view.getId() == R.id.ll_bcm) {
                ConversationsManager.toBuildeCardDetailActivity(getActivity(),message,clueId,clueName,imChanel,chatUserInfoDataBean);
            } else if (view.getId() == R.id.ll_recorder_length) {//录音
                // The animation view is looked up by adapter position, so it belongs to the row
                // that was tapped.
                View mAnimView = adapter.getViewByPosition(mRecyclerView, position, R.id.recorder_anim);
                openRecorderPlay(message, mAnimView);
            } else if (view.getId() == R.id.tv_detail) {//试驾卡片
                ConversationsManager.toDriveH5Activity(getActivity(),message,clueId,clueName,imChanel,chatUserInfoDataBean);
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageBean sm = (SendMessageBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_recorder_length) {//语音长按
                    // The ll_down container is where setUIVoiceResult later shows the
                    // speech-to-text result.
                    LinearLayout recorderAnim = (LinearLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.ll_down);
                    onRecorderLongClick(sm, view, recorderAnim, position);
                } else if (view.getId() == R.id.tv_content) {
                    onSendTextLongClick(sm, view, position);
                } else if (view.getId() == R.id.iv_photo) {
                    onSendBitmapLongClick(sm, view, position);
                }
                return false;
            }
        });
    }

    /**
     * Only the agent's own voice messages get the popup: to-text, withdraw, speaker or earpiece,
     * and delete.
     */
    private void onRecorderLongClick(SendMessageBean sm, View view, ViewGroup recorderAnim, int position) {
        if (sm.isSelf()) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), popView, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            TextView tvSwtxt = (TextView) popView.findViewById(R.id.tv_swtxt);
            TextView tvVoice = (TextView) popView.findViewById(R.id.tv_voice);
            tvSwtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the voice file's path for recognition. The presenter answers through
                    // showBaiduVoiceResultSuccess with the same container.
                    getBaiduVoiceRecognitionResult(sm.getVoiceUri().getPath(), recorderAnim);
                    popWinDownUtil.hide();
                }
            });
            // Withdraw is offered only within 2 × 60 × 1000 = 120000 ms of the sent time. A
            // message sent 90 s ago keeps it; one sent 150 s ago loses it.
            if (System.currentTimeMillis() - sm.getSentTime() > 2 * 60 * 1000) {
                popView.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            popView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recallMessage(sm);
                    popWinDownUtil.hide();
                }
            });

            // The option offers the other output: on speaker it switches to the earpiece and sets
            // MyMediaManager.streamtype to the voice-call stream; otherwise it turns the speaker
            // back on.
            if (mAudioManagerUtil.getAudioManager().isSpeakerphoneOn()) {
                tvVoice.setText(StringUtils.getString(R.string.im_conver_use_call_in));
                tvVoice.setText(StringUtils.getString(R.string.im_conver_call_play));
                tvVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(false);
                        MyMediaManager.streamtype = AudioManager.STREAM_VOICE_CALL;
                        popWinDownUtil.hide();
                    }
                });

            } else {
                tvVoice.setText(StringUtils.getString(R.string.im_conver_use_loudspeaker));
                tvVoice.setText(StringUtils.getString(R.string.im_conver_loudspeaker_play));
                tvVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(true);
                        popWinDownUtil.hide();
                    }
                });
            }

            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter position captured at long-press time; on Rong the popup
                    // closes only after a successful delete.
                    deleteMessages(sm, position);
                }
            });
        }
    }

    private void onSendTextLongClick(SendMessageBean sm, View view, int position) {
        // Only the agent's own plain text (linkType "0"), with to-text and the speaker option
        // hidden; withdraw follows the same 2-minute rule.
        if ("0".equals(sm.getLinkType()) && sm.isSelf()) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), popView, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            popView.findViewById(R.id.tv_swtxt).setVisibility(View.GONE);
            popView.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            if (System.currentTimeMillis() - sm.getSentTime() > 2 * 60 * 1000) {
                popView.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            popView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recallMessage(sm);
                    popWinDownUtil.hide();
                }
            });
            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMessages(sm, position);
                }
            });
        }
    }

    private void onSendBitmapLongClick(SendMessageBean sm, View view, int position) {
        // Same menu for the agent's own images, which are sent with linkType "2".
        if ("2".equals(sm.getLinkType()) && sm.isSelf()) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), popView, view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            popView.findViewById(R.id.tv_swtxt).setVisibility(View.GONE);
            popView.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            if (System.currentTimeMillis() - sm.getSentTime() > 2 * 60 * 1000) {
                popView.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            popView.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recallMessage(sm);
                    popWinDownUtil.hide();
                }
            });
            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMessages(sm, position);
                }
            });
        }
    }

    private void deleteMessages(SendMessageBean sendMessage, int position) {
        if ("Rong".equals(SPUtils.get("platform"))) {
            deleteRongMessage(sendMessage, position);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            deleteTimMessage(sendMessage, position);
        }
    }

    /**
     * Deletes the local Rong record by its integer id, then removes the row at the captured
     * position. On failure the toast appends the error code and the popup stays open.
     */
    private void deleteRongMessage(SendMessageBean sendMessage, int position) {
        RongIMClient.getInstance().deleteMessages(new int[]{Integer.parseInt(sendMessage.getMessageId())}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mAdapter.remove(position);
                popWinDownUtil.hide();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToastShort(getContext(),StringUtils.getString(R.string.im_conver_pop_delete_toast) + errorCode);
            }
        });
    }

    private void deleteTimMessage(SendMessageBean sendMessage, int position) {
        // On Tencent no delete is made: the user sees a toast, the popup closes and the row stays.
        ToastUtils.showToastShort(getContext(), "不支持删除云端消息");
        popWinDownUtil.hide();
    }

    private void openRecorderPlay(SendMessageBean sm, View mAnimView) {
        // The flag stays true until the completion callback below clears it.
        MyMediaManager.playingVoice = true;
        if (!Judge.isEmpty(animation) && animation.isRunning()) {
            animation.stop();
        }

        if (!sm.isSelf()) {
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
            // The static frame is replaced at once by the animated drawable. The cast below
            // requires play_anim_left and play_anim_right to be animation lists.
            mAnimView.setBackgroundResource(R.drawable.play_anim_left);

        } else {
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
            mAnimView.setBackgroundResource(R.drawable.play_anim_right);

        }
        animation = (AnimationDrawable) mAnimView.getBackground();
        animation.start();

        Uri voiceUri  = sm.getVoiceUri();
        // The shared player is set to the voice-call stream before playSound loads the message's
        // URI.
        MyMediaManager.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        MyMediaManager.playSound(voiceUri.toString(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (!sm.isSelf()) {
                    // When playback ends, the bubble goes back to its static frame for its side.
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
                } else {
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
                }
                MyMediaManager.playingVoice = false;
            }
        });
        MyMediaManager.getMediaPlayer().start();
    }

    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes through SimpleCommonUtils. Big-image clicks are ignored.
            // Emoji and emoticon text is inserted at the cursor, so "ab" with the cursor at 1 and
            // content "X" becomes "aXb". Null or empty content changes nothing.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBoard.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == SimpleCommonUtils.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        //可以做发送大图功能
                    }

                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBoard.getEtChat().getSelectionStart();
                    Editable editable = ekBoard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 代表从camera返回
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // Only a successful compression uploads, as type "2"; showUploadPicSuccess then
                // sends it as an image message.
                TinyUtil.compress(this, new File(FileUtils.getCachePath(), "temp.jpg"), (isSuccess, outPath, t) -> {
                    if(isSuccess){
                    uploadPic(new File(outPath), "2");
                    }
                });
            return;
        }
        if (data == null) {
            return;
        }
        // From here on every branch needs data, so a cancelled screen that returned null stops
        // above.
        if (requestCode == 1) {  //跳转相册
            TinyUtil.compress(this, data.getData(), (isSuccess, outPath, t) -> {
                if(isSuccess){
                uploadPic(new File(outPath),"2");
                }
            });
        } else if (requestCode == 3) {  //跳转图片裁剪
            setPicToView(data);
        } else if (requestCode == 52) {     //头条
            HeadlineListBean.RecordsBean headlineBean = data.getParcelableExtra("topLineBean");
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setContent(headlineBean.getSummary());
            sendChatMsgReq.setLinkType("1");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setTitleImgUrl(headlineBean.getImage());
            // Both links get token, materiel id, app id and "imChannel=Client"; with data_url "d"
            // the link starts "d?userToken=". The message is sent as linkType "1".
            sendChatMsgReq.setLinkUrl(headlineBean.getData_url() + "?userToken=" + SPUtils.get("user_token") + "&previewId=" + headlineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setThiredLinkUrl(headlineBean.getData_url() + "?userToken=" + SPUtils.get("user_token") + "&previewId=" + headlineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setTitle(headlineBean.getName());
            sendMessage(sendChatMsgReq);
        } else if (requestCode == 53) { //活动
            ActivityListBean.RecordsBean promoteBean = data.getParcelableExtra("promoteBean");
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            // Activities use linkType "5" and carry no content text, only title, image and links.
            sendChatMsgReq.setLinkType("5");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setTitleImgUrl(promoteBean.getListPic());
            sendChatMsgReq.setLinkUrl(promoteBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&previewId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setThiredLinkUrl(promoteBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&previewId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setTitle(promoteBean.getActivityTitle());
            sendMessage(sendChatMsgReq);
        } else if (requestCode == 57) { //活动H5
            PromoteH5Bean promoteH5Bean = GsonUtils.fromJson(data.getStringExtra(Constants.Web_View.DATA_FROM_WEB), PromoteH5Bean.class);
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setLinkType("1");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setTitleImgUrl(promoteH5Bean.getTitle_image());
            sendChatMsgReq.setLinkUrl(promoteH5Bean.getPreview_url());
            // The suffix starts with "&", so activity_path is expected to already hold a query
            // part.
            sendChatMsgReq.setThiredLinkUrl(promoteH5Bean.getActivity_path() + "&imChannel=Client");
            sendChatMsgReq.setTitle(promoteH5Bean.getTitle_name());
            sendMessage(sendChatMsgReq);
        } else if (requestCode == 54) { //选择车型
            CarSeriesBean carSeriesBean = data.getParcelableExtra("carTypeBean");
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setLinkType("1");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setTitleImgUrl(carSeriesBean.getCarserialPic());
            // Here the first link stops at appId; only the third-party link gets the imChannel
            // suffix. The dealer fields and carType "6" go with it.
            sendChatMsgReq.setLinkUrl(carSeriesBean.getShareUrl() + "?userToken=" + SPUtils.get("user_token") + "&carserialId=" + carSeriesBean.getCarserialId() + "&appId=" + SPUtils.get("app_source"));
            sendChatMsgReq.setThiredLinkUrl(carSeriesBean.getShareUrl() + "?userToken=" + SPUtils.get("user_token") + "&carserialId=" + carSeriesBean.getCarserialId() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setTitle(carSeriesBean.getName());
            sendChatMsgReq.setContent(carSeriesBean.getCarBrand());
            sendChatMsgReq.setDealerCode(SPUtils.get("dealer_code"));
            sendChatMsgReq.setDealerName(SPUtils.get("dealer_name"));
            sendChatMsgReq.setBrokerPhone(SPUtils.get("phone"));
            sendChatMsgReq.setCarType("6");
            sendMessage(sendChatMsgReq);
        } else if (requestCode == 50) { //销售常用语
            String commonMsg = data.getStringExtra(Constants.Common_Language.COMMON_LANGUAGE);
            // A missing phrase clears the input rather than leaving old text.
            ekBoard.getEtChat().setText(commonMsg == null ? "" : commonMsg);
        } else if (requestCode == 60001) {  //更改名字
            String nickName = data.getStringExtra("nickName");
            tvName.setText(nickName);
        } else if (requestCode == 58) { //收藏
            CollectBean.RecordsBean collectBean = data.getParcelableExtra("collectBean");
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setContent(collectBean.getSummary());
            sendChatMsgReq.setLinkType("1");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setTitleImgUrl(collectBean.getImage());
            // Collected items pass their materiel id as "newsId" rather than "previewId".
            sendChatMsgReq.setLinkUrl(collectBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setThiredLinkUrl(collectBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&" + "imChannel=Client");
            sendChatMsgReq.setTitle(collectBean.getName());
            sendMessage(sendChatMsgReq);
        } else if (requestCode == 59) { //位置
            // Builds a linkType "14" message directly from the returned position and coordinates.
            sendMessage(new SendMessageBean(data.getStringExtra(Constants.Location.POSITION), data.getStringExtra(Constants.Location.POSITION), "14", data.getStringExtra(Constants.Location.LONGITUDE), data.getStringExtra(Constants.Location.LATITUDE)));
        }else if (requestCode == 999){
            data.getExtras().getBoolean("isSuccess",false);
        }

    }

    /**
     * 保存裁剪之后的图片数据
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    private void setPicToView(Intent picdata) {
        // Decodes the "bitmap" byte extra. A bitmap that cannot be decoded is skipped; a decoded
        // one is saved under a new timestamp name and uploaded as a normal image.
        if (!Judge.isEmpty(picdata)) {
            byte[] bis = picdata.getByteArrayExtra("bitmap");
            Bitmap photo = BitmapFactory.decodeByteArray(bis, 0, bis.length);
            localImg = System.currentTimeMillis() + ".JPEG";
            if (photo != null) {
                FileUtils.saveBitmap(photo, localImg);
                FileUtils.Bitmap2Base64(photo);
                //上传到服务器
                File file = FileUtils.saveBitmapReturnFile(photo, localImg);
                if (file != null) {
                    uploadPic(file, "2");
                }
            }
        }
    }


    private void setUIVoiceResult(VoiceRecogResultBean voiceRecogResultBean, ViewGroup recorderAnim) {
        // Shows the transcription panel; tapping it hides it again.
        recorderAnim.setVisibility(View.VISIBLE);
        recorderAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        TextView tvTxtresult = (TextView) recorderAnim.findViewById(R.id.tv_txtresult);
        TextView tvTag = (TextView) recorderAnim.findViewById(R.id.tv_tag);
        ImageView imgResult = (ImageView) recorderAnim.findViewById(R.id.img_result);
        // err_no 0 means success, and the first recognised string is shown; the tag true marks the
        // panel as holding a result. Any other code shows only the failure label and icon.
        if (voiceRecogResultBean.getErr_no() == 0) {
            tvTxtresult.setText(voiceRecogResultBean.getResult().get(0));
            tvTag.setText(StringUtils.getString(R.string.im_conver_voice_conver_success));
            imgResult.setBackgroundResource(R.mipmap.icon_message_conversionsuccess);
            recorderAnim.setTag(true);
        } else {
            tvTag.setText(StringUtils.getString(R.string.im_conver_voice_conver_fail));
            imgResult.setBackgroundResource(R.mipmap.icon_message_conversionfail);
        }
    }

    @Override
    protected void onResume() {
        // These three loads run on every return, so edits made in the clue, archive or phrase
        // screens show up here. The sensor registration is paired with onPause.
        super.onResume();
        /**
         * 获取线索来源
         */
        getClueSource();
        /**
         * 获取聊天用户信息
         */
        getWeChatInfo();
        getCommonLanguage();

        MyMediaManager.resume();
        //sensor注册
        mSensorManager.registerSensorListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and the sensor listener removed while the screen is hidden.
        MyMediaManager.pause();
        //sensor注销
        mSensorManager.unregisterSensorListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated. MyMediaManager.release frees the shared
        // player.
        EventBus.getDefault().unregister(this);
        MyMediaManager.release();
        mSensorManager.onDestroyManager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {
        // Any arrival event reloads this conversation's full history and scrolls down; the event
        // itself is not checked against targetId.
        ekBoard.getEtChat().setFocusable(true);
        refreshChatList(true);
        IMManager.clearMessagesUnreadStatus(targetId);
    }

    private void getWeChatInfo() {
        getPresenter().loadChatUserInfo(targetId);
    }

    private void getCommonLanguage() {
        getPresenter().loadCommonLanguageList(SPUtils.get("user_token"), "");
    }

    private void getPluginInfo() {
        getPresenter().loadPluginInfo();
    }

    private void getSendBussinessCardInfo() {
        // "11" is the same type code that the card upload and showUploadPicSuccess use.
        getPresenter().loadSendBussinessCardInfo("11");
    }

    private void getImSessionStatus() {
        getPresenter().loadImSessionStatus(targetId);
    }

    private void uploadPic(File file, String type) {
        getPresenter().uploadPic(file, type);
    }

    private void getBaiduVoiceRecognitionToken() {
        getPresenter().getBaiduVoiceRecognitionToken();
    }

    private void getBaiduVoiceRecognitionResult(String path, ViewGroup recorderAnim) {
        // Reads the whole voice file into bytes. token is null if the token request has not
        // answered yet.
        getPresenter().getBaiduVoiceRecognitionResult(FileUtils.getBytes(path), token, recorderAnim);
    }

    private void getClueSource() {
        getPresenter().loadClueSource();
    }

    @Override
    public void showChatUserInfoSuccess(ChatUserInfoDataBean chatUserInfoData) {
        if (!Judge.isEmpty(chatUserInfoData)) {
            chatUserInfoDataBean = chatUserInfoData;
            String defaultName = StringUtils.getString(R.string.im_conver_visitors);
            tvName.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? defaultName : chatUserInfoDataBean.getNickname());
            mTitleTv.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? defaultName : chatUserInfoDataBean.getNickname());
            tvFromType.setText(!Judge.isEmpty(chatUserInfoDataBean.getLabelName()) ? chatUserInfoDataBean.getLabelName() : defaultName);
            tv_car_type.setText(Judge.isEmpty(chatUserInfoDataBean.getIntentCarName()) ? StringUtils.getString(R.string.im_conver_no_carmodel) : chatUserInfoDataBean.getIntentCarName());
            tv_buy_car_time.setText(Judge.isEmpty(chatUserInfoDataBean.getExpectSaleTime()) ? StringUtils.getString(R.string.im_conver_no_buycar_time) : chatUserInfoDataBean.getExpectSaleTime());
            tv_remark.setText(Judge.isEmpty(chatUserInfoDataBean.getRemark()) ? "" : chatUserInfoDataBean.getRemark());
            tvName.setText(Judge.isEmpty(chatUserInfoDataBean.getNickname()) ? StringUtils.getString(R.string.im_conver_anonymity) : chatUserInfoDataBean.getNickname());
            if (Judge.isEmpty(chatUserInfoDataBean.getIntentLevel())) {
                tvIntentLevel.setVisibility(View.GONE);
            } else {
                tvIntentLevel.setVisibility(View.VISIBLE);
                tvIntentLevel.setText(chatUserInfoDataBean.getIntentLevel());
            }
            if (!Judge.isEmpty(chatUserInfoDataBean.getHeadimgurl())) {
                setHeadImg(chatUserInfoDataBean.getHeadimgurl());
            }
            if (Judge.isEmpty(chatUserInfoDataBean.getMaterielDetailUrl())) {
                // With no detail URL the materiel row is made invisible but keeps its space.
                ll_materiel.setVisibility(View.INVISIBLE);
                tv_materielsource.setVisibility(View.INVISIBLE);
            } else {
                ll_materiel.setVisibility(View.VISIBLE);
                tv_materielsource.setVisibility(View.VISIBLE);
                tv_materielsource.setText(chatUserInfoDataBean.getMaterielSource());
                tv_materiel.setText(chatUserInfoDataBean.getMaterielName());
            }

            /**
             * im渠道来源 pc 网页 小程序
             */
            String imChanel = chatUserInfoDataBean.getImChannel();
            if ("wx".equals(imChanel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_phone));
            } else if ("xcx".equals(imChanel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_small_routline));
            } else if ("h5".equals(imChanel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_erweima));
            } else if ("pc".equals(imChanel)) {
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_pc));
            }
            /**
             * 普通号码如果有 显示第一通话
             */
            if (Judge.isEmpty(chatUserInfoDataBean.getMobilePhone())) {
                tvNormalPhone.setVisibility(View.GONE);
            } else {
                tvNormalPhone.setVisibility(View.VISIBLE);
                tvNormalPhone.setText(chatUserInfoDataBean.getMobilePhone());
            }
            // Saved so doDriverInvite can send the customer's name as open_name.
            SPUtils.save("open_name", chatUserInfoDataBean.getNickname());
            //更新缓存聊天人信息
            IMUserInfoBean oldIMUserInfo = Hawk.get("IMUserInfo" + targetId);
            if (!Judge.isEmpty(oldIMUserInfo)) {
                IMUserInfoBean imUserInfo = new IMUserInfoBean(targetId, GsonUtils.toJson(chatUserInfoDataBean));
                Hawk.put("IMUserInfo" + targetId, imUserInfo);
            }
        }
    }

    @Override
    public void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> systemSenteceList) {
        // An empty server list still leaves one empty phrase, so the view always has one row. The
        // panel is opened on each successful load, including each onResume.
        commonList.clear();
        if (!Judge.isEmpty(systemSenteceList)) {
            for (CommonMsgBean.SystemSentece bean : systemSenteceList) {
                commonList.add(SpannableString.valueOf(bean.getContent()));
            }
        } else {
            commonList.add(SpannableString.valueOf(""));
        }
        mCommonLanguageView.setData(commonList);
        ekBoard.showCommonLanguage();
    }

    @Override
    public void showSendBussinessCardInfoSuccess(GetBussinessCardBean getBussinessCard) {
        if (!Judge.isEmpty(getBussinessCard)) {
            getBussinessCardBean = getBussinessCard;
            doCard();
        }
    }

    @Override
    public void showImSessionStatusSuccess(IMSessionStatusBean imSessionStatusBean) {
        // The input is enabled and sending allowed only when getUseful equals "20001001"; any
        // other value or a null bean locks the box and makes every send refuse with a toast.
        if (!Judge.isEmpty(imSessionStatusBean) && "20001001".equals(imSessionStatusBean.getUseful())) {
            ekBoard.getEtChat().setCursorVisible(true);
            ekBoard.getEtChat().setFocusable(true);
            ekBoard.getEtChat().setFocusableInTouchMode(true);
            ekBoard.getEtChat().setClickable(true);
            isCanSendMsg = true;
        } else {
            ekBoard.getEtChat().setCursorVisible(false);
            ekBoard.getEtChat().setFocusable(false);
            ekBoard.getEtChat().setFocusableInTouchMode(false);
            ekBoard.getEtChat().setClickable(false);
            isCanSendMsg = false;
        }
    }

    @Override
    public void showPluginInfoSuccess(List<ChatPluginBean> chatPluginBeanList) {
        // Cleared and refilled in place, since the grid view holds this same list; the height
        // follows the same more-than-4 rule as at startup.
        mChatPluginList.clear();
        mChatPluginList.addAll(chatPluginBeanList);
        mPluginsGridView.setChatPluginList(mChatPluginList);
        ekBoard.setFuncHeight(mChatPluginList.size() > 4 ? 220 : 110);
    }

    @Override
    public void showUploadPicSuccess(String url, String type) {
        // Type "2" sends the URL as an image message. Type "11" sends the rendered card, with the
        // placeholder in the card title replaced by the owner's name plus its icon and program
        // name. Other types send nothing.
        if (type.equals("2")) {
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setContent(StringUtils.getString(R.string.im_conver_send_pic));
            sendChatMsgReq.setLinkType("2");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setDataUrl(url);
            sendMessage(sendChatMsgReq);
        } else if (type.equals("11")) {
            SendMessageBean sendChatMsgReq = new SendMessageBean();
            sendChatMsgReq.setLinkType("11");
            sendChatMsgReq.setImChannel(imChanel);
            sendChatMsgReq.setDataUrl(url);
            sendChatMsgReq.setTitle(getBussinessCardBean.getTitle().replace("某某某", getBussinessCardBean.getName()));
            sendChatMsgReq.setAppletIcon(getBussinessCardBean.getIcon());
            sendChatMsgReq.setAppletName(getBussinessCardBean.getProgramName());
            sendMessage(sendChatMsgReq);
        }

    }

    @Override
    public void showBaiduVoiceTokenSuccess(BaiduVoiceTokenBean baiduVoiceTokenBean) {
        if (!Judge.isEmpty(baiduVoiceTokenBean)) {
            // A null bean keeps the previous token.
            token = baiduVoiceTokenBean.getAccess_token();
        }
    }

    @Override
    public void showBaiduVoiceResultSuccess(VoiceRecogResultBean voiceRecogResultBean, ViewGroup recorderAnim) {
        setUIVoiceResult(voiceRecogResultBean, recorderAnim);
    }

    @Override
    public void showClueSourceSuccess(List<ClueSourceBean> clueSourceBeanList) {
        if (!Judge.isEmpty(clueSourceBeanList)) {
            // Only the first clue source is kept; an empty list leaves clueId and clueName as they
            // were.
            clueId = clueSourceBeanList.get(0).getId();
            clueName = clueSourceBeanList.get(0).getClueName();
        }
    }

    /**
     * Shared by the "more" menu and the three long-press popups; each new popup replaces the
     * reference.
     */
    PopWinDownUtil popWinDownUtil;

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        System.out.println("判断软键盘是否弹出" + visible);
        // When the keyboard closes, any popup still showing is hidden with it.
        if (!visible) {
            if (popWinDownUtil != null && popWinDownUtil.isShowing()) {
                popWinDownUtil.hide();
            }
        }
    }

    @Override
    public void showAddConvertSuccess(String result) {

    }

}
