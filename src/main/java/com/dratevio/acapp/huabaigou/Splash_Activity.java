/*
 * Launch screen that decides between a first-run consent dialog and going straight to
 * MainActivity. The choice rests on the "APP_First_Run" entry in the private "AT_APP" preferences.
 * The dialog shows a notice with two tappable agreement links, each opening AT_Web_Activity with a
 * url and a title. Agreeing stores the flag and opens MainActivity, so later launches skip the
 * dialog. Refusing closes the dialog and finishes the activity.
 */
package com.dratevio.acapp.huabaigou;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.dratevio.acapp.huabaigou.util.CENTER_Dialog;

public class Splash_Activity extends AppCompatActivity {
    public SharedPreferences settings;
    public SharedPreferences.Editor editor;

    CENTER_Dialog center_dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_splash);
        //沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        settings = getApplicationContext().getSharedPreferences("AT_APP", Context.MODE_PRIVATE);
        editor = settings.edit();
        // The default of "" makes a missing key count as a first run; Center_Dialog is the only
        // code here that writes the value.
        if (settings.getString("APP_First_Run", "").equals("")) {
            Center_Dialog();
        } else {
            startActivity(new Intent(Splash_Activity.this, MainActivity.class));
        }
    }



    public void XieYi(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String str = "系统将以弹窗方式提示您进行授权，建议您允许以上权限的获取。阅读并同意《服务协议》及《隐私保护政策》，我们将依法保护您的个人信息安全";
        builder.append(str);
        //设置不同点击文本及点击效果
        int serviceStart = str.indexOf("《");
        // Six characters cover exactly "《服务协议》", starting at the first "《" in str.
        int serviceLength = 6;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.shop.example/#/pages/login/detail?id=1");
                bundle.putString("title", "户服务协议");
                Intent intent = new Intent(Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cFF5424));
                //默认有下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, serviceStart, serviceStart + serviceLength, 0);
        // lastIndexOf finds the "及" just before "《隐私保护政策》", since no later "及" appears in str.
        int privacyIndex = str.lastIndexOf("及");
        // The span runs from privacyIndex + 1 to privacyIndex + 9, which is the 8 characters of
        // "《隐私保护政策》".
        int privacyEnd = 9;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.shop.example/#/pages/login/detail?id=2");
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(Splash_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cFF5424));
                ds.setUnderlineText(false);//点击没有下划线
            }
        }, privacyIndex + 1, privacyIndex + privacyEnd, 0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan onClick
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //背景高亮透明
        textView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }


    public void Center_Dialog() {
        final View view = View.inflate(this, R.layout.at_qx_tishi, null);
        TextView textView = view.findViewById(R.id.at_qx);
        // The consent text is built before the dialog exists, so both links work as soon as the
        // dialog shows.
        XieYi(textView);
        TextView at_bay_btn1 = view.findViewById(R.id.at_bay_btn1);
        TextView at_bay_btn2 = view.findViewById(R.id.at_bay_btn2);
        at_bay_btn1.setText("同意");
        at_bay_btn2.setText("拒绝");
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("APP_First_Run", "run");
                // commit writes synchronously, so the flag is saved before MainActivity starts and
                // the next launch skips this dialog.
                editor.commit();
                center_dialog.dismiss();
                startActivity(new Intent(Splash_Activity.this, MainActivity.class));
            }
        });
        at_bay_btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Refusing stores nothing, so the dialog appears again on the next launch.
                center_dialog.dismiss();
                finish();
            }
        });
        // The listeners read center_dialog only when a button is clicked, after this assignment
        // has run.
        center_dialog = new CENTER_Dialog(this);
        center_dialog.setContentView(view);
        // Because the dialog cannot be cancelled, back or an outside tap cannot close it, and the
        // user must choose one of the two buttons.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

}
