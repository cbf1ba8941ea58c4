package com.galnovex.dms.cyx.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import stub.server.Store;
import stub.server.StubServer;

/** What the order tests read: the text a view shows and the stand-in's orders. */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** All the text shown under a view, joined with "|". */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The screen's title bar: 返回 and the title on one line. */
    static String bar(android.app.Activity a) {
        return text((View) a.findViewById(com.galnovex.dms.isuzu.R.id.tv_left).getParent());
    }

    static JsonObject order(StubServer server, int soNoId) {
        return server.store.byField("customerOrders", "soNoId", String.valueOf(soNoId));
    }

    static String status(StubServer server, int soNoId) {
        return Store.str(order(server, soNoId), "soStatus");
    }
}
