/*
 * Backend stand-in: provinces, cities and districts (api/basedata/region/listAllRegionData), one
 * flat list from data.json "regions" (regionType 1 province, 2 city, 3 district; parentCode links
 * a region to the one above it).
 */
package stub.server;

final class RegionHandlers {

    private RegionHandlers() {
    }

    static void register(StubServer s) {
        s.get("api/basedata/region/listAllRegionData", r -> StubServer.ok(s.store.table("regions")));
    }
}
