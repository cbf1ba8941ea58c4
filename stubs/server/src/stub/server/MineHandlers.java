/*
 * Backend stand-in (not the real backend): the Mine tab (employee card, work status, reception
 * counts), passwords (SMS code, forgotten and changed password), the message centre
 * (api/sysManage/dealer/msgRecord...), announcements (api/sysManage/notification...) and the introducer
 * lookup (api/cyxdms.clue/potenCus/queryCustomerOne).
 * A new password arrives RSA-encrypted with the app's public key and no padding; the stand-in has
 * no private key, so it keeps that cipher text as the user's "passwordCipher" and sign-in compares
 * against it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MineHandlers {

    /** The SMS code last sent to each phone (read by tests through smsCodeFor). */
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Random random = new Random();

    private MineHandlers() {
    }

    public static String smsCodeFor(String phone) {
        return smsCodes.get(phone);
    }

    static void register(StubServer s) {
        s.get("api/sysManage/login/empInfo", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            JsonObject data = new JsonObject();
            data.addProperty("headPortrait", Store.str(u, "headPortrait"));
            data.addProperty("userName", Store.str(u.getAsJsonObject("detail"), "employeeName"));
            data.addProperty("workStatus", Store.str(u, "workStatus"));
            return StubServer.ok(data);
        });
        s.post("api/sysManage/basedata/users/workStatus", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            u.addProperty("workStatus", r.param("workStatus", ""));
            return StubServer.ok(new JsonObject());
        });
        s.get("api/cyxdms.clue/clueReport/queryFrontCount", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            String id = u == null ? "" : Store.str(u, "userId");
            Calendar now = Calendar.getInstance();
            int today = 0, month = 0;
            for (JsonObject o : s.store.find("frontReceptions", o -> Store.str(o, "userId").equals(id))) {
                Calendar c = Calendar.getInstance();
                // seeded rows say how long ago they were, saved rows when
                c.setTimeInMillis(o.has("hoursAgo") ? now.getTimeInMillis() - o.get("hoursAgo").getAsLong() * 3600000L : o.get("receptionDate").getAsLong());
                if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                    month++;
                    if (c.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) today++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("receptionToday", today);
            data.addProperty("receptionMonth", month);
            return StubServer.ok(data);
        });

        // the introducer picker: a customer by ID number or phone
        s.get("api/cyxdms.clue/potenCus/queryCustomerOne", r -> {
            String key = r.param("certificateNoAndPhone", "");
            JsonArray found = new JsonArray();
            for (JsonObject c : s.store.find("potentialCustomers", c -> !key.isEmpty()
                    && (key.equals(Store.str(c, "mobilePhone")) || key.equals(Store.str(c, "certificateNo"))))) {
                JsonObject o = new JsonObject();
                o.addProperty("potentialCustomersId", Store.str(c, "potentialCustomersId"));
                o.addProperty("customerName", Store.str(c, "customerName"));
                o.addProperty("mobilePhone", Store.str(c, "mobilePhone"));
                found.add(o);
            }
            return StubServer.ok(found);
        });

        // passwords
        s.get("api/sysManage/login/sendSms", r -> {
            String phone = r.param("phone", "");
            if (byPhone(s, phone) == null) return StubServer.fail(500, "该手机号未注册");
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(phone, code);
            return StubServer.ok("");
        });
        s.post("api/sysManage/login/ignore/verifyCheckCode", r -> {
            JsonObject b = r.body();
            if (!codeMatches(Store.str(b, "phone"), Store.str(b, "checkCode"))) return StubServer.fail(500, "验证码错误");
            return StubServer.ok("");
        });
        s.post("api/sysManage/login/ignore/forgetUpdatePassword", r -> {
            JsonObject b = r.body();
            String phone = Store.str(b, "phone");
            JsonObject u = byPhone(s, phone);
            if (u == null) return StubServer.fail(500, "该手机号未注册");
            if (!codeMatches(phone, Store.str(b, "checkCode"))) return StubServer.fail(500, "验证码错误");
            smsCodes.remove(phone);
            u.addProperty("passwordCipher", Store.str(b, "newPassword").replaceAll("\\s", ""));
            return StubServer.ok("");
        });
        s.post("api/sysManage/login/updatePassword", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            JsonObject b = r.body();
            if (!passwordCipher(s, u).equals(Store.str(b, "oldPassword").replaceAll("\\s", ""))) return StubServer.fail(500, "原密码错误");
            u.addProperty("passwordCipher", Store.str(b, "newPassword").replaceAll("\\s", ""));
            return StubServer.ok("");
        });

        // message centre
        s.get("api/sysManage/dealer/msgRecord", r -> {
            String id = userId(s, r);
            List<JsonObject> mine = s.store.find("msgRecords", m -> Store.str(m, "userId").equals(id));
            mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createdAt").getAsLong()).reversed());
            return StubServer.ok(Store.page(mine, r.intParam("currentPage", 1), r.intParam("pageSize", 10)));
        });
        s.get("api/sysManage/dealer/msgRecord/readMsg", r -> {
            String id = userId(s, r);
            JsonObject m = s.store.byField("msgRecords", "msgId", r.rest);
            if (m != null) m.addProperty("readStatus", "1");
            // the announcement screens mark an announcement read through this same path
            JsonObject n = s.store.byField("notifications", "notificationId", r.rest);
            if (n != null) markRead(n, id);
            if (m == null && n == null) return StubServer.fail(404, "消息不存在");
            return StubServer.ok("");
        });
        s.get("api/sysManage/dealer/msgRecord/readAll", r -> {
            String id = userId(s, r);
            for (JsonObject m : s.store.find("msgRecords", m -> Store.str(m, "userId").equals(id))) m.addProperty("readStatus", "1");
            return StubServer.ok("");
        });
        s.delete("api/sysManage/dealer/msgRecord/deleteAll", r -> {
            String id = userId(s, r);
            JsonArray all = s.store.table("msgRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (Store.str(all.get(i).getAsJsonObject(), "userId").equals(id)) all.remove(i);
            }
            return StubServer.ok("");
        });

        // announcements
        s.get("api/sysManage/notification/getNoticeInfo", r -> {
            String id = userId(s, r);
            List<JsonObject> all = s.store.find("notifications", n -> true);
            all.sort(Comparator.comparingLong((JsonObject n) -> n.get("publishDate").getAsLong()).reversed());
            JsonObject page = Store.page(all, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
            JsonArray rows = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("records")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("readBy");
                row.remove("notificationContent");
                row.remove("files");
                row.addProperty("readStatus", LoginHandlers.readBy(e.getAsJsonObject(), id) ? "1" : "0");
                rows.add(row);
            }
            page.add("records", rows);
            return StubServer.ok(page);
        });
        s.get("api/sysManage/notification/readAll", r -> {
            String id = userId(s, r);
            for (JsonObject n : s.store.find("notifications", n -> true)) markRead(n, id);
            return StubServer.ok("");
        });
        s.get("api/sysManage/notification/notification/url", r -> {
            JsonObject n = s.store.byField("notifications", "notificationId", r.param("notificationId", ""));
            if (n == null) return StubServer.fail(404, "公告不存在");
            JsonArray files = new JsonArray();
            if (n.has("files")) {
                for (JsonElement f : n.getAsJsonArray("files")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("fileUrl", "http://" + r.header("host") + "/files/notice/" + f.getAsString());
                    files.add(o);
                }
            }
            return StubServer.ok(files);
        });
        s.get("files/notice", r -> ("附件 " + r.rest + "\n").getBytes(StandardCharsets.UTF_8));
        s.get("api/sysManage/notification", r -> {
            JsonObject n = s.store.byField("notifications", "notificationId", r.rest);
            if (n == null) return StubServer.fail(404, "公告不存在");
            JsonObject d = n.deepCopy();
            d.remove("readBy");
            d.remove("files");
            return StubServer.ok(d);
        });
    }

    private static String userId(StubServer s, StubServer.Request r) {
        JsonObject u = LoginHandlers.user(s, r);
        return u == null ? "" : Store.str(u, "userId");
    }

    private static JsonObject byPhone(StubServer s, String phone) {
        if (phone.isEmpty()) return null;
        return s.store.first("users", u -> phone.equals(Store.str(u.getAsJsonObject("detail"), "mobilePhone")));
    }

    private static boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** The password as sign-in compares it: the stored cipher text, else the seeded password encrypted. */
    static String passwordCipher(StubServer s, JsonObject u) throws Exception {
        return u.has("passwordCipher") ? Store.str(u, "passwordCipher") : LoginHandlers.encrypt(s, Store.str(u, "password"));
    }

    private static void markRead(JsonObject n, String userId) {
        if (userId.isEmpty() || LoginHandlers.readBy(n, userId)) return;
        if (!n.has("readBy")) n.add("readBy", new JsonArray());
        n.getAsJsonArray("readBy").add(userId);
    }
}
