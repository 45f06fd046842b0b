/*
 * Robolectric tests of application start-up and shared helpers: the App instance and production
 * flag, signature digests logged at start and computed from a planted certificate, ErrorCode's
 * logging and toasts per code, and API host selection. Each test runs against an App created from
 * the manifest, so API's static flag begins in production mode. The last test flips isProduction
 * only after the pay fields already hold production hosts, which is what it checks. Logged output
 * is compared through the logs helper by tag.
 */
package com.dratevio.acapp.huabaigou;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import com.dratevio.acapp.huabaigou.OKHttpUtils.API;
import com.dratevio.acapp.huabaigou.OKHttpUtils.ErrorCode;
import com.dratevio.acapp.huabaigou.util.M;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Jobs 1, 8, 9 and 10, with App created from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Keeps only the message text of each entry captured under the tag, in order, so whole lists
     * can be compared with equals.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startSetsInstanceHostsFingerprintsAndX5() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), App.getIntance());
        assertTrue(API.isProduction);
        // Robolectric's package has no signature.
        assertTrue(logs("LogCs").containsAll(List.of("MD5  null", "Sha1  null", "SHA256  null")));
        // The TBS listener logs when the X5 kernel's download check ends, about 0.5 s in.
        for (int i = 0; i < 100 && logs("cjn").isEmpty(); i++) {
            // Sleeping lets the background check progress, and idling the main looper delivers any
            // callback posted to it; 100 rounds of 50 ms cap the wait at about 5 seconds.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(logs("cjn").isEmpty());
    }

    @Test
    public void fingerprintsDigestTheSigningCertificate() {
        App app = App.getIntance();
        // Planting a signature made from the bytes of "abc" makes M's digests fixed: 16 hex pairs
        // for MD5, 20 for SHA-1 and 32 for SHA-256, each upper-case and joined by colons.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[] {new Signature("abc".getBytes())};
        assertEquals("90:01:50:98:3C:D2:4F:B0:D6:96:3F:7D:28:E1:7F:72", M.getMD5(app));
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D", M.getSha1(app));
        assertEquals("BA:78:16:BF:8F:01:CF:EA:41:41:40:DE:5D:AE:22:23:B0:03:61:A3:96:17:7A:9C:B4:10:FF:61:F2:00:15:AD",
                M.getSHA256(app));
    }

    @Test
    public void errorToastLogsAndToastsByCode() {
        // Codes 200 to 600 each log one line under LogAllE and 700 logs nothing; only 400 and
        // above show the message as a toast.
        int[] codes = {200, 300, 400, 500, 600, 700};
        String[] logged = {"数据请求成功：200", "数据请求错误：300", "无数据：400", "未登录：500", "未支付：600", null};
        boolean[] toasted = {false, false, true, true, true, true};
        for (int i = 0; i < codes.length; i++) {
            // Clearing captured logs and toasts each round keeps one code's output from being
            // counted in the next code's check.
            ShadowLog.clear();
            ShadowToast.reset();
            ErrorCode.ErrorToast(codes[i], "msg" + i);
            assertEquals(logged[i] == null ? List.of() : List.of(logged[i]), logs("LogAllE"));
            assertEquals(toasted[i] ? "msg" + i : null, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void apiHostsFollowIsProductionAndPayFieldsUseProductionHosts() {
        assertEquals("https://mall.shop.example", API.malldata());
        assertEquals("https://h5.shop.example", API.weburl());
        assertEquals("https://api.shop.example", API.apiurl());
        assertEquals("https://api.shop.example/checkupdate", API.apicheckupdate());
        // The getters read the flag on every call, so switching it changes their results at once
        // while the pay fields keep their earlier values.
        API.isProduction = false;
        assertEquals("https://test.mall.shop.example", API.malldata());
        assertEquals("http://stage202203.shopstage.example/", API.weburl());
        assertEquals("https://test.api.shop.example", API.apiurl());
        assertEquals("http://test.api.shop.example/checkupdate", API.apicheckupdate());
        // Built when App's onCreate first touched API: the production hosts.
        assertEquals("https://mall.shop.example/api/order/pay", API.pay);
        assertEquals("https://api.shop.example/sale/swapgoods", API.apipay);
        assertEquals("https://api.shop.example/pay/cashPay", API.apjfipay);
    }
}
