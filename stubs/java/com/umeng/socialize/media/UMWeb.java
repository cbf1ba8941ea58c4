// Stand-in for the Umeng share SDK (com.umeng.socialize), a host service (sharing to WeChat, QQ, Weibo),
// written from the project's calls: a web page link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        mText = url;
    }

    public UMWeb(String url, String title, String description, UMImage thumb) {
        mText = url;
        this.title = title;
        this.description = description;
        mThumb = thumb;
    }
}
