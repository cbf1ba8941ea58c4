/*
 * Gets the voice-input result when the user taps finish. The result may be null.
 */
package com.galnovex.dms.cyx.audio.callback;

import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;

/**
 * 语音录入的结果回调
 */
public interface IRecordDataListener {

    void onData(VoiceChatSocktBean data);
}
