/*
 * Holds the data for a business card sent into a chat: the person's name and avatar, the dealer's
 * short name, and a card title, icon and program name, all as strings.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 发送到聊天的名片（小程序卡片）信息
 */
public class GetBussinessCardBean {
    private String name;
    /**
     * Type is free text; nothing here limits it to known values or ties it to the other fields.
     */
    private String type;
    private String dealerShortName;
    private String avatar;
    private String title;
    /**
     * Icon is a separate field from avatar; neither is derived from the other.
     */
    private String icon;
    private String programName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
