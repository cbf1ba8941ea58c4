// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), a host service, written from
// the project's calls. The served com.umeng.umsdk:common 9.5.4 fails bytecode verification under
// Robolectric (VerifyError), so the page-session calls are accepted here and go nowhere: there is no
// analytics host to report to.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
