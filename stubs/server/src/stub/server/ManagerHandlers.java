package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Managers' endpoints: clue approvals (defeat, invalid, reactivation) and the clue merge. Audit
 * rows live in "clueAudits" (auditKind lose / invalid / activation, auditStatus pending / approved /
 * rejected); the merge removes the merged clues from "potentialCustomers".
 */
final class ManagerHandlers {
    private ManagerHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String c = "api/cyxdms.clue/";
        s.get(c + "clueaudit/queryLoseClues", r -> audits(st, r, "lose"));
        s.get(c + "clueaudit/queryInvalidClues", r -> audits(st, r, "invalid"));
        s.get(c + "clueaudit/queryActivationClues", r -> audits(st, r, "activation"));
        s.get(c + "clueaudit/getAppAuditCount", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("receptionCount", String.valueOf(pending(st, "lose").size()));
            d.addProperty("taskCount", String.valueOf(pending(st, "invalid").size()));
            d.addProperty("reservation", String.valueOf(pending(st, "activation").size()));
            return StubServer.ok(d);
        });
        // status "1" rejects with a reason; "0" approves, "2" approves to the consultants sent
        s.post(c + "clueaudit/clueAudit", r -> {
            JsonObject b = r.body();
            if (!b.has("clueAuditDetails") || b.getAsJsonArray("clueAuditDetails").size() == 0) {
                return StubServer.fail(500, "请选择线索");
            }
            for (JsonElement e : b.getAsJsonArray("clueAuditDetails")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject a = st.first("clueAudits", o -> Store.str(o, "clueId").equals(Store.str(d, "clueId"))
                        && "pending".equals(Store.str(o, "auditStatus")));
                if (a == null) return StubServer.fail(500, "线索已审批");
                if ("1".equals(Store.str(d, "status")) && Store.str(d, "reason").isEmpty()) return StubServer.fail(500, "请填写驳回原因");
                a.addProperty("auditStatus", "1".equals(Store.str(d, "status")) ? "rejected" : "approved");
                a.addProperty("auditReason", Store.str(d, "reason"));
                a.addProperty("consults", Store.str(b, "consults"));
            }
            return StubServer.ok("审批成功");
        });
        // assign / transfer clues to the first chosen consultant; reactivated clues leave the approval list
        s.post(c + "clue/clueDistributionMarkete", r -> {
            JsonObject b = r.body();
            String userId = Store.str(b, "userIds").split(",")[0];
            JsonObject u = st.byField("users", "userId", userId);
            if (u == null) return StubServer.fail(500, "请选择顾问");
            if (!b.has("clueRecordIdDTOList") || b.getAsJsonArray("clueRecordIdDTOList").size() == 0) return StubServer.fail(500, "请选择线索");
            for (JsonElement e : b.getAsJsonArray("clueRecordIdDTOList")) {
                String id = Store.str(e.getAsJsonObject(), "clueRecordId");
                // a customer's detail names its clue by the customer's business id
                JsonObject o = st.first("potentialCustomers", x -> clueRecordId(x).equals(id) || Store.str(x, "customerBusinessId").equals(id));
                if (o != null) {
                    o.addProperty("consultant", userId);
                    o.addProperty("currentConsultantName", Store.str(u.getAsJsonObject("detail"), "employeeName"));
                }
                JsonObject a = st.first("clueAudits", x -> Store.str(x, "clueId").equals(id) && "pending".equals(Store.str(x, "auditStatus")));
                if (a != null) {
                    a.addProperty("auditStatus", "approved");
                    a.addProperty("consults", userId);
                }
            }
            return StubServer.ok("分配成功");
        });
        // a clue's detail for the audit screen: an approval row by its clue id, else a customer by business id
        s.get(c + "clue/clueDetail", r -> {
            String id = r.param("id", "");
            JsonObject a = st.first("clueAudits", x -> Store.str(x, "clueId").equals(id));
            JsonObject o = a != null ? a : st.first("potentialCustomers", x -> Store.str(x, "customerBusinessId").equals(id));
            if (o == null) return StubServer.fail(500, "线索不存在");
            JsonObject d = new JsonObject();
            for (String f : new String[]{"customerName", "gender", "intentLevel", "temperature", "mobilePhone", "clueStatus", "customerType"}) {
                d.addProperty(f, Store.str(o, f));
            }
            d.addProperty("consult", a != null ? Store.str(a, "consult") : Store.str(o, "currentConsultantName"));
            String car = a != null ? Store.str(a, "inteCarType") : Store.str(o, "intentCarName");
            d.addProperty("inteCarType", car);
            JsonArray cars = new JsonArray();
            if (!car.isEmpty()) cars.add(car);
            d.add("intentClueList", cars);
            d.add("actionList", new JsonArray());
            return StubServer.ok(d);
        });
        // the main clue stays; the other clues of the list are merged into it
        s.post(c + "clue/clueMerge", r -> {
            JsonObject b = r.body();
            String main = Store.str(b, "mainClueRecordId");
            List<String> ids = new ArrayList<>();
            if (b.has("clueRecordIdDTOList")) {
                for (JsonElement e : b.getAsJsonArray("clueRecordIdDTOList")) {
                    ids.add(Store.str(e.getAsJsonObject(), "clueRecordId"));
                }
            }
            if (ids.size() < 2 || !ids.contains(main)) return StubServer.fail(500, "请选择至少两条线索");
            List<JsonObject> merged = st.find("potentialCustomers", o -> ids.contains(clueRecordId(o)) && !main.equals(clueRecordId(o)));
            for (JsonObject o : merged) {
                st.table("potentialCustomers").remove(o);
            }
            return StubServer.ok("合并成功");
        });
    }

    /** Whether the signed-in user works in a manager role (showroom 10061013 or online-sales 10061019). */
    static boolean isManager(JsonObject user) {
        String role = user.has("currentRole") ? Store.str(user.getAsJsonObject("currentRole"), "role") : "";
        return role.contains("10061013") || role.contains("10061019");
    }

    /** A customer row's clue id; rows without one are known by their potential-customer id. */
    private static String clueRecordId(JsonObject o) {
        return o.has("clueRecordId") ? Store.str(o, "clueRecordId") : Store.str(o, "potentialCustomersId");
    }

    private static List<JsonObject> pending(Store st, String kind) {
        return st.find("clueAudits", o -> kind.equals(Store.str(o, "auditKind")) && "pending".equals(Store.str(o, "auditStatus")));
    }

    /** Pending rows of one kind, filtered by name/phone (combineStr), series, level and consultant, paged. */
    private static JsonObject audits(Store st, StubServer.Request r, String kind) {
        String q = r.param("combineStr", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : pending(st, kind)) {
            if (!q.isEmpty() && !Store.str(o, "customerName").contains(q) && !Store.str(o, "mobilePhone").contains(q)) continue;
            if (!in(r.param("inteCarSeries", ""), Store.str(o, "seriesId"))) continue;
            if (!in(r.param("intentLevel", ""), Store.str(o, "intentLevel"))) continue;
            if (!in(r.param("consult", ""), Store.str(o, "consultId"))) continue;
            rows.add(o);
        }
        return StubServer.ok(Store.page(rows, r.intParam("pageNum", 1), r.intParam("limit", 10)));
    }

    private static boolean in(String list, String value) {
        return list == null || list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }
}
