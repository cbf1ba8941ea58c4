package com.galnovex.dms.cjz.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.galnovex.baselibrary.BaseApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 粘贴时去除空白字符的输入框
 */
public class SpaceEditText extends AppCompatEditText {
    /**
     * This is static, so one flag is shared by every instance. It reflects the last menu action
     * taken on any of them.
     */
    public static boolean isPaste;

    public SpaceEditText(Context context) {
        super(context);
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Paste replaces the whole field with the first clipboard item, with its whitespace stripped.
     * Any other menu action clears isPaste and takes the default handling.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            isPaste = true;
            ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
                String result = clipText == null ? "" : clipText.toString();
                if (!TextUtils.isEmpty(result)) {
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(result);
                    result = m.replaceAll("");
                    Log.e("粘贴的内容", result + "==");
                    setText(result);
                }
            }
        } else {
            isPaste = false;
            return super.onTextContextMenuItem(id);
        }

        // Paste returns false without calling super, so the system paste never runs.
        return false;
    }
}
