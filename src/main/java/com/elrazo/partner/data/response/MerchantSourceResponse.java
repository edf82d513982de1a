/*
 * Holds one merchant-source choice as a display name and its number, both plain strings that start
 * null and are filled through the setters.
 */
package com.elrazo.partner.data.response;

/**
 * 商户来源选项：名称与编号（本地列表，来自 Const）。
 */
public class MerchantSourceResponse {
    private String typeName;
    private String typeNumber;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(String typeNumber) {
        this.typeNumber = typeNumber;
    }
}
