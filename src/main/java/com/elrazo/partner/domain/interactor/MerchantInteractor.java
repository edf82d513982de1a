/*
 * Looks up merchants awaiting signing, in two variants that call separate repository methods. Both
 * attach a doOnNext check that throws ApiException when the result code is not "00000000". That
 * error ends the stream instead of passing the response on.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.SearchMerInfoResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class MerchantInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    @Inject
    public MerchantInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

        /**
         * 待签约商户信息-不绑定码牌
         *
         * @param options
         * @return
         */
    public Flowable<SearchMerInfoResponse> getSearchMerInfo(HashMap<String, String> options) {
        // Delegates to getSearchMerInfo. A failing code cancels upstream and reaches the
        // subscriber through onError as ApiException.
        return partDataRepository.getSearchMerInfo(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

        /**
         * 待签约商户信息-绑定码牌
         *
         * @param options
         * @return
         */
    public Flowable<SearchMerInfoResponse> getSearchMerInfoBind(HashMap<String, String> options) {
        // Same response type and check as getSearchMerInfo; only the repository method,
        // getSearchMerInfoBind, differs, so callers choose the variant by which method they call.
        return partDataRepository.getSearchMerInfoBind(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }




}
