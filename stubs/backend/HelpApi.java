// Backend stand-in: the 乐助 (help) projects, donations, growth moments and income, and the group-buy (团购) captain endpoints.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.Store.*;

class HelpApi {

    static void register(BackendServer b) {
        Store db = b.db;
        b.user("help/list", r -> r.slice(r.filter(db.where("helps", h -> eq(h.get("showStatus"), 1) && l(h.get("status")) > 0
                && (!r.has("keyword") || s(h.get("title")).contains(r.s("keyword")))), "type", "status")));
        b.user("help/detail", r -> {
            Map<String, Object> h = copy(db.get("helps", r.p.get("id")));
            if (h == null) throw BackendServer.fail("项目不存在");
            h.put("collect", db.first("helpStars", m -> eq(m.get("uid"), r.uid) && eq(m.get("projectId"), h.get("id"))) != null);
            Map<String, Object> info = db.first("helpInfos", m -> eq(m.get("uid"), h.get("uid")));
            if (info != null) for (String k : new String[]{"educList", "guardianList", "studyAudit"}) h.put(k, info.get(k));
            return h;
        });
        b.user("help/saveHelp", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            Map<String, Object> h = r.has("id") ? db.first("helps", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid)) : null;
            if (h == null) {
                h = db.insert("helps", map("uid", r.uid, "status", 0, "showStatus", 1, "avatar", u.get("avatar"),
                        "displayName", u.get("displayName"), "mark", "0", "planCount", 0, "pics", List.of()));
                h.put("projectMonth", map("id", db.nextId(), "projectId", s(h.get("id")), "price", 0.0, "nowPrice", 0.0, "num", 0, "nowNum", 0,
                        "status", 1, "helpCount", 0));
            }
            for (Map.Entry<String, Object> e : r.p.entrySet()) if (!e.getKey().equals("id")) h.put(e.getKey(), e.getValue());
            // the target goes to the project's current period; pics is a list
            Map<String, Object> month = (Map<String, Object>) h.get("projectMonth");
            if (h.containsKey("price")) month.put("price", d(h.remove("price")));
            if (h.containsKey("num")) month.put("num", l(h.remove("num")));
            if (r.p.get("pics") instanceof String) h.put("pics", r.s("pics").isEmpty() ? List.of() : List.of(r.s("pics").split(",")));
            h.put("updateDate", now());
            return new BackendServer.Reply("发布成功", h);
        });
        b.user("help/warn", r -> {
            db.insert("helpWarns", map("uid", r.uid, "projectId", r.p.get("projectId"), "warnType", r.s("warnType"),
                    "warnContent", r.s("warnContent"), "warnImage", r.s("warnImage")));
            return new BackendServer.Reply("举报已提交", null);
        });
        b.user("helpMy/list", r -> r.slice(r.filter(db.where("helps", h -> eq(h.get("uid"), r.uid)), "status")));
        b.user("helpMy/del", r -> {
            if (!db.t("helps").removeIf(h -> eq(h.get("id"), r.p.get("id")) && eq(h.get("uid"), r.uid))) throw BackendServer.fail("项目不存在");
            return new BackendServer.Reply("删除成功", null);
        });
        b.user("helpMy/endProject", r -> {
            Map<String, Object> h = db.first("helps", m -> eq(m.get("id"), r.p.get("projectId")) && eq(m.get("uid"), r.uid));
            if (h == null) throw BackendServer.fail("项目不存在");
            ((Map<String, Object>) h.get("projectMonth")).put("status", 3);
            h.put("status", 3);
            h.put("remark", r.s("remark"));
            return new BackendServer.Reply("项目已结束", null);
        });
        b.user("helpMy/star", r -> {
            boolean had = db.t("helpStars").removeIf(m -> eq(m.get("uid"), r.uid) && eq(m.get("projectId"), r.p.get("id")));
            if (!had) db.insert("helpStars", map("uid", r.uid, "projectId", r.l("id")));
            return new BackendServer.Reply(had ? "已取消关注" : "关注成功", null);
        });
        b.user("helpMy/starList", r -> r.slice(db.where("helpStars", m -> eq(m.get("uid"), r.uid)).stream()
                .map(m -> db.get("helps", m.get("projectId"))).filter(h -> h != null).collect(Collectors.toList())));
        b.user("helpInfo/user", r -> {
            Map<String, Object> info = db.first("helpInfos", m -> eq(m.get("uid"), r.uid));
            if (r.p.isEmpty()) return info;
            if (info == null) info = db.insert("helpInfos", map("uid", r.uid));
            info.putAll(r.p);
            Map<String, Object> audit = (Map<String, Object>) info.computeIfAbsent("studyAudit", k -> map());
            audit.put("status", 0);
            audit.put("updateDate", now());
            return new BackendServer.Reply("资料已提交，请等待审核", info);
        });

        // donations
        b.user("helpOrder/pay", r -> {
            Map<String, Object> h = byMonth(db, r);
            if (h == null) throw BackendServer.fail("项目不存在");
            if (r.d("money") <= 0) throw BackendServer.fail("请输入捐助金额");
            Map<String, Object> o = OrderApi.newOrder(db, r.uid, "help", r.d("money"), map("projectId", h.get("id"), "remark", r.s("remark"),
                    "isSecret", r.l("isSecret")));
            Map<String, Object> u = db.get("users", r.uid);
            db.insert("donations", map("uid", r.uid, "projectId", h.get("id"), "projectMonthId", r.l("projectMonthId"), "title", h.get("title"),
                    "coverPic", h.get("coverPic"), "type", 1, "price", r.d("money"), "num", 0, "point", r.d("money"), "isSecret", r.l("isSecret"),
                    "remark", r.s("remark"), "deliveryName", "", "deliveryNum", "",
                    "displayName", u.get("displayName"), "avatar", u.get("avatar"), "orderId", o.get("id"), "paid", false));
            switch (r.s("payType")) {
                case "1": return map("body", OrderApi.alipayOrderInfo(o));
                case "2": return map("paySignMap", OrderApi.wechatPayReq(o));
                default: throw BackendServer.fail("不支持的支付方式");
            }
        });
        b.user("helpOrder/donation", r -> {
            Map<String, Object> h = byMonth(db, r);
            if (r.l("num") <= 0) throw BackendServer.fail("请输入捐助数量");
            Map<String, Object> u = db.get("users", r.uid);
            db.insert("donations", map("uid", r.uid, "projectId", h.get("id"), "projectMonthId", r.l("projectMonthId"), "title", h.get("title"),
                    "coverPic", h.get("coverPic"), "type", 2, "price", 0.0, "num", r.l("num"), "point", 0.0, "deliveryName", r.s("deliveryName"),
                    "deliveryNum", r.s("deliveryNum"), "remark", r.s("remark"), "displayName", u.get("displayName"), "avatar", u.get("avatar"),
                    "isSecret", r.l("isSecret"), "paid", true));
            donated(h, 0, r.l("num"));
            return new BackendServer.Reply("感谢您的捐助", null);
        });
        b.user("helpOrder/listByProject", r -> r.counted(db.where("donations", m -> eq(m.get("projectId"), r.p.get("projectId")) && eq(m.get("paid"), true))));
        b.user("helpOrder/listByUser", r -> r.slice(r.filter(db.where("donations", m -> eq(m.get("uid"), r.uid) && eq(m.get("paid"), true)), "type")).stream().map(m -> {
            Map<String, Object> c = copy(m);
            Map<String, Object> h = db.get("helps", m.get("projectId"));
            c.put("projectMonth", h == null ? null : h.get("projectMonth"));
            return c;
        }).collect(Collectors.toList()));
        b.user("helpOrder/data", r -> {
            List<Map<String, Object>> mine = db.where("donations", m -> eq(m.get("uid"), r.uid) && eq(m.get("paid"), true));
            return map("num", mine.stream().map(m -> s(m.get("projectId"))).distinct().count(), "totalCount", mine.stream().mapToLong(m -> l(m.get("num"))).sum(),
                    "totalMoney", money(mine.stream().mapToDouble(m -> d(m.get("price"))).sum()));
        });

        // growth moments
        b.user("dynamic/dynamicList", r -> r.counted(r.filter(db.t("dynamics"), "projectId").stream().map(m -> dynamic(db, m)).collect(Collectors.toList())));
        b.user("dynamic/myDynamic", r -> r.slice(db.where("dynamics", m -> eq(m.get("uid"), r.uid))).stream().map(m -> dynamic(db, m)).collect(Collectors.toList()));
        b.user("dynamic/dynamicReplyList", r -> r.counted(db.where("dynamicReplies", m -> eq(m.get("dynamicId"), r.p.get("dynamicId")))));
        b.user("dynamic/saveDynamic", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            db.insert("dynamics", map("uid", r.uid, "projectId", r.l("projectId"), "content", r.s("content"),
                    "pics", r.has("pics") ? List.of(r.s("pics").split(",")) : List.of(), "type", 1, "remark", "",
                    "avatar", u.get("avatar"), "displayName", u.get("displayName")));
            return new BackendServer.Reply("发布成功", null);
        });
        b.user("dynamic/delDynamic", r -> {
            if (!db.t("dynamics").removeIf(m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid))) throw BackendServer.fail("动态不存在");
            return new BackendServer.Reply("删除成功", null);
        });
        b.user("dynamic/addDynamicReply", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            return db.insert("dynamicReplies", map("uid", r.uid, "dynamicId", r.l("dynamicId"), "projectId", r.l("projectId"),
                    "content", r.s("content"), "type", 1, "avatar", u.get("avatar"), "displayName", u.get("displayName")));
        });
        b.user("dynamic/delDynamicReply", r -> {
            if (!db.t("dynamicReplies").removeIf(m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid))) throw BackendServer.fail("评论不存在");
            return new BackendServer.Reply("删除成功", null);
        });

        // raised funds
        b.user("helpCash/allMoney", r -> money(db.where("helpCash", m -> eq(m.get("uid"), r.uid) && eq(m.get("type"), 1)).stream().mapToDouble(m -> d(m.get("price"))).sum()));
        b.user("helpCash/inList", r -> r.slice(db.where("helpCash", m -> eq(m.get("uid"), r.uid) && eq(m.get("type"), 1))));
        b.user("helpCash/outList", r -> r.slice(db.where("helpCash", m -> eq(m.get("uid"), r.uid) && eq(m.get("type"), 2))));
        b.user("helpCash/init", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            double amount = r.has("money") ? r.d("money") : r.d("amount");
            if (amount <= 0 || amount > d(u.get("helpAccount"))) throw BackendServer.fail("可提现金额不足");
            u.put("helpAccount", money(d(u.get("helpAccount")) - amount));
            db.insert("helpCash", map("uid", r.uid, "type", 2, "value", amount, "status", 0, "remark", "提现申请"));
            return new BackendServer.Reply("提现申请已提交", null);
        });

        // group buy
        b.user("team/getInfo", r -> db.first("captains", m -> eq(m.get("uid"), r.uid)));
        b.user("team/apply", r -> {
            Map<String, Object> c = db.first("captains", m -> eq(m.get("uid"), r.uid));
            if (c == null) c = db.insert("captains", map("uid", r.uid));
            c.putAll(r.p);
            c.put("auditStatus", 0);
            c.put("remark", "");
            return new BackendServer.Reply("申请已提交，请等待审核", null);
        });
        b.user("team/product", r -> r.slice(r.filter(db.t("teamProducts"), "type")));
        b.user("teamManager/list", r -> r.slice(r.filter(db.where("teams", m -> eq(m.get("uid"), r.uid)), "status")).stream().map(t -> team(db, t)).collect(Collectors.toList()));
        b.user("teamManager/saveTeam", r -> {
            Map<String, Object> t = r.has("id") ? db.first("teams", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid)) : null;
            if (t == null) t = db.insert("teams", map("uid", r.uid, "status", 1));
            for (Map.Entry<String, Object> e : r.p.entrySet()) if (!e.getKey().equals("id")) t.put(e.getKey(), e.getValue());
            return new BackendServer.Reply("保存成功", team(db, t));
        });
        b.user("teamManager/del", r -> {
            if (!db.t("teams").removeIf(m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid))) throw BackendServer.fail("团购不存在");
            return new BackendServer.Reply("删除成功", null);
        });
        b.user("teamManager/disband", r -> {
            Map<String, Object> t = db.first("teams", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid));
            if (t == null) throw BackendServer.fail("团购不存在");
            t.put("status", 3);
            return new BackendServer.Reply("已解散", null);
        });
        b.user("teamManager/data", r -> {
            Map<String, Object> t = db.first("teams", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid));
            if (t == null) throw BackendServer.fail("团购不存在");
            List<Map<String, Object>> orders = db.where("teamOrders", m -> eq(m.get("teamId"), t.get("id")));
            Map<String, Object> m = copy(t);
            m.put("orderCount", orders.size());
            m.put("totalMoney", money(orders.stream().mapToDouble(o -> d(o.get("money"))).sum()));
            return m;
        });
        b.user("teamOrder/list", r -> r.slice(r.filter(db.where("teamOrders", m -> eq(m.get("captainId"), r.uid)), "teamId", "status")));
        b.user("teamOrder/orderList", r -> r.slice(r.filter(db.where("teamOrders", m -> eq(m.get("uid"), r.uid)), "status")));
        b.user("teamOrder/data", r -> {
            List<Map<String, Object>> all = db.where("teamOrders", m -> eq(m.get("captainId"), r.uid));
            String today = now().substring(0, 10), yesterday = LocalDate.now().minusDays(1).toString();
            List<Map<String, Object>> t = all.stream().filter(o -> s(o.get("createDate")).startsWith(today)).collect(Collectors.toList());
            List<Map<String, Object>> y = all.stream().filter(o -> s(o.get("createDate")).startsWith(yesterday)).collect(Collectors.toList());
            return map("todayMoney", sum(t), "todayOrderCount", t.size(), "totalMoney", sum(all), "totalOrderCount", all.size(),
                    "yesterdayMoney", sum(y), "yesterdayOrderCount", y.size());
        });
    }

    /** A member's order in a captain's group buy (members join outside this app): NUMBER of the group's product at its group price. */
    static void join(Store db, long teamId, long uid, int number, String date) {
        Map<String, Object> t = db.get("teams", teamId), p = db.get("teamProducts", t.get("productId"));
        db.insert("teamOrders", map("teamId", t.get("id"), "captainId", t.get("uid"), "uid", uid, "orderNo", "T" + date.replaceAll("\\D", "") + db.nextId(),
                "createDate", date, "status", 1, "image", p.get("image"), "productName", t.get("name"), "skuName", "", "price", d(p.get("price")),
                "number", number, "money", money(d(p.get("price")) * number), "remark", ""));
    }

    private static Map<String, Object> team(Store db, Map<String, Object> t) {
        Map<String, Object> m = copy(t);
        m.put("product", db.get("teamProducts", t.get("productId")));
        return m;
    }

    /** The project whose current period the request's projectMonthId names. */
    private static Map<String, Object> byMonth(Store db, BackendServer.Req r) {
        Map<String, Object> h = db.first("helps", m -> eq(((Map<?, ?>) m.get("projectMonth")).get("id"), r.p.get("projectMonthId")));
        if (h == null) throw BackendServer.fail("项目不存在");
        if (!eq(((Map<?, ?>) h.get("projectMonth")).get("status"), 1)) throw BackendServer.fail("项目当前不在筹款中");
        return h;
    }

    /** Adds a paid donation to the project's current period; status 2 when the target is reached. */
    static void donated(Map<String, Object> h, double money, long num) {
        Map<String, Object> m = (Map<String, Object>) h.get("projectMonth");
        m.put("nowPrice", money(d(m.get("nowPrice")) + money));
        m.put("nowNum", l(m.get("nowNum")) + num);
        m.put("helpCount", l(m.get("helpCount")) + 1);
        boolean full = eq(h.get("type"), 3) ? l(m.get("nowNum")) >= l(m.get("num")) : d(m.get("nowPrice")) >= d(m.get("price"));
        if (full && eq(m.get("status"), 1)) {
            m.put("status", 2);
            h.put("status", 2);
        }
    }

    private static double sum(List<Map<String, Object>> orders) {
        return money(orders.stream().mapToDouble(o -> d(o.get("money"))).sum());
    }

    private static Map<String, Object> dynamic(Store db, Map<String, Object> d) {
        Map<String, Object> m = copy(d);
        List<Map<String, Object>> replies = db.where("dynamicReplies", x -> eq(x.get("dynamicId"), d.get("id")));
        m.put("commentCount", replies.size());
        m.put("replyList", replies.size() > 3 ? new ArrayList<>(replies.subList(0, 3)) : replies);
        return m;
    }
}
