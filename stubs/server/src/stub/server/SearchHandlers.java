/*
 * Backend stand-in (not the real backend): the search screens — the consultant's search over
 * to-dos ("clueTasks"), walk-ins ("receptions"), appointments ("appointments") and clues
 * ("potentialCustomers") with its per-section pages, the reception desk's search over potential
 * customers and walk-ins, the test drive's customer picker and the online-sales customer search.
 * Every search matches a part of the customer's name or phone.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SearchHandlers {

    private SearchHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String c = "api/cyxdms.clue/";

        // consultant's search: the first `size` rows of each section
        s.get(c + "clue/queryClueTaskFlowReception", r -> {
            String q = r.param("customerNameOrPhone", "");
            int size = r.intParam("size", 3);
            JsonObject d = new JsonObject();
            for (int type = 1; type <= 4; type++) {
                List<JsonObject> rows = section(st, type, q);
                JsonArray a = new JsonArray();
                for (int i = 0; i < Math.min(size, rows.size()); i++) a.add(rows.get(i));
                d.add(SECTIONS[type], a);
            }
            return StubServer.ok(d);
        });
        // one section ("type" 1 to-dos, 2 walk-ins, 3 appointments, 4 clues), paged
        s.get(c + "clue/queryClueTaskFlowReceptionMore", r -> {
            int type = r.intParam("type", 1);
            if (type < 1 || type > 4) return StubServer.fail(500, "类型错误");
            JsonObject d = new JsonObject();
            d.add("outputReceptionistDTO", Store.page(section(st, type, r.param("customerNameOrPhone", "")),
                    r.intParam("current", 1), r.intParam("size", 10)));
            return StubServer.ok(d);
        });

        // reception desk / walk-in form: potential customers and walk-ins
        s.get(c + "receptionist/getPotentialAndClueAndReception", r -> {
            String q = r.param("mobilePhoneOrCustomer", "");
            JsonArray a = new JsonArray();
            for (JsonObject o : st.find("potentialCustomers", o -> matches(o, q))) {
                a.add(flowRow(Store.str(o, "potentialCustomersId"), o, "潜客", Store.str(o, "currentConsultantName")));
            }
            for (JsonObject o : st.find("receptions", o -> matches(o, q))) {
                a.add(flowRow(Store.str(o, "id"), o, "接待", Store.str(o, "consultantName")));
            }
            return StubServer.ok(a);
        });

        // test drive's customer picker
        s.get(c + "receptionist/potentialCustomersByPhone", r -> {
            String q = r.param("phoneOrName", "");
            JsonArray a = new JsonArray();
            for (JsonObject o : st.find("potentialCustomers", o -> matches(o, q))) {
                JsonObject row = new JsonObject();
                row.addProperty("potentialCustomersId", Long.parseLong(Store.str(o, "potentialCustomersId")));
                row.addProperty("customerName", Store.str(o, "customerName"));
                row.addProperty("mobilePhone", Store.str(o, "mobilePhone"));
                row.addProperty("intentCarName", Store.str(o, "intentCarName"));
                a.add(row);
            }
            return StubServer.ok(a);
        });

        // online-sales customer search (also filters by consultants, series and levels when given)
        s.get(c + "potenCus/getPotentialCustomerManageList", r -> {
            String q = r.param("queryContent", "");
            List<JsonObject> rows = st.find("potentialCustomers", o -> matches(o, q)
                    && in(r.param("employeeNos", ""), Store.str(o, "consultant"))
                    && in(r.param("intentSeries", ""), Store.str(o, "intentSeriesId"))
                    && in(r.param("intentLevels", ""), Store.str(o, "intentLevel")));
            return StubServer.ok(Store.page(rows, r.intParam("current", 1), r.intParam("size", 10)));
        });
    }

    private static final String[] SECTIONS = {"", "outputTaskDTO", "outputReceptionistDTO", "outputSubscribeDTO", "outputClueDTO"};
    private static final String[] TABLES = {"", "clueTasks", "receptions", "appointments", "potentialCustomers"};

    /** The rows of one section that match, in the shape of the search's row bean. */
    private static List<JsonObject> section(Store st, int type, String q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.find(TABLES[type], o -> matches(o, q))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(o, type == 2 ? "id" : type == 4 ? "potentialCustomersId" : "actionId"));
            row.addProperty("customerBusinessId", Store.str(o, "customerBusinessId"));
            row.addProperty("customerName", Store.str(o, "customerName"));
            row.addProperty("mobilePhone", Store.str(o, "mobilePhone"));
            row.addProperty("remark", type == 1 ? Store.str(o, "inteCarName") : type == 2 ? Store.str(o, "consultantName")
                    : type == 3 ? Store.str(o, "remark") : Store.str(o, "intentCarName"));
            // walk-ins found by the search are opened for editing as entered records
            if (type == 2) row.addProperty("showEditor", "1");
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject flowRow(String id, JsonObject o, String typeName, String consultantName) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("customerName", Store.str(o, "customerName"));
        row.addProperty("mobilePhone", Store.str(o, "mobilePhone"));
        row.addProperty("typeName", typeName);
        row.addProperty("consultantName", consultantName);
        return row;
    }

    private static boolean matches(JsonObject o, String q) {
        return q.isEmpty() || Store.str(o, "customerName").contains(q) || Store.str(o, "mobilePhone").contains(q);
    }

    private static boolean in(String list, String value) {
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }
}
