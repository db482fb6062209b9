// Stand-in for the shop's server (which can't be had): its data, held in memory, loaded from
// shopserver/seed.json on the class path. Routes read and change it (ShopServer runs them under synchronized(db)).
package shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {

    public static final long HOUR = 3600_000L;
    public static final long DAY = 24 * HOUR;

    // ---------------------------------------------------------------- entities

    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickName;
        public String headPic;
        /** "1" man, "0" woman (as /user/gender.action posts it). */
        public String sex;
        /** True once the nickname has been changed (it may be changed once). */
        public boolean nickChanged;
        /** Stored balance in yuan. */
        public double balance;
        /** Points. */
        public int integral;
        /** "yyyy-MM-dd" of the last daily sign-in, or null. */
        public String lastSignDate;
        /** Favourite product ids, newest last. */
        public List<Integer> favourites = new ArrayList<>();
        public List<CartItem> cart = new ArrayList<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Traveller> travellers = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
    }

    public static class CartItem {
        public int productId;
        public int num;

        public CartItem() {
        }

        public CartItem(int productId, int num) {
            this.productId = productId;
            this.num = num;
        }
    }

    public static class Address {
        public int addId;
        public String name;
        public String phone;
        /** Province, city, district joined with "," (the app strips the commas to show it). */
        public String address;
        /** Street and house. */
        public String addrssInfo;
        /** 1 = default address, 0 = other. */
        public int status;
    }

    public static class Traveller {
        public int id;
        public String realName;
        public String mobile;
        public String identityCode;
    }

    public static class Coupon {
        public int id;
        public String title;
        /** Cash taken off, in yuan. */
        public int cashCouponMoney;
        /** The goods total (yuan) from which the coupon may be used. */
        public int serviceConditions;
        public long createTime;
        public long endTime;
        public boolean used;
        /** Seed only: days since it was given, days until it ends (negative: expired). */
        public int ageDays;
        public int daysLeft;

        /** 0 unused, 1 used, 2 expired (the usedState of /orders/showCoupons.action). */
        public int state(long now) {
            return used ? 1 : endTime < now ? 2 : 0;
        }
    }

    public static class Product {
        public int productId;
        public String title;
        public String intro;
        /** The (sub-)type it is listed under; see ProductType. */
        public int typeId;
        /** Luxury brand, or null. */
        public Integer brandId;
        /** Luxury filter tags: LuxTag typeIds (see LuxGroup). */
        public List<Integer> tags = new ArrayList<>();
        public double sellPrice;
        /** Struck-through price, or null. */
        public Double marketPrice;
        /** Sold count. */
        public int num;
        public List<String> pictures = new ArrayList<>();
        /** Detail images. */
        public List<String> particulars = new ArrayList<>();
        /** Parameters (name -> value), answered by /productInfo/parameter.action. */
        public LinkedHashMap<String, String> params = new LinkedHashMap<>();
        /** Shown among the recommendations (cart and me tab). */
        public boolean recommend;

        public String picture() {
            return pictures.isEmpty() ? "" : pictures.get(0);
        }

        /** The product as the app's ShoppProductsData reads it (productId, title, picture, pictures, sellPrice, marketPrice, num, intro). */
        public Map<String, Object> row() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", productId);
            m.put("title", title);
            m.put("picture", picture());
            m.put("pictures", pictures);
            m.put("sellPrice", sellPrice);
            if (marketPrice != null) {
                m.put("marketPrice", marketPrice);
            }
            m.put("num", num);
            if (intro != null) {
                m.put("intro", intro);
            }
            return m;
        }
    }

    /**
     * Every kind of product type: the home modules (group "home", parentId 0, ids 1,2,3,4,5,6,8,10 in the order of
     * R.array.home), their sub-types (parentId = module), the luxury categories 37-40 (parentId 1), and the welfare
     * types (group "welfare", parentId 0) with their sub-types (parentId = welfare type).
     */
    public static class ProductType {
        public int typeId;
        public String name;
        public int parentId;
        public String group;
        /** Icon of a sub-type (TypeFragment) or a welfare type (home row). */
        public String picture;
        /** Two images joined with ";" (welfare sub-type cards). */
        public String pictureUrl;
        public String smallTitle;
        /** Banner images of a module or welfare type. */
        public List<String> banners = new ArrayList<>();
    }

    public static class Brand {
        public int id;
        public String brandName;
        public String brandAdvertisImg;
        public boolean recommend;
    }

    /** A group of luxury filter chips for one luxury category (typeId 37-40), e.g. "款式" with its tags. */
    public static class LuxGroup {
        public int luxTypeId;
        public String typeName;
        public List<LuxTag> list = new ArrayList<>();
    }

    public static class LuxTag {
        public int typeId;
        public String typeName;
    }

    public static class Banner {
        /** "home" or "luxury". */
        public String group;
        public String pictureUrl;
        /** "1" product, "3" sub-type, "6" wallet. */
        public String flag;
        public int productId;
        public int typeId;
        public String title;
    }

    public static class NewActive {
        public int id;
        public String img;
        public String title;
        public String subheading;
        public List<Integer> productIds = new ArrayList<>();
    }

    public static class FindActivity {
        public int id;
        /** The activityStatusType it is listed under (the home tab asks for 5). */
        public int statusType;
        public String advertisingMap;
        public String activityTitle;
        public String remark;
        public List<String> turnsImgs = new ArrayList<>();
        public List<Integer> productIds = new ArrayList<>();
    }

    public static class FlashSlot {
        /** The activityStatusType (1 = flash sale). */
        public int statusType;
        /** "10:00". */
        public String timePoint;
        /** "0" not started, "1" on now, "2" ended. */
        public String showStatus;
        /** Seed only: hours from the start until the slot ends. */
        public int hoursLeft;
        /** Epoch ms when the slot ends (the "1" slot's countdown). */
        public long endTime;
        public List<Integer> productIds = new ArrayList<>();
    }

    public static class Spot {
        public String poiId;
        public String poiName;
        /** "AAAAA". */
        public String level;
        public String city;
        public String address;
        public String introduction;
        public List<String> images = new ArrayList<>();
        public List<TicketKind> tickets = new ArrayList<>();
    }

    public static class TicketKind {
        public int productId;
        public String productName;
        public int bookEarly;
        public int maxNum;
        public int visitorMode;
        /** True: each traveller's id card is needed. */
        public boolean idType;
        /** Prices in fen. */
        public int salesPrice;
        public int settlePrice;
        public Map<String, String> buyNote = new LinkedHashMap<>();
        public String refundNote;
        /** 0 no refund, 1 free refund, 2 refund with conditions. */
        public int refundType;
        /** Seed only: stock of day 0, 1, 2 ... (cycled over the next 60 days). */
        public List<Integer> stockPattern = new ArrayList<>();
        /** "yyyy-MM-dd" -> tickets left, for today and the next 59 days. */
        public LinkedHashMap<String, Integer> stock = new LinkedHashMap<>();
    }

    public static class TicketOrder {
        /** Our order id (the "id"/"partnerOrderId" the app posts back). */
        public String id;
        /** The supplier's order id (orderTab.orderId). */
        public String orderId;
        public String phone;
        public int productId;
        public String productName;
        public String ticketName;
        public String images;
        /** Prices in fen. */
        public int buyPrice;
        public int totalPrice;
        public int quantity;
        public String travelDate;
        public String buyer;
        public String mobile;
        /** As posted: a JSON array of {realName, identityCode} or traveller ids joined with ",". */
        public String visitors;
        /** The travellers (realName, identityCode) read from visitors when the order was submitted. */
        public List<Traveller> passList = new ArrayList<>();
        public long createTime;
        public Long orderPayTime;
        /** 1 to pay, 2 paid (to travel), 3 closed/refund. */
        public int orderStatus;
        /** 1 none, 2 refunding, 3 refund failed, 4 refunded. */
        public int refundStatus = 1;
        /** Seed only: hours since it was made, days from today to the travel date. */
        public int ageHours;
        public int travelInDays;
    }

    public static class Order {
        public String orderId;
        public String phone;
        /** 1 to pay, 2 to send, 3 to take, 4 to evaluate, 6 done, 7 closed. */
        public int status;
        public List<OrderItem> items = new ArrayList<>();
        public Address address;
        /** Goods total, freight, coupon cash, total to pay (yuan). */
        public double price;
        public double fee;
        public double cashCouponMoney;
        public double totalFee;
        public Integer couponId;
        public long createTime;
        public Long paymentTime;
        public Long consignTime;
        public Long receiptTime;
        public String closeReason;
        /** Seed only. */
        public int ageHours;
    }

    public static class OrderItem {
        public int productId;
        public int num;
        /** Unit price when ordered. */
        public double sellPrice;

        public OrderItem() {
        }

        public OrderItem(int productId, int num, double sellPrice) {
            this.productId = productId;
            this.num = num;
            this.sellPrice = sellPrice;
        }
    }

    public static class Evaluation {
        public int productId;
        public String phone;
        public String message;
        public long time;
        /** Seed only. */
        public int ageHours;
    }

    public static class Message {
        /** The user it is for; null = everyone. */
        public String phone;
        /** 1 or 2: the two rows of the message screen. */
        public int type;
        public String name;
        public String desc;
        public long time;
        /** Seed only. */
        public int ageHours;
    }

    public static class Topic {
        public int topicId;
        /** Author's phone (a Db user). */
        public String phone;
        public String titleName;
        public String topicContent;
        /** Pictures joined with ";". */
        public String topicPicUrl;
        public long releaseData;
        public List<String> likedBy = new ArrayList<>();
        /** Likes from before the seed (added to likedBy.size()). */
        public int likeBase;
        public int productId;
        /** Seed only. */
        public int ageHours;

        public int likeNum() {
            return likeBase + likedBy.size();
        }
    }

    public static class Comment {
        public int id;
        public int topicId;
        /** 0 for a comment on the post, else the id of the comment this replies under. */
        public int parentId;
        /** User id replied to (0 = none). */
        public int replyId;
        public String phone;
        public String userContent;
        public long createTime;
        public List<String> likedBy = new ArrayList<>();
        /** Seed only. */
        public int ageHours;
    }

    public static class WalletRule {
        /** Pay this (yuan) ... */
        public double storedValueRule;
        /** ... and get this on the balance. */
        public double availableVal;
    }

    // ---------------------------------------------------------------- state

    public List<User> users = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<ProductType> types = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<LuxGroup> luxGroups = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<NewActive> newActives = new ArrayList<>();
    public List<FindActivity> findActivities = new ArrayList<>();
    public List<FlashSlot> flashSlots = new ArrayList<>();
    public List<String> hotWords = new ArrayList<>();
    public List<Spot> spots = new ArrayList<>();
    public List<TicketOrder> ticketOrders = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Topic> topics = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<WalletRule> walletRules = new ArrayList<>();
    /** Freight (yuan) on an order whose goods total is below freeFreightFrom (0: never free). */
    public double freight;
    public double freeFreightFrom;
    /** Points added by one daily sign-in. */
    public int signPoints;
    /** Coupons a newly registered user gets (copied). */
    public List<Coupon> welcomeCoupons = new ArrayList<>();
    /** phone -> the last verification code sent to it. */
    public transient Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files served under /files/{name}: name -> bytes and type. */
    public transient Map<String, Req.Upload> uploads = new HashMap<>();
    private int seq = 100000;

    // ---------------------------------------------------------------- loading

    public static Db load() {
        try (InputStream in = Db.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("shopserver/seed.json is not on the class path");
            }
            Db db = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Db.class);
            db.init(System.currentTimeMillis());
            return db;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the seed's relative times into times from now and fills the ticket stock of the next 60 days. */
    private void init(long now) {
        smsCodes = new HashMap<>();
        uploads = new HashMap<>();
        for (User u : users) {
            for (Coupon c : u.coupons) {
                c.createTime = now - c.ageDays * DAY;
                c.endTime = now + c.daysLeft * DAY;
            }
        }
        for (Order o : orders) {
            o.createTime = now - o.ageHours * HOUR;
            if (o.status >= 2 && o.status <= 6) {
                o.paymentTime = o.createTime + HOUR;
            }
            if (o.status >= 3 && o.status <= 6) {
                o.consignTime = o.createTime + DAY;
            }
            if (o.status >= 4 && o.status <= 6) {
                o.receiptTime = o.createTime + 3 * DAY;
            }
        }
        for (TicketOrder t : ticketOrders) {
            t.createTime = now - t.ageHours * HOUR;
            if (t.travelDate == null) {
                t.travelDate = date(new Date(now + t.travelInDays * DAY));
            }
            if (t.orderStatus >= 2) {
                t.orderPayTime = t.createTime + 600_000L;
            }
        }
        for (Evaluation e : evaluations) {
            e.time = now - e.ageHours * HOUR;
        }
        for (Message m : messages) {
            m.time = now - m.ageHours * HOUR;
        }
        for (Topic t : topics) {
            t.releaseData = now - t.ageHours * HOUR;
        }
        for (Comment c : comments) {
            c.createTime = now - c.ageHours * HOUR;
        }
        for (FlashSlot f : flashSlots) {
            f.endTime = now + f.hoursLeft * HOUR;
        }
        Calendar day = Calendar.getInstance();
        for (Spot s : spots) {
            for (TicketKind k : s.tickets) {
                k.stock = new LinkedHashMap<>();
                for (int i = 0; i < 60; i++) {
                    Calendar d = (Calendar) day.clone();
                    d.add(Calendar.DAY_OF_MONTH, i);
                    int q = k.stockPattern.isEmpty() ? 100 : k.stockPattern.get(i % k.stockPattern.size());
                    k.stock.put(date(d.getTime()), q);
                }
            }
        }
        for (User u : users) {
            seq = Math.max(seq, u.id);
        }
    }

    /** Makes the seed's relative picture paths ("img/x.png") absolute URLs of this server. */
    void absolutize(String base) {
        for (Product p : products) {
            p.pictures = abs(base, p.pictures);
            p.particulars = abs(base, p.particulars);
        }
        for (ProductType t : types) {
            t.picture = abs(base, t.picture);
            t.pictureUrl = abs(base, t.pictureUrl);
            t.banners = abs(base, t.banners);
        }
        for (Brand b : brands) {
            b.brandAdvertisImg = abs(base, b.brandAdvertisImg);
        }
        for (Banner b : banners) {
            b.pictureUrl = abs(base, b.pictureUrl);
        }
        for (NewActive a : newActives) {
            a.img = abs(base, a.img);
        }
        for (FindActivity a : findActivities) {
            a.advertisingMap = abs(base, a.advertisingMap);
            a.turnsImgs = abs(base, a.turnsImgs);
        }
        for (Spot sp : spots) {
            sp.images = abs(base, sp.images);
        }
        for (TicketOrder t : ticketOrders) {
            t.images = abs(base, t.images);
        }
        for (User u : users) {
            u.headPic = abs(base, u.headPic);
        }
        for (Topic t : topics) {
            t.topicPicUrl = abs(base, t.topicPicUrl);
        }
    }

    /** base + "/" + path for a relative path; several joined with ";" each; absolute URLs and null stay. */
    static String abs(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        StringBuilder out = new StringBuilder();
        for (String one : path.split(";")) {
            if (out.length() > 0) {
                out.append(";");
            }
            out.append(one.startsWith("http") ? one : base + "/" + one.replaceFirst("^/+", ""));
        }
        return out.toString();
    }

    static List<String> abs(String base, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) {
            out.add(abs(base, p));
        }
        return out;
    }

    // ---------------------------------------------------------------- look-ups and helpers

    /** A fresh number, unique in this run. */
    public int nextId() {
        return ++seq;
    }

    public static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    public User user(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public Product product(int id) {
        for (Product p : products) {
            if (p.productId == id) {
                return p;
            }
        }
        return null;
    }

    /** The product, or Fail(404, "商品不存在"). */
    public Product needProduct(int id) {
        Product p = product(id);
        if (p == null) {
            throw new ShopServer.Fail(404, "商品不存在");
        }
        return p;
    }

    public ProductType type(int id) {
        for (ProductType t : types) {
            if (t.typeId == id) {
                return t;
            }
        }
        return null;
    }

    /** Direct sub-types of a type, in seed order. */
    public List<ProductType> subTypes(int parentId) {
        List<ProductType> out = new ArrayList<>();
        for (ProductType t : types) {
            if (t.parentId == parentId) {
                out.add(t);
            }
        }
        return out;
    }

    /** True when type id is typeId or lies below it. */
    public boolean isUnder(int id, int typeId) {
        for (int guard = 0; guard < 10; guard++) {
            if (id == typeId) {
                return true;
            }
            ProductType t = type(id);
            if (t == null || t.parentId == 0) {
                return false;
            }
            id = t.parentId;
        }
        return false;
    }

    /** Products of a type and all its sub-types, in seed order. */
    public List<Product> productsOfType(int typeId) {
        List<Product> out = new ArrayList<>();
        for (Product p : products) {
            if (isUnder(p.typeId, typeId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The products of these ids (unknown ids skipped) as ShoppProductsData rows. */
    public List<Map<String, Object>> rows(List<Integer> productIds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer id : productIds) {
            Product p = product(id);
            if (p != null) {
                out.add(p.row());
            }
        }
        return out;
    }

    public static List<Map<String, Object>> rowsOf(List<Product> ps) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Product p : ps) {
            out.add(p.row());
        }
        return out;
    }

    public Spot spot(String poiId) {
        for (Spot s : spots) {
            if (s.poiId.equals(poiId)) {
                return s;
            }
        }
        return null;
    }

    public TicketKind ticketKind(int productId) {
        for (Spot s : spots) {
            for (TicketKind k : s.tickets) {
                if (k.productId == productId) {
                    return k;
                }
            }
        }
        return null;
    }

    public Spot spotOf(int ticketProductId) {
        for (Spot s : spots) {
            for (TicketKind k : s.tickets) {
                if (k.productId == ticketProductId) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The user's order, or Fail(404, "订单不存在"). */
    public Order needOrder(User u, String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId) && o.phone.equals(u.phone)) {
                return o;
            }
        }
        throw new ShopServer.Fail(404, "订单不存在");
    }

    /** The user's ticket order by our id or the supplier's order id, or Fail(404, "订单不存在"). */
    public TicketOrder needTicketOrder(User u, String id) {
        for (TicketOrder t : ticketOrders) {
            if ((t.id.equals(id) || t.orderId.equals(id)) && t.phone.equals(u.phone)) {
                return t;
            }
        }
        throw new ShopServer.Fail(404, "订单不存在");
    }

    public Coupon coupon(User u, int id) {
        for (Coupon c : u.coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Address defaultAddress(User u) {
        for (Address a : u.addresses) {
            if (a.status == 1) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    public Address address(User u, int addId) {
        for (Address a : u.addresses) {
            if (a.addId == addId) {
                return a;
            }
        }
        return null;
    }

    /** Freight for a goods total. */
    public double freightFor(double goodsTotal) {
        return freeFreightFrom > 0 && goodsTotal >= freeFreightFrom ? 0 : freight;
    }

    /** Rounds yuan to cents. */
    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
