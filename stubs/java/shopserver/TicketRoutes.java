// Stand-in for the shop's server (which can't be had): the scenic spot list, the user's travellers (list, add or
// edit, delete) and the discover tab's posts.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TicketRoutes {

    private TicketRoutes() {
    }

    static void register(ShopServer s) {
        // LandMarkActivity (LandMarkRespons): each spot with the prices (fen) of its tickets
        s.route("/ticket/findPoiList.action", req -> {
            List<Object> out = new ArrayList<>();
            for (Db.Spot sp : ShopRoutes.page(req.db.spots, req.intParam("page", 1), req.intParam("pageSize", 20))) {
                List<Object> tickets = new ArrayList<>();
                for (Db.TicketKind k : sp.tickets) {
                    tickets.add(ShopRoutes.map("productId", k.productId, "salesPrice", k.salesPrice));
                }
                out.add(ShopRoutes.map("poi", ShopRoutes.map("poiId", sp.poiId, "poiName", sp.poiName,
                        "level", sp.level, "city", sp.city, "images", sp.images), "resultTicketList", tickets));
            }
            return out;
        });

        // TravelListActivity (TravelListRespons)
        s.route("/ticket/travelerList.action", req -> {
            List<Object> out = new ArrayList<>();
            for (Db.Traveller t : req.needUser().travellers) {
                out.add(ShopRoutes.map("id", t.id, "realName", t.realName, "mobile", t.mobile,
                        "identityCode", t.identityCode));
            }
            return out;
        });

        // without id: a new traveller; with id: that traveller changed
        s.route("/ticket/travelerSave.action", req -> {
            Db.User u = req.needUser();
            String name = req.param("realName");
            String mobile = req.param("mobile");
            String code = req.param("identityCode");
            if (name == null || name.trim().isEmpty() || mobile == null || !mobile.trim().matches("1\\d{10}")
                    || code == null || !code.trim().matches("\\d{17}[\\dXx]")) {
                throw new ShopServer.Fail(400, "请填写正确的姓名、手机号和身份证号");
            }
            int id = req.intParam("id", 0);
            Db.Traveller t = id == 0 ? new Db.Traveller() : traveller(u, id);
            if (id == 0) {
                t.id = req.db.nextId();
                u.travellers.add(t);
            }
            t.realName = name.trim();
            t.mobile = mobile.trim();
            t.identityCode = code.trim().toUpperCase();
            req.msg("保存成功");
            return String.valueOf(t.id);
        });

        s.route("/ticket/travelerDel.action", req -> {
            Db.User u = req.needUser();
            u.travellers.remove(traveller(u, req.intParam("id", -1)));
            req.msg("删除成功");
            return null;
        });

        // FindGoodsFragment (FindGoodsData rows, newest first; the release time's JSON name is the field's, release_data)
        s.route("/topic/findList.action", req -> {
            List<Db.Topic> topics = new ArrayList<>(req.db.topics);
            topics.sort(Comparator.comparingLong((Db.Topic t) -> t.releaseData).reversed());
            List<Object> out = new ArrayList<>();
            for (Db.Topic t : topics) {
                Db.User author = req.db.user(t.phone);
                Map<String, Object> row = ShopRoutes.map("topicId", t.topicId, "titleName", t.titleName,
                        "topicContent", t.topicContent, "likeNum", t.likeNum(), "topicPic", t.topicPicUrl,
                        "release_data", t.releaseData);
                if (author != null) {
                    row.put("userName", author.nickName);
                    row.put("headPortrait", author.headPic);
                }
                out.add(row);
            }
            return out;
        });
    }

    private static Db.Traveller traveller(Db.User u, int id) {
        for (Db.Traveller t : u.travellers) {
            if (t.id == id) {
                return t;
            }
        }
        throw new ShopServer.Fail(404, "出行人不存在");
    }
}
