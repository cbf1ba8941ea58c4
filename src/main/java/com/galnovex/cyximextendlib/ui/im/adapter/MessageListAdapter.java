/*
 * Binds one conversation row: the customer's name or a visitor fallback, the avatar, a one-line
 * summary of the latest message, a short time and the unread count. The summary and time helpers
 * are static and work from the bean alone.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.MessageListBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息列表：头像、昵称、最新一条消息摘要、时间、未读数
 */
public class MessageListAdapter extends BaseRVAdapter<MessageListBean> {

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, MessageListBean item, int position) {
        ChatUserInfoDataBean userInfo = item.getUserInfo();
        // Falls back to the visitors label when there is no user info or the nickname is empty.
        holder.setText(R.id.tv_msg_name, userInfo == null || Judge.isEmpty(userInfo.getNickname())
                ? StringUtils.getString(R.string.im_conver_visitors) : userInfo.getNickname());
        ImageLoader.getInstance().loadCircleImage(mContext, userInfo == null ? null : userInfo.getHeadimgurl(),
                (ImageView) holder.getView(R.id.iv_msg_head), R.mipmap.icon_user_head_potrait);
        holder.setText(R.id.tv_msg_content, getSummary(item.getLatestMessage()));
        holder.setText(R.id.tv_msg_time, getTime(item.getSentTime()));
        // Counts above 99 are shown as "99+". The badge is hidden when the count is zero or less.
        holder.setText(R.id.tv_msg_unread, item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        holder.setGone(R.id.tv_msg_unread, item.getUnreadCount() > 0);
    }

    /**
     * 按消息类型给出摘要
     */
    public static String getSummary(SendMessageBean message) {
        // Returns "" for a missing message or type. The same type codes as the chat rows pick a
        // label, and link and activity labels are followed by the title.
        if (message == null || message.getLinkType() == null) {
            return "";
        }
        switch (message.getLinkType()) {
            case IMManager.LINK_TYPE_RECALL:
                return StringUtils.getString(R.string.im_msg_summary_recall);
            case "1":
                return StringUtils.getString(R.string.im_msg_summary_link) + (message.getTitle() == null ? "" : message.getTitle());
            case "2":
                return StringUtils.getString(R.string.im_msg_summary_image);
            case "5":
                return StringUtils.getString(R.string.im_msg_summary_activity) + (message.getTitle() == null ? "" : message.getTitle());
            case "7":
                return StringUtils.getString(R.string.im_msg_summary_voice);
            case "11":
                return StringUtils.getString(R.string.im_msg_summary_card);
            case "14":
                return StringUtils.getString(R.string.im_msg_summary_location);
            // Text and any other type show the raw content, so a type "9" card shows its JSON.
            default:
                return message.getContent() == null ? "" : message.getContent();
        }
    }

    /**
     * A time of zero or less shows nothing. A time on today's date shows HH:mm, and any other day
     * shows MM-dd.
     */
    private static String getTime(long time) {
        if (time <= 0) {
            return "";
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        // Days are compared as formatted "yyyy-MM-dd" strings in the device time zone. For
        // example, 23:50 yesterday shows as a date, not a time.
        if (day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()))) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }
}
