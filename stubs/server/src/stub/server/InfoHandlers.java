/*
 * Backend stand-in (not the real backend): the marketing content of the IM library
 * (api/information/...): the user's favourite headlines (spreadMateriels marked collectd, which the
 * spread stand-in's add/delete set); page addresses point at the stand-in.
 * Also the signed-in user's business card (brokerCards) and its mini-program code.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class InfoHandlers {

    private InfoHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // the signed-in user's business card
        s.get("api/sysManage/api/broker/brokerInfo", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            JsonObject card = st.byField("brokerCards", "userId", u == null ? "" : Store.str(u, "userId"));
            return card == null ? StubServer.fail(500, "未找到名片") : StubServer.ok(card);
        });
        s.post("api/broker/api/broker/updateBusiness", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            JsonObject card = st.byField("brokerCards", "userId", u == null ? "" : Store.str(u, "userId"));
            if (card == null) return StubServer.fail(500, "未找到名片");
            card.addProperty("weChat", Store.str(r.body(), "weChat"));
            card.addProperty("headImg", Store.str(r.body(), "avatar"));
            return StubServer.ok("");
        });
        s.get("api/wechatpush/wxservice/getAppCodeUrl", r -> StubServer.ok("data:image/png;base64," + Store.str(st.object("spreadConfig"), "appCode")));

        s.get("api/information/collect/collectlist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.find("spreadMateriels", o -> "1".equals(Store.str(o, "collectd")))) {
                JsonObject row = new JsonObject();
                row.addProperty("materielId", Store.str(m, "materiel_id"));
                row.addProperty("name", Store.str(m, "name"));
                row.addProperty("summary", Store.str(m, "summary"));
                row.addProperty("image", Store.str(m, "image"));
                row.addProperty("status", m.has("status") ? Store.str(m, "status") : "0");
                row.addProperty("shareUrl", url(r, "h5/spread/materiel"));
                row.addProperty("todetailUrl", url(r, "h5/spread/materiel"));
                rows.add(row);
            }
            return StubServer.ok(Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });
    }

    /** A page of the stand-in, addressed as the request reached it. */
    static String url(StubServer.Request r, String path) {
        return "http://" + r.header("Host") + "/" + path;
    }
}
