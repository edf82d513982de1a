/*
 * Wraps the ranking, task, news, team, score, account and partner calls of PartDataRepository with
 * one rule. A response passes only when its result code equals "00000000", and any other code
 * becomes an ApiException with the server code and message, delivered through onError. Each method
 * hands its map straight to one repository method. Some calls are shared: getSocialNews and
 * Headlines both use the repository's Headlines, and getSharedType matches the method of the same
 * name in SettingInteractor.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.ApplicantResponse;
import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.DistSaleScoreResponse;
import com.elrazo.partner.data.response.EncyResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.data.response.SocialRankResponse;
import com.elrazo.partner.data.response.TaskRewardResponse;
import com.elrazo.partner.data.response.TeamNumResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.data.response.TokenTaskResponse;
import com.elrazo.partner.data.response.VasAccountDetResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class SocialInteractor {

    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * Both fields are assigned only here and are not changed afterwards within this class.
     */
    @Inject
    public SocialInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }


    /**
     * For a code such as "10000001", onError receives ApiException("10000001", resMsg) and no
     * ranking item is emitted.
     */
    public Flowable<SocialRankResponse> getRanking(HashMap<String, String> data) {
        return partDataRepository.getRanking(data).doOnNext(new Consumer<SocialRankResponse>() {
            @Override
            public void accept(SocialRankResponse response) throws Exception {
                // This check is stricter than the ShoppingInteractor methods, because "20020080"
                // is rejected throughout this class.
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * A null resCode fails the equals test and raises ApiException with a null code.
     */
    public Flowable<TokenTaskResponse> getTokenTask(HashMap<String, String> data) {
        return partDataRepository.getTokenTask(data).doOnNext(new Consumer<TokenTaskResponse>() {
            @Override
            public void accept(TokenTaskResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Applies the single-code check to the reward response.
     */
    public Flowable<TaskRewardResponse> getTaskReward(HashMap<String, String> data) {
        return partDataRepository.getTaskReward(data).doOnNext(new Consumer<TaskRewardResponse>() {
            @Override
            public void accept(TaskRewardResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Calls the repository's Headlines, so this method behaves exactly like Headlines at the end
     * of this class.
     */
    public Flowable<HeadlinesResponse> getSocialNews(HashMap<String, String> data) {
        return partDataRepository.Headlines(data).doOnNext(new Consumer<HeadlinesResponse>() {
            @Override
            public void accept(HeadlinesResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * The repository method runs immediately, while the code check waits for emissions after
     * subscription.
     */
    public Flowable<TeamNumResponse> getTeamNum(HashMap<String, String> data) {
        return partDataRepository.getTeamNum(data).doOnNext(new Consumer<TeamNumResponse>() {
            @Override
            public void accept(TeamNumResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * A null message object throws NullPointerException inside doOnNext, which also ends the
     * stream with onError.
     */
    public Flowable<TeamOverviewResponse> TeamOverview(HashMap<String, String> data) {
        return partDataRepository.TeamOverview(data).doOnNext(new Consumer<TeamOverviewResponse>() {
            @Override
            public void accept(TeamOverviewResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Behaves the same as SettingInteractor.getSharedType for the same map.
     */
    public Flowable<SharedTypeResponse> getSharedType(HashMap<String, String> data) {
        return partDataRepository.getSharedType(data).doOnNext(new Consumer<SharedTypeResponse>() {
            @Override
            public void accept(SharedTypeResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * The response is forwarded unchanged once its code matches.
     */
    public Flowable<EncyResponse> getEncy(HashMap<String, String> data) {
        return partDataRepository.getEncy(data).doOnNext(new Consumer<EncyResponse>() {
            @Override
            public void accept(EncyResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Wraps CurrMonthDistSaleScore. The check reads the response but does not alter it.
     */
    public Flowable<CurrMonthDistSaleScoreResponse> CurrMonthDistSaleScore(HashMap<String, String> data) {
        return partDataRepository.CurrMonthDistSaleScore(data).doOnNext(new Consumer<CurrMonthDistSaleScoreResponse>() {
            @Override
            public void accept(CurrMonthDistSaleScoreResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * When the repository emits several responses, each is checked, and the first mismatch cancels
     * the rest.
     */
    public Flowable<DistSaleScoreResponse> DistSaleScore(HashMap<String, String> data) {
        return partDataRepository.DistSaleScore(data).doOnNext(new Consumer<DistSaleScoreResponse>() {
            @Override
            public void accept(DistSaleScoreResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }

    /**
     * Wraps VasAccountDet with the single-code check.
     */
    public Flowable<VasAccountDetResponse> VasAccountDet(HashMap<String, String> data) {
        return partDataRepository.VasAccountDet(data).doOnNext(new Consumer<VasAccountDetResponse>() {
            @Override
            public void accept(VasAccountDetResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Wraps the repository's Applicant and fails the stream on any other code.
     */
    public Flowable<ApplicantResponse> Applicant(HashMap<String, String> data) {
        return partDataRepository.Applicant(data).doOnNext(new Consumer<ApplicantResponse>() {
            @Override
            public void accept(ApplicantResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Partner info reaches onNext only when its result code matches.
     */
    public Flowable<PartnerInfoResponse> getPartnerInfo(HashMap<String, String> data) {
        return partDataRepository.getPartnerInfo(data).doOnNext(new Consumer<PartnerInfoResponse>() {
            @Override
            public void accept(PartnerInfoResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }


    /**
     * Uses the same repository call and check as getSocialNews.
     */
    public Flowable<HeadlinesResponse> Headlines(HashMap<String, String> data) {
        return partDataRepository.Headlines(data).doOnNext(new Consumer<HeadlinesResponse>() {
            @Override
            public void accept(HeadlinesResponse response) throws Exception {
                if(!"00000000".equals(response.getMessage().getResCode())) {
                    throw new ApiException(response.getMessage().getResCode(), response.getMessage().getResMsg());
                }
            }
        });
    }
}
