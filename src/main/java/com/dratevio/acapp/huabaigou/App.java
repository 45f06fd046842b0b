/*
 * Runs once at process start: stores the instance for getIntance, sets API.isProduction, logs the
 * results of M's MD5, SHA-1 and SHA-256 calls, then sets up the X5 web engine through
 * initX5WebView.
 */
package com.dratevio.acapp.huabaigou;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.dratevio.acapp.huabaigou.OKHttpUtils.API;
import com.dratevio.acapp.huabaigou.util.LogE;
import com.dratevio.acapp.huabaigou.util.M;

public class App extends Application {
    /**
     * Assigned in onCreate, so getIntance returns null until then.
     */
    static private App mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        LogE.LogCs(" 111 1");
        // Set here so the flag already holds before any activity is created.
        API.isProduction=true;
        LogE.LogCs("MD5  "+ M.getMD5(this));
        LogE.LogCs("Sha1  "+ M.getSha1(this));
        LogE.LogCs("SHA256  "+ M.getSHA256(this));

        initX5WebView();

    }


    private void initX5WebView() {
        // 允许在非 WiFi 网络下下载 X5 内核
        QbSdk.setDownloadWithoutWifi(true);
        // Registered before initX5Environment so its download and install callbacks are in place
        // for that call.
        QbSdk.setTbsListener( new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.e("cjn","表示当前服务器认为该环境下不需要下载: ");
            }

            @Override
            public void onInstallFinish(int i) {

                Log.e("cjn","安装成功 "+i);

            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e("cjn","Core Downloading: "+i);
            }
        });
        // CALL BACK
        QbSdk.initX5Environment( this, new QbSdk.PreInitCallback() {

            public void onCoreInitFinished() {
                Log.e("cjn","初始化成功 ");
            }

            // The flag is only logged; nothing here acts on whether view setup succeeded.
            public void onViewInitFinished(boolean b) {
                Log.e("cjn","初始化结束 "+b);
            }

        } );

    }

    public static App getIntance() {
       return mApplication;
    }
}
