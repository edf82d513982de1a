package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 通讯录：我的推荐人、我的队员、我的商户。
 */
public class ContactListResponse extends BaseResponse {

    private SpreaderLinkinfo spreaderLinkInfo;
    private List<PartnerLinkInfo> partnerLinkInfo;
    private List<MchtLinkInfo> mchtLinkInfo;

    public SpreaderLinkinfo getSpreaderLinkInfo() {
        return spreaderLinkInfo;
    }

    public List<PartnerLinkInfo> getPartnerLinkInfo() {
        return partnerLinkInfo;
    }

    public List<MchtLinkInfo> getMchtLinkInfo() {
        return mchtLinkInfo;
    }

    public static class SpreaderLinkinfo implements Serializable {
        private String partnerName;
        private String regMobileNo;

        public String getPartnerName() {
            return partnerName;
        }

        public String getRegMobileNo() {
            return regMobileNo;
        }
    }

    public static class PartnerLinkInfo implements Serializable {
        private String partnerName;
        private String regMobileNo;

        public String getPartnerName() {
            return partnerName;
        }

        public String getRegMobileNo() {
            return regMobileNo;
        }
    }

    public static class MchtLinkInfo implements Serializable {
        private String linkeName;
        private String linkerMob;

        public String getLinkeName() {
            return linkeName;
        }

        public String getLinkerMob() {
            return linkerMob;
        }
    }
}
