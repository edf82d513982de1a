/*
 * Forwards login and update-info requests to the repository, attaching a doOnNext check that
 * throws ApiException when the response result code is not "00000000". The exception becomes
 * onError, so subscribers never see a failed response in onNext.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.UpDateResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    @Inject
    public LoginInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * 登录
     */
    public Flowable<LoginResponse> userLogin(HashMap<String, String> options) {
        // Options, typically the credentials map, go to the repository unchanged; a rejected login
        // surfaces as ApiException with the server's code and text.
        return partDataRepository.userLogin(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 获取更新信息
     *
     * @param options
     * @return
     */

    public Flowable<UpDateResponse> getUpdateInfo(HashMap<String, String> options) {
        // Delegates to the repository's getUpDateInfo; note the different capitalisation from this
        // method's name.
        return partDataRepository.getUpDateInfo(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

}
