/*
 * Backend stand-in (not the real backend): the home tabs' lists and actions — clue and base-customer
 * ("ji-pan") tasks, appointments, the front desk's reception list, base-customer detail, follow-up,
 * contacts, assignment and loss review — and the plain H5 pages of the WebView home tabs, whose
 * links call the app's JS bridge (window.Android).
 * Tables in data.json: clueTasks, appointments, jipanCustomers, jipanReviews, jipanInvalidClues,
 * receptions; jipanRecords (the base customers' follow-ups) starts empty, each follow-up adds one.
 * Dates are kept as epoch-millisecond strings; seed rows give them as day offsets from today
 * ("planDay": 0, "planTime": "10:30"), turned into dates when the handlers are registered.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeHandlers {

    private static final String YES = "10041001";
    private static final String NO = "10041002";
    private static final long DAY = 24L * 3600 * 1000;

    private HomeHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        resolveDays(st, "clueTasks", "planDay", "planTime", "planActionDate");
        resolveDays(st, "clueTasks", "stockOutDay", null, "stockOutDate");
        resolveDays(st, "appointments", "invitationsDay", "invitationsTime", "invitationsDate");
        resolveDays(st, "appointments", "createdDay", null, "createdAt");
        resolveDays(st, "appointments", "factDay", "invitationsTime", "factActionDate");
        resolveDays(st, "jipanCustomers", "planDay", null, "planActionDate");
        resolveDays(st, "jipanCustomers", "factDay", null, "factActionDate");
        resolveDays(st, "jipanCustomers", "stockOutDay", null, "stockOutDate");
        resolveDays(st, "jipanReviews", "factDay", "factTime", "factActionDate");
        resolveDays(st, "receptions", "arriveDay", "arriveTime", "arriveDate");
        resolveDays(st, "receptions", "leaveDay", "leaveClock", "leaveTime");

        // ---- clue and base-customer tasks ----
        s.get("api/cyxdms.clue/clue/queryClueTask", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : tasks(s, r, r.param("todayOrFuture"))) {
                // the managers' task list reads the series and the phone under these names
                JsonObject row = t.deepCopy();
                row.addProperty("seriesName", Store.str(st.byField("carSeries", "seriesId", Store.str(t, "seriesId")), "seriesName"));
                row.addProperty("phone", Store.str(t, "mobilePhone"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("page", Store.page(rows, r.intParam("current", 1), r.intParam("size", 10)));
            return StubServer.ok(data);
        });
        s.get("api/cyxdms.clue/clue/queryClueTaskAmount", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("today", String.valueOf(tasks(s, r, "0").size()));
            m.put("future", String.valueOf(tasks(s, r, "1").size()));
            m.put("threeDays", String.valueOf(tasks(s, r, "2").size()));
            m.put("sevenDays", String.valueOf(tasks(s, r, "3").size()));
            return StubServer.ok(m);
        });
        s.get("api/cyxdms.clue/clue/getAppTaskActionTypeCount", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            String when = r.param("todayOrFuture");
            for (JsonObject t : st.find("clueTasks", t -> (r.param("isBasal", "").isEmpty() || r.param("isBasal").equals(Store.str(t, "isBasal")))
                    && inWindow(Store.str(t, "planActionDate"), when))) {
                if (own(s, r, t)) counts.merge(Store.str(t, "actionType"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("actionType", e.getKey());
                o.addProperty("actionCount", String.valueOf(e.getValue()));
                out.add(o);
            }
            return StubServer.ok(out);
        });

        s.get("api/cyxdms.clue/clue/getAppSumCount", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("taskCount", String.valueOf(st.find("clueTasks", t -> own(s, r, t) && NO.equals(Store.str(t, "isBasal"))
                    && NO.equals(Store.str(t, "isItFinished")) && inWindow(Store.str(t, "planActionDate"), "0")).size()));
            m.put("basalTaskCount", String.valueOf(st.find("clueTasks", t -> own(s, r, t) && YES.equals(Store.str(t, "isBasal"))
                    && NO.equals(Store.str(t, "isItFinished")) && inWindow(Store.str(t, "planActionDate"), "0")).size()));
            m.put("reservation", String.valueOf(st.find("appointments", a -> own(s, r, a) && "70171003".equals(Store.str(a, "isArrived"))
                    && dayFlag(YES, null, Store.str(a, "invitationsDate"))).size()));
            m.put("receptionCount", String.valueOf(st.find("receptions", v -> "70201001".equals(Store.str(v, "flowStatus"))).size()));
            m.put("undisposedCount", String.valueOf(st.find("receptions", v -> "1".equals(Store.str(v, "disposeStatus"))).size()));
            return StubServer.ok(m);
        });

        // ---- appointments ----
        s.get("api/cyxdms.clue/appoint/queryAppoints", r -> {
            List<JsonObject> rows = st.find("appointments", a -> own(s, r, a) && in(r.param("appointStatus"), Store.str(a, "isArrived"))
                    && in(r.param("appointmentType"), Store.str(a, "appointmentType"))
                    && in(r.param("consultant"), Store.str(a, "consultant"))
                    && matches(r.param("keyword"), a, "customerName", "mobilePhone")
                    && dayFlag(r.param("isToday"), r.param("isFuture"), Store.str(a, "invitationsDate"))
                    && between(Store.str(a, "invitationsDate"), r.param("startDate"), r.param("endDate"))
                    && between(Store.str(a, "factActionDate"), r.param("factActionDateStart"), r.param("factActionDateEnd")));
            rows.sort((a, b) -> Long.compare(ms(Store.str(a, "invitationsDate")), ms(Store.str(b, "invitationsDate"))));
            return StubServer.ok(Store.page(rows, r.intParam("pageNum", 1), r.intParam("limit", 10)));
        });
        s.get("api/cyxdms.clue/appoint/queryAppointSum", r -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("today", String.valueOf(st.find("appointments", a -> own(s, r, a) && in(r.param("appointStatus"), Store.str(a, "isArrived"))
                    && dayFlag(YES, null, Store.str(a, "invitationsDate"))).size()));
            m.put("future", String.valueOf(st.find("appointments", a -> own(s, r, a) && in(r.param("appointStatus"), Store.str(a, "isArrived"))
                    && dayFlag(null, YES, Store.str(a, "invitationsDate"))).size()));
            return StubServer.ok(m);
        });
        s.get("api/cyxdms.clue/appoint/getAppointDetailId", r -> {
            JsonObject a = st.byField("appointments", "actionId", r.param("actionId", ""));
            if (a == null) return StubServer.fail(500, "预约不存在");
            JsonObject d = a.deepCopy();
            d.addProperty("actionedId", Store.str(a, "actionId")); // the walk-in form sends it back as taskId
            d.addProperty("shop", "70171001".equals(Store.str(a, "isArrived"))); // the detail's 到店 stage once arrived
            return StubServer.ok(d);
        });
        s.post("api/cyxdms.clue/appoint/updateAppointInfo", r -> {
            JsonObject a = st.byField("appointments", "actionId", r.param("actionId", ""));
            if (a == null) return StubServer.fail(500, "预约不存在");
            long t = parse(r.param("appointTime", ""), "yyyy-MM-dd HH:mm:ss");
            if (t < 0) return StubServer.fail(500, "预约时间格式错误");
            a.addProperty("invitationsDate", String.valueOf(t));
            return StubServer.ok("修改成功");
        });
        s.post("api/cyxdms.clue/appoint/cancelAppoint", r -> {
            JsonObject a = st.byField("appointments", "actionId", r.param("actionId", ""));
            if (a == null) return StubServer.fail(500, "预约不存在");
            if (!"70171003".equals(Store.str(a, "isArrived"))) return StubServer.fail(500, "该预约不是待进店状态");
            a.addProperty("isArrived", "70171004");
            return StubServer.ok("取消成功");
        });

        // ---- base customers (ji-pan): manager list, assignment, detail, contacts, follow-up ----
        s.get("api/cyxdms.clue/clueauditDisc/getAuditDistsList", r -> {
            List<JsonObject> rows = st.find("jipanCustomers", c -> in(r.param("seriesIds"), Store.str(c, "seriesId"))
                    && in(r.param("level"), Store.str(c, "level"))
                    && in(r.param("consultant"), Store.str(c, "consultant"))
                    && in(r.param("actionType"), Store.str(c, "actionType"))
                    && matches(r.param("customerOrPhone"), c, "customerName", "mobilePhone")
                    && between(Store.str(c, "planActionDate"), r.param("planActionDate"), r.param("planActionDateEnd"))
                    && between(Store.str(c, "factActionDate"), r.param("factActionDateStart"), r.param("factActionDateEnd"))
                    && between(Store.str(c, "stockOutDate"), r.param("stockOutStartDate"), r.param("stockOutEndDate"))
                    // 失效 "Y" lists the customers whose loss was approved, else the others
                    && "Y".equals(r.param("invalid", "")) == "Y".equals(Store.str(c, "invalid")));
            JsonObject p = Store.page(rows, r.intParam("current", 1), r.intParam("size", 10));
            return StubServer.ok(p);
        });
        s.post("api/cyxdms.clue/clueauditDisc/setDistributionAuditDists", r -> {
            JsonObject b = r.body();
            JsonArray ids = b.has("potentialCustomers") ? b.getAsJsonArray("potentialCustomers") : new JsonArray();
            JsonArray consultants = b.has("consultants") ? b.getAsJsonArray("consultants") : new JsonArray();
            if (ids.size() == 0 || consultants.size() == 0) return StubServer.fail(500, "请选择客户和顾问");
            int i = 0;
            for (JsonElement id : ids) {
                JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", id.getAsString());
                if (c == null) return StubServer.fail(500, "客户不存在");
                String consultant = consultants.get(i++ % consultants.size()).getAsString();
                c.addProperty("consultant", consultant);
                c.addProperty("consultantName", consultantName(st, consultant));
            }
            return StubServer.ok("分配成功");
        });
        s.get("api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail", r -> {
            JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", r.param("potentialCustomersId", ""));
            if (c == null) c = st.byField("jipanCustomers", "customerBusinessId", r.param("customerBusinessId", ""));
            if (c == null) return StubServer.fail(500, "客户不存在");
            JsonObject d = c.deepCopy();
            JsonArray contacts = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("customerContactinfoDTO")) {
                if (!"1".equals(Store.str(e.getAsJsonObject(), "deleted"))) contacts.add(e);
            }
            d.add("customerContactinfoDTO", contacts);
            return StubServer.ok(d);
        });
        s.post("api/cyxdms.clue/clueauditDisc/addPlateDistContactinfo", r -> {
            JsonObject b = r.body();
            JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", Store.str(b, "potentialCustomersId"));
            if (c == null) return StubServer.fail(500, "客户不存在");
            if (Store.str(b, "contactName").isEmpty() || Store.str(b, "contactorPhone").isEmpty()) return StubServer.fail(500, "请填写联系人姓名和电话");
            b.addProperty("contactId", String.valueOf(st.newId()));
            b.addProperty("isMain", NO);
            c.getAsJsonArray("customerContactinfoDTO").add(b);
            return StubServer.ok("保存成功");
        });
        s.get("api/cyxdms.clue/clueauditDisc/deletePlateDistContactinfo", r -> {
            for (JsonObject c : st.find("jipanCustomers", c -> true)) {
                for (JsonElement e : c.getAsJsonArray("customerContactinfoDTO")) {
                    if (r.param("contactId", "").equals(Store.str(e.getAsJsonObject(), "contactId"))) {
                        e.getAsJsonObject().addProperty("deleted", "1");
                        return StubServer.ok("删除成功");
                    }
                }
            }
            return StubServer.fail(500, "联系人不存在");
        });
        s.get("api/cyxdms.clue/clueauditDisc/queryInvalidClues", r -> StubServer.ok(st.table("jipanInvalidClues")));
        s.get("api/cyxdms.clue/clueauditDisc/getPlateDistCarList", r -> {
            JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", r.param("potentialCustomerId", ""));
            return StubServer.ok(c == null ? new JsonArray() : c.getAsJsonArray("salesOrderInfoVOS"));
        });
        s.post("api/cyxdms.clue/actioned/plateUndeterminedClue", r -> followUp(st, r.body(), "70521001"));
        s.post("api/cyxdms.clue/actioned/plateLossClue", r -> followUp(st, r.body(), "70521002"));
        s.post("api/cyxdms.clue/actioned/plateSuccessClue", r -> followUp(st, r.body(), "70521003"));

        // ---- base-customer loss review ----
        s.get("api/cyxdms.clue/clueauditDisc/getReviewRelateLoss", r -> {
            List<JsonObject> rows = st.find("jipanReviews", v -> eqIf(r.param("reviewStatus"), Store.str(v, "reviewStatus"))
                    && in(r.param("auditResult"), Store.str(v, "auditResult"))
                    && matches(r.param("potentialcustomerName"), v, "customerName", "mobilePhone"));
            return StubServer.ok(Store.page(rows, r.intParam("pageNum", 1), r.intParam("limit", 10)));
        });
        s.post("api/cyxdms.clue/clueauditDisc/setPlateApprove", r -> review(st, r.body(), "70641001", null));
        s.post("api/cyxdms.clue/clueauditDisc/setPlateTurnDown", r -> review(st, r.body(), "70641002", null));
        s.post("api/cyxdms.clue/clueauditDisc/setPlateDistribution", r -> review(st, r.body(), "70641003", "distributionConsultant"));

        // consultants of a position with their open clue tasks and base customers (reassignment pickers)
        s.get("api/cyxdms.clue/clueaudit/queryConsultant", r -> {
            String q = r.param("queryStr", "");
            JsonArray out = new JsonArray();
            for (JsonObject u : st.find("users", u -> !(u.has("disabled") && u.get("disabled").getAsBoolean()))) {
                JsonObject d = u.getAsJsonObject("detail");
                String id = Store.str(u, "userId"), name = Store.str(d, "employeeName"), phone = Store.str(d, "mobilePhone");
                for (JsonElement role : u.getAsJsonArray("roles")) {
                    if (!in(r.param("positionCode"), Store.str(role.getAsJsonObject(), "role")) || !(name.contains(q) || phone.contains(q))) continue;
                    int clues = st.find("clueTasks", t -> id.equals(Store.str(t, "consultant")) && NO.equals(Store.str(t, "isItFinished"))).size();
                    int custs = st.find("jipanCustomers", c -> id.equals(Store.str(c, "consultant")) && !"Y".equals(Store.str(c, "invalid"))).size();
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", id);
                    o.addProperty("userName", name);
                    o.addProperty("mobilePhone", phone);
                    o.addProperty("orgId", Store.str(role.getAsJsonObject(), "orgId"));
                    o.addProperty("clueCount", String.valueOf(clues));
                    o.addProperty("custCount", String.valueOf(custs));
                    o.addProperty("count", String.valueOf(clues + custs));
                    out.add(o);
                    break;
                }
            }
            return StubServer.ok(out);
        });

        // ---- front desk: reception list ----
        s.get("api/cyxdms.clue/receptionist/queryReceptionistInfo", r -> {
            List<JsonObject> rows = receptions(st, r);
            rows = filter(rows, v -> eqIf(r.param("receptionStatus"), Store.str(v, "receptionStatus"))
                    && in(r.param("flowStatus"), Store.str(v, "flowStatus"))
                    && eqIf(r.param("disposeStatus"), Store.str(v, "disposeStatus"))
                    && eqIf(r.param("isFiling"), Store.str(v, "isFiling")));
            return StubServer.ok(Store.page(rows, r.intParam("current", 1), r.intParam("size", 10)));
        });
        s.get("api/cyxdms.clue/receptionist/queryCountBySql", r -> {
            List<JsonObject> rows = receptions(st, r);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("reception", String.valueOf(filter(rows, v -> "70201001".equals(Store.str(v, "flowStatus"))).size()));
            m.put("alreadyReception", String.valueOf(filter(rows, v -> "1".equals(Store.str(v, "receptionStatus"))).size()));
            m.put("dispose", String.valueOf(filter(rows, v -> !"2".equals(Store.str(v, "disposeStatus"))).size()));
            return StubServer.ok(m);
        });
        s.get("api/cyxdms.clue/receptionist/updateDisposeStatusById", r -> {
            JsonObject v = st.byField("receptions", "id", r.param("id", ""));
            if (v == null) return StubServer.fail(500, "接待记录不存在");
            v.addProperty("disposeStatus", r.param("operation", ""));
            return StubServer.ok("操作成功");
        });
        s.put("api/cyxdms.clue/receptionist/updateReceptionDateById", r -> {
            JsonObject b = r.body();
            JsonObject v = st.byField("receptions", "id", Store.str(b, "id"));
            if (v == null) return StubServer.fail(500, "接待记录不存在");
            if (ms(Store.str(b, "leaveTime")) < ms(Store.str(v, "arriveDate"))) return StubServer.fail(500, "离店时间不能早于到店时间");
            v.addProperty("leaveTime", Store.str(b, "leaveTime"));
            v.addProperty("flowStatus", "70201002");
            v.addProperty("receptionStatus", "1");
            v.addProperty("recordVersion", Store.str(v, "recordVersion").isEmpty() ? 1 : Integer.parseInt(Store.str(v, "recordVersion")) + 1);
            return StubServer.ok("保存成功");
        });

        // ---- H5 pages of the WebView home tabs ----
        s.get("h5/sale-manager", r -> page("销售看板", st, true));
        // IntentionFragmentTelManager.goToNextPage opens nothing for 29, 30 and 31
        s.get("h5/tel-manager", r -> page("网销看板", st, true, "29", "30", "31"));
        s.get("h5/tel", r -> page("报表", st, false));
    }

    // ---------------------------------------------------------------- tasks

    private static List<JsonObject> tasks(StubServer s, StubServer.Request r, String when) {
        Store st = s.store;
        String keyword = r.param("keyword", r.param("customerNameOrMobilePhone", ""));
        List<JsonObject> rows = st.find("clueTasks", t -> own(s, r, t) && eqIf(r.param("isBasal"), Store.str(t, "isBasal"))
                && inWindow(Store.str(t, "planActionDate"), when)
                && in(r.param("actionType"), Store.str(t, "actionType"))
                && in(r.param("inteCarSeries"), Store.str(t, "seriesId"))
                && in(r.param("inteLevels"), Store.str(t, "intentLevel"))
                && in(r.param("level"), Store.str(t, "level"))
                && in(r.param("temperatures"), Store.str(t, "temperature"))
                && eqIf(r.param("isItFinished"), Store.str(t, "isItFinished"))
                && eqIf(r.param("isItOverdue"), Store.str(t, "isOverdue"))
                && eqIf(r.param("firstTouchCleaning"), Store.str(t, "firstTouchCleaning"))
                && in(r.param("exhibitionHallConsultant"), Store.str(t, "consultant"))
                && matches(keyword, t, "customerName", "mobilePhone")
                && between(Store.str(t, "planActionDate"), r.param("dateStart"), r.param("dateEnd"))
                && between(Store.str(t, "stockOutDate"), r.param("stockOutStartDate"), r.param("stockOutEndDate")));
        rows.sort((a, b) -> "desc".equals(r.param("sort")) ? Long.compare(ms(Store.str(b, "planActionDate")), ms(Store.str(a, "planActionDate")))
                : Long.compare(ms(Store.str(a, "planActionDate")), ms(Store.str(b, "planActionDate"))));
        return rows;
    }

    /** todayOrFuture: "0" today, "1" after today, "2" the next 3 days, "3" the next 7 days; else any. */
    private static boolean inWindow(String date, String when) {
        if (when == null || when.isEmpty()) return true;
        long t = ms(date), start = dayStart(0);
        switch (when) {
            case "0": return t >= start && t < start + DAY;
            case "1": return t >= start + DAY;
            case "2": return t >= start && t < start + 3 * DAY;
            case "3": return t >= start && t < start + 7 * DAY;
            default: return true;
        }
    }

    private static JsonObject followUp(Store st, JsonObject b, String status) {
        JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", Store.str(b, "potentialCustomersId"));
        if (c == null) return StubServer.fail(500, "客户不存在");
        // only a success shows the next date (a loss sends the hidden row's value, maybe none)
        if ("70521003".equals(status) && Store.str(b, "nextActionedDate").isEmpty()) return StubServer.fail(500, "请选择下次跟进时间");
        JsonObject task = st.byField("clueTasks", "actionId", Store.str(b, "actionId"));
        if (task != null) {
            task.addProperty("isItFinished", YES);
            task.addProperty("clueStatus", status);
        }
        if (!Store.str(b, "level").isEmpty()) c.addProperty("level", Store.str(b, "level"));
        if (!Store.str(b, "nextActionedDate").isEmpty()) c.addProperty("planActionDate", Store.str(b, "nextActionedDate"));
        c.addProperty("factActionDate", String.valueOf(System.currentTimeMillis()));
        c.addProperty("actionStatus", status);
        JsonObject rec = new JsonObject(); // shows on the customer's 接触记录
        for (String k : Arrays.asList("actionId", "customerBusinessId")) rec.addProperty(k, Store.str(b, k));
        rec.addProperty("actionStatus", "7053" + status.substring(4)); // a base-customer care record (维系) of this result
        rec.addProperty("factActionDate", Store.str(c, "factActionDate"));
        rec.addProperty("createdAt", Store.str(c, "factActionDate"));
        rec.addProperty("factActionMode", Store.str(b, "actionedWay"));
        rec.addProperty("actionModeName", Store.str(st.byField("tcCodes", "code", Store.str(b, "actionedWay")), "name"));
        rec.addProperty("scene", Store.str(b, "actionedScene"));
        rec.addProperty("planActionDate", Store.str(b, "nextActionedDate"));
        st.table("jipanRecords").add(rec);
        if ("70521002".equals(status)) {
            // a loss waits for the manager's review
            c.addProperty("isAuditing", 1);
            JsonObject v = new JsonObject();
            for (String k : Arrays.asList("customerName", "mobilePhone", "consultant", "consultantName", "customerBusinessId",
                    "potentialCustomersId", "level", "customerType", "potentialCustomerNo", "contactName", "actionType")) {
                v.addProperty(k, Store.str(c, k));
            }
            v.addProperty("actionId", Store.str(b, "actionId"));
            v.addProperty("basalOrderId", Store.str(b, "basalOrderId"));
            v.addProperty("resultReason", Store.str(b, "resultReason"));
            v.addProperty("scene", Store.str(b, "scene"));
            v.addProperty("vin", Store.str(b, "vin"));
            v.addProperty("remark", "");
            v.addProperty("reviewStatus", "70631001");
            v.addProperty("auditResult", "");
            v.addProperty("factActionDate", String.valueOf(System.currentTimeMillis()));
            st.table("jipanReviews").add(v);
        }
        JsonObject ok = StubServer.ok("保存成功");
        return ok;
    }

    private static JsonObject review(Store st, JsonObject b, String result, String reassignKey) {
        JsonArray dtos = b.has("plateDistrDTOS") ? b.getAsJsonArray("plateDistrDTOS") : new JsonArray();
        if (dtos.size() == 0) return StubServer.fail(500, "请选择审核记录");
        for (JsonElement e : dtos) {
            JsonObject d = e.getAsJsonObject();
            JsonObject v = st.first("jipanReviews", x -> Store.str(x, "actionId").equals(Store.str(d, "actionId"))
                    && Store.str(x, "potentialCustomersId").equals(Store.str(d, "potentialCustomersId")));
            if (v == null) return StubServer.fail(500, "审核记录不存在");
            if (!"70631001".equals(Store.str(v, "reviewStatus"))) return StubServer.fail(500, "该记录已审核");
            v.addProperty("reviewStatus", "70631002");
            v.addProperty("auditResult", result);
            v.addProperty("remark", Store.str(d, "remark"));
            JsonObject c = st.byField("jipanCustomers", "potentialCustomersId", Store.str(v, "potentialCustomersId"));
            if (c != null) {
                c.addProperty("isAuditing", 0);
                if ("70641001".equals(result)) c.addProperty("invalid", "Y");
                if (reassignKey != null) {
                    String to = Store.str(d, reassignKey);
                    c.addProperty("consultant", to);
                    c.addProperty("consultantName", consultantName(st, to));
                    v.addProperty("consultant", to);
                    v.addProperty("consultantName", consultantName(st, to));
                }
            }
        }
        return StubServer.ok("操作成功");
    }

    private static String consultantName(Store st, String userId) {
        JsonObject u = st.byField("users", "userId", userId);
        return u != null && u.has("detail") ? Store.str(u.getAsJsonObject("detail"), "employeeName") : userId;
    }

    /** A consultant (showroom or online) sees only their own rows; managers and the front desk see all. */
    private static boolean own(StubServer s, StubServer.Request r, JsonObject row) {
        JsonObject u = LoginHandlers.user(s, r);
        if (u == null || !u.has("currentRole")) return true;
        String role = Store.str(u.getAsJsonObject("currentRole"), "role");
        boolean consultant = role.contains("10061015") || role.contains("10061012");
        return !consultant || role.contains("10061013") || Store.str(u, "userId").equals(Store.str(row, "consultant"));
    }

    // ---------------------------------------------------------------- receptions

    private static List<JsonObject> receptions(Store st, StubServer.Request r) {
        List<JsonObject> rows = st.find("receptions", v -> matches(r.param("inputCondition"), v, "customerName", "mobilePhone")
                && between(Store.str(v, "arriveDate"), r.param("arriveDateStart"), r.param("arriveDateEnd"))
                // 预约到店 (storeType 70221001) lists the walk-ins that came by appointment, 自然到店 (70221002) the others
                && eqIf(r.param("storeType", "").isEmpty() ? "" : "70221001".equals(r.param("storeType")) ? YES : NO, Store.str(v, "appointment"))
                && eqIf(r.param("isValid"), Store.str(v, "isValid"))
                && in(r.param("consultantNos"), Store.str(v, "consultant"))
                && in(r.param("flowType"), Store.str(v, "flowType")));
        rows.sort((a, b) -> Long.compare(ms(Store.str(b, "arriveDate")), ms(Store.str(a, "arriveDate"))));
        return rows;
    }

    // ---------------------------------------------------------------- H5 pages

    private static String page(String title, Store st, boolean json, String... unhandled) {
        long today = dayStart(0);
        int todayTasks = 0, overdue = 0, jipan = 0;
        for (JsonObject t : st.find("clueTasks", t -> true)) {
            long p = ms(Store.str(t, "planActionDate"));
            boolean basal = YES.equals(Store.str(t, "isBasal"));
            if (!basal && p >= today && p < today + DAY) todayTasks++;
            if (YES.equals(Store.str(t, "isOverdue"))) overdue++;
            if (basal) jipan++;
        }
        int todayAppoints = st.find("appointments", a -> dayFlag(YES, null, Store.str(a, "invitationsDate"))).size();
        int reviews = st.find("jipanReviews", v -> "70631001".equals(Store.str(v, "reviewStatus"))).size();
        String[][] links = {
                {"6", "今日任务", String.valueOf(todayTasks)}, {"10", "逾期任务", String.valueOf(overdue)},
                {"13", "今日预约", String.valueOf(todayAppoints)}, {"14", "将来预约", ""}, {"17", "超时取消", ""},
                {"29", "试驾报告", ""}, {"18", "基盘任务", String.valueOf(jipan)}, {"23", "基盘销售", ""},
                {"30", "基盘待审核", ""}, {"31", "基盘未跟进", ""}, {"2", "基盘分配", ""}, {"5", "基盘流失审核", String.valueOf(reviews)},
        };
        if (json) {
            // the managers' pages also open the clues to assign and the clue approvals
            int audits = st.find("clueAudits", x -> "pending".equals(Store.str(x, "auditStatus"))).size();
            links = Arrays.copyOf(links, links.length + 2);
            links[links.length - 2] = new String[]{"1", "待分配线索", ""};
            links[links.length - 1] = new String[]{"3", "线索审批", String.valueOf(audits)};
        }
        StringBuilder h = new StringBuilder();
        h.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>").append(title).append("</title></head><body>")
                .append("<h3>").append(title).append("</h3><p id=\"who\"></p><ul>");
        for (String[] l : links) {
            if (Arrays.asList(unhandled).contains(l[0])) continue;
            String call = json ? "Android.goToNextPage(JSON.stringify({body:'" + l[0] + "',value:''}))" : "Android.goToNextPage('" + l[0] + "')";
            h.append("<li><a id=\"go").append(l[0]).append("\" href=\"javascript:").append(call).append("\">").append(l[1])
                    .append(l[2].isEmpty() ? "" : " (" + l[2] + ")").append("</a></li>");
        }
        h.append("</ul><ul>");
        if (json) {
            String[][] apps = {{"1", "客户管理"}, {"2", "销售开单"}, {"3", "库存查询"}, {"4", "意向审核"}};
            for (String[] a : apps) {
                h.append("<li><a id=\"app").append(a[0]).append("\" href=\"javascript:Android.gotoAppPage('").append(a[0]).append("')\">")
                        .append(a[1]).append("</a></li>");
            }
        } else {
            h.append("<li><a id=\"back\" href=\"javascript:Android.personalCenter()\">返回首页</a></li>");
        }
        h.append("<li><a id=\"spread\" href=\"javascript:Android.goToSpreadTable()\">传播记录表</a></li></ul>")
                .append("<script>try{var m=JSON.parse(Android.getLonginMessage());document.getElementById('who').textContent='角色 '+m.roleType;}catch(e){}</script>")
                .append("</body></html>");
        return h.toString();
    }

    // ---------------------------------------------------------------- helpers

    /** Turns the seed's day offsets into epoch-millisecond strings (once per table row). */
    private static void resolveDays(Store st, String table, String dayKey, String timeKey, String target) {
        for (JsonElement e : st.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has(dayKey) || o.has(target) && !Store.str(o, target).isEmpty()) continue;
            long t = dayStart(o.get(dayKey).getAsInt());
            String hm = timeKey == null ? "" : Store.str(o, timeKey);
            if (!hm.isEmpty()) {
                String[] p = hm.split(":");
                t += (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * 60000L;
            }
            o.addProperty(target, String.valueOf(t));
        }
    }

    private static long dayStart(int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offsetDays);
        return c.getTimeInMillis();
    }

    private static long ms(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static long parse(String s, String fmt) {
        try {
            return new SimpleDateFormat(fmt).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** A date (millis) within [from, to] given as yyyy-MM-dd (or yyyy-MM-dd HH:mm:ss); an empty bound is open. */
    private static boolean between(String date, String from, String to) {
        boolean hasFrom = from != null && !from.isEmpty(), hasTo = to != null && !to.isEmpty();
        if (!hasFrom && !hasTo) return true;
        long t = ms(date);
        if (t < 0) return false;
        if (hasFrom) {
            long f = parse(from, from.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            if (f >= 0 && t < f) return false;
        }
        if (hasTo) {
            long e = parse(to, to.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
            if (e >= 0 && t >= (to.length() > 10 ? e + 1000 : e + DAY)) return false;
        }
        return true;
    }

    /** isToday: the yes-code means today, a millisecond value means that day; isFuture: any value means after today. */
    private static boolean dayFlag(String isToday, String isFuture, String date) {
        long t = ms(date), start = dayStart(0);
        if (isToday != null && !isToday.isEmpty()) {
            long day = YES.equals(isToday) ? start : ms(isToday);
            if (day >= 0 && (t < day || t >= day + DAY)) return false;
        }
        if (isFuture != null && !isFuture.isEmpty() && t < start + DAY) return false;
        return true;
    }

    /** An empty filter lets all through; else the value must be one of the comma-separated codes. */
    private static boolean in(String filter, String value) {
        if (filter == null || filter.trim().isEmpty()) return true;
        for (String f : filter.split(",")) {
            if (f.trim().equals(value)) return true;
        }
        return false;
    }

    private static boolean eqIf(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static boolean matches(String keyword, JsonObject o, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String f : fields) {
            if (Store.str(o, f).contains(keyword)) return true;
        }
        return false;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (p.test(o)) out.add(o);
        return out;
    }
}
