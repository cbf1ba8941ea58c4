/*
 * Reads the stored environment key from the "userinfo" preferences to pick server base addresses,
 * and maps role code strings, whether single codes or comma-joined combinations, to display names.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class JudgeUtil {

    /***
     * 获取当前后台的地址
     */
    public static String getCurrentBaseUrl(Context mContext) {
        // "KAIFA" selects the development address. "CESHI_SANLING", any other value and a missing
        // key (read as "") all fall back to Configure.BASE_URL_DEFAULT.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String currentUrl = sharedPreferences.getString("environmental_current", "");
        if (currentUrl.equals("KAIFA")) {
            // 开发
            return "https://crm.example/";

        } else if (currentUrl.equals("CESHI_SANLING")) {
            // 测试
            return Configure.BASE_URL_DEFAULT;

        } else {
            return Configure.BASE_URL_DEFAULT;

        }
    }

    /***
     * 获取当前后台的地址导图片的地址
     */
    public static String getCurrentBaseUrlImg(Context mContext) {
        // All three branches return "", so callers get an empty string whichever environment is
        // stored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        String currentUrl = sharedPreferences.getString("environmental_current", "");
        if (currentUrl.equals("KAIFA")) {
            // 开发

            return "";

        } else if (currentUrl.equals("CESHI_SANLING")) {
            // 测试

            return "";

        } else {
            // 生产
            return "";


        }
    }

    /**
     * 根据标识判断角色名
     */
    public static String getRoleNameByRoleCode(String roleCode) {
        // A switch on a String throws NullPointerException on null, so the code is passed through
        // StringUtil.toValidateString before matching.
        roleCode = StringUtil.toValidateString(roleCode);

        // Any code not listed below returns this empty initial value.
        String roleName = "";
        // Matching is exact string equality, so a combined role must be comma-joined in the listed
        // order with no spaces. For example, "10061015,10061012" matches no case and returns "".
        switch (roleCode) {
            case "10061001":
            case "10061012":
                // 网销顾问
                roleName = "网销顾问";
                break;
            case "10061015":
                // 展厅接待
                roleName = "展厅顾问";
                break;
            case "10061019":
                // 网销经理
                roleName = "网销经理";

                break;
            case "10061014":
                // 总经理
                roleName = "总经理";
                break;
            case "10061011":
                // 网销|前台接待
                roleName = "前台接待";
                break;
            case "10061012,10061015":
                // 网销顾问 + 展厅接待
                roleName = "展厅顾问(网销顾问)";
                break;
            case "10061011,10061015":
                // 网销|前台+展厅接待
                roleName = "展厅顾问(前台接待)";

                break;
            case "10061011,10061012,10061015":
                // 网销顾问 + 展厅接待（网|前）
                roleName = "展厅顾问(网|前)";

                break;
            case "10061013,10061019":
                // 展厅+ 网销  经理
                roleName = "展厅经理(网销经理)";

                break;
            case "10061013":
            case "10061017":
                // 展厅经理
                roleName = "展厅经理";
                break;

        }
        return roleName;
    }
}
