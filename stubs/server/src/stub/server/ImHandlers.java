/*
 * Backend stand-in (not the real backend): the IM library's own endpoints: the chat customers'
 * profiles (imUsers, keyed by WeChat openId), whether the user may answer a chat (imSessions by
 * openId), common phrases, chat plugins, the business card sent into a chat, clue sources and the
 * soft-phone's call mode (imConfig).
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
        s.get("api/im/chatoperate/getImSessionStatus", r -> {
            JsonObject im = st.byField("imSessions", "openId", r.param("openId", ""));
            JsonObject d = new JsonObject();
            d.addProperty("useful", im == null ? "20001002" : Store.str(im, "useful"));
            return StubServer.ok(d);
        });
        s.post("api/im/sentence/query", r -> {
            String content = r.body() == null ? "" : Store.str(r.body(), "content");
            return StubServer.ok(st.find("imSentences", o -> Store.str(o, "content").contains(content)));
        });
        s.get("api/im/plugin/queryPlugin", r -> StubServer.ok(st.table("imPlugins")));
        s.get("api/im/wxPublic/mini/info", r -> {
            JsonObject card = st.first("imCards", o -> Store.str(o, "type").equals(r.param("linkType", "")));
            return card == null ? StubServer.fail(500, "未配置名片") : StubServer.ok(card);
        });
        s.get("api/cyxdms.clue/clue/clueSource", r -> StubServer.ok(st.table("clueSources")));

        s.get("api/cti/phone/getModel", r -> StubServer.ok(Store.str(st.object("imConfig"), "callModel")));
    }
}
