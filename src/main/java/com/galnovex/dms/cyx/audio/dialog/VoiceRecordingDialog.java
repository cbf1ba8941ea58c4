/*
 * Wraps a Dialog built in the constructor. Callers chain newInstance, setOnRecordDataListener and
 * show. Finish closes the dialog and turns the typed lines into a VoiceChatSocktBean, which Gson
 * reads from a built JSON object. Cancel closes it without calling the listener.
 */
package com.galnovex.dms.cyx.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 语音录入弹窗："说完了" 结束录入并把识别结果交给监听，"取消" 直接关闭。
 * Stand-in for the outside speech-recognition host (no microphone or recogniser here): what the
 * recogniser would extract is typed into the dialog, one "tag_name=value" per line (e.g.
 * "customerName=张三"), and handed on as its result; nothing typed hands on null.
 */
public class VoiceRecordingDialog {

    private final Dialog dialog;
    /**
     * Read at tap time, so the listener can be set after show. Without a listener, finish only
     * closes the dialog.
     */
    private IRecordDataListener listener;

    private VoiceRecordingDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.IosAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_voice_recording);
        dialog.findViewById(R.id.vrd_tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onData(recognised(((EditText) dialog.findViewById(R.id.vrd_et_speech)).getText().toString()));
                }
            }
        });
        dialog.findViewById(R.id.vrd_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static VoiceChatSocktBean recognised(String typed) {
        // Blank or whitespace-only input gives null, not an empty result.
        if (typed.trim().isEmpty()) {
            return null;
        }
        JsonArray tags = new JsonArray();
        for (String line : typed.split("\n")) {
            // A limit of 2 splits only at the first "=", so "note=a=b" gives the tag "note" and
            // the value "a=b". A line without "=" is skipped. Both parts are trimmed.
            String[] pair = line.split("=", 2);
            if (pair.length == 2) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tag_name", pair[0].trim());
                tag.addProperty("value", pair[1].trim());
                tags.add(tag);
            }
        }
        JsonObject result = new JsonObject();
        // The text keeps the whole input, untrimmed and with its line breaks.
        result.addProperty("text", typed);
        result.add("tags", tags);
        // Going through a JsonObject lets Gson fill the private fields, which have no setters.
        return new Gson().fromJson(result, VoiceChatSocktBean.class);
    }

    public static VoiceRecordingDialog newInstance(Activity activity) {
        return new VoiceRecordingDialog(activity);
    }

    public VoiceRecordingDialog show() {
        dialog.show();
        return this;
    }

    public VoiceRecordingDialog setOnRecordDataListener(IRecordDataListener listener) {
        this.listener = listener;
        return this;
    }
}
