/*
 * Backend stand-in (not the real backend): the car catalogue (brand → series → model → package →
 * colour, api/basedata/...), the competitor brands and series (api/cyxdms.clue/failModel/...) and
 * the stock of cars with its lock counts (api/cyxdms.vehicle/vsStock/...).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class CatalogueHandlers {

    private CatalogueHandlers() {
    }

    static void register(StubServer s) {
        s.get("api/basedata/brand/getBrand", r -> StubServer.ok(s.store.table("carBrands")));
        s.get("api/basedata/series/getSeriesByBrandId", r -> StubServer.ok(children(s, "carSeries", "brandId", r.param("brandId"))));
        s.get("api/basedata/series/allSeries", r -> StubServer.ok(s.store.table("carSeries")));
        s.get("api/basedata/model/getModelBySeriesId", r -> StubServer.ok(children(s, "carModels", "seriesId", r.param("seriesId"))));
        s.get("api/basedata/package/getPackageByModelId", r -> StubServer.ok(children(s, "carPackages", "modelId", r.param("modelId"))));
        s.get("api/basedata/color/getColorByPackageId", r -> StubServer.ok(children(s, "carColors", "packageId", r.param("packageId"))));
        // level 1: the competitor brands; level 2: the series of the brand whose failModelId is brandId.
        s.post("api/cyxdms.clue/failModel/queryFailModelList", r -> StubServer.ok(s.store.find("failModels", o ->
                Store.str(o, "level").equals(r.param("level", "1"))
                        && ("1".equals(r.param("level", "1")) || Store.str(o, "parentId").equals(r.param("brandId", ""))))));
        s.get("api/cyxdms.vehicle/vsStock/qryAppVsStockPage", r -> {
            List<JsonObject> rows = stock(s, r.param("ownStockStatus", ""), r.param("seriesId", ""), r.param("searchCondition", ""));
            String isLock = r.param("isLock", "");
            rows.removeIf(o -> !isLock.isEmpty() && !Store.str(o, "isLock").equals(isLock));
            return StubServer.ok(Store.page(rows, r.intParam("pageNum", 1), r.intParam("limit", 10)));
        });
        s.get("api/cyxdms.vehicle/vsStock/getIsLockNum", r -> {
            List<JsonObject> rows = stock(s, r.param("ownStockStatus", ""), "", "");
            JsonObject data = new JsonObject();
            data.addProperty("salableNum", rows.stream().filter(o -> "10041002".equals(Store.str(o, "isLock"))).count());
            data.addProperty("lockNum", rows.stream().filter(o -> "10041001".equals(Store.str(o, "isLock"))).count());
            return StubServer.ok(data);
        });
    }

    /** The rows of table whose field equals the parent id asked for. */
    private static List<JsonObject> children(StubServer s, String table, String field, String parentId) {
        return s.store.find(table, o -> Store.str(o, field).equals(parentId));
    }

    /** Cars in stock, filtered by comma-separated stock statuses and series ids, and by a VIN or car name part. */
    private static List<JsonObject> stock(StubServer s, String statuses, String seriesIds, String search) {
        List<String> st = Arrays.asList(statuses.split(","));
        List<String> se = Arrays.asList(seriesIds.split(","));
        return s.store.find("vsStock", o -> (statuses.isEmpty() || st.contains(Store.str(o, "ownStockStatus")))
                && (seriesIds.isEmpty() || se.contains(Store.str(o, "seriesId")))
                && (search.isEmpty() || Store.str(o, "vin").contains(search) || Store.str(o, "carName").contains(search)));
    }
}
