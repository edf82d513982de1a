/*
 * Routes the merchant onboarding calls (qualification and info uploads, joining submission,
 * region, category, bank and settlement lookups, terminal binding) to the repository. Each method
 * forwards its options map unchanged and attaches a doOnNext check. That check throws ApiException
 * when the response's result code is not "00000000", which terminates the stream with that error.
 * The class keeps no state besides the two injected collaborators.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.HeadBankResponse;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class InNetInteractor {

    /**
     * Every returned stream comes from this repository; this class adds only the result-code
     * check.
     */
    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * Constructed by InNetInteractor_Factory with arguments drawn from its providers.
     */
    @Inject
    public InNetInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }


    /**
     * 资质信息上传商户
     *
     * @param options
     * @return
     */

    public Flowable<UploadBaseInfoPicResponse> upLoadIndMerQualiy(HashMap<String, String> options) {
        // Note that the repository method is spelled upLoadIndMerQualify while this method is
        // upLoadIndMerQualiy; callers must use this spelling.
        return partDataRepository.upLoadIndMerQualify(options).doOnNext(response -> {
            // A null result code fails this test too, because equals is called on the constant.
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 商户资料提交至工商端
     */

    public Flowable<MchtJoinResponse> MchtJoin(HashMap<String, String> options) {
        // A failing code raises ApiException inside doOnNext, which cancels upstream and reaches
        // subscribers as onError carrying the server's code and message.
        return partDataRepository.MchtJoin(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 获取城市code
     *
     * @param options
     * @return
     */

    public Flowable<RegionCodeResponse> getAddress(HashMap<String, String> options) {
        // Same repository call as InputBaseInfoInteractor.getAddress, with an identical check, so
        // either interactor gives the same result for the same options.
        return partDataRepository.getAddress(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 查询结算账户信息
     *
     * @param options
     * @return
     */
    public Flowable<SetlAccountResponse> SetlAccount(HashMap<String, String> options) {
        // Options pass through as the same map instance, untouched by this method.
        return partDataRepository.SetlAccount(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 信息采集 资质图片上传
     *
     * @param options
     * @return
     */
    public Flowable<UploadBaseInfoPicResponse> upLoadIndMerInfo(HashMap<String, String> options) {
        // Returns UploadBaseInfoPicResponse, the same type as upLoadIndMerQualiy; only the
        // repository method differs.
        return partDataRepository.upLoadIndMerInfo(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 获取商户经营类目列表
     *
     * @param options
     * @return
     */
    public Flowable<MchtCtgyCodeResponse> MchtCtgyCode(HashMap<String, String> options) {
        // The check runs once for each emitted response, only after subscription.
        return partDataRepository.MchtCtgyCode(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 获取总行列表
     *
     * @param options
     * @return
     */
    public Flowable<HeadBankResponse> HeadBank(HashMap<String, String> options) {
        // Same error handling as the other methods; the first failing response ends the stream.
        return partDataRepository.HeadBank(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 绑定设备
     *
     * @param options
     * @return
     */

    public Flowable<BindTerminalResponse> bindTerminal(HashMap<String, String> options) {
        // A business failure from the repository arrives as ApiException through onError, not as a
        // response object in onNext.
        return partDataRepository.bindTerminal(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 信息采集  银行联行号列表
     *
     * @param options
     * @return
     */

    public Flowable<BranchBankListResponse> getBranchBankList(HashMap<String, String> options) {
        // Delegates to the repository's getBranchBankList, with no extra keys added to options.
        return partDataRepository.getBranchBankList(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

}
