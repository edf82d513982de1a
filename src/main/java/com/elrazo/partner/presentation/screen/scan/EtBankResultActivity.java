/*
 * Shows a scanned bank card result in a full-screen, portrait window. The card number, bank name,
 * bank code, card name and card type arrive as Intent extras, and an optional result image arrives
 * as a packed pixel array. onCreate reads the extras and calls findView, which looks up every view
 * and sizes and places it as a fraction of the screen's pixel width and height. It then fills
 * labels and values only when the card number is present. The bitmap built from the pixels is kept
 * in a field so onDestroy can recycle it, and both on-screen buttons simply finish the activity.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elrazo.partner.R;

public class EtBankResultActivity extends Activity {
    /**
     * Fixed size used to read the PicR array: 400 pixels wide by 80 high, row by row, so the array
     * must hold at least 400 × 80 = 32000 values.
     */
    private static final int resultBitmapOfW = 400;
    private static final int resultBitmapOfH = 80;
    private ImageButton ibBack;
    private ImageButton ibOk;

    private ImageView ivShowBmp;
    private TextView card_no;
    private TextView bank_name;
    private TextView bank_code;
    private TextView card_name;
    private TextView card_type;
    private TextView card_noS;
    private TextView bank_nameS;
    private TextView bank_codeS;
    private TextView card_nameS;
    private TextView card_typeS;
    /**
     * Text size in pixels, derived from the back button's side; labels and values use 85% of it
     * and rows are spaced by multiples of it. On a 1280 px tall screen: 85 * 10 / 22 = 38 in
     * integer arithmetic, and text is drawn at (int) 32.3 = 32 px.
     */
    private int editTextSize;
    private int[] resultBitmapArray;
    private Bitmap ResultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView or Android throws;
        // fullscreen and the portrait lock are also applied before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.etop_activity_show_result);
        Intent intent = this.getIntent();
        // Extras absent from the Intent come back as null, and Success falls back to 0.
        this.resultBitmapArray = intent.getIntArrayExtra("PicR");
        char[] results = intent.getCharArrayExtra("StringR");
        String bankName = intent.getStringExtra("StringBN");
        String cardName = intent.getStringExtra("StringCN");
        String bankCode = intent.getStringExtra("StringBC");
        String cardType = intent.getStringExtra("StringCT");
        int success = intent.getIntExtra("Success", 0);
        // Views must be looked up before any text is set below, because the view fields stay null
        // until findView runs.
        this.findView(success);

        // Everything shown, including the image, depends on the card-number array; without it the
        // screen keeps only its sized layout and no result texts.
        if (results != null) {
            String resultS = String.valueOf(results);
            this.card_noS.setText("银行卡号:    ");
            this.bank_codeS.setText("银行代码:    ");
            this.bank_nameS.setText("银行名称:    ");
            this.card_nameS.setText("卡名称:     ");
            this.card_typeS.setText("卡类型:     ");

            this.card_no.setText(resultS);
            this.bank_code.setText(bankCode);
            this.bank_name.setText(bankName);
            this.card_name.setText(cardName);
            this.card_type.setText(cardType);
            // With fewer than 400 × 80 colour entries the library rejects the array rather than
            // drawing a partial image.
            if (this.resultBitmapArray != null) {
                this.ResultBitmap = Bitmap.createBitmap(this.resultBitmapArray, EtBankResultActivity.resultBitmapOfW,
                        EtBankResultActivity.resultBitmapOfH, Bitmap.Config.RGB_565);
                this.ivShowBmp.setImageBitmap(this.ResultBitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory right away; clearing the field lets the null check stop
        // the same bitmap from being recycled twice.
        if (this.ResultBitmap != null) {
            this.ResultBitmap.recycle();
            this.ResultBitmap = null;
        }
    }

    private void findView(int success) {

        // Every size below is a fraction of the display's pixel dimensions, so the layout scales
        // with screen size rather than with density units.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        this.ibBack = (ImageButton) this.findViewById(R.id.ib_back);
        this.ibOk = (ImageButton) this.findViewById(R.id.ib_ok);

        this.ivShowBmp = (ImageView) this.findViewById(R.id.iv_showbmp);
        this.card_no = (TextView) this.findViewById(R.id.CardNo);
        this.bank_name = (TextView) this.findViewById(R.id.bankName);
        this.bank_code = (TextView) this.findViewById(R.id.bankCode);
        this.card_name = (TextView) this.findViewById(R.id.cardName);
        this.card_type = (TextView) this.findViewById(R.id.cardType);

        this.card_noS = (TextView) this.findViewById(R.id.CardNoS);
        this.bank_nameS = (TextView) this.findViewById(R.id.bankNameS);
        this.bank_codeS = (TextView) this.findViewById(R.id.bankCodeS);
        this.card_nameS = (TextView) this.findViewById(R.id.cardNameS);
        this.card_typeS = (TextView) this.findViewById(R.id.cardTypeS);

        LayoutParams ivparam = null;
        // Back button: a square with side 0.066796875 × height, pinned top-left (-1 is
        // RelativeLayout.TRUE). On a 720 × 1280 screen the side is (int) 85.5 = 85 px, the top
        // margin 99 px and the left margin (int) 69.5 = 69 px.
        ivparam = new LayoutParams((int) (0.066796875 * screenHeight), (int) (0.066796875 * screenHeight));
        ivparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        ivparam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

        ivparam.topMargin = (int) (0.07734375 * screenHeight);
        ivparam.leftMargin = (int) (0.054296875 * screenHeight);
        this.ibBack.setLayoutParams(ivparam);

        // text size follows the back button height
        this.editTextSize = (int) (0.066796875 * screenHeight) * 10 / 22;

        // The result image spans the full width with a 5:1 height, the same ratio as 400 × 80; on
        // a 720 × 1280 screen it is 720 × 144 with its top at 305 px.
        ivparam = new LayoutParams(1 * screenWidth, (int) (1 * screenWidth * 0.2));
        ivparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        ivparam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        ivparam.topMargin = (int) (0.23828125 * screenHeight);
        this.ivShowBmp.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Label column starts at 40% of the height and 20% of the width. Each later row adds
        // editTextSize × 5/3 more, worked out in int first; with 38 that gives offsets 63, 126,
        // 190 and 253, so the tops are 512, 575, 638, 702 and 765 on a 1280 px screen.
        ivparam.topMargin = (int) (0.4 * screenHeight);
        ivparam.leftMargin = (int) (0.2 * screenWidth);
        this.card_noS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.card_noS.setTextColor(Color.BLACK);
        this.card_noS.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each later label aligns its left edge with a label above, and that chain ends at
        // CardNoS, so changing CardNoS's left margin moves the whole label column.
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.CardNoS);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 5 / 3);
        this.bank_nameS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.bank_nameS.setTextColor(Color.BLACK);
        this.bank_nameS.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 10 / 3);
        this.bank_codeS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.bank_codeS.setTextColor(Color.BLACK);
        this.bank_codeS.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 5);
        this.card_nameS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.card_nameS.setTextColor(Color.BLACK);
        this.card_nameS.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankNameS);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 20 / 3);
        this.card_typeS.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.card_typeS.setTextColor(Color.BLACK);
        this.card_typeS.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Values use the same top margins as their labels so each sits on its label's row. The
        // card number is placed right of its label, and every other value aligns left through
        // bankName back to CardNo, so the value column starts where the card number starts.
        ivparam.addRule(RelativeLayout.RIGHT_OF, R.id.CardNoS);
        this.card_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        ivparam.topMargin = (int) (0.4 * screenHeight);
        this.card_no.setTextColor(Color.BLACK);
        this.card_no.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.CardNo);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 5 / 3);
        this.bank_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.bank_name.setTextColor(Color.BLACK);
        this.bank_name.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 10 / 3);
        this.bank_code.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.bank_code.setTextColor(Color.BLACK);
        this.bank_code.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 5);
        this.card_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.card_name.setTextColor(Color.BLACK);
        this.card_name.setLayoutParams(ivparam);

        ivparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivparam.addRule(RelativeLayout.ALIGN_LEFT, R.id.bankName);
        ivparam.topMargin = (int) (0.4 * screenHeight + this.editTextSize * 20 / 3);
        this.card_type.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.editTextSize * 0.85));
        this.card_type.setTextColor(Color.BLACK);
        this.card_type.setLayoutParams(ivparam);

        // OK button: centred, width 0.8104166666666667 × screen width, height the truncated width
        // × 0.1533847472150814. On 720 × 1280 it is 583 × 89 px with its top at (int) 939.2 = 939.
        ivparam = new LayoutParams((int) (0.8104166666666667 * screenWidth),
                (int) ((int) (0.8104166666666667 * screenWidth) * 0.1533847472150814));
        ivparam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ivparam.topMargin = (int) (0.73375 * screenHeight);
        this.ibOk.setLayoutParams(ivparam);

        // Both buttons only close the screen; no result is set for the calling activity.
        this.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EtBankResultActivity.this.finish();
            }
        });
        this.ibOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EtBankResultActivity.this.finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
