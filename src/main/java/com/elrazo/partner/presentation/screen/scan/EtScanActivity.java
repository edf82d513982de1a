/*
 * Collects ID-card text by manual entry, plus an optional photo from the picker, and hands both
 * back to the caller as an activity result. onCreate builds the whole form in code, with one
 * EditText per field of the chosen side. The photo button starts the picker for a result, and
 * onActivityResult stores the path of the cached copy in photoPath, which the confirm handler
 * reads later. The order of listResult follows FRONT_FIELDS or BACK_FIELDS, so callers read it by
 * position.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrazo.partner.presentation.utils.ImagePicker;
import com.elrazo.partner.presentation.utils.scan.IdCardInfoConfig;
import com.elrazo.partner.presentation.utils.scan.UserIdUtils;

import java.util.ArrayList;

/**
 * 身份证识别（替身）：不开相机识别，由用户输入证件上的文字、从相册选证件照片。正面（extra side 为 front）带回
 * listResult = [姓名, 性别, 民族, 出生, 住址, 号码]，反面为 [签发机关, 有效期限]；设置（extra idcardConfig）要求保存图片时，
 * 照片路径放在 extra imagepath。
 */
public class EtScanActivity extends Activity {

    /**
     * The same code is matched in onActivityResult; it is the only request this activity makes, so
     * any value works as long as both places agree.
     */
    private static final int REQUEST_PHOTO = 1;
    /**
     * The order of these hints fixes the slots in listResult; for example, slot 5 holds the ID
     * number on the front side.
     */
    private static final String[] FRONT_FIELDS = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] BACK_FIELDS = {"签发机关", "有效期限（如 2010.01.01-2030.01.01）"};

    /**
     * Null until a pick succeeds; a later successful pick replaces it.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IdCardInfoConfig config = (IdCardInfoConfig) getIntent().getSerializableExtra(UserIdUtils.INTENT_CARD_CONFIG);
        // Any side value other than "back", including a missing extra, gives the front-side form.
        String[] fields = "back".equals(getIntent().getStringExtra("side")) ? BACK_FIELDS : FRONT_FIELDS;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText[] inputs = new EditText[fields.length];
        for (int i = 0; i < fields.length; i++) {
            inputs[i] = new EditText(this);
            inputs[i].setHint(fields[i]);
            root.addView(inputs[i]);
        }
        Button photo = new Button(this);
        photo.setText("选择证件照片");
        photo.setOnClickListener(v -> startActivityForResult(ImagePicker.pickIntent(), REQUEST_PHOTO));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            ArrayList<String> listResult = new ArrayList<>();
            for (EditText input : inputs) {
                // Values are trimmed but not checked, so a field left blank comes back as an empty
                // string in its slot, and the list always has one entry per field.
                listResult.add(input.getText().toString().trim());
            }
            Intent data = new Intent().putStringArrayListExtra("listResult", listResult);
            // The path is added only when all three conditions hold; if the config is null, saving
            // is off or no photo was picked, only the text list is returned.
            if (config != null && config.isSaveImage() && photoPath != null) {
                data.putExtra("imagepath", photoPath);
            }
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(photo);
        root.addView(confirm);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier photoPath as it was.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            photoPath = ImagePicker.copyToCache(this, data);
        }
    }
}
