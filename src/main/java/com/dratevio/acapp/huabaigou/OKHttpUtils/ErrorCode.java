/*
 * Logs and toasts a result code: 200 and 300 are only logged; 400, 500 and 600 are logged and then
 * msg is toasted; any other code toasts msg without a log line.
 */
package com.dratevio.acapp.huabaigou.OKHttpUtils;

import com.dratevio.acapp.huabaigou.util.LogE;
import com.dratevio.acapp.huabaigou.util.Y_Toast;

public class ErrorCode {
    public static void ErrorToast(int code, String msg) {
        if (code == 200) {
            LogE.LogAllE("数据请求成功：200");
        } else if (code == 300) {
            LogE.LogAllE("数据请求错误：300");
        } else if (code == 400) {
            LogE.LogAllE("无数据：400");
            Y_Toast.ToastAll(msg);
        } else if (code == 500) {
            LogE.LogAllE("未登录：500");
            Y_Toast.ToastAll(msg);
        } else if (code == 600) {
            LogE.LogAllE("未支付：600");
            Y_Toast.ToastAll(msg);
        } else {
            Y_Toast.ToastAll(msg);
        }
    }
}
