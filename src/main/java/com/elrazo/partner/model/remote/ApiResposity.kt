/*
 * Wraps an ApiService and exposes one method per remote call. Each method hands its parameter map
 * to the ApiService method of the same name and returns that method's RxJava Observable unchanged.
 * The only state is the injected service, and no method calls another, so there is no required
 * call order and no data shared between calls. Every method takes a Map<String,String> except
 * operOrder2, which takes a HashMap<String,Any>. Nothing here subscribes, schedules, retries,
 * caches, maps or handles errors, so subscribers receive exactly what the service's Observable
 * emits.
 */
package com.elrazo.partner.model.remote

import com.elrazo.partner.model.data.alipay.AliPaySignJoinResponse
import com.elrazo.partner.model.data.base.VerifyCodeResponse
import com.elrazo.partner.model.data.business.BrandInfoResponse
import com.elrazo.partner.model.data.business.BrandProductResponse
import com.elrazo.partner.model.data.business.MemberOrderResponse
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.model.data.business.StockInfoResponse
import com.elrazo.partner.model.data.business.StockOrderDetailResponse
import com.elrazo.partner.model.data.business.StockOrderResponse
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse
import com.elrazo.partner.model.data.college.HomePageInfoResponse
import com.elrazo.partner.model.data.college.QueryWechatMerchantRealAuth
import com.elrazo.partner.model.data.college.QuestionInfoResponse
import com.elrazo.partner.model.data.college.QuestionTypeInfoResponse
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse
import com.elrazo.partner.model.data.common.BusOrderMenuListResponse
import com.elrazo.partner.model.data.common.DownloadResponse
import com.elrazo.partner.model.data.common.PageBusOrderListResponse
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.home.ActiveShopListResponse
import com.elrazo.partner.model.data.home.AppMenuInfoResponse
import com.elrazo.partner.model.data.home.BannerMouldResponse
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.home.EntryResponse
import com.elrazo.partner.model.data.home.GoodsResponse
import com.elrazo.partner.model.data.home.HomeEarnResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.MerRegisterResponse
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.model.data.home.MerchantTradeResponse
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.OperCartOrderResponse
import com.elrazo.partner.model.data.home.OperOrderResponse
import com.elrazo.partner.model.data.home.OrderWaitResponse
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.model.data.home.ShoppingResponse
import com.elrazo.partner.model.data.home.SpxqResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.model.data.home.hdcx.QueryCrmOemRgtCfgResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery
import com.elrazo.partner.model.data.home.home.MerchantStatusResponse
import com.elrazo.partner.model.data.home.hysj.BuyMemberOrderDetailResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.home.hysj.MemberInfoResponse
import com.elrazo.partner.model.data.home.hysj.MemPayConfirmResponse
import com.elrazo.partner.model.data.home.hysj.MemberProfCfgResponse
import com.elrazo.partner.model.data.home.hysj.MemberResponse
import com.elrazo.partner.model.data.home.hysj.MemberRuleResponse
import com.elrazo.partner.model.data.home.ranking.ActiveRankingResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.model.data.home.share.SonMenuListResponse
import com.elrazo.partner.model.data.main.WelcomeMouldResponse
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.member.MemberRightsResponse
import com.elrazo.partner.model.data.mine.AccountIsHaveResponse
import com.elrazo.partner.model.data.mine.AddrAreaResponse
import com.elrazo.partner.model.data.mine.BankResponse
import com.elrazo.partner.model.data.mine.BindAliPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.OfficeAccDetailResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.model.data.mine.OfficeDrawResponse
import com.elrazo.partner.model.data.mine.OfficeDrawTypeListResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.PayPasswordStateResponse
import com.elrazo.partner.model.data.mine.ReOfficeDrawResponse
import com.elrazo.partner.model.data.mine.RealNameAuthResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse
import com.elrazo.partner.model.data.mine.SprataModifyOfficeBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataAccountResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.mine.VerifyCertificateResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.OrderResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.model.data.payment.aggregate.CountAmountResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse
import com.elrazo.partner.model.data.payment.aggregate.PayInfoResponse
import com.elrazo.partner.model.data.payment.aggregate.PaySignUpResponse
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.DelOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.scanning.QueryUnionResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResponse
import com.elrazo.partner.model.data.payment.scanning.ScanCodePayResultQuery
import com.elrazo.partner.model.data.pos.MerTerminalSwapResponse
import com.elrazo.partner.model.data.pos.MerchantChannelInfoResponse
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse
import com.elrazo.partner.model.data.pos.MobilePosPayResponse
import com.elrazo.partner.model.data.pos.QueryOfficeProductCodeListResponse
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse
import com.elrazo.partner.model.data.quick.OnlinePayResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse
import com.elrazo.partner.model.data.quick.ResultPayResponse
import com.elrazo.partner.model.data.receivePayment.ReceivePaymentResponse
import com.elrazo.partner.model.data.report.BrandChannelProductTypeResponse
import com.elrazo.partner.model.data.report.BusMercIncomeResponse
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse
import com.elrazo.partner.model.data.report.MerCustomTypeResponse
import com.elrazo.partner.model.data.report.MerFeeCfgListResponse
import com.elrazo.partner.model.data.report.MerFeeCfgResponse
import com.elrazo.partner.model.data.report.MerInFoToAppResponse
import com.elrazo.partner.model.data.report.MerMccTypeResponse
import com.elrazo.partner.model.data.report.PerMercIncomeResponse
import com.elrazo.partner.model.data.report.PolicyCfgResponse
import com.elrazo.partner.model.data.report.QueryBankResponse
import com.elrazo.partner.model.data.report.QueryBankSubResponse
import com.elrazo.partner.model.data.report.SearchDicResponse
import com.elrazo.partner.model.data.report.TerminalBindResponse
import com.elrazo.partner.model.data.report.UpdateBusMercIncomeResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccessResponse
import com.elrazo.partner.model.data.report.individualMerchants.CompanyAccountRealNameResponse
import com.elrazo.partner.model.data.score.AvailableScoreProductResponse
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse
import com.elrazo.partner.model.data.score.ScoreAccountDetailResponse
import com.elrazo.partner.model.data.score.ScoreAccountResponse
import com.elrazo.partner.model.data.score.ScorePayCashierDeskResponse
import com.elrazo.partner.model.data.score.ScorePayConfirmResponse
import com.elrazo.partner.model.data.serviceProvider.StatisticsForServiceOfficeResponse
import com.elrazo.partner.model.data.statistical.AllStatisticsResponse
import com.elrazo.partner.model.data.statistical.BusOrderStatisticsListResponse
import com.elrazo.partner.model.data.statistical.DealStatisticsResponse
import com.elrazo.partner.model.data.statistical.EarnStatisticsResponse
import com.elrazo.partner.model.data.statistical.MerStatisticsResponse
import com.elrazo.partner.model.data.statistical.OfficeStatisticsResponse
import com.elrazo.partner.model.data.statistical.ProductStatisticsResponse
import com.elrazo.partner.model.data.updateApp.UpdateAppResponse
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.data.user.RegisterResponse
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.data.verify.CheckNeedUpdateRealAuthStatResponse
import com.elrazo.partner.model.data.verify.UpdateFaceAuthResponse
import com.elrazo.partner.model.data.verify.UpdateRealAuthResponse
import com.elrazo.partner.model.data.voucher.RedEnvelopesDetailResponse
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse
import com.elrazo.partner.model.data.report.ReportAreaResponse
import com.elrazo.partner.model.remote.api.ApiService

import io.reactivex.Observable

import java.util.HashMap

/**
 * 名称：ApiResposity
 *
 * 描述：HTTP请求数据操作
 */
class ApiResposity(val apiService: ApiService) {



    /*用户*/
    fun user(encryptParam:Map<String,String>):
            Observable<UserResponse> =apiService.user(encryptParam)
    /**
     * user2, user3 and user4 each target their own numbered ApiService method but share
     * UserResponse with user, so callers can handle all four results with the same UserResponse
     * code while the request itself is chosen only by which variant is called.
     */
    fun user2(encryptParam:Map<String,String>):
            Observable<UserResponse> =apiService.user2(encryptParam)
    /**
     * user3 passes encryptParam through untouched; its behaviour is decided entirely by
     * ApiService.user3, because this wrapper adds no logic of its own.
     */
    fun user3(encryptParam:Map<String,String>):
            Observable<UserResponse> =apiService.user3(encryptParam)
    /**
     * A new numbered variant needs a matching ApiService method first, since this class only
     * forwards and cannot declare a call the service lacks.
     */
    fun user4(encryptParam:Map<String,String>):
            Observable<UserResponse> =apiService.user4(encryptParam)



    /*快速入网*/
    fun register(encryptParam:Map<String,String>):
            Observable<RegisterResponse> =apiService.register(encryptParam)
    /**
     * verifyCode through verifyCode8 all emit VerifyCodeResponse, so calling the wrong numbered
     * variant still compiles and type-checks; only the target service method tells them apart.
     */
    fun verifyCode(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode(encryptParam)
    /**
     * verifyCode2 hands ApiService the same map instance it received; this wrapper neither copies
     * nor edits it, so a caller that changes the map afterwards should not count on this layer
     * having taken a snapshot.
     */
    fun verifyCode2(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode2(encryptParam)
    /**
     * The Observable returned by verifyCode3 comes straight from the service, so subscribing,
     * choosing threads and disposing are the caller's job.
     */
    fun verifyCode3(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode3(encryptParam)
    /**
     * Any error that the service Observable signals for verifyCode4 reaches the subscriber
     * unchanged, because no onErrorReturn, retry or fallback is applied here.
     */
    fun verifyCode4(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode4(encryptParam)
    /**
     * The parameter type is Map<String,String>, so every value must already be a string before
     * verifyCode5 is called; numbers or nested data have to be formatted by the caller.
     */
    fun verifyCode5(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode5(encryptParam)
    /**
     * An empty map is passed on as it is; this class checks for no required keys, so a missing
     * field only shows up in what the service returns.
     */
    fun verifyCode6(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode6(encryptParam)
    /**
     * verifyCode7 follows the same pass-through pattern; the numbering alone decides which service
     * method receives the map.
     */
    fun verifyCode7(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode7(encryptParam)
    /**
     * uploadPic takes the same string map as the other calls, so any picture content must already
     * be encoded into string values by the caller; no file or multipart type appears in this
     * signature.
     */
    fun uploadPic(encryptParam:Map<String,String>):
            Observable<UploadPicResponse> =apiService.uploadPic(encryptParam)
    /**
     * merRegister returns MerRegisterResponse, a different type from the RegisterResponse that
     * register returns, so observers of the two calls are not interchangeable.
     */
    fun merRegister(encryptParam:Map<String,String>):
            Observable<MerRegisterResponse> =apiService.merRegister(encryptParam)
    /**
     * homePayPasswdQuery's model has no Response suffix, but it is used like every other result:
     * the Observable emits HomePayPasswdQuery objects from the service stream.
     */
    fun homePayPasswdQuery(encryptParam:Map<String,String>):
            Observable<HomePayPasswdQuery> =apiService.homePayPasswdQuery(encryptParam)
    /**
     * addrArea and addrArea2 both yield AddrAreaResponse, while queryAreaInfo between them yields
     * ReportAreaResponse, so area data arrives in two different model types depending on which
     * call is used.
     */
    fun addrArea(encryptParam:Map<String,String>):
            Observable<AddrAreaResponse> =apiService.addrArea(encryptParam)
    /**
     * queryAreaInfo is the only method here returning ReportAreaResponse; code expecting
     * AddrAreaResponse cannot consume its result directly.
     */
    fun queryAreaInfo(encryptParam:Map<String,String>):
            Observable<ReportAreaResponse> =apiService.queryAreaInfo(encryptParam)
    /**
     * addrArea2 mirrors addrArea's signature and result type but reaches ApiService.addrArea2.
     */
    fun addrArea2(encryptParam:Map<String,String>):
            Observable<AddrAreaResponse> =apiService.addrArea2(encryptParam)

    /**
     * verifyCode8 sits apart from the other verifyCode variants in the listing but keeps the same
     * signature and VerifyCodeResponse result.
     */
    fun verifyCode8(encryptParam:Map<String,String>):
            Observable<VerifyCodeResponse> =apiService.verifyCode8(encryptParam)

    /**
     * verifyCertificate returns VerifyCertificateResponse from the mine model package; its name is
     * taken as it stands.
     */
    fun verifyCertificate(encryptParam:Map<String,String>):
            Observable<VerifyCertificateResponse> =apiService.verifyCertificate(encryptParam)

    /*首页*/
    fun welcomeMould(encryptParam:Map<String,String>):
            Observable<WelcomeMouldResponse> =apiService.welcomeMould(encryptParam)
    /**
     * bannerMould returns a home-package model, while welcomeMould just above returns one from the
     * main package, so the two results do not share a type.
     */
    fun bannerMould(encryptParam:Map<String,String>):
            Observable<BannerMouldResponse> =apiService.bannerMould(encryptParam)
    /**
     * shareMould and shareMould2 share ShareMouldResponse; only the target service method differs.
     */
    fun shareMould(encryptParam:Map<String,String>):
            Observable<ShareMouldResponse> =apiService.shareMould(encryptParam)
    /**
     * shareMould2 forwards its map unchanged to ApiService.shareMould2.
     */
    fun shareMould2(encryptParam:Map<String,String>):
            Observable<ShareMouldResponse> =apiService.shareMould2(encryptParam)
    /**
     * merchant and merchantStatus return different models, MerchantResponse and
     * MerchantStatusResponse, so one result cannot stand in for the other.
     */
    fun merchant(encryptParam:Map<String,String>):
            Observable<MerchantResponse> =apiService.merchant(encryptParam)
    /**
     * merchantStatus's model comes from the home.home package, apart from the other home models.
     */
    fun merchantStatus(encryptParam:Map<String,String>):
            Observable<MerchantStatusResponse> =apiService.merchantStatus(encryptParam)
    /**
     * queryCrmOemRgtCfg returns a model from the hdcx package, the same package as the active
     * calls further down; the name is kept as it stands.
     */
    fun queryCrmOemRgtCfg(encryptParam:Map<String,String>):
            Observable<QueryCrmOemRgtCfgResponse> =apiService.queryCrmOemRgtCfg(encryptParam)
    /**
     * memberProfCfg's MemberProfCfgResponse comes from the hysj package, alongside the member and
     * membership-order calls near the end of the class.
     */
    fun memberProfCfg(encryptParam:Map<String,String>):
            Observable<MemberProfCfgResponse> =apiService.memberProfCfg(encryptParam)
    /**
     * pageCltOfficeMsgList takes no page or size arguments, so any paging keys must be placed in
     * encryptParam by the caller.
     */
    fun pageCltOfficeMsgList(encryptParam:Map<String,String>):
            Observable<PageCltOfficeMsgListResponse> =apiService.pageCltOfficeMsgList(encryptParam)
    /**
     * pageCltOfficeMsgList2 shares PageCltOfficeMsgListResponse with pageCltOfficeMsgList, so a
     * list adapter built for one can take results from either.
     */
    fun pageCltOfficeMsgList2(encryptParam:Map<String,String>):
            Observable<PageCltOfficeMsgListResponse> =apiService.pageCltOfficeMsgList2(encryptParam)
    /**
     * homeEarn emits HomeEarnResponse; any totals it holds are computed by the service, not here.
     */
    fun homeEarn(encryptParam:Map<String,String>):
            Observable<HomeEarnResponse> =apiService.homeEarn(encryptParam)

    /**
     * activeAllOffice returns an hdcx-package model like activeList and activeDetail.
     */
    fun activeAllOffice(encryptParam:Map<String,String>):
            Observable<ActiveAllOfficeResponse> =apiService.activeAllOffice(encryptParam)
    /**
     * entry forwards to ApiService.entry and emits EntryResponse.
     */
    fun entry(encryptParam:Map<String,String>):
            Observable<EntryResponse> =apiService.entry(encryptParam)

    /**
     * activeList and activeShopList return different types, ActiveListResponse and
     * ActiveShopListResponse, even though their names are close.
     */
    fun activeList(encryptParam:Map<String,String>):
            Observable<ActiveListResponse> =apiService.activeList(encryptParam)
    fun activeShopList(encryptParam:Map<String,String>):
            Observable<ActiveShopListResponse> =apiService.activeShopList(encryptParam)
    /**
     * orderWait emits OrderWaitResponse and, like every call here, does not wait or poll itself;
     * any repetition has to be arranged by the subscriber.
     */
    fun orderWait(encryptParam:Map<String,String>):
            Observable<OrderWaitResponse> =apiService.orderWait(encryptParam)
    /**
     * activeRanking's model lives in the home.ranking package.
     */
    fun activeRanking(encryptParam:Map<String,String>):
            Observable<ActiveRankingResponse> =apiService.activeRanking(encryptParam)
    /**
     * operOrder takes string values only; operOrder2 below is the variant for values that are not
     * strings.
     */
    fun operOrder(encryptParam:Map<String,String>):
            Observable<OperOrderResponse> =apiService.operOrder(encryptParam)

    /**
     * operOrder2 is the only method whose map is a HashMap<String,Any>, so values need not be
     * strings, but a plain Map or a read-only map cannot be passed without first building a
     * HashMap. It still emits OperOrderResponse, the same as operOrder.
     */
    fun operOrder2(encryptParam:HashMap<String,Any>):
            Observable<OperOrderResponse> =apiService.operOrder2(encryptParam)


    /**
     * operCartOrder returns OperCartOrderResponse, separate from the OperOrderResponse of
     * operOrder and operOrder2.
     */
    fun operCartOrder(encryptParam:Map<String,String>):
            Observable<OperCartOrderResponse> =apiService.operCartOrder(encryptParam)

    /**
     * homePageInfo returns a model from the college package, although it sits under the home
     * section comment.
     */
    fun homePageInfo(encryptParam:Map<String,String>):
            Observable<HomePageInfoResponse> =apiService.homePageInfo(encryptParam)
    /**
     * homePageAppMenuInfo returns HomePageAppMenuInfoResponse, not the AppMenuInfoResponse of
     * appMenuInfo, so the two menu calls feed different models.
     */
    fun homePageAppMenuInfo(encryptParam:Map<String,String>):
            Observable<HomePageAppMenuInfoResponse> =apiService.homePageAppMenuInfo(encryptParam)


    /**
     * statisticsForServiceOffice's model is in the serviceProvider package, apart from the
     * statistical package used by the other statistics calls.
     */
    fun statisticsForServiceOffice(encryptParam:Map<String,String>):
            Observable<StatisticsForServiceOfficeResponse> =apiService.statisticsForServiceOffice(encryptParam)

    /**
     * developOfficeDetail and developCodeUrl return separate models; a code URL from the second is
     * not inside the first's result type.
     */
    fun developOfficeDetail(encryptParam:Map<String,String>):
            Observable<DevelopOfficeDetailResponse> =apiService.developOfficeDetail(encryptParam)
    fun developCodeUrl(encryptParam:Map<String,String>):
            Observable<DevelopCodeUrlResponse> =apiService.developCodeUrl(encryptParam)
    /**
     * pageBusOrderList returns a common-package page model; paging values, if any, travel inside
     * encryptParam.
     */
    fun pageBusOrderList(encryptParam:Map<String,String>):
            Observable<PageBusOrderListResponse> =apiService.pageBusOrderList(encryptParam)
    /**
     * busOrderMenuList emits BusOrderMenuListResponse, also from the common package.
     */
    fun busOrderMenuList(encryptParam:Map<String,String>):
            Observable<BusOrderMenuListResponse> =apiService.busOrderMenuList(encryptParam)
    /**
     * sonMenuList's model comes from the home.share package; the name is kept as is.
     */
    fun sonMenuList(encryptParam:Map<String,String>):
            Observable<SonMenuListResponse> =apiService.sonMenuList(encryptParam)

    /**
     * appMenuInfo and appMenuInfo2 share AppMenuInfoResponse and differ only in the service method
     * called.
     */
    fun appMenuInfo(encryptParam:Map<String,String>):
            Observable<AppMenuInfoResponse> =apiService.appMenuInfo(encryptParam)
    fun appMenuInfo2(encryptParam:Map<String,String>):
            Observable<AppMenuInfoResponse> =apiService.appMenuInfo2(encryptParam)
    /**
     * payPasswordState through payPasswordState5 all emit PayPasswordStateResponse; the numeral
     * alone selects the service method, so a wrong choice is not caught by the compiler.
     */
    fun payPasswordState(encryptParam:Map<String,String>):
            Observable<PayPasswordStateResponse> =apiService.payPasswordState(encryptParam)
    /**
     * payPasswordState2 forwards its map as received.
     */
    fun payPasswordState2(encryptParam:Map<String,String>):
            Observable<PayPasswordStateResponse> =apiService.payPasswordState2(encryptParam)
    /**
     * payPasswordState3 forwards its map as received.
     */
    fun payPasswordState3(encryptParam:Map<String,String>):
            Observable<PayPasswordStateResponse> =apiService.payPasswordState3(encryptParam)
    /**
     * payPasswordState4 forwards its map as received.
     */
    fun payPasswordState4(encryptParam:Map<String,String>):
            Observable<PayPasswordStateResponse> =apiService.payPasswordState4(encryptParam)
    /**
     * payPasswordState5 is the last of the five variants sharing one result type.
     */
    fun payPasswordState5(encryptParam:Map<String,String>):
            Observable<PayPasswordStateResponse> =apiService.payPasswordState5(encryptParam)


    /**
     * checkNeedUpdateRealAuthStat, updateRealAuth and updateFaceAuth each return their own
     * verify-package model, so every step needs its own observer type.
     */
    fun checkNeedUpdateRealAuthStat(encryptParam:Map<String,String>):
            Observable<CheckNeedUpdateRealAuthStatResponse> =apiService.checkNeedUpdateRealAuthStat(encryptParam)
    /**
     * updateRealAuth emits UpdateRealAuthResponse and adds no check of the map before sending it
     * on.
     */
    fun updateRealAuth(encryptParam:Map<String,String>):
            Observable<UpdateRealAuthResponse> =apiService.updateRealAuth(encryptParam)
    /**
     * updateFaceAuth takes the same string map as the rest; any image or token it needs must
     * already be a string value.
     */
    fun updateFaceAuth(encryptParam:Map<String,String>):
            Observable<UpdateFaceAuthResponse> =apiService.updateFaceAuth(encryptParam)
    /**
     * realNameAuth and realNameAuth2 share RealNameAuthResponse and differ only in the target
     * service method.
     */
    fun realNameAuth(encryptParam:Map<String,String>):
            Observable<RealNameAuthResponse> =apiService.realNameAuth(encryptParam)
    fun realNameAuth2(encryptParam:Map<String,String>):
            Observable<RealNameAuthResponse> =apiService.realNameAuth2(encryptParam)
    /**
     * productOrderList returns a business-package model, the same package as the stock calls
     * below.
     */
    fun productOrderList(encryptParam:Map<String,String>):
            Observable<ProductOrderListResponse> =apiService.productOrderList(encryptParam)
    /**
     * spxq is used as it stands; it emits SpxqResponse.
     */
    fun spxq(encryptParam:Map<String,String>):
            Observable<SpxqResponse> =apiService.spxq(encryptParam)
    /**
     * merInFoToApp keeps its mixed casing; Kotlin names are case sensitive, so callers must match
     * it exactly.
     */
    fun merInFoToApp(encryptParam:Map<String,String>):
            Observable<MerInFoToAppResponse> =apiService.merInFoToApp(encryptParam)


    /**
     * merTerminalSwap's model comes from the pos package.
     */
    fun merTerminalSwap(encryptParam:Map<String,String>):
            Observable<MerTerminalSwapResponse> =apiService.merTerminalSwap(encryptParam)

    /**
     * stockDetail, stockOrder, stockInfo and stockOrderDetail each return a distinct
     * business-package type, so results are not interchangeable between them.
     */
    fun stockDetail(encryptParam:Map<String,String>):
            Observable<StockDetailResponse> =apiService.stockDetail(encryptParam)
    fun stockOrder(encryptParam:Map<String,String>):
            Observable<StockOrderResponse> =apiService.stockOrder(encryptParam)
    fun stockInfo(encryptParam:Map<String,String>):
            Observable<StockInfoResponse> =apiService.stockInfo(encryptParam)
    fun stockOrderDetail(encryptParam:Map<String,String>):
            Observable<StockOrderDetailResponse> =apiService.stockOrderDetail(encryptParam)

    /**
     * queryCltNoticeMagList emits QueryCltNoticeMagListResponse; the name is kept as it stands.
     */
    fun queryCltNoticeMagList(encryptParam:Map<String,String>):
            Observable<QueryCltNoticeMagListResponse> =apiService.queryCltNoticeMagList(encryptParam)


    /**
     * shopping and pageBusShopList return different types from different packages, home and
     * home.share.
     */
    fun shopping(encryptParam:Map<String,String>):
            Observable<ShoppingResponse> =apiService.shopping(encryptParam)
    fun pageBusShopList(encryptParam:Map<String,String>):
            Observable<PageBusShopListResponse> =apiService.pageBusShopList(encryptParam)


    /**
     * goods emits GoodsResponse from the home package.
     */
    fun goods(encryptParam:Map<String,String>):
            Observable<GoodsResponse> =apiService.goods(encryptParam)


    /**
     * receiveAddress and receiveAddress2 share ReceiveAddressResponse from the order package.
     */
    fun receiveAddress(encryptParam:Map<String,String>):
            Observable<ReceiveAddressResponse> =apiService.receiveAddress(encryptParam)

    fun receiveAddress2(encryptParam:Map<String,String>):
            Observable<ReceiveAddressResponse> =apiService.receiveAddress2(encryptParam)

    /**
     * updateSprataAccount and updateSprataAccount2 share UpdateSprataAccountResponse;
     * updateSprataPhone returns its own type.
     */
    fun updateSprataAccount(encryptParam:Map<String,String>):
            Observable<UpdateSprataAccountResponse> =apiService.updateSprataAccount(encryptParam)
    fun updateSprataAccount2(encryptParam:Map<String,String>):
            Observable<UpdateSprataAccountResponse> =apiService.updateSprataAccount2(encryptParam)
    fun updateSprataPhone(encryptParam:Map<String,String>):
            Observable<UpdateSprataPhoneResponse> =apiService.updateSprataPhone(encryptParam)
    /**
     * searchDic and searchDic2 share SearchDicResponse and differ only in the service method
     * reached.
     */
    fun searchDic(encryptParam:Map<String,String>):
            Observable<SearchDicResponse> =apiService.searchDic(encryptParam)
    fun searchDic2(encryptParam:Map<String,String>):
            Observable<SearchDicResponse> =apiService.searchDic2(encryptParam)

    /**
     * queryWechatMerchantRealAuth returns a model without a Response suffix, taken from the
     * college package.
     */
    fun queryWechatMerchantRealAuth(encryptParam:Map<String,String>):
            Observable<QueryWechatMerchantRealAuth> =apiService.queryWechatMerchantRealAuth(encryptParam)

    /**
     * update emits UpdateAppResponse from the updateApp package; despite the generic name, that is
     * the only type it can produce.
     */
    fun update(encryptParam:Map<String,String>):
            Observable<UpdateAppResponse> =apiService.update(encryptParam)
    /**
     * addOnlineOfficeBankcard through addOnlineOfficeBankcard4 all emit
     * AddOnlineOfficeBankcardResponse, and each reaches its own numbered service method.
     */
    fun addOnlineOfficeBankcard(encryptParam:Map<String,String>):
            Observable<AddOnlineOfficeBankcardResponse> =apiService.addOnlineOfficeBankcard(encryptParam)
    fun addOnlineOfficeBankcard2(encryptParam:Map<String,String>):
            Observable<AddOnlineOfficeBankcardResponse> =apiService.addOnlineOfficeBankcard2(encryptParam)

    fun addOnlineOfficeBankcard3(encryptParam:Map<String,String>):
            Observable<AddOnlineOfficeBankcardResponse> =apiService.addOnlineOfficeBankcard3(encryptParam)
    fun addOnlineOfficeBankcard4(encryptParam:Map<String,String>):
            Observable<AddOnlineOfficeBankcardResponse> =apiService.addOnlineOfficeBankcard4(encryptParam)
    /**
     * delOnlineOfficeBankcard and queryOnlineOfficeBankcard return their own card-package types,
     * separate from the add variants.
     */
    fun delOnlineOfficeBankcard(encryptParam:Map<String,String>):
            Observable<DelOnlineOfficeBankcardResponse> =apiService.delOnlineOfficeBankcard(encryptParam)
    fun queryOnlineOfficeBankcard(encryptParam:Map<String,String>):
            Observable<QueryOnlineOfficeBankcardResponse> =apiService.queryOnlineOfficeBankcard(encryptParam)


    /*红包*/
    fun redEnvelopes(encryptParam:Map<String,String>):Observable<RedEnvelopesResponse> =apiService.redEnvelopes(encryptParam)
    /**
     * redEnvelopesDetail returns a detail model separate from the list-level RedEnvelopesResponse
     * of redEnvelopes.
     */
    fun redEnvelopesDetail(encryptParam:Map<String,String>):Observable<RedEnvelopesDetailResponse> =apiService.redEnvelopesDetail(encryptParam)



    /*积分*/
    fun scorePayCashierDesk(encryptParam:Map<String,String>):Observable<ScorePayCashierDeskResponse> =apiService.scorePayCashierDesk(encryptParam)
    /**
     * The score calls each return their own score-package model; none of them chains into another
     * here, so any confirm-after-desk order is up to the caller.
     */
    fun scoreAccount(encryptParam:Map<String,String>):Observable<ScoreAccountResponse> =apiService.scoreAccount(encryptParam)
    fun scoreAccountDetail(encryptParam:Map<String,String>):Observable<ScoreAccountDetailResponse> =apiService.scoreAccountDetail(encryptParam)
    /**
     * scorePayConfirm, like every method here, returns the service Observable directly, so a
     * failed confirm shows up only as an error or a response field, never as an exception thrown
     * by this method.
     */
    fun scorePayConfirm(encryptParam:Map<String,String>):Observable<ScorePayConfirmResponse> =apiService.scorePayConfirm(encryptParam)
    fun availableScoreProduct(encryptParam:Map<String,String>):Observable<AvailableScoreProductResponse> =apiService.availableScoreProduct(encryptParam)
    /**
     * scoActiveOemInfoList is used as it stands; it emits ScoActiveOemInfoListResponse.
     */
    fun scoActiveOemInfoList(encryptParam:Map<String,String>):Observable<ScoActiveOemInfoListResponse> =apiService.scoActiveOemInfoList(encryptParam)






    /*统计*/
    fun allStatistics(encryptParam:Map<String,String>): Observable<AllStatisticsResponse> =apiService.allStatistics(encryptParam)
    /**
     * Each statistics call has its own statistical-package result type; allStatistics does not
     * combine the others.
     */
    fun dealStatistics(encryptParam:Map<String,String>): Observable<DealStatisticsResponse> =apiService.dealStatistics(encryptParam)
    fun productStatistics(encryptParam:Map<String,String>): Observable<ProductStatisticsResponse> =apiService.productStatistics(encryptParam)

    /**
     * earnStatistics emits EarnStatisticsResponse, distinct from HomeEarnResponse returned by
     * homeEarn.
     */
    fun earnStatistics(encryptParam:Map<String,String>): Observable<EarnStatisticsResponse> =apiService.earnStatistics(encryptParam)

    /**
     * merStatistics and officeStatistics return separate types; any filter such as a date range
     * must be put into encryptParam by the caller.
     */
    fun merStatistics(encryptParam:Map<String,String>): Observable<MerStatisticsResponse> =apiService.merStatistics(encryptParam)

    fun officeStatistics(encryptParam:Map<String,String>): Observable<OfficeStatisticsResponse> =apiService.officeStatistics(encryptParam)



    /*登录*/
    fun loginAccount(encryptParam:Map<String,String>):Observable<LoginAccountResponse> =apiService.loginAccount(encryptParam)


    /*收款*/
    fun scanCodePayResultQuery(encryptParam:Map<String,String>):Observable<ScanCodePayResultQuery> =apiService.scanCodePayResultQuery(encryptParam)

    /**
     * scanCodePayResultQuery2 shares ScanCodePayResultQuery with scanCodePayResultQuery, so one
     * result handler serves both.
     */
    fun scanCodePayResultQuery2(encryptParam:Map<String,String>):Observable<ScanCodePayResultQuery> =apiService.scanCodePayResultQuery2(encryptParam)
    /**
     * brandInfo and brandProduct return business-package models although they sit under the
     * collection section comment.
     */
    fun brandInfo(encryptParam:Map<String,String>):Observable<BrandInfoResponse> =apiService.brandInfo(encryptParam)
    fun brandProduct(encryptParam:Map<String,String>):Observable<BrandProductResponse> =apiService.brandProduct(encryptParam)
    /**
     * scanCodePay and scanCodePay2 share ScanCodePayResponse; the pay result itself is fetched
     * through the separate result-query calls, not through this one.
     */
    fun scanCodePay(encryptParam:Map<String,String>):Observable<ScanCodePayResponse> =apiService.scanCodePay(encryptParam)
    fun scanCodePay2(encryptParam:Map<String,String>):Observable<ScanCodePayResponse> =apiService.scanCodePay2(encryptParam)


    /**
     * 创建订单
     */
    fun order(encryptParam:Map<String,String>):Observable<OrderResponse> = apiService.order(encryptParam)


    /**
     * 支付方式
     */
    fun payType(encryptParam:Map<String,String>):Observable<PayTypeResponse> = apiService.payType(encryptParam)
    /**
     * payType2 shares PayTypeResponse with payType and reaches ApiService.payType2.
     */
    fun payType2(encryptParam:Map<String,String>):Observable<PayTypeResponse> = apiService.payType2(encryptParam)

    /**
     * aliPay returns an order-package model, while aliPaySignJoin returns one from the alipay
     * package.
     */
    fun aliPay(encryptParam:Map<String,String>):Observable<AliPayResponse> = apiService.aliPay(encryptParam)
    fun aliPaySignJoin(encryptParam:Map<String,String>):Observable<AliPaySignJoinResponse> = apiService.aliPaySignJoin(encryptParam)

    /**
     * queryPayOrder emits QueryPayOrderResponse; repeated querying, if needed, has to be arranged
     * by the subscriber.
     */
    fun queryPayOrder(encryptParam:Map<String,String>):Observable<QueryPayOrderResponse> = apiService.queryPayOrder(encryptParam)

    /**
     * channelExplain returns a mine-package model.
     */
    fun channelExplain(encryptParam:Map<String,String>):Observable<ChannelExplainResponse> = apiService.channelExplain(encryptParam)

    /*提现*/
    fun bindAliPay(encryptParam:Map<String,String>):Observable<BindAliPayResponse> = apiService.bindAliPay(encryptParam)

    /**
     * officeAccount, bank, bank2 and oemBank sit under the second withdrawal section comment; bank
     * and bank2 share BankResponse while oemBank has its own type.
     */
    fun officeAccount(encryptParam:Map<String,String>):Observable<OfficeAccountResponse> = apiService.officeAccount(encryptParam)
    fun bank(encryptParam:Map<String,String>):Observable<BankResponse> = apiService.bank(encryptParam)
    fun bank2(encryptParam:Map<String,String>):Observable<BankResponse> = apiService.bank2(encryptParam)
    fun oemBank(encryptParam:Map<String,String>):Observable<OemBankResponse> = apiService.oemBank(encryptParam)



    /*提现*/
    fun officeDraw(encryptParam:Map<String,String>):Observable<OfficeDrawResponse> = apiService.officeDraw(encryptParam)
    /**
     * reOfficeDraw returns ReOfficeDrawResponse, a different type from officeDraw's
     * OfficeDrawResponse.
     */
    fun reOfficeDraw(encryptParam:Map<String,String>):Observable<ReOfficeDrawResponse> = apiService.reOfficeDraw(encryptParam)
    /**
     * setOfficeBindCard emits OfficeSprataBindCardResponse; the method name and the type name
     * differ, so searching by one will not find the other.
     */
    fun setOfficeBindCard(encryptParam:Map<String,String>):Observable<OfficeSprataBindCardResponse> = apiService.setOfficeBindCard(encryptParam)
    fun accountIsHave(encryptParam:Map<String,String>):Observable<AccountIsHaveResponse> = apiService.accountIsHave(encryptParam)
    /**
     * officeDrawTypeList emits OfficeDrawTypeListResponse and takes no typed filter arguments.
     */
    fun officeDrawTypeList(encryptParam:Map<String,String>):Observable<OfficeDrawTypeListResponse> = apiService.officeDrawTypeList(encryptParam)

    /**
     * officeSprataBindCardDetail returns the detail type, while the sprataModifyOfficeBindCard
     * variants return the modify type.
     */
    fun officeSprataBindCardDetail(encryptParam:Map<String,String>):Observable<OfficeSprataBindCardDetailResponse> = apiService.officeSprataBindCardDetail(encryptParam)
    /**
     * sprataModifyOfficeBindCard through sprataModifyOfficeBindCard4 share
     * SprataModifyOfficeBindCardResponse and differ only in the service method reached.
     */
    fun sprataModifyOfficeBindCard(encryptParam:Map<String,String>):Observable<SprataModifyOfficeBindCardResponse> = apiService.sprataModifyOfficeBindCard(encryptParam)
    fun sprataModifyOfficeBindCard2(encryptParam:Map<String,String>):Observable<SprataModifyOfficeBindCardResponse> = apiService.sprataModifyOfficeBindCard2(encryptParam)
    fun sprataModifyOfficeBindCard3(encryptParam:Map<String,String>):Observable<SprataModifyOfficeBindCardResponse> = apiService.sprataModifyOfficeBindCard3(encryptParam)
    fun sprataModifyOfficeBindCard4(encryptParam:Map<String,String>):Observable<SprataModifyOfficeBindCardResponse> = apiService.sprataModifyOfficeBindCard4(encryptParam)

    /**
     * revenueRecord and expenditureRecord return separate record types, so the two lists need
     * separate models.
     */
    fun revenueRecord(encryptParam:Map<String,String>):Observable<RevenueRecordResponse> = apiService.revenueRecord(encryptParam)
    fun expenditureRecord(encryptParam:Map<String,String>):Observable<ExpenditureRecordResponse> = apiService.expenditureRecord(encryptParam)
    /**
     * officeAccountInfo, officeInfo and the office detail calls after it each map to their own
     * mine-package type.
     */
    fun officeAccountInfo(encryptParam:Map<String,String>):Observable<OfficeAccountInfoResponse> = apiService.officeAccountInfo(encryptParam)
    fun officeInfo(encryptParam:Map<String,String>):Observable<OfficeInfoResponse> = apiService.officeInfo(encryptParam)
    fun officeEarnDetail(encryptParam:Map<String,String>):Observable<OfficeEarnDetailResponse> = apiService.officeEarnDetail(encryptParam)
    fun officeDrawDetail(encryptParam:Map<String,String>):Observable<OfficeDrawDetailResponse> = apiService.officeDrawDetail(encryptParam)
    fun officeAccDetail(encryptParam:Map<String,String>):Observable<OfficeAccDetailResponse> = apiService.officeAccDetail(encryptParam)


    /**
     * onlineTradeDetail and onlineTradeDetail2 share OnlineTradeDetailResponse from the quick
     * package.
     */
    fun onlineTradeDetail(encryptParam:Map<String,String>):Observable<OnlineTradeDetailResponse> = apiService.onlineTradeDetail(encryptParam)

    fun onlineTradeDetail2(encryptParam:Map<String,String>):Observable<OnlineTradeDetailResponse> = apiService.onlineTradeDetail2(encryptParam)

    /**
     * onLinePos uses an upper-case L, unlike the other online methods; callers must match that
     * spelling exactly.
     */
    fun onLinePos(encryptParam:Map<String,String>):Observable<OnLinePosResponse> = apiService.onLinePos(encryptParam)


    /**
     * onlinebindCardList and onlinebindCardList2 share a type whose name keeps the lower-case b,
     * unlike onlineBindCard below.
     */
    fun onlinebindCardList(encryptParam:Map<String,String>):Observable<OnlinebindCardListResponse> = apiService.onlinebindCardList(encryptParam)
    fun onlinebindCardList2(encryptParam:Map<String,String>):Observable<OnlinebindCardListResponse> = apiService.onlinebindCardList2(encryptParam)
    fun onlineTradeList(encryptParam:Map<String,String>):Observable<OnlineTradeListResponse> = apiService.onlineTradeList(encryptParam)
    /**
     * onlineFastPay's model comes from the fast package rather than the quick package used by its
     * neighbours.
     */
    fun onlineFastPay(encryptParam:Map<String,String>):Observable<OnlineFastPayResponse> = apiService.onlineFastPay(encryptParam)
    fun onlineBindCard(encryptParam:Map<String,String>):Observable<OnlineBindCardResponse> = apiService.onlineBindCard(encryptParam)
    /**
     * resultPay and onlinePay return separate quick-package types; nothing here links a pay call
     * to its result call.
     */
    fun resultPay(encryptParam:Map<String,String>):Observable<ResultPayResponse> = apiService.resultPay(encryptParam)
    fun onlinePay(encryptParam:Map<String,String>):Observable<OnlinePayResponse> = apiService.onlinePay(encryptParam)









    /*帮助中心*/
    fun questionInfo(encryptParam:Map<String,String>):Observable<QuestionInfoResponse> = apiService.questionInfo(encryptParam)
    /**
     * questionTypeInfo, schoolVideoInfo and classRoomInfo each return their own college-package
     * type.
     */
    fun questionTypeInfo(encryptParam:Map<String,String>):Observable<QuestionTypeInfoResponse> = apiService.questionTypeInfo(encryptParam)
    fun schoolVideoInfo(encryptParam:Map<String,String>):Observable<SchoolVideoInfoResponse> = apiService.schoolVideoInfo(encryptParam)
    fun classRoomInfo(encryptParam:Map<String,String>):Observable<ClassRoomInfoResponse> = apiService.classRoomInfo(encryptParam)

    /*pos*/
    fun mobilePosPay(encryptParam:Map<String,String>):Observable<MobilePosPayResponse> = apiService.mobilePosPay(encryptParam)

    /**
     * terminalBind, terminalBind2 and terminalBind3 share TerminalBindResponse from the report
     * package and differ only in the service method reached.
     */
    fun terminalBind(encryptParam:Map<String,String>):Observable<TerminalBindResponse> = apiService.terminalBind(encryptParam)
    fun terminalBind2(encryptParam:Map<String,String>):Observable<TerminalBindResponse> = apiService.terminalBind2(encryptParam)
    fun terminalBind3(encryptParam:Map<String,String>):Observable<TerminalBindResponse> = apiService.terminalBind3(encryptParam)

    /**
     * mobilePosPayList returns a list type separate from the MobilePosPayResponse of mobilePosPay.
     */
    fun mobilePosPayList(encryptParam:Map<String,String>):Observable<MobilePosPayListResponse> = apiService.mobilePosPayList(encryptParam)




    /**
     * paySignUp, countAmount and payInfo below return payment.aggregate models; receivePayment's
     * model is in receivePayment.
     */
    fun paySignUp(encryptParam:Map<String,String>):Observable<PaySignUpResponse> = apiService.paySignUp(encryptParam)
    fun countAmount(encryptParam:Map<String,String>):Observable<CountAmountResponse> = apiService.countAmount(encryptParam)
    fun receivePayment(encryptParam:Map<String,String>):Observable<ReceivePaymentResponse> = apiService.receivePayment(encryptParam)


    /**
     * merchantChannelList's model is in mine.manage, while merchantChannelInfo further down uses
     * the pos package.
     */
    fun merchantChannelList(encryptParam:Map<String,String>):Observable<MerchantChannelListResponse> = apiService.merchantChannelList(encryptParam)
    fun activeDetail(encryptParam:Map<String,String>):Observable<ActiveDetailResponse> = apiService.activeDetail(encryptParam)

    /**
     * memPayConfirm and memPayConfirm2 share MemPayConfirmResponse; memOrderPay returns its own
     * type.
     */
    fun memPayConfirm(encryptParam:Map<String,String>):Observable<MemPayConfirmResponse> = apiService.memPayConfirm(encryptParam)
    fun memPayConfirm2(encryptParam:Map<String,String>):Observable<MemPayConfirmResponse> = apiService.memPayConfirm2(encryptParam)
    fun memOrderPay(encryptParam:Map<String,String>):Observable<MemOrderPayResponse> = apiService.memOrderPay(encryptParam)
    /**
     * member emits MemberResponse, separate from the MemberInfoResponse and MemberRuleResponse
     * calls below.
     */
    fun member(encryptParam:Map<String,String>):Observable<MemberResponse> = apiService.member(encryptParam)
    /*会员等级（按通道）*/
    fun memberInfo(encryptParam:Map<String,String>):Observable<MemberInfoResponse> = apiService.memberInfo(encryptParam)
    /**
     * memberRule, memberOrder and buyMemberOrderDetail use three different types, with
     * memberOrder's taken from the business package.
     */
    fun memberRule(encryptParam:Map<String,String>):Observable<MemberRuleResponse> = apiService.memberRule(encryptParam)
    fun memberOrder(encryptParam:Map<String,String>):Observable<MemberOrderResponse> = apiService.memberOrder(encryptParam)
    fun buyMemberOrderDetail(encryptParam:Map<String,String>):Observable<BuyMemberOrderDetailResponse> = apiService.buyMemberOrderDetail(encryptParam)

    /**
     * activeDevicel is used as it stands; it emits ActiveDevicelResponse.
     */
    fun activeDevicel(encryptParam:Map<String,String>):Observable<ActiveDevicelResponse> = apiService.activeDevicel(encryptParam)
    fun payInfo(encryptParam:Map<String,String>):Observable<PayInfoResponse> = apiService.payInfo(encryptParam)

    /**
     * queryOfficeProductCodeList returns a pos-package model; brandChannelProductType returns one
     * from report.
     */
    fun queryOfficeProductCodeList(encryptParam:Map<String,String>):Observable<QueryOfficeProductCodeListResponse> = apiService.queryOfficeProductCodeList(encryptParam)
    fun brandChannelProductType(encryptParam:Map<String,String>):Observable<BrandChannelProductTypeResponse> = apiService.brandChannelProductType(encryptParam)

    /**
     * version emits VersionResponse from the common package, a different type from the
     * UpdateAppResponse returned by update.
     */
    fun version(encryptParam:Map<String,String>):Observable<VersionResponse> = apiService.version(encryptParam)

    /**
     * queryBank and queryBankSub return separate report-package types; any parent bank key for the
     * second must be placed in its map by the caller.
     */
    fun queryBank(encryptParam:Map<String,String>):Observable<QueryBankResponse> = apiService.queryBank(encryptParam)

    fun queryBankSub(encryptParam:Map<String,String>):Observable<QueryBankSubResponse> = apiService.queryBankSub(encryptParam)

    /**
     * queryUnionPay returns QueryUnionResponse, whose name does not end in Pay like the method
     * name.
     */
    fun queryUnionPay(encryptParam:Map<String,String>):Observable<QueryUnionResponse> = apiService.queryUnionPay(encryptParam)

    /**
     * busOrderStatisticsList returns a statistical-package list model.
     */
    fun busOrderStatisticsList(encryptParam:Map<String,String>):Observable<BusOrderStatisticsListResponse> = apiService.busOrderStatisticsList(encryptParam)

    /**
     * merCustomType and merMccType return separate report-package types.
     */
    fun merCustomType(encryptParam:Map<String,String>):Observable<MerCustomTypeResponse> = apiService.merCustomType(encryptParam)
    fun merMccType(encryptParam:Map<String,String>):Observable<MerMccTypeResponse> = apiService.merMccType(encryptParam)
    /**
     * perMercIncome emits PerMercIncomeResponse, separate from the BusMercIncomeResponse of
     * income.
     */
    fun perMercIncome(encryptParam:Map<String,String>):Observable<PerMercIncomeResponse> = apiService.perMercIncome(encryptParam)

    /**
     * merchantTrade's model comes from the home package.
     */
    fun merchantTrade(encryptParam:Map<String,String>):Observable<MerchantTradeResponse> = apiService.merchantTrade(encryptParam)

    /**
     * income returns BusMercIncomeResponse; the method name does not match its type name, so
     * searching by type will not find this method under that name.
     */
    fun income(encryptParam:Map<String,String>):Observable<BusMercIncomeResponse> = apiService.income(encryptParam)

    /**
     * updateBusMercIncome emits UpdateBusMercIncomeResponse, not the BusMercIncomeResponse
     * returned by income.
     */
    fun updateBusMercIncome(encryptParam:Map<String,String>):Observable<UpdateBusMercIncomeResponse> = apiService.updateBusMercIncome(encryptParam)

    fun merchantChannelInfo(encryptParam:Map<String,String>):Observable<MerchantChannelInfoResponse> = apiService.merchantChannelInfo(encryptParam)

    /**
     * companyAccess, companyAccountRealName and companyAccountRealName2 use models from
     * report.individualMerchants; the two real-name variants share one type.
     */
    fun companyAccess(encryptParam:Map<String,String>):Observable<CompanyAccessResponse> = apiService.companyAccess(encryptParam)

    fun companyAccountRealName(encryptParam:Map<String,String>):Observable<CompanyAccountRealNameResponse> = apiService.companyAccountRealName(encryptParam)
    fun companyAccountRealName2(encryptParam:Map<String,String>):Observable<CompanyAccountRealNameResponse> = apiService.companyAccountRealName2(encryptParam)

    /**
     * busRgtInfo and memberRights return member-package models.
     */
    fun busRgtInfo(encryptParam:Map<String,String>):Observable<BusRgtInfoResponse> = apiService.busRgtInfo(encryptParam)
    fun memberRights(encryptParam:Map<String,String>):Observable<MemberRightsResponse> = apiService.memberRights(encryptParam)


    /**
     * merFeeCfgList and merFeeCfg return separate list and single-item types.
     */
    fun merFeeCfgList(encryptParam:Map<String,String>):Observable<MerFeeCfgListResponse> = apiService.merFeeCfgList(encryptParam)

    fun merFeeCfg(encryptParam:Map<String,String>):Observable<MerFeeCfgResponse> = apiService.merFeeCfg(encryptParam)


    /**
     * policyCfg emits PolicyCfgResponse from the report package.
     */
    fun policyCfg(encryptParam:Map<String,String>):Observable<PolicyCfgResponse> = apiService.policyCfg(encryptParam)


    /**
     * gZJHZMerchantOrder starts with a lower-case g followed by capitals, so callers must copy the
     * spelling exactly.
     */
    fun gZJHZMerchantOrder(encryptParam:Map<String,String>):Observable<GZJHZMerchantOrderResponse> = apiService.gZJHZMerchantOrder(encryptParam)

    /**
     * download takes a string map and emits DownloadResponse; no streaming body type appears in
     * this signature, so any file content arrives only in whatever form that model holds.
     */
    fun download(encryptParam:Map<String,String>):Observable<DownloadResponse> = apiService.download(encryptParam)

}
