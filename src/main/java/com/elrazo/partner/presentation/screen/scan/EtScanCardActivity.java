/*
 * Lets the user type a card number and optionally pick a card photo, then returns the number to
 * the caller. onActivityResult keeps the cached photo's path in photoPath. On confirm,
 * savePhotoPath writes that path into the shared MyApp.photoBean slot chosen by the source extra,
 * and only then is the result set. The number is sent back as a char array, so the receiver has to
 * read it as one.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.utils.ImagePicker;

/**
 * 银行卡识别（替身）：不开相机识别，由用户输入卡号、从相册选卡面照片。卡号以 char[] 放在 extra StringR 带回，
 * 照片路径按来源（extra source：cre 实名认证、bus 企业商户、ind 个体商户、无为个体商户信用卡）记到 photoBean。
 */
public class EtScanCardActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;

    /**
     * Stays null unless a pick succeeds, and savePhotoPath then skips photoBean entirely.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText cardNo = new EditText(this);
        cardNo.setHint("银行卡号");
        Button photo = new Button(this);
        photo.setText("选择银行卡照片");
        photo.setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), REQUEST_PHOTO));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // Called before setResult and finish, so photoBean already holds the new path when the
            // caller handles the result.
            savePhotoPath();
            // Empty input gives an empty array, not null.
            setResult(RESULT_OK, new Intent().putExtra("StringR", cardNo.getText().toString().trim().toCharArray()));
            finish();
        });
        root.addView(cardNo);
        root.addView(photo);
        root.addView(confirm);
        setContentView(root);
    }

    private void savePhotoPath() {
        // With no picked photo, photoBean keeps whatever path it already held for that source.
        if (photoPath == null) {
            return;
        }
        String source = getIntent().getStringExtra("source");
        if ("cre".equals(source)) {
            MyApp.photoBean.setBankCard(photoPath);
        } else if ("bus".equals(source)) {
            MyApp.photoBean.setBusBankCard_front(photoPath);
        } else if ("ind".equals(source)) {
            MyApp.photoBean.setIndBankCard(photoPath);
        } else {
            MyApp.photoBean.setIndCreBankCard(photoPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does not clear a path picked earlier.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            photoPath = ImagePicker.copyToCache(this, data);
        }
    }
}
