// Backend stand-in: shopping cart, prices, service/meal/mall/seckill orders and payment (balance, points, Alipay, WeChat).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.Store.*;

class OrderApi {

    static void register(BackendServer b) {
        Store db = b.db;
        // cart
        b.user("userCar/addUserCart", r -> {
            Map<String, Object> sv = db.get("services", r.p.get("tableId"));
            if (sv == null) throw BackendServer.fail("服务不存在");
            long norm = r.l("normId");
            Map<String, Object> c = db.first("carts", m -> eq(m.get("uid"), r.uid) && eq(m.get("serviceId"), sv.get("id")) && eq(m.get("normId"), norm));
            if (c == null) db.insert("carts", map("uid", r.uid, "serviceId", sv.get("id"), "normId", norm, "count", Math.max(1, r.l("num"))));
            else c.put("count", l(c.get("count")) + Math.max(1, r.l("num")));
            return new BackendServer.Reply("已加入购物车", null);
        });
        b.user("userCar/getUserCartList", r -> {
            Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
            for (Map<String, Object> c : db.where("carts", m -> eq(m.get("uid"), r.uid))) {
                Map<String, Object> sv = db.get("services", c.get("serviceId"));
                if (sv == null) continue;
                Map<String, Object> sku = db.get("skus", c.get("normId"));
                double price = unitPrice(sv, sku);
                Map<String, Object> shop = shops.computeIfAbsent(sv.get("shopId"), k -> map("shopId", k, "shopName", sv.get("shopName"),
                        "orderMode", sv.get("orderMode"), "totalPrice", 0.0, "checkAll", false, "userCartVos", new ArrayList<>()));
                shop.put("totalPrice", money(d(shop.get("totalPrice")) + price * l(c.get("count"))));
                ((List<Object>) shop.get("userCartVos")).add(map("id", c.get("id"), "serviceId", sv.get("id"), "tableId", sv.get("id"), "img", sv.get("image"),
                        "cartInfo", sv.get("serviceName"), "count", c.get("count"), "normId", c.get("normId"),
                        "chargeName", sku == null ? "" : sku.get("name"), "salePrice", price, "unitName", sv.get("unitTypeName"),
                        "isSetmeal", sv.get("isSetmeal"), "mealCount", sv.get("mealCount"), "mealTotal", sv.get("mealCount"), "lowNum", sv.get("lowNum"),
                        "timeNum", sv.get("timeNum"), "timeType", sv.get("timeType"), "checked", false));
            }
            return new ArrayList<>(shops.values());
        });
        b.user("userCar/plusOrMinusQuantity", r -> {
            Map<String, Object> c = db.first("carts", m -> eq(m.get("id"), r.p.get("id")) && eq(m.get("uid"), r.uid));
            if (c == null) throw BackendServer.fail("购物车商品不存在");
            long n = l(c.get("count")) + (eq(r.p.get("type"), 1) ? 1 : -1);
            if (n < 1) throw BackendServer.fail("数量不能再少了");
            c.put("count", n);
            return null;
        });
        b.user("userCar/deleteUserCart", r -> {
            List<String> ids = List.of(r.s("cartIds").split(","));
            db.t("carts").removeIf(m -> eq(m.get("uid"), r.uid) && ids.contains(s(m.get("id"))));
            return new BackendServer.Reply("删除成功", null);
        });
        b.user("userCar/clearUserCart", r -> {
            db.t("carts").removeIf(m -> eq(m.get("uid"), r.uid));
            return new BackendServer.Reply("购物车已清空", null);
        });

        // service orders
        b.user("order/serviceOrderCalculationPrice", r -> price(db, r));
        b.user("order/servicePlaceOrder", r -> {
            Map<String, Object> price = price(db, r);
            Map<String, Object> addr = db.get("addresses", r.p.get("addressId"));
            if (addr == null) throw BackendServer.fail("请选择服务地址");
            List<Map<String, Object>> items = items(db, r);
            Map<String, Object> first = db.get("services", items.get(0).get("serviceId"));
            Map<String, Object> tech = db.get("techs", r.p.get("workUser"));
            if (r.l("userCouponId") != 0) db.get("userCoupons", r.p.get("userCouponId")).put("status", 1);
            if (eq(r.p.get("isCart"), true) || eq(r.p.get("isCart"), 1))
                db.t("carts").removeIf(c -> eq(c.get("uid"), r.uid) && items.stream().anyMatch(i -> eq(i.get("serviceId"), c.get("serviceId"))));
            return serviceOrder(db, r.uid, items, first, addr, tech, d(price.get("orderMoney")), r.s("serviceTime"), r.s("remark"), r.s("img"));
        });
        b.user("order/pageServiceOrder", r -> r.page(db.where("orders", o -> eq(o.get("kind"), "service") && eq(o.get("uid"), r.uid)
                && (!r.has("status") || (eq(r.p.get("status"), 1) ? between(o, 1, 4) : eq(o.get("userOrderStatus"), r.p.get("status")))))
                .stream().sorted(Comparator.comparing(o -> -l(o.get("id")))).collect(Collectors.toList())));
        b.user("order/serviceOrderDetail", r -> mine(db, r, r.p.get("orderId")));
        b.user("order/cancelComment", r -> db.t("cancelReasons").stream().map(m -> m.get("name")).collect(Collectors.toList()));
        b.user("order/cancelOrder", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("userOrderId"));
            if (!between(o, 0, 2)) throw BackendServer.fail("服务已开始，无法取消");
            if (eq(o.get("payStatus"), 1)) refund(db, o);
            o.put("userOrderStatus", -1);
            o.put("refuseReason", r.s("remark"));
            o.put("cancelType", -3); // 用户取消
            return new BackendServer.Reply("订单已取消", null);
        });
        b.user("order/finishOrder", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("userOrderId"));
            if (!between(o, 1, 4)) throw BackendServer.fail("订单当前状态不能确认完成");
            o.put("userOrderStatus", 5);
            return new BackendServer.Reply("已确认完成", null);
        });
        b.user("order/updateOrder", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("userOrderId"));
            if (!between(o, 0, 2)) throw BackendServer.fail("订单当前状态不能修改时间");
            o.put("startDate", r.s("serviceTime"));
            return new BackendServer.Reply("修改成功", null);
        });
        // free: not past and the technician (or, without one, any technician offering the services) has no order then
        b.user("order/searchServiceState", r -> {
            String at = r.s("serviceTime");
            if (at.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())) < 0) return false;
            List<String> ids = ((List<?>) r.p.getOrDefault("serviceIds", List.of())).stream().map(i -> s(((Map<?, ?>) i).get("serviceId"))).collect(Collectors.toList());
            List<Map<String, Object>> techs = r.l("workUserId") != 0 ? db.where("techs", t -> eq(t.get("id"), r.p.get("workUserId")))
                    : db.where("techs", t -> List.of(s(t.get("serviceIds")).split(",")).containsAll(ids));
            return techs.isEmpty() && r.l("workUserId") == 0 || techs.stream().anyMatch(t -> db.first("orders", o -> eq(o.get("workUserId"), t.get("id"))
                    && s(o.get("startDate")).startsWith(at) && between(o, 0, 3)) == null);
        });
        b.user("order/reverseOrder", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("userOrderId"));
            if (!between(o, 0, 2)) throw BackendServer.fail("订单当前状态不能预约");
            Map<String, Object> addr = db.first("addresses", a -> eq(a.get("id"), r.p.get("addressId")) && eq(a.get("userId"), r.uid));
            if (addr == null) throw BackendServer.fail("请选择服务地址");
            Map<String, Object> tech = db.get("techs", r.p.get("workUserId"));
            o.putAll(map("startDate", r.s("serviceTime"), "addressId", addr.get("id"), "contactName", addr.get("realName"), "contactPhone", addr.get("phone"),
                    "contactAddress", s(addr.get("city")) + s(addr.get("district")) + s(addr.get("pointsOfInterest")) + s(addr.get("detail"))));
            if (tech != null) o.putAll(map("workUserId", tech.get("id"), "workUserName", tech.get("userName"), "workAvatar", tech.get("avatar")));
            if (r.has("remark")) o.put("remark", r.s("remark"));
            if (r.has("img")) o.put("img", r.s("img"));
            return new BackendServer.Reply("预约成功", null);
        });
        b.user("serviceComment/evaluationService", r -> {
            Map<String, Object> item = null, order = null;
            for (Map<String, Object> o : db.where("orders", o -> eq(o.get("uid"), r.uid) && eq(o.get("kind"), "service")))
                for (Object i : (List<?>) o.get("userOrderItems")) if (eq(((Map<?, ?>) i).get("id"), r.p.get("userOrderItemId"))) {
                    item = (Map<String, Object>) i;
                    order = o;
                }
            if (item == null) throw BackendServer.fail("订单不存在");
            if (!eq(order.get("userOrderStatus"), 5)) throw BackendServer.fail("服务完成后才能评价");
            if (Boolean.TRUE.equals(item.get("existComment"))) throw BackendServer.fail("已评价过了");
            Map<String, Object> u = db.get("users", r.uid);
            db.insert("comments", map("serviceId", item.get("serviceId"), "serviceName", item.get("serviceName"), "shopId", order.get("shopId"),
                    "shopName", order.get("shopName"), "workUserId", order.get("workUserId"), "workUserName", order.get("workUserName"),
                    "userId", r.uid, "displayName", u.get("displayName"), "avatar", u.get("avatar"), "content", r.s("comment"),
                    "score", r.l("star"), "tags", r.s("tags"), "imageUrl", r.s("images"), "likeCount", 0, "parentId", 0));
            item.put("existComment", true);
            if (((List<?>) order.get("userOrderItems")).stream().allMatch(i -> Boolean.TRUE.equals(((Map<?, ?>) i).get("existComment"))))
                order.put("userOrderStatus", 6);
            return new BackendServer.Reply("评价成功", null);
        });

        // meal (package) orders: status 1 in progress, 2 used up, 3 refunded, 4 expired
        b.user("order/pageServiceMeal", r -> r.page(r.filter(db.where("meals", m -> eq(m.get("uid"), r.uid)), "status")));
        b.user("order/refundServiceMeal", r -> {
            Map<String, Object> m = db.first("meals", x -> eq(x.get("id"), r.p.get("id")) && eq(x.get("uid"), r.uid));
            if (m == null || !eq(m.get("status"), 1)) throw BackendServer.fail("该套餐不能退款");
            double back = money(d(m.get("money")) * (l(m.get("totalCount")) - l(m.get("useCount"))) / Math.max(1, l(m.get("totalCount"))));
            balance(db, r.uid, back, "套餐退款");
            m.put("status", 3);
            return new BackendServer.Reply("退款成功，" + back + "元已退回余额", null);
        });
        b.user("order/useServiceMeal", r -> {
            Map<String, Object> m = db.first("meals", x -> eq(x.get("id"), r.p.get("id")) && eq(x.get("uid"), r.uid));
            if (m == null || !eq(m.get("status"), 1)) throw BackendServer.fail("该套餐不可用");
            Map<String, Object> sv = db.get("services", m.get("serviceId"));
            Map<String, Object> o = serviceOrder(db, r.uid, List.of(map("serviceId", sv.get("id"), "normId", m.get("normId"), "num", 1)),
                    sv, db.get("addresses", m.get("addressId")), db.get("techs", r.p.get("workUserId")), 0, r.s("serviceTime"), r.s("userRemark"), r.s("img"));
            Map<String, Object> order = db.get("orders", o.get("id"));
            m.put("useCount", l(m.get("useCount")) + 1);
            order.put("mealId", m.get("id"));
            order.put("mealNum", m.get("useCount"));
            if (l(m.get("useCount")) >= l(m.get("totalCount"))) m.put("status", 2);
            return new BackendServer.Reply("预约成功", null);
        });

        // mall: goods, orders (status 99 unpaid, 0 to ship, 1 shipped, 2 to rate, 3 done)
        b.on("storeProduct/getStoreProductByQuery", r -> {
            List<Map<String, Object>> list = r.filter(db.t("goods"), "isVipFree");
            list.removeIf(g -> r.has("keyword") && !s(g.get("storeName")).contains(r.s("keyword")));
            // a first-level category takes the goods of its children
            list.removeIf(g -> {
                Map<String, Object> t = db.get("types", g.get("productType"));
                return r.has("productType") && !eq(g.get("productType"), r.p.get("productType")) && (t == null || !eq(t.get("pid"), r.p.get("productType")));
            });
            // orderBy odd ascending, even descending: 1/2 综合 (listing order), 5/6 sales, 7/8 评价 (favorable percent)
            long by = r.has("orderBy") ? r.l("orderBy") : 2;
            String key = by >= 7 ? "favorablePercent" : by >= 5 ? "sales" : "id";
            Comparator<Map<String, Object>> cmp = Comparator.comparing(g -> d(g.get(key)));
            boolean up = key.equals("id") ? by % 2 == 0 : by % 2 == 1;
            list.sort(up ? cmp : cmp.reversed());
            return r.page(list);
        });
        b.on("storeProduct/getStoreProductById", r -> db.get("goods", r.p.get("id")));
        b.user("order/storePlaceOrder", r -> {
            Map<String, Object> g = db.get("goods", r.p.get("productId"));
            Map<String, Object> addr = db.get("addresses", r.p.get("addressId"));
            if (g == null) throw BackendServer.fail("商品不存在");
            if (addr == null) throw BackendServer.fail("请选择收货地址");
            long num = Math.max(1, r.l("num")), point = r.l("point");
            if (point > l(g.get("usePoint")) * num) throw BackendServer.fail("本商品最多可用" + g.get("usePoint") + "积分");
            // a lucky charm in use: its free goods cost nothing, the others get its mall discount
            Map<String, Object> lucky = db.first("userLucky", m -> eq(m.get("uid"), r.uid) && eq(m.get("userStatus"), 3));
            double price = d(g.get("price")) * num;
            if (lucky != null) price = eq(r.p.get("lucky"), 1) && l(lucky.get("timeFreeStore")) > 0 ? 0 : price * d(lucky.get("storeReduce")) / 10;
            double total = money(price + d(g.get("postage")));
            return newOrder(db, r.uid, "store", total, map("name", g.get("storeName"), "image", g.get("image"), "price", g.get("price"),
                    "point", point, "postage", g.get("postage"), "productNum", num, "totalPrice", money(price), "unitTypeName", g.get("unitName"),
                    "productId", g.get("id"), "status", 99, "refundStatus", 0, "realName", addr.get("realName"), "userPhone", addr.get("phone"),
                    "userAddress", s(addr.get("province")) + s(addr.get("city")) + s(addr.get("district")) + s(addr.get("detail")),
                    "deliveryNo", "", "deliveryType", "", "receiveDate", ""));
        });
        b.user("order/pageStoreOrder", r -> r.page(r.filter(db.where("orders", o -> eq(o.get("kind"), "store") && eq(o.get("uid"), r.uid)), "status")
                .stream().sorted(Comparator.comparing(o -> -l(o.get("id")))).collect(Collectors.toList())));
        b.user("order/getStoreOrderDetail", r -> mine(db, r, r.p.get("storeOrderId")));
        b.user("order/confirmReceipt", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("storeOrderId"));
            if (!eq(o.get("status"), 0) && !eq(o.get("status"), 1)) throw BackendServer.fail("订单当前状态不能确认收货");
            o.put("status", 2);
            o.put("receiveDate", now());
            return new BackendServer.Reply("已确认收货", null);
        });
        b.user("order/evaluate", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("storeOrderId"));
            if (!eq(o.get("status"), 2)) throw BackendServer.fail("订单当前状态不能评价");
            o.put("status", 3);
            o.put("star", r.l("star"));
            return new BackendServer.Reply("评价成功", null);
        });
        b.user("order/queryExpressInformation", r -> {
            Map<String, Object> o = db.first("orders", x -> eq(x.get("deliveryNo"), r.p.get("number")) && eq(x.get("uid"), r.uid));
            if (o == null) return List.of();
            return List.of(map("dateStr", o.get("deliveryDate"), "desc", "【" + o.get("deliveryType") + "】快件已揽收"),
                    map("dateStr", o.get("createDate"), "desc", "商家已接单，正在备货"));
        });

        // payment: payType 1 Alipay, 2 WeChat, 3 balance
        b.user("order/pay", r -> {
            Map<String, Object> o = mine(db, r, r.p.get("orderId"));
            if (eq(o.get("payStatus"), 1)) throw BackendServer.fail("订单已支付");
            Map<String, Object> u = db.get("users", r.uid);
            if (l(o.get("point")) > l(u.get("point"))) throw BackendServer.fail("积分不足，当前积分" + u.get("point"));
            double due = d(o.get("money"));
            switch (r.s("payType")) {
                case "1":
                    return map("body", alipayOrderInfo(o));
                case "2":
                    return map("paySignMap", wechatPayReq(o));
                case "3":
                    if (eq(o.get("kind"), "recharge")) throw BackendServer.fail("充值不能使用余额支付");
                    if (d(u.get("account")) < due) throw BackendServer.fail("余额不足，当前余额" + u.get("account") + "元");
                    balance(db, r.uid, -due, "支付订单" + o.get("orderSn"));
                    paid(db, o);
                    return new BackendServer.Reply("支付成功", null);
                default:
                    throw BackendServer.fail("不支持的支付方式");
            }
        });

        // seckill
        b.on("seckill/config", r -> sessions(db));
        b.on("seckill/serviceHomeList", r -> db.t("seckillServices").stream().map(m -> seckill(db, r, m)).collect(Collectors.toList()));
        b.on("seckill/serviceList", r -> r.slice(r.filter(db.t("seckillServices"), "configId")).stream().map(m -> seckill(db, r, m)).collect(Collectors.toList()));
        b.on("seckill/serviceDetail", r -> {
            Map<String, Object> m = db.get("seckillServices", r.p.get("id"));
            if (m == null) throw BackendServer.fail("秒杀活动不存在");
            m = seckill(db, r, m);
            m.put("serviceCharges2", db.where("skus", k -> eq(k.get("shopServiceId"), db.get("seckillServices", r.p.get("id")).get("serviceId"))));
            Map<String, Object> c = db.first("comments", x -> eq(x.get("serviceId"), db.get("seckillServices", r.p.get("id")).get("serviceId")) && l(x.get("parentId")) == 0);
            m.put("serviceComment", c == null ? null : CatalogApi.comment(db, r, c));
            return m;
        });
        b.user("seckill/remind", r -> {
            db.t("reminds").removeIf(m -> eq(m.get("uid"), r.uid) && eq(m.get("seckillServiceId"), r.p.get("seckillServiceId")));
            db.insert("reminds", map("uid", r.uid, "seckillServiceId", r.l("seckillServiceId"), "seckillConfigId", r.l("seckillConfigId")));
            return new BackendServer.Reply("设置提醒成功", null);
        });
        b.user("seckill/unRemind", r -> {
            db.t("reminds").removeIf(m -> eq(m.get("uid"), r.uid) && eq(m.get("seckillServiceId"), r.p.get("seckillServiceId")));
            return new BackendServer.Reply("已取消提醒", null);
        });
        b.user("seckill/money", r -> seckillPrice(db, r));
        b.user("seckill/get", r -> {
            Map<String, Object> price = seckillPrice(db, r);
            Map<String, Object> k = db.get("seckillServices", r.p.get("id"));
            Map<String, Object> addr = db.get("addresses", r.p.get("addressId"));
            if (addr == null) throw BackendServer.fail("请选择服务地址");
            long n = Math.max(1, r.l("count"));
            // count is the stock left
            if (n > l(k.get("count"))) throw BackendServer.fail("手慢了，已抢光");
            k.put("count", l(k.get("count")) - n);
            Map<String, Object> sv = db.get("services", k.get("serviceId"));
            return serviceOrder(db, r.uid, List.of(map("serviceId", sv.get("id"), "normId", r.l("normId"), "num", n, "price", k.get("price"))),
                    sv, addr, null, d(price.get("orderMoney")), r.s("serviceTime"), r.s("remark"), "");
        });
    }

    /** The merchant side (not this app): moves a service order on to STATUS (2 accepted, 3 serving, 4 done), asking ADD_PRICE more when above 0. */
    static void merchant(Store db, long orderId, int status, double addPrice, String reason) {
        Map<String, Object> o = db.get("orders", orderId);
        o.put("userOrderStatus", status);
        if (addPrice > 0) // the stored record, so that the order shows when it is paid
            o.put("addPriceOrder", db.get("orders", newOrder(db, l(o.get("uid")), "addPrice", addPrice,
                    map("userRemark", reason, "images", "", "userOrderId", orderId)).get("id")));
    }

    /** The merchant ships a paid mall order with the carrier and tracking number given. */
    static void ship(Store db, long orderId, String carrier, String number) {
        db.get("orders", orderId).putAll(map("status", 1, "deliveryType", carrier, "deliveryNo", number, "deliveryDate", now()));
    }

    private static boolean between(Map<String, Object> o, int from, int to) {
        long s = l(o.get("userOrderStatus"));
        return s >= from && s <= to;
    }

    private static Map<String, Object> mine(Store db, BackendServer.Req r, Object id) {
        Map<String, Object> o = db.first("orders", x -> eq(x.get("id"), id) && eq(x.get("uid"), r.uid));
        if (o == null) throw BackendServer.fail("订单不存在");
        return o;
    }

    /** The lines of a price/order request: serviceIds [{serviceId, normId, num}]. */
    private static List<Map<String, Object>> items(Store db, BackendServer.Req r) {
        Object list = r.p.get("serviceIds");
        if (!(list instanceof List) || ((List<?>) list).isEmpty()) throw BackendServer.fail("请选择服务");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) list) {
            Map<String, Object> i = copy((Map<String, Object>) o);
            if (db.get("services", i.get("serviceId")) == null) throw BackendServer.fail("服务不存在或已下架");
            out.add(i);
        }
        return out;
    }

    /** OrderPrice from the stored SKU/service prices, quantities, member price, visit and night fees and the coupon. */
    private static Map<String, Object> price(Store db, BackendServer.Req r) {
        Map<String, Object> u = db.get("users", r.uid);
        boolean member = eq(u.get("isMember"), 1);
        double service = 0, memberOff = 0, visit = 0, night = 0;
        String hour = r.s("serviceTime").length() >= 13 ? r.s("serviceTime").substring(11, 13) : "";
        boolean isNight = !hour.isEmpty() && (hour.compareTo("20") >= 0 || hour.compareTo("08") < 0);
        for (Map<String, Object> i : items(db, r)) {
            Map<String, Object> sv = db.get("services", i.get("serviceId"));
            Map<String, Object> sku = l(i.get("normId")) == 0 ? null : db.get("skus", i.get("normId"));
            Map<String, Object> unit = sku != null ? sku : sv;
            long n = Math.max(1, l(i.get("num")));
            service += unitPrice(sv, sku) * n;
            if (member && d(unit.get("vipPrice")) > 0) memberOff += (unitPrice(sv, sku) - d(unit.get("vipPrice"))) * n;
            visit = Math.max(visit, d(sv.get("travelPrice")));
            if (isNight) night = Math.max(night, d(sv.get("nightPrice")));
        }
        double coupon = 0;
        if (r.l("userCouponId") != 0) {
            Map<String, Object> c = db.first("userCoupons", m -> eq(m.get("id"), r.p.get("userCouponId")) && eq(m.get("uid"), r.uid));
            if (c == null || !eq(c.get("status"), 0)) throw BackendServer.fail("优惠券不可用");
            if (d(c.get("upMoney")) > service) throw BackendServer.fail("未达到优惠券使用门槛");
            coupon = d(c.get("discountMoney"));
        }
        double total = Math.max(0, service - memberOff + visit + night - coupon);
        return map("servicePrice", money(service), "memberPrice", money(memberOff), "doorToDoorPrice", visit, "nightPrice", night,
                "coupon", coupon, "fullPrice", 0.0, "luckyPrice", 0.0, "point", 0, "orderMoney", money(total));
    }

    /** What one unit costs: a SKU's one price (the price the service detail shows for it), else the service's sale price. */
    private static double unitPrice(Map<String, Object> sv, Map<String, Object> sku) {
        return sku != null ? d(sku.get("price")) : d(sv.get("salePrice"));
    }

    private static Map<String, Object> seckillPrice(Store db, BackendServer.Req r) {
        Map<String, Object> k = db.get("seckillServices", r.p.get("id"));
        if (k == null) throw BackendServer.fail("秒杀活动不存在");
        long n = Math.max(1, r.l("count"));
        if (n > l(k.get("personCount"))) throw BackendServer.fail("每人限购" + k.get("personCount") + "件");
        Map<String, Object> sv = db.get("services", k.get("serviceId"));
        double service = d(k.get("price")) * n, visit = d(sv.get("travelPrice"));
        return map("servicePrice", money(service), "memberPrice", 0.0, "doorToDoorPrice", visit, "nightPrice", 0.0, "coupon", 0.0,
                "fullPrice", 0.0, "luckyPrice", 0.0, "point", 0, "orderMoney", money(service + visit));
    }

    private static Map<String, Object> serviceOrder(Store db, long uid, List<Map<String, Object>> items, Map<String, Object> first,
                                                    Map<String, Object> addr, Map<String, Object> tech, double money, String time, String remark, String img) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> i : items) {
            Map<String, Object> sv = db.get("services", i.get("serviceId"));
            Map<String, Object> sku = l(i.get("normId")) == 0 ? null : db.get("skus", i.get("normId"));
            lines.add(map("id", db.nextId(), "serviceId", sv.get("id"), "serviceName", sv.get("serviceName"), "serviceImage", sv.get("image"),
                    "serviceType", sv.get("serviceType"), "serviceTypeName", sv.get("serviceTypeName"), "dispatchType", sv.get("dispatchType"),
                    "serviceCount", Math.max(1, l(i.get("num"))), "price", i.containsKey("price") ? i.get("price") : unitPrice(sv, sku),
                    "freePrice", 0.0, "normId", sku == null ? 0 : sku.get("id"), "normName", sku == null ? "" : sku.get("name"),
                    "unitTypeName", sv.get("unitTypeName"), "isSetmeal", sv.get("isSetmeal"), "mealCount", sv.get("mealCount"), "existComment", false));
        }
        Map<String, Object> o = newOrder(db, uid, "service", money, map("shopId", first.get("shopId"), "shopName", first.get("shopName"),
                "orderMode", first.get("orderMode"), "userOrderStatus", 0, "startDate", time, "remark", remark, "img", img,
                "contactName", addr == null ? "" : addr.get("realName"), "contactPhone", addr == null ? "" : addr.get("phone"),
                "contactAddress", addr == null ? "" : s(addr.get("city")) + s(addr.get("district")) + s(addr.get("pointsOfInterest")) + s(addr.get("detail")),
                "addressId", addr == null ? 0 : addr.get("id"), "serverCode", String.format("%04d", (int) (Math.random() * 10000)),
                "workUserId", tech == null ? 0 : tech.get("id"), "workUserName", tech == null ? "" : tech.get("userName"),
                "workAvatar", tech == null ? "" : tech.get("avatar"), "isFree", 0, "isUp", 0, "cancelType", 0, "refuseReason", "",
                "mealId", 0, "mealNum", 0, "mealTotal", first.get("mealCount"), "isSetmeal", first.get("isSetmeal"), "userOrderItems", lines));
        Map<String, Object> stored = db.get("orders", o.get("id"));
        stored.put("userOrderId", stored.get("id"));
        for (Map<String, Object> line : lines) line.put("userOrderId", stored.get("id"));
        o.put("userOrderId", stored.get("id"));
        return o;
    }

    /** Stores an order; money 0 is paid at once. Answers the PrepareOrder. */
    static Map<String, Object> newOrder(Store db, long uid, String kind, double money, Map<String, Object> fields) {
        Map<String, Object> o = map("uid", uid, "kind", kind, "money", money(money), "payMoney", money(money), "payStatus", 0,
                "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (int) (Math.random() * 9000 + 1000));
        o.putAll(fields);
        db.insert("orders", o);
        o.put("orderId", o.get("id"));
        o.put("orderDetailId", o.get("id"));
        if (money <= 0) paid(db, o);
        return copy(o);
    }

    /** What a paid order does, by kind. */
    private static void paid(Store db, Map<String, Object> o) {
        long uid = l(o.get("uid"));
        Map<String, Object> u = db.get("users", uid);
        o.put("payStatus", 1);
        o.put("payDate", now());
        if (l(o.get("point")) > 0) {
            u.put("point", l(u.get("point")) - l(o.get("point")));
            db.insert("pointBills", map("uid", uid, "type", 2, "value", -l(o.get("point")), "remark", "积分兑换" + o.get("name")));
        }
        switch (s(o.get("kind"))) {
            case "service":
                o.put("userOrderStatus", 1);
                for (Object i : (List<?>) o.get("userOrderItems")) {
                    Map<?, ?> line = (Map<?, ?>) i;
                    if (eq(line.get("isSetmeal"), 1) && d(o.get("money")) > 0) // a meal's visits are free and make no new meal
                        db.insert("meals", map("uid", uid, "orderId", o.get("id"), "serviceId", line.get("serviceId"), "serviceName", line.get("serviceName"),
                                "serviceAvatar", line.get("serviceImage"), "shopId", o.get("shopId"), "shopName", o.get("shopName"),
                                "normId", line.get("normId"), "normName", line.get("normName"), "totalCount", l(line.get("mealCount")) * l(line.get("serviceCount")),
                                "useCount", 0, "money", o.get("money"), "status", 1, "expireDate", yearLater(), "orderMode", o.get("orderMode"),
                                "addressId", o.get("addressId"), "address", o.get("contactAddress"), "contactName", o.get("contactName"), "contactPhone", o.get("contactPhone")));
                }
                break;
            case "store":
                o.put("status", 0);
                break;
            case "recharge":
                balance(db, uid, d(o.get("money")), "余额充值");
                if (d(o.get("give")) > 0) gift(db, uid, d(o.get("give")), "充值赠送");
                break;
            case "vip":
                u.put("isMember", 1);
                u.put("memberTimeOut", yearLater());
                // the member coupons come with the membership
                for (Map<String, Object> v : db.t("vipCoupons"))
                    for (int i = 0; i < l(v.get("receiveCount")); i++)
                        db.insert("userCoupons", map("uid", uid, "couponId", 0, "status", 0, "type", 5, "discountMoney", v.get("discountMoney"),
                                "upMoney", v.get("upMoney"), "shopId", 0, "serviceType", v.get("serviceType"), "endDate", u.get("memberTimeOut"),
                                "coupon", map("name", "会员专享券", "serviceTypeName", "会员服务", "shopName", "平台通用")));
                break;
            case "lucky":
                Map<String, Object> meal = db.get("luckyMeals", o.get("luckyId"));
                Map<String, Object> mine = db.first("userLucky", m -> eq(m.get("uid"), uid));
                if (mine == null && meal != null) {
                    mine = copy(meal);
                    mine.put("uid", uid);
                    mine.put("money", 0.0);
                    mine.put("timeOut", yearLater());
                    db.insert("userLucky", mine);
                }
                // the deposit waits for review (1), the paid package is in use (3)
                if (mine != null) {
                    mine.put("money", money(d(mine.get("money")) + d(o.get("money"))));
                    mine.put("userStatus", eq(o.get("surplus"), 1) ? 3 : 1);
                }
                u.put("isLucky", 1);
                break;
            case "help":
                Map<String, Object> gift = db.first("donations", m -> eq(m.get("orderId"), o.get("id")));
                Map<String, Object> project = gift == null ? null : db.get("helps", gift.get("projectId"));
                if (gift != null) gift.put("paid", true);
                if (project != null) {
                    HelpApi.donated(project, d(o.get("money")), 0);
                    Map<String, Object> owner = db.get("users", project.get("uid"));
                    if (owner != null) owner.put("helpAccount", money(d(owner.get("helpAccount")) + d(o.get("money"))));
                    db.insert("helpCash", map("uid", project.get("uid"), "type", 1, "price", o.get("money"), "value", o.get("money"),
                            "projectName", project.get("title"), "status", 1));
                }
                break;
            default:
        }
    }

    /** Changes the balance and writes the bill (type 3 in, 2 out). */
    static void balance(Store db, long uid, double amount, String remark) {
        Map<String, Object> u = db.get("users", uid);
        u.put("account", money(d(u.get("account")) + amount));
        db.insert("balanceBills", map("uid", uid, "type", amount >= 0 ? 3 : 2, "value", money(amount), "remark", remark));
    }

    /** A platform gift to the balance (bill type 1). */
    static void gift(Store db, long uid, double amount, String remark) {
        balance(db, uid, amount, remark);
        db.t("balanceBills").get(db.t("balanceBills").size() - 1).put("type", 1);
    }

    private static void refund(Store db, Map<String, Object> o) {
        balance(db, l(o.get("uid")), d(o.get("money")), "订单退款" + o.get("orderSn"));
        o.put("payStatus", 2);
    }

    private static Map<String, Object> seckill(Store db, BackendServer.Req r, Map<String, Object> k) {
        Map<String, Object> m = copy(k);
        m.put("progress", 0);
        sessions(db).stream().filter(t -> eq(t.get("id"), k.get("configId"))).findFirst().ifPresent(t -> {
            m.put("startTime", t.get("startTime"));
            m.put("endTime", t.get("endTime"));
        });
        m.put("isRemind", db.first("reminds", x -> eq(x.get("uid"), r.uid) && eq(x.get("seckillServiceId"), k.get("id"))) != null ? 1 : 0);
        m.put("isStore", UserApi.follows(db, r.uid, "service", k.get("serviceId")) ? 1 : 0);
        return m;
    }

    /** Today's two-hour sessions, placed by the clock: the first is on now, the others follow (a stand-in has no schedule of its own). */
    static List<Map<String, Object>> sessions(Store db) {
        int h = Math.max(0, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - 1), i = 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : db.t("seckillTimes")) {
            int from = h + 2 * i++;
            Map<String, Object> m = copy(t);
            m.put("name", String.format("%02d:00场", from));
            m.put("startTime", String.format("%02d:00:00", from));
            m.put("endTime", String.format("%02d:00:00", from + 2));
            out.add(m);
        }
        return out;
    }

    private static String yearLater() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** The order-info string the Alipay SDK's payV2 takes (signed here with a digest, as the stand-in has no merchant key). */
    static String alipayOrderInfo(Map<String, Object> o) {
        String biz = "{\"out_trade_no\":\"" + o.get("orderSn") + "\",\"total_amount\":\"" + String.format("%.2f", d(o.get("money")))
                + "\",\"subject\":\"到家服务订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String info = "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + java.net.URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
        // The string says sign_type RSA2, but the sign is a bare SHA-256 digest; Alipay checks an
        // RSA2 signature made with the merchant's private key, so a payV2 call with this string
        // cannot complete a real payment.
        return info + "&sign=" + java.net.URLEncoder.encode(digest(info), StandardCharsets.UTF_8);
    }

    /** The PayReq fields for the WeChat SDK. */
    static Map<String, Object> wechatPayReq(Map<String, Object> o) {
        // The prepayid here is built from the order number in this stub, whereas WeChat Pay issues
        // a real prepay id only through its unified-order call, so this value names no prepaid
        // transaction there.
        Map<String, Object> m = map("appid", "wx0000000000000000", "partnerid", "1600000000", "prepayid", "wx" + o.get("orderSn"),
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "wpackage", "Sign=WXPay");
        // This sign is the first 32 characters of a Base64 SHA-256 digest of the map's toString,
        // upper-cased, with no API key; WeChat Pay expects a sign computed over the sorted
        // key=value fields with the merchant's API key, so this one cannot pass WeChat's signature
        // check.
        m.put("sign", digest(m.toString()).substring(0, 32).toUpperCase());
        return m;
    }

    private static String digest(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
