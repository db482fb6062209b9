/*
 * Publishes itself through a static instance in onCreate and sets up OkGo with an OkHttpClient
 * that carries one URL-rewriting interceptor. It also holds process-wide values for the screens:
 * whether the user info must be fetched again, and the last known latitude and longitude.
 */
package com.dalvanix.slyuopinproject.component.app;

import android.app.Application;

import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 应用：保存全局状态，并设置 OkGo。
 * 系统属性 server.url（如 http://127.0.0.1:45678）有值时（每个请求发出时读取），所有请求的协议、主机和端口都改成它，
 * 主机后重复的斜杠（"//path"）合成一个：那里的 HTTP 服务器会把 "//userinfo.action" 读成主机名。
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    //我的页面是否要重新获取用户信息
    private boolean dataHaveChage = true;
    //定位所得经纬度，未定位时为空串
    private String mLatitude = "";
    private String mLongitude = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initOkGo();
    }

    private void initOkGo() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String server = System.getProperty("server.url");
                    // If the property is unset, empty or unparsable (HttpUrl.parse returns null),
                    // the request URL stays unchanged.
                    HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
                    HttpUrl.Builder url = request.url().newBuilder();
                    if (target != null) {
                        url.scheme(target.scheme()).host(target.host()).port(target.port())
                                .encodedPath(request.url().encodedPath().replaceAll("^/{2,}", "/"));
                    }
                    return chain.proceed(request.newBuilder().url(url.build()).build());
                })
                .build();
        // Every OkGo request then goes through this client and therefore through the interceptor
        // above.
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /**
     * 已登录：BaseData 中有当前用户。
     */
    public boolean isLogin() {
        // Reads through getPersons, so a login stored in preferences counts even right after a
        // restart.
        return BaseData.getPersons() != null;
    }

    public boolean isDataHaveChage() {
        return dataHaveChage;
    }

    public void setDataHaveChage(boolean dataHaveChage) {
        this.dataHaveChage = dataHaveChage;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }
}
