package com.dratevio.acapp.huabaigou.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.dratevio.acapp.huabaigou.R;

/**
 * A dialog without a title in the middle of the screen; the caller sets the view it holds.
 */
public class CENTER_Dialog extends Dialog {
    public CENTER_Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}
