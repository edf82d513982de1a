/*
 * Retrofit interface in which one shots/{shot_id}/like path likes a shot via POST and unlikes it
 * via DELETE, each returning a Completable.
 */
package com.elrazo.partner.data.network;

import io.reactivex.Completable;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 作品点赞相关接口
 */

public interface ShotApiService {
    @DELETE("shots/{shot_id}/like")
    Completable unLikeShot(@Path("shot_id") String shotId);

    @POST("shots/{shot_id}/like")
    Completable likeShot(@Path("shot_id") String shotId);
}
