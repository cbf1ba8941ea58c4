/*
 * Backend stand-in (not the real backend): creating customers and clues — the clue-source and
 * info-channel trees (tables "clueSources" and "infoWays": id, upId, name, hasNext), the
 * duplicate-phone check, the new customer archive (stored in "potentialCustomers", so it shows in
 * the clue lists afterwards), the walk-ins (table "receptions": register, edit, one record, the
 * employee's role check the duplicate-phone hit asks for) and the walk-in's default source.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CreateHandlers {

    private CreateHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String c = "api/cyxdms.clue/";

        // one level of the clue-source tree: the children of upId ("" = top level)
        s.get(c + "basedata/clueSource/queryClueSource", r -> {
            String up = r.param("upId", "");
            String not = r.param("businessTypeNot", "");
            return StubServer.ok(st.find("clueSources", o -> Store.str(o, "upId").equals(up)
                    && (not.isEmpty() || !Store.str(o, "businessType").equals(not))));
        });
        s.get(c + "potenCus/getInfoWaysNext", r -> {
            String up = r.param("upId", "");
            return StubServer.ok(st.find("infoWays", o -> Store.str(o, "upId").equals(up)));
        });

        // duplicate-phone check: exist "0" no customer with this phone, "1" one of mine, "2" someone else's
        s.get(c + "clue/clueCheckRepetition", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            String me = u == null ? "" : Store.str(u, "userId");
            JsonObject o = st.byField("potentialCustomers", "mobilePhone", r.param("mobilePhone", ""));
            JsonObject d = new JsonObject();
            if (o == null) {
                d.addProperty("exist", "0");
                d.addProperty("errMsg", "");
            } else if (Store.str(o, "consultant").equals(me)) {
                d.addProperty("exist", "1");
                d.addProperty("clueRecordId", Store.str(o, "customerBusinessId"));
                d.addProperty("errMsg", "该手机号已在您名下建档");
            } else {
                d.addProperty("exist", "2");
                d.addProperty("errMsg", "该手机号已被其他顾问建档");
            }
            return StubServer.ok(d);
        });

        // new customer archive
        s.post(c + "potenCus/insertPotenCus", r -> {
            JsonObject b = r.body();
            String phone = Store.str(b, "mobilePhone");
            if (Store.str(b, "customerName").isEmpty() || phone.isEmpty()) return StubServer.fail(500, "客户姓名和手机号不能为空");
            if (st.byField("potentialCustomers", "mobilePhone", phone) != null) return StubServer.fail(500, "该手机号已建档");
            JsonObject u = LoginHandlers.user(s, r);
            String consultant = Store.str(b, "consultant");
            if (consultant.isEmpty() && u != null) consultant = Store.str(u, "userId");
            JsonObject who = st.byField("users", "userId", consultant);
            JsonObject o = new JsonObject();
            String pid = String.valueOf(st.newId());
            String bid = String.valueOf(st.newId());
            o.addProperty("potentialCustomersId", pid);
            o.addProperty("customerBusinessId", bid);
            for (String k : new String[]{"customerName", "mobilePhone", "gender", "customerType", "companyName", "clueSourceId", "remark"}) {
                o.addProperty(k, Store.str(b, k));
            }
            o.addProperty("contactName", Store.str(b, "customerName"));
            o.addProperty("consultant", consultant);
            o.addProperty("currentConsultantName", who == null ? "" : who.getAsJsonObject("detail").get("employeeName").getAsString());
            o.addProperty("clueStatus", "70001011");
            o.addProperty("clueType", "70191001");
            o.addProperty("intentLevel", "");
            o.addProperty("temperature", "");
            o.addProperty("intentSeriesId", "");
            o.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            o.addProperty("planActionDate", String.valueOf(System.currentTimeMillis()));
            o.addProperty("recordVersion", "1");
            o.addProperty("isArrived", "70171004");
            o.addProperty("shop", false);
            o.addProperty("testDrive", false);
            o.add("clueIntentDTOList", new JsonArray());
            st.table("potentialCustomers").add(o);
            // a walk-in that becomes an archive is marked as filed
            JsonObject walkIn = st.byField("receptions", "id", Store.str(b, "receptionId"));
            if (walkIn != null) walkIn.addProperty("isFiling", "10041001");
            JsonObject d = new JsonObject();
            d.addProperty("potentialCustomersId", pid);
            d.addProperty("customerBusinessId", bid);
            d.addProperty("actionId", "");
            d.addProperty("isFollow", false);
            return StubServer.ok(d);
        });

        // clues by customer (one card) or by name/phone (search): managers see every clue, others their own
        s.get(c + "clue/queryClueListByCustomerOrPhone", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            String me = u == null ? "" : Store.str(u, "userId");
            boolean manager = u != null && (u.toString().contains("\"10061013\"") || u.toString().contains("\"10061019\""));
            String id = r.param("customerBusinessId", "");
            String q = r.param("customerOrPhone", "");
            java.util.List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : st.find("potentialCustomers", o -> id.isEmpty()
                    ? (manager || Store.str(o, "consultant").equals(me))
                    && (Store.str(o, "customerName").contains(q) || Store.str(o, "mobilePhone").contains(q))
                    : Store.str(o, "customerBusinessId").equals(id))) {
                rows.add(clueCard(st, o));
            }
            JsonObject page = Store.page(rows, r.intParam("current", 1), r.intParam("size", 10));
            return StubServer.ok(page);
        });

        // archive edit: name, gender and remark of the customer (business id or potential-customer id)
        s.put(c + "potenCus/updatePotenInfo", r -> {
            JsonObject b = r.body();
            String id = Store.str(b, "customerBusinessId");
            JsonObject o = st.first("potentialCustomers", x -> Store.str(x, "customerBusinessId").equals(id)
                    || Store.str(x, "potentialCustomersId").equals(id));
            if (o == null) return StubServer.fail(500, "客户不存在");
            if (Store.str(b, "customerName").isEmpty()) return StubServer.fail(500, "客户姓名不能为空");
            for (String k : new String[]{"customerName", "gender", "remark"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) o.addProperty(k, Store.str(b, k));
            }
            o.addProperty("contactName", Store.str(o, "customerName"));
            return StubServer.ok(o);
        });

        // a clue added by the form: a new customer of the picked consultant (or of the user)
        s.post(c + "clue/mobileAddClueRecord", r -> {
            JsonObject b = r.body();
            String phone = Store.str(b, "mobilePhone").isEmpty() ? Store.str(b, "contactPhone") : Store.str(b, "mobilePhone");
            if (st.byField("potentialCustomers", "mobilePhone", phone) != null) return StubServer.fail(500, "该手机号已存在线索");
            JsonObject u = LoginHandlers.user(s, r);
            String consultant = Store.str(b, "telemarketingNo");
            if (consultant.isEmpty() && u != null) consultant = Store.str(u, "userId");
            JsonObject o = new JsonObject();
            o.addProperty("potentialCustomersId", String.valueOf(st.newId()));
            o.addProperty("customerBusinessId", String.valueOf(st.newId()));
            for (String k : new String[]{"customerName", "gender", "customerType", "clueSourceId", "clueSourceRemark", "remark",
                    "contactName", "address", "clueType"}) {
                o.addProperty(k, Store.str(b, k));
            }
            o.addProperty("mobilePhone", phone);
            o.addProperty("intentBrandId", Store.str(b, "inteBrand"));
            o.addProperty("intentSeriesId", Store.str(b, "inteCarSeries"));
            o.addProperty("consultant", consultant);
            o.addProperty("clueStatus", "70001011");
            o.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            o.addProperty("planActionDate", String.valueOf(System.currentTimeMillis()));
            o.addProperty("shop", false);
            o.addProperty("testDrive", false);
            o.add("clueIntentDTOList", new JsonArray());
            st.table("potentialCustomers").add(o);
            JsonObject ok = StubServer.ok(null);
            return ok;
        });

        // walk-in register: is the phone already a customer (customerType "线索") — empty answer when not
        s.get(c + "receptionist/getInformationByMobile", r -> {
            JsonObject o = st.byField("potentialCustomers", "mobilePhone", r.param("mobilePhone", ""));
            JsonObject d = new JsonObject();
            if (o != null) {
                d.addProperty("customerType", "线索");
                d.addProperty("alertmsg", "该客户已是线索客户");
                d.addProperty("potentialCustomersId", Store.str(o, "potentialCustomersId"));
                d.addProperty("customerName", Store.str(o, "customerName"));
                d.addProperty("GENDER", Store.str(o, "gender"));
                d.addProperty("contant", Store.str(o, "consultant"));
                d.addProperty("contantName", Store.str(o, "currentConsultantName"));
            }
            return StubServer.ok(d);
        });
        // walk-in register and edit (an id in the body edits that record; a taskId marks its appointment arrived)
        s.post(c + "receptionist/saveReceptionist", r -> {
            JsonObject b = r.body();
            if (Store.str(b, "customerName").isEmpty() && Store.str(b, "mobilePhone").isEmpty()) return StubServer.fail(500, "请填写客户信息");
            JsonObject v = st.byField("receptions", "id", Store.str(b, "id"));
            if (v == null) {
                v = new JsonObject();
                v.addProperty("id", String.valueOf(st.newId()));
                v.addProperty("recordVersion", 1);
                v.addProperty("disposeStatus", "1");
                v.addProperty("isFiling", "10041002");
                // a walk-in that came by appointment (taskId) is filed as one and keeps its customer locked
                boolean booked = !Store.str(b, "taskId").isEmpty();
                v.addProperty("appointment", booked ? "10041001" : "10041002");
                v.addProperty("isValid", "10041001");
                // 首次到店, or 再次到店 for a customer on file
                v.addProperty("flowType", st.byField("potentialCustomers", "mobilePhone", Store.str(b, "mobilePhone")) == null ? "70031001" : "70031002");
                v.addProperty("showEditor", booked ? "2" : "1");
                st.table("receptions").add(v);
            } else {
                v.addProperty("recordVersion", Integer.parseInt("0" + Store.str(v, "recordVersion")) + 1);
            }
            String consultant = Store.str(b, "receptionConsultant");
            JsonObject who = st.byField("users", "userId", consultant);
            for (String k : new String[]{"customerName", "mobilePhone", "gender", "remark"}) v.addProperty(k, Store.str(b, k));
            v.addProperty("peopleNum", Store.str(b, "arrivePeopleNum"));
            v.addProperty("consultant", consultant);
            v.addProperty("consultantName", who == null ? Store.str(b, "employeeName") : who.getAsJsonObject("detail").get("employeeName").getAsString());
            v.addProperty("arriveDate", millis(Store.str(b, "arriveDate")));
            v.addProperty("leaveTime", millis(Store.str(b, "leaveTime")));
            v.addProperty("flowStatus", Store.str(v, "leaveTime").isEmpty() ? "70201001" : "70201002");
            v.addProperty("receptionStatus", Store.str(v, "leaveTime").isEmpty() ? "0" : "1"); // left: 已接待, as the leave handler files it
            JsonObject task = st.byField("appointments", "actionId", Store.str(b, "taskId"));
            if (task != null) { // the appointment the walk-in came by has arrived
                task.addProperty("isArrived", "70171001");
                task.addProperty("factActionDate", String.valueOf(System.currentTimeMillis()));
            }
            JsonObject known = st.byField("potentialCustomers", "mobilePhone", Store.str(b, "mobilePhone"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "customerName", "mobilePhone", "gender", "consultantName", "remark", "arriveDate", "leaveTime"}) {
                d.addProperty(k, Store.str(v, k));
            }
            d.addProperty("recordVersion", Store.str(v, "recordVersion"));
            d.addProperty("arrivePeopleNum", Store.str(v, "peopleNum"));
            d.addProperty("consultantNo", consultant);
            d.addProperty("potentialCustomerId", Store.str(known, "potentialCustomersId"));
            return StubServer.ok(d);
        });
        // one walk-in record as the edit form reads it
        s.get(c + "receptionist/getReceptionById", r -> {
            JsonObject v = st.byField("receptions", "id", r.param("Id", ""));
            if (v == null) return StubServer.fail(500, "接待记录不存在");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"customerName", "arriveDate", "gender", "mobilePhone", "consultantName", "remark", "leaveTime", "recordVersion"}) {
                d.addProperty(k, Store.str(v, k));
            }
            d.addProperty("arrivePeopleNum", Store.str(v, "peopleNum"));
            d.addProperty("consultantNo", Store.str(v, "consultant"));
            d.addProperty("receptionConsultantNo", Store.str(v, "consultant"));
            d.addProperty("receptionConsultantName", Store.str(v, "consultantName"));
            d.addProperty("orgId", "2001");
            // the intended car of the customer with this phone, which the walk-in's detail shows
            d.addProperty("brandSeriesModelPackageColor", Store.str(st.byField("potentialCustomers", "mobilePhone", Store.str(v, "mobilePhone")), "intentCar"));
            return StubServer.ok(d);
        });

        // the employee's role codes (comma-separated), as the walk-in form checks the clue's consultant
        s.get("api/sysManage/user/userId/getRoleType", r -> {
            JsonObject u = st.byField("users", "userId", r.param("userId", ""));
            if (u == null) return StubServer.fail(500, "用户不存在");
            StringBuilder codes = new StringBuilder();
            for (com.google.gson.JsonElement e : u.getAsJsonArray("roles")) {
                codes.append(codes.length() == 0 ? "" : ",").append(Store.str(e.getAsJsonObject(), "role"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("positionCode", codes.toString());
            return StubServer.ok(d);
        });

        // the showroom walk-in's default clue source
        s.get(c + "potenCus/queryTaskReception", r -> {
            JsonObject src = st.byField("clueSources", "id", "301");
            JsonObject d = new JsonObject();
            d.addProperty("clueSourceId", Store.str(src, "id"));
            d.addProperty("clueSource", Store.str(src, "clueName"));
            return StubServer.ok(d);
        });
    }

    /** A time the form sends ("yyyy-MM-dd HH:mm[:ss]") as epoch milliseconds text; "" stays "". */
    private static String millis(String t) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return String.valueOf(new java.text.SimpleDateFormat(f).parse(t).getTime());
            } catch (java.text.ParseException e) {
                // next format
            }
        }
        return t;
    }

    /** A customer as the clue card and the clue search read it. */
    private static JsonObject clueCard(Store st, JsonObject o) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"customerBusinessId", "potentialCustomersId", "customerName", "gender", "customerType",
                "mobilePhone", "contactName", "clueStatus", "intentLevel", "temperature", "clueType", "remark", "provinceName", "cityName"}) {
            d.addProperty(k, Store.str(o, k));
        }
        d.addProperty("contactPhone", Store.str(o, "mobilePhone"));
        d.addProperty("contactGender", Store.str(o, "gender"));
        d.addProperty("brandSeriesColor", Store.str(o, "intentCar"));
        d.addProperty("caeateAt", Store.str(o, "createdAt"));
        d.addProperty("consultantName", Store.str(o, "currentConsultantName"));
        d.addProperty("districtName", Store.str(o, "areaName"));
        JsonObject src = st.byField("clueSources", "id", Store.str(o, "clueSourceId"));
        d.addProperty("clueSourceName", Store.str(src, "clueName"));
        d.addProperty("clueCountNum", String.valueOf(st.find("potentialCustomers",
                x -> Store.str(x, "mobilePhone").equals(Store.str(o, "mobilePhone"))).size()));
        d.addProperty("isArrived", o.has("shop") && o.get("shop").getAsBoolean() ? "1" : "0");
        d.addProperty("isTestDrive", o.has("testDrive") && o.get("testDrive").getAsBoolean() ? "1" : "0");
        d.addProperty("isQuote", "0");
        return d;
    }
}
