/*
 * Response holding a list of RecvAddrInfo entries. Each entry is a Java-serializable record of
 * recipient name, mobile number, address text, default flag and id. The province, city and
 * district names are not read from their own fields; they are cut out of recvAddr. The three codes
 * are returned from their fields as stored.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址查询、展示
 */

public class DeliveryAddressResponse extends BaseResponse {

    private List<RecvAddrInfo> recvAddrInfo;

    public List<RecvAddrInfo> getRecvAddrInfo() {
        return recvAddrInfo;
    }

    public static class RecvAddrInfo implements Serializable{

        private String recvName;
        private String recvMobileNo;
        private String recvAddr;
        private String isDefaultFlag;
        private String recvAddrId;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String provinceCode;
        private String cityCode;
        private String districtCode;

        /**
         * The constructor sets only five fields. The three code fields stay null because this
         * class offers no setter for them.
         */
        public RecvAddrInfo(String recvName, String recvMobileNo, String recvAddr, String isDefaultFlag, String recvAddrId) {
            this.recvName = recvName;
            this.recvMobileNo = recvMobileNo;
            this.recvAddr = recvAddr;
            this.isDefaultFlag = isDefaultFlag;
            this.recvAddrId = recvAddrId;
        }

        // 省、市、区名取自 recvAddr 中逗号分隔的前三段
        public String getProvinceName() {
            // String.split drops trailing empty pieces. For "P,C,D,street" the three getters
            // return P, C and D. For "P,C," the array has only two items, so getDistrictName
            // throws ArrayIndexOutOfBoundsException. A null recvAddr makes all three throw
            // NullPointerException.
            return getRecvAddr().split(",")[0];
        }

        public String getCityName() {
            return getRecvAddr().split(",")[1];
        }

        public String getDistrictName() {
            return getRecvAddr().split(",")[2];
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getRecvName() {
            return recvName;
        }

        public RecvAddrInfo setRecvName(String recvName) {
            this.recvName = recvName;
            return this;
        }

        public String getRecvMobileNo() {
            return recvMobileNo;
        }

        public RecvAddrInfo setRecvMobileNo(String recvMobileNo) {
            this.recvMobileNo = recvMobileNo;
            return this;
        }

        public String getRecvAddr() {
            return recvAddr;
        }

        public RecvAddrInfo setRecvAddr(String recvAddr) {
            this.recvAddr = recvAddr;
            return this;
        }

        /**
         * Only the exact string "1" counts as default; "0", null or any other value reads as
         * false. setDefaultFlag writes back "1" or "0", so the flag round-trips through the pair.
         */
        public boolean isDefaultFlag() {
            return "1".equals(isDefaultFlag);
        }

        public RecvAddrInfo setDefaultFlag(boolean defaultFlag) {
            isDefaultFlag = defaultFlag ? "1" :"0";
            return this;
        }

        public String getRecvAddrId() {
            return recvAddrId;
        }

        public RecvAddrInfo setRecvAddrId(String recvAddrId) {
            this.recvAddrId = recvAddrId;
            return this;
        }
    }


}
