/*
 * Robolectric tests that start the manifest's launcher activity and follow the first-run flow: a
 * consent dialog with two linked agreement texts, agree storing APP_First_Run in the AT_APP
 * preferences and opening MainActivity, refuse finishing the splash, and the links opening
 * AT_Web_Activity with url and title extras. The helpers share state: launch stores the new
 * activity in splash and returns the latest dialog, and started removes the next intent the
 * application recorded. Each call to started therefore consumes one intent, so tests must call it
 * once per expected start.
 */
package com.dratevio.acapp.huabaigou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratevio.acapp.huabaigou.util.CENTER_Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 to 7, from the manifest's launcher activity on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    App app = App.getIntance();
    Activity splash;
    String[] urls = {"https://h5.shop.example/#/pages/login/detail?id=1",
            "https://h5.shop.example/#/pages/login/detail?id=2"};

    /** Starts the launcher activity; returns the dialog it shows, or null. */
    CENTER_Dialog launch() throws Exception {
        // Resetting first means a launch that shows no dialog returns null rather than a dialog
        // left from an earlier launch in the same test.
        ShadowDialog.reset();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolving the launcher through the package manager and loading it by name ties the test
        // to the manifest instead of to one activity class.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so a dialog shown during
        // creation already exists when it returns.
        splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
        return (CENTER_Dialog) ShadowDialog.getLatestDialog();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static ClickableSpan[] spans(CENTER_Dialog dialog) {
        // The cast requires the consent text to be set as a Spanned, which it must be to carry
        // ClickableSpans.
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.at_qx)).getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    /** Taps the consent text's link i on a first launch; returns the intent that it starts. */
    Intent link(int i) throws Exception {
        CENTER_Dialog dialog = launch();
        // Calling onClick directly skips touch dispatch; the consent TextView itself is passed as
        // the clicked view.
        spans(dialog)[i].onClick(dialog.findViewById(R.id.at_qx));
        return started();
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("AT_APP", Context.MODE_PRIVATE);
    }

    Intent started() {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // following start or null.
        return shadowOf(app).getNextStartedActivity();
    }

    String startedClass() {
        // Throws NullPointerException when no activity was started, so use it only where a start
        // is expected.
        return started().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsConsentWithColouredLinks() throws Exception {
        CENTER_Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot close the dialog without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("同意", text(dialog.findViewById(R.id.at_bay_btn1)));
        assertEquals("拒绝", text(dialog.findViewById(R.id.at_bay_btn2)));
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.at_qx)).getText();
        String[] covered = {"《服务协议》", "《隐私保护政策》"};
        for (int i = 0; i < 2; i++) {
            ClickableSpan span = spans(dialog)[i];
            assertEquals(covered[i], text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            TextPaint paint = new TextPaint();
            // updateDrawState writes the span's colour into the fresh paint, which must match the
            // cFF5424 resource.
            span.updateDrawState(paint);
            assertEquals(app.getColor(R.color.cFF5424), paint.getColor());
        }
        // Showing the consent dialog alone must not start any activity.
        assertNull(started());
    }

    @Test
    public void agreeStoresFlagOpensMainAndLaterLaunchesSkipDialog() throws Exception {
        CENTER_Dialog dialog = launch();
        dialog.findViewById(R.id.at_bay_btn1).performClick();
        assertEquals("run", prefs().getString("APP_First_Run", null));
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), startedClass());
        // The second launch in the same test finds the stored flag, shows no dialog and goes
        // straight to MainActivity.
        assertNull(launch());
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    @Test
    public void refuseClosesSplashStoresNothingAndDialogReturns() throws Exception {
        CENTER_Dialog dialog = launch();
        // Refusing must leave the flag absent, so the next launch shows the dialog again.
        dialog.findViewById(R.id.at_bay_btn2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        assertFalse(prefs().contains("APP_First_Run"));
        assertNull(started());
        assertTrue(launch().isShowing());
    }

    @Test
    public void agreementLinksOpenWebPages() throws Exception {
        String[] titles = {"户服务协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            // Each link call performs its own launch, so links 0 and 1 are tapped on separate
            // splash activities and each yields one intent.
            Intent intent = link(i);
            assertEquals(AT_Web_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            assertEquals(titles[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void webPageLoadsUrlShowsTitleAndBackCloses() throws Exception {
        // Link 1 supplies the second URL and its title.
        Intent intent = link(1);
        Activity web = Robolectric.buildActivity(AT_Web_Activity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.at_web);
        assertEquals(urls[1], shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("隐私政策", text(web.findViewById(R.id.at_title_tv)));
        web.findViewById(R.id.at_title_back).performClick();
        assertTrue(web.isFinishing());
        intent.removeExtra("title");
        web = Robolectric.buildActivity(AT_Web_Activity.class, intent).setup().get();
        // With the title extra removed, the title view shows the literal text "null" rather than
        // staying empty.
        assertEquals("null", text(web.findViewById(R.id.at_title_tv)));
    }

    @Test
    public void mainScreenShowsTheH5Mall() throws Exception {
        launch().findViewById(R.id.at_bay_btn1).performClick();
        // Building MainActivity from the intent the agree button started checks the screen the
        // splash really opens.
        Activity main = Robolectric.buildActivity(MainActivity.class, started()).setup().get();
        WebView webView = main.findViewById(R.id.at_web);
        // The production weburl is expected because API starts each test in production mode.
        assertEquals("https://h5.shop.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
