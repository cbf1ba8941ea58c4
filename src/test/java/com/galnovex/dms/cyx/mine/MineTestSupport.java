package com.galnovex.dms.cyx.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.testing.AppTestBase;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The signed-in state of a seeded user as the login screens leave it, and waiting for the network. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Signs the seeded user in with the role, as the login and role screens store it. */
    static StubServer signIn(String userId, String role) throws Exception {
        StubServer server = StubServer.startInProcess();
        String jwt = "mine-" + userId + "-" + role;
        JsonObject session = new JsonObject();
        session.addProperty("jwt", jwt);
        session.addProperty("userId", userId);
        server.store.table("sessions").add(session);
        JsonObject user = server.store.byField("users", "userId", userId);
        JsonObject detail = user.getAsJsonObject("detail");
        JsonObject roleRow = null;
        for (com.google.gson.JsonElement r : user.getAsJsonArray("roles")) {
            if (r.getAsJsonObject().get("role").getAsString().equals(role)) roleRow = r.getAsJsonObject();
        }
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        sp.edit().putString("jwt", jwt).putString("user_id", userId).putString("currentRole", role)
                .putString("user_name", detail.get("employeeName").getAsString())
                .putString("dealer_no", detail.get("dealerCode").getAsString())
                .putString("dealerName", detail.get("dealerName").getAsString())
                .putString(Configure.ROLE_NAME, roleRow.get("roleName").getAsString())
                .putString(Configure.ORG_NAME, roleRow.get("orgName").getAsString())
                .putBoolean("toFir", "10061020".equals(role)).commit();
        List<Dictdata_TCCodeBean> codes = new Gson().fromJson(server.store.table("tcCodes"), new TypeToken<List<Dictdata_TCCodeBean>>() {
        }.getType());
        SqlLiteUtil.resetDictDataTCCode(RuntimeEnvironment.getApplication(), codes);
        return server;
    }

    /** Picks the main screen's last tab, as the user does. */
    static MineFragment mineTab(MainActivityNew main) {
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestBase.shown(main, MineFragment.class);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** All the visible text under a view, joined with "|". */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
