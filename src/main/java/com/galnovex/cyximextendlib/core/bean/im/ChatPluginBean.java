/*
 * Describes one entry in the chat page's plugin bar as four strings with getters and setters;
 * every field is null until set, and nothing here validates or acts on them.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * 聊天页的插件（相册、常用语、头条、活动、车型、名片、位置等）
 */
public class ChatPluginBean {
    /**
     * Nothing here keeps pluginCode unique across a list of plugins.
     */
    private String pluginCode;
    private String pluginName;
    private String pluginIcon;
    private String thirdUrl;

    public String getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(String pluginCode) {
        this.pluginCode = pluginCode;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginIcon() {
        return pluginIcon;
    }

    public void setPluginIcon(String pluginIcon) {
        this.pluginIcon = pluginIcon;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }
}
