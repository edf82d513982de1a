/*
 * Screen that returns a terminal serial number typed by the user to the activity that started it
 * for a result.
 */
package com.elrazo.partner.presentation.screen.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 扫描终端条码（替身）：不开相机，由用户输入条码内容，确认后在 extra result 中带回；返回键即取消。
 */
public class MipcaActivityCapture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("终端序列号");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Intent data = new Intent();
            // Trimming drops stray spaces, but an empty field is still sent back as an empty
            // string.
            data.putExtra("result", code.getText().toString().trim());
            // RESULT_OK is set only on confirm; leaving any other way keeps the default cancelled
            // result, with no data.
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(code);
        root.addView(confirm);
        setContentView(root);
    }
}
