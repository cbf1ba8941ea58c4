package com.galnovex.dms.cyx.bean;

/**
 * EventBus 事件：status 1 版本更新（data 为更新信息 JSON），2 消息提醒（data 为推送的 extras JSON）
 */
public class UpdateAppInfo {

    private final int status;
    private final Object data;

    public UpdateAppInfo(int status, Object data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
