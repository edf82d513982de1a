/*
 * Implements PartnerRepository by forwarding each caller's request map to a matching
 * PartApiService call and passing every emitted response through Mapper.translate before handing
 * the Flowable back. Apart from five sign-in and code-verification calls, each method also gives
 * the service the value of preferences.getAuthorization(), read at the moment the repository
 * method runs. No method subscribes, picks threads, caches or combines results: the returned
 * Flowable is the service's stream with a single map step added. The three stored collaborators
 * come in through the injected constructor and are the only state, so this class itself accepts
 * calls in any order.
 */
package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.PartApiService;
import com.elrazo.partner.data.network.ShotApiService;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.AccountDetResponse;
import com.elrazo.partner.data.response.AddDeliveryAddressResponse;
import com.elrazo.partner.data.response.ApplicantResponse;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.CancleOrderResponse;
import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.data.response.CheckinResponse;
import com.elrazo.partner.data.response.CodeBoardGradeResponse;
import com.elrazo.partner.data.response.ContactListResponse;
import com.elrazo.partner.data.response.CouponCodeVldListResponse;
import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.CurrentDayIncomeBean;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.DistSaleScoreResponse;
import com.elrazo.partner.data.response.EncyResponse;
import com.elrazo.partner.data.response.ExpressInfoRemoveResponse;
import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.data.response.HeadBankResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.InputBaseInfoResponse;
import com.elrazo.partner.data.response.IntegralArchiteResponse;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.LevelArchiteResponse;
import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.LogisticResponse;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.data.response.MyOrderInfoResponse;
import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.data.response.NoticeListResponse;
import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.data.response.PartnerLevelDetResponse;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.data.response.PrevMonthProfitGrade;
import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.data.response.PublicTaskResponse;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SearchMerInfoResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.data.response.SharedTypeResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.SocialRankResponse;
import com.elrazo.partner.data.response.StartGuidePageResponse;
import com.elrazo.partner.data.response.TaskRewardResponse;
import com.elrazo.partner.data.response.TeamNumResponse;
import com.elrazo.partner.data.response.TeamOverviewResponse;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.data.response.TerminalResponse;
import com.elrazo.partner.data.response.TokenTaskResponse;
import com.elrazo.partner.data.response.TotalIncomeDetResponse;
import com.elrazo.partner.data.response.TotalIncomeResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.data.response.UpDateResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.data.response.VasAccountDetResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.domain.repository.PartnerRepository;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PartDataRepository implements PartnerRepository {
    /**
     * Source of every network Flowable. Each repository method calls exactly one method on it, and
     * the names do not always match: getSevenIncome calls SevenIncome, getMonthIncome calls
     * CurrMonthIncome and getBranchBankList calls SubBranch, so searching the service by
     * repository name can miss these.
     */
    private PartApiService partApiService;
    /**
     * Applied to every emitted response through Flowable.map. RxJava 2 rejects null from a map
     * function, so if translate returns null the stream ends with a NullPointerException instead
     * of emitting that item.
     */
    private Mapper mapper;
    /**
     * Only read here: the sole call on it is getAuthorization, and nothing in this class writes to
     * it, so the value sent to the service is whatever other code last stored.
     */
    private Preferences preferences;

    /**
     * The fields are not final, yet nothing in this class reassigns them after this constructor,
     * so each instance keeps the collaborators it was built with for its whole life.
     */
    @Inject
    public PartDataRepository(PartApiService partApiService, ShotApiService shotApiService, Mapper mapper, Preferences preferences) {
        this.partApiService = partApiService;
        this.mapper = mapper;
        this.preferences = preferences;
    }

    /**
     * login is one of five methods (with mobVfyCode, mobVfyCodeChk, register and userLogin) that
     * call the service without an authorization argument, so they do not depend on a stored
     * credential. Every other method passes one.
     */
    @Override
    public Flowable<BaseResponse> login(HashMap<String, String> param) {
        Flowable<BaseResponse> flowable = partApiService.login(param);
        // map runs translate on each item the service emits. An error raised by the service
        // Flowable skips map and reaches the subscriber unchanged, while an exception thrown
        // inside translate is turned into an onError that ends the stream.
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Yields GetCodeResponse rather than plain BaseResponse, so translate has to return that type
     * for this method to compile. register, further down, gets the same response class from its
     * own endpoint.
     */
    @Override
    public Flowable<GetCodeResponse> mobVfyCode(HashMap<String, String> param) {
        Flowable<GetCodeResponse> flowable = partApiService.mobVfyCode(param);
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Comes back as a plain BaseResponse, so a subscriber can read only the fields BaseResponse
     * defines. No checking is done here: the params go to the service exactly as the caller built
     * them.
     */
    @Override
    public Flowable<BaseResponse> mobVfyCodeChk(HashMap<String, String> param) {
        Flowable<BaseResponse> flowable = partApiService.mobVfyCodeChk(param);
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> register(HashMap<String, String> param) {
        // The service emits GetCodeResponse while this method returns Flowable<BaseResponse>.
        // Whatever mapper.translate returns for a GetCodeResponse must therefore be assignable to
        // BaseResponse. Changing the service's return type or this method's return type breaks
        // compilation here.
        Flowable<GetCodeResponse> flowable = partApiService.register(param);
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Nothing here writes the LoginResponse into preferences. getAuthorization in later methods
     * therefore returns only what other code has put there.
     */
    @Override
    public Flowable<LoginResponse> userLogin(HashMap<String, String> param) {
        Flowable<LoginResponse> flowable = partApiService.userLogin(param);
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * First of the methods that send a credential. getAuthorization() is evaluated when changePwd
     * itself is invoked, not when a subscriber attaches, so a Flowable built before the stored
     * value changes still passes the older value to the service call.
     */
    @Override
    public Flowable<BaseResponse> changePwd(HashMap<String, String> param) {
        Flowable<BaseResponse> flowable = partApiService.changePwd(param, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * bindTerminal and unBindTerminal use distinct response classes, BindTerminalResponse and
     * UnBindTerminalResponse. Changing one signature does not carry over to the other.
     */
    @Override
    public Flowable<BindTerminalResponse> bindTerminal(HashMap<String, String> param) {
        Flowable<BindTerminalResponse> flowable = partApiService.bindTerminal(param, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * queryTerminal, getTerminalInfo and TermOneInfo reach three different service methods with
     * three different response classes. This class never routes by the contents of params, so
     * picking the right one is up to the caller.
     */
    @Override
    public Flowable<QueryTerminalResponse> queryTerminal(HashMap<String, String> param) {
        Flowable<QueryTerminalResponse> flowable = partApiService.queryTerminal(param, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * The map given to the service is the same object the caller passed. This class neither reads
     * nor copies it, so any check of required keys or values has to happen before this call.
     */
    @Override
    public Flowable<PartnerInfoResponse> getPartnerInfo(HashMap<String, String> param) {
        Flowable<PartnerInfoResponse> flowable = partApiService.getPartnerInfo(param, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * upLoadBaseInfoPic, upLoadIndMerQualify and upLoadIndMerInfo all yield
     * UploadBaseInfoPicResponse from three separate endpoints, so translate's handling of that one
     * type applies to all three. The parameter type is HashMap<String, String>, so any picture
     * content can only travel as a String value.
     */
    @Override
    public Flowable<UploadBaseInfoPicResponse> upLoadBaseInfoPic(HashMap<String, String> params) {
        Flowable<UploadBaseInfoPicResponse> flowable = partApiService.upLoadBaseInfoPic(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }


    /**
     * getAddress yields RegionCodeResponse, a class unrelated to the DeliveryAddressResponse and
     * AddDeliveryAddressResponse used by the delivery-address methods below.
     */
    @Override
    public Flowable<RegionCodeResponse> getAddress(HashMap<String, String> params) {
        Flowable<RegionCodeResponse> flowable = partApiService.getAddress(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<InputBaseInfoResponse> getBaseInfo(HashMap<String, String> params) {
        Flowable<InputBaseInfoResponse> flowable = partApiService.getBaseInfo(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getSearchMerInfo and getSearchMerInfoBind call different service methods but share
     * SearchMerInfoResponse. A subscriber cannot tell from the emitted type which endpoint
     * answered, only from which repository method it called.
     */
    @Override
    public Flowable<SearchMerInfoResponse> getSearchMerInfo(HashMap<String, String> params) {
        Flowable<SearchMerInfoResponse> flowable = partApiService.getSearchMerInfo(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<SearchMerInfoResponse> getSearchMerInfoBind(HashMap<String, String> params) {
        Flowable<SearchMerInfoResponse> flowable = partApiService.getSearchMerInfoBind(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }


    @Override
    public Flowable<UploadBaseInfoPicResponse> upLoadIndMerQualify(HashMap<String, String> params) {
        Flowable<UploadBaseInfoPicResponse> flowable = partApiService.upLoadIndMerQualify(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * MchtJoin, SetlAccount and the other capitalised methods keep the same name on the service.
     * Renaming one side means updating both the PartnerRepository override and this call, because
     * they are resolved separately.
     */
    @Override
    public Flowable<MchtJoinResponse> MchtJoin(HashMap<String, String> params) {
        Flowable<MchtJoinResponse> flowable = partApiService.MchtJoin(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Emits a typed SetlAccountResponse, whereas PartnerSetlAccountUpd and MchtSetlAccountUpd
     * further down return only BaseResponse. Of these three, only this call gives subscribers a
     * dedicated result class.
     */
    @Override
    public Flowable<SetlAccountResponse> SetlAccount(HashMap<String, String> params) {
        Flowable<SetlAccountResponse> flowable = partApiService.SetlAccount(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<UploadBaseInfoPicResponse> upLoadIndMerInfo(HashMap<String, String> params) {
        Flowable<UploadBaseInfoPicResponse> flowable = partApiService.upLoadIndMerInfo(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getDeliveryAddress and AddDeliveryAddress each have their own response class. The repository
     * does not chain them, so a caller that adds an address and then needs the new list must
     * subscribe to both in turn.
     */
    @Override
    public Flowable<DeliveryAddressResponse> getDeliveryAddress(HashMap<String, String> params) {
        Flowable<DeliveryAddressResponse> flowable = partApiService.getDeliveryAddress(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<AddDeliveryAddressResponse> AddDeliveryAddress(HashMap<String, String> params) {
        Flowable<AddDeliveryAddressResponse> flowable = partApiService.AddDeliveryAddress(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * SetupTxPwd, CheckPayPwd, UpdatePwd and changePwd are four separate endpoints, each emitting
     * BaseResponse. Their differences lie entirely in the service and in what the caller puts in
     * params, not in this class.
     */
    @Override
    public Flowable<BaseResponse> SetupTxPwd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.SetupTxPwd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<ContactListResponse> ContactList(HashMap<String, String> params) {
        Flowable<ContactListResponse> flowable = partApiService.ContactList(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<ChannelResponse> Channel(HashMap<String, String> params) {
        Flowable<ChannelResponse> flowable = partApiService.Channel(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<MchtCtgyCodeResponse> MchtCtgyCode(HashMap<String, String> params) {
        Flowable<MchtCtgyCodeResponse> flowable = partApiService.MchtCtgyCode(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * YstdIncome and YstdIncomeDet, like TotalIncome and TotalIncomeDet below, pair a summary call
     * with a Det call that has its own response class. The repository makes them independent
     * requests and never derives one result from the other.
     */
    @Override
    public Flowable<YstdIncomeResponse> YstdIncome(HashMap<String, String> params) {
        Flowable<YstdIncomeResponse> flowable = partApiService.YstdIncome(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<YstdIncomeDetResponse> YstdIncomeDet(HashMap<String, String> params) {
        Flowable<YstdIncomeDetResponse> flowable = partApiService.YstdIncomeDet(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TotalIncomeResponse> TotalIncome(HashMap<String, String> params) {
        Flowable<TotalIncomeResponse> flowable = partApiService.TotalIncome(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TotalIncomeDetResponse> TotalIncomeDet(HashMap<String, String> params) {
        Flowable<TotalIncomeDetResponse> flowable = partApiService.TotalIncomeDet(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * SpreadCntMMSubTot and MchtCntMMSubTot share MchtCntMMSubTotResponse while calling different
     * service methods. Any change to how translate treats that type affects both.
     */
    @Override
    public Flowable<MchtCntMMSubTotResponse> SpreadCntMMSubTot(HashMap<String, String> params) {
        Flowable<MchtCntMMSubTotResponse> flowable = partApiService.SpreadCntMMSubTot(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<MchtCntMMSubTotResponse> MchtCntMMSubTot(HashMap<String, String> params) {
        Flowable<MchtCntMMSubTotResponse> flowable = partApiService.MchtCntMMSubTot(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * ProfitGrade emits ProfitGradeResponse. PrevMonthProfitGrade, further down, uses a separate
     * class named exactly like its method, so the two are not interchangeable.
     */
    @Override
    public Flowable<ProfitGradeResponse> ProfitGrade(HashMap<String, String> params) {
        Flowable<ProfitGradeResponse> flowable = partApiService.ProfitGrade(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }


    /**
     * getMyTradSearch and getPartnerTradSearch share MyTradSearchResponse, and getMyFenRunSearch
     * and getPartnerFenRunSearch share FenRunSearchResponse. In each pair only the service method
     * differs, so the same subscriber code can handle either result.
     */
    @Override
    public Flowable<MyTradSearchResponse> getMyTradSearch(HashMap<String, String> params) {
        Flowable<MyTradSearchResponse> flowable = partApiService.getMyTradSearch(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<MyTradSearchResponse> getPartnerTradSearch(HashMap<String, String> params) {
        Flowable<MyTradSearchResponse> flowable = partApiService.getPartnerTradSearch(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<FenRunSearchResponse> getMyFenRunSearch(HashMap<String, String> params) {
        Flowable<FenRunSearchResponse> flowable = partApiService.getMyFenRunSearch(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<FenRunSearchResponse> getPartnerFenRunSearch(HashMap<String, String> params) {
        Flowable<FenRunSearchResponse> flowable = partApiService.getPartnerFenRunSearch(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Headlines and NoticeList are separate requests with separate response classes. Neither is
     * cached here, so each subscription path goes through the service again.
     */
    @Override
    public Flowable<HeadlinesResponse> Headlines(HashMap<String, String> params) {
        Flowable<HeadlinesResponse> flowable = partApiService.Headlines(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<NoticeListResponse> NoticeList(HashMap<String, String> params) {
        Flowable<NoticeListResponse> flowable = partApiService.NoticeList(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> CheckPayPwd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.CheckPayPwd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> CheckHhrIdCard(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.CheckHhrIdCard(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getRanking emits SocialRankResponse. The repository method name and the response class name
     * differ, so search by either when tracing this call.
     */
    @Override
    public Flowable<SocialRankResponse> getRanking(HashMap<String, String> params) {
        Flowable<SocialRankResponse> flowable = partApiService.getRanking(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getPublicTask, getTokenTask and getTaskReward each reach their own endpoint with their own
     * response class. Whatever ties them together is decided by the caller and the service, not by
     * this class.
     */
    @Override
    public Flowable<PublicTaskResponse> getPublicTask(HashMap<String, String> params) {
        Flowable<PublicTaskResponse> flowable = partApiService.getPublicTask(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TokenTaskResponse> getTokenTask(HashMap<String, String> params) {
        Flowable<TokenTaskResponse> flowable = partApiService.getTokenTask(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TaskRewardResponse> getTaskReward(HashMap<String, String> params) {
        Flowable<TaskRewardResponse> flowable = partApiService.getTaskReward(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> UpdatePwd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.UpdatePwd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Checkin emits CheckinResponse, a dedicated class rather than the BaseResponse most
     * write-style calls here return.
     */
    @Override
    public Flowable<CheckinResponse> Checkin(HashMap<String, String> params) {
        Flowable<CheckinResponse> flowable = partApiService.Checkin(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<SharedTypeResponse> getSharedType(HashMap<String, String> params) {
        Flowable<SharedTypeResponse> flowable = partApiService.getSharedType(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getMyOrderInfo and getTermPurch use different classes, MyOrderInfoResponse and
     * TermPurchResponse. cancleOrder, orderPayChk and getOrderDetail below add three more
     * order-related classes.
     */
    @Override
    public Flowable<MyOrderInfoResponse> getMyOrderInfo(HashMap<String, String> params) {
        Flowable<MyOrderInfoResponse> flowable = partApiService.getMyOrderInfo(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TermPurchResponse> getTermPurch(HashMap<String, String> params) {
        Flowable<TermPurchResponse> flowable = partApiService.getTermPurch(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> PartnerSetlAccountUpd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.PartnerSetlAccountUpd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getLogistic emits LogisticResponse. ExpressInfoRemove and TermExpressAddrModify further down
     * use ExpressInfoRemoveResponse and BaseResponse.
     */
    @Override
    public Flowable<LogisticResponse> getLogistic(HashMap<String, String> params) {
        Flowable<LogisticResponse> flowable = partApiService.getLogistic(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getTeamNum and TeamOverview are independent requests with separate classes, TeamNumResponse
     * and TeamOverviewResponse.
     */
    @Override
    public Flowable<TeamNumResponse> getTeamNum(HashMap<String, String> params) {
        Flowable<TeamNumResponse> flowable = partApiService.getTeamNum(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TeamOverviewResponse> TeamOverview(HashMap<String, String> params) {
        Flowable<TeamOverviewResponse> flowable = partApiService.TeamOverview(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * Avatar and feedback both return only BaseResponse. As with the uploads, any image or text
     * content has to fit in a String map value.
     */
    @Override
    public Flowable<BaseResponse> Avatar(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.Avatar(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> feedback(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.feedback(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<LevelArchiteResponse> getLevelArchite(HashMap<String, String> params) {
        Flowable<LevelArchiteResponse> flowable = partApiService.getLevelArchite(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<IntegralArchiteResponse> getIntegralArchite(HashMap<String, String> params) {
        Flowable<IntegralArchiteResponse> flowable = partApiService.getIntegralArchite(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getAlipay is declared as returning BaseResponse, so any field the endpoint sends beyond
     * those BaseResponse defines is not exposed through this signature.
     */
    @Override
    public Flowable<BaseResponse> getAlipay(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.getAlipay(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getEncy emits EncyResponse through the same authorised path as the surrounding calls.
     */
    @Override
    public Flowable<EncyResponse> getEncy(HashMap<String, String> params) {
        Flowable<EncyResponse> flowable = partApiService.getEncy(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * cancleOrder keeps that spelling here, on the service and in CancleOrderResponse. Renaming
     * any one of them alone breaks compilation.
     */
    @Override
    public Flowable<CancleOrderResponse> cancleOrder(HashMap<String, String> params) {
        Flowable<CancleOrderResponse> flowable = partApiService.cancleOrder(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<OrderPayChkResponse> orderPayChk(HashMap<String, String> params) {
        Flowable<OrderPayChkResponse> flowable = partApiService.orderPayChk(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<OrderDetailResponse> getOrderDetail(HashMap<String, String> params) {
        Flowable<OrderDetailResponse> flowable = partApiService.getOrderDetail(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * getUpDateInfo also sends the stored authorization. Whatever getAuthorization returns while
     * nothing is stored is what the service receives.
     */
    @Override
    public Flowable<UpDateResponse> getUpDateInfo(HashMap<String, String> params) {
        Flowable<UpDateResponse> flowable = partApiService.getUpDateInfo(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<UnBindTerminalResponse> unBindTerminal(HashMap<String, String> params) {
        Flowable<UnBindTerminalResponse> flowable = partApiService.unBindTerminal(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }


    /**
     * MchtArchUpd and MchtSetlAccountUpd both emit BaseResponse, so the only result a subscriber
     * sees is whatever BaseResponse carries.
     */
    @Override
    public Flowable<BaseResponse> MchtArchUpd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.MchtArchUpd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> MchtSetlAccountUpd(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.MchtSetlAccountUpd(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * CouponCodeVldList emits a typed list, while CouponCodeFreeze and CouponCodeUnfreeze return
     * BaseResponse. A caller wanting the updated list after a freeze or unfreeze must request it
     * again.
     */
    @Override
    public Flowable<CouponCodeVldListResponse> CouponCodeVldList(HashMap<String, String> params) {
        Flowable<CouponCodeVldListResponse> flowable = partApiService.CouponCodeVldList(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> CouponCodeFreeze(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.CouponCodeFreeze(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<BaseResponse> CouponCodeUnfreeze(HashMap<String, String> params) {
        Flowable<BaseResponse> flowable = partApiService.CouponCodeUnfreeze(params, preferences.getAuthorization());
        return flowable.map(it -> mapper.translate(it));
    }

    /**
     * The repository name getSevenIncome differs from the service method SevenIncome. The local
     * variable is only a holder before the same map step used everywhere else.
     */
    @Override
    public Flowable<SevenIncomeResponse> getSevenIncome(HashMap<String, String> params) {
        Flowable<SevenIncomeResponse> sevenIncomeResponseFlowable = partApiService.SevenIncome(
                params, preferences.getAuthorization());
        return sevenIncomeResponseFlowable.map(it -> mapper.translate(it));
    }

    /**
     * getMonthIncome maps to the service method CurrMonthIncome, not a method named MonthIncome,
     * while its response class is MonthIncomeResponse.
     */
    @Override
    public Flowable<MonthIncomeResponse> getMonthIncome(HashMap<String, String> params) {
        Flowable<MonthIncomeResponse> monthIncomeResponseFlowable = partApiService.CurrMonthIncome(
                params, preferences.getAuthorization()
        );
        return monthIncomeResponseFlowable.map(it -> mapper.translate(it));
    }

    /**
     * The emitted class PrevMonthProfitGrade shares its name with this method and has no Response
     * suffix, unlike most classes in this file.
     */
    @Override
    public Flowable<PrevMonthProfitGrade> PrevMonthProfitGrade(
            HashMap<String, String> params) {
        Flowable<PrevMonthProfitGrade> prevMonthProfitGrade_response = partApiService.PrevMonthProfitGrade(
                params, preferences.getAuthorization()
        );
        return prevMonthProfitGrade_response.map(it -> mapper.translate(it));
    }

    /**
     * CurrDayIncome emits CurrentDayIncomeBean, the only response class in this file with a Bean
     * suffix, so translate must also support it.
     */
    @Override
    public Flowable<CurrentDayIncomeBean> CurrDayIncome(
            HashMap<String, String> params) {
        Flowable<CurrentDayIncomeBean> currentDayIncomeBeanRes = partApiService.CurrDayIncome(
                params, preferences.getAuthorization());
        return currentDayIncomeBeanRes.map(it -> mapper.translate(it));
    }

    /**
     * CurrMonthDistSaleScore and DistSaleScore call different endpoints with different classes.
     * This class never merges or compares their results.
     */
    @Override
    public Flowable<CurrMonthDistSaleScoreResponse> CurrMonthDistSaleScore(
            HashMap<String, String> params) {
        Flowable<CurrMonthDistSaleScoreResponse> response = partApiService.CurrMonthDistSaleScore(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<DistSaleScoreResponse> DistSaleScore(
            HashMap<String, String> params) {
        Flowable<DistSaleScoreResponse> response = partApiService.DistSaleScore(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<ExpressInfoRemoveResponse> ExpressInfoRemove(
            HashMap<String, String> params) {
        Flowable<ExpressInfoRemoveResponse> response = partApiService.ExpressInfoRemove(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * ShopCarQuery and RemoveShopCar both emit ShopCarQueryResponse, so a removal hands the
     * subscriber the same shape as a query. JoinShopCar, in between, has its own
     * JoinShopCarResponse.
     */
    @Override
    public Flowable<ShopCarQueryResponse> ShopCarQuery(
            HashMap<String, String> params) {
        Flowable<ShopCarQueryResponse> response = partApiService.ShopCarQuery(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<JoinShopCarResponse> JoinShopCar(
            HashMap<String, String> params) {
        Flowable<JoinShopCarResponse> response = partApiService.JoinShopCar(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<ShopCarQueryResponse> RemoveShopCar(
            HashMap<String, String> params) {
        Flowable<ShopCarQueryResponse> response = partApiService.RemoveShopCar(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * TermExpressAddrModify returns only BaseResponse, unlike the address-fetching calls above,
     * which have dedicated classes.
     */
    @Override
    public Flowable<BaseResponse> TermExpressAddrModify(
            HashMap<String, String> params) {
        Flowable<BaseResponse> response = partApiService.TermExpressAddrModify(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * CodeBoardGrade emits CodeBoardGradeResponse through the standard authorised path.
     */
    @Override
    public Flowable<CodeBoardGradeResponse> CodeBoardGrade(
            HashMap<String, String> params) {
        Flowable<CodeBoardGradeResponse> response = partApiService.CodeBoardGrade(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * getBranchBankList calls the service method SubBranch. HeadBank, further down, is a separate
     * call with HeadBankResponse, and the two are not chained here.
     */
    @Override
    public Flowable<BranchBankListResponse> getBranchBankList(
            HashMap<String, String> params) {
        Flowable<BranchBankListResponse> branchBankListResponseFlowable = partApiService.SubBranch(
                params, preferences.getAuthorization()
        );
        return branchBankListResponseFlowable.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<TermOneInfoResponse> TermOneInfo(
            HashMap<String, String> params) {
        Flowable<TermOneInfoResponse> response = partApiService.TermOneInfo(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * VasAccountDet, MergeAccountDet and AccountDet emit three distinct classes:
     * VasAccountDetResponse, MergeAccountDetResponse and AccountDetResponse. Code switching
     * between them must change the subscriber's expected type as well.
     */
    @Override
    public Flowable<VasAccountDetResponse> VasAccountDet(
            HashMap<String, String> params) {
        Flowable<VasAccountDetResponse> response = partApiService.VasAccountDet(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<ApplicantResponse> Applicant(HashMap<String, String> params) {
        Flowable<ApplicantResponse> response = partApiService.Applicant(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * StartGuidePage still sends the stored authorization like every method after userLogin, so it
     * gets no unauthenticated path of its own.
     */
    @Override
    public Flowable<StartGuidePageResponse> StartGuidePage(
            HashMap<String, String> params) {
        Flowable<StartGuidePageResponse> response = partApiService.StartGuidePage(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<MergeAccountDetResponse> MergeAccountDet(
            HashMap<String, String> params) {
        Flowable<MergeAccountDetResponse> response = partApiService.MergeAccountDet(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * PartnerLevelDet emits PartnerLevelDetResponse. The result is passed through translate and is
     * not combined with getLevelArchite's LevelArchiteResponse.
     */
    @Override
    public Flowable<PartnerLevelDetResponse> PartnerLevelDet(
            HashMap<String, String> params) {
        Flowable<PartnerLevelDetResponse> response = partApiService.PartnerLevelDet(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * AccountOutpour returns only BaseResponse. Any result the endpoint computes reaches
     * subscribers only through BaseResponse's fields.
     */
    @Override
    public Flowable<BaseResponse> AccountOutpour(
            HashMap<String, String> params) {
        Flowable<BaseResponse> response = partApiService.AccountOutpour(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<AccountDetResponse> AccountDet(HashMap<String, String> params) {
        Flowable<AccountDetResponse> response = partApiService.AccountDet(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    @Override
    public Flowable<HeadBankResponse> HeadBank(HashMap<String, String> params) {
        Flowable<HeadBankResponse> response = partApiService.HeadBank(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * getTerminalInfo emits TerminalResponse, distinct from QueryTerminalResponse and
     * TermOneInfoResponse used by the other terminal lookups.
     */
    @Override
    public Flowable<TerminalResponse> getTerminalInfo(HashMap<String, String> params) {
        Flowable<TerminalResponse> response = partApiService.getTerminalInfo(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }

    /**
     * Last of the authorised calls. getPartnerSettleInfo emits PartnerSettleInfoResponse, which is
     * separate from the SetlAccountResponse returned by SetlAccount.
     */
    @Override
    public Flowable<PartnerSettleInfoResponse> getPartnerSettleInfo(HashMap<String, String> params) {
        Flowable<PartnerSettleInfoResponse> response = partApiService.getPartnerSettleInfo(
                params, preferences.getAuthorization());
        return response.map(it -> mapper.translate(it));
    }
}
