/*
 * login, logOut and isUserLoggedIn are synchronous calls with no stream. The user arrives as a
 * Flowable, following and likes pages as Singles of one list each, and follow as a Completable
 * signalling only success or error.
 */
package com.elrazo.partner.domain.repository;

import com.elrazo.partner.domain.bean.Like;
import com.elrazo.partner.domain.bean.Shot;
import com.elrazo.partner.domain.bean.User;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * api 请求 User 相关功能的接口
 *
 */
public interface UserRepository {

    void login();

    void logOut();

    boolean isUserLoggedIn();

    Flowable<User> getUser();

    Single<List<Shot>> getFollowing(int page);

    Single<List<Like>> getUserLikes(int page);

    Completable follow(String userId);
}
