/*
 * Implements ShotRepository as one shared instance, built by injection from a ShotApiService and a
 * Mapper. likeShot hands the shot id straight to the API service and returns its Completable
 * unchanged, with no mapping or caching.
 */
package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.ShotApiService;
import com.elrazo.partner.domain.bean.Comment;
import com.elrazo.partner.domain.bean.Like;
import com.elrazo.partner.domain.bean.Shot;
import com.elrazo.partner.domain.repository.ShotRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShotDataRepository implements ShotRepository {

    ShotApiService shotApiService;
    Mapper mapper;

    @Inject
    public ShotDataRepository(ShotApiService shotApiService, Mapper mapper) {
        this.shotApiService = shotApiService;
        this.mapper = mapper;
    }

    @Override
    public Flowable<List<Shot>> getShotList(String shotType, int count) {
        return null;
    }

    @Override
    public Flowable<List<Like>> getShotLikes(String shotId) {
        return null;
    }

    @Override
    public Single<List<Comment>> getShotComments(String shotId) {
        return null;
    }

    @Override
    public Completable likeShot(String shotId) {

        return shotApiService.likeShot(shotId);
    }
}
