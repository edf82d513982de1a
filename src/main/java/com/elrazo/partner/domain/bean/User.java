package com.elrazo.partner.domain.bean;

/**
 * 用户（模板遗留的仓库接口所用类型，无字段被读取）。
 */
public class User {
}
