/*
 * Shows one role per item_roles_choose row, with the role name and the organisation name, taken
 * from the list passed to BaseQuickAdapter.
 */
package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;

import java.util.List;

/**
 * The local roles as rows of item_roles_choose: role name and organisation.
 */
public class RolesChooseActivityAdapter extends BaseQuickAdapter<Dictdata_AppRolesBeanWithName, BaseViewHolder> {

    public RolesChooseActivityAdapter(List<Dictdata_AppRolesBeanWithName> data) {
        super(R.layout.item_roles_choose, data);
    }

    /**
     * Both labels are set on every bind, so a recycled row never shows the previous role's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, Dictdata_AppRolesBeanWithName item) {
        helper.setText(R.id.item_roles_choose_show_text, item.getROLE_NAME());
        helper.setText(R.id.org_name, item.getOrgName());
    }
}
