/*
 * Declares the server calls as a Retrofit interface: each method POSTs a form-encoded body built
 * from its map to a path resolved against the base URL chosen in Api, and Gson parses the reply
 * into the named response class. Calling a method sends nothing; the returned Observable runs the
 * request on subscription, once per subscriber, and then emits one parsed body or an error such as
 * HttpException for a non-2xx status. Retrofit URL-encodes each map entry, so callers pass raw
 * values, and a null key or value fails the request. The @POST path, not the function name, sets
 * the URL.
 */
package com.elrazo.partner.model.remote.api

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
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

/**
 * 名称：ApiService
 *
 * 描述：接口定义。每个方法对应 ApiResposity 的同名方法，表单 POST，路径即方法名；
 * 参数为签名加密后的表单（基础参数 + sign、enck、encd）。
 */
interface ApiService {

    /**
     * Shares UserResponse with user2, user3 and user4, so a field added to that class changes the
     * parsing of all four replies.
     */
    @FormUrlEncoded
    @POST("user")
    fun user(@FieldMap encryptParam: Map<String, String>): Observable<UserResponse>

    /**
     * A separate path from user, but Gson fills its reply into the same UserResponse class.
     */
    @FormUrlEncoded
    @POST("user2")
    fun user2(@FieldMap encryptParam: Map<String, String>): Observable<UserResponse>

    /**
     * Uses the same UserResponse parsing as user; only the posted path differs among the four.
     */
    @FormUrlEncoded
    @POST("user3")
    fun user3(@FieldMap encryptParam: Map<String, String>): Observable<UserResponse>

    /**
     * The last of the four UserResponse endpoints.
     */
    @FormUrlEncoded
    @POST("user4")
    fun user4(@FieldMap encryptParam: Map<String, String>): Observable<UserResponse>

    /**
     * The only endpoint here that parses into RegisterResponse, which comes from the user data
     * package.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(@FieldMap encryptParam: Map<String, String>): Observable<RegisterResponse>

    /**
     * Shares VerifyCodeResponse with verifyCode2 through verifyCode8; verifyCode8 is declared
     * further down, next to addrArea2.
     */
    @FormUrlEncoded
    @POST("verifyCode")
    fun verifyCode(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * Uses the same reply class as verifyCode, so moving a caller between these paths needs no
     * parsing change.
     */
    @FormUrlEncoded
    @POST("verifyCode2")
    fun verifyCode2(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * The third of eight paths that share VerifyCodeResponse.
     */
    @FormUrlEncoded
    @POST("verifyCode3")
    fun verifyCode3(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * The fourth of eight paths that share VerifyCodeResponse.
     */
    @FormUrlEncoded
    @POST("verifyCode4")
    fun verifyCode4(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * The fifth of eight paths that share VerifyCodeResponse.
     */
    @FormUrlEncoded
    @POST("verifyCode5")
    fun verifyCode5(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * The sixth of eight paths that share VerifyCodeResponse.
     */
    @FormUrlEncoded
    @POST("verifyCode6")
    fun verifyCode6(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * The seventh VerifyCodeResponse path; the eighth is declared apart, below addrArea2.
     */
    @FormUrlEncoded
    @POST("verifyCode7")
    fun verifyCode7(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * Images go up inside the same string form map as every other call, so a picture must already
     * be a string value; there is no multipart part here.
     */
    @FormUrlEncoded
    @POST("uploadPic")
    fun uploadPic(@FieldMap encryptParam: Map<String, String>): Observable<UploadPicResponse>

    /**
     * Parsed into MerRegisterResponse from the home data package.
     */
    @FormUrlEncoded
    @POST("merRegister")
    fun merRegister(@FieldMap encryptParam: Map<String, String>): Observable<MerRegisterResponse>

    /**
     * The reply class HomePayPasswdQuery has no Response suffix, so search by that exact name when
     * tracing its fields.
     */
    @FormUrlEncoded
    @POST("homePayPasswdQuery")
    fun homePayPasswdQuery(@FieldMap encryptParam: Map<String, String>): Observable<HomePayPasswdQuery>

    /**
     * Shares AddrAreaResponse with addrArea2; queryAreaInfo, declared between them, uses
     * ReportAreaResponse instead.
     */
    @FormUrlEncoded
    @POST("addrArea")
    fun addrArea(@FieldMap encryptParam: Map<String, String>): Observable<AddrAreaResponse>

    /**
     * The reply goes into ReportAreaResponse from the report package, not AddrAreaResponse, even
     * though this call sits between the two addrArea calls.
     */
    @FormUrlEncoded
    @POST("queryAreaInfo")
    fun queryAreaInfo(@FieldMap encryptParam: Map<String, String>): Observable<ReportAreaResponse>

    /**
     * Uses the same AddrAreaResponse as addrArea, so one class describes both replies.
     */
    @FormUrlEncoded
    @POST("addrArea2")
    fun addrArea2(@FieldMap encryptParam: Map<String, String>): Observable<AddrAreaResponse>

    /**
     * The eighth VerifyCodeResponse endpoint, declared apart from the other seven.
     */
    @FormUrlEncoded
    @POST("verifyCode8")
    fun verifyCode8(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCodeResponse>

    /**
     * Parsed into VerifyCertificateResponse from the mine data package.
     */
    @FormUrlEncoded
    @POST("verifyCertificate")
    fun verifyCertificate(@FieldMap encryptParam: Map<String, String>): Observable<VerifyCertificateResponse>

    /**
     * The reply class WelcomeMouldResponse comes from the main data package, unlike the
     * home-package mould calls that follow.
     */
    @FormUrlEncoded
    @POST("welcomeMould")
    fun welcomeMould(@FieldMap encryptParam: Map<String, String>): Observable<WelcomeMouldResponse>

    /**
     * Has its own BannerMouldResponse, separate from the ShareMouldResponse used by the next two
     * calls.
     */
    @FormUrlEncoded
    @POST("bannerMould")
    fun bannerMould(@FieldMap encryptParam: Map<String, String>): Observable<BannerMouldResponse>

    /**
     * Shares ShareMouldResponse with shareMould2.
     */
    @FormUrlEncoded
    @POST("shareMould")
    fun shareMould(@FieldMap encryptParam: Map<String, String>): Observable<ShareMouldResponse>

    /**
     * The second path parsed into ShareMouldResponse.
     */
    @FormUrlEncoded
    @POST("shareMould2")
    fun shareMould2(@FieldMap encryptParam: Map<String, String>): Observable<ShareMouldResponse>

    /**
     * Parsed into MerchantResponse from the home package; merchantStatus uses a separate class.
     */
    @FormUrlEncoded
    @POST("merchant")
    fun merchant(@FieldMap encryptParam: Map<String, String>): Observable<MerchantResponse>

    /**
     * The reply class MerchantStatusResponse lives in the nested home.home package.
     */
    @FormUrlEncoded
    @POST("merchantStatus")
    fun merchantStatus(@FieldMap encryptParam: Map<String, String>): Observable<MerchantStatusResponse>

    /**
     * The reply class comes from the home.hdcx package, as do those of activeAllOffice,
     * activeList, activeDetail and activeDevicel.
     */
    @FormUrlEncoded
    @POST("queryCrmOemRgtCfg")
    fun queryCrmOemRgtCfg(@FieldMap encryptParam: Map<String, String>): Observable<QueryCrmOemRgtCfgResponse>

    /**
     * The reply class is from home.hysj, the package that also holds the replies of member,
     * memberInfo, memberRule, memPayConfirm, memOrderPay and buyMemberOrderDetail.
     */
    @FormUrlEncoded
    @POST("memberProfCfg")
    fun memberProfCfg(@FieldMap encryptParam: Map<String, String>): Observable<MemberProfCfgResponse>

    /**
     * Shares PageCltOfficeMsgListResponse with pageCltOfficeMsgList2.
     */
    @FormUrlEncoded
    @POST("pageCltOfficeMsgList")
    fun pageCltOfficeMsgList(@FieldMap encryptParam: Map<String, String>): Observable<PageCltOfficeMsgListResponse>

    /**
     * The second path parsed into PageCltOfficeMsgListResponse.
     */
    @FormUrlEncoded
    @POST("pageCltOfficeMsgList2")
    fun pageCltOfficeMsgList2(@FieldMap encryptParam: Map<String, String>): Observable<PageCltOfficeMsgListResponse>

    /**
     * Parsed into HomeEarnResponse from the home package.
     */
    @FormUrlEncoded
    @POST("homeEarn")
    fun homeEarn(@FieldMap encryptParam: Map<String, String>): Observable<HomeEarnResponse>

    /**
     * One of the home.hdcx-package replies listed at queryCrmOemRgtCfg.
     */
    @FormUrlEncoded
    @POST("activeAllOffice")
    fun activeAllOffice(@FieldMap encryptParam: Map<String, String>): Observable<ActiveAllOfficeResponse>

    /**
     * Parsed into EntryResponse from the home package.
     */
    @FormUrlEncoded
    @POST("entry")
    fun entry(@FieldMap encryptParam: Map<String, String>): Observable<EntryResponse>

    /**
     * Its reply comes from home.hdcx; activeDetail further down parses into a separate
     * ActiveDetailResponse.
     */
    @FormUrlEncoded
    @POST("activeList")
    fun activeList(@FieldMap encryptParam: Map<String, String>): Observable<ActiveListResponse>

    /**
     * The reply ActiveShopListResponse is in the home package, not in home.hdcx like activeList
     * above.
     */
    @FormUrlEncoded
    @POST("activeShopList")
    fun activeShopList(@FieldMap encryptParam: Map<String, String>): Observable<ActiveShopListResponse>

    /**
     * Parsed into OrderWaitResponse from the home package.
     */
    @FormUrlEncoded
    @POST("orderWait")
    fun orderWait(@FieldMap encryptParam: Map<String, String>): Observable<OrderWaitResponse>

    /**
     * The reply class is the only one imported from the home.ranking package.
     */
    @FormUrlEncoded
    @POST("activeRanking")
    fun activeRanking(@FieldMap encryptParam: Map<String, String>): Observable<ActiveRankingResponse>

    /**
     * Takes a map of strings; operOrder2 posts to its own path with an Any-valued map but parses
     * into the same OperOrderResponse.
     */
    @FormUrlEncoded
    @POST("operOrder")
    fun operOrder(@FieldMap encryptParam: Map<String, String>): Observable<OperOrderResponse>

    /**
     * Unlike every other method here, this one takes a HashMap with Any values, so callers must
     * pass a java.util.HashMap. Retrofit turns each value into form text with toString, so an Int
     * 3 is sent as 3, and a null value still fails the request.
     */
    @FormUrlEncoded
    @POST("operOrder2")
    fun operOrder2(@FieldMap encryptParam: HashMap<String, Any>): Observable<OperOrderResponse>

    /**
     * Has its own OperCartOrderResponse, separate from the operOrder pair.
     */
    @FormUrlEncoded
    @POST("operCartOrder")
    fun operCartOrder(@FieldMap encryptParam: Map<String, String>): Observable<OperCartOrderResponse>

    /**
     * Although it sits among home endpoints, its reply class HomePageInfoResponse is imported from
     * the college package.
     */
    @FormUrlEncoded
    @POST("homePageInfo")
    fun homePageInfo(@FieldMap encryptParam: Map<String, String>): Observable<HomePageInfoResponse>

    /**
     * The reply HomePageAppMenuInfoResponse is from the home package and is separate from
     * AppMenuInfoResponse, which appMenuInfo and appMenuInfo2 use.
     */
    @FormUrlEncoded
    @POST("homePageAppMenuInfo")
    fun homePageAppMenuInfo(@FieldMap encryptParam: Map<String, String>): Observable<HomePageAppMenuInfoResponse>

    /**
     * The only call whose reply comes from the serviceProvider package.
     */
    @FormUrlEncoded
    @POST("statisticsForServiceOffice")
    fun statisticsForServiceOffice(@FieldMap encryptParam: Map<String, String>): Observable<StatisticsForServiceOfficeResponse>

    /**
     * Parsed into DevelopOfficeDetailResponse; developCodeUrl next has its own class.
     */
    @FormUrlEncoded
    @POST("developOfficeDetail")
    fun developOfficeDetail(@FieldMap encryptParam: Map<String, String>): Observable<DevelopOfficeDetailResponse>

    /**
     * Parsed into DevelopCodeUrlResponse from the home package.
     */
    @FormUrlEncoded
    @POST("developCodeUrl")
    fun developCodeUrl(@FieldMap encryptParam: Map<String, String>): Observable<DevelopCodeUrlResponse>

    /**
     * The reply PageBusOrderListResponse is from the common package, as is the
     * BusOrderMenuListResponse of the next call.
     */
    @FormUrlEncoded
    @POST("pageBusOrderList")
    fun pageBusOrderList(@FieldMap encryptParam: Map<String, String>): Observable<PageBusOrderListResponse>

    /**
     * BusOrderMenuListResponse also defines PageBusOrderItemInfo, the element type
     * MineMultiItemEntity keeps in pageBusOrderListInfo, so changing that nested class affects
     * both.
     */
    @FormUrlEncoded
    @POST("busOrderMenuList")
    fun busOrderMenuList(@FieldMap encryptParam: Map<String, String>): Observable<BusOrderMenuListResponse>

    /**
     * The reply class comes from home.share, the same package as pageBusShopList's reply.
     */
    @FormUrlEncoded
    @POST("sonMenuList")
    fun sonMenuList(@FieldMap encryptParam: Map<String, String>): Observable<SonMenuListResponse>

    /**
     * Shares AppMenuInfoResponse with appMenuInfo2.
     */
    @FormUrlEncoded
    @POST("appMenuInfo")
    fun appMenuInfo(@FieldMap encryptParam: Map<String, String>): Observable<AppMenuInfoResponse>

    /**
     * The second path parsed into AppMenuInfoResponse.
     */
    @FormUrlEncoded
    @POST("appMenuInfo2")
    fun appMenuInfo2(@FieldMap encryptParam: Map<String, String>): Observable<AppMenuInfoResponse>

    /**
     * The first of five paths, through payPasswordState5, that all parse into
     * PayPasswordStateResponse.
     */
    @FormUrlEncoded
    @POST("payPasswordState")
    fun payPasswordState(@FieldMap encryptParam: Map<String, String>): Observable<PayPasswordStateResponse>

    /**
     * The second PayPasswordStateResponse path.
     */
    @FormUrlEncoded
    @POST("payPasswordState2")
    fun payPasswordState2(@FieldMap encryptParam: Map<String, String>): Observable<PayPasswordStateResponse>

    /**
     * The third PayPasswordStateResponse path.
     */
    @FormUrlEncoded
    @POST("payPasswordState3")
    fun payPasswordState3(@FieldMap encryptParam: Map<String, String>): Observable<PayPasswordStateResponse>

    /**
     * The fourth PayPasswordStateResponse path.
     */
    @FormUrlEncoded
    @POST("payPasswordState4")
    fun payPasswordState4(@FieldMap encryptParam: Map<String, String>): Observable<PayPasswordStateResponse>

    /**
     * The last of the five PayPasswordStateResponse endpoints.
     */
    @FormUrlEncoded
    @POST("payPasswordState5")
    fun payPasswordState5(@FieldMap encryptParam: Map<String, String>): Observable<PayPasswordStateResponse>

    /**
     * The reply class comes from the verify package, like those of updateRealAuth and
     * updateFaceAuth that follow.
     */
    @FormUrlEncoded
    @POST("checkNeedUpdateRealAuthStat")
    fun checkNeedUpdateRealAuthStat(@FieldMap encryptParam: Map<String, String>): Observable<CheckNeedUpdateRealAuthStatResponse>

    /**
     * Parsed into UpdateRealAuthResponse; updateFaceAuth next has its own class.
     */
    @FormUrlEncoded
    @POST("updateRealAuth")
    fun updateRealAuth(@FieldMap encryptParam: Map<String, String>): Observable<UpdateRealAuthResponse>

    /**
     * Parsed into UpdateFaceAuthResponse from the verify package.
     */
    @FormUrlEncoded
    @POST("updateFaceAuth")
    fun updateFaceAuth(@FieldMap encryptParam: Map<String, String>): Observable<UpdateFaceAuthResponse>

    /**
     * Shares RealNameAuthResponse, from the mine package, with realNameAuth2.
     */
    @FormUrlEncoded
    @POST("realNameAuth")
    fun realNameAuth(@FieldMap encryptParam: Map<String, String>): Observable<RealNameAuthResponse>

    /**
     * The second RealNameAuthResponse path.
     */
    @FormUrlEncoded
    @POST("realNameAuth2")
    fun realNameAuth2(@FieldMap encryptParam: Map<String, String>): Observable<RealNameAuthResponse>

    /**
     * The reply class comes from the business package, which also holds the stock, brand and
     * memberOrder replies.
     */
    @FormUrlEncoded
    @POST("productOrderList")
    fun productOrderList(@FieldMap encryptParam: Map<String, String>): Observable<ProductOrderListResponse>

    /**
     * Parsed into SpxqResponse from the home package.
     */
    @FormUrlEncoded
    @POST("spxq")
    fun spxq(@FieldMap encryptParam: Map<String, String>): Observable<SpxqResponse>

    /**
     * The reply MerInFoToAppResponse comes from the report package.
     */
    @FormUrlEncoded
    @POST("merInFoToApp")
    fun merInFoToApp(@FieldMap encryptParam: Map<String, String>): Observable<MerInFoToAppResponse>

    /**
     * The reply class comes from the pos package, which also holds the replies of
     * merchantChannelInfo, mobilePosPay, mobilePosPayList and queryOfficeProductCodeList.
     */
    @FormUrlEncoded
    @POST("merTerminalSwap")
    fun merTerminalSwap(@FieldMap encryptParam: Map<String, String>): Observable<MerTerminalSwapResponse>

    /**
     * The first of four stock calls, each with its own business-package reply class.
     */
    @FormUrlEncoded
    @POST("stockDetail")
    fun stockDetail(@FieldMap encryptParam: Map<String, String>): Observable<StockDetailResponse>

    /**
     * Parsed into StockOrderResponse, a different class from stockOrderDetail's.
     */
    @FormUrlEncoded
    @POST("stockOrder")
    fun stockOrder(@FieldMap encryptParam: Map<String, String>): Observable<StockOrderResponse>

    /**
     * Parsed into StockInfoResponse from the business package.
     */
    @FormUrlEncoded
    @POST("stockInfo")
    fun stockInfo(@FieldMap encryptParam: Map<String, String>): Observable<StockInfoResponse>

    /**
     * Parsed into StockOrderDetailResponse from the business package.
     */
    @FormUrlEncoded
    @POST("stockOrderDetail")
    fun stockOrderDetail(@FieldMap encryptParam: Map<String, String>): Observable<StockOrderDetailResponse>

    /**
     * Parsed into QueryCltNoticeMagListResponse from the home package.
     */
    @FormUrlEncoded
    @POST("queryCltNoticeMagList")
    fun queryCltNoticeMagList(@FieldMap encryptParam: Map<String, String>): Observable<QueryCltNoticeMagListResponse>

    /**
     * Parsed into ShoppingResponse from the home package.
     */
    @FormUrlEncoded
    @POST("shopping")
    fun shopping(@FieldMap encryptParam: Map<String, String>): Observable<ShoppingResponse>

    /**
     * The reply comes from home.share, the package of sonMenuList's reply.
     */
    @FormUrlEncoded
    @POST("pageBusShopList")
    fun pageBusShopList(@FieldMap encryptParam: Map<String, String>): Observable<PageBusShopListResponse>

    /**
     * Parsed into GoodsResponse from the home package.
     */
    @FormUrlEncoded
    @POST("goods")
    fun goods(@FieldMap encryptParam: Map<String, String>): Observable<GoodsResponse>

    /**
     * Shares ReceiveAddressResponse, from the order package, with receiveAddress2.
     */
    @FormUrlEncoded
    @POST("receiveAddress")
    fun receiveAddress(@FieldMap encryptParam: Map<String, String>): Observable<ReceiveAddressResponse>

    /**
     * The second path parsed into ReceiveAddressResponse.
     */
    @FormUrlEncoded
    @POST("receiveAddress2")
    fun receiveAddress2(@FieldMap encryptParam: Map<String, String>): Observable<ReceiveAddressResponse>

    /**
     * Shares UpdateSprataAccountResponse with updateSprataAccount2; updateSprataPhone next has its
     * own class.
     */
    @FormUrlEncoded
    @POST("updateSprataAccount")
    fun updateSprataAccount(@FieldMap encryptParam: Map<String, String>): Observable<UpdateSprataAccountResponse>

    /**
     * The second path parsed into UpdateSprataAccountResponse.
     */
    @FormUrlEncoded
    @POST("updateSprataAccount2")
    fun updateSprataAccount2(@FieldMap encryptParam: Map<String, String>): Observable<UpdateSprataAccountResponse>

    /**
     * Parsed into UpdateSprataPhoneResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("updateSprataPhone")
    fun updateSprataPhone(@FieldMap encryptParam: Map<String, String>): Observable<UpdateSprataPhoneResponse>

    /**
     * Shares SearchDicResponse, from the report package, with searchDic2.
     */
    @FormUrlEncoded
    @POST("searchDic")
    fun searchDic(@FieldMap encryptParam: Map<String, String>): Observable<SearchDicResponse>

    /**
     * The second path parsed into SearchDicResponse.
     */
    @FormUrlEncoded
    @POST("searchDic2")
    fun searchDic2(@FieldMap encryptParam: Map<String, String>): Observable<SearchDicResponse>

    /**
     * The reply class QueryWechatMerchantRealAuth comes from the college package and has no
     * Response suffix.
     */
    @FormUrlEncoded
    @POST("queryWechatMerchantRealAuth")
    fun queryWechatMerchantRealAuth(@FieldMap encryptParam: Map<String, String>): Observable<QueryWechatMerchantRealAuth>

    /**
     * The path update parses into UpdateAppResponse from the updateApp package; version further
     * down uses a different class, VersionResponse.
     */
    @FormUrlEncoded
    @POST("update")
    fun update(@FieldMap encryptParam: Map<String, String>): Observable<UpdateAppResponse>

    /**
     * The first of four paths, through addOnlineOfficeBankcard4, that share
     * AddOnlineOfficeBankcardResponse from payment.card.
     */
    @FormUrlEncoded
    @POST("addOnlineOfficeBankcard")
    fun addOnlineOfficeBankcard(@FieldMap encryptParam: Map<String, String>): Observable<AddOnlineOfficeBankcardResponse>

    /**
     * The second AddOnlineOfficeBankcardResponse path.
     */
    @FormUrlEncoded
    @POST("addOnlineOfficeBankcard2")
    fun addOnlineOfficeBankcard2(@FieldMap encryptParam: Map<String, String>): Observable<AddOnlineOfficeBankcardResponse>

    /**
     * The third AddOnlineOfficeBankcardResponse path.
     */
    @FormUrlEncoded
    @POST("addOnlineOfficeBankcard3")
    fun addOnlineOfficeBankcard3(@FieldMap encryptParam: Map<String, String>): Observable<AddOnlineOfficeBankcardResponse>

    /**
     * The fourth AddOnlineOfficeBankcardResponse path.
     */
    @FormUrlEncoded
    @POST("addOnlineOfficeBankcard4")
    fun addOnlineOfficeBankcard4(@FieldMap encryptParam: Map<String, String>): Observable<AddOnlineOfficeBankcardResponse>

    /**
     * Has its own DelOnlineOfficeBankcardResponse, also in payment.card.
     */
    @FormUrlEncoded
    @POST("delOnlineOfficeBankcard")
    fun delOnlineOfficeBankcard(@FieldMap encryptParam: Map<String, String>): Observable<DelOnlineOfficeBankcardResponse>

    /**
     * The third payment.card reply class, QueryOnlineOfficeBankcardResponse.
     */
    @FormUrlEncoded
    @POST("queryOnlineOfficeBankcard")
    fun queryOnlineOfficeBankcard(@FieldMap encryptParam: Map<String, String>): Observable<QueryOnlineOfficeBankcardResponse>

    /**
     * The reply comes from the voucher package; redEnvelopesDetail parses into a separate class.
     */
    @FormUrlEncoded
    @POST("redEnvelopes")
    fun redEnvelopes(@FieldMap encryptParam: Map<String, String>): Observable<RedEnvelopesResponse>

    /**
     * Parsed into RedEnvelopesDetailResponse from the voucher package.
     */
    @FormUrlEncoded
    @POST("redEnvelopesDetail")
    fun redEnvelopesDetail(@FieldMap encryptParam: Map<String, String>): Observable<RedEnvelopesDetailResponse>

    /**
     * The first of six calls in a row whose reply classes come from the score package.
     */
    @FormUrlEncoded
    @POST("scorePayCashierDesk")
    fun scorePayCashierDesk(@FieldMap encryptParam: Map<String, String>): Observable<ScorePayCashierDeskResponse>

    /**
     * Parsed into ScoreAccountResponse; scoreAccountDetail next uses its own class.
     */
    @FormUrlEncoded
    @POST("scoreAccount")
    fun scoreAccount(@FieldMap encryptParam: Map<String, String>): Observable<ScoreAccountResponse>

    /**
     * Parsed into ScoreAccountDetailResponse from the score package.
     */
    @FormUrlEncoded
    @POST("scoreAccountDetail")
    fun scoreAccountDetail(@FieldMap encryptParam: Map<String, String>): Observable<ScoreAccountDetailResponse>

    /**
     * Parsed into ScorePayConfirmResponse from the score package.
     */
    @FormUrlEncoded
    @POST("scorePayConfirm")
    fun scorePayConfirm(@FieldMap encryptParam: Map<String, String>): Observable<ScorePayConfirmResponse>

    /**
     * Parsed into AvailableScoreProductResponse from the score package.
     */
    @FormUrlEncoded
    @POST("availableScoreProduct")
    fun availableScoreProduct(@FieldMap encryptParam: Map<String, String>): Observable<AvailableScoreProductResponse>

    /**
     * The last of the six score-package replies.
     */
    @FormUrlEncoded
    @POST("scoActiveOemInfoList")
    fun scoActiveOemInfoList(@FieldMap encryptParam: Map<String, String>): Observable<ScoActiveOemInfoListResponse>

    /**
     * Starts six statistics calls, each parsed into its own class from the statistical package,
     * the same package as StatisticalMultiItemEntity.
     */
    @FormUrlEncoded
    @POST("allStatistics")
    fun allStatistics(@FieldMap encryptParam: Map<String, String>): Observable<AllStatisticsResponse>

    /**
     * Parsed into DealStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("dealStatistics")
    fun dealStatistics(@FieldMap encryptParam: Map<String, String>): Observable<DealStatisticsResponse>

    /**
     * Parsed into ProductStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("productStatistics")
    fun productStatistics(@FieldMap encryptParam: Map<String, String>): Observable<ProductStatisticsResponse>

    /**
     * Parsed into EarnStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("earnStatistics")
    fun earnStatistics(@FieldMap encryptParam: Map<String, String>): Observable<EarnStatisticsResponse>

    /**
     * Parsed into MerStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("merStatistics")
    fun merStatistics(@FieldMap encryptParam: Map<String, String>): Observable<MerStatisticsResponse>

    /**
     * The last of the six statistics calls, parsed into OfficeStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("officeStatistics")
    fun officeStatistics(@FieldMap encryptParam: Map<String, String>): Observable<OfficeStatisticsResponse>

    /**
     * The reply LoginAccountResponse comes from the user package, like those of the user and
     * register calls at the top.
     */
    @FormUrlEncoded
    @POST("loginAccount")
    fun loginAccount(@FieldMap encryptParam: Map<String, String>): Observable<LoginAccountResponse>

    /**
     * Shares ScanCodePayResultQuery, a class without the Response suffix from payment.scanning,
     * with scanCodePayResultQuery2.
     */
    @FormUrlEncoded
    @POST("scanCodePayResultQuery")
    fun scanCodePayResultQuery(@FieldMap encryptParam: Map<String, String>): Observable<ScanCodePayResultQuery>

    /**
     * The second path parsed into ScanCodePayResultQuery.
     */
    @FormUrlEncoded
    @POST("scanCodePayResultQuery2")
    fun scanCodePayResultQuery2(@FieldMap encryptParam: Map<String, String>): Observable<ScanCodePayResultQuery>

    /**
     * Its reply comes from the business package; brandProduct next has its own class.
     */
    @FormUrlEncoded
    @POST("brandInfo")
    fun brandInfo(@FieldMap encryptParam: Map<String, String>): Observable<BrandInfoResponse>

    /**
     * Parsed into BrandProductResponse from the business package.
     */
    @FormUrlEncoded
    @POST("brandProduct")
    fun brandProduct(@FieldMap encryptParam: Map<String, String>): Observable<BrandProductResponse>

    /**
     * Shares ScanCodePayResponse with scanCodePay2; the result-query pair above uses another
     * class.
     */
    @FormUrlEncoded
    @POST("scanCodePay")
    fun scanCodePay(@FieldMap encryptParam: Map<String, String>): Observable<ScanCodePayResponse>

    /**
     * The second path parsed into ScanCodePayResponse.
     */
    @FormUrlEncoded
    @POST("scanCodePay2")
    fun scanCodePay2(@FieldMap encryptParam: Map<String, String>): Observable<ScanCodePayResponse>

    /**
     * The reply OrderResponse comes from the order package, like those of payType, aliPay and
     * queryPayOrder.
     */
    @FormUrlEncoded
    @POST("order")
    fun order(@FieldMap encryptParam: Map<String, String>): Observable<OrderResponse>

    /**
     * Shares PayTypeResponse with payType2.
     */
    @FormUrlEncoded
    @POST("payType")
    fun payType(@FieldMap encryptParam: Map<String, String>): Observable<PayTypeResponse>

    /**
     * The second path parsed into PayTypeResponse.
     */
    @FormUrlEncoded
    @POST("payType2")
    fun payType2(@FieldMap encryptParam: Map<String, String>): Observable<PayTypeResponse>

    /**
     * Parsed into AliPayResponse from the order package; aliPaySignJoin next uses the alipay
     * package.
     */
    @FormUrlEncoded
    @POST("aliPay")
    fun aliPay(@FieldMap encryptParam: Map<String, String>): Observable<AliPayResponse>

    /**
     * The only call whose reply comes from the alipay data package.
     */
    @FormUrlEncoded
    @POST("aliPaySignJoin")
    fun aliPaySignJoin(@FieldMap encryptParam: Map<String, String>): Observable<AliPaySignJoinResponse>

    /**
     * Parsed into QueryPayOrderResponse from the order package.
     */
    @FormUrlEncoded
    @POST("queryPayOrder")
    fun queryPayOrder(@FieldMap encryptParam: Map<String, String>): Observable<QueryPayOrderResponse>

    /**
     * Parsed into ChannelExplainResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("channelExplain")
    fun channelExplain(@FieldMap encryptParam: Map<String, String>): Observable<ChannelExplainResponse>

    /**
     * Parsed into BindAliPayResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("bindAliPay")
    fun bindAliPay(@FieldMap encryptParam: Map<String, String>): Observable<BindAliPayResponse>

    /**
     * Parsed into OfficeAccountResponse; officeAccountInfo, officeAccDetail and officeInfo further
     * down each use their own class.
     */
    @FormUrlEncoded
    @POST("officeAccount")
    fun officeAccount(@FieldMap encryptParam: Map<String, String>): Observable<OfficeAccountResponse>

    /**
     * Shares BankResponse with bank2; oemBank uses OemBankResponse from the home package.
     */
    @FormUrlEncoded
    @POST("bank")
    fun bank(@FieldMap encryptParam: Map<String, String>): Observable<BankResponse>

    /**
     * The second path parsed into BankResponse.
     */
    @FormUrlEncoded
    @POST("bank2")
    fun bank2(@FieldMap encryptParam: Map<String, String>): Observable<BankResponse>

    /**
     * The reply OemBankResponse is from the home package, not the mine package like BankResponse.
     */
    @FormUrlEncoded
    @POST("oemBank")
    fun oemBank(@FieldMap encryptParam: Map<String, String>): Observable<OemBankResponse>

    /**
     * Parsed into OfficeDrawResponse; reOfficeDraw next has a separate ReOfficeDrawResponse.
     */
    @FormUrlEncoded
    @POST("officeDraw")
    fun officeDraw(@FieldMap encryptParam: Map<String, String>): Observable<OfficeDrawResponse>

    /**
     * Parsed into ReOfficeDrawResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("reOfficeDraw")
    fun reOfficeDraw(@FieldMap encryptParam: Map<String, String>): Observable<ReOfficeDrawResponse>

    /**
     * The path and reply name differ: setOfficeBindCard parses into OfficeSprataBindCardResponse.
     */
    @FormUrlEncoded
    @POST("setOfficeBindCard")
    fun setOfficeBindCard(@FieldMap encryptParam: Map<String, String>): Observable<OfficeSprataBindCardResponse>

    /**
     * Parsed into AccountIsHaveResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("accountIsHave")
    fun accountIsHave(@FieldMap encryptParam: Map<String, String>): Observable<AccountIsHaveResponse>

    /**
     * Parsed into OfficeDrawTypeListResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("officeDrawTypeList")
    fun officeDrawTypeList(@FieldMap encryptParam: Map<String, String>): Observable<OfficeDrawTypeListResponse>

    /**
     * Parsed into OfficeSprataBindCardDetailResponse, a different class from the one
     * setOfficeBindCard uses.
     */
    @FormUrlEncoded
    @POST("officeSprataBindCardDetail")
    fun officeSprataBindCardDetail(@FieldMap encryptParam: Map<String, String>): Observable<OfficeSprataBindCardDetailResponse>

    /**
     * The first of four paths, through sprataModifyOfficeBindCard4, that share
     * SprataModifyOfficeBindCardResponse.
     */
    @FormUrlEncoded
    @POST("sprataModifyOfficeBindCard")
    fun sprataModifyOfficeBindCard(@FieldMap encryptParam: Map<String, String>): Observable<SprataModifyOfficeBindCardResponse>

    /**
     * The second SprataModifyOfficeBindCardResponse path.
     */
    @FormUrlEncoded
    @POST("sprataModifyOfficeBindCard2")
    fun sprataModifyOfficeBindCard2(@FieldMap encryptParam: Map<String, String>): Observable<SprataModifyOfficeBindCardResponse>

    /**
     * The third SprataModifyOfficeBindCardResponse path.
     */
    @FormUrlEncoded
    @POST("sprataModifyOfficeBindCard3")
    fun sprataModifyOfficeBindCard3(@FieldMap encryptParam: Map<String, String>): Observable<SprataModifyOfficeBindCardResponse>

    /**
     * The fourth SprataModifyOfficeBindCardResponse path.
     */
    @FormUrlEncoded
    @POST("sprataModifyOfficeBindCard4")
    fun sprataModifyOfficeBindCard4(@FieldMap encryptParam: Map<String, String>): Observable<SprataModifyOfficeBindCardResponse>

    /**
     * Parsed into RevenueRecordResponse; expenditureRecord next uses its own class.
     */
    @FormUrlEncoded
    @POST("revenueRecord")
    fun revenueRecord(@FieldMap encryptParam: Map<String, String>): Observable<RevenueRecordResponse>

    /**
     * Parsed into ExpenditureRecordResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("expenditureRecord")
    fun expenditureRecord(@FieldMap encryptParam: Map<String, String>): Observable<ExpenditureRecordResponse>

    /**
     * Parsed into OfficeAccountInfoResponse, separate from officeAccount's reply.
     */
    @FormUrlEncoded
    @POST("officeAccountInfo")
    fun officeAccountInfo(@FieldMap encryptParam: Map<String, String>): Observable<OfficeAccountInfoResponse>

    /**
     * Parsed into OfficeInfoResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("officeInfo")
    fun officeInfo(@FieldMap encryptParam: Map<String, String>): Observable<OfficeInfoResponse>

    /**
     * Parsed into OfficeEarnDetailResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("officeEarnDetail")
    fun officeEarnDetail(@FieldMap encryptParam: Map<String, String>): Observable<OfficeEarnDetailResponse>

    /**
     * Parsed into OfficeDrawDetailResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("officeDrawDetail")
    fun officeDrawDetail(@FieldMap encryptParam: Map<String, String>): Observable<OfficeDrawDetailResponse>

    /**
     * Parsed into OfficeAccDetailResponse from the mine package.
     */
    @FormUrlEncoded
    @POST("officeAccDetail")
    fun officeAccDetail(@FieldMap encryptParam: Map<String, String>): Observable<OfficeAccDetailResponse>

    /**
     * Shares OnlineTradeDetailResponse, from the quick package, with onlineTradeDetail2.
     */
    @FormUrlEncoded
    @POST("onlineTradeDetail")
    fun onlineTradeDetail(@FieldMap encryptParam: Map<String, String>): Observable<OnlineTradeDetailResponse>

    /**
     * The second path parsed into OnlineTradeDetailResponse.
     */
    @FormUrlEncoded
    @POST("onlineTradeDetail2")
    fun onlineTradeDetail2(@FieldMap encryptParam: Map<String, String>): Observable<OnlineTradeDetailResponse>

    /**
     * The reply OnLinePosResponse comes from payment.aggregate, as do the replies of paySignUp,
     * countAmount and payInfo.
     */
    @FormUrlEncoded
    @POST("onLinePos")
    fun onLinePos(@FieldMap encryptParam: Map<String, String>): Observable<OnLinePosResponse>

    /**
     * Shares OnlinebindCardListResponse with onlinebindCardList2; onlineBindCard further down is a
     * different path with its own class.
     */
    @FormUrlEncoded
    @POST("onlinebindCardList")
    fun onlinebindCardList(@FieldMap encryptParam: Map<String, String>): Observable<OnlinebindCardListResponse>

    /**
     * The second path parsed into OnlinebindCardListResponse.
     */
    @FormUrlEncoded
    @POST("onlinebindCardList2")
    fun onlinebindCardList2(@FieldMap encryptParam: Map<String, String>): Observable<OnlinebindCardListResponse>

    /**
     * Parsed into OnlineTradeListResponse from the quick package.
     */
    @FormUrlEncoded
    @POST("onlineTradeList")
    fun onlineTradeList(@FieldMap encryptParam: Map<String, String>): Observable<OnlineTradeListResponse>

    /**
     * The only call whose reply comes from the fast package.
     */
    @FormUrlEncoded
    @POST("onlineFastPay")
    fun onlineFastPay(@FieldMap encryptParam: Map<String, String>): Observable<OnlineFastPayResponse>

    /**
     * Parsed into OnlineBindCardResponse from the quick package, not the list class of
     * onlinebindCardList.
     */
    @FormUrlEncoded
    @POST("onlineBindCard")
    fun onlineBindCard(@FieldMap encryptParam: Map<String, String>): Observable<OnlineBindCardResponse>

    /**
     * Parsed into ResultPayResponse from the quick package.
     */
    @FormUrlEncoded
    @POST("resultPay")
    fun resultPay(@FieldMap encryptParam: Map<String, String>): Observable<ResultPayResponse>

    /**
     * Parsed into OnlinePayResponse from the quick package.
     */
    @FormUrlEncoded
    @POST("onlinePay")
    fun onlinePay(@FieldMap encryptParam: Map<String, String>): Observable<OnlinePayResponse>

    /**
     * The first of four calls in a row whose replies come from the college package.
     */
    @FormUrlEncoded
    @POST("questionInfo")
    fun questionInfo(@FieldMap encryptParam: Map<String, String>): Observable<QuestionInfoResponse>

    /**
     * Parsed into QuestionTypeInfoResponse from the college package.
     */
    @FormUrlEncoded
    @POST("questionTypeInfo")
    fun questionTypeInfo(@FieldMap encryptParam: Map<String, String>): Observable<QuestionTypeInfoResponse>

    /**
     * Parsed into SchoolVideoInfoResponse from the college package.
     */
    @FormUrlEncoded
    @POST("schoolVideoInfo")
    fun schoolVideoInfo(@FieldMap encryptParam: Map<String, String>): Observable<SchoolVideoInfoResponse>

    /**
     * Parsed into ClassRoomInfoResponse from the college package.
     */
    @FormUrlEncoded
    @POST("classRoomInfo")
    fun classRoomInfo(@FieldMap encryptParam: Map<String, String>): Observable<ClassRoomInfoResponse>

    /**
     * Its reply comes from the pos package; mobilePosPayList below has its own class.
     */
    @FormUrlEncoded
    @POST("mobilePosPay")
    fun mobilePosPay(@FieldMap encryptParam: Map<String, String>): Observable<MobilePosPayResponse>

    /**
     * The first of three paths that share TerminalBindResponse from the report package.
     */
    @FormUrlEncoded
    @POST("terminalBind")
    fun terminalBind(@FieldMap encryptParam: Map<String, String>): Observable<TerminalBindResponse>

    /**
     * The second TerminalBindResponse path.
     */
    @FormUrlEncoded
    @POST("terminalBind2")
    fun terminalBind2(@FieldMap encryptParam: Map<String, String>): Observable<TerminalBindResponse>

    /**
     * The third TerminalBindResponse path.
     */
    @FormUrlEncoded
    @POST("terminalBind3")
    fun terminalBind3(@FieldMap encryptParam: Map<String, String>): Observable<TerminalBindResponse>

    /**
     * Parsed into MobilePosPayListResponse from the pos package.
     */
    @FormUrlEncoded
    @POST("mobilePosPayList")
    fun mobilePosPayList(@FieldMap encryptParam: Map<String, String>): Observable<MobilePosPayListResponse>

    /**
     * Parsed into PaySignUpResponse from payment.aggregate.
     */
    @FormUrlEncoded
    @POST("paySignUp")
    fun paySignUp(@FieldMap encryptParam: Map<String, String>): Observable<PaySignUpResponse>

    /**
     * Parsed into CountAmountResponse from payment.aggregate.
     */
    @FormUrlEncoded
    @POST("countAmount")
    fun countAmount(@FieldMap encryptParam: Map<String, String>): Observable<CountAmountResponse>

    /**
     * The only call whose reply comes from the receivePayment package.
     */
    @FormUrlEncoded
    @POST("receivePayment")
    fun receivePayment(@FieldMap encryptParam: Map<String, String>): Observable<ReceivePaymentResponse>

    /**
     * The reply comes from mine.manage, the only class imported from that package;
     * merchantChannelInfo further down uses a pos-package class instead.
     */
    @FormUrlEncoded
    @POST("merchantChannelList")
    fun merchantChannelList(@FieldMap encryptParam: Map<String, String>): Observable<MerchantChannelListResponse>

    /**
     * Parsed into ActiveDetailResponse, one of the home.hdcx replies.
     */
    @FormUrlEncoded
    @POST("activeDetail")
    fun activeDetail(@FieldMap encryptParam: Map<String, String>): Observable<ActiveDetailResponse>

    /**
     * Shares MemPayConfirmResponse with memPayConfirm2.
     */
    @FormUrlEncoded
    @POST("memPayConfirm")
    fun memPayConfirm(@FieldMap encryptParam: Map<String, String>): Observable<MemPayConfirmResponse>

    /**
     * The second path parsed into MemPayConfirmResponse.
     */
    @FormUrlEncoded
    @POST("memPayConfirm2")
    fun memPayConfirm2(@FieldMap encryptParam: Map<String, String>): Observable<MemPayConfirmResponse>

    /**
     * Parsed into MemOrderPayResponse from home.hysj.
     */
    @FormUrlEncoded
    @POST("memOrderPay")
    fun memOrderPay(@FieldMap encryptParam: Map<String, String>): Observable<MemOrderPayResponse>

    /**
     * Parsed into MemberResponse from home.hysj.
     */
    @FormUrlEncoded
    @POST("member")
    fun member(@FieldMap encryptParam: Map<String, String>): Observable<MemberResponse>

    /**
     * Parsed into MemberInfoResponse from home.hysj.
     */
    @FormUrlEncoded
    @POST("memberInfo")
    fun memberInfo(@FieldMap encryptParam: Map<String, String>): Observable<MemberInfoResponse>

    /**
     * Parsed into MemberRuleResponse from home.hysj.
     */
    @FormUrlEncoded
    @POST("memberRule")
    fun memberRule(@FieldMap encryptParam: Map<String, String>): Observable<MemberRuleResponse>

    /**
     * The reply MemberOrderResponse is imported from the business package, not from home.hysj like
     * the other member calls.
     */
    @FormUrlEncoded
    @POST("memberOrder")
    fun memberOrder(@FieldMap encryptParam: Map<String, String>): Observable<MemberOrderResponse>

    /**
     * Parsed into BuyMemberOrderDetailResponse from home.hysj.
     */
    @FormUrlEncoded
    @POST("buyMemberOrderDetail")
    fun buyMemberOrderDetail(@FieldMap encryptParam: Map<String, String>): Observable<BuyMemberOrderDetailResponse>

    /**
     * Parsed into ActiveDevicelResponse from home.hdcx.
     */
    @FormUrlEncoded
    @POST("activeDevicel")
    fun activeDevicel(@FieldMap encryptParam: Map<String, String>): Observable<ActiveDevicelResponse>

    /**
     * Parsed into PayInfoResponse from payment.aggregate.
     */
    @FormUrlEncoded
    @POST("payInfo")
    fun payInfo(@FieldMap encryptParam: Map<String, String>): Observable<PayInfoResponse>

    /**
     * Parsed into QueryOfficeProductCodeListResponse from the pos package.
     */
    @FormUrlEncoded
    @POST("queryOfficeProductCodeList")
    fun queryOfficeProductCodeList(@FieldMap encryptParam: Map<String, String>): Observable<QueryOfficeProductCodeListResponse>

    /**
     * Parsed into BrandChannelProductTypeResponse from the report package.
     */
    @FormUrlEncoded
    @POST("brandChannelProductType")
    fun brandChannelProductType(@FieldMap encryptParam: Map<String, String>): Observable<BrandChannelProductTypeResponse>

    /**
     * Parsed into VersionResponse from the common package; the update call above uses
     * UpdateAppResponse instead.
     */
    @FormUrlEncoded
    @POST("version")
    fun version(@FieldMap encryptParam: Map<String, String>): Observable<VersionResponse>

    /**
     * Its reply comes from the report package; queryBankSub next has its own QueryBankSubResponse.
     */
    @FormUrlEncoded
    @POST("queryBank")
    fun queryBank(@FieldMap encryptParam: Map<String, String>): Observable<QueryBankResponse>

    /**
     * Parsed into QueryBankSubResponse from the report package.
     */
    @FormUrlEncoded
    @POST("queryBankSub")
    fun queryBankSub(@FieldMap encryptParam: Map<String, String>): Observable<QueryBankSubResponse>

    /**
     * The path is queryUnionPay, but the reply class is QueryUnionResponse from payment.scanning.
     */
    @FormUrlEncoded
    @POST("queryUnionPay")
    fun queryUnionPay(@FieldMap encryptParam: Map<String, String>): Observable<QueryUnionResponse>

    /**
     * The seventh statistical-package reply, declared apart from the six statistics calls.
     */
    @FormUrlEncoded
    @POST("busOrderStatisticsList")
    fun busOrderStatisticsList(@FieldMap encryptParam: Map<String, String>): Observable<BusOrderStatisticsListResponse>

    /**
     * Parsed into MerCustomTypeResponse from the report package.
     */
    @FormUrlEncoded
    @POST("merCustomType")
    fun merCustomType(@FieldMap encryptParam: Map<String, String>): Observable<MerCustomTypeResponse>

    /**
     * Parsed into MerMccTypeResponse from the report package.
     */
    @FormUrlEncoded
    @POST("merMccType")
    fun merMccType(@FieldMap encryptParam: Map<String, String>): Observable<MerMccTypeResponse>

    /**
     * Parsed into PerMercIncomeResponse; the income call below parses into BusMercIncomeResponse.
     */
    @FormUrlEncoded
    @POST("perMercIncome")
    fun perMercIncome(@FieldMap encryptParam: Map<String, String>): Observable<PerMercIncomeResponse>

    /**
     * Parsed into MerchantTradeResponse from the home package.
     */
    @FormUrlEncoded
    @POST("merchantTrade")
    fun merchantTrade(@FieldMap encryptParam: Map<String, String>): Observable<MerchantTradeResponse>

    /**
     * The path income parses into BusMercIncomeResponse; updateBusMercIncome next uses
     * UpdateBusMercIncomeResponse.
     */
    @FormUrlEncoded
    @POST("income")
    fun income(@FieldMap encryptParam: Map<String, String>): Observable<BusMercIncomeResponse>

    /**
     * Parsed into UpdateBusMercIncomeResponse from the report package.
     */
    @FormUrlEncoded
    @POST("updateBusMercIncome")
    fun updateBusMercIncome(@FieldMap encryptParam: Map<String, String>): Observable<UpdateBusMercIncomeResponse>

    /**
     * The reply comes from the pos package, unlike merchantChannelList, whose reply comes from
     * mine.manage.
     */
    @FormUrlEncoded
    @POST("merchantChannelInfo")
    fun merchantChannelInfo(@FieldMap encryptParam: Map<String, String>): Observable<MerchantChannelInfoResponse>

    /**
     * The reply class comes from report.individualMerchants, the same package as the
     * companyAccountRealName pair's reply.
     */
    @FormUrlEncoded
    @POST("companyAccess")
    fun companyAccess(@FieldMap encryptParam: Map<String, String>): Observable<CompanyAccessResponse>

    /**
     * Shares CompanyAccountRealNameResponse with companyAccountRealName2.
     */
    @FormUrlEncoded
    @POST("companyAccountRealName")
    fun companyAccountRealName(@FieldMap encryptParam: Map<String, String>): Observable<CompanyAccountRealNameResponse>

    /**
     * The second path parsed into CompanyAccountRealNameResponse.
     */
    @FormUrlEncoded
    @POST("companyAccountRealName2")
    fun companyAccountRealName2(@FieldMap encryptParam: Map<String, String>): Observable<CompanyAccountRealNameResponse>

    /**
     * Parsed into BusRgtInfoResponse from the member package.
     */
    @FormUrlEncoded
    @POST("busRgtInfo")
    fun busRgtInfo(@FieldMap encryptParam: Map<String, String>): Observable<BusRgtInfoResponse>

    /**
     * MemberRightsResponse also declares the RuleCostItemInfo and RuleLevelItemInfo types that
     * MemberRightsMultiItemEntity holds in its lists.
     */
    @FormUrlEncoded
    @POST("memberRights")
    fun memberRights(@FieldMap encryptParam: Map<String, String>): Observable<MemberRightsResponse>

    /**
     * merFeeCfgList and merFeeCfg each parse into their own report-package class.
     */
    @FormUrlEncoded
    @POST("merFeeCfgList")
    fun merFeeCfgList(@FieldMap encryptParam: Map<String, String>): Observable<MerFeeCfgListResponse>

    /**
     * Parsed into MerFeeCfgResponse from the report package.
     */
    @FormUrlEncoded
    @POST("merFeeCfg")
    fun merFeeCfg(@FieldMap encryptParam: Map<String, String>): Observable<MerFeeCfgResponse>

    /**
     * Parsed into PolicyCfgResponse from the report package.
     */
    @FormUrlEncoded
    @POST("policyCfg")
    fun policyCfg(@FieldMap encryptParam: Map<String, String>): Observable<PolicyCfgResponse>

    /**
     * Parsed into GZJHZMerchantOrderResponse from the report package.
     */
    @FormUrlEncoded
    @POST("gZJHZMerchantOrder")
    fun gZJHZMerchantOrder(@FieldMap encryptParam: Map<String, String>): Observable<GZJHZMerchantOrderResponse>

    /**
     * Returns a DownloadResponse parsed by Gson, not a raw byte stream, so the body must be JSON
     * or the Observable ends with a parse error.
     */
    @FormUrlEncoded
    @POST("download")
    fun download(@FieldMap encryptParam: Map<String, String>): Observable<DownloadResponse>
}
