// Stand-in for the shop's server (which can't be had): log in, the one nickname change, the favourites list,
// the wallet's recharge tiles and recharge (paid only through WeChat/Alipay: the balance stays), daily sign-in
// for points, and evaluating an order's goods.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MeRoutes {
    private MeRoutes() { }

    static void register(ShopServer s) {
        s.route("/user/login.action", req -> {
            Db.User u = req.db.user(req.param("mobile"));
            if (u == null || !u.password.equals(req.param("password"))) {
                throw new ShopServer.Fail(300, "手机号或密码错误");
            }
            return ShopRoutes.map("phone", u.phone);
        });

        s.route("/user/nickName.action", req -> {
            Db.User u = req.needUser();
            String nickName = req.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new ShopServer.Fail(400, "请输入昵称");
            }
            if (u.nickChanged) {
                throw new ShopServer.Fail(300, "昵称只能修改一次");
            }
            u.nickName = nickName.trim();
            u.nickChanged = true;
            return null;
        });

        s.route("/collect/find.action", req -> req.db.rows(req.needUser().favourites));

        s.route("/wallet/rules.action", req -> {
            List<Object> out = new ArrayList<>();
            for (Db.WalletRule r : req.db.walletRules) {
                out.add(ShopRoutes.map("storedValueRule", r.storedValueRule, "availableVal", r.availableVal));
            }
            return out;
        });

        // The SDK's params for paying a tile; nothing reports a payment back, so the balance stays.
        s.route("/wallet/recharge.action", req -> {
            req.needUser();
            Db.WalletRule rule = null;
            for (Db.WalletRule r : req.db.walletRules) {
                if (req.param("storedValueRule") != null && r.storedValueRule == parse(req.param("storedValueRule"))) {
                    rule = r;
                }
            }
            if (rule == null) {
                throw new ShopServer.Fail(400, "请选择充值金额");
            }
            String tradeNo = "CZ" + System.currentTimeMillis() + req.db.nextId();
            if ("1".equals(req.param("paytype"))) {
                return ShopRoutes.alipay(tradeNo, rule.storedValueRule, "储值充值");
            }
            if ("2".equals(req.param("paytype"))) {
                return ShopRoutes.wechat(tradeNo, rule.storedValueRule);
            }
            throw new ShopServer.Fail(400, "请选择支付方式");
        });

        s.route("/integral/sign.action", req -> {
            Db.User u = req.needUser();
            String today = Db.date(new Date());
            if (today.equals(u.lastSignDate)) {
                throw new ShopServer.Fail(300, "今天已签到");
            }
            u.lastSignDate = today;
            u.integral += req.db.signPoints;
            return String.valueOf(u.integral);
        });

        // evaluations: [{"productId":1,"message":"..."}, ...], one per product of an order waiting for it
        s.route("/orders/evaluate.action", req -> {
            Db.User u = req.needUser();
            Db.Order o = req.db.needOrder(u, req.param("orderId"));
            if (o.status != 4) {
                throw new ShopServer.Fail(300, "该订单不是待评价订单");
            }
            String json = req.param("evaluations");
            if (json == null) {
                throw new ShopServer.Fail(400, "请填写评价");
            }
            Map<Integer, String> messages = new HashMap<>();
            for (JsonElement el : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject e = el.getAsJsonObject();
                messages.put(e.get("productId").getAsInt(), e.get("message").getAsString().trim());
            }
            for (Db.OrderItem it : o.items) {
                String message = messages.get(it.productId);
                if (message == null || message.isEmpty()) {
                    throw new ShopServer.Fail(300, "请评价每件商品");
                }
            }
            long now = System.currentTimeMillis();
            for (Db.OrderItem it : o.items) {
                Db.Evaluation ev = new Db.Evaluation();
                ev.productId = it.productId;
                ev.phone = u.phone;
                ev.message = messages.get(it.productId);
                ev.time = now;
                req.db.evaluations.add(ev);
            }
            o.status = 6;
            req.msg("评价成功");
            return null;
        });
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
