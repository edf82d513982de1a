package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 商户类别；现有代码不读其中字段。
 */
public class MchtCtgyBean implements Serializable {
}
