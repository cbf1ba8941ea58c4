/*
 * Backend stand-in (not the real backend): the IM library's own endpoints (api/im/...): the chat
 * customers' profiles (imUsers, keyed by WeChat openId).
 */
package stub.server;

import com.google.gson.JsonObject;

final class ImHandlers {

    private ImHandlers() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.get("api/im/user/imUserInfo/getUserByOpenId", r -> {
            JsonObject u = st.byField("imUsers", "openId", r.param("openId", ""));
            return u == null ? StubServer.fail(500, "用户不存在") : StubServer.ok(u);
        });
    }
}
