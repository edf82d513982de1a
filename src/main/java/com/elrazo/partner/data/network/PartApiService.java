/*
 * Declares the partner back end's HTTP endpoints as a Retrofit interface, so that a Retrofit
 * instance built elsewhere generates the implementation and resolves each relative path, which has
 * no leading slash, against its base URL. Every method is a POST returning a Flowable of a
 * response type. The caller fills a HashMap of parameters, which goes into a form-encoded body for
 * methods marked @FormUrlEncoded with @FieldMap and into the URL query string for @QueryMap. All
 * methods except userLogin, register, mobVfyCode, mobVfyCodeChk and login also take a token that
 * is sent verbatim as the Authorization header, so any scheme prefix must already be part of that
 * string.
 */
package com.elrazo.partner.data.network;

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

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every parameter map is a HashMap, so parameters go out in the map's iteration order rather than
 * insertion order; Retrofit rejects a null map, a null key or a null value with an
 * IllegalArgumentException when it builds the request.
 */
public interface PartApiService {

    /**
     * Sends the map as a form-encoded request body and, like the other sign-in and sign-up calls,
     * carries no Authorization header.
     */
    @FormUrlEncoded
    @POST("u/UserLogin")
    Flowable<LoginResponse> userLogin(@FieldMap HashMap<String, String> map);
    /**
     * Form-encoded like userLogin and sent without a token; it shares GetCodeResponse with
     * mobVfyCode, so both replies are parsed into the same class.
     */
    @FormUrlEncoded
    @POST("u/UserSignup")
    Flowable<GetCodeResponse> register(@FieldMap HashMap<String, String> map);
    /**
     * Unlike register, the parameters travel in the URL query string of an empty-bodied POST, not
     * in a form body, and no token is sent.
     */
    @POST("u/MobVfyCode")
    Flowable<GetCodeResponse> mobVfyCode(@QueryMap HashMap<String, String> map);
    /**
     * Posts the query map without a token and parses the reply only as the shared BaseResponse
     * type.
     */
    @POST("u/MobVfyCodeChk")
    Flowable<BaseResponse> mobVfyCodeChk(@QueryMap HashMap<String, String> map);
    /**
     * Form-encoded body plus the token header; if the token is null, Retrofit leaves the
     * Authorization header out instead of failing.
     */
    @FormUrlEncoded
    @POST("u/UpdatePwd")
    Flowable<BaseResponse> UpdatePwd(@FieldMap HashMap<String, String> map ,@Header("Authorization") String token);
    /**
     * Form-encoded like UpdatePwd, so the map's values go in the request body and not in the
     * request URL.
     */
    @FormUrlEncoded
    @POST("u/CheckPayPwd")
    Flowable<BaseResponse> CheckPayPwd(@FieldMap HashMap<String, String> map ,@Header("Authorization") String token);
    @POST("u/CheckHhrIdCard")
    Flowable<BaseResponse> CheckHhrIdCard(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    /**
     * Third form-encoded password call; it posts to u/UserChgpwd, a different path from the
     * u/UpdatePwd used by UpdatePwd.
     */
    @FormUrlEncoded
    @POST("u/UserChgpwd")
    Flowable<BaseResponse> changePwd(@FieldMap HashMap<String, String> map ,@Header("Authorization") String token);
    /**
     * From here to getUpDateInfo the u/ calls share one pattern: query-map parameters, the token
     * header, and a reply class for each endpoint.
     */
    @POST("u/Headlines")
    Flowable<HeadlinesResponse> Headlines(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    /**
     * Each subscription to the returned Flowable sends a fresh HTTP request, because Retrofit's
     * RxJava adapter creates the call on subscribe, so any reuse of a result is up to the caller.
     */
    @POST("u/CurrDayIncome")
    Flowable<CurrentDayIncomeBean> CurrDayIncome(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/CodeBoardGrade")
    Flowable<CodeBoardGradeResponse> CodeBoardGrade(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    @POST("u/ProfitGrade")
    Flowable<ProfitGradeResponse> ProfitGrade(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    @POST("u/StartGuidePage")
    Flowable<StartGuidePageResponse> StartGuidePage(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    /**
     * MergeAccountDet, VasAccountDet and AccountDet call three separate paths, and each reply is
     * parsed into its own class.
     */
    @POST("u/MergeAccountDet")
    Flowable<MergeAccountDetResponse> MergeAccountDet(@QueryMap HashMap<String, String> map ,@Header("Authorization") String token);
    @POST("u/VasAccountDet")
    Flowable<VasAccountDetResponse> VasAccountDet(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/AccountDet")
    Flowable<AccountDetResponse> AccountDet(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Returns only BaseResponse, so callers get no reply type specific to this endpoint.
     */
    @POST("u/AccountOutpour")
    Flowable<BaseResponse> AccountOutpour(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * The method name Channel maps to the path u/ChannelTwo; the path string, not the method name,
     * decides which endpoint is called.
     */
    @POST("u/ChannelTwo")
    Flowable<ChannelResponse> Channel(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/PartnerInfo")
    Flowable<PartnerInfoResponse> getPartnerInfo(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Reads u/PartnerSetlAccount through the query string, while its update counterpart
     * PartnerSetlAccountUpd, declared below, sends a form body instead.
     */
    @POST("u/PartnerSetlAccount")
    Flowable<PartnerSettleInfoResponse> getPartnerSettleInfo(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * The income calls YstdIncome, SevenIncome, CurrMonthIncome, TotalIncome, YstdIncomeDet and
     * TotalIncomeDet each map to their own reply class, and none of them shares a type.
     */
    @POST("u/YstdIncome")
    Flowable<YstdIncomeResponse> YstdIncome(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/SevenIncome")
    Flowable<SevenIncomeResponse> SevenIncome(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * The reply type PrevMonthProfitGrade has the same name as the method and, unlike its
     * neighbours, has no Response suffix.
     */
    @POST("u/PrevMonthProfitGrade")
    Flowable<PrevMonthProfitGrade> PrevMonthProfitGrade(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/CurrMonthIncome")
    Flowable<MonthIncomeResponse> CurrMonthIncome(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/TotalIncome")
    Flowable<TotalIncomeResponse> TotalIncome(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/YstdIncomeDet")
    Flowable<YstdIncomeDetResponse> YstdIncomeDet(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/MchtCntMMSubTot")
    Flowable<MchtCntMMSubTotResponse> MchtCntMMSubTot(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/PartnerLevelDet")
    Flowable<PartnerLevelDetResponse> PartnerLevelDet(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/TotalIncomeDet")
    Flowable<TotalIncomeDetResponse> TotalIncomeDet(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * MchtCntMMSubTot and SpreadCntMMSubTot both parse into MchtCntMMSubTotResponse, so any change
     * to that class affects how both endpoints are read.
     */
    @POST("u/SpreadCntMMSubTot")
    Flowable<MchtCntMMSubTotResponse> SpreadCntMMSubTot(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Posts to u/ClientUpdate; neither the method name nor the reply type matches that path, so
     * match server logs by path, not by method name.
     */
    @POST("u/ClientUpdate")
    Flowable<UpDateResponse> getUpDateInfo(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /*mt*/
    @POST("mt/MchtCtgyCode")
    Flowable<MchtCtgyCodeResponse> MchtCtgyCode(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Maps mt/RegionCode to getAddress; the mt/ group below mixes query-map lookups with
     * form-encoded uploads, and each method's annotations decide which one it is.
     */
    @POST("mt/RegionCode")
    Flowable<RegionCodeResponse> getAddress(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("mt/HeadBank")
    Flowable<HeadBankResponse> HeadBank(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("mt/SubBranch")
    Flowable<BranchBankListResponse> SubBranch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Updates through the query string, while SetlAccount below uses a form body, so the two
     * settlement-account calls expect their parameters in different places.
     */
    @POST("mt/MchtSetlAccountUpd")
    Flowable<BaseResponse> MchtSetlAccountUpd(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @FormUrlEncoded
    @POST("mt/SetlAccount")
    Flowable<SetlAccountResponse> SetlAccount(@FieldMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("mt/MchtJoin")
    Flowable<MchtJoinResponse> MchtJoin(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * getSearchMerInfoBind and getSearchMerInfo share SearchMerInfoResponse but call
     * mt/MchtInfo4Join and mt/MchtInfo respectively.
     */
    @POST("mt/MchtInfo4Join")
    Flowable<SearchMerInfoResponse> getSearchMerInfoBind(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("mt/MchtInfo")
    Flowable<SearchMerInfoResponse> getSearchMerInfo(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("mt/MchtArchUpd")
    Flowable<BaseResponse> MchtArchUpd(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Uploads go as form fields of a String map, so any picture data must already be encoded as a
     * string; no multipart part is declared.
     */
    @FormUrlEncoded
    @POST("mt/MchtPicUpload")
    Flowable<UploadBaseInfoPicResponse> upLoadIndMerQualify(@FieldMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * A u/ endpoint placed among the mt/ calls; it is form-encoded with the token, unlike the
     * query-string read getPartnerSettleInfo.
     */
    @FormUrlEncoded
    @POST("u/PartnerSetlAccountUpd")
    Flowable<BaseResponse> PartnerSetlAccountUpd(@FieldMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Shares UploadBaseInfoPicResponse with upLoadIndMerQualify and upLoadBaseInfoPic, so all
     * three uploads parse the same reply class.
     */
    @FormUrlEncoded
    @POST("mt/IndivPicUpload")
    Flowable<UploadBaseInfoPicResponse> upLoadIndMerInfo(@FieldMap HashMap<String, String> map, @Header("Authorization") String token);
    /*tm*/
    @POST("tm/TermBind")
    Flowable<BindTerminalResponse> bindTerminal(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Every tm/ call passes its map in the query string together with the token header; none of
     * them is form-encoded.
     */
    @POST("tm/TermInfo")
    Flowable<QueryTerminalResponse> queryTerminal(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermUnbind")
    Flowable<UnBindTerminalResponse> unBindTerminal(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Named getTerminalInfo but posts to tm/DevGoodsPkg2.
     */
    @POST("tm/DevGoodsPkg2")
    Flowable<TerminalResponse> getTerminalInfo(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermPurch")
    Flowable<TermPurchResponse> getTermPurch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Posts to tm/TermOrderPay and returns only BaseResponse; orderPayChk below calls
     * tm/TermOrderPayChk and gets its own OrderPayChkResponse.
     */
    @POST("tm/TermOrderPay")
    Flowable<BaseResponse> getAlipay(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermOrderPayChk")
    Flowable<OrderPayChkResponse> orderPayChk(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermExpressAddrModify")
    Flowable<BaseResponse> TermExpressAddrModify(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Posts to tm/TermPurchCancel and parses CancleOrderResponse, while getTermPurch above uses
     * tm/TermPurch.
     */
    @POST("tm/TermPurchCancel")
    Flowable<CancleOrderResponse> cancleOrder(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermOrder")
    Flowable<MyOrderInfoResponse> getMyOrderInfo(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermOrderExpand")
    Flowable<OrderDetailResponse> getOrderDetail(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tm/TermOneInfo")
    Flowable<TermOneInfoResponse> TermOneInfo(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("tm/TermOrderTrk")
    Flowable<LogisticResponse> getLogistic(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /*u*/
    @POST("u/Feedback")
    Flowable<BaseResponse> feedback(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Sends its map through the query string, not a form body, so whatever the map holds ends up
     * in the URL and is subject to any URL length limit on the way.
     */
    @POST("u/Avatar")
    Flowable<BaseResponse> Avatar(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/ContactList")
    Flowable<ContactListResponse> ContactList(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Listed under the u section but posts to tsk/Checkin; the path prefix, not the grouping
     * comment, sets the endpoint.
     */
    @POST("tsk/Checkin")
    Flowable<CheckinResponse> Checkin(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Posts to u/ExpressInfoSet; getDeliveryAddress reads u/ExpressInfo and ExpressInfoRemove
     * posts to u/ExpressInfoRemove, and each has its own reply type.
     */
    @POST("u/ExpressInfoSet")
    Flowable<AddDeliveryAddressResponse> AddDeliveryAddress(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/Ency")
    Flowable<EncyResponse> getEncy(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/TeamOverview")
    Flowable<TeamOverviewResponse> TeamOverview(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/TeamMember")
    Flowable<TeamNumResponse> getTeamNum(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Posts to u/RealName and parses InputBaseInfoResponse; the matching upload,
     * upLoadBaseInfoPic, goes to u/RealNamePicUpload as a form body.
     */
    @POST("u/RealName")
    Flowable<InputBaseInfoResponse> getBaseInfo(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Form-encoded like the password calls UpdatePwd, CheckPayPwd and changePwd, so these values
     * stay out of the URL.
     */
    @FormUrlEncoded
    @POST("u/SetupTxPwd")
    Flowable<BaseResponse> SetupTxPwd(@FieldMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/ExpressInfo")
    Flowable<DeliveryAddressResponse> getDeliveryAddress(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/ExpressInfoRemove")
    Flowable<ExpressInfoRemoveResponse> ExpressInfoRemove(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * getIntegralArchite and getLevelArchite call u/PointGradeStruct and u/IncomeGradeStruct;
     * their method names do not match their paths.
     */
    @POST("u/PointGradeStruct")
    Flowable<IntegralArchiteResponse> getIntegralArchite(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/IncomeGradeStruct")
    Flowable<LevelArchiteResponse> getLevelArchite(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("u/NoticeList")
    Flowable<NoticeListResponse> NoticeList(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @FormUrlEncoded
    @POST("u/RealNamePicUpload")
    Flowable<UploadBaseInfoPicResponse> upLoadBaseInfoPic(@FieldMap HashMap<String, String> map, @Header("Authorization") String token);
    /*sale*/
    @POST("sale/CouponCodeVldList")
    Flowable<CouponCodeVldListResponse> CouponCodeVldList(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * CouponCodeFreeze and CouponCodeUnfreeze differ only in path and both return BaseResponse, so
     * a reply shows which call produced it only through the method that was invoked.
     */
    @POST("sale/CouponCodeFreeze")
    Flowable<BaseResponse> CouponCodeFreeze(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("sale/CouponCodeUnfreeze")
    Flowable<BaseResponse> CouponCodeUnfreeze(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /*qry*/
    @POST("qry/OwnMchtPrftDDSubTot")
    Flowable<FenRunSearchResponse> getMyFenRunSearch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * The qry calls come in Own and Und pairs that share a reply type: FenRunSearchResponse for
     * the two PrftDDSubTot paths and MyTradSearchResponse for the two TxnDDSubTot paths.
     */
    @POST("qry/UndMchtPrftDDSubTot")
    Flowable<FenRunSearchResponse> getPartnerFenRunSearch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("qry/OwnMchtTxnDDSubTot")
    Flowable<MyTradSearchResponse> getMyTradSearch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("qry/UndMchtTxnDDSubTot")
    Flowable<MyTradSearchResponse> getPartnerTradSearch(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /**
     * Named getRanking but posts to qry/TxnMMRankingList and parses SocialRankResponse.
     */
    @POST("qry/TxnMMRankingList")
    Flowable<SocialRankResponse> getRanking(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    /*tsk*/
    @POST("tsk/PublicTaskList")
    Flowable<PublicTaskResponse> getPublicTask(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Posts to tsk/TakenTaskList, while both the method and its reply type are spelled with Token.
     */
    @POST("tsk/TakenTaskList")
    Flowable<TokenTaskResponse> getTokenTask(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tsk/HotspotSharing")
    Flowable<SharedTypeResponse> getSharedType(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("tsk/TaskRewardClaim")
    Flowable<TaskRewardResponse> getTaskReward(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /*spm*/
    @POST("spm/JoinShopCar")
    Flowable<JoinShopCarResponse> JoinShopCar(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    @POST("spm/ShopCarQuery")
    Flowable<ShopCarQueryResponse> ShopCarQuery(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * RemoveShopCar returns ShopCarQueryResponse, the same class as ShopCarQuery, so both calls
     * are parsed with one reply class.
     */
    @POST("spm/RemoveShopCar")
    Flowable<ShopCarQueryResponse> RemoveShopCar(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /*salecr*/
    @POST("salecr/CurrMonthDistSaleScore")
    Flowable<CurrMonthDistSaleScoreResponse> CurrMonthDistSaleScore(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Like the other salecr calls, it sends query-map parameters with the token header and gets
     * its own reply class.
     */
    @POST("salecr/DistSaleScore")
    Flowable<DistSaleScoreResponse> DistSaleScore(@QueryMap HashMap<String, String> map , @Header("Authorization") String token);
    @POST("salecr/Applicant")
    Flowable<ApplicantResponse> Applicant(@QueryMap HashMap<String, String> map, @Header("Authorization") String token);
    /**
     * Despite its name, this posts to the relative path version, not to u/UserLogin, and sends no
     * token; userLogin is the method that calls u/UserLogin.
     */
    @POST("version")
    Flowable<BaseResponse> login(@QueryMap HashMap<String, String> map);

}
