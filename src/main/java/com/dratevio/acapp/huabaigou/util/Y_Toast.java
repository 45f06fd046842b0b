package com.dratevio.acapp.huabaigou.util;

import android.widget.Toast;

import com.dratevio.acapp.huabaigou.App;

/**
 * Shows a short toast with App.getIntance() as context, so callers need no Activity.
 */
public class Y_Toast {
    public static void ToastAll(String msg) {
        Toast.makeText(App.getIntance(), msg, Toast.LENGTH_SHORT).show();
    }
}
