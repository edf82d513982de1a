/*
 * Translates a two-character transaction response code into a Chinese explanation for display,
 * through a single static lookup that keeps no state. Each listed code maps to one fixed message,
 * and a few codes share the same message. Any other code yields an empty string, so callers can
 * test the result for emptiness to learn whether a text exists.
 */
package com.pos.fuyu.utils;

/**
 * 获得返回码说明文字
 */


public class ReCodeUtils {
    /**
     * Returns the message for code by an exact, case-sensitive string match, so "a7" or " 51" fall
     * through to the empty result while "A7" and "51" do not; for example "51" yields the
     * insufficient-balance text and "55" the wrong-PIN text.
     */
    public static String getCodeText(String code) {
        String errMessage;
        // A switch on a String calls hashCode on it first, so a null code throws
        // NullPointerException instead of reaching the default branch; callers must pass a
        // non-null code.
        switch (code) {
            case "01":
                errMessage = "请持卡人与发卡银行联系";
                break;
            case "03":
                errMessage = "无效商户";
                break;
            case "04":
                errMessage = "此卡被没收";
                break;
            case "05":
                errMessage = "持卡人认证失败";
                break;
            case "10":
                errMessage = "显示部分批准金额，提示操作员";
                break;
            case "11":
                errMessage = "成功，VIP 客户";
                break;
            case "12":
                errMessage = "无效交易";
                break;
            case "13":
                errMessage = "无效金额";
                break;
            case "14":
                errMessage = "无效卡号";
                break;
            case "15":
                errMessage = "此卡无对应发卡方";
                break;
            case "21":
                errMessage = "该卡未初始化或睡眠卡";
                break;
            case "22":
                errMessage = "操作有误，或超出交易允许天数";
                break;
            case "25":
                errMessage = "没有原始交易，请联系发卡方";
                break;
            case "30":
                errMessage = "格式错误(不符合磁道预校验规则)";
                break;
            case "34":
                errMessage = "作弊卡,呑卡";
                break;
            case "36":
                errMessage = "黑名单用户";
                break;
            case "38":
                errMessage = "密码错误次数超限，请与发卡方联系";
                break;
            case "40":
                errMessage = "发卡方不支持的交易类型";
                break;
            case "41":
                errMessage = "挂失卡，请没收";
                break;
            case "43":
                errMessage = "被窃卡，请没收";
                break;
            case "45":
                errMessage = "平台不允许 IC 降级交易";
                break;
            case "51":
                errMessage = "可用余额不足";
                break;
            case "54":
                errMessage = "该卡已过期";
                break;
            case "55":
                errMessage = "密码错";
                break;
            case "57":
                errMessage = "不允许此卡交易";
                break;
            case "58":
                errMessage = "发卡方不允许该卡在本终端进 行此交易";
                break;
            case "59":
                errMessage = "卡片校验错";
                break;
            case "61":
                errMessage = "交易金额超限";
                break;
            case "62":
                errMessage = "受限制的卡";
                break;
            case "64":
                errMessage = "交易金额与原交易不匹配";
                break;
            case "65":
                errMessage = "超出消费次数限制";
                break;
            case "68":
                errMessage = "交易超时，请重试";
                break;
            case "75":
                errMessage = "密码错误次数超限";
                break;
            case "90":
                errMessage = "系统日切，请稍后重试";
                break;
            case "91":
                errMessage = "发卡方状态不正常，请稍后重试";
                break;
            case "92":
                errMessage = "发卡方线路异常，请稍后重试";
                break;
            case "94":
                errMessage = "拒绝，重复交易，请稍后重试";
                break;
            // Codes "96" and "A7" fall through to one shared message, so giving either of them its
            // own text means splitting this pair into separate cases.
            case "96":
            case "A7":
                errMessage = "拒绝，交换中心异常，请稍后重 试";
                break;
            case "97":
                errMessage = "终端未登记";
                break;
            case "98":
                errMessage = "发卡方超时";
                break;
            case "99":
                errMessage = "PIN 格式错，请重新签到";
                break;
            case "A0":
                errMessage = "MAC 校验错，请重新签到";
                break;
            case "A1":
                errMessage = "转账货币不一致";
                break;
            // "A2", "A4" and "A6" all resolve to the same text, which tells the operator the
            // transaction succeeded but should be confirmed with the issuing bank.
            case "A2":
            case "A4":
            case "A6":
                errMessage = "交易成功，请向发卡行确认";
                break;
            case "A3":
                errMessage = "账户不正确";
                break;
            case "B1":
                errMessage = "强制更新批次需要重新签到";
                break;
            case "B2":
                errMessage = "信用卡消费可疑金额";
                break;
            case "B3":
                errMessage = "冲正渠道批次已切换";
                break;
            case "C1":
                errMessage = "活动信息验证失败";
                break;
            case "C2":
                errMessage = "活动交易不允许退货";
                break;
            case "C3":
                errMessage = "活动交易金额错误";
                break;
            case "C4":
                errMessage = "活动商户号错误";
                break;
            case "C5":
                errMessage = "不支持此卡";
                break;
            // "R1" and "R2" share the text that rejects a repeated swipe of the same card.
            case "R1":
            case "R2":
                errMessage = "不批准交易(同卡连刷)";
                break;
            case "R4":
                errMessage = "商户未入驻，不能进行扫码交易";
                break;
            case "R5":
                errMessage = "交易处理中";
                break;
            case "R9":
                errMessage = "信息报备失败，请稍后重试";
                break;
            // Codes with no case here, including "00" and "02", return an empty string rather than
            // null, so the result can be concatenated or compared without a null check.
            default:
                errMessage = "";
                break;
        }
        // Every branch above assigns errMessage before breaking, which the compiler requires
        // before this single return can read it.
        return errMessage;
    }
}
