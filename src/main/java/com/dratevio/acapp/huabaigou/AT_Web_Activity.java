/*
 * Shows a web page in a WebView under a title bar. onCreate sets the layout and a white status bar
 * with dark icons, then initView wires the back button to finish(), reads the "url" and "title"
 * intent extras, enables JavaScript and loads the page.
 */
package com.dratevio.acapp.huabaigou;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

public class AT_Web_Activity extends AppCompatActivity {
    public   String url="";
    public   String title="";
    TextView at_title_tv;
    WebView at_web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_web);
        ImmersionBar.with(this)
                .keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cFFFFFF)
                .init();
        initView();
    }
    public void initView(){
    findViewById(R.id.at_title_back).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
        at_web = findViewById(R.id.at_web);
        // The intent must carry extras; a missing key gives null, which the later concatenations
        // turn into the text "null".
        url=getIntent().getExtras().getString("url");
        title=getIntent().getExtras().getString("title");
        at_web.getSettings().setJavaScriptEnabled(true);
        at_web.loadUrl(""+url);
        at_title_tv = findViewById(R.id.at_title_tv);
        at_title_tv.setText(title+"");
    }
}
