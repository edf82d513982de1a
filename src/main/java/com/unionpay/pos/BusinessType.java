/*
 * Integer codes from 1 to 70, one per device-service operation, used as keys to route the
 * service's results back to the callback registered for that call. The values are consecutive,
 * with no gaps and no repeats. They are plain ints, so two operations given the same value could
 * not be told apart when a result returns. A new operation therefore needs a value not yet used.
 */
package com.unionpay.pos;

/**
 * 设备服务的业务类型：调用时登记回调，服务的 onResult/onProgress/onError 按它找回回调
 */
public class BusinessType {

    /**
     * The lowest code is 1, so an int field left at its default of 0 matches no operation.
     */
    public static final int COMMON_CALL = 1;
    public static final int QR_CODE_BUILDER = 2;
    public static final int CONSUME_QUERY = 3;
    public static final int QR_CODE_CONSUME_RETURN = 4;
    public static final int QR_CODE_CONSUME_QUERY = 5;
    public static final int CONSUME_QUERY_DAILY = 6;
    public static final int QR_CODE_SCAN = 7;
    public static final int CONSUME_SETTLE_QUERY = 8;
    public static final int QR_CODE_CONSUME_CANCEL = 9;
    public static final int CONSUME_CARD_DETECT = 10;
    public static final int CONSUME_SAFE = 11;
    public static final int SEND_DATA = 12;
    public static final int CONSUME_TRACE = 13;
    public static final int SEND_LOG = 14;
    public static final int SEND_MAIL = 15;
    public static final int SIGN_NAME_UPLOAD = 16;
    public static final int DELETE_MER = 17;
    public static final int START_ONLINE_CARD_PAY = 18;
    public static final int DEVICE_UNBIND = 19;
    public static final int INIT_BLUE_KEY = 20;
    public static final int TERM_POSITON_ACTIVATE = 21;
    public static final int UAT_MER_BIND = 22;
    public static final int UAT_QR_CONSUME = 23;
    public static final int BLUE_KEY_STATUS = 24;
    public static final int UAT_QR_GEN = 25;
    public static final int UAT_QR_LOAD = 26;
    public static final int UAT_QUERY_DETAIL = 27;
    public static final int UAT_REFUND = 28;
    public static final int UAT_REGISTRY = 29;
    public static final int GET_DEVICE_ID = 30;
    public static final int GET_INFO = 31;
    public static final int GET_TERM_ID = 32;
    public static final int GET_TERM_POSITON = 33;
    public static final int IMAGE_UPLOAD = 34;
    public static final int IMAGE_UPLOAD3 = 35;
    public static final int IMG_UPLOAD2 = 36;
    public static final int INIT = 37;
    public static final int INIT_H5 = 38;
    public static final int MERCHANT_AMT_LIMIT = 39;
    public static final int MERCHANT_BINDING_SMS_REQ = 40;
    public static final int MERCHANT_INFO_ADD = 41;
    public static final int MERCHANT_INFO_QUERY = 42;
    public static final int MERCHANT_INFO_RESET = 43;
    /**
     * From 44 to 62 the ACQ_INS_ codes take every other value, alternating with the MERCHANT_,
     * OP_, OPEN_ and OPERATOR_ codes, so a family cannot be recognised by a numeric range.
     */
    public static final int ACQ_INS_BANK_CARD_CONSUME_CANCEL = 44;
    public static final int MERCHANT_INFO_UPDATE = 45;
    public static final int ACQ_INS_BANK_CARD_RETURN = 46;
    public static final int MERCHANT_INFO_VERIFY = 47;
    public static final int ACQ_INS_BANK_QUERY = 48;
    public static final int MERCHANT_LEVEL_UPDATE = 49;
    public static final int ACQ_INS_INIT = 50;
    public static final int MERCHANT_REGISTER = 51;
    public static final int ACQ_INS_QR_CONSUME = 52;
    public static final int MERCHANT_REGISTER_H5 = 53;
    public static final int ACQ_INS_QR_GEN = 54;
    public static final int MERCHANT_REGISTER_SMS_REQ = 55;
    public static final int ACQ_INS_QR_LOAD = 56;
    public static final int OP_BINDING = 57;
    public static final int ACQ_INS_QR_REFUND = 58;
    public static final int OPEN_LOCATION = 59;
    public static final int ACQ_INS_QPBOC_CONSUME = 60;
    public static final int OPERATOR_ADD = 61;
    public static final int ACQ_INS_SIGN = 62;
    public static final int OPERATOR_DELETE = 63;
    public static final int OPERATOR_QUERY = 64;
    public static final int OWNER_BINDING = 65;
    public static final int POLYMERIC_CONSUME = 66;
    public static final int QPBOC_CONSUME = 67;
    public static final int QPBOC_CONSUME_CANCEL = 68;
    public static final int QPBOC_CONSUME_QUERY = 69;
    /**
     * 70 is the highest code; the next free value is 71.
     */
    public static final int QPBOC_CONSUME_RETURN = 70;
}
