// Stand-in for the shop's server (which can't be had): the user's delivery addresses (list, add, edit with the
// default flag, delete) that AddressActivity posts to.
package shopserver;

import java.util.ArrayList;
import java.util.List;

final class AddressRoutes {
    private AddressRoutes() { }

    static void register(ShopServer s) {
        s.route("/address/list.action", req -> {
            Db.User u = req.needUser();
            List<Object> out = new ArrayList<>();
            for (Db.Address a : u.addresses) {
                out.add(ShopRoutes.addressRow(a));
            }
            return out;
        });

        s.route("/address/add.action", req -> {
            Db.User u = req.needUser();
            Db.Address a = new Db.Address();
            a.addId = req.db.nextId();
            fill(req, u, a);
            u.addresses.add(a);
            return String.valueOf(a.addId);
        });

        s.route("/address/update.action", req -> {
            Db.User u = req.needUser();
            Db.Address a = needAddress(req, u);
            fill(req, u, a);
            return String.valueOf(a.addId);
        });

        s.route("/address/del.action", req -> {
            Db.User u = req.needUser();
            u.addresses.remove(needAddress(req, u));
            return String.valueOf(u.addresses.size());
        });
    }

    private static Db.Address needAddress(Req req, Db.User u) {
        Db.Address a = req.db.address(u, req.intParam("addId", -1));
        if (a == null) {
            throw new ShopServer.Fail(404, "收货地址不存在");
        }
        return a;
    }

    /** Sets the fields from the form; status 1 makes it the one default address. */
    private static void fill(Req req, Db.User u, Db.Address a) {
        String[] v = {req.param("name"), req.param("phone"), req.param("address"), req.param("addrssInfo")};
        for (String x : v) {
            if (x == null || x.trim().isEmpty()) {
                throw new ShopServer.Fail(400, "请填写完整的收货信息");
            }
        }
        a.name = v[0].trim();
        a.phone = v[1].trim();
        a.address = v[2].trim();
        a.addrssInfo = v[3].trim();
        a.status = req.intParam("status", 0) == 1 ? 1 : 0;
        if (a.status == 1) {
            for (Db.Address other : u.addresses) {
                if (other != a) {
                    other.status = 0;
                }
            }
        }
    }
}
