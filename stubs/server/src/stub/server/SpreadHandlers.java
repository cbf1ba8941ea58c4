/*
 * Backend stand-in (not the real backend): marketing content of the IM library. Headlines
 * (spreadMateriels, with their favourite flag), activities (spreadActivities), car series for
 * sharing (brands from carBrands, series from spreadCarSeries), poster templates
 * (spreadPosterTemplates) and each user's posters (spreadPosters), the marketing report and its
 * rankings (spreadStats: one row per person, card kind staff / commissioner / qrcode and month),
 * and the plain H5 detail pages the links open.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SpreadHandlers {

    private static final String[] COUNTS = {"shareCount", "browerCount", "visitCount", "consultCount", "convertCount"};
    private static final String[] CHANNELS = {"wechatCount", "momentsCount", "qrCodeCount", "otherCount"};

    private SpreadHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.get("api/information/materiel/list", r -> {
            String word = r.param("forword", "");
            List<JsonObject> rows = st.find("spreadMateriels", o -> Store.str(o, "name").contains(word));
            return StubServer.ok(Store.page(linked(rows, r, "materiel", "data_url", "share_url"), r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });
        s.get("api/information/collect/addCollect", r -> collect(st, r.param("materielId", ""), "1"));
        s.get("api/information/collect/deleteCollectById", r -> collect(st, r.param("materielId", ""), "0"));

        s.get("api/information/activityInfo/activityInfoPage", r -> {
            String word = r.param("forword", "");
            List<JsonObject> rows = st.find("spreadActivities", o -> Store.str(o, "activityTitle").contains(word));
            return StubServer.ok(Store.page(linked(rows, r, "activity", "todetailUrl", "shareUrl"), r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });

        s.get("api/basedata/api/brand/carbrand/carbrandList", r -> StubServer.ok(st.table("carBrands")));
        s.get("api/basedata/seriesModel/carserialList", r -> {
            String brandId = r.param("brandId", "");
            List<JsonObject> rows = st.find("spreadCarSeries", o -> brandId.equals("-1") || Store.str(o, "brandId").equals(brandId));
            return StubServer.ok(linked(rows, r, "carserial", "todetailUrl", "shareUrl"));
        });

        s.get("api/information/posters/postersTemplate/templateList", r -> StubServer.ok(st.table("spreadPosterTemplates")));
        s.get("api/information/posters", r -> {
            String userId = userId(s, r);
            List<JsonObject> rows = st.find("spreadPosters", o -> Store.str(o, "userId").equals(userId));
            return StubServer.ok(Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });
        s.post("api/information/posters", r -> {
            String imgUrl = Store.str(r.body(), "imgUrl");
            if (imgUrl.isEmpty()) return StubServer.fail(500, "海报图片为空");
            JsonObject poster = new JsonObject();
            poster.addProperty("postersId", String.valueOf(st.newId()));
            poster.addProperty("imgUrl", imgUrl);
            poster.addProperty("userId", userId(s, r));
            st.table("spreadPosters").add(poster);
            return StubServer.ok(poster);
        });
        s.post("api/information/posters/updatePosters", r -> {
            JsonObject poster = st.byField("spreadPosters", "postersId", Store.str(r.body(), "postersId"));
            if (poster == null) return StubServer.fail(500, "海报不存在");
            st.table("spreadPosters").remove(poster);
            return StubServer.ok("删除成功");
        });

        s.get("api/information/reportForm/getRCN", r -> StubServer.ok(sum(st, r, "staff", COUNTS)));
        s.get("api/information/reportForm/getCommissionerRCN", r -> StubServer.ok(sum(st, r, "commissioner", COUNTS)));
        s.get("api/information/reportForm/getChannelCount", r -> channels(st, r, "staff"));
        s.get("api/information/reportForm/getCommissionerChannelCount", r -> channels(st, r, "commissioner"));
        s.get("api/information/reportForm/getRSpread", r -> ranking(st, r, "staff"));
        s.get("api/information/reportForm/getCommissionerRSpread", r -> ranking(st, r, "commissioner"));
        s.get("api/information/reportForm/getSelfCount", r -> ranking(st, r, "qrcode"));

        s.get("h5/spread", r -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>详情</title></head><body><h3>"
                + r.rest + "</h3></body></html>");
    }

    /** Sets the detail and share addresses of each row to the stand-in's H5 page of its kind. */
    private static List<JsonObject> linked(List<JsonObject> rows, StubServer.Request r, String kind, String detailField, String shareField) {
        String url = "http://" + r.header("host") + "/h5/spread/" + kind;
        for (JsonObject o : rows) {
            o.addProperty(detailField, url);
            o.addProperty(shareField, url);
        }
        return rows;
    }

    private static String userId(StubServer s, StubServer.Request r) {
        JsonObject user = LoginHandlers.user(s, r);
        return user == null ? "" : Store.str(user, "userId");
    }

    private static JsonObject collect(Store st, String materielId, String collectd) {
        JsonObject materiel = st.byField("spreadMateriels", "materiel_id", materielId);
        if (materiel == null) return StubServer.fail(500, "资讯不存在");
        materiel.addProperty("collectd", collectd);
        return StubServer.ok("1".equals(collectd) ? "收藏成功" : "已取消收藏");
    }

    /** The rows of one card kind in the period: type 1 one month, type 2 the quarter "month". */
    private static List<JsonObject> period(Store st, StubServer.Request r, String kind) {
        int type = r.intParam("type", 1);
        int year = r.intParam("year", 0);
        int num = r.intParam("month", 1);
        return st.find("spreadStats", o -> {
            if (!Store.str(o, "kind").equals(kind) || o.get("year").getAsInt() != year) return false;
            int month = o.get("month").getAsInt();
            return type == 2 ? (month - 1) / 3 + 1 == num : month == num;
        });
    }

    private static JsonObject sum(Store st, StubServer.Request r, String kind, String[] fields) {
        return sumRows(period(st, r, kind), fields);
    }

    private static JsonObject sumRows(List<JsonObject> rows, String[] fields) {
        JsonObject total = new JsonObject();
        for (String f : fields) {
            int n = 0;
            for (JsonObject o : rows) n += o.has(f) ? o.get(f).getAsInt() : 0;
            total.addProperty(f, n);
        }
        return total;
    }

    private static JsonObject channels(Store st, StubServer.Request r, String kind) {
        JsonObject data = new JsonObject();
        data.add("share", sum(st, r, kind, CHANNELS));
        return StubServer.ok(data);
    }

    /** One row a person (summed over the period), sorted by the count whose "xxxCountDesc" flag is set, paged. */
    private static JsonObject ranking(Store st, StubServer.Request r, String kind) {
        Map<String, List<JsonObject>> byName = new LinkedHashMap<>();
        for (JsonObject o : period(st, r, kind)) {
            byName.computeIfAbsent(Store.str(o, "name"), k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byName.entrySet()) {
            JsonObject row = sumRows(e.getValue(), COUNTS);
            row.addProperty("name", e.getKey());
            rows.add(row);
        }
        for (String f : COUNTS) {
            if ("true".equals(r.param(f + "Desc"))) {
                rows.sort(Comparator.comparingInt((JsonObject o) -> o.get(f).getAsInt()).reversed());
            }
        }
        JsonArray page = Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10)).getAsJsonArray("records");
        JsonObject data = new JsonObject();
        data.add("rows", page);
        return StubServer.ok(data);
    }
}
