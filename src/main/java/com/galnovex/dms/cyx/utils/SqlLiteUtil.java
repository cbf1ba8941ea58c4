package com.galnovex.dms.cyx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库：基础字典（TC码）、当前用户的角色、车型目录缓存
 */
public class SqlLiteUtil {

    private static final String DB_NAME = "dms_local.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_TC_CODE = "dictdata_tccode";
    private static final String TABLE_ROLES = "dictdata_approles";
    private static final String TABLE_CAR_CACHE = "car_cache";
    private static final String TABLE_REGION = "dictdata_region";

    /** 地区级别：省、市、区县 */
    public static final String REGION_PROVINCE = "1";
    public static final String REGION_CITY = "2";
    public static final String REGION_AREA = "3";

    private static final String[] ROLE_COLUMNS = {"ROLE", "ROLE_NAME", "DEALER_CODE", "DEALER_NAME", "ORG_NAME", "ORG_ID"};

    private static final Map<Context, DbHelper> helpers = new HashMap<>();

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_TC_CODE + " (CODE_ID TEXT, CODE_CN_DESC TEXT, TYPE TEXT, STATUS TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_ROLES + " (ROLE TEXT, ROLE_NAME TEXT, DEALER_CODE TEXT, DEALER_NAME TEXT, ORG_NAME TEXT, ORG_ID TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_CAR_CACHE + " (URL TEXT PRIMARY KEY, DATA TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_REGION + " (CODE TEXT, NAME TEXT, PARENT_CODE TEXT, TYPE TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** 数据库属于应用：每个应用（Context）一个 helper，不关掉别的应用还在用的连接 */
    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DbHelper helper = helpers.get(app);
        if (helper == null) {
            helper = new DbHelper(app);
            helpers.put(app, helper);
        }
        return helper.getWritableDatabase();
    }

    // ------------------------------------------------------------------ 角色

    /** 当前用户的角色数 */
    public static int getRolesCountCurrent(Context context) {
        return (int) DatabaseUtils.queryNumEntries(db(context), TABLE_ROLES);
    }

    /** 当前用户的全部角色，按保存顺序 */
    public static ArrayList<Dictdata_AppRolesBeanWithName> getRolesListCurrent(Context context) {
        ArrayList<Dictdata_AppRolesBeanWithName> list = new ArrayList<>();
        Cursor cursor = db(context).query(TABLE_ROLES, ROLE_COLUMNS,
                null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new Dictdata_AppRolesBeanWithName(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** 用 detailNew 返回的角色替换本地角色表 */
    public static void resetDictDataNewAppMoreRoles(Context context, List<DetailNewListBean.DataBean.RolesBean> roles) {
        List<String[]> rows = new ArrayList<>();
        if (roles != null) {
            for (DetailNewListBean.DataBean.RolesBean role : roles) {
                rows.add(new String[]{role.getRole(), role.getRoleName(), role.getDealerCode(), role.getDealerName(), role.getOrgName(), role.getOrgId()});
            }
        }
        resetRoles(context, rows);
    }

    /** 用 detail 接口返回的角色替换本地角色表 */
    public static void resetDictDataNewAppRoles(Context context, List<NewDeatilbean.DataBean.RolesBean> roles) {
        List<String[]> rows = new ArrayList<>();
        if (roles != null) {
            for (NewDeatilbean.DataBean.RolesBean role : roles) {
                rows.add(new String[]{role.getRole(), role.getRoleName(), role.getDealerCode(), role.getDealerName(), role.getOrgName(), role.getOrgId()});
            }
        }
        resetRoles(context, rows);
    }

    /** 每行依次为 ROLE, ROLE_NAME, DEALER_CODE, DEALER_NAME, ORG_NAME, ORG_ID */
    private static void resetRoles(Context context, List<String[]> rows) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            db.delete(TABLE_ROLES, null, null);
            for (String[] row : rows) {
                ContentValues values = new ContentValues();
                for (int i = 0; i < ROLE_COLUMNS.length; i++) {
                    values.put(ROLE_COLUMNS[i], row[i]);
                }
                db.insert(TABLE_ROLES, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ------------------------------------------------------------------ 基础字典

    /** 用 queryTcCode 返回的字典替换本地字典表 */
    public static void resetDictDataTCCode(Context context, List<Dictdata_TCCodeBean> codes) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            db.delete(TABLE_TC_CODE, null, null);
            if (codes != null) {
                for (Dictdata_TCCodeBean code : codes) {
                    ContentValues values = new ContentValues();
                    values.put("CODE_ID", code.getCodeId());
                    values.put("CODE_CN_DESC", code.getCodeCnDesc());
                    values.put("TYPE", code.getType());
                    values.put("STATUS", code.getStatus());
                    db.insert(TABLE_TC_CODE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** 编码对应的中文名称；没有时为 "" */
    public static String getTcNameByCode(Context context, String code) {
        return firstOrEmpty(db(context).query(TABLE_TC_CODE, new String[]{"CODE_CN_DESC"}, "CODE_ID = ?",
                new String[]{String.valueOf(code)}, null, null, null, "1"));
    }

    /** 某一类型的全部字典项，按保存顺序 */
    public static List<Dictdata_TCCodeBean> getTcCodeListByType(Context context, String type) {
        List<Dictdata_TCCodeBean> list = new ArrayList<>();
        Cursor cursor = db(context).query(TABLE_TC_CODE, new String[]{"CODE_ID", "CODE_CN_DESC", "TYPE", "STATUS"}, "TYPE = ?",
                new String[]{String.valueOf(type)}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                Dictdata_TCCodeBean code = new Dictdata_TCCodeBean(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                code.setStatus(cursor.getString(3));
                list.add(code);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ------------------------------------------------------------------ 车型目录缓存（按请求地址保存列表 JSON）

    public static void resetCarSeriessData(Context context, List<?> list, String url) {
        resetCarCache(context, list, url);
    }

    public static void resetCarMoldeData(Context context, List<?> list, String url) {
        resetCarCache(context, list, url);
    }

    public static void resetCarConfigureData(Context context, List<?> list, String url) {
        resetCarCache(context, list, url);
    }

    public static void resetCarColorData(Context context, List<?> list, String url) {
        resetCarCache(context, list, url);
    }

    private static void resetCarCache(Context context, List<?> list, String url) {
        ContentValues values = new ContentValues();
        values.put("URL", url);
        values.put("DATA", new Gson().toJson(list));
        db(context).insertWithOnConflict(TABLE_CAR_CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ------------------------------------------------------------------ 省市区

    /** 用 listAllRegionData 返回的地区替换本地地区表 */
    public static void resetAreaData(Context context, List<Dictdata_AreaBean1.DataBean> regions) {
        SQLiteDatabase db = db(context);
        db.beginTransaction();
        try {
            db.delete(TABLE_REGION, null, null);
            for (Dictdata_AreaBean1.DataBean region : regions) {
                ContentValues values = new ContentValues();
                values.put("CODE", region.getRegionCode());
                values.put("NAME", region.getRegionName());
                values.put("PARENT_CODE", region.getParentCode());
                values.put("TYPE", region.getRegionType());
                db.insert(TABLE_REGION, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static String getProvinceNameByCode(Context context, String code) {
        return getRegionName(context, code, REGION_PROVINCE);
    }

    public static String getCityNameByCode(Context context, String code) {
        return getRegionName(context, code, REGION_CITY);
    }

    public static String getAreaNameByCode(Context context, String code) {
        return getRegionName(context, code, REGION_AREA);
    }

    /** 地区名称；没有时为 "" */
    private static String getRegionName(Context context, String code, String type) {
        return firstOrEmpty(db(context).query(TABLE_REGION, new String[]{"NAME"}, "CODE = ? AND TYPE = ?",
                new String[]{String.valueOf(code), type}, null, null, null, "1"));
    }

    /** 第一行第一列的文本，没有时为 ""；关闭 cursor */
    private static String firstOrEmpty(Cursor cursor) {
        try {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /** 某一级别的地区（省级时 parentCode 不限），按保存顺序；每项为 {编码, 名称} */
    public static List<String[]> getRegionList(Context context, String type, String parentCode) {
        String selection = REGION_PROVINCE.equals(type) ? "TYPE = ?" : "TYPE = ? AND PARENT_CODE = ?";
        String[] args = REGION_PROVINCE.equals(type) ? new String[]{type} : new String[]{type, String.valueOf(parentCode)};
        List<String[]> list = new ArrayList<>();
        Cursor cursor = db(context).query(TABLE_REGION, new String[]{"CODE", "NAME"}, selection, args, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
