/*
 * Shows a new-version notice as a system-overlay dialog whenever this service, acting as an
 * Observer, is notified with a JSON version string. The first non-null notice builds the dialog
 * and keeps its views in fields, and later notices only refill those views. A null notice cancels
 * the dialog and drops it, so the next notice builds a fresh one. Pressing confirm blanks the
 * stored login values in the "userinfo" preferences and opens a download page chosen by the
 * running package name. Pressing cancel only dismisses the dialog.
 */
package com.galnovex.dms.cyx.utils;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service is not bound and not driven by start commands; its work happens only in update().
 */
public class GlobalService extends Service implements Observer {
    private ScheduledExecutorService mScheduledExecutorService;
    private TextView tvCancel;
    private TextView tvOk;
    private String url;
    private TextView tv_version_num;
    private TextView message;
    private ListView lv_content;
    private SharedPreferences.Editor userInfo_editor;
    private SharedPreferences sp;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can start this service but never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default Service restart policy, as no start intent is handled here.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 版本更新弹框
     */
    AlertDialog mDialog;

    /**
     * The argument must be a String or null; any other type throws ClassCastException at the cast
     * below.
     */
    @Override
    public void update(Observable observable, Object arg) {
        String appVsionMsg = (String) arg;
        if (appVsionMsg != null) {
            // The view fields are filled only here, so the fill steps below depend on this block
            // having run at least once since the last null notice.
            if (mDialog == null) {
                // The dialog is built on the application context, not on an activity, which is why
                // its window type is switched to an overlay before it is shown.
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseApplcation.getmContext());
                // Non-cancelable, so the back key and outside touches do not close it; only the
                // two buttons do.
                builder.setCancelable(false);
                View inflate = View.inflate(BaseApplcation.getmContext(), R.layout.dialog_logout, null);
                tv_version_num = inflate.findViewById(R.id.tv_version_num);
                tvOk = inflate.findViewById(R.id.yes);
                tvCancel = inflate.findViewById(R.id.no);
                message = inflate.findViewById(R.id.message);
                lv_content=inflate.findViewById(R.id.lv_content);
                tvOk.setSelected(true);
                builder.setView(inflate);
                mDialog = builder.create();

            }

            // If the dialog is already visible, a new notice is ignored and the shown contents are
            // not refreshed.
            if (mDialog != null && !mDialog.isShowing()) {
                message.setText("更新内容");
                try {
                    // Example: {"versionNo":"2.1","remark":"Fix loginqw&erNew report"} shows
                    // "V2.1" with the rows "•Fix login" and "•New report". optString gives "" for
                    // a missing key, so a missing versionNo shows just "V". Malformed JSON skips
                    // the rest of this block but the dialog is still shown, with the version and
                    // list left from the previous fill.
                    JSONObject jsonObject = new JSONObject(appVsionMsg);
                    String versionNo = jsonObject.optString("versionNo");
                    tv_version_num.setText("V" + versionNo);
                    String remark = jsonObject.optString("remark");
                    url = jsonObject.optString("url");
                    // split takes a regex, but this separator has no special characters, so it
                    // matches literally. An empty remark splits into one empty element, which
                    // gives a single "•" row.
                    String[] split = remark.split("qw&er");
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        data.add("•" + split[i]);
                    }
                    ArrayAdapter adapter=new ArrayAdapter(BaseApplcation.mContext, R.layout.update_app_item, R.id.tv_content_one, data);
                    lv_content.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both listeners are set again on each show, and they read mDialog only when
                // clicked.
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login values are overwritten with "" rather than removed, so readers
                        // using getString(key, "") see the same result as a missing key. commit()
                        // writes synchronously, so the values are cleared before the browser
                        // opens.
                        sp = BaseApplcation.getmContext().getSharedPreferences("userinfo", MODE_PRIVATE);
                        userInfo_editor = sp.edit();
                        // 对编辑器赋值
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("user_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.commit();
                        // The page to open depends only on the running package name; each of the
                        // listed package names maps to its own address.
                        Intent intent = new Intent();
                        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx")) {
                            intent.setData(Uri.parse("https://www.pgyer.com/sbxl"));
                        } else if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.show")) {
                            intent.setData(Uri.parse("https://www.pgyer.com/jhJL"));
                        }else if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.dev")) {
                            intent.setData(Uri.parse("https://www.pgyer.com/0hcH"));
                        }else if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.test")) {
                            intent.setData(Uri.parse("https://www.pgyer.com/w3bR"));
                        }else if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.cyx.pre")) {
                            intent.setData(Uri.parse("https://www.pgyer.com/jhJL"));
                        }

                        intent.setAction(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from
                        // the application context, outside any activity task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplcation.getmContext().startActivity(intent);
                        mDialog.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                    }
                });


                // A dialog without an activity window needs an overlay window type. API 26 and
                // later require TYPE_APPLICATION_OVERLAY, and earlier versions use
                // TYPE_SYSTEM_ALERT. Both need the overlay permission to be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);//android8.0
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }

                mDialog.show();

            }
        } else {
            // Cancelling and clearing the reference makes the next non-null notice rebuild the
            // dialog and look up its views again.
            if (mDialog != null) {
                mDialog.cancel();
                mDialog=null;
            }
        }

    }
}
