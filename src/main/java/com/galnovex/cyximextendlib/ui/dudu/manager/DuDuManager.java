package com.galnovex.cyximextendlib.ui.dudu.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;

/**
 * Entry to calling a customer: the bottom sheet offers the phone's own dialer or the soft-phone
 * (dudu) call, which the backend connects between caller and called.
 */
public class DuDuManager {

    public static void openCallPhone(Activity activity, CallUserBean callUser) {
        DuDuModelDialog.newInstance(activity)
                .setNormalItemListener(() -> callNormalPhone(callUser.getCalled()))
                .showDialog(callUser);
    }

    /** Opens the phone's dialer with the number filled in. */
    public static void callNormalPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
