/*
 * Backend stand-in (not the real backend): the marketing content of the IM library
 * (api/information/...): headlines (materiels) and the user's favourites of them (collects); page addresses point at the stand-in.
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
        s.get("api/information/collect/collectlist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.find("collects", o -> true)) {
                JsonObject m = st.byField("materiels", "materiel_id", Store.str(c, "materielId"));
                if (m == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("materielId", Store.str(m, "materiel_id"));
                row.addProperty("name", Store.str(m, "name"));
                row.addProperty("summary", Store.str(m, "summary"));
                row.addProperty("image", Store.str(m, "image"));
                row.addProperty("status", Store.str(m, "status"));
                row.addProperty("shareUrl", url(r, Store.str(m, "share_url")));
                row.addProperty("todetailUrl", url(r, Store.str(m, "data_url")));
                rows.add(row);
            }
            return StubServer.ok(Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });
        s.get("api/information/collect/deleteCollectById", r -> {
            JsonObject c = st.byField("collects", "materielId", r.param("materielId", ""));
            if (c == null) return StubServer.fail(500, "未收藏");
            st.table("collects").remove(c);
            return StubServer.ok("");
        });
        s.get("api/information/collect/addCollect", r -> {
            String id = r.param("materielId", r.rest == null ? "" : r.rest);
            if (st.byField("materiels", "materiel_id", id) == null) return StubServer.fail(500, "资讯不存在");
            if (st.byField("collects", "materielId", id) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("materielId", id);
                st.table("collects").add(c);
            }
            return StubServer.ok("");
        });
    }

    /** A page of the stand-in, addressed as the request reached it. */
    static String url(StubServer.Request r, String path) {
        return "http://" + r.header("Host") + "/" + path;
    }
}
