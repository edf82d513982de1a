package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * POS应答码说明；现有代码不读其中字段。
 */
public class PosReplyBean implements Serializable {
}
