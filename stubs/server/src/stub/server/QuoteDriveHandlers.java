/*
 * Backend stand-in (not the real backend): customer quotes (api/cyxdms.clue/customerPrice/...,
 * table "customerPrices", which the customer detail lists) and test drives (api/cyxdms.clue/
 * testDrive/..., table "testDrivePlans", cars in "testDriveCars"), the test-drive mileage setting,
 * and the ID / driving-licence reader, a host stand-in that recognises nothing.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class QuoteDriveHandlers {

    static final String DRIVE_PLANNED = "20211001";
    static final String DRIVE_CANCELLED = "20211002";
    static final String DRIVE_FINISHED = "20211003";

    private QuoteDriveHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        String c = "api/cyxdms.clue/";

        s.post(c + "customerPrice/insertCustomerPrice", req -> {
            JsonObject b = req.body();
            JsonObject customer = ClueHandlers.customer(st, Store.str(b, "potentialCustomersId"));
            if (customer == null) return StubServer.fail(500, "客户不存在");
            JsonObject p = new JsonObject();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                p.addProperty(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
            p.addProperty("priceId", String.valueOf(st.newId()));
            p.addProperty("customerBusinessId", Store.str(customer, "customerBusinessId"));
            p.addProperty("customerName", Store.str(customer, "customerName"));
            p.addProperty("mobilePhone", Store.str(customer, "mobilePhone"));
            p.addProperty("gender", Store.str(customer, "gender"));
            p.addProperty("intentLevel", Store.str(customer, "intentLevel"));
            p.addProperty("total", Store.str(p, "totalPrice"));
            p.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            if (!Store.str(b, "colorId").isEmpty()) {
                p.addProperty("carName", Store.str(st.byField("orderProducts", "productId", Store.str(b, "colorId")), "productName"));
            }
            st.table("customerPrices").add(p);
            return StubServer.ok(null);
        });
        s.get(c + "customerPrice/selectPriceById", req -> {
            JsonObject p = st.byField("customerPrices", "priceId", req.param("priceId", ""));
            return p == null ? StubServer.fail(404, "报价不存在") : StubServer.ok(p);
        });

        s.get(c + "testDrive/testDriveWay", req -> {
            JsonObject customer = ClueHandlers.customer(st, req.param("potentialCustomersId", ""));
            JsonObject d = new JsonObject();
            d.addProperty("customerName", Store.str(customer, "customerName"));
            d.addProperty("mobilePhone", Store.str(customer, "mobilePhone"));
            d.add("testDriveWayDTOList", st.table("testDriveWays"));
            return StubServer.ok(d);
        });
        // test-drive cars, those of the intended model first ("screening" is the model id)
        s.get(c + "testDrive/testDriveCarInfo", req -> {
            String model = req.param("screening", "");
            JsonArray cars = new JsonArray();
            for (JsonObject car : st.find("testDriveCars", x -> Store.str(x, "modelId").equals(model))) cars.add(car);
            for (JsonObject car : st.find("testDriveCars", x -> !Store.str(x, "modelId").equals(model))) cars.add(car);
            return StubServer.ok(cars);
        });
        s.post(c + "testDrive/saveTestDrivePlan", req -> savePlan(s, req, new JsonObject()));
        s.put(c + "customerManage/testDrive/modifyTestDrive", req -> {
            JsonObject plan = st.byField("testDrivePlans", "itemId", req.rest);
            return plan == null ? StubServer.fail(404, "试驾不存在") : savePlan(s, req, plan);
        });
        s.get(c + "testDrive/testDrivePlanDetail", req -> {
            JsonObject plan = st.byField("testDrivePlans", "itemId", req.param("itemId", ""));
            return plan == null ? StubServer.fail(404, "试驾不存在") : StubServer.ok(plan);
        });
        s.post(c + "testDrive/cancelOrFinishTestDrive", req -> {
            JsonObject b = req.body();
            JsonObject plan = st.byField("testDrivePlans", "itemId", Store.str(b, "itemId"));
            if (plan == null) return StubServer.fail(404, "试驾不存在");
            if (!DRIVE_PLANNED.equals(Store.str(plan, "driveStatus"))) return StubServer.fail(500, "试驾已结束或已取消");
            String status = Store.str(b, "driveStatus");
            long now = System.currentTimeMillis();
            if (DRIVE_CANCELLED.equals(status)) {
                plan.addProperty("cancelDate", String.valueOf(now));
                plan.addProperty("cancelCauseRemark", Store.str(b, "cancelCauseRemark"));
                JsonObject reason = st.byField("testDriveCancelCauses", "id", Store.str(b, "cancelCauseId"));
                plan.addProperty("cancelExplain", Store.str(reason, "name"));
            } else {
                double start = b.get("driveSKm").getAsDouble();
                double end = b.get("driveEKm").getAsDouble();
                if (end < start) return StubServer.fail(500, "结束里程不能小于开始里程");
                plan.addProperty("driveSKm", String.valueOf(start));
                plan.addProperty("driveEKm", String.valueOf(end));
                plan.addProperty("driveRunKm", String.valueOf(end - start));
                plan.addProperty("driveEAt", String.valueOf(now));
            }
            plan.addProperty("driveStatus", status);
            return StubServer.ok(null);
        });
        s.get(c + "testDrive/testDriveCancel", req -> StubServer.ok(st.table("testDriveCancelCauses")));
        s.get("api/cyxdms.clue/basedata/assignsetting/querySystemParaList", req -> StubServer.ok(st.table("systemParams")));

        s.get("api/cti/ocr/cardLicense", req -> unreadable());
        s.get("api/cti/ocr/driverLicenseFront", req -> unreadable());
    }

    /** Stores a new test drive, or changes one, from the form's fields; a new one starts now with the car's mileage. */
    private static JsonObject savePlan(StubServer s, StubServer.Request req, JsonObject plan) {
        Store st = s.store;
        JsonObject b = req.body();
        JsonObject car = st.byField("testDriveCars", "testDriveId", Store.str(b, "testDriveId"));
        if (car == null) return StubServer.fail(500, "请选择试驾车辆");
        boolean isNew = !plan.has("itemId");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            plan.addProperty(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        JsonObject customer = ClueHandlers.customer(st, Store.str(b, "customerNo"));
        plan.addProperty("gender", Store.str(customer, "gender"));
        plan.addProperty("intentLevel", Store.str(customer, "intentLevel"));
        plan.addProperty("carInfoName", Store.str(car, "carInfoName"));
        plan.addProperty("maxMileage", Store.str(car, "mileage"));
        JsonObject way = st.byField("testDriveWays", "wayId", Store.str(b, "wayId"));
        plan.addProperty("wayName", Store.str(way, "wayName"));
        plan.addProperty("canEditRmk", true);
        if (isNew) {
            plan.addProperty("itemId", String.valueOf(st.newId()));
            plan.addProperty("driveStatus", DRIVE_PLANNED);
            plan.addProperty("driveSAt", String.valueOf(System.currentTimeMillis()));
            plan.addProperty("driveSKm", Store.str(car, "mileage"));
            st.table("testDrivePlans").add(plan);
        }
        return StubServer.ok(null);
    }

    private static JsonObject unreadable() {
        JsonObject d = new JsonObject();
        d.addProperty("name", "");
        d.addProperty("idCardNumber", "");
        d.addProperty("licenseNumber", "");
        return StubServer.ok(d);
    }
}
