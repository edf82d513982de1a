/*
 * Declares the asynchronous request surface for the partner features, with one method per
 * operation. Each method takes its request fields as string key-value pairs and returns an RxJava
 * Flowable of a typed response. Callers build a HashMap of parameters, call the method, and
 * subscribe to get the response or an error signal through the stream. No method returns data
 * directly or declares a checked exception. The interface names no parameter keys, so the keys
 * each operation needs are settled between the implementation and its callers. Several operations
 * share a response type, so a subscriber cannot tell from the type alone which call produced a
 * value: RemoveShopCar and ShopCarQuery both emit ShopCarQueryResponse, getSearchMerInfo and
 * getSearchMerInfoBind both emit SearchMerInfoResponse, and MchtCntMMSubTot and SpreadCntMMSubTot
 * both emit MchtCntMMSubTotResponse.
 */
package com.elrazo.partner.domain.repository;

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

/**
 * Every method takes a concrete HashMap rather than Map, so a caller holding another Map type must
 * copy it into a HashMap first. Changing the parameter type here means changing every
 * implementation as well. The response types come from the data.response package, so this
 * domain-layer interface depends directly on those data classes. By the Flowable contract, a
 * subscriber should expect zero or more items followed by either completion or onError. The
 * signatures promise nothing more, including whether a second subscription repeats the request.
 */
public interface PartnerRepository {
    /*注册*/
    Flowable<BaseResponse> register(HashMap<String, String> params);

    /*获取验证码*/
    Flowable<GetCodeResponse> mobVfyCode(HashMap<String, String> params);

    /**
     * 验证码校验
     */
    Flowable<BaseResponse> mobVfyCodeChk(HashMap<String, String> params);

    /**
     * 系统类型
     * @return
     */
    Flowable<ChannelResponse> Channel(HashMap<String, String> params);

    /**
     * Checkin has its own CheckinResponse result, unlike register, mobVfyCodeChk and login, which
     * yield a plain BaseResponse. Code handling its result therefore works with the
     * CheckinResponse type rather than BaseResponse.
     */
    Flowable<CheckinResponse> Checkin(HashMap<String, String> params);

    /**
     * 打开客户端获取开机轮播图图片路由
     * @return
     */
    Flowable<StartGuidePageResponse> StartGuidePage(HashMap<String, String> params);

    /**
     * login and userLogin take the same kind of parameter map but differ in result. login yields
     * only a BaseResponse, while userLogin yields a LoginResponse, so a caller that needs the
     * fields of LoginResponse must use userLogin.
     */
    Flowable<BaseResponse> login(HashMap<String, String> params);

    /**
     * userLogin has the same parameter type as login, so the compiler does not flag a call to the
     * wrong one. Only the result type, LoginResponse here, tells the two apart at the call site.
     */
    Flowable<LoginResponse> userLogin(HashMap<String, String> params);

    /**
     * 首页
     */
    Flowable<HeadlinesResponse> Headlines(HashMap<String, String> params);

    /**
     * 行业类别
     */
    Flowable<MchtCtgyCodeResponse> MchtCtgyCode(HashMap<String, String> params);

    /**
     * 商户注册提交资料
     */
    Flowable<MchtJoinResponse> MchtJoin(HashMap<String, String> params);

    /**
     * 信息录入基础接口
     */
    Flowable<InputBaseInfoResponse> getBaseInfo(HashMap<String, String> params);

    /**
     * 终端首购价格查询
     */
    Flowable<TermPurchResponse> getTermPurch(HashMap<String, String> params);

    /**
     * 个人商户信息查询
     */
    Flowable<SearchMerInfoResponse> getSearchMerInfo(HashMap<String, String> params);

    /**
     * 个人商户终端绑定时信息查询
     */
    Flowable<SearchMerInfoResponse> getSearchMerInfoBind(HashMap<String, String> params);

    /**
     * 个人商户信息文件上传
     */
    Flowable<UploadBaseInfoPicResponse> upLoadIndMerInfo(HashMap<String, String> params);

    /**
     * 个人商户资质文件上传
     */
    Flowable<UploadBaseInfoPicResponse> upLoadIndMerQualify(HashMap<String, String> params);

    /**
     * 个人商户进件提交资料
     */
    Flowable<ApplicantResponse> Applicant(HashMap<String, String> params);

    /**
     * 商户信息修改
     */
    Flowable<BaseResponse> MchtArchUpd(HashMap<String, String> params);

    /**
     * 终端一级报数
     */
    Flowable<TermOneInfoResponse> TermOneInfo(HashMap<String, String> params);


    /**
     * 终端首购快递信息录入
     */
    Flowable<BaseResponse> TermExpressAddrModify(HashMap<String, String> params);


    /**
     * 基础信息录入图片上传
     */
    Flowable<UploadBaseInfoPicResponse> upLoadBaseInfoPic(HashMap<String, String> params);

    /*佣金发放账户详情*/
    Flowable<AccountDetResponse> AccountDet(HashMap<String, String> params);

    /**
     * MergeAccountDet sits beside AccountDet and VasAccountDet. All three take the same HashMap
     * form but return three distinct response types, so the calls are not interchangeable, and a
     * caller picks one by the result class it expects.
     */
    Flowable<MergeAccountDetResponse> MergeAccountDet(HashMap<String, String> params);

    /**
     * VasAccountDet emits VasAccountDetResponse, a type separate from the AccountDetResponse and
     * MergeAccountDetResponse of its neighbours, so a subscriber written for one of those cannot
     * be reused for this call.
     */
    Flowable<VasAccountDetResponse> VasAccountDet(HashMap<String, String> params);

    /**
     * 当日累计收益汇总
     * @param params
     * @return
     */
    Flowable<CurrentDayIncomeBean> CurrDayIncome(HashMap<String, String> params);


    /**
     * 逐月收益汇总
     */
    Flowable<MonthIncomeResponse> getMonthIncome(HashMap<String, String> params);

    /**
     * 累计收益汇总
     */
    Flowable<TotalIncomeResponse> TotalIncome(HashMap<String, String> params);

    /**
     * 累计收益详情
     */
    Flowable<TotalIncomeDetResponse> TotalIncomeDet(HashMap<String, String> params);

    /**
     * 昨日收益汇总
     */
    Flowable<YstdIncomeResponse> YstdIncome(HashMap<String, String> params);

    /**
     * 昨日收益详情
     */
    Flowable<YstdIncomeDetResponse> YstdIncomeDet(HashMap<String, String> params);

    /**
     * 昨日分销与跳码积分汇总
     */
    Flowable<DistSaleScoreResponse> DistSaleScore(HashMap<String, String> params);

    /**
     * 本月待生效的积分
     */
    Flowable<CurrMonthDistSaleScoreResponse> CurrMonthDistSaleScore(HashMap<String, String> params);

    /**社区等级详情**/
    Flowable<PartnerLevelDetResponse> PartnerLevelDet(HashMap<String, String> params);

    /**社区积分等级记录**/
    Flowable<LevelArchiteResponse> getLevelArchite(HashMap<String, String> params);

    /**社区积分架构查询 根据登录用户查询**/
    Flowable<IntegralArchiteResponse> getIntegralArchite(HashMap<String, String> params);

    /**个人商户终端查询**/
    Flowable<TerminalResponse> getTerminalInfo(HashMap<String, String> params);
    /**
     * 个人绑定POS机终端
     */
    Flowable<BindTerminalResponse> bindTerminal(HashMap<String, String> params);
    /**
     * 个人换绑POS机终端
     */
    Flowable<UnBindTerminalResponse> unBindTerminal(HashMap<String, String> params);

    /**基础分润查询**/
    Flowable<FenRunSearchResponse> getMyFenRunSearch(HashMap<String, String> params);

    /**
     * 我的联系人
     * @param params
     * @return
     */
    Flowable<ContactListResponse> ContactList(HashMap<String, String> params);

    /**
     * 更新版本
     */
    Flowable<UpDateResponse> getUpDateInfo(HashMap<String, String> params);

    /**
     * 我的地址
     * @param params
     * @return
     */
    Flowable<DeliveryAddressResponse> getDeliveryAddress(HashMap<String, String> params);

    /**获取社区对应tab集合*/
    Flowable<TokenTaskResponse> getTokenTask(HashMap<String, String> params);

    /**基础分润查询**/
    Flowable<FenRunSearchResponse> getPartnerFenRunSearch(HashMap<String, String> params);

    /**当月商户激活终端总数**/
    Flowable<MchtCntMMSubTotResponse> MchtCntMMSubTot(HashMap<String, String> params);

    /**对我分销的线上搜客发展商户数与当月实际刷卡数量**/
    Flowable<MchtCntMMSubTotResponse> SpreadCntMMSubTot(HashMap<String, String> params);

    /**个人商户当月交易流水查询**/
    Flowable<MyTradSearchResponse> getMyTradSearch(HashMap<String, String> params);

    /**社区当月交易汇总**/
    Flowable<MyTradSearchResponse> getPartnerTradSearch(HashMap<String, String> params);

    /**获取绑定社区与用户信息**/
    Flowable<PartnerInfoResponse> getPartnerInfo(HashMap<String, String> params);

    /**天天跑评分**/
    Flowable<CodeBoardGradeResponse> CodeBoardGrade(HashMap<String, String> params);

    /**能级查询**/
    Flowable<PrevMonthProfitGrade> PrevMonthProfitGrade(HashMap<String, String> params);

    /**当月盈亏评级**/
    Flowable<ProfitGradeResponse> ProfitGrade(HashMap<String, String> params);

    /**社区结算账户**/
    Flowable<PartnerSettleInfoResponse> getPartnerSettleInfo(HashMap<String, String> params);

    /**个人结算账户**/
    Flowable<SetlAccountResponse> SetlAccount(HashMap<String, String> params);

    /**商户结算账户修改申请**/
    Flowable<BaseResponse> MchtSetlAccountUpd(HashMap<String, String> params);

    /**社区结算账户修改申请**/
    Flowable<BaseResponse> PartnerSetlAccountUpd(HashMap<String, String> params);

    /**快递查询**/
    Flowable<LogisticResponse> getLogistic(HashMap<String, String> params);

    /**查询订单信息详情**/
    Flowable<OrderDetailResponse> getOrderDetail(HashMap<String, String> params);

    /**银行区域查询**/
    Flowable<RegionCodeResponse> getAddress(HashMap<String, String> params);

    /**开户行信息查询**/
    Flowable<HeadBankResponse> HeadBank(HashMap<String, String> params);

    /**联行号查询**/
    Flowable<BranchBankListResponse> getBranchBankList(HashMap<String, String> params);

    /**盟分客分润七日收益**/
    Flowable<SevenIncomeResponse> getSevenIncome(HashMap<String, String> params);

    /**个人关闭终端**/
    Flowable<QueryTerminalResponse> queryTerminal(HashMap<String, String> params);

    /**获取加密信息**/
    Flowable<EncyResponse> getEncy(HashMap<String, String> params);

    /**发布公告**/
    Flowable<NoticeListResponse> NoticeList(HashMap<String, String> params);

    /**修改密码**/
    Flowable<BaseResponse> changePwd(HashMap<String, String> params);

    /**支付宝红包**/
    Flowable<BaseResponse> getAlipay(HashMap<String, String> params);

    /**修改头像**/
    Flowable<BaseResponse> Avatar(HashMap<String, String> params);

    /**获取分享类型**/
    Flowable<SharedTypeResponse> getSharedType(HashMap<String, String> params);

    /**兑换码冻结**/
    Flowable<BaseResponse> CouponCodeFreeze(HashMap<String, String> params);

    /**兑换码解冻**/
    Flowable<BaseResponse> CouponCodeUnfreeze(HashMap<String, String> params);

    /**兑换码可用列表**/
    Flowable<CouponCodeVldListResponse> CouponCodeVldList(HashMap<String, String> params);

    /**获取任务奖励**/
    Flowable<TaskRewardResponse> getTaskReward(HashMap<String, String> params);

    /**查询绑定团队社交关系**/
    Flowable<TeamNumResponse> getTeamNum(HashMap<String, String> params);

    /**团队概览**/
    Flowable<TeamOverviewResponse> TeamOverview(HashMap<String, String> params);

    /**合伙人身份函验证**/
    Flowable<BaseResponse> CheckHhrIdCard(HashMap<String, String> params);

    /**意见反馈**/
    Flowable<BaseResponse> feedback(HashMap<String, String> params);

    /**在线迁入**/
    Flowable<BaseResponse> AccountOutpour(HashMap<String, String> params);

    /**支付密码校验**/
    Flowable<BaseResponse> CheckPayPwd(HashMap<String, String> params);

    /**设置支付密码**/
    Flowable<BaseResponse> SetupTxPwd(HashMap<String, String> params);

    /**终端发货物流信息删除**/
    Flowable<ExpressInfoRemoveResponse> ExpressInfoRemove(HashMap<String, String> params);

    /**
     * UpdatePwd and changePwd have identical signatures, a parameter map in and BaseResponse out,
     * so the compiler cannot catch a call to the wrong one. What separates them lies only in the
     * implementation and in the keys each expects.
     */
    Flowable<BaseResponse> UpdatePwd(HashMap<String, String> params);

    /**获取我的订单列表**/
    Flowable<MyOrderInfoResponse> getMyOrderInfo(HashMap<String, String> params);

    /**用户地址添加**/
    Flowable<AddDeliveryAddressResponse> AddDeliveryAddress(HashMap<String, String> params);

    /**
     * 入驻购物车
     * @param params
     * @return
     */
    Flowable<JoinShopCarResponse> JoinShopCar(HashMap<String, String> params);

    /**
     * 删除购物车
     * @param params
     * @return
     */
    Flowable<ShopCarQueryResponse> RemoveShopCar(HashMap<String, String> params);

    /**
     * 购物车查询
     * @param params
     * @return
     */
    Flowable<ShopCarQueryResponse> ShopCarQuery(HashMap<String, String> params);

    /**
     * cancleOrder keeps that spelling, and implementations and callers must match it exactly. Its
     * CancleOrderResponse result is distinct from OrderDetailResponse and MyOrderInfoResponse, so
     * code that reads order-detail fields cannot use this result in their place.
     */
    Flowable<CancleOrderResponse> cancleOrder(HashMap<String, String> params);

    /**
     * Like every method here, orderPayChk returns a Flowable rather than a Single, so a subscriber
     * that expects exactly one OrderPayChkResponse should still handle completion without any
     * item.
     */
    Flowable<OrderPayChkResponse> orderPayChk(HashMap<String, String> params);

    /**
     * getPublicTask emits PublicTaskResponse. That type differs from getTokenTask's
     * TokenTaskResponse and getTaskReward's TaskRewardResponse, so the three methods named with
     * Task are not interchangeable.
     */
    Flowable<PublicTaskResponse> getPublicTask(HashMap<String, String> params);

    /**
     * Like every parameter here, getRanking's map is a mutable HashMap. A caller that reuses one
     * map across calls should note that the signature does not say whether the implementation
     * reads the map at call time or at subscription time.
     */
    Flowable<SocialRankResponse> getRanking(HashMap<String, String> params);
}
