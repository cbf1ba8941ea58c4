/*
 * Binds option rows for a SelectedAdapter. Each row shows the option's name and, according to the
 * row view's selected state, a check mark.
 */
package com.galnovex.dms.cyx.adapters;

import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.SelectedAdapter;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.OptionEntity;

/**
 * Option rows of OptionListActivityDialog: the option's name, with the check mark on the selected
 * rows.
 */
public class OptionSelectedAdapter extends SelectedAdapter<OptionEntity> {

    public OptionSelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, OptionEntity item, int position) {
        holder.setText(R.id.item_option_name, item.getName());
        // Reads the selected flag that is already set on the item view. Resource 0 clears the
        // image, so a recycled row does not keep an old check mark.
        if (holder.itemView.isSelected()) {
            holder.setImageResource(R.id.item_option_select, R.mipmap.checkbox_selected);
        } else {
            holder.setImageResource(R.id.item_option_select, 0);
        }
    }
}
