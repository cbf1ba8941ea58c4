/*
 * Backend stand-in (not the real backend): the IM library's own endpoints: the chat customers'
 * profiles (imUsers, keyed by WeChat openId), whether the user may answer a chat (imSessions by
 * openId), common phrases, chat plugins, the business card sent into a chat, the
 * customers' build cards (imBuildCards), clue sources, relating a chat to a
 * potential customer (imRelations) and the soft-phone's call mode (imConfig).
 * Also the signed-in user's IM sign-in (imTokens by userId, with the dealer and name of the user's
 * record) and the card editor's data (brokerCards by userId).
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
            if (card == null) return StubServer.fail(500, "未配置名片");
            JsonObject answer = card.deepCopy();
            answer.remove("avatarImage");
            answer.addProperty("avatar", InfoHandlers.url(r, Store.str(card, "avatar")));
            // the card's name and job line (type): those on the card of the user whose IM token is the brokerId
            // (a user without a card: the name of the user's own record, never the seeded card's)
            JsonObject token = st.byField("imTokens", "userToken", r.param("brokerId", ""));
            JsonObject broker = token == null ? null : st.byField("brokerCards", "userId", Store.str(token, "userId"));
            JsonObject user = token == null ? null : st.byField("users", "userId", Store.str(token, "userId"));
            answer.addProperty("name", broker != null ? Store.str(broker, "userName")
                    : Store.str(user == null ? null : user.getAsJsonObject("detail"), "employeeName"));
            answer.addProperty("type", Store.str(broker, "brokerRule"));
            return StubServer.ok(answer);
        });
        // the card's avatar picture (PNG, base64 in the card's record)
        s.get("api/im/wxPublic/mini/avatar", r -> {
            JsonObject card = st.first("imCards", o -> Store.str(o, "type").equals(r.rest));
            return card == null ? StubServer.fail(404, "未配置名片") : java.util.Base64.getDecoder().decode(Store.str(card, "avatarImage"));
        });
        s.get("api/im/authnew/getusertoken", r -> {
            JsonObject u = LoginHandlers.user(s, r);
            JsonObject token = st.byField("imTokens", "userId", Store.str(u, "userId"));
            if (u == null || token == null) return StubServer.fail(500, "未开通IM");
            JsonObject d = token.deepCopy();
            JsonObject role = u.getAsJsonArray("roles").get(0).getAsJsonObject();
            d.addProperty("dealerCode", Store.str(role, "dealerCode"));
            d.addProperty("dealerName", Store.str(role, "dealerName"));
            d.addProperty("dealerId", Store.str(role, "dealerId"));
            d.addProperty("employeeName", Store.str(u.getAsJsonObject("detail"), "employeeName"));
            return StubServer.ok(d);
        });
        s.get("api/im/users/userInfo/getBrokerInfo", r -> {
            JsonObject card = st.byField("brokerCards", "userId", r.param("uid", ""));
            if (card == null) return StubServer.fail(500, "未找到名片");
            JsonObject d = new JsonObject();
            d.addProperty("name", Store.str(card, "userName"));
            d.addProperty("brokerRule", Store.str(card, "brokerRule"));
            d.addProperty("dealerShortName", Store.str(card, "dealerName"));
            d.addProperty("phone", Store.str(card, "phone"));
            d.addProperty("dealerContactAddress", Store.str(card, "address"));
            d.addProperty("avatar", Store.str(card, "headImg"));
            d.addProperty("weChat", Store.str(card, "weChat"));
            return StubServer.ok(d);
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
