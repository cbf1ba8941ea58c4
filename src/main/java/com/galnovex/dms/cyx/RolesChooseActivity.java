/*
 * Shows the user's current roles from the local database as a vertical list. When one is tapped,
 * it stores that role's code, name, dealer and organisation fields in preferences, saves the whole
 * role object, and opens MainActivityNew in place of this screen. The launching screen, passed as
 * the "comeFrom" extra, decides whether the left title view is offered as a way out. The back
 * button is disabled, so otherwise the only exit is picking a role. Each row's background image is
 * chosen from its ROLE code.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.dms.cyx.adapters.RolesChooseActivityAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;

public class RolesChooseActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private RolesChooseActivityAdapter adapter;
    private TextView tvLeft;
    private LinearLayoutManager layoutManager;
    /**
     * Name of the launching screen, from the "comeFrom" extra; only "MineFragment" makes the left
     * title view visible and clickable.
     */
    private String comeFrom;
    private BaseQuickAdapter<Dictdata_AppRolesBeanWithName, BaseViewHolder> mAdapter;
    /**
     * 定义数据集合
     */
    private ArrayList<Dictdata_AppRolesBeanWithName> roles = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this activity; set from sp's "currentRole"
     * after a role is chosen.
     */
    private static String appRoleHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is touched because it drives tvLeft's visibility below; a value
        // other than the three checked leaves tvLeft as the layout defines it.
        comeFrom = getIntent().getStringExtra("comeFrom");
        setContentView(R.layout.activity_roles_choose);

        recyclerView = (RecyclerView) findViewById(R.id.activity_roles_choose_recyclerview);
        tvLeft = (TextView) findViewById(com.galnovex.dms.isuzu.R.id.tv_left);

        if (comeFrom.equals("LoginActivity")) {
            tvLeft.setVisibility(View.GONE);
        } else if (comeFrom.equals("MineFragment")) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setOnClickListener(this);
        } else if (comeFrom.equals("IndexActivity")) {
            tvLeft.setVisibility(View.GONE);
        }

        // Replaces the initial empty list with the stored roles; the adapter below is built on
        // this same list, so click positions index straight into roles.
        roles = SqlLiteUtil.getRolesListCurrent(this);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<Dictdata_AppRolesBeanWithName, BaseViewHolder>(R.layout.item_roles_choose, roles) {
            @Override
            protected void convert(BaseViewHolder helper, Dictdata_AppRolesBeanWithName item) {
                helper.setText(R.id.item_roles_choose_show_text, StringUtil.toValidateString(item.getROLE_NAME()));
                helper.setText(R.id.org_name, StringUtil.toValidateString(item.getOrgName()));
                // Constant flavor check: background goes on re_role here, on tv_role_img otherwise
                if (!"cyx".equals("wsl") && !"cc".equals("wsl") && !"bmw".equals("wsl")) {
                    // Tests run in order and the first match wins; contains lets a combined code
                    // match, e.g. a ROLE holding both "10061015" and "10061013" gets
                    // bg_role_selection_1 because that test comes first. The last three codes need
                    // an exact match, and any other code sets no background.
                    if (item.getROLE().equals("10061015") || item.getROLE().contains("10061015")) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_1);
                    } else if (item.getROLE().equals("10061013") || item.getROLE().contains("10061013")) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_2);
                    } else if (item.getROLE().equals("10061011")) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_3);
                    } else if (item.getROLE().equals("10061012")) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_4);
                    } else if (item.getROLE().equals("10061019")) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_5);
                    }

                } else {

                    if (item.getROLE().equals("10061015") || item.getROLE().contains("10061015")) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_1);
                    } else if (item.getROLE().equals("10061013") || item.getROLE().contains("10061013")) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_2);
                    } else if (item.getROLE().equals("10061011")) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_3);
                    } else if (item.getROLE().equals("10061012")) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_4);
                    } else if (item.getROLE().equals("10061019")) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_5);
                    }

                }
            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Concatenating with "" turns a null ROLE or ROLE_NAME into the text "null", while
                // the other fields are stored exactly as returned, null included.
                userInfo_editor.putString("currentRole", roles.get(position).getROLE() + "");
                userInfo_editor.putString(Configure.ROLE_NAME, roles.get(position).getROLE_NAME() + "");
                userInfo_editor.putString(Configure.OWNER_CODE, roles.get(position).getDEALER_CODE());
                userInfo_editor.putString(Configure.ORG_NAME, roles.get(position).getOrgName());
                userInfo_editor.putString(Configure.ORG_ID, roles.get(position).getOrgId());
                userInfo_editor.putString("dealerName", roles.get(position).getDealerName());
                userInfo_editor.apply();
                // The role code is also written through SPUtils, so it lands in two stores.
                SPUtils.save("currentRole", roles.get(position).getROLE() + "");

                ObjectSaveUtils.saveObject(RolesChooseActivity.this, "roleData", roles.get(position));
                Intent intent = new Intent(RolesChooseActivity.this, MainActivityNew.class);
                // CLEAR_TOP finishes any activities above an existing MainActivityNew in the task,
                // and finish removes this screen, so back from the main screen does not return
                // here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                // Runs after finish, which only schedules the activity's end, so the listener
                // still completes; the value is read from sp rather than taken from the chosen
                // item.
                appRoleHeader = sp.getString("currentRole", "");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics agent can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.galnovex.dms.isuzu.R.id.tv_left) {
            this.finish();
        }
        // The click is reported to analytics after it is handled, for every view that uses this
        // listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Left empty so the system back button does nothing and the user cannot leave without
     * choosing, except through tvLeft when it is shown.
     */
    @Override
    public void onBackPressed() {
    }

}
