package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 终端商品套餐；现有代码不读其中字段。
 */
public class GoodsBean implements Serializable {
}
