/*
 * Binds message-search result rows. Each row gets a circular avatar, then a nickname and text
 * chosen by the item's concrete subtype, with the current search word highlighted through
 * SpannableStringUtil. The word is set once through setWord and shared by every later bind.
 */
package com.galnovex.cyximextendlib.ui.searchview.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

public class MsgLogListAdapter extends BaseRVAdapter<MsgLogBean.BaseMsgBean> {

    /**
     * Highlight term shared by all rows; it starts as an empty string, so the null checks below
     * fail only after setWord(null).
     */
    private String word = "";

    public MsgLogListAdapter() {
        super(R.layout.layout_searchmsg);
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MsgLogBean.BaseMsgBean dataBean, int position) {
        // The placeholder head icon shows until the avatar URL resolves, and the circle transform
        // crops the loaded image to a round shape.
        Glide.with(mContext).load(dataBean.getHeadImg())
                .placeholder(StringUtils.getDrawable(R.mipmap.icon_user_head_potrait))
                .transform(new GlideCircleTransform(mContext))
                .into((ImageView) holder.getView(R.id.iv_head_portrait));
        // Chat entries show the plain nickname and put the search-word highlight into the message
        // content.
        if(dataBean instanceof MsgLogBean.ChatListBean){
            if(word != null && dataBean.getCounts() == 1){
               holder.setText(R.id.tv_nickName, dataBean.getNickName());
               holder.setText(R.id.tv_msg, SpannableStringUtil.ToSpannable(dataBean.getContent(),word));
            }else{
                holder.setText(R.id.tv_nickName, dataBean.getNickName());
                holder.setText(R.id.tv_msg, SpannableStringUtil.ToSpannable(dataBean.getContent(),word));
            }
        }else if(dataBean instanceof MsgLogBean.CustomerListBean){
            if(word != null){
                holder.setText(R.id.tv_nickName, SpannableStringUtil.ToSpannable(dataBean.getNickName(),word));
            }else{
                holder.setText(R.id.tv_nickName,dataBean.getNickName());
            }
        }

    }


}
