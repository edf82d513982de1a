package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.AuthApiService;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.bean.Like;
import com.elrazo.partner.domain.bean.Shot;
import com.elrazo.partner.domain.bean.User;
import com.elrazo.partner.domain.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 模板遗留的用户仓库：登录状态取自 Preferences，其余接口同 ShotDataRepository 一样未接入。
 */
@Singleton
public class UserDataRepository implements UserRepository {

    AuthApiService authApiService;
    Preferences preferences;
    Mapper mapper;

    @Inject
    public UserDataRepository(AuthApiService authApiService, Preferences preferences, Mapper mapper) {
        this.authApiService = authApiService;
        this.preferences = preferences;
        this.mapper = mapper;
    }

    @Override
    public void login() {
        preferences.setUserLoggedIn();
    }

    @Override
    public void logOut() {
        preferences.setUserLoggedOut();
    }

    @Override
    public boolean isUserLoggedIn() {
        return preferences.isUserLoggedIn();
    }

    @Override
    public Flowable<User> getUser() {
        return null;
    }

    @Override
    public Single<List<Shot>> getFollowing(int page) {
        return null;
    }

    @Override
    public Single<List<Like>> getUserLikes(int page) {
        return null;
    }

    @Override
    public Completable follow(String userId) {
        return null;
    }
}
