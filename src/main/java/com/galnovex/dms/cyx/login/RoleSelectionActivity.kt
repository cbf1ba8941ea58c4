/*
 * Lets the user pick one of the roles cached in Hawk under roleData, stores that choice and opens
 * MainActivityNew. initEventAndData builds a selectable list whose row backgrounds depend on the
 * role code. It preselects the row matching the role and user org id saved in the DMS preferences.
 * A click runs three steps in order: send the role profile to Sensors analytics, write the role
 * fields to preferences and Hawk, then start the main screen. The system back key is disabled, and
 * the back text only appears when the launching intent asks for it.
 */
package com.galnovex.dms.cyx.login

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.hawk.Hawk
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.galnovex.baselibrary.base.BaseRVHolder
import com.galnovex.baselibrary.base.SelectedAdapter
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.SPUtils
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.MainActivityNew
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.DetailNewListBean
import com.galnovex.dms.cyx.login.presenter.RetrievePasswordPresenter
import org.json.JSONException
import org.json.JSONObject

class RoleSelectionActivity : BaseActivity<RetrievePasswordPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_role_selection
    }

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        if ("wsl" == "hq") {
            findViewById<LinearLayout>(R.id.rsa_contentLayout).setBackgroundResource(R.mipmap.role_choose_bg)
        }
        // The back text becomes visible only when the caller put key_showBack as true; a missing
        // extra counts as false.
        intent?.takeIf { it.getBooleanExtra(key_showBack, false) }?.let {
            findViewById<TextView>(R.id.rsa_tvBack).visibility = View.VISIBLE
        }
    }

    override fun initEventAndData() {

        findViewById<TextView>(R.id.rsa_tvBack).setOnClickListener { finish() }

        // datas can be null when nothing is cached; the safe call below and setNewData both
        // receive it as is.
        val datas = Hawk.get<List<DetailNewListBean.DataBean.RolesBean>>("roleData")
        val adapter = object : SelectedAdapter<DetailNewListBean.DataBean.RolesBean>(R.layout.item_role_select_layout) {
            override fun onBindVH(holder: BaseRVHolder?, item: DetailNewListBean.DataBean.RolesBean?, position: Int) {
                if (holder == null || item == null)
                    return

                // Exact codes pick a background directly. Any other value is searched for two
                // codes, and the second check runs after the first. For example, a role of
                // "10061015,10061013" first gets bg_role_ztgw and then ends with bg_role_ztjl. A
                // value containing neither code gets no background set here.
                when (item.role) {
                    "10061011" -> holder.itemView.setBackgroundResource(R.mipmap.bg_role_qtjd)
                    "10061015" -> holder.itemView.setBackgroundResource(R.mipmap.bg_role_ztgw)
                    "10061013" -> holder.itemView.setBackgroundResource(R.mipmap.bg_role_ztjl)
                    "10061012" -> holder.itemView.setBackgroundResource(R.mipmap.bg_role_wxgw)
                    "10061019" -> holder.itemView.setBackgroundResource(R.mipmap.bg_role_wxjl)
                    else -> {
                        //如果有ZTGW
                        if (item.role.contains("10061015")) {
                            holder.itemView.setBackgroundResource(R.mipmap.bg_role_ztgw)
                        }
                        //如果有ZTJL
                        if (item.role.contains("10061013")) {
                            holder.itemView.setBackgroundResource(R.mipmap.bg_role_ztjl)
                        }
                    }
                }

                // The selection tag follows holder.itemView.isSelected, so it only shows on the
                // row the adapter marks as selected.
                holder.setText(R.id.rsa_item_roleName, item.positionName)
                        .setText(R.id.rsa_item_orgName, item.orgName)
                        .setVisible(R.id.rsa_item_selTag, holder.itemView.isSelected)
            }
        }

        val currentRole = SPUtils.getDmsSP(this).getString("currentRole", "")
        val currentUserOrgId = SPUtils.getDmsSP(this).getString("userOrgId", "")

        // -1 means no row is preselected; it stays so when datas is null or no entry matches the
        // saved role.
        adapter.defSelectedIndex = -1

        // Both role and userOrgId must equal the saved values, which tells apart entries with the
        // same role. If several rows match, the last index wins.
        datas?.forEachIndexed { idx, bean ->
            if (currentRole == bean.role && currentUserOrgId == bean.userOrgId) {
                //找到角色对应的选项
                adapter.defSelectedIndex = idx
            }
        }

        // Order matters: analytics and saving must finish before gotoPage, because gotoPage
        // finishes this activity.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val roleItem = adapter.data[position]
            // 神策-用户的固定属性
            uploadRoleInfoToSensors(roleItem)
            // apply() updates the in-memory preferences at once, so MainActivityNew can read the
            // new role even before the disk write completes.
            saveBaseInfo(roleItem)
            gotoPage()
        }

        findViewById<RecyclerView>(R.id.rsa_recyclerView).adapter = adapter
        adapter.setNewData(datas)
    }

    //---------------------------------------------------------------------------------------------- Function

    /** 设置基本数据 */
    private fun saveBaseInfo(item: DetailNewListBean.DataBean.RolesBean) {
        // Overwrites the current role, org and dealer fields in the DMS preferences. These are the
        // same keys initEventAndData reads to preselect a row next time.
        SPUtils.getDmsSP(this)
                .edit().run {
                    putString("currentRole", item.role)
                    putString("roleName", item.positionName)
                    putString("orgId", item.orgId)
                    putString("orgName", item.orgName)
                    putString("userOrgId", item.userOrgId)

                    putString("dealerCode", item.dealerCode) /*经销商编码*/
                    putString("dealerName", item.dealerName) /*自有经销商名称*/
                    // toFir is written on every selection: true only for role code 10061020 and
                    // false otherwise, so a value left by an earlier role never survives.
                    if (TextUtils.equals("10061020", item.role)) {
                        putBoolean("toFir", true)
                    } else {
                        putBoolean("toFir", false)
                    }
                    apply()
                }

        // The full role object is kept in Hawk under currentRole, separate from the role code
        // string stored under the same key in preferences.
        Hawk.put("currentRole", item)
    }

    private fun uploadRoleInfoToSensors(item: DetailNewListBean.DataBean.RolesBean) {
        // If building the JSON throws JSONException, the stack trace is printed and the profile
        // update is skipped; the click handler still saves the role and opens the main screen.
        try {
            val userInfoObject = JSONObject()
            // User id and name fall back to empty strings when they are absent from preferences.
            val userId = SPUtils.getDmsSP(this).getString("user_id", "")
            val userName = SPUtils.getDmsSP(this).getString("user_name", "")
            userInfoObject.put("UserId", userId)
            userInfoObject.put("UserName", userName)
            userInfoObject.put("RoleId", item.role) //角色id
            userInfoObject.put("RoleName", item.positionName) //角色名称
            userInfoObject.put("DealerCode", item.dealerCode) //经销商编码
            userInfoObject.put("DealerName", item.dealerName) //经销商名称
            SensorsDataAPI.sharedInstance().profileSet(userInfoObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun gotoPage() {
        val intent = Intent(this@RoleSelectionActivity, MainActivityNew::class.java)
        // CLEAR_TOP removes activities above an existing MainActivityNew in its task, and the
        // finish() below also drops this screen. With back disabled here, leaving is only possible
        // through a selection or the optional back text.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Intent extra key read in initToolbar; pass true to show the back text.
         */
        const val key_showBack = "showBack"
    }

    // 此页面禁用返回键
    override fun onBackPressed() {
    }
}
