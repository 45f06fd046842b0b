/*
 * Holds two static string constants for other code to read.
 */
package com.dratevio.acapp.huabaigou;

/**
 * 常量工具类
 */
public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String key ="YOUR_PRIVATE_KEY";
}
