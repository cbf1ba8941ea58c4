/*
 * Backend stand-in (not the real backend): customer (sales) orders — the lists of the consultant
 * and the manager, the counts, the detail and its car lines, the audit history, save/edit,
 * withdraw/delete/nullify and the manager's approve/reject (api/cyxdms.retail/...). Orders live in
 * the table "customerOrders", their audit history in "customerOrderHistory".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class OrderHandlers {

    static final String NOT_SUBMITTED = "14041001";
    static final String MANAGER_CHECK = "14041002";
    static final String MANAGER_AGREED = "14041003";
    static final String MANAGER_REJECTED = "14041004";
    static final String WITHDRAWN = "14041014";
    static final String FINANCE_CHECK = "14041015";
    static final String NULLIFIED = "14041013";

    private OrderHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String om = "api/cyxdms.retail/ordermanage/customerOrders";
        String app = "api/cyxdms.retail/orderManageApp/customerorders";

        // consultant's and manager's customer-order list; a consultant (type not "0") sees their own orders
        s.get(app, req -> {
            List<JsonObject> all = own(s, req, filter(st, req, req.param("isSubmit", "")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : all) rows.add(clientRow(o));
            return StubServer.ok(Store.page(rows, req.intParam("pageNum", 1), req.intParam("limit", 10)));
        });
        s.get(app + "/queryCustomerOrderSum", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("submitted", own(s, req, filter(st, req, "0")).size());
            d.addProperty("notSubmitted", own(s, req, filter(st, req, "1")).size());
            return StubServer.ok(d);
        });
        s.get(app + "/history", req -> StubServer.ok(st.find("customerOrderHistory", h -> Store.str(h, "soNoId").equals(req.rest))));

        // manager's review list: without a status filter it shows the orders waiting for the manager
        s.get(om + "/screenCustomerOrders", req -> {
            String status = req.param("soStatus", MANAGER_CHECK);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : filter(st, req, "")) {
                if (in(status, Store.str(o, "soStatus"))) rows.add(checkRow(o));
            }
            return StubServer.ok(Store.page(rows, req.intParam("pageNum", 1), req.intParam("limit", 10)));
        });
        s.get(om, req -> {
            JsonObject o = st.byField("customerOrders", "soNoId", req.rest);
            return o == null ? StubServer.fail(404, "订单不存在") : StubServer.ok(o);
        });
        s.get("api/cyxdms.retail/ordermanage/salesOrders", req -> {
            for (JsonObject o : st.find("customerOrders", x -> true)) {
                for (JsonElement e : o.getAsJsonArray("vehicleList")) {
                    JsonObject v = e.getAsJsonObject();
                    if (Store.str(v, "soVinId").equals(req.rest)) {
                        JsonObject d = v.deepCopy();
                        d.addProperty("soNo", Store.str(o, "soNo"));
                        d.addProperty("soStatus", Store.str(o, "soStatus"));
                        d.addProperty("colorName", Store.str(v, "color"));
                        return StubServer.ok(d);
                    }
                }
            }
            return StubServer.fail(404, "车辆不存在");
        });

        s.post(om, req -> save(st, req.body(), null));
        s.put(om, req -> {
            JsonObject b = req.body();
            JsonObject o = st.byField("customerOrders", "soNoId", Store.str(b, "soNoId"));
            if (o == null) return StubServer.fail(404, "订单不存在");
            if (!Store.str(o, "recordVersion").equals(Store.str(b, "recordVersion"))) return StubServer.fail(500, "订单已被修改，请刷新后重试");
            return save(st, b, o);
        });
        s.post(om + "/delete", req -> {
            JsonObject o = st.byField("customerOrders", "soNoId", req.rest);
            if (o == null || !NOT_SUBMITTED.equals(Store.str(o, "soStatus"))) return StubServer.fail(500, "只能删除未提交的订单");
            st.table("customerOrders").remove(o);
            return StubServer.ok(null);
        });
        s.post(om + "/withdraw", req -> change(st, req.rest, Arrays.asList(MANAGER_CHECK, FINANCE_CHECK), WITHDRAWN, "", WITHDRAWN, null));
        s.post(om + "/nullify", req -> change(st, req.rest, Arrays.asList(MANAGER_REJECTED, "14041016", WITHDRAWN), NULLIFIED, "", NULLIFIED, null));
        s.post("api/cyxdms.retail/ordermanage/manageVerify", req -> {
            JsonObject b = req.body();
            JsonObject o = st.byField("customerOrders", "soNoId", Store.str(b, "soNoId"));
            if (o == null) return StubServer.fail(404, "订单不存在");
            if (!Store.str(o, "recordVersion").equals(Store.str(b, "recordVersion"))) return StubServer.fail(500, "订单已被修改，请刷新后重试");
            boolean agree = "14161003".equals(Store.str(b, "auditingResult"));
            JsonObject r = change(st, Store.str(b, "soNoId"), Arrays.asList(MANAGER_CHECK),
                    agree ? FINANCE_CHECK : MANAGER_REJECTED, Store.str(b, "auditingPostil"), agree ? MANAGER_AGREED : MANAGER_REJECTED, LoginHandlers.user(s, req));
            return r;
        });
        // customers a new order can be made for, by name or phone
        s.get("api/cyxdms.clue/potenCus/queryPotentialForOrder", req -> {
            String q = req.param("queryStr", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.find("potentialCustomers", c -> Store.str(c, "customerName").contains(q) || Store.str(c, "mobilePhone").contains(q))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"potentialCustomersId", "customerBusinessId", "customerName", "mobilePhone", "ctCode", "certificateNo",
                        "address", "industry", "customerType", "createdAt"}) {
                    r.addProperty(k, Store.str(c, k));
                }
                r.addProperty("consultant", Store.str(c, "currentConsultantName"));
                r.addProperty("gender", Store.str(c, "gender").isEmpty() ? 0 : Integer.parseInt(Store.str(c, "gender")));
                r.addProperty("vehicularApplication", "");
                r.addProperty("birthday", "");
                rows.add(r);
            }
            return StubServer.ok(Store.page(rows, req.intParam("pageNum", 1), req.intParam("limit", 10)));
        });
        s.get("api/basedata/vsProduct/selectDirectivePriceByProductId", req -> {
            JsonObject p = st.byField("orderProducts", "productId", req.param("productId", ""));
            if (p == null) return StubServer.fail(404, "产品不存在");
            JsonObject d = new JsonObject();
            d.addProperty("productId", Store.str(p, "productId"));
            d.addProperty("directivePrice", Store.str(p, "directivePrice"));
            return StubServer.ok(d);
        });
        // the consultant's sales orders as the older order list reads them (api/cyxdms.sales/...)
        s.get("api/cyxdms.sales/salesOrder/getSalesOrders", req -> {
            String text = req.param("consulTantSeriesCustomerNmaeOrderNO", "");
            String status = req.param("soStatus", "");
            String tab = req.param("orderStatus", "");
            String series = req.param("seriesId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : own(s, req, filter(st, req, ""))) {
                String so = Store.str(o, "soStatus");
                if (!status.isEmpty() && !in(status, so)) continue;
                if ("0".equals(tab) && !in(NOT_SUBMITTED + "," + MANAGER_REJECTED, so)) continue;
                if ("1".equals(tab) && !"14041008".equals(so)) continue;
                if (!series.isEmpty() && Arrays.stream(seriesOf(st, o).split(",")).noneMatch(x -> in(series, x))) continue;
                if (!text.isEmpty() && !(Store.str(o, "soNo").contains(text) || Store.str(o, "customerName").contains(text) || product(o).contains(text))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("soNoId", o.get("soNoId").getAsInt());
                r.addProperty("soNO", Store.str(o, "soNo"));
                r.addProperty("soStatus", Integer.parseInt(so));
                r.addProperty("recordVersion", o.get("recordVersion").getAsInt());
                r.addProperty("customerName", Store.str(o, "customerName"));
                r.addProperty("gender", Store.str(o, "gender").isEmpty() ? 0 : Integer.parseInt(Store.str(o, "gender")));
                r.addProperty("mobilePhone", Store.str(o, "mobilePhone"));
                r.addProperty("brandSeriesModelPackageColor", product(o));
                r.addProperty("orderSum", o.get("orderSum").getAsDouble());
                rows.add(r);
            }
            if ("asc".equals(req.param("orderBy", ""))) java.util.Collections.reverse(rows);
            return StubServer.ok(Store.page(rows, req.intParam("current", 1), req.intParam("size", 10)));
        });
        s.get("api/cyxdms.sales/salesOrder/getOrderSum", req -> {
            JsonObject d = new JsonObject();
            List<JsonObject> mine = own(s, req, filter(st, req, ""));
            d.addProperty("notToSubmit", mine.stream().filter(o -> in(NOT_SUBMITTED + "," + MANAGER_REJECTED, Store.str(o, "soStatus"))).count());
            d.addProperty("notToHandle", mine.stream().filter(o -> "14041008".equals(Store.str(o, "soStatus"))).count());
            return StubServer.ok(d);
        });
        // one sales order with its approvals, and the manager's approval (14161001 agree, 14161002 reject)
        s.get("api/cyxdms.retail/salesOrder/selectSalesOrderById", req -> {
            JsonObject o = st.byField("customerOrders", "soNoId", req.param("soNoId", ""));
            if (o == null) return StubServer.fail(404, "订单不存在");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"soNoId", "soNo", "recordVersion", "customerName", "gender", "mobilePhone", "payMode", "consultantName",
                    "contractEarnest", "orderSum", "remark"}) {
                d.addProperty(k, Store.str(o, k));
            }
            d.addProperty("createdAt", Store.str(o, "sheetCreateDate"));
            d.addProperty("vehiclePurpose", Store.str(o, "vehicleUse"));
            d.addProperty("carName", product(o));
            JsonObject car = o.getAsJsonArray("vehicleList").size() == 0 ? null : o.getAsJsonArray("vehicleList").get(0).getAsJsonObject();
            d.addProperty("deliveringDate", Store.str(car, "deliveringDate"));
            d.addProperty("salesGuidancePrice", Store.str(car, "directivePrice"));
            JsonArray approvals = new JsonArray();
            for (JsonObject h : st.find("customerOrderHistory", h -> Store.str(h, "soNoId").equals(Store.str(o, "soNoId"))
                    && in(MANAGER_AGREED + "," + MANAGER_REJECTED, Store.str(h, "orderStatus")))) {
                JsonObject a = new JsonObject();
                a.addProperty("auditDate", Store.str(h, "createdAt"));
                a.addProperty("auditName", Store.str(h, "createdName"));
                a.addProperty("auditStatus", MANAGER_AGREED.equals(Store.str(h, "orderStatus")) ? "14161001" : "14161002");
                a.addProperty("auditExplain", Store.str(h, "remark"));
                approvals.add(a);
            }
            d.add("approvalHistory", approvals);
            return StubServer.ok(d);
        });
        s.post("api/cyxdms.sales/salesOrder/approveSalesOrders", req -> {
            JsonObject b = req.body();
            JsonObject o = st.byField("customerOrders", "soNoId", Store.str(b, "soNoId"));
            if (o == null) return StubServer.fail(404, "订单不存在");
            if (!Store.str(o, "recordVersion").equals(Store.str(b, "recordVersion"))) return StubServer.fail(500, "订单已被修改，请刷新后重试");
            boolean agree = "14161001".equals(Store.str(b, "auditStatus"));
            return change(st, Store.str(b, "soNoId"), Arrays.asList(MANAGER_CHECK), agree ? FINANCE_CHECK : MANAGER_REJECTED,
                    Store.str(b, "auditExplain"), agree ? MANAGER_AGREED : MANAGER_REJECTED, LoginHandlers.user(s, req));
        });
        // staff holding one of the positions (roles), for the consultant chips of the filters
        s.get("api/sysManage/basedata/users/getUsersByPosition", req -> {
            String positions = req.param("positionCodes", "");
            JsonArray out = new JsonArray();
            for (JsonObject u : st.find("users", u -> !(u.has("disabled") && u.get("disabled").getAsBoolean()))) {
                for (JsonElement r : u.getAsJsonArray("roles")) {
                    if (in(positions, Store.str(r.getAsJsonObject(), "role"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("userId", Store.str(u, "userId"));
                        o.addProperty("userName", Store.str(u.getAsJsonObject("detail"), "employeeName"));
                        o.addProperty("orgId", Store.str(r.getAsJsonObject(), "orgId"));
                        out.add(o);
                        break;
                    }
                }
            }
            return StubServer.ok(out);
        });
    }

    /** The signed-in consultant's orders among these, unless the list is the shop's (type "0") or names its consultants. */
    private static List<JsonObject> own(StubServer s, StubServer.Request req, List<JsonObject> orders) {
        JsonObject me = LoginHandlers.user(s, req);
        if (!"0".equals(req.param("type", "")) && req.param("consultant", "").isEmpty() && me != null) {
            orders.removeIf(o -> !Store.str(o, "consultant").equals(Store.str(me, "userId")));
        }
        return orders;
    }

    /** Orders matching the list filters (dates, status, search text, consultant, submitted or not), newest first. */
    private static List<JsonObject> filter(Store st, StubServer.Request req, String isSubmit) {
        long from = day(req.param("sheetCreateDateStart", ""), 0);
        long to = day(req.param("sheetCreateDateEnd", ""), 86400000L);
        String status = req.param("soStatus", "");
        String text = req.param("soNoOrCustomerNameOrPhone", "");
        String consultant = req.param("consultant", "");
        List<JsonObject> out = st.find("customerOrders", o -> {
            String s = Store.str(o, "soStatus");
            long created = Long.parseLong(Store.str(o, "sheetCreateDate"));
            return ("0".equals(isSubmit) ? !NOT_SUBMITTED.equals(s) : !"1".equals(isSubmit) || NOT_SUBMITTED.equals(s))
                    && (status.isEmpty() || in(status, s))
                    && (from < 0 || created >= from) && (to < 0 || created < to)
                    && (consultant.isEmpty() || in(consultant, Store.str(o, "consultant")))
                    && (text.isEmpty() || Store.str(o, "soNo").contains(text) || Store.str(o, "customerName").contains(text)
                    || Store.str(o, "mobilePhone").contains(text));
        });
        out.sort((a, b) -> Long.compare(Long.parseLong(Store.str(b, "sheetCreateDate")), Long.parseLong(Store.str(a, "sheetCreateDate"))));
        return out;
    }

    private static JsonObject clientRow(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("soNoId", o.get("soNoId").getAsInt());
        r.addProperty("soNo", Store.str(o, "soNo"));
        r.addProperty("soStatus", Store.str(o, "soStatus"));
        r.addProperty("customerName", Store.str(o, "customerName"));
        r.addProperty("gender", Store.str(o, "gender"));
        r.addProperty("customerPhone", Store.str(o, "mobilePhone"));
        r.addProperty("productStr", product(o));
        r.addProperty("vehicleSum", o.getAsJsonArray("vehicleList").size());
        r.addProperty("sheetCreateDate", Store.str(o, "sheetCreateDate"));
        r.addProperty("consultant", Store.str(o, "consultantName"));
        return r;
    }

    private static JsonObject checkRow(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("soNoId", o.get("soNoId").getAsInt());
        r.addProperty("soNo", Store.str(o, "soNo"));
        r.addProperty("soStatus", Store.str(o, "soStatus"));
        r.addProperty("consultantName", Store.str(o, "consultantName"));
        r.addProperty("customerName", Store.str(o, "customerName"));
        r.addProperty("customerGender", Store.str(o, "gender"));
        r.addProperty("productConfig", product(o));
        r.addProperty("productNum", o.getAsJsonArray("vehicleList").size());
        r.addProperty("sheetCreateDate", Store.str(o, "sheetCreateDate"));
        return r;
    }

    /** The cars of an order by their product names, joined with "、". */
    private static String product(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("vehicleList")) {
            if (sb.length() > 0) sb.append("、");
            sb.append(Store.str(e.getAsJsonObject(), "productName"));
        }
        return sb.toString();
    }

    /** Moves an order from one of the given states to the next one and writes the history entry. */
    private static JsonObject change(Store st, String id, List<String> from, String to, String remark, String historyStatus, JsonObject by) {
        JsonObject o = st.byField("customerOrders", "soNoId", id);
        if (o == null) return StubServer.fail(404, "订单不存在");
        if (!from.contains(Store.str(o, "soStatus"))) return StubServer.fail(500, "订单状态不允许此操作");
        o.addProperty("soStatus", to);
        o.addProperty("recordVersion", o.get("recordVersion").getAsInt() + 1);
        history(st, o, historyStatus, remark, by);
        return StubServer.ok(null);
    }

    private static void history(Store st, JsonObject o, String status, String remark, JsonObject by) {
        JsonObject h = new JsonObject();
        h.addProperty("soNoId", Store.str(o, "soNoId"));
        h.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        h.addProperty("orderStatus", status);
        h.addProperty("createdName", by == null ? Store.str(o, "consultantName") : Store.str(by.getAsJsonObject("detail"), "employeeName"));
        h.addProperty("operationRole", by == null || !by.has("currentRole") ? "10061015" : Store.str(by.getAsJsonObject("currentRole"), "role"));
        h.addProperty("remark", remark);
        st.table("customerOrderHistory").add(h);
    }

    /** Stores a new order (o == null) or the edit of one; isSubmit 10041001 submits it for the manager's check. */
    private static JsonObject save(Store st, JsonObject b, JsonObject o) {
        boolean isNew = o == null;
        if (isNew) {
            o = new JsonObject();
            long id = st.newId();
            o.addProperty("soNoId", id);
            o.addProperty("soNo", "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.addProperty("recordVersion", 1);
            o.addProperty("sheetCreateDate", String.valueOf(System.currentTimeMillis()));
            String consultant = Store.str(b, "consultant");
            o.addProperty("consultant", consultant);
            JsonObject user = st.byField("users", "userId", consultant);
            o.addProperty("consultantName", user == null ? "" : Store.str(user.getAsJsonObject("detail"), "employeeName"));
            o.addProperty("sheetCreatedBy", Store.str(o, "consultantName"));
            JsonObject c = st.byField("potentialCustomers", "potentialCustomersId", Store.str(b, "customerId"));
            o.addProperty("customerName", c == null ? "" : Store.str(c, "customerName"));
            o.addProperty("mobilePhone", c == null ? "" : Store.str(c, "mobilePhone"));
            o.addProperty("customerBusinessId", c == null ? "" : Store.str(c, "customerBusinessId"));
        } else {
            o.addProperty("recordVersion", o.get("recordVersion").getAsInt() + 1);
        }
        for (String k : new String[]{"customerId", "certificateNo", "address", "birthday", "industryType", "provinceId", "cityId",
                "districtId", "vehicleUse", "payMode", "deliveryMode", "invoiceMode", "contractNo", "contractEarnest", "remark",
                "gender", "customerType", "orderScene"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) o.addProperty(k, b.get(k).getAsString());
        }
        o.addProperty("ctCode", Store.str(b, "ctCode"));
        JsonArray urls = new JsonArray();
        if (b.has("urls") && b.get("urls").isJsonArray()) urls = b.getAsJsonArray("urls");
        o.add("urls", urls);
        JsonArray cars = new JsonArray();
        double sum = 0;
        if (b.has("salesOrderAppList") && b.get("salesOrderAppList").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("salesOrderAppList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("soVinId", String.valueOf(st.newId()));
                for (String k : new String[]{"brandId", "productId", "deliveringDate", "invoiceName", "invoiceLinkMan", "invoiceMobile",
                        "invoiceAddress", "remark", "viNo"}) {
                    v.addProperty(k, Store.str(in, k));
                }
                v.addProperty("salesVin", Store.str(in, "vin"));
                v.addProperty("vehiclePrice", Store.str(in, "vehiclePrice"));
                v.addProperty("directivePrice", Store.str(in, "price"));
                JsonObject p = st.byField("orderProducts", "productId", Store.str(in, "productId"));
                for (String k : new String[]{"brandName", "seriesName", "modelName", "packageName", "color", "productName"}) {
                    v.addProperty(k, Store.str(p, k));
                }
                sum += in.has("vehiclePrice") ? in.get("vehiclePrice").getAsDouble() : 0;
                cars.add(v);
            }
        }
        o.add("vehicleList", cars);
        o.addProperty("vehicleSum", cars.size());
        o.addProperty("orderSum", sum);
        o.addProperty("soStatus", "10041001".equals(Store.str(b, "isSubmit")) ? MANAGER_CHECK : NOT_SUBMITTED);
        if (isNew) st.table("customerOrders").add(o);
        if (MANAGER_CHECK.equals(Store.str(o, "soStatus"))) history(st, o, MANAGER_CHECK, "", null);
        return StubServer.ok(null);
    }

    /** The series ids of an order's cars, joined with ",". */
    private static String seriesOf(Store st, JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("vehicleList")) {
            sb.append(Store.str(st.byField("orderProducts", "productId", Store.str(e.getAsJsonObject(), "productId")), "seriesId")).append(',');
        }
        return sb.toString();
    }

    private static boolean in(String commaList, String value) {
        return Arrays.asList(commaList.split(",")).contains(value);
    }

    /** A day "yyyy-MM-dd" as epoch milliseconds plus the offset, or -1 when none is given. */
    private static long day(String d, long plus) {
        if (d.isEmpty()) return -1;
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(d).getTime() + plus;
        } catch (ParseException e) {
            return -1;
        }
    }
}
