/*
 * Runs one NFC card payment screen and shows its progress as a scrolling list of status lines.
 * `onCreate` reads a `TradeModule`, builds the views and, after a 2000 ms delay, calls `pay()`.
 * `pay()` decrypts the order details and hands a `TradeData` to the static NFC tool on a new
 * thread. NFC callbacks post numbered messages to `handler`, which updates the list on the main
 * thread, opens the PIN dialog and finally moves to `StubActivity`. `onInputPin` blocks its
 * calling thread in a loop until the PIN dialog, the signature screen and `onActivityResult` have
 * run in that order.
 */
package com.pos.fuyu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a.a.c.a;
import com.alibaba.fastjson.JSON;
import com.vellevan.interfaces.NFCToolListener;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;
import com.vellevan.nfctool.NFCTool;
import com.pos.fuyu.adapter.TimeBaseAdapter;
import com.pos.fuyu.http.HttpCollectLog;
import com.pos.fuyu.keyboard.KeyboardUtil;
import com.pos.fuyu.listener.PosPayListener;
import com.pos.fuyu.module.CollectLogBean;
import com.pos.fuyu.module.ResultModule;
import com.pos.fuyu.module.TradeModule;
import com.pos.fuyu.utils.AmountUtils;
import com.pos.fuyu.utils.EncryparamUtils;
import com.pos.fuyu.utils.KeyUtils;
import com.pos.fuyu.utils.ReCodeUtils;
import com.pos.fuyu.utils.ResourceUtil;
import com.pos.fuyu.widgets.LoadingDialog;
import com.pos.fuyu.widgets.MyDividerItemDecoration;
import com.pos.fuyu.widgets.MyPwdEditText;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收款进度页面
 */
public class ProcessActivity extends Activity implements NFCToolListener {

    /**
     * Shown during the start-up delay and again after the signature returns, until `onTradeResult`
     * dismisses it.
     */
    private LoadingDialog loadingDialog;
    private TimeBaseAdapter adapter;
    private RecyclerView mRV;
    /**
     * The same list object is handed to the adapter in `initData`, so the handler adds to it and
     * then calls `notifyDataSetChanged`. It stays null until `initData` runs.
     */
    private ArrayList<String> list = null;
    /**
     * Static, so it outlives one instance. `onCreate` creates it only when null, and `onDestroy`
     * releases it and sets it to null, so the next screen gets a new one from `getInstance`.
     */
    public static NFCTool nfcTool;
    private TradeModule module;
    private Dialog dialog;
    private final Handler delayHandler = new Handler();
    /**
     * Written by the dialog's text listener on the main thread and read by the `onInputPin` loop
     * on the callback thread. `volatile` lets the loop see each new value; `onTradeResult` resets
     * it to "".
     */
    private volatile String mPwd = "";
    /**
     * Keeps the `onInputPin` loop spinning. Only `onActivityResult` sets it false, and
     * `onTradeResult` sets it back to true for the next PIN request.
     */
    private volatile boolean pwdStatus = true;
    private TextView mCommit;
    private byte[] signatureResult;
    /**
     * `pay()` does nothing while this is false. `onWaitingCard` clears it, and `onInputPin` sets
     * it again once the PIN is returned.
     */
    private boolean clickCount = true;//控制点击只走一次.
    /**
     * Makes the message that wires the commit button go out once per PIN wait; `onActivityResult`
     * re-arms it.
     */
    private boolean msgStatus = true;
    /**
     * Set by `pay()` from the decrypted order data. The PIN dialog opens only when this is
     * non-empty, because the dialog displays it.
     */
    private String mOrderAmount;

    /**
     * Static and set through `setPosPayListener`, so it must be set before the trade runs.
     * `onTradeResult` sends success or fail to it only when it is non-null.
     */
    private static PosPayListener listener;

    //图片转屏幕自适应
    private int widthPixels;
    private float scale;

    /**
     * Defaults to 0 and is used for the signature request. `onActivityResult` accepts only this
     * request code together with `RESULT_CODE` 1, so the signature screen must return 1.
     */
    public static int REQUEST_CODE;//区分resultcode
    public static int RESULT_CODE = 1;//区分resultcode

    /**
     * Built only for response code "00". A failed trade keeps whatever value it held before, and
     * that value is what gets logged and sent to the stub screen.
     */
    private ResultModule resultModule;
    /**
     * Incremented after every trade result. When it equals 1, the next type-2 message clears the
     * list and resets it to 0. Example: one result gives 1, then "等待读卡" empties the list before
     * being added.
     */
    private int count = 0;

    /**
     * 控制流标记
     */
    public boolean controlFlowResult = true;


    /**
     * 传递结果
     *
     * @param resultCodeMsg
     */
    private void tradeResultDialog(String resultCodeMsg) {
        // Passes the signature bytes, the "code-message" text, the stub model and the trade module
        // to `StubActivity`, then finishes this screen.
        Intent intent = new Intent(ProcessActivity.this, StubActivity.class);
        intent.putExtra("signature_data", signatureResult);
        intent.putExtra("code_msg", resultCodeMsg);
        intent.putExtra("stub_module", resultModule);//存根数据模型
        intent.putExtra("pos_pay_module", module);//打印需要的数据模式
        startActivity(intent);
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1:
                        list.add((String) msg.obj);
                        adapter.notifyDataSetChanged();
                        mRV.scrollToPosition(adapter.getItemCount() - 1);

                        break;
                    case 2:
                        // `count` is 1 only right after a trade result, so the first type-2
                        // message of a new attempt starts an empty list.
                        if (count==1) {
                            list.clear();
                            count = 0;
                        }

                       list.add((String) msg.obj);
                        adapter.notifyDataSetChanged();
                        mRV.scrollToPosition(adapter.getItemCount() - 1);
                        // Only the PIN prompt opens the dialog, and only after `pay()` has stored
                        // an amount for it to show.
                        if ("请输入密码".equals(msg.obj) && !TextUtils.isEmpty(mOrderAmount)) {
                            dialog();
                        }
                        break;
                    case 3:
                        Log.d("输出2", (String) msg.obj);
                        // `onInputPin` posts message 3 after message 2, and handler messages run
                        // in order. So `dialog()` has already set `mCommit` and `dialog` when this
                        // runs. Commit starts signature capture, whose result ends the PIN loop.
                        mCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                doSignature();
                            }
                        });
                        break;
                    case 4:
                        Log.d("输出3", (String) msg.obj);
                        list.add((String) msg.obj);
                        adapter.notifyDataSetChanged();
                        mRV.scrollToPosition(adapter.getItemCount() - 1);
                        // Appends the result line first, then hands off to the stub screen, which
                        // finishes this activity.
                        tradeResultDialog((String) msg.obj);
                        break;
                    case 5:
                        // On confirm, uploads a card-not-bound log record and closes the screen.
                        AlertDialog.Builder ad = new AlertDialog.Builder(ProcessActivity.this);
                        ad.setTitle("温馨提示");
                        ad.setMessage("该卡未进行绑定，暂不支持该卡交易！");
                        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //记录收集日志
                                CollectLogBean clb = new CollectLogBean();
                                try {
                                    clb.setChMerCode(module.getMemberCode());
                                    clb.setOrderCode(module.getOrderCode());

                                    clb.setLogType("4");

                                    clb.setTypeDesc("绑定失败");
                                    clb.setReceivedData(JSON.toJSONString(resultModule));
                                    //收集错误信息
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("code", "UN00001");
                                    jsonObject.put("errorMessage", "该卡未进行绑定，暂不支持该卡交易");
                                    clb.setSdkRespCode("Un00001");
                                    clb.setSdkRespDesc("该卡未进行绑定，暂不支持该卡交易");
                                    // This second `setReceivedData` call replaces the serialized
                                    // result module set above, so the uploaded record carries the
                                    // error JSON.
                                    clb.setReceivedData(jsonObject.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs after the catch, so the record is uploaded with whatever
                                // fields were set even if building it threw.
                                HttpCollectLog.sendCollectLog(clb);//然后上送收集日志
                                finish();
                            }
                        });
                        ad.show();
                        break;
                }
            } catch (Exception e) {
                Log.e("fy.pos.com", "handleMessage error", e);
            }
        }
    };

    /**
     * 签名
     */
    private void doSignature() {
        startActivityForResult(new Intent(ProcessActivity.this, SignatureActivity.class), REQUEST_CODE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "activity_process"));
        // Reuses the static tool when a previous instance has not released it.
        if (nfcTool == null) {
            nfcTool = NFCTool.getInstance(this);
        }
        // The trade data comes from the "module" extra and `initView` reads it at once. Any
        // exception during view or data setup logs the error and closes the screen.
        module = (TradeModule) getIntent().getSerializableExtra("module");
        try {
            initView();
            initData();
        } catch (Exception e) {
            Log.e("fy.pos.com", "init error", e);
            finish();
        }
    }

    private void initData() {
        list = new ArrayList<String>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRV.setLayoutManager(manager);
        mRV.setHasFixedSize(true);
        mRV.addItemDecoration(new MyDividerItemDecoration(this));
        adapter = new TimeBaseAdapter(this, list);
        mRV.setAdapter(adapter);
        loadingDialog.show();
        try {
            // Runs 2000 ms later on the main thread, because `delayHandler` was made there;
            // `onDestroy` removes it if the screen closes first. The catch below covers only the
            // posting; errors inside `pay()` are handled there.
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            pay(module);
                        }
                    });
                }
            }, 2000);
        } catch (Exception e) {
            //记录收集日志
            CollectLogBean clb = new CollectLogBean();
            clb.setChMerCode(module.getMemberCode());
            clb.setOrderCode(module.getOrderCode());

            clb.setLogType("16");

            clb.setTypeDesc("nfc读卡失败");
            //收集错误信息
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", "UN000016");
                jsonObject.put("errorMessage", "nfc读卡失败");
                clb.setSdkRespCode("UN000016");
                clb.setSdkRespDesc("nfc读卡失败");
                clb.setReceivedData(jsonObject.toString());
                HttpCollectLog.sendCollectLog(clb);//然后上送收集日志
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    private void initView() {
        //金额显示
        TextView moneyText = findViewById(ResourceUtil.getId(this, "mMoney"));
        // `tranAmount` goes through `AmountUtils.changeF2Y` and gets the 元 suffix.
        moneyText.setText(AmountUtils.changeF2Y(this, module.getTranAmount()) + "元");

        // Back uploads a cancel log record and finishes; the NFC tool is released later in
        // `onDestroy`.
        findViewById(ResourceUtil.getId(this, "mBack")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //记录收集日志
                CollectLogBean clb = new CollectLogBean();
                clb.setChMerCode(module.getMemberCode());
                clb.setOrderCode(module.getOrderCode());

                clb.setLogType("7");

                clb.setTypeDesc("取消交易");
                clb.setReceivedData(JSON.toJSONString(resultModule));
                //收集错误信息
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", "UN00001");
                    jsonObject.put("errorMessage", "取消交易");
                    clb.setSdkRespCode("Un00001");
                    clb.setSdkRespDesc("取消交易");
                    clb.setReceivedData(jsonObject.toString());

                    HttpCollectLog.sendCollectLog(clb);//然后上送收集日志
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
        mRV = findViewById(ResourceUtil.getId(this, "mRV"));

        //图片转屏幕自适应
        DisplayMetrics dm = ProcessActivity.this.getResources().getDisplayMetrics();
        // Display density and pixel width are kept in `scale` and `widthPixels`.
        scale = dm.density;
        widthPixels = dm.widthPixels;

        // Not cancelable, so it stays up for the whole start-up delay.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage("加载中")
                .setCancelable(false)
                .create();
    }

    public static void setPosPayListener(PosPayListener l) {
        listener = l;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes NFC intents delivered to this activity on to the tool so it can read the card.
        nfcTool.onNewIntent(intent);
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onNfcEnabled() {
        // Type 1 appends a line without clearing the list.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "手机NFC已开启";
        handler.sendMessage(msg);
    }

    @Override
    public void onNfcDisabled() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "手机NFC未开启";
        handler.sendMessage(msg);
    }

    @Override
    public void onReadingCard() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "读卡中";
        handler.sendMessage(msg);
    }

    @Override
    public void onCardDetected() {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "识别到卡片";
        handler.sendMessage(msg);
    }

    @Override
    public void onReSwipeCard() {
        Message msg = new Message();
        // Type 2 may clear the list first, when a trade result has just been counted.
        msg.what = 2;
        msg.obj = "请重新放卡";
        handler.sendMessage(msg);
    }

    @Override
    public void onWaitingCard() {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = "等待读卡";
        handler.sendMessage(msg);
        // Blocks further `pay()` calls until `onInputPin` finishes.
        clickCount = false;
    }

    @Override
    public void onTrading() {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = "交易中请稍后";
        handler.sendMessage(msg);
    }

    @Override
    public void onReadCardSuccess(String s) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = "读卡成功";
        handler.sendMessage(msg);
    }

    @Override
    public void onTradeResult(Result result, Result.TradeType tradeType) {
        // `runOnUiThread` makes the dismissal run on the main thread, whichever thread delivers
        // the result.
        runOnUiThread(new Runnable() {//主线程添加执行
            @Override
            public void run() {
                loadingDialog.dismiss();//交易回来消失刷新框
            }
        });

        Message msg = new Message();
        String respCode = result.getRespCode();
        String respMsg = result.getRespMsg();
        String repCodeRes = "";
        // Only "00" counts as success. Both branches build the line as code-dash-message, for
        // example "00" and "OK" give "00-OK".
        if ("00".equals(respCode)) {
            msg.what = 4;
            msg.obj = respCode.concat("-").concat(respMsg);
            repCodeRes = respCode.concat("-").concat(respMsg);

            resultModule = new ResultModule();//存根数据model
            resultModule.setMerchantId(result.getMerchantId());
            resultModule.setMerchantName(result.getMerchantName());
            resultModule.setTermNo(result.getTermNo());
            resultModule.setAcq(result.getAcq());
            resultModule.setIss(result.getIss());
            resultModule.setBatchNo(result.getBatchNo());
            resultModule.setVoucherNo(result.getVoucherNo());
            resultModule.setReferNO(result.getReferNo());
            resultModule.setAmount(result.getAmount());
            resultModule.setCardNo(result.getCardNo());
            //如果不为空，则走回调
            if (listener != null) {
                //记录收集日志
                CollectLogBean clb = new CollectLogBean();
                clb.setChMerCode(module.getMemberCode());
                clb.setOrderCode(module.getOrderCode());

                clb.setLogType("7");

                clb.setTypeDesc("交易成功");
                clb.setDevinceSN(a.a(this));
                clb.setReceivedData(JSON.toJSONString(resultModule));
                HttpCollectLog.sendCollectLog(clb);//然后上送收集日志

                listener.success(respCode, respMsg, resultModule);
            }
        } else {
            // Uploads a failure record whose text comes from `ReCodeUtils.getCodeText(respCode)`;
            // an exception while building it is printed and the failure path still continues.
            try {
                //记录收集日志
                CollectLogBean clb = new CollectLogBean();
                clb.setChMerCode(module.getMemberCode());
                clb.setOrderCode(module.getOrderCode());

                clb.setLogType("7");

                clb.setTypeDesc("交易失败");
                clb.setDevinceSN(a.a(this));
                clb.setReceivedData(JSON.toJSONString(resultModule));
                //收集错误信息
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", respCode);
                jsonObject.put("errorMessage", ReCodeUtils.getCodeText(respCode));
                clb.setSdkRespCode(respCode);
                clb.setSdkRespDesc(ReCodeUtils.getCodeText(respCode));
                clb.setReceivedData(jsonObject.toString());
                HttpCollectLog.sendCollectLog(clb);//上送收集日志
            } catch (Exception e) {
                e.printStackTrace();
            }

            msg.what = 4;
            msg.obj = respCode.concat("-").concat(respMsg);
            repCodeRes = respCode.concat("-").concat(respMsg);
            if (null != listener) {
                listener.fail(respCode, ReCodeUtils.getCodeText(respCode));
            }
        }
        // The handler consumes the message later on the main thread. Meanwhile the fields below
        // are reset here, so a following PIN request waits again with an empty entry.
        handler.sendMessage(msg);
        count++;
        pwdStatus = true;
        mPwd = "";
    }

    /**
     * 解密附加信息并在子线程发起NFC支付
     *
     * @param tradeModule
     */

    public void pay(TradeModule tradeModule) {
        // The decrypted additional info is split on '|'. Field 0 is not used; fields 1 to 4 are
        // order number, net code, amount in yuan and trace. Fewer than five fields throws, which
        // is caught and shown as a toast.
        if (clickCount) {
            String additionalInfo = tradeModule.getAdditionalInfo();
            Log.d("fy.pos.com", "附加处理信息是: = " + additionalInfo);
            try {
                String merchantKey = KeyUtils.getKey(this);
                String dessDecode = EncryparamUtils.decryptThreeDESECB(additionalInfo, merchantKey);
                //1=订单号 2=联网号码 3=金额（元） 4=流水号
                String[] split = dessDecode.split("\\|");
                //订单号
                String mOrderNum = split[1];
                //联网号
                String mNetCode = split[2];
                //金额(元)
                final String amount = split[3];
                //流水号
                final String mTrace = split[4];

                this.mOrderAmount = amount;
                final TradeData tradeData = new TradeData();
                // The `TradeData` is filled and `nfcTool.pay` is called on a new thread, not the
                // main thread.
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        tradeData.setUserId(tradeModule.getMemberCode());//商户号
                        tradeData.setSendDate(tradeModule.getTxnDate());//交易日期
                        tradeData.setSendTime(tradeModule.getTxnTime());//交易时间
                        // Converted by `AmountUtils.changeY2F` from the yuan string taken out of
                        // the decrypted data.
                        tradeData.setAmount(AmountUtils.changeY2F(amount));//交易金额
                        tradeData.setSendSeqId(mTrace);//流水号
                        tradeData.setRemark(mOrderNum); // 备注信息

                        tradeData.setNetCode(mNetCode);// 直接指定联网号
                        tradeData.setNetCodeEnable(true);// 是否启用指定的联网号

                        tradeData.setManufacturer(tradeModule.getManufacturer());//厂商
                        // Device type is cut to 14 characters. A 20-character model keeps its
                        // first 14; a shorter one is passed unchanged.
                        tradeData.setDeviceType(tradeModule.getDeviceType().length() > 14 ? tradeModule.getDeviceType().substring(0, 14) : tradeModule.getDeviceType());// 设备型号
                        tradeData.setSerialNum(tradeModule.getSerialNum());//设备序列号
                        tradeData.setLocation(tradeModule.getLocation());//地址位置信息
                        tradeData.setIp(tradeModule.getIp());//IP地址
                        nfcTool.pay(tradeData);
                    }
                };
                new Thread(r).start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("fy.pos.com", "加解密异常信息=" + e.getMessage());
                Toast.makeText(this, "加解密订单异常=".concat(e.getMessage()), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public String onInputPin(String pin) {
        // When the module asks for it, the listener decides from the PIN whether to continue.
        // False interrupts the listener, closes the screen and returns null to the tool. Otherwise
        // the last stored result, default true, is kept.
        if (module.getControlFlow()) {//控制流检测
            controlFlowResult = listener.wait(pin);
        }
        if (!controlFlowResult) {
            listener.interrupt();
            finish();
            return null;
        }

        Message msg = new Message();
        msg.what = 2;
        msg.obj = "请输入密码";
        // This message makes the handler open the PIN dialog on the main thread.
        handler.sendMessage(msg);
        // 等待密码输入完成及签名返回
        while (pwdStatus) {
            // The branch runs when `mPwd` is empty or has 6 or more characters. It is empty at
            // first, so message 3 goes out on the first pass. Text like "123" takes the else
            // branch.
            if (!(mPwd.length() < 6 && !TextUtils.isEmpty(mPwd))) {
                if (msgStatus) {
                    Message msgs = new Message();
                    msgs.what = 3;
                    msgs.obj = "隐藏dialog";
                    handler.sendMessage(msgs);
                    msgStatus = false;
                }
            } else {
                pwdStatus = true;
            }
        }
        clickCount = true;
        // Re-allows `pay()` and returns the decoded entry to the NFC tool.
        return decrypt(mPwd);
    }

    /**
     * 解密密码：除 8、9、x、c、X、C 外，每个字符与 3 异或
     */
    private String decrypt(String encryptData) {
        // XOR with 3 is its own inverse, so applying it twice restores the input. Example:
        // "123456" becomes "210765", since '1' (0x31) turns into '2' (0x32) and '4' (0x34) turns
        // into '7' (0x37).
        char[] chars = encryptData.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            String str;
            str = Character.toString(chars[i]);
            // These six characters pass through unchanged. XOR would turn 8 and 9 into ';' and
            // ':'.
            if ("8".equals(str) || "9".equals(str) || "x".equals(str) || "c".equals(str)
                    || "X".equals(str) || "C".equals(str)) {
            } else {
                chars[i] ^= 0x3;
            }

        }
        return new String(chars);
    }

    //密码输入弹窗
    private void dialog() {
        // Full-screen dialog that an outside touch cannot close. Its close icon dismisses it and
        // finishes the activity.
        dialog = new Dialog(this,ResourceUtil.getStyleId(this,"DialogTheme"));
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(ResourceUtil.getLayoutId(this,"dialog_layout"), null);
        MyPwdEditText mPET = dialogView.findViewById(ResourceUtil.getId(this,"mPET"));
        ImageView imageView = dialogView.findViewById(ResourceUtil.getId(this,"mClose"));
        TextView mAmount = dialogView.findViewById(ResourceUtil.getId(this,"mAmount"));
        mCommit = dialogView.findViewById(ResourceUtil.getId(this,"mCommit"));

        mAmount.setText("交易金额".concat(mOrderAmount).concat("元"));
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(ResourceUtil.getStyleId(this,"dialog_anim_style"));  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();


        mPET.setOnTextChangeListener(new MyPwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Each change replaces `mPwd`, which the `onInputPin` loop reads.
                mPwd = text;

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        KeyboardUtil keyboardUtil = new KeyboardUtil(ProcessActivity.this, dialogView);
        // The custom keyboard is built on the dialog view and bound to `mPET`.
        keyboardUtil.initKeyboard(1, "1", mPET);
    }

    @Override
    public void onResume() {
        super.onResume();
        // NFC is initialised again on every resume.
        nfcTool.initNFC(this);
    }

    @Override
    public void onDestroy() {
        // Removes the pending delayed `pay()`. The static tool is released and set to null so a
        // later `onCreate` creates a new one.
        delayHandler.removeCallbacksAndMessages(null);
        if (nfcTool != null) {
            nfcTool.release();
            nfcTool = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Clearing `pwdStatus` lets `onInputPin` return the PIN.
        // `msgStatus` is re-armed for the next wait, and the loading dialog stays up until
        // `onTradeResult` dismisses it.
        if (REQUEST_CODE == requestCode && RESULT_CODE == resultCode) {
            signatureResult = data.getByteArrayExtra("signature_result");
            pwdStatus = false;
            msgStatus = true;
            loadingDialog.show();
        }
    }

}
