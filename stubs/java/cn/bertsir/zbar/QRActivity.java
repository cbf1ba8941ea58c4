// Stand-in for the ZBar scanning library (cn.bertsir.zbar), a host service (camera scanning), written
// from the project's calls: the scan screen. There is no camera here: the code typed into the screen
// stands for what the camera read, and "确定" hands it to the scan callback and closes the screen.
// Views: the text field is android.R.id.edit, the button android.R.id.button1.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bertsir.zbar.Qr.ScanResult;

public class QRActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrConfig options = QrManager.getInstance().getOptions();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (options != null && options.showTitle) {
            TextView title = new TextView(this);
            title.setText(TextUtils.isEmpty(options.titleText) ? "扫一扫" : options.titleText);
            title.setTextSize(18);
            title.setTextColor(options.titleTextColor);
            title.setBackgroundColor(options.titleBackgroundColor);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);
        }
        final EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setHint(options != null && options.showDes && !TextUtils.isEmpty(options.desText) ? options.desText : "请输入扫描到的内容");
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = code.getText().toString().trim();
                if (content.isEmpty()) {
                    return;
                }
                ScanResult result = new ScanResult();
                result.setContent(content);
                result.setType(ScanResult.CODE_QR);
                QrManager.OnScanResultCallback callback = QrManager.getInstance().getResultCallback();
                if (callback != null) {
                    callback.onScanSuccess(result);
                }
                finish();
            }
        });
        root.addView(code);
        root.addView(done);
        setContentView(root);
    }
}
