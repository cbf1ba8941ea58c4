/*
 * Passes the context, chips and type unchanged to CustomerManagementLevelsAdapterNew and adds no
 * behaviour of its own.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;

import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * 筛选弹窗的意向级别 (多选).
 */
public class CustomerManagementLevelsAdapter extends CustomerManagementLevelsAdapterNew {

    public CustomerManagementLevelsAdapter(Context context, List<PopListBean> data, String type) {
        super(context, data, type);
    }
}
