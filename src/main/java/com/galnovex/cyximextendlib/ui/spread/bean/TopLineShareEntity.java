/*
 * Mutable holder for content to be shared: link, title, image address and description, each
 * settable on its own and null until set. None of the fields is checked, so consumers must handle
 * a missing link or image.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * H5 页面请求分享的内容
 */
public class TopLineShareEntity {
    private String link;
    private String title;
    private String img_url;
    private String desc;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
