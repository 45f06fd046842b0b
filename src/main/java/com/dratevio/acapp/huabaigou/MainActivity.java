/*
 * Sets up the main screen by applying ImmersionBar's status bar settings first, then pointing the
 * at_web WebView, with JavaScript switched on, at the address API.weburl() returns for the current
 * isProduction setting.
 */
package com.dratevio.acapp.huabaigou;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.gyf.immersionbar.ImmersionBar;
import com.dratevio.acapp.huabaigou.OKHttpUtils.API;

/**
 * The main screen: the H5 mall at API.weburl().
 */
public class MainActivity extends AppCompatActivity {
    WebView at_web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_main);
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cFFFFFF)
                .init();
        at_web = findViewById(R.id.at_web);
        // JavaScript has to be enabled before loadUrl so the H5 page's scripts run on the first
        // load; SplashTest asserts this setting.
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl(API.weburl());
    }
}
