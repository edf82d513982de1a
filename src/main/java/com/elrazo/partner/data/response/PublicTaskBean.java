package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 新手公开任务；现有代码不读其中字段。
 */
public class PublicTaskBean implements Serializable {
}
