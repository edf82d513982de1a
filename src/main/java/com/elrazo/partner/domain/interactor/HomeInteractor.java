/*
 * Wraps each partner repository call in a reactive stream that turns non-success replies into
 * errors. Every public method passes its parameter map unchanged to one repository method and
 * attaches a doOnNext check on the reply's message result code. A reply whose code is "00000000"
 * flows on to the subscriber. Any other code is thrown as an ApiException carrying that code and
 * message, which RxJava delivers through onError and which ends the stream. getDeliveryAddress is
 * the only method that lets a second code through. No state is kept beyond the two injected
 * collaborators, so the methods can be called in any order.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.response.AccountDetResponse;
import com.elrazo.partner.data.response.AddDeliveryAddressResponse;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.CancleOrderResponse;
import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.data.response.CheckinResponse;
import com.elrazo.partner.data.response.ContactListResponse;
import com.elrazo.partner.data.response.CurrentDayIncomeBean;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.ExpressInfoRemoveResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.data.response.MyOrderInfoResponse;
import com.elrazo.partner.data.response.NoticeListResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.data.response.PartnerLevelDetResponse;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.domain.exception.ApiException;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

public class HomeInteractor {
    /**
     * Every method's data call goes through this repository. The methods here only add the
     * result-code check on what it emits.
     */
    private PartDataRepository partDataRepository;
    private Preferences preferences;

    /**
     * Built by Dagger through HomeInteractor_Factory, whose get creates a new instance on every
     * call from whatever the two providers return at that moment.
     */
    @Inject
    public HomeInteractor(PartDataRepository partDataRepository, Preferences preferences) {
        this.partDataRepository = partDataRepository;
        this.preferences = preferences;
    }

    /**
     * Forwards params to the repository's changePwd. The resulting stream emits the BaseResponse
     * only when its result code is "00000000".
     */
    public Flowable<BaseResponse> changePwd(HashMap<String, String> params) {
        return partDataRepository.changePwd(params)
                .doOnNext(repaymentResultsResponse -> {
                    // The check runs once for each emitted response, after the repository and
                    // before any operator the caller adds. Example: a reply with code "10000001"
                    // and message "bad" makes the lambda throw ApiException("10000001", "bad"), so
                    // RxJava cancels upstream, calls onError, and onNext never sees that reply. A
                    // null result code also fails equals and throws with a null code. A null
                    // message object throws NullPointerException, which reaches onError the same
                    // way.
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Same pattern as changePwd, but it calls the repository's separate UpdatePwd method, even
     * though both return BaseResponse.
     */
    public Flowable<BaseResponse> UpdatePwd(HashMap<String, String> params) {
        return  partDataRepository.UpdatePwd(params)
                .doOnNext(repaymentResultsResponse -> {
                    // ApiException is a checked exception. The lambda may still throw it because
                    // RxJava 2's Consumer.accept is declared to throw Exception.
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Fetches partner information. Callers receive PartnerInfoResponse items only after the
     * success check, so an error reply never reaches their onNext.
     */
    public Flowable<PartnerInfoResponse> getPartnerInfo(HashMap<String, String> params) {
        return partDataRepository.getPartnerInfo(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Unlike every other method here, two result codes pass: "00000000" and "20020080". A reply
     * carrying the second code is emitted as a normal item, so subscribers must inspect its code
     * themselves before reading address data.
     */
    public Flowable<DeliveryAddressResponse> getDeliveryAddress(HashMap<String, String> params) {
        return partDataRepository.getDeliveryAddress(params)
                .doOnNext(repaymentResultsResponse -> {
                    // Both comparisons must be true to throw. For "20020080" the first test is
                    // true but the second is false, so the && is false and the reply goes through.
                    // For any third code both tests are true and ApiException is thrown.
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())
                    && !"20020080".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * The params map goes to the repository as is, so the caller must build every request field.
     * The reply then gets the standard single-code check.
     */
    public Flowable<ContactListResponse> ContactList(HashMap<String, String> params) {
        return partDataRepository.ContactList(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Adds a delivery address through the repository. Unlike getDeliveryAddress, only "00000000"
     * is accepted here, so a reply carrying "20020080" becomes an ApiException.
     */
    public Flowable<AddDeliveryAddressResponse> AddDeliveryAddress(HashMap<String, String> params) {
        return partDataRepository.AddDeliveryAddress(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Delegates to the repository's userLogin; this method's name differs from the call it makes.
     * The LoginResponse is emitted only with code "00000000".
     */
    public Flowable<LoginResponse> userLoginAgain(HashMap<String, String> params) {
        return partDataRepository.userLogin(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Asks the repository's getAddress for a RegionCodeResponse. Unlike getDeliveryAddress, it
     * tolerates no second code, so "20020080" here ends in onError.
     */
    public Flowable<RegionCodeResponse> getAddress(HashMap<String, String> params) {
        return partDataRepository.getAddress(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Forwards to the repository's Channel. An ApiException raised here carries the server's code,
     * which subscribers read through getCode, and the server's text, which they read through
     * getMessage.
     */
    public Flowable<ChannelResponse> Channel(HashMap<String, String> params) {
        return partDataRepository.Channel(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Fetches partner settlement information. Because the thrown error ends the Flowable, any
     * later items the repository would have emitted are dropped after the first failing reply.
     */
    public Flowable<PartnerSettleInfoResponse> getPartnerSettleInfo(HashMap<String, String> params) {
        return partDataRepository.getPartnerSettleInfo(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Requests YstdIncome from the repository and applies the standard success-code check to each
     * reply before it reaches the caller.
     */
    public Flowable<YstdIncomeResponse> YstdIncome(HashMap<String, String> params) {
        return  partDataRepository.YstdIncome(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * The check is attached per subscription. If two subscribers subscribe to the returned
     * Flowable, each one's items pass through the lambda separately.
     */
    public Flowable<HeadlinesResponse> Headlines(HashMap<String, String> params) {
        return partDataRepository.Headlines(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Returns the repository's NoticeList stream with the same check. An error reply surfaces as
     * onError rather than as an empty or partial list item.
     */
    public Flowable<NoticeListResponse> NoticeList(HashMap<String, String> params) {
        return partDataRepository.NoticeList(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * For calls that return a bare BaseResponse, like this one, success is signalled only by an
     * item reaching onNext. Every other result code arrives as an ApiException in onError.
     */
    public Flowable<BaseResponse> CheckPayPwd(HashMap<String, String> params) {
        return partDataRepository.CheckPayPwd(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Forwards to the repository's CheckHhrIdCard. It behaves the same way as CheckPayPwd: an item
     * in onNext means code "00000000", and onError carries the failing code.
     */
    public Flowable<BaseResponse> CheckHhrIdCard(HashMap<String, String> params) {
        return  partDataRepository.CheckHhrIdCard(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Returns the GetCodeResponse from the repository's mobVfyCode once its code is "00000000".
     * Otherwise subscribers get an ApiException.
     */
    public Flowable<GetCodeResponse> mobVfyCode(HashMap<String, String> params) {
        return  partDataRepository.mobVfyCode(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Passes params to mobVfyCodeChk and checks the BaseResponse code. The two calls are
     * independent here; nothing in this class links a code sent by mobVfyCode to this check.
     */
    public Flowable<BaseResponse> mobVfyCodeChk(HashMap<String, String> params) {
        return partDataRepository.mobVfyCodeChk(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Forwards to the repository's Checkin. The CheckinResponse is delivered only when its message
     * reports "00000000".
     */
    public Flowable<CheckinResponse> Checkin(HashMap<String, String> params) {
        return partDataRepository.Checkin(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Fetches order information through getMyOrderInfo, with the standard rule that any other code
     * aborts the stream.
     */
    public Flowable<MyOrderInfoResponse> getMyOrderInfo(HashMap<String, String> params) {
        return partDataRepository.getMyOrderInfo(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Calls AccountOutpour and applies the success-code check. Because the reply is a bare
     * BaseResponse, the caller learns the outcome only from onNext versus onError.
     */
    public Flowable<BaseResponse> AccountOutpour(HashMap<String, String> params) {
        return partDataRepository.AccountOutpour(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Returns AccountDet replies that passed the check. The ApiException thrown otherwise carries
     * the reply's own resMsg as its message.
     */
    public Flowable<AccountDetResponse> AccountDet(HashMap<String, String> params) {
        return partDataRepository.AccountDet(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Forwards params to PartnerSetlAccountUpd. A non-success code turns into onError, so
     * subscribers must handle errors to see why an update was refused.
     */
    public Flowable<BaseResponse> PartnerSetlAccountUpd(HashMap<String, String> params) {
        return partDataRepository.PartnerSetlAccountUpd(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * params is a String-to-String map, so any value this call sends must already be encoded as a
     * string by the caller.
     */
    public Flowable<BaseResponse> Avatar(HashMap<String, String> params) {
        return partDataRepository.Avatar(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Submits feedback through the repository. The BaseResponse is emitted only for code
     * "00000000".
     */
    public Flowable<BaseResponse> feedback(HashMap<String, String> params) {
        return partDataRepository.feedback(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Fetches PartnerLevelDet data. Like the other fetches, a failed reply never reaches onNext,
     * so onNext handlers can assume a success code.
     */
    public Flowable<PartnerLevelDetResponse> PartnerLevelDet(HashMap<String, String> params) {
        return partDataRepository.PartnerLevelDet(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Calls the repository's SetupTxPwd with the caller's params and applies the single
     * success-code check.
     */
    public Flowable<BaseResponse> SetupTxPwd(HashMap<String, String> params) {
        return partDataRepository.SetupTxPwd(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Forwards to the repository's cancleOrder and emits the CancleOrderResponse only after the
     * success check.
     */
    public Flowable<CancleOrderResponse> cancleOrder(HashMap<String, String> params) {
        return partDataRepository.cancleOrder(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Delegates to the repository's getSevenIncome; this method's name differs from the call it
     * makes.
     */
    public Flowable<SevenIncomeResponse> sevenIncome(HashMap<String, String> params) {
        return partDataRepository.getSevenIncome(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Delegates to the repository's getMonthIncome. Only "00000000" passes the check below.
     */
    public Flowable<MonthIncomeResponse> currMonthIncome(HashMap<String, String> params) {
        return partDataRepository.getMonthIncome(params)
                .doOnNext(repaymentResultsResponse -> {
                    // Both operands compare the same code with the same constant, so the condition
                    // reduces to a single test. Only "00000000" passes, exactly as in changePwd.
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode()) && !"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Delegates to the repository's CurrDayIncome. Its compound check, like the one in
     * currMonthIncome, accepts only "00000000".
     */
    public Flowable<CurrentDayIncomeBean> currDayIncome(HashMap<String, String> params) {
        return partDataRepository.CurrDayIncome(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode()) && !"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Delegates to the repository's MergeAccountDet. Any code other than "00000000" becomes an
     * ApiException.
     */
    public Flowable<MergeAccountDetResponse> mergeAccountDet(HashMap<String, String> params) {
        return  partDataRepository.MergeAccountDet(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode()) && !"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

    /**
     * Forwards to the repository's ExpressInfoRemove. The check accepts only "00000000", so a
     * removal reply with any other code reaches subscribers as onError.
     */
    public Flowable<ExpressInfoRemoveResponse> expressInfoRemove(HashMap<String, String> params) {
        return partDataRepository.ExpressInfoRemove(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode()) && !"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }
    /**
     * Fetches the shared-type data from getSharedType and applies the standard single-code check.
     */
    public Flowable<SharedTypeResponse> getSharedType(HashMap<String, String> params) {
        return partDataRepository.getSharedType(params)
                .doOnNext(repaymentResultsResponse -> {
                    if (!"00000000".equals(repaymentResultsResponse.getMessage().getResCode())) {
                        throw new ApiException(repaymentResultsResponse.getMessage().getResCode(), repaymentResultsResponse.getMessage().getResMsg());
                    }
                });
    }

}
