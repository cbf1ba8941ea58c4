/*
 * Backend stand-in (not the real backend): quality reports ("FIR", api/basedata/qualityInfo/...)
 * and the VIN lookup (api/datacenter/api/wslintf/getVinDetail). Reports live in the table
 * "qualityInfos", vehicles in "vins". A new report gets status 70771001; dates are ms since 1970.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;

final class FirHandlers {

    private FirHandlers() {
    }

    static void register(StubServer s) {
        s.get("api/basedata/qualityInfo/getQualityInfo", r -> {
            String dealer = dealerCode(s, r);
            long start = day(r.param("startDate", ""), 0);
            long end = day(r.param("endDate", ""), 24L * 3600 * 1000 - 1);
            String series = r.param("seriesId", "");
            String status = r.param("status", "");
            String title = r.param("title", "");
            List<JsonObject> rows = s.store.find("qualityInfos", q -> Store.str(q, "dealerCode").equals(dealer)
                    && (start < 0 || q.get("faultDate").getAsLong() >= start)
                    && (end < 0 || q.get("faultDate").getAsLong() <= end)
                    && (series.isEmpty() || Store.str(q, "seriesCode").equals(series))
                    && (status.isEmpty() || Store.str(q, "status").equals(status))
                    && (title.isEmpty() || Store.str(q, "title").contains(title)));
            rows.sort(Comparator.comparingLong((JsonObject q) -> q.get("faultDate").getAsLong()).reversed());
            JsonObject page = Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : page.getAsJsonArray("records")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                // the list shows the fault date as text
                q.addProperty("faultDate", new SimpleDateFormat("yyyy-MM-dd").format(q.get("faultDate").getAsLong()));
                out.add(q);
            }
            page.add("records", out);
            return StubServer.ok(page);
        });
        s.get("api/basedata/qualityInfo/modifyQualityInfo", r -> {
            JsonObject q = s.store.byField("qualityInfos", "qualityId", r.rest);
            return q == null ? StubServer.fail(404, "质量信息不存在") : StubServer.ok(q);
        });
        s.post("api/basedata/qualityInfo/addQualityInfo", r -> {
            JsonObject q = r.body();
            q.addProperty("qualityId", String.valueOf(s.store.newId()));
            q.addProperty("status", "70771001");
            q.addProperty("recordVersion", "1");
            fill(s, q);
            s.store.table("qualityInfos").add(q);
            return StubServer.ok(Store.str(q, "qualityId"));
        });
        s.post("api/basedata/qualityInfo/updateQualityInfo", r -> {
            JsonObject q = s.store.byField("qualityInfos", "qualityId", r.rest);
            if (q == null) return StubServer.fail(404, "质量信息不存在");
            if ("70771003".equals(Store.str(q, "status"))) return StubServer.fail(500, "已关闭的质量信息不可修改");
            JsonObject b = r.body();
            for (String k : b.keySet()) q.add(k, b.get(k));
            fill(s, q);
            q.addProperty("recordVersion", String.valueOf(Integer.parseInt(Store.str(q, "recordVersion").isEmpty() ? "0" : Store.str(q, "recordVersion")) + 1));
            return StubServer.ok(Store.str(q, "qualityId"));
        });
        s.get("api/datacenter/api/wslintf/getVinDetail", r -> {
            String vin = r.param("vin", "").toUpperCase();
            JsonArray found = new JsonArray();
            if (!vin.isEmpty()) {
                for (JsonObject v : s.store.find("vins", v -> Store.str(v, "vin").endsWith(vin))) found.add(v);
            }
            JsonObject data = new JsonObject();
            // the app reads data.data as a JSON text holding the list
            data.addProperty("data", found.toString());
            return StubServer.ok(data);
        });
    }

    /** The app sends the series code as seriesName; keep the code and show the name. */
    private static void fill(StubServer s, JsonObject q) {
        String code = Store.str(q, "seriesName");
        JsonObject v = s.store.byField("vins", "seriesCode", code);
        if (v != null) {
            q.addProperty("seriesCode", code);
            q.addProperty("seriesName", Store.str(v, "seriesName"));
        }
        for (String k : new String[]{"faultDate", "saleDate", "productDate"}) {
            if (q.has(k) && !q.get(k).isJsonNull() && !Store.str(q, k).isEmpty()) q.addProperty(k, Long.parseLong(Store.str(q, k)));
            else q.addProperty(k, 0L);
        }
    }

    private static String dealerCode(StubServer s, StubServer.Request r) {
        JsonObject u = LoginHandlers.user(s, r);
        return u == null ? "" : Store.str(u.getAsJsonObject("detail"), "dealerCode");
    }

    private static long day(String text, long plus) throws Exception {
        return text.isEmpty() ? -1 : new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() + plus;
    }
}
