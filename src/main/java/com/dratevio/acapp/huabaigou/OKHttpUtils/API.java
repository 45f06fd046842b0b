package com.dratevio.acapp.huabaigou.OKHttpUtils;

public class API {
    public static boolean isProduction = true;
    /**
     * These fields are built once, when the class loads, from isProduction's default (true, as App
     * sets it). Changing isProduction later only affects the method results.
     */
    public static String pay = malldata() + "/api/order/pay";
    public static String apipay = apiurl() + "/sale/swapgoods"; //兑换商品
    public static String apjfipay = apiurl() + "/pay/cashPay";

    public static String malldata() {
        String data = "";
        // isProduction defaults to true; false selects the test hosts.
        if (isProduction) {
            data = "https://mall.shop.example";
        } else {
            data = "https://test.mall.shop.example";
        }
        return data;
    }

    public static String weburl() {
        String data = "";
        if (isProduction) {
            data = "https://h5.shop.example";
        } else {
            data = "http://stage202203.shopstage.example/";
        }
        return data;
    }


    public static String apiurl() {
        String data = "";
        if (isProduction) {
            data = "https://api.shop.example";
        } else {
            data = "https://test.api.shop.example";
        }
        return data;
    }
    public static String apicheckupdate() {
        String data = "";
        if (isProduction) {
            data = "https://api.shop.example/checkupdate";
        } else {
            data = "http://test.api.shop.example/checkupdate";
        }
        return data;
    }
}
