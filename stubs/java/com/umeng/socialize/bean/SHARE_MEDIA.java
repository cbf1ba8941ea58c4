// Stand-in for the Umeng share SDK (com.umeng.socialize), a host service (sharing to WeChat, QQ, Weibo),
// written from the project's calls: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
