/*
 * Backend stand-in (not the real backend): the IM library's own endpoints: the chat customers'
 * profiles (imUsers, keyed by WeChat openId), whether the user may answer a chat (imSessions by
 * openId), common phrases, chat plugins, the business card sent into a chat, the
 * customers' build cards (imBuildCards), clue sources, relating a chat to a
 * potential customer (imRelations) and the soft-phone's call mode (imConfig).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;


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
        s.get("api/im/imclue/getById", r -> {
            JsonObject card = st.byField("imBuildCards", "id", r.param("id", ""));
            return card == null ? StubServer.fail(500, "建卡信息不存在") : StubServer.ok(card);
        });
        s.get("api/cyxdms.clue/clue/clueSource", r -> StubServer.ok(st.find("clueSources", o -> Store.str(o, "upId").isEmpty())));

        // relating a chat to a potential customer
        s.get("api/cyxdms.clue/potenCus/potentialList", r -> {
            String word = r.param("forWord", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.find("potentialCustomers", o -> Store.str(o, "customerName").contains(word)
                    || Store.str(o, "mobilePhone").contains(word))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(c, "potentialCustomersId"));
                row.addProperty("customerName", Store.str(c, "customerName"));
                row.addProperty("mobilePhone", Store.str(c, "mobilePhone"));
                row.addProperty("intentCarName", Store.str(c, "intentCarName"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("customerList", Store.page(rows, r.intParam("current", 1), r.intParam("size", 10)));
            return StubServer.ok(d);
        });
        s.post("api/im/potentialUser/relate", r -> {
            JsonObject b = r.body();
            JsonObject u = st.byField("imUsers", "openId", Store.str(b, "openId"));
            if (u == null) return StubServer.fail(500, "聊天用户不存在");
            st.table("imRelations").add(b);
            u.addProperty("mobilePhone", Store.str(b, "mobilePhone"));
            return StubServer.ok("");
        });

        s.get("api/cti/phone/getModel", r -> StubServer.ok(Store.str(st.object("imConfig"), "callModel")));
    }
}
