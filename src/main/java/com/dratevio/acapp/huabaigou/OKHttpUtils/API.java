package com.dratevio.acapp.huabaigou.OKHttpUtils;

public class API {
    public static boolean istype = true;
    /**
     * These fields are built once, when the class loads, from istype's default (production, as
     * App sets it). Changing istype later only affects the method results.
     */
    public static String pay = malldata() + "/api/order/pay";
    public static String apipay = apiurl() + "/sale/swapgoods"; //兑换商品
    public static String apjfipay = apiurl() + "/pay/cashPay";

    public static String malldata() {
        String data = "";
        // istype defaults to true, the production hosts; false selects the test hosts.
        if (istype) {
            data = "https://mall.shop.example";
        } else {
            data = "https://test.mall.shop.example";
        }
        return data;
    }

    public static String weburlurl() {
        String data = "";
        if (istype) {
            data = "https://h5.shop.example";
        } else {
            data = "http://stage202203.shopstage.example/";
        }
        return data;
    }


    public static String apiurl() {
        String data = "";
        if (istype) {
            data = "https://api.shop.example";
        } else {
            data = "https://test.api.shop.example";
        }
        return data;
    }
    public static String apicheckupdate() {
        String data = "";
        if (istype) {
            data = "https://api.shop.example/checkupdate";
        } else {
            data = "http://test.api.shop.example/checkupdate";
        }
        return data;
    }
}
