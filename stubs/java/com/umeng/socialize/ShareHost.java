// Part of the stand-in for the Umeng share SDK (com.umeng.socialize), a host service: plays WeChat, QQ
// and Weibo, keeping each share it receives (platform, link or image, text) in order.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareHost {
    private static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<Shared>());

    private ShareHost() {
    }

    static void record(Shared shared) {
        SHARED.add(shared);
    }

    /** What was shared so far, oldest first. */
    public static List<Shared> shared() {
        return new ArrayList<>(SHARED);
    }

    public static void clear() {
        SHARED.clear();
    }

    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final BaseMediaObject media;
        public final String text;

        Shared(SHARE_MEDIA platform, BaseMediaObject media, String text) {
            this.platform = platform;
            this.media = media;
            this.text = text;
        }
    }
}
