/*
 * Backend stand-in (not the real backend): sign-in, the user's profile and roles, the dictionary
 * codes and the shell's counters (api/sysManage/login/..., api/basedata/code/queryTcCode).
 * Passwords arrive RSA-encrypted with the app's public key (no padding, as the app's RSAUtil does);
 * the stand-in holds that public key only, so it checks a password by encrypting the stored one the
 * same way and comparing.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

final class LoginHandlers {

    /** Failed sign-ins in a row after which a captcha is asked for. */
    static final int CAPTCHA_AFTER = 3;

    private static final Map<String, Integer> failures = new HashMap<>();
    /** The captcha each user name has to type next (read by tests through captchaFor). */
    private static final Map<String, String> captchas = new HashMap<>();

    private LoginHandlers() {
    }

    static String captchaFor(String username) {
        return captchas.get(username);
    }

    /** The signed-in user of a request (by its jwt header or query), or null. */
    static JsonObject user(StubServer s, StubServer.Request r) {
        String jwt = r.header("jwt");
        if (jwt == null || jwt.isEmpty()) jwt = r.param("jwt");
        if (jwt == null || jwt.isEmpty()) return null;
        JsonObject session = s.store.byField("sessions", "jwt", jwt);
        return session == null ? null : s.store.byField("users", "userId", Store.str(session, "userId"));
    }

    static void register(StubServer s) {
        s.post("api/sysManage/login", r -> login(s, r));
        s.get("api/sysManage/login/refreshVerification", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("verificationCode", newCaptcha(r.param("username", "")));
            return StubServer.ok(data);
        });
        s.get("api/sysManage/login/detailNew", r -> {
            JsonObject u = user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            JsonObject data = new JsonObject();
            data.addProperty("needUpdate", u.has("needUpdate") ? u.get("needUpdate").getAsInt() : 10041002);
            data.addProperty("existPhone", Store.str(u, "existPhone"));
            data.add("detail", u.get("detail"));
            data.add("roles", u.get("roles"));
            return StubServer.ok(data);
        });
        s.get("api/sysManage/login/getSmsWx", r -> StubServer.ok(s.store.object("functionConfig")));
        s.get("api/basedata/code/queryTcCode", r -> StubServer.ok(s.store.table("tcCodes")));
        s.post("api/sysManage/login/setUserRole", r -> {
            JsonObject u = user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            JsonObject role = r.body();
            u.add("currentRole", role);
            return StubServer.ok(Store.str(role, "role"));
        });
        s.get("api/sysManage/login/app/action", r -> {
            JsonObject u = user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            return StubServer.ok(u.has("actions") ? u.get("actions") : new JsonArray());
        });
        s.get("api/sysManage/login/logout", r -> {
            JsonArray sessions = s.store.table("sessions");
            for (int i = sessions.size() - 1; i >= 0; i--) {
                if (Store.str(sessions.get(i).getAsJsonObject(), "jwt").equals(r.param("jwt", ""))) sessions.remove(i);
            }
            return StubServer.ok("");
        });
        s.get("api/sysManage/login/ifBinding", r -> StubServer.ok(byPhone(s, r.param("phone", "")) != null));
        s.post("api/sysManage/login/bindPhone", r -> {
            JsonObject u = user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            JsonObject b = r.body();
            if (!smsCodeMatches(b)) return StubServer.fail(500, "验证码错误");
            u.getAsJsonObject("detail").addProperty("mobilePhone", Store.str(b, "phone"));
            u.addProperty("existPhone", "0");
            return StubServer.ok("");
        });
        s.post("api/sysManage/login/bindWeChart", r -> {
            JsonObject u = user(s, r);
            if (u == null) return StubServer.fail(401, "未登录");
            u.addProperty("unionid", Store.str(r.body(), "openId"));
            return StubServer.ok("");
        });
        // the WeChat open platform: an authorisation code gives the WeChat user's ids and profile
        s.get("sns/oauth2/access_token", r -> {
            // Unlike the WeChat open platform, where an authorisation code works only once and
            // soon expires, this stub finds the user by a stored code that it never removes or
            // expires. The answer also differs from WeChat's: access_token and refresh_token are
            // the openid with an "at-" or "rt-" prefix, not random tokens. expires_in is the
            // string "7200", where WeChat sends a number, and nothing here enforces that expiry.
            // scope is always snsapi_userinfo, whatever scope was asked for.
            JsonObject w = s.store.byField("wechatUsers", "code", r.param("code", ""));
            if (w == null) return StubServer.fail(40029, "invalid code");
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "at-" + Store.str(w, "openid"));
            o.addProperty("expires_in", "7200");
            o.addProperty("refresh_token", "rt-" + Store.str(w, "openid"));
            o.addProperty("openid", Store.str(w, "openid"));
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", Store.str(w, "unionid"));
            return o;
        });
        s.get("sns/userinfo", r -> {
            JsonObject w = s.store.byField("wechatUsers", "openid", r.param("openid", ""));
            // WeChat checks the access token it actually issued and honours the lang parameter.
            // This stub accepts exactly "at-" plus the openid, ignores lang, and returns the
            // stored profile object as it is.
            if (w == null || !("at-" + Store.str(w, "openid")).equals(r.param("access_token"))) return StubServer.fail(40001, "invalid token");
            return w.getAsJsonObject("profile");
        });
        s.get("api/sysManage/notification/getIsHasRead", r -> {
            JsonObject u = user(s, r);
            String id = u == null ? "" : Store.str(u, "userId");
            int unread = s.store.find("notifications", n -> !readBy(n, id)).size();
            return StubServer.ok(unread);
        });
    }

    static boolean readBy(JsonObject notice, String userId) {
        if (!notice.has("readBy")) return false;
        for (JsonElement e : notice.getAsJsonArray("readBy")) {
            if (e.getAsString().equals(userId)) return true;
        }
        return false;
    }

    private static Object login(StubServer s, StubServer.Request r) throws Exception {
        JsonObject b = r.body();
        String username = Store.str(b, "username");
        JsonObject u = s.store.byField("users", "username", username);
        if ("3".equals(Store.str(b, "loginType"))) {
            u = s.store.byField("users", "unionid", Store.str(b, "openId"));
            if (u == null) return answer(200, "{\"msg\":\"该微信未绑定账号\"}", null);
        } else if ("2".equals(Store.str(b, "loginType"))) {
            u = byPhone(s, Store.str(b, "phone"));
            if (u == null || !smsCodeMatches(b)) return answer(997, "{\"msg\":\"手机号或验证码错误\"}", null);
        } else {
            int failed = failures.getOrDefault(username, 0);
            if (failed >= CAPTCHA_AFTER) {
                String expected = captchas.get(username);
                if (expected == null || !expected.equalsIgnoreCase(Store.str(b, "verificationCode"))) {
                    return answer(998, "{\"msg\":\"请输入正确的验证码\",\"verificationCode\":\"" + newCaptcha(username) + "\"}", null);
                }
            }
            if (u == null || !MineHandlers.passwordCipher(s, u).equals(Store.str(b, "password").replaceAll("\\s", ""))) {
                failures.put(username, failed + 1);
                return answer(997, "{\"msg\":\"用户名或密码错误\"}", null);
            }
            if (u.has("disabled") && u.get("disabled").getAsBoolean()) {
                return answer(990, "{\"msg\":\"账号已停用，请联系管理员\"}", null);
            }
            failures.remove(username);
            captchas.remove(username);
        }
        String jwt = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("jwt", jwt);
        session.addProperty("userId", Store.str(u, "userId"));
        s.store.table("sessions").add(session);
        JsonObject rData = new JsonObject();
        rData.addProperty("userId", Store.str(u, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("jwt", jwt);
        data.add("rData", rData);
        return answer(200, "", data);
    }

    private static JsonObject byPhone(StubServer s, String phone) {
        if (phone.isEmpty()) return null;
        return s.store.first("users", u -> phone.equals(Store.str(u.getAsJsonObject("detail"), "mobilePhone")));
    }

    private static boolean smsCodeMatches(JsonObject body) {
        String code = Store.str(body, "checkCode");
        return !code.isEmpty() && code.equals(MineHandlers.smsCodeFor(Store.str(body, "phone")));
    }

    private static JsonObject answer(int code, String errMsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("errMsg", errMsg);
        o.addProperty("success", code == 200);
        o.add("data", data);
        return o;
    }

    /** The password as the app sends it: RSA without padding under the app's public key, base64. */
    static String encrypt(StubServer s, String password) throws Exception {
        byte[] der = Base64.getDecoder().decode(Store.str(s.store.object("login"), "publicKey"));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(c.doFinal(password.getBytes(StandardCharsets.UTF_8)));
    }

    /** A new four-digit captcha for this user name, as a base64 PNG showing it. */
    private static String newCaptcha(String username) throws Exception {
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        captchas.put(username, code);
        BufferedImage img = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 36);
        g.setColor(new Color(0x1E5BB8));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 16, 27);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
