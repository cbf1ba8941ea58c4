/*
 * Binds each SendMessageBean in a chat to a single row layout. Every view in the row is shown or
 * hidden on every bind, because recycled rows keep what the last message set. The row decides, in
 * order: whether to show a time header, whether the message is a recall notice (and if so stops
 * there), which side and avatar to use, and which body views match the linkType. It then fills
 * only the views for that type and registers the child click ids the hosting screen listens for.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天消息列表：自己发的在右，客户发的在左；按 linkType 显示文本、图片、链接卡片、车型、语音、名片、位置、建卡、撤回提示，
 * 发送失败的消息显示重发图标；与上一条相隔 5 分钟以上时显示时间
 */
public class ConversationAdapter extends BaseQuickAdapter<SendMessageBean, BaseViewHolder> {

    /**
     * Avatar URL for the other party. Your own messages use the saved "user_pic" instead.
     */
    private final String headUrl;

    public ConversationAdapter(String headUrl) {
        super(R.layout.item_conversation_msg);
        this.headUrl = headUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendMessageBean item) {
        // Compares against the item just above in the list. The first row always gets a time
        // header, provided its time is positive.
        int position = helper.getLayoutPosition();
        SendMessageBean previous = position > 0 ? getItem(position - 1) : null;
        // The gap must be more than 300000 ms. For example, 10:00:00 then 10:05:01 is 301000 ms
        // and shows a header, while exactly 10:05:00 does not.
        boolean showTime = item.getSentTime() > 0 && (previous == null || item.getSentTime() - previous.getSentTime() > 5 * 60 * 1000);
        helper.setGone(R.id.tv_msg_time, showTime);
        if (showTime) {
            helper.setText(R.id.tv_msg_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getSentTime())));
        }

        // A recall shows only the centred notice and hides the whole message row.
        boolean recall = IMManager.LINK_TYPE_RECALL.equals(item.getLinkType());
        helper.setGone(R.id.tv_notice, recall);
        helper.setGone(R.id.ll_msg_row, !recall);
        if (recall) {
            helper.setText(R.id.tv_notice, item.isSelf() ? R.string.im_msg_recall_self : R.string.im_msg_recall_other);
            // Returning early leaves the hidden row's children as the last bind set them. They are
            // reset on the next non-recall bind.
            return;
        }

        // Your own messages put the right avatar and body on the END side. The customer's go on
        // the START side.
        boolean self = item.isSelf();
        helper.setGone(R.id.iv_left_head, !self);
        helper.setGone(R.id.iv_right_head, self);
        ((LinearLayout) helper.getView(R.id.ll_msg_body)).setGravity(self ? Gravity.END : Gravity.START);
        ImageView head = helper.getView(self ? R.id.iv_right_head : R.id.iv_left_head);
        ImageLoader.getInstance().loadCircleImage(mContext, self ? SPUtils.get("user_pic") : headUrl, head, R.mipmap.icon_user_head_potrait);
        // The resend icon only appears on your own messages whose status equals
        // IMManager.SENT_STATUS_FAILED.
        helper.setGone(R.id.iv_msg_fail, self && item.getSentStatus() == IMManager.SENT_STATUS_FAILED);

        // A missing linkType is treated as "0", which is shown as plain text.
        String linkType = item.getLinkType() == null ? "0" : item.getLinkType();
        // A type "1" message with a car type is drawn as a car-type row. Without one it is drawn
        // as a link card.
        boolean carType = "1".equals(linkType) && item.getCarType() != null;
        // Text is shown for types 0, 3, 8 and 14. Type 8 also shows the detail view. A type with
        // no match here, such as "4", shows no body view at all.
        helper.setGone(R.id.tv_content, "0".equals(linkType) || "3".equals(linkType) || "8".equals(linkType) || "14".equals(linkType));
        helper.setGone(R.id.tv_detail, "8".equals(linkType));
        helper.setGone(R.id.iv_photo, "2".equals(linkType));
        helper.setGone(R.id.rl_top_line, ("1".equals(linkType) && !carType) || "5".equals(linkType));
        helper.setGone(R.id.rl_car_type_name, carType);
        helper.setGone(R.id.ll_bcm, "9".equals(linkType));
        helper.setGone(R.id.ll_recorder_length, "7".equals(linkType));
        helper.setGone(R.id.ll_card, "11".equals(linkType));
        // The ll_down view is hidden for every type except voice. For voice it keeps whatever
        // state the row already had.
        if (!"7".equals(linkType)) {
            helper.setGone(R.id.ll_down, false);
        }

        switch (linkType) {
            case "2":
                ImageLoader.getInstance().loadImage(mContext, item.getDataUrl(), (ImageView) helper.getView(R.id.iv_photo));
                break;
            case "1":
            case "5":
                if (carType) {
                    helper.setText(R.id.tv_car_type_name, item.getTitle());
                    ImageLoader.getInstance().loadImage(mContext, item.getTitleImgUrl(), (ImageView) helper.getView(R.id.iv_car_type_img));
                } else {
                    helper.setText(R.id.tv_top_line_title, item.getTitle());
                    helper.setText(R.id.tv_top_line_desc, item.getContent());
                    ImageLoader.getInstance().loadImage(mContext, item.getTitleImgUrl(), (ImageView) helper.getView(R.id.iv_top_line_img));
                }
                break;
            case "7":
                // The duration is rounded to whole seconds. For example, "3.6" gives 4 and is
                // shown as 4". A missing or bad value shows 0".
                helper.setText(R.id.tv_recorder_length, Math.round(parse(item.getVoiceDuration())) + "\"");
                helper.getView(R.id.recorder_anim).setBackgroundResource(self ? R.mipmap.v_anim_default_right_geen : R.mipmap.v_anim_default_left_gray);
                break;
            case "9":
                // The content is parsed as JSON with name, phone and carType keys. Name and phone
                // share the first line, and the car type goes on the second.
                JsonObject card = GsonUtils.fromJson(item.getContent(), JsonObject.class);
                helper.setText(R.id.tv_bcm_info, card == null ? "" : str(card, "name") + "  " + str(card, "phone") + "\n" + str(card, "carType"));
                break;
            case "11":
                helper.setText(R.id.tv_card_title, item.getTitle());
                helper.setText(R.id.tv_card_app, item.getAppletName());
                ImageLoader.getInstance().loadImage(mContext, item.getDataUrl(), (ImageView) helper.getView(R.id.iv_card_img));
                break;
            case "14":
                helper.setText(R.id.tv_content, item.getAddress());
                break;
            // Types 0, 3 and 8, and any unlisted type, put the raw content into the text view,
            // even when that view is hidden.
            default:
                helper.setText(R.id.tv_content, item.getContent());
                break;
        }

        // Child clicks and long clicks go to the adapter's listeners, which the hosting screen
        // sets.
        helper.addOnClickListener(R.id.iv_msg_fail, R.id.iv_photo, R.id.rl_top_line, R.id.rl_car_type_name, R.id.ll_bcm,
                R.id.ll_recorder_length, R.id.tv_detail);
        helper.addOnLongClickListener(R.id.ll_recorder_length, R.id.tv_content, R.id.iv_photo);
    }

    /**
     * Returns 0 for null or text that is not a number, so the voice row never throws.
     */
    private static float parse(String number) {
        try {
            return number == null ? 0 : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Gives "" for a missing key or a JSON null. A value that is a nested object makes Gson's
     * getAsString throw.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
