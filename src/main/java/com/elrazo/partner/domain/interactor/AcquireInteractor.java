/*
 * Singleton use-case layer for the login and start-guide-page calls. Each method hands its
 * parameter map to the repository and returns the repository's Flowable.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.StartGuidePageResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AcquireInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    @Inject
    public AcquireInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences=preferences;
    }



    /**
     * The doOnNext lambda is empty, so every response reaches subscribers as an item rather than
     * an error, whatever its result code.
     */
    public Flowable<BaseResponse> login(HashMap<String,String> params){
        return partDataRepository.login(params)
                .doOnNext(repaymentResultsResponse -> {
                });
    }


    /**
     * Delegates to the repository's StartGuidePage. As in login, no result-code check is made
     * here.
     */
    public Flowable<StartGuidePageResponse> startGuidePage(HashMap<String, String> params) {
        return partDataRepository.StartGuidePage(params)
                .doOnNext(repaymentResultsResponse -> {
                });

    }
}
