package com.galnovex.dms.cyx.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.im.ImTestSupport;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stub.server.StubServer;

/**
 * The in-app web page: an activity page, as a chat opens it where its channel configures the page's
 * address (no seeded channel does), hands what the page submits back to the chat (result 57,
 * "dataFromWeb"); a favourite's page, opened from the Mine tab, opens the share sheet on submit
 * instead, with the channels the app source allows, as it does when the page's script asks for it
 * through the "Android" interface. The sign-in token goes to the app's own pages
 * alone, not to an outside site that a link on them leads to.
 */
public class WebViewActivityTest extends AppTestBase {

    /** The stand-in's activity page (the runner has started it and set its address). */
    private static final String PAGE = System.getProperty(StubServer.BASE_URL_PROPERTY) + "h5/spread/activity";

    private static WebViewActivity open(int fromType) {
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl", PAGE);
        bundle.putInt("fromType", fromType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page's script calling the bridge handler, as the bridge's JavaScript does. */
    private static ShadowWebView submit(WebViewActivity page, String data) {
        BridgeWebView web = page.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        ((BridgeWebView.NativeSide) shadow.getJavascriptInterface(BridgeWebView.NATIVE_NAME)).callHandler("submitFromWeb", data, "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        return shadow;
    }

    @Test
    public void chatActivityPageHandsItsDataBack() {
        WebViewActivity page = open(57);
        assertEquals("活动", SpreadTestSupport.text(page.getWindow().getDecorView(), R.id.rl_title_bar_title_tv));
        BridgeWebView web = page.findViewById(R.id.web);
        assertEquals(PAGE, web.getOriginalUrl());

        ShadowWebView shadow = submit(page, "{\"title_name\":\"周末试驾节\"}");
        ShadowActivity activity = shadowOf(page);
        assertEquals(57, activity.getResultCode());
        assertEquals("{\"title_name\":\"周末试驾节\"}", activity.getResultIntent().getStringExtra("dataFromWeb"));
        assertTrue(page.isFinishing());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains("AndroidGetSuc"));
    }

    /** A favourite's page, opened from the Mine tab after gw01's sign-in. */
    private WebViewActivity favouritePage() {
        MainActivityNew main = openMain("gw01", null);
        ImTestSupport.waitForImSignIn(main);
        ImTestSupport.tapTab(main, ImTestSupport.MINE_TAB);
        tap(shown(main, MineFragment.class).getView().findViewById(com.galnovex.dms.cyx.R.id.re_collect));
        CollectActivity favourites = launch(nextStarted());
        RecyclerView list = favourites.findViewById(R.id.rv_content);
        waitUntil(() -> ImTestSupport.row(list, R.id.tv_collect_name, "远航X3 冬季保养指南") != null);
        View item = ImTestSupport.row(list, R.id.tv_collect_name, "远航X3 冬季保养指南").findViewById(R.id.tv_collect_name);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        tap(item);
        return launch(nextStarted());
    }

    @Test
    public void headlineSubmitOpensTheShareSheet() {
        WebViewActivity page = favouritePage();
        assertEquals(52, page.getIntent().getIntExtra("fromType", 0));

        submit(page, "{\"link\":\"" + PAGE + "\",\"title\":\"星辰T5\",\"img_url\":\"\",\"desc\":\"\"}");
        assertFalse(page.isFinishing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_sina).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_qq).getVisibility());
    }

    @Test
    public void signInTokenIsHandedOnlyToTheAppsOwnPages() {
        WebViewActivity page = favouritePage();
        BridgeWebView web = page.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        String jwt = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).getString("jwt", "");
        assertFalse(jwt.isEmpty());
        // the page has loaded, as the WebView reports it: the page gets the token
        shadow.getWebViewClient().onPageFinished(web, web.getOriginalUrl());
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains(jwt));

        // a link on it leads to another site, which the WebView follows: that page gets the app id alone
        String outside = "https://www.example.com/news";
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, outside));
        shadow.getWebViewClient().onPageFinished(web, outside);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:getAppData("));
        assertFalse(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().contains(jwt));
    }

    @Test
    public void pageScriptOpensTheShareSheet() throws Exception {
        WebViewActivity page = open(52);
        WebViewActivity android = (WebViewActivity) shadowOf((BridgeWebView) page.findViewById(R.id.web)).getJavascriptInterface("Android");
        // the page's script calls Android.ShowCustomeShareDialog, which runs on a WebView thread
        Thread script = new Thread(() -> android.ShowCustomeShareDialog("{\"link\":\"" + PAGE + "\",\"title\":\"星辰T5\",\"img_url\":\"\",\"desc\":\"\"}"));
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing() && sheet.findViewById(R.id.ll_wechat) != null);
    }
}
