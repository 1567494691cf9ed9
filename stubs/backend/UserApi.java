// Backend stand-in: login, SMS codes, the user's account, addresses, coupons, follows, partner, VIP, recharge, lucky charm.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Store.*;

class UserApi {

    static void register(BackendServer b) {
        Store db = b.db;
        b.on("/manager-admin/manager/admin/commons/getPushOnOff", r -> db.first("settings", m -> eq(m.get("key"), "pushOnOff")));
        b.on("common/sendMsgCode", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw BackendServer.fail("请输入正确的手机号");
            BackendServer.newSmsCode(r.s("phone"));
            return new BackendServer.Reply("验证码已发送", null);
        });
        BackendServer.Api login = r -> {
            String phone = r.has("mobile") ? r.s("mobile") : r.s("phone");
            Map<String, Object> u = db.first("users", m -> eq(m.get("phone"), phone));
            if (r.has("password")) {
                if (u == null || !eq(u.get("password"), r.s("password"))) throw BackendServer.fail("手机号或密码错误");
            } else {
                checkCode(phone, r.s("code"));
                if (u == null) u = db.insert("users", map("phone", phone, "displayName", "用户" + phone.substring(7),
                        "avatar", "", "sex", 0, "account", 0.0, "point", 0, "shareAccount", 0.0, "helpAccount", 0.0,
                        "isMember", 0, "memberTimeOut", "", "isLucky", 0));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            b.sessions.put(token, l(u.get("id")));
            return map("id", u.get("id"), "token", token, "phone", u.get("phone"), "avatar", u.get("avatar"), "displayName", u.get("displayName"));
        };
        b.on("common/login", login);
        b.on("common/regist", login);
        b.user("user/imUser", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            return map("username", "hk_user_" + r.uid, "password", "hk" + r.uid, "nickname", u.get("displayName"), "userAvatar", u.get("avatar"));
        });
        b.on("user/updatePdw", r -> {
            checkCode(r.s("phone"), r.s("code"));
            if (!r.s("newPwd").equals(r.s("againPwd"))) throw BackendServer.fail("两次输入的密码不一致");
            Map<String, Object> u = db.first("users", m -> eq(m.get("phone"), r.s("phone")));
            if (u == null) throw BackendServer.fail("该手机号未注册");
            u.put("password", r.s("newPwd"));
            return new BackendServer.Reply("密码修改成功", null);
        });
        b.user("user/updatePhone", r -> {
            checkCode(r.s("phone"), r.s("code"));
            if (db.first("users", m -> eq(m.get("phone"), r.s("phone"))) != null) throw BackendServer.fail("该手机号已被绑定");
            db.get("users", r.uid).put("phone", r.s("phone"));
            return null;
        });
        b.user("user/updateUser", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            for (String k : new String[]{"avatar", "displayName", "sex"}) if (r.has(k)) u.put(k, r.p.get(k));
            return null;
        });
        b.user("user/getUserAccount", r -> {
            Map<String, Object> u = copy(db.get("users", r.uid));
            u.remove("password");
            u.put("coupon", db.where("userCoupons", m -> eq(m.get("uid"), r.uid) && eq(m.get("status"), 0)).size());
            u.put("attentionService", follows(db, r.uid, "service").size());
            u.put("attentionShop", follows(db, r.uid, "shop").size());
            u.put("attentionWorkUser", follows(db, r.uid, "work").size());
            u.put("userCart", db.where("carts", m -> eq(m.get("uid"), r.uid)).size());
            return u;
        });

        b.user("aliSts/upload", r -> {
            if (r.uploads.isEmpty()) throw BackendServer.fail("请选择文件");
            return map("url", r.uploads.get(0));
        });

        // addresses
        b.user("userAddress/getUserAddress", r -> addresses(db, r.uid));
        b.user("userAddress/getUserDefultAddress", r -> addresses(db, r.uid).stream().findFirst().orElse(null));
        b.user("userAddress/saveUserAddress", r -> {
            Map<String, Object> a = r.has("id") ? db.first("addresses", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("userId"), r.uid)) : null;
            if (r.has("id") && a == null) throw BackendServer.fail("地址不存在");
            if ("1".equals(r.s("isDel"))) {
                db.t("addresses").remove(a);
                return new BackendServer.Reply("删除成功", null);
            }
            if (a == null) a = db.insert("addresses", map("userId", r.uid, "isDefault", 0));
            for (String k : new String[]{"realName", "phone", "province", "city", "district", "pointsOfInterest", "detail", "latitude", "longitude"})
                if (r.has(k)) a.put(k, k.startsWith("l") ? r.d(k) : r.s(k));
            if ("1".equals(r.s("isDefault"))) {
                for (Map<String, Object> m : db.where("addresses", m -> eq(m.get("userId"), r.uid))) m.put("isDefault", 0);
                a.put("isDefault", 1);
            }
            return new BackendServer.Reply("保存成功", a);
        });

        // coupons
        b.user("coupon/getRegCoupons", r -> db.where("coupons", m -> eq(m.get("isReg"), 1)
                && db.first("userCoupons", u -> eq(u.get("uid"), r.uid) && eq(u.get("couponId"), m.get("id"))) == null));
        // a category shows its own coupons and those for all services (serviceType 0)
        b.on("coupon/queryList", r -> r.slice(db.where("coupons", m -> !eq(m.get("isReg"), 1)
                && (!r.has("serviceType") || eq(m.get("serviceType"), r.p.get("serviceType")) || l(m.get("serviceType")) == 0))));
        b.user("coupon/receiveCoupon", r -> {
            Map<String, Object> c = db.get("coupons", r.p.get("couponId"));
            if (c == null) throw BackendServer.fail("优惠券不存在");
            if (db.first("userCoupons", u -> eq(u.get("uid"), r.uid) && eq(u.get("couponId"), c.get("id"))) != null)
                throw BackendServer.fail("您已领取过该优惠券");
            db.insert("userCoupons", map("uid", r.uid, "couponId", c.get("id"), "status", 0, "type", c.get("type"),
                    "discountMoney", c.get("discountMoney"), "upMoney", c.get("upMoney"), "shopId", c.get("shopId"), "serviceType", c.get("serviceType"),
                    "endDate", c.get("endDate"), "coupon", c));
            return new BackendServer.Reply("领取成功", null);
        });
        // tabs: shopId 0 platform, -1 any merchant; status 1 the usable ones (record status 0)
        b.user("coupon/getUserAllCoupon", r -> db.where("userCoupons", m -> eq(m.get("uid"), r.uid)
                && (!r.has("shopId") || (r.l("shopId") == -1 ? l(m.get("shopId")) != 0 : eq(m.get("shopId"), r.p.get("shopId"))))
                && (!r.has("status") || eq(m.get("status"), r.l("status") == 1 ? 0 : r.l("status")))));
        b.user("coupon/getUserCoupon", r -> db.where("userCoupons", m -> eq(m.get("uid"), r.uid) && eq(m.get("status"), 0)
                && d(m.get("upMoney")) <= r.d("money") && (l(m.get("shopId")) == 0 || eq(m.get("shopId"), r.p.get("shopId")))));

        // follows: state 1 follow, 0 cancel
        b.user("server/payAttentionToShop", r -> follow(db, r, "service", "serviceId"));
        b.user("shop/payAttentionToShop", r -> follow(db, r, "shop", "shopId"));
        b.user("workUser/payAttentionToTechnicians", r -> follow(db, r, "work", "workUserId"));
        b.user("userStore/getFollowService", r -> targets(db, r.uid, "service", "services").stream().map(m -> CatalogApi.service(db, m)).collect(Collectors.toList()));
        b.user("userStore/getFollowShop", r -> targets(db, r.uid, "shop", "shops").stream().map(m -> CatalogApi.shop(db, r, m)).collect(Collectors.toList()));
        b.user("userStore/getFollowWork", r -> targets(db, r.uid, "work", "techs").stream().map(m -> CatalogApi.tech(db, r, m)).collect(Collectors.toList()));

        // partner and withdrawal
        b.user("user/queryForInvitation", r -> db.first("partners", m -> eq(m.get("userId"), r.uid)));
        b.user("user/applyForInvitation", r -> {
            Map<String, Object> p = db.first("partners", m -> eq(m.get("userId"), r.uid));
            if (p == null) p = db.insert("partners", map("userId", r.uid));
            p.putAll(map("name", r.s("deplayName"), "phone", r.s("phone"), "address", r.s("address"), "apartment", r.s("community"),
                    "auditStatus", 0, "remark", ""));
            return new BackendServer.Reply("申请已提交，请等待审核", null);
        });
        b.user("user/inviteUserList", r -> r.page(db.where("invites", m -> eq(m.get("uid"), r.uid))));
        b.user("user/rebateAccountList", r -> r.page(r.filter(db.where("rebates", m -> eq(m.get("uid"), r.uid)), "type", "status")));
        b.user("user/getWithDrawalAccount", r -> db.first("withdrawAccounts", m -> eq(m.get("userId"), r.uid)));
        b.user("user/withdrawalAccountSettings", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            checkCode(s(u.get("phone")), r.s("code"));
            Map<String, Object> a = db.first("withdrawAccounts", m -> eq(m.get("userId"), r.uid));
            if (a == null) a = db.insert("withdrawAccounts", map("userId", r.uid));
            a.put("accountName", r.s("name"));
            a.put("account", r.s("account"));
            return null;
        });
        b.user("user/initiateWithdrawal", r -> {
            Map<String, Object> u = db.get("users", r.uid);
            double amount = r.d("amount");
            if (db.first("withdrawAccounts", m -> eq(m.get("userId"), r.uid)) == null) throw BackendServer.fail("请先设置提现账户");
            if (amount <= 0 || amount > d(u.get("shareAccount"))) throw BackendServer.fail("可提现余额不足");
            u.put("shareAccount", money(d(u.get("shareAccount")) - amount));
            db.insert("rebates", map("uid", r.uid, "type", 2, "status", 0, "value", amount, "remark", "提现"));
            return new BackendServer.Reply("提现申请已提交", null);
        });

        // balance, points, recharge, VIP, lucky charm
        b.user("user/accountList", r -> r.page(r.filter(db.where("balanceBills", m -> eq(m.get("uid"), r.uid)), "type")));
        b.user("user/pointAccountList", r -> r.page(r.filter(db.where("pointBills", m -> eq(m.get("uid"), r.uid)), "type")));
        b.on("vipMember/queryRechargeList", r -> db.t("rechargeMeals"));
        b.on("vipMember/queryVipList", r -> db.t("vipCoupons"));
        b.user("vipMember/getVipMember", r -> db.t("vipMeals").get(0));
        b.user("order/payPlaceOrder", r -> {
            Map<String, Object> meal = db.get("rechargeMeals", r.p.get("confId"));
            double price = meal != null ? d(meal.get("payMoney")) : r.d("money");
            if (price <= 0) throw BackendServer.fail("请输入充值金额");
            return OrderApi.newOrder(db, r.uid, "recharge", price, map("name", "余额充值", "confId", meal == null ? 0 : meal.get("id"),
                    "give", meal == null ? 0 : d(meal.get("giveCash"))));
        });
        b.user("vipMember/buyMembership", r -> {
            Map<String, Object> meal = db.t("vipMeals").get(0);
            return OrderApi.newOrder(db, r.uid, "vip", d(meal.get("payMoney")), map("name", meal.get("name")));
        });
        b.on("userLucky/getVipLucky", r -> db.t("luckyMeals"));
        b.user("userLucky/getUserVipLucky", r -> db.first("userLucky", m -> eq(m.get("uid"), r.uid)));
        b.user("userLucky/buyLucky", r -> {
            Map<String, Object> meal = db.get("luckyMeals", r.p.get("vipLuckyId"));
            if (meal == null) throw BackendServer.fail("锦鲤套餐不存在");
            return OrderApi.newOrder(db, r.uid, "lucky", d(meal.get("money")), map("name", meal.get("name"), "luckyId", meal.get("id"), "addressId", r.s("address")));
        });
        b.user("userLucky/buyLuckyAllAmount", r -> {
            Map<String, Object> mine = db.first("userLucky", m -> eq(m.get("uid"), r.uid));
            if (mine == null) throw BackendServer.fail("您还没有锦鲤");
            // the package price set at review (userStatus 2), as the screen shows it
            if (!eq(mine.get("userStatus"), 2)) throw BackendServer.fail("锦鲤资格尚未审核通过");
            return OrderApi.newOrder(db, r.uid, "lucky", d(mine.get("amount")), map("name", mine.get("name"), "luckyId", mine.get("id"), "surplus", 1));
        });
        b.user("userLucky/getLuckyReduce", r -> {
            Map<String, Object> mine = db.first("userLucky", m -> eq(m.get("uid"), r.uid));
            return mine == null || !eq(mine.get("userStatus"), 3) ? null : map("luckyId", mine.get("id"), "serviceReduce", mine.get("serviceReduce"), "storeReduce", mine.get("storeReduce"),
                    "timeFreeService", mine.get("timeFreeService"), "timeFreeStore", mine.get("timeFreeStore"));
        });
    }

    static void checkCode(String phone, String code) {
        String sent = BackendServer.smsCode(phone);
        if (sent == null || !sent.equals(code)) throw BackendServer.fail("验证码错误");
    }

    static List<Map<String, Object>> addresses(Store db, long uid) {
        List<Map<String, Object>> list = db.where("addresses", m -> eq(m.get("userId"), uid));
        list.sort(Comparator.comparing(m -> -l(m.get("isDefault"))));
        return list;
    }

    static List<Map<String, Object>> follows(Store db, long uid, String kind) {
        return db.where("follows", m -> eq(m.get("uid"), uid) && eq(m.get("kind"), kind));
    }

    static boolean follows(Store db, long uid, String kind, Object id) {
        return uid != 0 && db.first("follows", m -> eq(m.get("uid"), uid) && eq(m.get("kind"), kind) && eq(m.get("targetId"), id)) != null;
    }

    private static List<Map<String, Object>> targets(Store db, long uid, String kind, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : follows(db, uid, kind)) {
            Map<String, Object> t = db.get(table, f.get("targetId"));
            if (t != null) out.add(copy(t));
        }
        return out;
    }

    private static Object follow(Store db, BackendServer.Req r, String kind, String key) {
        db.t("follows").removeIf(m -> eq(m.get("uid"), r.uid) && eq(m.get("kind"), kind) && eq(m.get("targetId"), r.p.get(key)));
        if ("1".equals(r.s("state"))) db.insert("follows", map("uid", r.uid, "kind", kind, "targetId", r.l(key)));
        return new BackendServer.Reply("1".equals(r.s("state")) ? "关注成功" : "已取消关注", null);
    }
}
