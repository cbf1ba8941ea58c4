package com.galnovex.dms.cyx.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;

/**
 * 语音录入弹窗："说完了" 结束录入并把识别结果交给监听，"取消" 直接关闭。
 * 识别服务是外部主机，这里没有它，所以结束时回调的结果为 null（调用方对 null 不做任何修改）。
 */
public class VoiceRecordingDialog {

    private final Dialog dialog;
    private IRecordDataListener listener;

    private VoiceRecordingDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.IosAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_voice_recording);
        dialog.findViewById(R.id.vrd_tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onData(null);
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
