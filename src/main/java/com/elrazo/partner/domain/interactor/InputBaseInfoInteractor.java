/*
 * Forwards the base-information steps (picture upload, region code lookup, base info fetch) to the
 * repository. Each forwarded call gets a doOnNext check that throws ApiException for any result
 * code other than "00000000", turning the stream into an error.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.InputBaseInfoResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class InputBaseInfoInteractor {
    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * Dagger supplies both arguments through InputBaseInfoInteractor_Factory.
     */
    @Inject
    public InputBaseInfoInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * 图片上传
     *
     * @param options
     * @return
     */
    public Flowable<UploadBaseInfoPicResponse> upLoadBaseInfoPic(HashMap<String, String> options) {
        // A null result code also fails the test, since equals is called on the constant string.
        return partDataRepository.upLoadBaseInfoPic(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 获取城市代码
     *
     * @param options
     * @return
     */
    public Flowable<RegionCodeResponse> getAddress(HashMap<String, String> options) {
        // Same repository call and check as InNetInteractor.getAddress.
        return partDataRepository.getAddress(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 获取基本信息
     *
     * @param options
     * @return
     */
    public Flowable<InputBaseInfoResponse> getBaseInfo(HashMap<String, String> options) {
        // The first response with a failing code cancels upstream and reaches the subscriber as
        // ApiException.
        return partDataRepository.getBaseInfo(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


}
