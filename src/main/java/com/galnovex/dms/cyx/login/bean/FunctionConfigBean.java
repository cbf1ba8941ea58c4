package com.galnovex.dms.cyx.login.bean;

/**
 * Which functions the dealer has switched on (api/sysManage/login/getSmsWx); 10041002 means off.
 */
public class FunctionConfigBean {
    private int smsType;
    private int wechatType;
    private int speech;
    private int uploadPhotos;

    public int getSmsType() {
        return smsType;
    }

    public int getWechatType() {
        return wechatType;
    }

    public int getSpeech() {
        return speech;
    }

    public int getUploadPhotos() {
        return uploadPhotos;
    }
}
