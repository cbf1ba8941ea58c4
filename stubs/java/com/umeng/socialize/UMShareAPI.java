// Stand-in for the Umeng share SDK (com.umeng.socialize), a host service (sharing to WeChat, QQ, Weibo),
// written from the project's calls. The platforms' apps count as
// installed unless the setting "umeng.share.notInstalled" (a system property) names them, comma-separated
// (e.g. "QQ,SINA").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String missing = System.getProperty("umeng.share.notInstalled", "");
        for (String name : missing.split(",")) {
            if (name.trim().equals(platform.name())) {
                return false;
            }
        }
        return true;
    }

    /** Lets go of the share session; the next get() starts a new one. */
    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }
}
