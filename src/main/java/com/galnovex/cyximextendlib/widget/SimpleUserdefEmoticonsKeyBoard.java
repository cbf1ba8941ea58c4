/*
 * Builds a chat input bar in code: a row holding a voice/text switch, a text field that shares one
 * slot with the record button, and common-phrase, face, more and send buttons, above a FuncLayout
 * that holds switchable panels. Panels are keyed by int: the face, more and common-phrase buttons
 * toggle FUNC_TYPE_EMOTION, FUNC_TYPE_APPS and FUNC_TYPE_COMMON_LANGUAGE, and callers fill them
 * with setAdapter, addFuncView and addOtherView. Opening any panel first returns to text mode and
 * closes the soft keyboard. Typing swaps the more button for send, and each panel opening runs the
 * registered ScrollToPosFun callbacks.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.voice.AudioRecorderButton;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * 聊天输入栏：语音/文字切换、输入框、常用语、表情、更多（插件）与发送按钮，下方是表情、插件、常用语面板
 */
public class SimpleUserdefEmoticonsKeyBoard extends LinearLayout {

    /**
     * The built-in panel keys are negative; addOtherView can register panels under other keys.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;
    public static final int FUNC_TYPE_COMMON_LANGUAGE = -3;

    /**
     * Callbacks run, in order of registration, each time a panel pops up.
     */
    public interface ScrollToPosFun {
        void Done();
    }

    private final TextView btnVoiceOrText;
    private final EmoticonsEditText etChat;
    private final AudioRecorderButton btnVoice;
    private final TextView btnCommonLanguage;
    private final TextView btnFace;
    private final TextView btnMultimedia;
    private final Button btnSend;
    private final FuncLayout funcLayout;
    /**
     * Never emptied, so each addScrollToPosFun adds one more call to every panel opening.
     */
    private final List<ScrollToPosFun> scrollToPosFuns = new ArrayList<>();
    /**
     * Extra click actions that run after the face or more toggle; null means none.
     */
    private OnClickListener faceListener;
    private OnClickListener multimediaListener;

    public SimpleUserdefEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bar.setPadding(dp(6), dp(6), dp(6), dp(6));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnVoiceOrText = button(context, context.getString(R.string.im_kb_voice));
        btnVoiceOrText.setId(R.id.btn_voice_or_text);
        bar.addView(btnVoiceOrText);

        FrameLayout input = new FrameLayout(context);
        // Zero width with weight 1, so the input slot takes whatever room the buttons leave.
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        etChat = new EmoticonsEditText(context);
        etChat.setId(R.id.et_chat);
        input.addView(etChat, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnVoice = new AudioRecorderButton(context);
        btnVoice.setId(R.id.btn_voice);
        // The record button starts hidden, so the bar opens in text mode.
        btnVoice.setVisibility(GONE);
        input.addView(btnVoice, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCommonLanguage = button(context, context.getString(R.string.im_kb_common_language));
        btnCommonLanguage.setId(R.id.btn_common_language);
        btnCommonLanguage.setVisibility(GONE);
        bar.addView(btnCommonLanguage);
        btnFace = button(context, "😊");
        btnFace.setId(R.id.btn_face);
        bar.addView(btnFace);
        btnMultimedia = button(context, "＋");
        btnMultimedia.setId(R.id.btn_multimedia);
        bar.addView(btnMultimedia);
        btnSend = new Button(context);
        btnSend.setId(R.id.btn_send);
        btnSend.setText(R.string.im_kb_send);
        // Send starts hidden and shows only while the field has text, as set by the watcher below.
        btnSend.setVisibility(GONE);
        bar.addView(btnSend);

        funcLayout = new FuncLayout(context);
        // The panel area starts 220dp high; setFuncHeight changes it.
        addView(funcLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        btnVoiceOrText.setOnClickListener(v -> {
            // Switches to voice when the record button is hidden, and back to text otherwise. The
            // label always names the other mode, e.g. R.string.im_kb_text while voice mode is on.
            // Panels and keyboard then close.
            boolean toVoice = btnVoice.getVisibility() != VISIBLE;
            btnVoice.setVisibility(toVoice ? VISIBLE : GONE);
            etChat.setVisibility(toVoice ? GONE : VISIBLE);
            btnVoiceOrText.setText(toVoice ? R.string.im_kb_text : R.string.im_kb_voice);
            hideView();
        });
        btnFace.setOnClickListener(v -> {
            toggle(FUNC_TYPE_EMOTION);
            if (faceListener != null) faceListener.onClick(v);
        });
        btnMultimedia.setOnClickListener(v -> {
            toggle(FUNC_TYPE_APPS);
            if (multimediaListener != null) multimediaListener.onClick(v);
        });
        btnCommonLanguage.setOnClickListener(v -> toggle(FUNC_TYPE_COMMON_LANGUAGE));
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows send and hides more; an empty field brings more back.
                boolean hasText = s.length() > 0;
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        // Tapping the field closes any open panel.
        etChat.setOnClickListener(v -> funcLayout.hideAllFuncView());
        funcLayout.addOnKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int height) {
                // Every registered callback runs on each panel pop; the height is not passed on.
                for (ScrollToPosFun fun : scrollToPosFuns) {
                    fun.Done();
                }
            }

            @Override
            public void OnFuncClose() {
            }
        });
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(8), dp(6), dp(8), dp(6));
        return view;
    }

    private int dp(float dp) {
        // Converts dp to pixels for this display and truncates: at density 1.5, dp(7) is 10.5 and
        // becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void toggle(int key) {
        // Leaves voice mode before a panel opens, restoring the same state that the switch's text
        // branch sets.
        if (btnVoice.getVisibility() == VISIBLE) {
            btnVoice.setVisibility(GONE);
            etChat.setVisibility(VISIBLE);
            btnVoiceOrText.setText(R.string.im_kb_voice);
        }
        closeSoftKeyboard();
        funcLayout.toggleFuncView(key);
    }

    private void closeSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service can be null, and then nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    /**
     * 表情面板的表格
     */
    public void setAdapter(ListAdapter adapter) {
        GridView gridView = new GridView(getContext());
        // Seven columns per row; each call adds a new grid under the emotion key.
        gridView.setNumColumns(7);
        gridView.setAdapter(adapter);
        funcLayout.addFuncView(FUNC_TYPE_EMOTION, gridView);
    }

    /**
     * 面板高度（dp）
     */
    public void setFuncHeight(int height) {
        // Takes dp: 250 becomes 500px at density 2.
        funcLayout.updateHeight(dp(height));
    }

    /**
     * “更多”面板（插件）
     */
    public void addFuncView(View view) {
        funcLayout.addFuncView(FUNC_TYPE_APPS, view);
    }

    /**
     * Registers a panel under any key; the built-in buttons open only the three negative keys.
     */
    public void addOtherView(int key, View view) {
        funcLayout.addFuncView(key, view);
    }

    /**
     * 有常用语时显示常用语按钮
     */
    public void showCommonLanguage() {
        btnCommonLanguage.setVisibility(VISIBLE);
    }

    /**
     * 收起面板与软键盘
     */
    public void hideView() {
        // The voice/text switch runs this too.
        funcLayout.hideAllFuncView();
        closeSoftKeyboard();
    }

    public void addScrollToPosFun(ScrollToPosFun fun) {
        scrollToPosFuns.add(fun);
    }

    /**
     * Added alongside the listener registered in the constructor.
     */
    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        funcLayout.addOnKeyBoardListener(listener);
    }

    public void setBtn_faceListener(OnClickListener listener) {
        this.faceListener = listener;
    }

    public void setBtn_multimediaListener(OnClickListener listener) {
        this.multimediaListener = listener;
    }

    /**
     * Clearing the field through this reference also fires the watcher, so the send and more
     * buttons swap back.
     */
    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public AudioRecorderButton getBtnVoice() {
        return btnVoice;
    }
}
