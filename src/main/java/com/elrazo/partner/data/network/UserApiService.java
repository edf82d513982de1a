package com.elrazo.partner.data.network;

/**
 * 用户操作服务接口
 */

public interface UserApiService {
}
