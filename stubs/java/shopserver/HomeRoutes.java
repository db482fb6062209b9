// Stand-in for the shop's server (which can't be had): the paths of the home screens
// (brand products, new-activity products, hot search words, newest messages).
package shopserver;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() { }

    static void register(ShopServer s) {
        // LuxTypeSecondActivity: a brand's products; sellSort / priceSort 0 up, 1 down, 2 none
        s.route("/luxury/brand/products.action", req -> {
            int brandId = req.intParam("brandId", -1);
            List<Db.Product> list = new ArrayList<>();
            for (Db.Product p : req.db.products) {
                if (p.brandId != null && p.brandId == brandId) {
                    list.add(p);
                }
            }
            return Db.rowsOf(ShopRoutes.sortProducts(list, req.intParam("sellSort", 2), req.intParam("priceSort", 2)));
        });

        // NewGiftActivity: the products of one home "new activity"
        s.route("/advertis/newActiveProducts.action", req -> {
            int id = req.intParam("id", -1);
            for (Db.NewActive a : req.db.newActives) {
                if (a.id == id) {
                    return req.db.rows(a.productIds);
                }
            }
            throw new ShopServer.Fail(404, "活动不存在");
        });

        // SearchActivity: the hot words as BrandInfoData rows (id, brandName)
        s.route("/phone/product/hotSearch.action", req -> {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < req.db.hotWords.size(); i++) {
                out.add(ShopRoutes.map("id", i + 1, "brandName", req.db.hotWords.get(i)));
            }
            return out;
        });

        // MessageActivity: the newest message of each row (type 1, 2) meant for everyone or for the caller
        s.route("/message/newest.action", req -> {
            Db.User u = req.user();
            List<Object> out = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                Db.Message newest = null;
                for (Db.Message m : req.db.messages) {
                    boolean mine = m.phone == null || (u != null && m.phone.equals(u.phone));
                    if (m.type == type && mine && (newest == null || m.time > newest.time)) {
                        newest = m;
                    }
                }
                if (newest != null) {
                    out.add(ShopRoutes.map("type", newest.type, "name", newest.name, "desc", newest.desc,
                            "time", newest.time));
                }
            }
            return out;
        });
    }
}
