/*
 * Holds the app-wide key constants and the static state that every screen in the process shares.
 * Only the logged-in user is persisted: setPersons writes it to preferences as JSON via GsonUtil,
 * and getPersons loads it back lazily on first use, so a login survives a restart. The user info,
 * order id, coupon id and store live only in static fields and are lost when the process dies. The
 * remaining keys are plain strings used for bundles, form fields and preferences.
 */
package com.dalvanix.slyuopinproject.component.app;

import com.dalvanix.slyuopinproject.component.utils.GsonUtil;
import com.dalvanix.slyuopinproject.component.utils.PreferenceUtil;
import com.dalvanix.slyuopinproject.specific.home.module.Persons;
import com.dalvanix.slyuopinproject.specific.me.module.UserInfoData;

/**
 * 全局常量与登录状态：Bundle 键、表单字段名、当前登录用户、支付中的订单号和优惠券。
 */
public class BaseData {
    //Bundle 键；DATE_TYPE1/2/3 也用作取值
    public static final String DATE_TYPE = "date_type";
    public static final String DATE_TYPE1 = "date_type1";
    public static final String DATE_TYPE2 = "date_type2";
    public static final String DATE_TYPE3 = "date_type3";

    //请求头：值为用户手机号
    public static final String TOKEN = "token";

    //订单
    public static final String ORDERID = "orderId";
    public static final String ORDERTYPE = "orderType";
    public static final String NEWORDER = "newOrder";
    public static final String CARORDER = "carOrder";
    public static final String ORDERCREATED = "orderCreated";
    public static final String GODDSLIST = "goodsList";
    public static final String STATUS = "status";
    public static final String PAYSTATUS = "payStatus";
    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";
    public static final String ADDID = "addId";
    public static final String CARDSTATE = "usedState";

    //用户
    public static final String SEX = "sex";
    public static final String HEADPIC = "headPic";
    public static final String USERINFO = "userInfo";
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String CODE = "code";
    public static final String PHONE = "phone";

    //微信开放平台 AppId（占位）
    public static final String APP_ID = "wx0000000000000000";

    /**
     * Preference key that holds the logged-in user as JSON; an empty string there means logged
     * out.
     */
    private static final String PERSONS = "persons";

    //当前支付的是门票订单
    public static boolean isTicket = false;

    /**
     * In-memory copy of the stored user; it is null before the first load and whenever nobody is
     * logged in.
     */
    private static Persons persons;
    private static UserInfoData userInfoData;
    private static String mOrderId;
    private static String couponId;
    private static Store mStore;

    /**
     * 当前登录用户，未登录为 null；登录状态保存在 SharedPreferences 中，重启后仍在。
     */
    public static Persons getPersons() {
        // While nobody is logged in, the stored string stays empty, so persons stays null and each
        // call reads preferences again.
        if (persons == null) {
            String json = PreferenceUtil.readString(PERSONS);
            if (json.length() > 0) {
                persons = GsonUtil.fromJson(json, Persons.class);
            }
        }
        return persons;
    }

    public static void setPersons(Persons p) {
        persons = p;
        // Memory and preferences are updated together; null is stored as an empty string, which
        // getPersons reads back as logged out.
        PreferenceUtil.write(PERSONS, p == null ? "" : GsonUtil.toJson(p));
    }

    public static UserInfoData getUserInfoData() {
        return userInfoData;
    }

    /**
     * Kept in memory only, unlike persons, so after a restart it is null until something sets it
     * again.
     */
    public static void setUserInfoData(UserInfoData data) {
        userInfoData = data;
    }

    public static String getmOrderId() {
        return mOrderId;
    }

    public static void setmOrderId(String orderId) {
        mOrderId = orderId;
    }

    public static void setCouponId(String id) {
        couponId = id;
    }

    /**
     * 用户选定的门店，未选为 null（下单时用默认门店）。
     */
    public static Store getmStore() {
        return mStore;
    }

    public static class Store {
        private int shopId;

        public int getShopId() {
            return shopId;
        }
    }
}
