// Stand-in for the Baidu speech-input screen (com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity),
// a host service (speech to text), written from the project's calls. There is no speech recognizer
// here: the screen takes the text typed into it (standing for what was said) and, on "完成", returns it
// to the caller as the extra "resultTest" with RESULT_OK; back returns RESULT_CANCELED.
// Views: the text field is android.R.id.edit, the button android.R.id.button1.
package com.baidu.aip.asrwakeup3.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaiDuOcrSpeechActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("语音输入");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        final EditText text = new EditText(this);
        text.setId(android.R.id.edit);
        text.setHint("请说话");
        text.setMinLines(3);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("resultTest", text.getText().toString()));
                finish();
            }
        });
        root.addView(title);
        root.addView(text);
        root.addView(done);
        setContentView(root);
    }
}
