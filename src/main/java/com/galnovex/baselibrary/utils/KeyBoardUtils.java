/*
 * Hides the soft keyboard for an EditText, and detects keyboard show and hide by comparing the
 * window's visible frame with the root view height on every global layout pass. The layout
 * listener attaches to the decor view and reports only changes of state.
 */
package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘：关闭，以及监听弹出/收起
 */
public class KeyBoardUtils {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    public static void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token targets the window that holds the EditText; 0 passes no extra
            // flags.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 根据可见区域的变化判断软键盘：被遮住的高度超过屏幕的 1/4 视为弹出，状态变化时回调
     */
    public static void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // A one-element array lets the lambda keep the last state; it starts hidden, so the first
        // callback comes when the keyboard first appears.
        final boolean[] lastVisible = {false};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decorView.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;
            // Screen 1920 with visible bottom 1100 gives 820 > 480, so the keyboard counts as
            // shown; a small bottom inset alone stays under the quarter.
            boolean visible = keyboardHeight > screenHeight / 4;
            if (visible != lastVisible[0]) {
                lastVisible[0] = visible;
                // The height is reported as 0 whenever the keyboard is hidden.
                listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
            }
        });
    }
}
