/*
 * Wraps the repository's income and performance queries so that each returns a Flowable that fails
 * on a business-level error. Every public method passes its options map unchanged to one
 * repository call and attaches a doOnNext check. When a response's message result code is not
 * "00000000", the check throws ApiException carrying that code and text. RxJava turns the
 * exception into an onError that ends the stream.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.CodeBoardGradeResponse;
import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.data.response.LevelArchiteResponse;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.data.response.PrevMonthProfitGrade;
import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.data.response.TotalIncomeDetResponse;
import com.elrazo.partner.data.response.TotalIncomeResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class InComeInteractor {

    /**
     * Source of every stream this class returns; the class only adds the result-code check on top
     * of what it emits.
     */
    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * Dagger builds instances through InComeInteractor_Factory, which fetches both constructor
     * arguments from its providers on each get().
     */
    @Inject
    public InComeInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * 综合业绩查询-首页  昨日报件收益
     *
     * @param options
     * @return
     */
    public Flowable<YstdIncomeResponse> YstdIncome(HashMap<String, String> options) {
        // The check runs once for each emitted response, at emission time, so nothing is validated
        // until a subscriber actually receives data.
        return partDataRepository.YstdIncome(options).doOnNext(response -> {
            // The constant is on the left of equals, so a null result code counts as a failure and
            // throws ApiException rather than NullPointerException. A null message object would
            // still throw NullPointerException, which also reaches the subscriber as onError.
            if (!"00000000".equals(response.getMessage().getResCode())) {
                // Throwing inside doOnNext cancels the upstream and hands this exception to
                // onError, so the subscriber gets the server's code and text instead of the
                // response object.
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 综合业绩查询-首页  昨日报件收益
     *
     * @param options
     * @return
     */
    public Flowable<YstdIncomeDetResponse> YstdIncomeDet(HashMap<String, String> options) {
        // Same pass-through and result-code check as YstdIncome, applied to the detail response
        // type.
        return partDataRepository.YstdIncomeDet(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 综合业绩查询-首页  累计收益查询
     *
     * @param options
     * @return
     */
    public Flowable<TotalIncomeResponse> TotalIncome(HashMap<String, String> options) {
        // Options go to the repository as the same map instance, with no keys added or removed
        // here.
        return partDataRepository.TotalIncome(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 综合业绩查询-首页  累计收益查询
     *
     * @param options
     * @return
     */
    public Flowable<TotalIncomeDetResponse> TotalIncomeDet(HashMap<String, String> options) {
        // Detail variant of TotalIncome; a failing code surfaces as ApiException exactly as above.
        return partDataRepository.TotalIncomeDet(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 综合业绩查询-首页  交易数据
     *
     * @param options
     * @return
     */
    public Flowable<MchtCntMMSubTotResponse> SpreadCntMMSubTot(HashMap<String, String> options) {
        // Returns MchtCntMMSubTotResponse, the same type as MchtCntMMSubTot below, so callers can
        // handle both results with the same code; only the repository method differs.
        return partDataRepository.SpreadCntMMSubTot(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 综合业绩查询-首页  推广数据
     *
     * @param options
     * @return
     */

    public Flowable<MchtCntMMSubTotResponse> MchtCntMMSubTot(HashMap<String, String> options) {
        // Identical to SpreadCntMMSubTot except for the repository method it calls.
        return partDataRepository.MchtCntMMSubTot(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 分润 分润等级分页查询接口
     *
     * @param options
     * @return
     */
    public Flowable<ProfitGradeResponse> ProfitGrade(HashMap<String, String> options) {
        // Any paging fields must already be in options, since this method passes the map through
        // without adding keys.
        return partDataRepository.ProfitGrade(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 综合业绩查询-我的交易业绩
     * @param options
     * @return
     */
    public Flowable<MyTradSearchResponse> getMyTradSearch(HashMap<String, String> options) {
        // Shares MyTradSearchResponse with getPartnerTradSearch; the two differ only in the
        // repository call.
        return partDataRepository.getMyTradSearch(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 综合业绩查询-我的团队业绩
     * @param options
     * @return
     */
    public Flowable<MyTradSearchResponse> getPartnerTradSearch(HashMap<String, String> options) {
        // Same check and response type as getMyTradSearch, backed by the repository's
        // getPartnerTradSearch.
        return partDataRepository.getPartnerTradSearch(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    // 综合业绩查询--我的分润业绩
    public Flowable<FenRunSearchResponse> getMyFenRunSearch(HashMap<String, String> options){
        // Shares FenRunSearchResponse with getPartnerFenRunSearch below; only the repository
        // method differs.
        return partDataRepository.getMyFenRunSearch(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    // 综合业绩查询--合伙人分润业绩
    public Flowable<FenRunSearchResponse> getPartnerFenRunSearch(HashMap<String, String> options){
        // Same shape as getMyFenRunSearch, backed by the repository's getPartnerFenRunSearch.
        return partDataRepository.getPartnerFenRunSearch(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * Delegates to the repository's getLevelArchite, not to a method named after this one, which
     * matters when tracing calls.
     */
    public Flowable<LevelArchiteResponse> getIncomeLevel(HashMap<String,String> options){
        return partDataRepository.getLevelArchite(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }

    /**
     * 分润等级明细分页接口
     * @return
     */
    public Flowable<PrevMonthProfitGrade> getPrevMonthProfitGrade(HashMap<String, String> options){
        // Delegates to the repository's PrevMonthProfitGrade and applies the same result-code
        // check.
        return partDataRepository.PrevMonthProfitGrade(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }


    /**
     * 码牌分润等级分页查询
     * @param options
     * @return
     */
    public Flowable<CodeBoardGradeResponse> getCodeBoardGradeResponse(HashMap<String, String> options){
        // Delegates to CodeBoardGrade. As elsewhere, the first failing response ends the stream,
        // so no later responses are delivered.
        return partDataRepository.CodeBoardGrade(options).doOnNext(response -> {
            if (!"00000000".equals(response.getMessage().getResCode())) {
                throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
            }
        });
    }
}
