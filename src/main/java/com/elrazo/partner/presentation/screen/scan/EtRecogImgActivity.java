/*
 * Lets the user pick a gallery image of a bank card and runs it through the BankCardAPI
 * recognition engine. It shows the card number and four card-info fields under the picture.
 * onCreate starts the engine with initKernal. A pick result is resolved to a file path, previewed,
 * and recognised on a worker thread whose results are posted back to the UI thread. The engine
 * objects live in fields until releaseKernal, which runs on back press and again in onDestroy.
 */
package com.elrazo.partner.presentation.screen.scan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.etop.BankCard.BankCardAPI;
import com.etop.BankCard.BankCardInfoAPI;
import com.elrazo.partner.R;
import com.elrazo.partner.presentation.utils.scan.UserIdUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class EtRecogImgActivity extends Activity {

    /**
     * Written in onActivityResult and read by the worker thread when it scans.
     */
    private String filePath = "";
    private ImageView ivShowPicture;
    private BankCardAPI bankApi;
    /**
     * Created only after ScanStart succeeds, so it stays null when activation fails.
     */
    private BankCardInfoAPI cardinfoapi;
    //recognition result views
    private TextView tvYhkh;
    private TextView tvYhmc;
    private TextView tvYhdm;
    private TextView tvKmc;
    private TextView tvKlx;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_et_recog_img);

        //import picture button
        Button btnImportPicture = (Button) findViewById(R.id.etop_btn_import_picture);
        ivShowPicture = (ImageView) findViewById(R.id.etop_imageview_show);

        //recognition results
        tvYhkh = (TextView) findViewById(R.id.etop_yhkh);
        tvYhmc = (TextView) findViewById(R.id.etop_yhmc);
        tvYhdm = (TextView) findViewById(R.id.etop_yhdm);
        tvKmc = (TextView) findViewById(R.id.etop_kmc);
        tvKlx = (TextView) findViewById(R.id.etop_klx);
        this.initKernal();
        //Click the button to pick an image from the gallery
        btnImportPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent selectIntent = new Intent(Intent.ACTION_PICK);
                selectIntent.setType("image/*");
                if (selectIntent.resolveActivity(getPackageManager()) != null) {
                    // Request code 1 is what onActivityResult checks for; the pick intent is only
                    // sent when some app can handle it.
                    startActivityForResult(selectIntent, 1);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only for the pick request and only when the reply carries data.
        if (requestCode == 1 && data != null) {
            Uri imageFileUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imageFileUri, filePathColumn, null, null, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // Prefers the MediaStore DATA column as a real file path; if the cursor is empty,
                // lacks the column or the query returns null, it falls back to the URI's own path.
                filePath = (cursor.moveToFirst() && columnIndex >= 0)
                        ? cursor.getString(columnIndex) : imageFileUri.getPath();
                cursor.close();
            } else {
                filePath = imageFileUri.getPath();
            }

            // Decoding here is only a preview. A missing file shows a toast and returns before
            // recognition starts, while an IOException from decoding or closing is only logged and
            // recognition still goes ahead.
            try {
                FileInputStream fis = new FileInputStream(filePath);
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(fis);
                    ivShowPicture.setImageBitmap(bitmap);
                } finally {
                    fis.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Kept in a field so the worker's UI-thread callback can dismiss it once results are
            // ready.
            progress = ProgressDialog.show(this, "", "正在识别...");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The engine writes the card number into this 30-char buffer, zeroed first;
                    // the text shown is built from the whole buffer.
                    char[] recogval = new char[30];
                    for (int i = 0; i < 30; ++i) recogval[i] = 0;
                    bankApi.ScanImage(filePath, recogval);

                    String[] cardinfo = new String[4];
                    // The recognised number feeds GetCardInfo, which fills four slots that are
                    // shown, in order, as bank name, bank code, card name and card type.
                    cardinfoapi.GetCardInfo(recogval, cardinfo);

                    final String yhkh = String.valueOf(recogval);
                    final String Yhmc = cardinfo[0];
                    final String Yhdm = cardinfo[1];
                    final String Kmc = cardinfo[2];
                    final String Klx = cardinfo[3];

                    // Views may only be changed on the UI thread, so the dialog dismissal and the
                    // result texts are posted there.
                    EtRecogImgActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progress.dismiss();
                            tvYhkh.setText("银行卡号:" + yhkh);
                            tvYhmc.setText("银行名称:" + Yhmc);
                            tvYhdm.setText("银行代码:" + Yhdm);
                            tvKmc.setText("卡名称:" + Kmc);
                            tvKlx.setText("卡类型:" + Klx);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * The null check turns repeated calls into no-ops once the engine object exists. The licence
     * path is the external cache dir plus UserIdUtils.UserId and ".lic". A non-zero ScanStart
     * return is shown in a toast with its code and leaves the card-info API uncreated.
     */
    public void initKernal() {
        if (bankApi == null) {
            bankApi = new BankCardAPI();
            String cacheDir = getExternalCacheDir().getPath();
            String userIdPath = cacheDir + "/" + UserIdUtils.UserId + ".lic";
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            int nRet = bankApi.ScanStart("", userIdPath, UserIdUtils.UserId, 4, 2, telephonyManager, this);

            if (nRet != 0) {
                Toast.makeText(this, "激活失败" + nRet, Toast.LENGTH_SHORT).show();
            } else {
                if (cardinfoapi == null) {
                    cardinfoapi = new BankCardInfoAPI();
                    cardinfoapi.InitCardInfo();
                }
            }
        }
    }

    /**
     * Fields are nulled after release, so the second call from onDestroy, after onBackPressed has
     * already released, finds nothing left to release.
     */
    public void releaseKernal() {
        if (this.bankApi != null) {
            bankApi.ScanEnd();
            bankApi = null;
        }

        if (cardinfoapi != null) {
            cardinfoapi.UninitCardInfo();
            cardinfoapi = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.releaseKernal();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.releaseKernal();
        this.finish();
    }
}
