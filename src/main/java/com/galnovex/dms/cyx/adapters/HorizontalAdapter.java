/*
 * Shows each record's business name in quotes, followed by a separator character, and colours only
 * the name. The caller passes in the item layout id.
 */
package com.galnovex.dms.cyx.adapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.combineClueListDTOBean;

public class HorizontalAdapter extends BaseRVAdapter<combineClueListDTOBean> {

    public HorizontalAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, combineClueListDTOBean item, int position) {

        TextView tv_merge_records = (TextView) holder.getView(R.id.tv_merge_records);
        // The text is a quote, the name, a closing quote and one separator character, so it ends
        // with exactly two characters after the name.
        tv_merge_records.setText( "\"" +item.getCustomerBusinessName()+"\"\u3001");
        SpannableString spannableString = new SpannableString(tv_merge_records.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor (R.color.zeplin_deep_sky_blue));
        // The span runs from index 1 to length minus 2, which skips the opening quote and leaves
        // out the closing quote and the separator. For a name "ABC" the text has 6 characters, and
        // the span covers indices 1 to 3, exactly ABC.
        spannableString.setSpan(colorSpan,1,spannableString.length()-2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_merge_records.setText(spannableString);


    }


}
