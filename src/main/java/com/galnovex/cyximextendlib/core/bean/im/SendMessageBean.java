/*
 * One message type shared by the Rong Cloud and Tencent IM paths, as the imports of both SDKs'
 * message classes show. The non-transient strings form the payload. The transient fields hold
 * local display state plus the SDK message object each bean is tied to, so moving a field between
 * the two groups changes what the other side receives. Most fields are plain text, so nothing here
 * checks that, for example, a location message actually has coordinates.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;

import io.rong.imlib.model.Message;

/**
 * 聊天消息体：发送时整体序列化为 JSON（融云放在 TextMessage 的 extra，腾讯放在自定义消息体），
 * linkType：0 文本，1 链接卡片，2 图片，3 留资邀请，5 活动，7 语音，8 试驾邀请，11 名片，14 位置。
 * transient 字段是本地显示用的消息状态，不随消息发送。
 */
public class SendMessageBean {
    private String content;
    private String linkType;
    private String imChannel;
    private String userName;
    private String openName;
    private String dealerCode;
    private String dealerName;
    private String address;
    private String brokerPhone;
    /**
     * Coordinates travel as strings, unlike the doubles in LocationEvent, so they need converting
     * first: String.valueOf(116.4) gives "116.4".
     */
    private String longitude;
    private String latitude;
    private String voicePath;
    /**
     * Duration is text, not a number; a caller doing arithmetic with it must parse it and handle
     * null or bad input.
     */
    private String voiceDuration;
    private String titleImgUrl;
    private String linkUrl;
    /**
     * Separate from linkUrl; the two are set and read independently, and neither falls back to the
     * other.
     */
    private String thiredLinkUrl;
    private String title;
    private String carType;
    private String dataUrl;
    private String appletIcon;
    private String appletName;

    /**
     * Local Uri for playback; a receiver has only voicePath and voiceDuration to work with.
     */
    private transient Uri voiceUri;
    private transient String messageId;
    /**
     * Defaults to 0 until set; the meaning of each status value is decided by the code that sets
     * it.
     */
    private transient int sentStatus;
    private transient long sentTime;
    /**
     * Defaults to false, so a bean counts as received from the other side until setSelf(true) is
     * called.
     */
    private transient boolean self;
    /**
     * The SDK message this bean belongs to; the Rong and Tencent fields are set independently, and
     * nothing here ties either one to imChannel.
     */
    private transient Message rongMessage;
    private transient TIMMessage timMessage;

    /**
     * Leaves every field null, false or 0; callers fill in what the linkType needs.
     */
    public SendMessageBean() {
    }

    /**
     * Argument order is content, address, linkType, longitude, latitude, which is not the field
     * order. All five are Strings, so a swap compiles and silently stores wrong values. A location
     * message is built as new SendMessageBean(title, "street text", "14", "116.4", "39.9").
     */
    public SendMessageBean(String content, String address, String linkType, String longitude, String latitude) {
        this.content = content;
        this.address = address;
        this.linkType = linkType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImChannel() {
        return imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public String getTitleImgUrl() {
        return titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThiredLinkUrl() {
        return thiredLinkUrl;
    }

    public void setThiredLinkUrl(String thiredLinkUrl) {
        this.thiredLinkUrl = thiredLinkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getAppletIcon() {
        return appletIcon;
    }

    public void setAppletIcon(String appletIcon) {
        this.appletIcon = appletIcon;
    }

    public String getAppletName() {
        return appletName;
    }

    public void setAppletName(String appletName) {
        this.appletName = appletName;
    }

    public Uri getVoiceUri() {
        return voiceUri;
    }

    public void setVoiceUri(Uri voiceUri) {
        this.voiceUri = voiceUri;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public Message getRongMessage() {
        return rongMessage;
    }

    public void setRongMessage(Message rongMessage) {
        this.rongMessage = rongMessage;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
