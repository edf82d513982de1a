/*
 * Declares shot operations on RxJava types. Paged shot lists and a shot's likes arrive as
 * Flowables, its comments as a Single holding one list, and liking a shot as a Completable that
 * signals only success or error.
 */
package com.elrazo.partner.domain.repository;

import com.elrazo.partner.domain.bean.Comment;
import com.elrazo.partner.domain.bean.Like;
import com.elrazo.partner.domain.bean.Shot;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * api 请求 shot 相关功能的接口
 *
 */
public interface ShotRepository {

    Flowable<List<Shot>> getShotList(String listType, int page);

    Flowable<List<Like>> getShotLikes(String shotId);

    Single<List<Comment>> getShotComments(String shotId);

    Completable likeShot(String shotId);
}
