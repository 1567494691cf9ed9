// Backend stand-in: categories, banners, services, merchants, technicians, comments, circle posts, dictionaries and notices.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.*;

class CatalogApi {

    static void register(BackendServer b) {
        Store db = b.db;
        // categories: code service_type_1 (parents), service_type_2 (children, pid), service_filter, store_type_1/2
        b.on("serverType/getAllServiceType", r -> db.where("types", m -> eq(m.get("code"), "service_type_1")).stream()
                .map(m -> withChildren(db, m)).collect(Collectors.toList()));
        b.on("serverType/getServiceByPid", r -> {
            Map<String, Object> t = db.get("types", r.p.get("pid"));
            return t == null ? null : withChildren(db, t);
        });
        b.on("serverType/getServiceByQuery", r -> {
            List<Map<String, Object>> list = r.filter(db.where("types", m -> eq(m.get("code"), r.p.get("code"))), "pid", "hot", "fastArrive");
            if (eq(r.p.get("code"), "service_filter")) list = list.stream().map(Store::copy).peek(m -> m.remove("remarkList")).collect(Collectors.toList());
            return list;
        });
        b.on("serverType/getBannerList", r -> r.filter(db.t("banners"), "type"));

        // services
        b.on("server/getPageByQuery", r -> r.page(services(db, r)));
        b.on("server/getServiceByQuery", r -> {
            List<Map<String, Object>> list = services(db, r);
            if (eq(r.p.get("type"), 1)) list.sort(Comparator.comparing(m -> s(m.get("createDate")), Comparator.reverseOrder()));
            if (eq(r.p.get("type"), 2)) list.removeIf(m -> d(m.get("salePrice")) >= d(m.get("price")));
            if (eq(r.p.get("type"), 4)) list.sort(Comparator.comparing(m -> -l(m.get("sales"))));
            return r.page(list);
        });
        b.on("server/getShopList", r -> r.page(services(db, r)));
        b.on("server/getShopRecommendList", r -> r.page(services(db, r).stream().filter(m -> eq(m.get("hot"), 1)).collect(Collectors.toList())));
        b.on("server/getWorkUserList", r -> {
            Map<String, Object> t = db.get("techs", r.p.get("workUserId"));
            String ids = t == null ? "" : "," + s(t.get("serviceIds")) + ",";
            return r.page(services(db, r).stream().filter(m -> ids.contains("," + s(m.get("id")) + ",")).collect(Collectors.toList()));
        });
        b.on("server/getHotSerch", r -> db.t("hotWords").stream().map(m -> m.get("name")).collect(Collectors.toList()));
        b.on("server/getById", r -> {
            Map<String, Object> sv = db.get("services", r.p.get("id"));
            if (sv == null) throw BackendServer.fail("服务不存在或已下架");
            Map<String, Object> m = service(db, sv);
            m.put("isCollect", UserApi.follows(db, r.uid, "service", m.get("id")) ? 1 : 0);
            m.put("serviceComment", db.where("comments", c -> eq(c.get("serviceId"), m.get("id")) && l(c.get("parentId")) == 0)
                    .stream().findFirst().map(c -> comment(db, r, c)).orElse(null));
            m.put("serviceCharges2", db.where("skus", k -> eq(k.get("shopServiceId"), m.get("id"))));
            return m;
        });
        b.on("server/getFormat", r -> db.where("skus", k -> eq(k.get("shopServiceId"), r.p.get("shopServiceId"))));
        b.on("server/getServiceUser", r -> {
            List<String> ids = List.of(r.s("serviceIds").split(","));
            long waiting = db.where("orders", o -> eq(o.get("kind"), "service") && l(o.get("userOrderStatus")) < 3
                    && ((List<?>) o.get("userOrderItems")).stream().anyMatch(i -> ids.contains(s(((Map<?, ?>) i).get("serviceId"))))).size();
            return map("isFlag", waiting > 0 ? 1 : 0, "waitServiceUser", waiting);
        });
        b.on("server/getServicesReserveDay", r -> map("timeNums", days()));
        b.on("server/getServicesReserveTimes", r -> map("timeList", times(db, r.s("date"), 0)));
        b.on("workUser/getWorkUserTime", r -> map("timeList", times(db, r.s("date"), r.l("workUserId"))));
        b.on("workUser/getWorkUserTimeList", r -> map("timeList", times(db, r.s("date"), r.l("workUserId"))));
        b.on("server/queryServerByTwoTypeGroupByCheck", r -> db.where("types", t -> eq(t.get("pid"), r.p.get("serviceType"))
                && eq(t.get("code"), "service_type_2")).stream().map(t -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> f : db.where("types", x -> eq(x.get("code"), "service_filter") && eq(x.get("pid"), t.get("id"))))
                for (String v : s(f.get("remark")).split(","))
                    groups.add(map("filterItemName", v, "serverVos", served(db, sv -> eq(sv.get("serviceType"), t.get("id"))
                            && ("," + s(sv.get("checkTypes")) + ",").contains("," + v + ","))));
            if (groups.isEmpty()) groups.add(map("filterItemName", "全部", "serverVos", served(db, sv -> eq(sv.get("serviceType"), t.get("id")))));
            return map("id", t.get("id"), "serviceTypeId", t.get("id"), "name", t.get("name"), "serviceName", t.get("name"), "serviceCheckVos", groups);
        }).collect(Collectors.toList()));
        b.on("server/queryTodaySRecommendation", r -> List.of(
                map("columnName", "今日推荐", "servervos", served(db, m -> eq(m.get("hot"), 1))),
                map("columnName", "限时特惠", "servervos", served(db, m -> d(m.get("salePrice")) < d(m.get("price"))))));

        // merchants and technicians
        b.on("shop/getShopList", r -> db.where("shops", m -> !r.has("serviceType") || ("," + s(m.get("typeIds")) + ",").contains("," + r.s("serviceType") + ",")).stream().map(m -> shop(db, r, m)).collect(Collectors.toList()));
        b.on("shop/getShopPage", r -> r.page(db.t("shops").stream().map(m -> shop(db, r, m))
                .sorted(Comparator.comparing(m -> s(m.get("createDate")), Comparator.reverseOrder())).collect(Collectors.toList())));
        b.on("shop/getShopDetail", r -> {
            Map<String, Object> m = shop(db, r, db.get("shops", r.p.get("shopId")));
            if (m == null) throw BackendServer.fail("商户不存在");
            m.put("isAttention", UserApi.follows(db, r.user(), "shop", m.get("id")) ? 1 : 0);
            m.put("couponVos", db.where("coupons", c -> eq(c.get("shopId"), m.get("id"))).stream().map(Store::copy)
                    .peek(c -> c.put("isReceive", db.first("userCoupons", u -> eq(u.get("uid"), r.user()) && eq(u.get("couponId"), c.get("id"))) != null ? 1 : 0))
                    .collect(Collectors.toList()));
            return m;
        });
        b.user("shop/imUser", r -> {
            Map<String, Object> m = db.get("shops", r.p.get("shopId"));
            if (m == null) throw BackendServer.fail("商户不存在");
            return map("username", "hk_shop_" + m.get("id"), "nickname", m.get("shopName"), "userAvatar", m.get("shopAvatar"));
        });
        b.on("workUser/getWorkUserList", r -> techs(db, r, r.filter(db.t("techs"), "shopId", "sex")).stream()
                .filter(t -> !r.has("serviceIds") || List.of(s(t.get("serviceIds")).split(",")).containsAll(List.of(r.s("serviceIds").split(","))))
                .collect(Collectors.toList()));
        b.on("workUser/getWorkUserDetail", r -> {
            Map<String, Object> t = db.get("techs", r.p.get("workUserId"));
            if (t == null) throw BackendServer.fail("技师不存在");
            Map<String, Object> m = tech(db, r, t);
            m.put("serviceComment", db.where("comments", c -> eq(c.get("workUserId"), t.get("id"))).stream().findFirst().map(c -> comment(db, r, c)).orElse(null));
            return m;
        });
        b.on("workUser/queryNearbyWorkUser", r -> {
            // typeId 0 is the "推荐" tab (all); a parent category takes in its children
            List<String> types = db.where("types", c -> eq(c.get("id"), r.p.get("typeId")) || eq(c.get("pid"), r.p.get("typeId")))
                    .stream().map(c -> s(c.get("id"))).collect(Collectors.toList());
            List<Map<String, Object>> list = techs(db, r, db.where("techs", t -> !r.has("typeId") || eq(r.p.get("typeId"), 0)
                    || List.of(s(t.get("typeIds")).split(",")).stream().anyMatch(types::contains)));
            if (eq(r.p.get("orderBy"), 2)) list.sort(Comparator.comparing(m -> -d(m.get("score"))));
            else if (eq(r.p.get("orderBy"), 3)) list.sort(Comparator.comparing(m -> -l(m.get("percent"))));
            else list.sort(Comparator.comparing(m -> l(m.get("distance"))));
            return r.page(list);
        });

        // comments: type 1 service, 2 technician, 3 merchant, 4 replies; perType 1 all, 2 good, 3 medium, 4 bad, 5 with images
        b.on("serviceComment/queryEvaluationStatistics", r -> {
            List<Map<String, Object>> list = comments(db, r.s("type"), r.p.get("id"));
            return map("allNum", list.size(), "good", level(list, 2).size(), "just", level(list, 3).size(), "bad", level(list, 4).size(),
                    "haveImg", level(list, 5).size(), "complaint", 0);
        });
        b.on("serviceComment/getServiceCommentList", r -> {
            Object id = r.p.get(eq(r.p.get("type"), 2) ? "workUserId" : eq(r.p.get("type"), 3) ? "shopId" : eq(r.p.get("type"), 4) ? "parentId" : "serviceId");
            List<Map<String, Object>> list = r.has("type") ? comments(db, r.s("type"), id)
                    : db.where("comments", c -> eq(c.get("userId"), r.user()) && l(c.get("parentId")) == 0);
            return r.page(level(list, (int) r.l("perType")).stream().map(c -> comment(db, r, c)).collect(Collectors.toList()));
        });
        b.user("serviceComment/commentLikeCancel", r -> {
            Map<String, Object> c = db.get("comments", r.p.get("id"));
            if (c == null) throw BackendServer.fail("评论不存在");
            return like(db, r.uid, "comment", c);
        });
        b.user("serviceComment/reviews", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            Map<String, Object> parent = db.get("comments", r.p.get("parentId"));
            if (parent == null) throw BackendServer.fail("评论不存在");
            return comment(db, r, db.insert("comments", map("parentId", parent.get("id"), "userId", r.uid, "displayName", u.get("displayName"),
                    "avatar", u.get("avatar"), "content", r.s("comment"), "score", 0, "likeCount", 0, "tags", "", "imageUrl", "",
                    "serviceName", parent.get("serviceName"), "shopId", parent.get("shopId"), "shopName", parent.get("shopName"),
                    "workUserName", parent.get("workUserName"))));
        });
        b.on("serviceComment/commentTags", r -> db.t("commentTags").stream().map(m -> m.get("name")).collect(Collectors.toList()));

        // circle
        b.on("communication/types", r -> db.t("circleTypes"));
        b.on("communication/pageCommunication", r -> r.page(db.where("posts", p -> eq(p.get("status"), 1)
                && (!r.has("type") || eq(r.p.get("type"), 0) || eq(p.get("type"), r.p.get("type")))).stream()
                .sorted(Comparator.comparing(p -> s(p.get("createDate")), Comparator.reverseOrder()))
                .map(p -> post(db, r, p)).collect(Collectors.toList())));
        // userId is a user's id in user posts (itemType 1), a merchant's or technician's in theirs
        b.user("communication/pageUserCommunication", r -> r.page(db.where("posts", p -> eq(p.get("userId"), r.uid) && eq(p.get("itemType"), 1)).stream()
                .sorted(Comparator.comparing(p -> s(p.get("createDate")), Comparator.reverseOrder()))
                .map(p -> post(db, r, p)).collect(Collectors.toList())));
        b.user("communication/publish", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            Map<String, Object> p = map("userId", r.uid, "displayName", u.get("displayName"), "avatar", u.get("avatar"), "status", 1,
                    "likeCount", 0, "commentCount", 0, "refuseReason", "", "itemType", 1, "sourceType", 0, "resUrl", "", "address", "",
                    "shopType", "", "score", "", "skillTags", "");
            for (String k : r.p.keySet()) if (!k.equals("id") && !k.equals("userId")) p.put(k, r.p.get(k));
            for (String k : new String[]{"type", "sourceType"}) p.put(k, l(p.get(k)));
            for (String k : new String[]{"latitude", "longitude"}) p.put(k, d(p.get(k)));
            return new BackendServer.Reply("发布成功", db.insert("posts", p));
        });
        b.user("communication/remove", r -> {
            if (!db.t("posts").removeIf(p -> eq(p.get("id"), r.p.get("id")) && eq(p.get("userId"), r.uid) && eq(p.get("itemType"), 1))) throw BackendServer.fail("动态不存在");
            return new BackendServer.Reply("删除成功", null);
        });
        b.user("communication/like", r -> {
            boolean post = eq(r.p.get("type"), 1);
            Map<String, Object> t = db.get(post ? "posts" : "postComments", r.p.get("id"));
            if (t == null) throw BackendServer.fail("内容不存在");
            return like(db, r.uid, post ? "post" : "postComment", t);
        });
        b.on("communication/commentList", r -> {
            Object pid = eq(r.p.get("pid"), 0) || !r.has("circleId") ? 0 : r.p.get("circleId");
            // top comments have parentId 0; replies keep the comment answered in parentId and their top comment in rootId
            return r.page(db.where("postComments", c -> eq(c.get("postId"), r.p.get("id")) && eq(c.get(eq(pid, 0) ? "parentId" : "rootId"), pid)).stream().map(c -> {
                Map<String, Object> m = copy(c);
                m.put("like", db.first("likes", k -> eq(k.get("kind"), "postComment") && eq(k.get("targetId"), c.get("id")) && eq(k.get("uid"), r.user())) != null ? 1 : 0);
                m.put("commentCount", db.where("postComments", x -> eq(x.get("rootId"), c.get("id"))).size());
                return m;
            }).collect(Collectors.toList()));
        });
        b.user("communication/comment", r -> {
            Map<String, Object> p = db.get("posts", r.p.get("id"));
            if (p == null) throw BackendServer.fail("动态不存在");
            Map<String, Object> u = db.get("users", r.uid);
            Map<String, Object> parent = eq(r.p.get("pid"), 0) ? null : db.get("postComments", r.p.get("circleId"));
            Map<String, Object> to = parent == null ? null : db.get("postComments", r.p.get("pid"));
            p.put("commentCount", l(p.get("commentCount")) + 1);
            return db.insert("postComments", map("postId", p.get("id"), "parentId", to != null ? to.get("id") : parent != null ? parent.get("id") : 0,
                    "rootId", parent == null ? 0 : parent.get("id"), "userId", r.uid,
                    "userName", u.get("displayName"), "avatar", u.get("avatar"), "content", r.s("comment"), "likeCount", 0, "like", 0,
                    "commentCount", 0, "respondentName", to == null ? "" : to.get("userName")));
        });

        // dictionaries, help centre, feedback, complaints, notices, app version
        b.on("common/getEnums", r -> db.t("dicts"));
        b.on("common/getSystemDict", r -> {
            Map<String, Object> dict = db.first("dicts", m -> eq(m.get("code"), r.p.get("dictType")));
            List<Map<String, Object>> out = new ArrayList<>();
            if (dict != null) ((Map<?, ?>) dict.get("enumValues")).forEach((k, v) -> out.add(map("id", k, "name", v)));
            return out;
        });
        b.on("common/getEnumsItem", r -> db.first("dicts", m -> eq(m.get("code"), r.p.get("enumCode"))));
        b.on("feedback/getQuestionType", r -> db.first("dicts", m -> eq(m.get("code"), "question_type")));
        b.on("feedback/getComplaintType", r -> db.first("dicts", m -> eq(m.get("code"), "complaint_type")));
        b.on("feedback/getQuestionList", r -> r.page(r.filter(db.t("questions"), "process")));
        b.on("feedback/doesItHelp", r -> {
            Map<String, Object> q = db.get("questions", r.p.get("questionId"));
            if (q == null) throw BackendServer.fail("问题不存在");
            String k = eq(r.p.get("status"), 1) ? "helpful" : "unhelpful";
            q.put(k, l(q.get(k)) + 1);
            return new BackendServer.Reply("感谢您的反馈", null);
        });
        b.user("feedback/postOpinions", r -> {
            db.insert("feedbacks", map("userId", r.uid, "content", r.s("content"), "feedbackType", r.s("feedbackType"),
                    "images", r.s("images"), "contactInformation", r.s("contactInformation")));
            return new BackendServer.Reply("提交成功，感谢您的反馈", null);
        });
        b.user("feedback/saveComplaint", r -> {
            Map<String, Object> o = db.first("orders", m -> eq(m.get("id"), r.p.get("userOrderId")) && eq(m.get("uid"), r.uid));
            if (o == null) throw BackendServer.fail("订单不存在");
            List<?> lines = (List<?>) o.get("userOrderItems");
            Object service = lines == null || lines.isEmpty() ? "" : ((Map<?, ?>) lines.get(0)).get("serviceName");
            db.insert("complaints", map("userId", r.uid, "userOrderId", o.get("id"), "shopId", o.get("shopId"), "shopName", o.get("shopName"),
                    "typeName", service, "price", o.get("payMoney"), "tags", r.s("tagt"), "content", r.s("comment"),
                    "imageUrl", r.s("imgs"), "status", 0, "platformReply", "", "refundMoney", 0.0));
            return new BackendServer.Reply("投诉已提交", null);
        });
        // process: 0 pending, 1 handled (the record's status)
        b.user("feedback/complaintList", r -> r.page(db.where("complaints", m -> eq(m.get("userId"), r.uid)
                && (!r.has("process") || eq(m.get("status"), r.p.get("process"))))));
        b.user("notice/notice", r -> r.page(db.t("notices")));
        b.on("common/getCustomerPhone", r -> db.first("settings", m -> eq(m.get("key"), "customerPhone")));
        b.on("common/getNewApp", r -> db.t("appVersions").stream().filter(v -> !r.has("type") || eq(v.get("versionType"), r.p.get("type")))
                .max(Comparator.comparing(v -> l(v.get("versionCode")))).orElse(null));
        b.on("common/saveAppVersion", r -> {
            Map<String, Object> v = copy(r.p);
            v.remove("id");
            for (String k : new String[]{"versionCode", "versionType", "isForce", "isNew", "status"}) v.put(k, l(v.get(k)));
            return db.insert("appVersions", v);
        });
    }

    /** A category with its children. */
    static Map<String, Object> withChildren(Store db, Map<String, Object> t) {
        Map<String, Object> m = copy(t);
        m.put("childTypes", db.where("types", c -> eq(c.get("pid"), t.get("id")) && !eq(c.get("code"), "service_filter")));
        return m;
    }

    /** Services filtered by category, merchant, keyword and condition, in the order asked for. */
    static List<Map<String, Object>> services(Store db, BackendServer.Req r) {
        List<Map<String, Object>> list = r.filter(served(db, m -> eq(m.get("status"), 1)), "serviceType", "serviceTypeOne", "shopId");
        String kw = r.has("name") ? r.s("name") : r.s("keyword");
        list.removeIf(m -> !kw.isEmpty() && !s(m.get("serviceName")).contains(kw) && !s(m.get("serviceTypeName")).contains(kw));
        // checkType: the ticked filter values, comma-separated; a service stays when it has any of them
        list.removeIf(m -> r.has("checkType") && List.of(r.s("checkType").split(",")).stream().noneMatch(v -> ("," + s(m.get("checkTypes")) + ",").contains("," + v + ",")));
        // the lists' codes: 1 recommended, 2 sales, 3 good reviews, 4 quick arrival, 5 price low, 6 price high
        switch (r.s("orderBy")) {
            case "2": list.sort(Comparator.comparing(m -> -l(m.get("sales")))); break;
            case "3": list.sort(Comparator.comparing(m -> -l(m.get("favorablePercent")))); break;
            case "5": list.sort(Comparator.comparing(m -> d(m.get("salePrice")))); break;
            case "6": list.sort(Comparator.comparing(m -> -d(m.get("salePrice")))); break;
            default: list.sort(Comparator.comparing(m -> l(m.get("sort"))));
        }
        return list;
    }

    /** The services that match, as served. */
    static List<Map<String, Object>> served(Store db, Predicate<Map<String, Object>> p) {
        return db.where("services", p).stream().map(m -> service(db, m)).collect(Collectors.toList());
    }

    /** A service as served: its comments counted and its nearest free time. */
    static Map<String, Object> service(Store db, Map<String, Object> sv) {
        Map<String, Object> m = rated(db, copy(sv), "serviceId");
        m.put("recentTime", recentTime(db));
        return m;
    }

    /** percent: the record's top-level comments (KEY names the record in a comment); favorablePercent: those of 4 or 5 stars. */
    static Map<String, Object> rated(Store db, Map<String, Object> m, String key) {
        List<Map<String, Object>> list = db.where("comments", c -> eq(c.get(key), m.get("id")) && l(c.get("parentId")) == 0);
        m.put("percent", list.size());
        m.put("favorablePercent", level(list, 2).size());
        return m;
    }

    /** The first free slot of the next seven days, as server/getServicesReserveTimes gives them: yyyy-MM-dd HH:mm:ss. */
    static String recentTime(Store db) {
        for (String day : days())
            for (Map<String, Object> t : times(db, day, 0))
                if (eq(t.get("status"), 0)) return day + " " + t.get("time") + ":00";
        return null;
    }

    static Map<String, Object> shop(Store db, BackendServer.Req r, Map<String, Object> s) {
        if (s == null) return null;
        Map<String, Object> m = rated(db, copy(s), "shopId");
        m.put("distance", r.distance(s));
        return m;
    }

    static Map<String, Object> tech(Store db, BackendServer.Req r, Map<String, Object> t) {
        Map<String, Object> m = rated(db, copy(t), "workUserId");
        m.put("distance", r.distance(t));
        m.put("follow", UserApi.follows(db, r.uid, "work", t.get("id")) ? 1 : 0);
        return m;
    }

    private static List<Map<String, Object>> techs(Store db, BackendServer.Req r, List<Map<String, Object>> list) {
        return list.stream().filter(t -> eq(t.get("auditStatus"), 1)).map(t -> tech(db, r, t)).collect(Collectors.toList());
    }

    /** The next seven days, yyyy-MM-dd. */
    static List<String> days() {
        List<String> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++, c.add(Calendar.DATE, 1)) out.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        return out;
    }

    /** Half-hour slots 08:00-20:00; status 1 when past or already booked (for a technician). */
    static List<Map<String, Object>> times(Store db, String date, long workUser) {
        List<Map<String, Object>> out = new ArrayList<>();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (int h = 8; h < 20; h++)
            for (int half = 0; half < 2; half++) {
                String time = String.format("%02d:%02d", h, half * 30);
                String at = date + " " + time;
                boolean busy = at.compareTo(now) < 0 || (workUser != 0 && db.first("orders", o -> eq(o.get("workUserId"), workUser)
                        && s(o.get("startDate")).startsWith(at) && l(o.get("userOrderStatus")) < 4) != null);
                out.add(map("time", time, "status", busy ? 1 : 0));
            }
        return out;
    }

    private static List<Map<String, Object>> comments(Store db, String type, Object id) {
        String key = "2".equals(type) ? "workUserId" : "3".equals(type) ? "shopId" : "4".equals(type) ? "parentId" : "serviceId";
        return db.where("comments", c -> eq(c.get(key), id) && ("4".equals(type) || l(c.get("parentId")) == 0));
    }

    private static List<Map<String, Object>> level(List<Map<String, Object>> list, int perType) {
        return list.stream().filter(c -> {
            double s = d(c.get("score"));
            switch (perType) {
                case 2: return s >= 4;
                case 3: return s == 3;
                case 4: return s > 0 && s < 3;
                case 5: return !s(c.get("imageUrl")).isEmpty();
                default: return true;
            }
        }).collect(Collectors.toList());
    }

    /** A comment as ServiceComment: whether the user liked it and how many replies it has. */
    static Map<String, Object> comment(Store db, BackendServer.Req r, Map<String, Object> c) {
        Map<String, Object> m = copy(c);
        m.put("isLike", db.first("likes", k -> eq(k.get("kind"), "comment") && eq(k.get("targetId"), c.get("id")) && eq(k.get("uid"), r.user())) != null ? 1 : 0);
        m.put("comments", db.where("comments", x -> eq(x.get("parentId"), c.get("id"))).size());
        return m;
    }

    private static Map<String, Object> post(Store db, BackendServer.Req r, Map<String, Object> p) {
        Map<String, Object> m = copy(p);
        m.put("like", db.first("likes", k -> eq(k.get("kind"), "post") && eq(k.get("targetId"), p.get("id")) && eq(k.get("uid"), r.user())) != null ? 1 : 0);
        m.put("distance", r.distance(p));
        return m;
    }

    /** Toggles the user's like of a record and keeps its likeCount. */
    private static Object like(Store db, long uid, String kind, Map<String, Object> target) {
        boolean had = db.t("likes").removeIf(k -> eq(k.get("kind"), kind) && eq(k.get("targetId"), target.get("id")) && eq(k.get("uid"), uid));
        if (!had) db.insert("likes", map("kind", kind, "targetId", target.get("id"), "uid", uid));
        target.put("likeCount", Math.max(0, l(target.get("likeCount")) + (had ? -1 : 1)));
        return new BackendServer.Reply(had ? "已取消点赞" : "点赞成功", null);
    }
}
