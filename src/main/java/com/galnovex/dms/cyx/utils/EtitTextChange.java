/*
 * Enforces a maximum length on an EditText as a TextWatcher. After each edit it deletes any text
 * beyond maxLength in place, moves the cursor to the end and shows a toast. Only afterTextChanged
 * does any work.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入框字数限制：超过 maxLength 时截掉多出的字并提示
 */
public class EtitTextChange implements TextWatcher {

    private final EditText editText;
    private final Context context;
    private final int maxLength;

    public EtitTextChange(EditText editText, Context context, int maxLength) {
        this.editText = editText;
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Editing s here triggers the watcher again; on that pass the length equals maxLength,
            // so nothing is done and no loop starts.
            s.delete(maxLength, s.length());
            // Pasting 12 characters with maxLength 10 leaves 10 characters, with the cursor at
            // position 10.
            editText.setSelection(s.length());
            Toast.makeText(context, "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
        }
    }
}
