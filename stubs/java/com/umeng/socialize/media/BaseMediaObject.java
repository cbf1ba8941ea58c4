// Stand-in for the Umeng share SDK (com.umeng.socialize), a host service (sharing to WeChat, QQ, Weibo),
// written from the project's calls: what is shared.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mText;
    protected String title;
    protected String description;
    protected UMImage mThumb;

    public String toUrl() {
        return mText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
