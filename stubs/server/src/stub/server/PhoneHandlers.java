/*
 * Backend stand-in (not the real backend): the soft-phone ("dudu") calls. A call request between
 * caller and called gets a session id and is kept in the table phoneCalls; hanging up ends it.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class PhoneHandlers {

    private PhoneHandlers() {
    }

    static void register(StubServer s) {
        s.post("api/cti/phone/call", r -> {
            Map<String, String> f = form(r.bodyText());
            String called = f.getOrDefault("called", ""), caller = f.getOrDefault("caller", "");
            if (called.isEmpty() || caller.isEmpty()) return StubServer.fail(500, "主叫或被叫号码为空");
            JsonObject call = new JsonObject();
            call.addProperty("sessionId", "S" + s.store.newId());
            call.addProperty("called", called);
            call.addProperty("caller", caller);
            call.addProperty("status", "calling");
            s.store.table("phoneCalls").add(call);
            return StubServer.ok(Store.str(call, "sessionId"));
        });
        s.post("api/cti/phone/hangup", r -> {
            JsonObject call = s.store.byField("phoneCalls", "sessionId", form(r.bodyText()).getOrDefault("sessionId", ""));
            if (call == null) return StubServer.fail(500, "通话不存在");
            call.addProperty("status", "ended");
            return StubServer.ok("挂断成功");
        });
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }
}
