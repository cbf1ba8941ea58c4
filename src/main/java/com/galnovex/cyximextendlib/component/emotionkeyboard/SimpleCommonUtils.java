/*
 * Builds the emoji grid for the emoticon keyboard and handles its EditText by capping its lines
 * and sending delete key presses. getCommonAdapter wraps twenty fixed emoji as EmojiBean items and
 * adds one delete cell at the end. Every cell reports clicks to the supplied EmoticonClickListener
 * with EMOTICON_CLICK_TEXT.
 */
package com.galnovex.cyximextendlib.component.emotionkeyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * 表情键盘：常用 emoji 表格（最后一格为删除键）与输入框的处理
 */
public class SimpleCommonUtils {

    /**
     * Click type codes passed to the listener; only the text type is sent from this class.
     */
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_BIGIMAGE = 2;

    private static final String[] EMOJI = {"😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "😢", "😡",
            "👍", "👏", "🙏", "💪", "🤝", "🌹", "🎉", "🚗", "☕", "❤"};

    public static void initEmoticonsEditText(EditText editText) {
        // The field grows up to four lines tall and scrolls after that.
        editText.setMaxLines(4);
    }

    /**
     * 删除光标前一个字符
     */
    public static void delClick(EditText editText) {
        // Sends a delete key down event, so the EditText removes text the same way a real
        // backspace would.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public static ListAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        List<EmojiBean> list = new ArrayList<>();
        for (String emoji : EMOJI) {
            list.add(new EmojiBean(0, emoji));
        }
        return new BaseAdapter() {
            @Override
            public int getCount() {
                // One more than the emoji count for the trailing delete cell: twenty emoji give 21
                // cells, and position 20 is delete.
                return list.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // The delete cell has no bean, so it returns null.
                return position < list.size() ? list.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled TextView when one is given, otherwise creates one.
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                // These padding values are pixels, not dp.
                view.setPadding(0, 16, 0, 16);
                boolean isDel = position == list.size();
                view.setText(isDel ? "⌫" : list.get(position).emoji);
                // A new listener is set on each bind so recycled views report their current cell;
                // delete passes a null bean and true.
                view.setOnClickListener(v -> emoticonClickListener.onEmoticonClick(isDel ? null : list.get(position), EMOTICON_CLICK_TEXT, isDel));
                return view;
            }
        };
    }
}
