package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商户经营类别（MCC）三级目录：行业（mccInfo）→ 类别（type）→ MCC。
 */
public class MchtCtgyCodeResponse extends BaseResponse {

    private List<MccInfo> mccInfo;

    public List<MccInfo> getMccInfo() {
        return mccInfo;
    }

    public static class MccInfo implements Serializable {
        private String tradeName;
        private List<Type> type;

        public String getTradeName() {
            return tradeName;
        }

        public List<Type> getType() {
            return type;
        }
    }

    public static class Type implements Serializable {
        private String typeName;
        private List<Mcc> mcc;

        public String getTypeName() {
            return typeName;
        }

        public List<Mcc> getMcc() {
            return mcc;
        }
    }

    public static class Mcc implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
