/*
 * Routes the app at launch: a returning user is sent on to role selection or the main screen, and
 * anyone else goes to login. With a stored jwt and at least one locally stored role, getNewDetail
 * fetches the user detail from the server. It saves the profile fields to preferences, replaces
 * the local role table and rebuilds moreRoleCodeList and roleCodeList from that table.
 * routeByExistPhone then calls toNextPage, which picks a screen from the stored currentRole and
 * the local role count. A failed response or a network error opens login instead.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity {
    /**
     * Reused by each branch that opens LoginActivity; it holds only the most recently built
     * intent.
     */
    private Intent intent;

    /**
     * Role codes taken from moreRoleCodeList; getRolesIsChoosed checks the stored currentRole
     * against this list.
     */
    private List<String> roleCodeList = new ArrayList<>();
    /**
     * Role rows read back from the local table after it is reset, so they reflect what SqlLiteUtil
     * stored rather than the raw server list.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;//新接口返回的所有角色
    /**
     * Set in onNext just before routeByExistPhone reads it, so it is null until the detail request
     * succeeds.
     */
    private String existPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch with this flag means an existing task was brought forward, so the activity
        // finishes at once and the routing below does not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        StatusBarUtil.immersive(getWindow()); //添加给状态栏设置颜色的代码
        StatusBarUtil.darkMode(this, true);

        // Both a non-empty jwt and a role count above zero are needed for the server check; for
        // example, a jwt with an empty role table still goes to login.
        if (!TextUtils.isEmpty(sp.getString("jwt", "")) && SqlLiteUtil.getRolesCountCurrent(this) > 0) {
            getNewDetail();
        } else {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


    }

    private void getNewDetail() {
        // The request runs on an io thread and the result is observed on the main thread, because
        // onNext writes preferences and starts activities.
        RetrofitUtils.getInstance(IndexActivity.this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {

                    @Override
                    public void onNext(DetailNewListBean detailsBean) {

                        // An unsuccessful response goes to login without FLAG_ACTIVITY_NEW_TASK,
                        // unlike the error path.
                        if (detailsBean.isSuccess()) {//成功的时候

                            userInfo_editor.putString("user_name", StringUtil.toValidateString(detailsBean.getData().getDetail().getEmployeeName()));//用户名称
                            userInfo_editor.putString("employee_id", StringUtil.toValidateString(detailsBean.getData().getDetail().getEmpId()));//员工ID
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(detailsBean.getData().getDetail().getDealerCode()));//经销商代码
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(detailsBean.getData().getDetail().getDealerName()));//经销商名称
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(detailsBean.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(detailsBean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(detailsBean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(detailsBean.getData().getDetail().getOrganizationCode()));


                            // commit blocks until the write completes, so these profile values are
                            // stored before routing continues.
                            userInfo_editor.commit();

                            //将新的角色列表数据保存到数据库中
                            newAppRolesBeansMoreRole = detailsBean.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(IndexActivity.this, newAppRolesBeansMoreRole);
                            Hawk.put("roleData", newAppRolesBeansMoreRole);
                            //获取多角色本地列表数据
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(IndexActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(IndexActivity.this).get(i));
                            }
                            //获得所有角色
                            for (int i = 0; i < moreRoleCodeList.size(); i++) {
                                // Only the ROLE code of each row is kept here, since membership is
                                // all getRolesIsChoosed needs.
                                roleCodeList.add(moreRoleCodeList.get(i).getROLE());
                            }

                            // This value decides the routing in routeByExistPhone. Only "0" continues
                            // into the app.
                            existPhone = detailsBean.getData().getExistPhone();
                            routeByExistPhone();


                        } else {

                            intent = new Intent(IndexActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any request or parsing failure goes to login with FLAG_ACTIVITY_NEW_TASK
                        // and closes this screen.
                        intent = new Intent(IndexActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();

                    }

                });
    }

    /**
     * Continues to toNextPage only with a jwt and existPhone equal to "0". The values "1" and "2",
     * any other value, and a missing jwt all open login with FLAG_ACTIVITY_NEW_TASK. existPhone
     * must be non-null here, or equals throws.
     */
    private void routeByExistPhone() {
        if (!TextUtils.isEmpty(sp.getString("jwt", ""))) {//有用户信息
            if (existPhone.equals("0")) {
                toNextPage();
            } else if (existPhone.equals("1")) {
                intent = new Intent(IndexActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } else if (existPhone.equals("2")) {
                intent = new Intent(IndexActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                intent = new Intent(IndexActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {//没有用户信息
            intent = new Intent(IndexActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

        /*
         * toNextPage 页面跳转
         */

    private void toNextPage() {
        // With no stored currentRole the user must pick one, whatever the role count; "comeFrom"
        // tells the selection screen where it was opened from.
        if (TextUtils.isEmpty(sp.getString("currentRole", ""))) {
            Intent intent1 = new Intent(IndexActivity.this, RoleSelectionActivity.class);
            intent1.putExtra("comeFrom", "IndexActivity");
            intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent1);
        } else if (SqlLiteUtil.getRolesCountCurrent(IndexActivity.this) == 1) {//为单一角色
            userInfo_editor.putString("currentRole", "" + moreRoleCodeList.get(0).getROLE());
            userInfo_editor.putString(Configure.ROLE_NAME, "" + moreRoleCodeList.get(0).getROLE_NAME());
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            userInfo_editor.putString(Configure.ORG_ID, moreRoleCodeList.get(0).getOrgId());
            userInfo_editor.putString("dealerName", moreRoleCodeList.get(0).getDealerName());
            // toFir is true only when the role code equals the string 10061020, and false for any
            // other code.
            if (TextUtils.equals("10061020", moreRoleCodeList.get(0).getROLE())) {
                userInfo_editor.putBoolean("toFir", true);
            } else {
                userInfo_editor.putBoolean("toFir", false);
            }
            // apply writes in the background; the values are in memory for readers at once.
            userInfo_editor.apply();
            // The local-table bean is saved under "roleData" by ObjectSaveUtils, while Hawk gets
            // the first server role bean as "currentRole". The two stores hold different bean
            // types.
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Hawk.put("currentRole",newAppRolesBeansMoreRole.get(0) );
            Intent intent1 = new Intent(IndexActivity.this, MainActivityNew.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(intent1);
        } else if (SqlLiteUtil.getRolesCountCurrent(IndexActivity.this) > 1) {//多角色
            // With several roles, the main screen opens only if the stored currentRole is still
            // one of the local codes. Otherwise the user picks again.
            if (getRolesIsChoosed()) {
                // Here toFir is derived from the stored currentRole, not from moreRoleCodeList.
                if (TextUtils.equals("10061020", sp.getString("currentRole", ""))) {
                    userInfo_editor.putBoolean("toFir", true);
                    userInfo_editor.apply();
                } else {
                    userInfo_editor.putBoolean("toFir", false);
                    userInfo_editor.apply();
                }

                Intent intent1 = new Intent(IndexActivity.this, MainActivityNew.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(IndexActivity.this, RoleSelectionActivity.class);
                intent1.putExtra("comeFrom", "IndexActivity");
                intent1.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent1);
            }
        } else {
            // Reached when the local table holds no roles after the server list was stored.
            ToastUtil.s("该账号未分配角色权限");
        }

    }

    /**
     * @description getRolesIsChoosed 判断当前角色是否在所有角色列表内
     * 最近一次角色sharepreference存储 "currentRole"
     */
    public boolean getRolesIsChoosed() {
        // Example: with roleCodeList ["A","B"], a stored "B" gives true and a stored "C" gives
        // false. An empty stored value gives true only if the list holds an empty code.
        boolean isContains = false;
        if (roleCodeList.contains(sp.getString("currentRole", ""))) {
            isContains = true;
        } else {
            isContains = false;
        }
        return isContains;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is resumed here and paused in onPause, so the two calls stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so pressing back does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
