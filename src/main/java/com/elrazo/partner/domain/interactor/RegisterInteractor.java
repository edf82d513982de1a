/*
 * Forwards the registration requests (send mobile verification code, check the code, register) to
 * the repository. Each method adds a doOnNext check that throws ApiException when the result code
 * is not "00000000", which terminates the stream with that error.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    @Inject
    public RegisterInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * 获取手机验证码
     */
    public Flowable<GetCodeResponse> mobVfyCode(HashMap<String, String> options){

        // Options go through unchanged; a refused send arrives as ApiException carrying the
        // server's code and message.
        return partDataRepository.mobVfyCode(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 校验手机验证码
     */
    public Flowable<BaseResponse> mobVfyCodeChk(HashMap<String, String> options){
        // Returns BaseResponse, so subscribers get only the shared message fields; a wrong code
        // shows up as ApiException, not as a response.
        return partDataRepository.mobVfyCodeChk(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 注册
     */
    public Flowable<BaseResponse> reister(HashMap<String,String> options){
        // Named reister but delegates to the repository's register, so callers must use this
        // spelling.
        return partDataRepository.register(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

}
