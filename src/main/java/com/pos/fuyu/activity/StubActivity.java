/*
 * Builds a scrollable result screen in code from Intent extras: a text block, an optional
 * signature image and a done button that just closes the screen. Each section appears only when
 * its extra is present, so the screen works with any subset of the extras.
 */
package com.pos.fuyu.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pos.fuyu.module.ResultModule;
import com.pos.fuyu.module.TradeModule;

/**
 * 交易结果与存根：返回码说明（code_msg）、存根数据（stub_module，仅交易成功时有）、
 * 交易参数（pos_pay_module）和持卡人签名（signature_data）
 */
public class StubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        StringBuilder text = new StringBuilder();
        // A missing code_msg is appended as the text null, and the same holds for any null field
        // read below.
        text.append("交易结果：").append(getIntent().getStringExtra("code_msg"));
        TradeModule module = (TradeModule) getIntent().getSerializableExtra("pos_pay_module");
        if (module != null) {
            text.append("\n订单号：").append(module.getOrderCode());
        }
        // getSerializableExtra returns null when the extra is absent, which skips the whole stub
        // block.
        ResultModule stub = (ResultModule) getIntent().getSerializableExtra("stub_module");
        if (stub != null) {
            text.append("\n商户名称：").append(stub.getMerchantName())
                    .append("\n商户编号：").append(stub.getMerchantId())
                    .append("\n终端号：").append(stub.getTermNo())
                    .append("\n卡号：").append(stub.getCardNo())
                    .append("\n发卡行：").append(stub.getIss())
                    .append("\n收单行：").append(stub.getAcq())
                    .append("\n批次号：").append(stub.getBatchNo())
                    .append("\n凭证号：").append(stub.getVoucherNo())
                    .append("\n参考号：").append(stub.getReferNO())
                    .append("\n金额：").append(stub.getAmount());
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);

        byte[] signature = getIntent().getByteArrayExtra("signature_data");
        if (signature != null) {
            ImageView imageView = new ImageView(this);
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image
            // empty instead of failing.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(signature, 0, signature.length));
            layout.addView(imageView);
        }

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(done);

        // ScrollView accepts a single child, so the whole column goes into it and a long stub can
        // scroll.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }
}
