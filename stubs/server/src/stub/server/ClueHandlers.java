/*
 * Backend stand-in (not the real backend): the consultant's clues and potential customers — the
 * clue list with its filters, the customer detail and its contact-record timeline, the follow-up
 * results (continue, appoint, defeat, undetermined, invalid) with their pickers, call records,
 * related potential customers and the IM session state (api/cyxdms.clue/..., the FollowUpApi paths).
 * Customers live in the table "potentialCustomers", follow-ups in "followRecords", clue-pool changes
 * in "clueChanges", call records in "callRecords".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ClueHandlers {

    /** Follow-up results (dictionary 1517), as the timeline shows them. */
    static final String CONTINUE = "15171001";
    static final String APPOINT = "15171002";
    static final String DEFEAT = "15171003";
    static final String UNDETERMINED = "15171004";
    static final String INVALID = "15171005";

    private ClueHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String c = "api/cyxdms.clue/";

        // consultant's clue list: own clues, filtered and paged, newest first (a manager sees every consultant's)
        s.get(c + "clue/clueMarkftinhView", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            String me = u == null ? "" : ManagerHandlers.isManager(u) ? null : Store.str(u, "userId");
            List<JsonObject> rows = st.find("potentialCustomers", o -> listed(o, r, me));
            rows.sort((a, b) -> Long.compare(num(b, "createdAt"), num(a, "createdAt")));
            JsonObject page = Store.page(rows, r.intParam("current", 1), r.intParam("size", 10));
            return StubServer.ok(page);
        });
        s.get(c + "basedata/clueHeatSetup/getAllHeatUp", r -> StubServer.ok(st.find("clueHeats",
                o -> r.param("isValid", "").isEmpty() || Store.str(o, "isValid").equals(r.param("isValid")))));

        // customer detail (the id may be the business id or the potential-customer id)
        s.get(c + "potenCus/potentialCustomerDetail", r -> {
            JsonObject o = customer(st, r.param("potentialCustomersId", ""));
            return o == null ? StubServer.fail(500, "客户不存在") : StubServer.ok(o);
        });
        s.get(c + "potenCus/selectPotenInfoById", r -> {
            JsonObject o = customer(st, r.rest);
            if (o == null) return StubServer.fail(500, "客户不存在");
            JsonObject d = new JsonObject();
            d.addProperty("potentialCustomersId", Store.str(o, "potentialCustomersId"));
            d.addProperty("customerBusinessId", Store.str(o, "customerBusinessId"));
            d.addProperty("customerName", Store.str(o, "customerName"));
            d.addProperty("gender", Store.str(o, "gender"));
            d.addProperty("remark", Store.str(o, "remark"));
            JsonArray intents = new JsonArray();
            for (JsonElement e : arr(o, "clueIntentDTOList")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("fullName", Store.str(i, "intentCar"));
                t.addProperty("intentBrand", Store.str(i, "intentBrandId"));
                t.addProperty("intentSeries", Store.str(i, "intentSeriesId"));
                t.addProperty("intentModel", Store.str(i, "intentModelId"));
                t.addProperty("intentPackage", Store.str(i, "intentPackageId"));
                t.addProperty("intentColor", Store.str(i, "intentColorId"));
                t.addProperty("isMainIntent", Store.str(i, "isMainIntent"));
                t.addProperty("remark", Store.str(i, "remark"));
                intents.add(t);
            }
            d.add("intentDTOList", intents);
            return StubServer.ok(d);
        });
        s.get(c + "potenCus/queryRelatePotentialList", r -> StubServer.ok(st.find("potentialCustomers",
                o -> Store.str(o, "mobilePhone").equals(r.param("mobilePhone", ""))
                        && !Store.str(o, "customerBusinessId").equals(r.param("customerBusinessId", "")))));
        // a walk-in's customer (by the walk-in's phone); btnPower "1" leaves every action on
        s.get(c + "receptionist/selectJumpPotentialByReceptionId", r -> {
            JsonObject walkIn = st.byField("receptions", "id", r.param("id", ""));
            JsonObject o = walkIn == null ? null : st.byField("potentialCustomers", "mobilePhone", Store.str(walkIn, "mobilePhone"));
            if (o == null) return StubServer.fail(500, "未找到潜客");
            JsonObject d = new JsonObject();
            d.addProperty("potentialCustomersId", Store.str(o, "customerBusinessId"));
            d.addProperty("btnPower", "1");
            return StubServer.ok(d);
        });
        s.get(c + "im/getImSessionStatus", r -> {
            JsonObject im = st.byField("imSessions", "phone", r.param("phone", ""));
            if (im == null) {
                im = new JsonObject();
                im.addProperty("useful", "20001002");
            }
            return StubServer.ok(im);
        });
        s.get(c + "actioned/insertArrival", r -> {
            JsonObject o = customer(st, r.param("customerBusinessId", ""));
            if (o == null) return StubServer.fail(500, "客户不存在");
            o.addProperty("shop", true);
            o.addProperty("isArrived", "70171001");
            return StubServer.ok(null);
        });

        // contact-record timeline
        s.get(c + "potenCus/queryContactRecordList", r -> StubServer.ok(records(st, r.param("customerBusinessId", ""))));
        s.get(c + "potenCus/queryPlateContactRecordList", r -> StubServer.ok(records(st, r.param("customerBusinessId", ""))));
        s.get(c + "potenCus/queryClueChangeList", r -> StubServer.ok(st.find("clueChanges",
                o -> Store.str(o, "customerBusinessId").equals(r.param("customerBusinessId", "")))));
        s.get(c + "potenCus/queryPlateClueChangeList", r -> {
            JsonObject o = customer(st, r.param("potentialCustomersId", ""));
            String id = o == null ? "-" : Store.str(o, "customerBusinessId");
            return StubServer.ok(st.find("clueChanges", x -> Store.str(x, "customerBusinessId").equals(id)));
        });
        s.get("api/cyxdms.retail/orderManageApp/customerorders/contactRecord", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.find("customerOrders", x -> Store.str(x, "customerBusinessId").equals(r.rest))) {
                JsonObject h = new JsonObject();
                h.addProperty("createdAt", Store.str(o, "sheetCreateDate"));
                h.addProperty("soStatus", Store.str(o, "soStatus"));
                h.addProperty("soNoId", Store.str(o, "soNoId"));
                h.addProperty("customerId", Store.str(o, "customerId"));
                h.addProperty("createdBy", Store.str(o, "sheetCreatedBy"));
                out.add(h);
            }
            return StubServer.ok(out);
        });
        s.get("api/cyxdms.customercare/careTask/careTasks/queryVisitHsitory", r -> StubServer.ok(st.find("careVisits",
                o -> Store.str(o, "customerBusinessId").equals(r.param("customerBusinessId", "")))));

        // follow-up screen: levels, intervals, pickers
        s.get(c + "tracking/listIntentLevel", r -> StubServer.ok(st.table("intentLevelDays")));
        s.get(c + "potenCusManage/intentLevel", r -> StubServer.ok(st.table("intentLevels")));
        s.get(c + "clue/getUndeterminFollowUpTime", r -> StubServer.ok("24"));
        s.get(c + "customerManage/causeOfInvalidity", r -> {
            JsonObject d = new JsonObject();
            d.add("records", st.table("invalidReasons"));
            d.addProperty("total", st.table("invalidReasons").size());
            return StubServer.ok(d);
        });
        s.get(c + "defeatReason/listDefeatReason", r -> StubServer.ok(st.table("defeatReasons")));
        s.get(c + "defeatReason/queryDefeatReasonType", r -> StubServer.ok(st.table("defeatReasonTypes")));
        s.get(c + "basedata/visitingMode/queryVisitingModeInfo", r -> {
            JsonObject d = new JsonObject();
            d.add("records", st.table("visitingModes"));
            d.addProperty("total", st.table("visitingModes").size());
            return StubServer.ok(d);
        });
        s.get(c + "testDrive/testDriveWayList", r -> StubServer.ok(st.table("testDriveWays")));
        s.get(c + "actioned/getOrderCar", r -> StubServer.ok(new JsonObject()));
        s.get(c + "failModel/queryDefeatModelBySeries", r -> StubServer.ok(st.find("defeatModels",
                o -> Store.str(o, "seriesId").equals(r.param("subBrandCode", "")))));
        s.get(c + "customerManage/carBuyingFactor/queryAllByCarFactors", r -> StubServer.ok(st.table("carBuyingFactors")));
        s.post(c + "basedata/failModels/addBrandFailModel", r -> StubServer.ok(null));

        // follow-up results: each is stored in the timeline and updates the customer
        s.post(c + "actioned/insertContinueActioned", r -> followUp(s, r, CONTINUE));
        s.post(c + "actioned/updateReturnFollowRecord", r -> followUp(s, r, CONTINUE));
        s.post(c + "actioned/insertReceptionTask", r -> followUp(s, r, APPOINT));
        s.post(c + "actioned/clueDefeat", r -> followUp(s, r, DEFEAT));
        s.post(c + "actioned/undeterminedClue", r -> followUp(s, r, UNDETERMINED));
        s.post(c + "actioned/invalidClue", r -> followUp(s, r, INVALID));

        // contacts known for a customer's phone; dealers a defeated customer may have bought from
        s.get(c + "potenCus/queryContactinfoByPhone", r -> StubServer.ok(st.find("customerContacts",
                o -> Store.str(o, "potentialCustomerPhone").equals(r.param("potentialCustomerPhone", "")))));
        s.get("api/sysManage/company/org/getDealerByParam", r -> {
            String name = r.param("dealerName", "");
            List<JsonObject> rows = st.find("dealers", o -> Store.str(o, "dealerName").contains(name));
            return StubServer.ok(Store.page(rows, r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });

        // call records of the soft-phone, by the customer's number
        s.get("api/cti/phone/callRecordList", r -> {
            List<JsonObject> rows = st.find("callRecords", o -> Store.str(o, "called").equals(r.param("called", "")));
            JsonObject p = Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
            JsonObject d = new JsonObject();
            d.add("rows", p.get("records"));
            d.add("total", p.get("total"));
            d.add("pageNum", p.get("current"));
            d.add("pageSize", p.get("size"));
            return StubServer.ok(d);
        });
    }

    /** The customer whose business id or potential-customer id is this. */
    static JsonObject customer(Store st, String id) {
        JsonObject o = st.byField("potentialCustomers", "customerBusinessId", id);
        return o != null ? o : st.byField("potentialCustomers", "potentialCustomersId", id);
    }

    private static boolean listed(JsonObject o, StubServer.Request r, String me) {
        String consultants = r.param("consultants", "");
        if (consultants.isEmpty() ? me != null && !Store.str(o, "consultant").equals(me) : !in(consultants, Store.str(o, "consultant"))) return false;
        // allot "1" is the list to assign (待分配): clues no consultant has yet
        if ("1".equals(r.param("allot", "")) && !Store.str(o, "consultant").isEmpty()) return false;
        if (!in(r.param("intentSeries", ""), Store.str(o, "intentSeriesId"))) return false;
        if (!in(r.param("intentLevels", ""), Store.str(o, "intentLevel"))) return false;
        if (!in(r.param("temperatures", ""), Store.str(o, "temperature"))) return false;
        String q = r.param("customerNameOrPhone", "");
        if (!q.isEmpty() && !Store.str(o, "customerName").contains(q) && !Store.str(o, "mobilePhone").contains(q)) return false;
        String shop = r.param("shop", "");
        if (!shop.isEmpty() && o.get("shop").getAsBoolean() != "1".equals(shop)) return false;
        String drive = r.param("testDrive", "");
        if (!drive.isEmpty() && o.get("testDrive").getAsBoolean() != "10041001".equals(drive)) return false;
        if (!between(num(o, "createdAt"), r.param("dateStart", ""), r.param("dateEnd", ""))) return false;
        return between(num(o, "planActionDate"), r.param("factActionDateStart", ""), r.param("factActionDateEnd", ""));
    }

    /** An empty list allows every value; otherwise the value must be one of the comma-separated codes. */
    private static boolean in(String list, String value) {
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }

    /** Whether the time (ms) lies within the days from..to (yyyy-MM-dd, both included, either may be empty). */
    private static boolean between(long t, String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            if (!from.isEmpty() && t < f.parse(from).getTime()) return false;
            return to.isEmpty() || t < f.parse(to).getTime() + 24L * 3600 * 1000;
        } catch (ParseException e) {
            return true;
        }
    }

    private static long num(JsonObject o, String f) {
        try {
            return Long.parseLong(Store.str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String f) {
        return o != null && o.has(f) && o.get(f).isJsonArray() ? o.getAsJsonArray(f) : new JsonArray();
    }

    /** The timeline sources of one customer, each a list (empty when it has no rows). */
    private static JsonObject records(Store st, String customerBusinessId) {
        JsonObject d = new JsonObject();
        JsonArray actioned = new JsonArray();
        for (JsonObject o : st.find("followRecords", x -> Store.str(x, "customerBusinessId").equals(customerBusinessId))) actioned.add(o);
        d.add("actionedDTOList", actioned);
        JsonArray plate = new JsonArray(); // a base customer's follow-ups (HomeHandlers)
        for (JsonObject o : st.find("jipanRecords", x -> Store.str(x, "customerBusinessId").equals(customerBusinessId))) plate.add(o);
        d.add("actionedPlateList", plate);
        JsonArray flows = new JsonArray();
        for (JsonObject o : st.find("passengerFlows", x -> Store.str(x, "customerBusinessId").equals(customerBusinessId))) flows.add(o);
        d.add("passengerFlowInfoDTOList", flows);
        JsonArray drives = new JsonArray();
        for (JsonObject o : st.find("testDrivePlans", x -> Store.str(x, "customerNo").equals(customerBusinessId))) {
            // the timeline row shows the drive's start as its time and the customer's consultant
            JsonObject row = o.deepCopy();
            row.addProperty("createdAt", Store.str(o, "driveSAt"));
            row.addProperty("consultant", Store.str(customer(st, customerBusinessId), "currentConsultantName"));
            drives.add(row);
        }
        d.add("testdrivePlanDetailDTOList", drives);
        JsonArray prices = new JsonArray();
        for (JsonObject o : st.find("customerPrices", x -> Store.str(x, "customerBusinessId").equals(customerBusinessId))) prices.add(o);
        d.add("customerPriceDTOList", prices);
        d.add("auditDTOList", new JsonArray());
        return d;
    }

    /**
     * Stores one follow-up of the customer named in the body and applies it: the level, the next
     * follow-up time, the intended cars, for defeat and invalid the clue status, for 预约 the appointment.
     */
    private static Object followUp(StubServer s, StubServer.Request r, String result) {
        Store st = s.store;
        JsonObject b = r.body();
        JsonObject o = customer(st, Store.str(b, "customerBusinessId"));
        if (o == null) return StubServer.fail(500, "客户不存在");
        JsonObject u = LoginHandlers.user(s, r);
        long now = System.currentTimeMillis();
        JsonObject rec = new JsonObject();
        rec.addProperty("actionId", String.valueOf(st.newId()));
        rec.addProperty("customerBusinessId", Store.str(o, "customerBusinessId"));
        rec.addProperty("actionStatus", result);
        rec.addProperty("factActionDate", String.valueOf(now));
        rec.addProperty("createdAt", String.valueOf(now));
        rec.addProperty("planActionMode", Store.str(b, "actionedWay"));
        rec.addProperty("factActionMode", Store.str(b, "actionedWay"));
        JsonObject mode = st.byField("tcCodes", "code", Store.str(b, "actionedWay"));
        rec.addProperty("actionModeName", Store.str(mode, "name"));
        rec.addProperty("factIntentLevel", Store.str(b, "intentLevel"));
        rec.addProperty("intentLevel", Store.str(b, "intentLevel"));
        rec.addProperty("scene", Store.str(b, "actionedScene"));
        rec.addProperty("taskName", Store.str(b, "taskName"));
        rec.addProperty("resuleReason", Store.str(b, "resultReason"));
        rec.addProperty("defeatReasonsIdOne", Store.str(b, "defeatReasonsIdOne"));
        rec.addProperty("appointmentType", Store.str(b, "appointmentType"));
        rec.addProperty("bookingDate", Store.str(b, "invitationsDate"));
        rec.addProperty("planActionDate", Store.str(b, "nextActionedDate"));
        rec.addProperty("consultant", u == null ? "" : Store.str(u.getAsJsonObject("detail"), "employeeName"));
        List<String> pics = new ArrayList<>();
        for (JsonElement e : arr(b, "followPicture")) pics.add(e.getAsString());
        rec.addProperty("followPicture", String.join(",", pics));
        st.table("followRecords").add(rec);

        if (!Store.str(b, "intentLevel").isEmpty()) o.addProperty("intentLevel", Store.str(b, "intentLevel"));
        if (!Store.str(b, "nextActionedDate").isEmpty()) o.addProperty("planActionDate", Store.str(b, "nextActionedDate"));
        if (!Store.str(b, "taskName").isEmpty()) o.addProperty("taskName", Store.str(b, "taskName"));
        if (!Store.str(b, "businessAnally").isEmpty()) o.addProperty("businessAnaly", Store.str(b, "businessAnally"));
        if (DEFEAT.equals(result)) {
            o.addProperty("clueStatus", "70001004");
            o.addProperty("defeated", true);
        } else if (INVALID.equals(result)) {
            o.addProperty("clueStatus", "70001005");
        } else if (APPOINT.equals(result)) {
            o.addProperty("isArrived", "70171003");
            // 待进店, in the consultant's and the front desk's appointment lists
            JsonObject a = new JsonObject();
            a.addProperty("actionId", String.valueOf(st.newId()));
            for (String k : new String[]{"customerBusinessId", "potentialCustomersId", "customerName", "mobilePhone", "gender", "consultant",
                    "intentLevel", "clueStatus", "intentCar", "customerType", "contactName"}) a.addProperty(k, Store.str(o, k));
            a.addProperty("consultantName", Store.str(o, "currentConsultantName"));
            a.addProperty("appointmentType", Store.str(b, "appointmentType"));
            a.addProperty("invitationsDate", Store.str(b, "invitationsDate"));
            a.addProperty("createdAt", String.valueOf(now));
            a.addProperty("isArrived", "70171003");
            a.addProperty("remark", Store.str(b, "actionedScene"));
            a.addProperty("orgId", u == null ? "" : Store.str(u.getAsJsonObject("currentRole"), "orgId"));
            st.table("appointments").add(a);
        }
        JsonArray intents = arr(b, "intentDTOList");
        if (intents.size() > 0) {
            JsonArray list = new JsonArray();
            for (JsonElement e : intents) {
                JsonObject i = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("isMainIntent", Store.str(i, "isMainIntent"));
                t.addProperty("intentBrandId", Store.str(i, "intentBrand"));
                t.addProperty("intentSeriesId", Store.str(i, "intentSeries"));
                t.addProperty("intentModelId", Store.str(i, "intentModel"));
                t.addProperty("intentPackageId", Store.str(i, "intentPackage"));
                t.addProperty("intentColorId", Store.str(i, "intentColor"));
                JsonObject series = st.byField("carSeries", "seriesId", Store.str(i, "intentSeries"));
                t.addProperty("intentCar", series == null ? "" : Store.str(series, "seriesName"));
                t.addProperty("remark", Store.str(i, "remark"));
                list.add(t);
            }
            o.add("clueIntentDTOList", list);
        }
        o.addProperty("recordVersion", String.valueOf(Integer.parseInt(Store.str(o, "recordVersion").isEmpty() ? "0" : Store.str(o, "recordVersion")) + 1));
        JsonObject ok = StubServer.ok(null);
        return ok;
    }
}
