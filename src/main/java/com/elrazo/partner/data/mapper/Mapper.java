/*
 * Re-parses typed server responses by passing each one, with its own class token, to
 * ParseUtil.parse through one translate overload per response type. The overload is picked at
 * compile time from the argument's declared type, and each overload returns exactly that type, so
 * callers need no cast. No state is kept and every overload is a single delegating line, so all
 * parsing behaviour, failures included, comes from ParseUtil.
 */
package com.elrazo.partner.data.mapper;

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
import com.elrazo.partner.presentation.utils.ParseUtil;

/**
 * Holds no fields and no constructor logic, so any instance behaves like any other.
 */
public class Mapper {

    /**
     * Passes the argument and the class token of its own type to ParseUtil.parse and returns that
     * result untouched; no null or error check happens here, so whatever parse yields reaches the
     * caller.
     */
    public TermOneInfoResponse translate(TermOneInfoResponse response) {
        return ParseUtil.parse(response, TermOneInfoResponse.class);
    }

    /**
     * Same delegation, with BranchBankListResponse as both parameter and target, keeping input and
     * output the same static type.
     */
    public BranchBankListResponse translate(BranchBankListResponse response) {
        return ParseUtil.parse(response, BranchBankListResponse.class);
    }

    /**
     * Keeping the class literal identical to the parameter type is the one rule every overload
     * here follows.
     */
    public JoinShopCarResponse translate(JoinShopCarResponse response) {
        return ParseUtil.parse(response, JoinShopCarResponse.class);
    }

    /**
     * ExpressInfoRemoveResponse goes through the identical path; nothing in the overload depends
     * on what the response contains.
     */
    public ExpressInfoRemoveResponse translate(ExpressInfoRemoveResponse response) {
        return ParseUtil.parse(response, ExpressInfoRemoveResponse.class);
    }


    /**
     * Only the argument's compile-time type routes a call here, so a DistSaleScoreResponse held in
     * a wider-typed variable would reach another overload or fail to compile.
     */
    public DistSaleScoreResponse translate(DistSaleScoreResponse response) {
        return ParseUtil.parse(response, DistSaleScoreResponse.class);
    }


    /**
     * MergeAccountDetResponse and VasAccountDetResponse at the end are separate overloads, each
     * parsed against its own class.
     */
    public MergeAccountDetResponse translate(MergeAccountDetResponse response) {
        return ParseUtil.parse(response, MergeAccountDetResponse.class);
    }

    public StartGuidePageResponse translate(StartGuidePageResponse response) {
        return ParseUtil.parse(response, StartGuidePageResponse.class);
    }

    /**
     * ApplicantResponse gets one delegating line, with no checks before or after the parse.
     */
    public ApplicantResponse translate(ApplicantResponse response) {
        return ParseUtil.parse(response, ApplicantResponse.class);
    }

    /**
     * ShopCarQueryResponse keeps input and output typed alike, so callers need no cast.
     */
    public ShopCarQueryResponse translate(ShopCarQueryResponse response) {
        return ParseUtil.parse(response, ShopCarQueryResponse.class);
    }
    /**
     * json解析基类
     */
    public BaseResponse translate(BaseResponse response) {
        // Chosen only when the argument's declared type is BaseResponse: overloads resolve on
        // compile-time type, so an object in a BaseResponse variable is parsed against
        // BaseResponse.class even if its runtime class were a subtype.
        return ParseUtil.parse(response, BaseResponse.class);
    }

    /**
     * CodeBoardGradeResponse follows the same rule that the class token equals the parameter type.
     */
    public CodeBoardGradeResponse translate(CodeBoardGradeResponse response) {
        return ParseUtil.parse(response, CodeBoardGradeResponse.class);
    }

    /**
     * 验证码登录获取验证码实体类
     */
    public GetCodeResponse translate(GetCodeResponse response) {
        return ParseUtil.parse(response, GetCodeResponse.class);
    }

    /**
     * 登录实体类
     */
    public LoginResponse translate(LoginResponse response) {
        return ParseUtil.parse(response, LoginResponse.class);
    }

    /**
     * 绑定终端
     */
    public BindTerminalResponse translate(BindTerminalResponse response) {
        return ParseUtil.parse(response, BindTerminalResponse.class);
    }

    /**
     * 查询终端
     */
    public QueryTerminalResponse translate(QueryTerminalResponse response) {
        return ParseUtil.parse(response, QueryTerminalResponse.class);
    }

    /**
     * 合伙人基本信息
     */
    public PartnerInfoResponse translate(PartnerInfoResponse response) {
        return ParseUtil.parse(response, PartnerInfoResponse.class);
    }

    /**
     * 提交合伙人完善资料证件上传资料
     */
    public UploadBaseInfoPicResponse translate(UploadBaseInfoPicResponse response) {
        return ParseUtil.parse(response, UploadBaseInfoPicResponse.class);
    }

    /**
     * RegionCodeResponse has no special handling; its result type is fixed by the parameter type.
     */
    public RegionCodeResponse translate(RegionCodeResponse response) {
        return ParseUtil.parse(response, RegionCodeResponse.class);
    }

    /**
     * 提交合伙人完善资料证件上传资料
     */
    public InputBaseInfoResponse translate(InputBaseInfoResponse response) {
        return ParseUtil.parse(response, InputBaseInfoResponse.class);
    }

    /**
     * 商户列表信息
     */
    public SearchMerInfoResponse translate(SearchMerInfoResponse response) {
        return ParseUtil.parse(response, SearchMerInfoResponse.class);
    }

    /**
     * 商户签约
     */
    public MchtJoinResponse translate(MchtJoinResponse response) {
        return ParseUtil.parse(response, MchtJoinResponse.class);
    }

    /**
     * 合伙人账户信息
     */
    public SetlAccountResponse translate(SetlAccountResponse response) {
        return ParseUtil.parse(response, SetlAccountResponse.class);
    }

    /**
     * 查询收货地址列表（默认地址）
     */
    public DeliveryAddressResponse translate(DeliveryAddressResponse response) {
        return ParseUtil.parse(response, DeliveryAddressResponse.class);
    }

    /**
     * 查询收货地址列表（全部地址）
     */
    public ContactListResponse translate(ContactListResponse response) {
        return ParseUtil.parse(response, ContactListResponse.class);
    }
    /**
     * 查询收货地址列表（添加或编辑地址）
     */
    public AddDeliveryAddressResponse translate(AddDeliveryAddressResponse response) {
        return ParseUtil.parse(response, AddDeliveryAddressResponse.class);
    }

    /**
     * 渠道信息
     */
    public ChannelResponse translate(ChannelResponse response) {
        return ParseUtil.parse(response, ChannelResponse.class);
    }
    /**
     * 终端信息
     */
    public TerminalResponse translate(TerminalResponse response) {
        return ParseUtil.parse(response, TerminalResponse.class);
    }
    /**
     * 获取账户绑定列表
     */
    public PartnerSettleInfoResponse translate(PartnerSettleInfoResponse response) {
        return ParseUtil.parse(response, PartnerSettleInfoResponse.class);
    }

    /**
     * 商户行业列表
     */
    public MchtCtgyCodeResponse translate(MchtCtgyCodeResponse response) {
        return ParseUtil.parse(response, MchtCtgyCodeResponse.class);
    }

    /**
     * 查询昨日代理分润和昨日销售分润 、分润等级
     */
    public YstdIncomeResponse translate(YstdIncomeResponse response) {
        return ParseUtil.parse(response, YstdIncomeResponse.class);
    }


    /**
     * 查询昨日代理分润、昨日销售分润详情
     */
    public YstdIncomeDetResponse translate(YstdIncomeDetResponse response) {
        return ParseUtil.parse(response, YstdIncomeDetResponse.class);
    }

    /**
     * This overload and the TotalIncomeDetResponse one below differ only by parameter type, so the
     * caller's variable type alone decides which class token reaches ParseUtil.
     */
    public TotalIncomeResponse translate(TotalIncomeResponse response) {
        return ParseUtil.parse(response, TotalIncomeResponse.class);
    }
    
    /**
     * 查询累计 代理分润、 销售分润
     */
    public TotalIncomeDetResponse translate(TotalIncomeDetResponse response) {
        return ParseUtil.parse(response, TotalIncomeDetResponse.class);
    }

    /**
     * MchtCntMMSubTotResponse is parsed against its own class token like the rest.
     */
    public MchtCntMMSubTotResponse translate(MchtCntMMSubTotResponse response) {
        return ParseUtil.parse(response, MchtCntMMSubTotResponse.class);
    }

    /**
     * 分润等级
     */
    public ProfitGradeResponse translate(ProfitGradeResponse response) {
        return ParseUtil.parse(response, ProfitGradeResponse.class);
    }

    /**
     * 我的交易-分润-今日账户详情
     */
    public MyTradSearchResponse translate(MyTradSearchResponse response) {
        return ParseUtil.parse(response, MyTradSearchResponse.class);
    }

    /**
     * 我的交易-分润-昨日账户详情（昨日代理分润详情 ,昨日销售分润详情  ）
     */
    public FenRunSearchResponse translate(FenRunSearchResponse response) {
        return ParseUtil.parse(response, FenRunSearchResponse.class);
    }


    /**
     * 头条银行列表
     */
    public HeadBankResponse translate(HeadBankResponse response) {
        return ParseUtil.parse(response, HeadBankResponse.class);
    }

    /**
     * 头条Banner
     */
    public HeadlinesResponse translate(HeadlinesResponse response) {
        return ParseUtil.parse(response, HeadlinesResponse.class);
    }


    /**
     * 通告列表
     */
    public NoticeListResponse translate(NoticeListResponse response) {
        return ParseUtil.parse(response, NoticeListResponse.class);
    }


    /**
     *  签到功能
     */
    public CheckinResponse translate(CheckinResponse response) {
        return ParseUtil.parse(response, CheckinResponse.class);
    }


    /**
     * 社交排行榜
     */
    public SocialRankResponse translate(SocialRankResponse response) {
        return ParseUtil.parse(response, SocialRankResponse.class);
    }

    /**
     * 公益任务
     */
    public PublicTaskResponse translate(PublicTaskResponse response) {
        return ParseUtil.parse(response, PublicTaskResponse.class);
    }


    /**
     * 获取任务列表
     */
    public TokenTaskResponse translate(TokenTaskResponse response) {
        return ParseUtil.parse(response, TokenTaskResponse.class);
    }


    /**
     * 抽奖奖励
     */
    public TaskRewardResponse translate(TaskRewardResponse response) {
        return ParseUtil.parse(response, TaskRewardResponse.class);
    }


    /**
     * 分享类型
     */
    public SharedTypeResponse translate(SharedTypeResponse response) {
        return ParseUtil.parse(response, SharedTypeResponse.class);
    }

    /**
     * 调账记录
     */
    public AccountDetResponse translate(AccountDetResponse response) {
        return ParseUtil.parse(response, AccountDetResponse.class);
    }


    /**
     * 我的订单
     */
    public MyOrderInfoResponse translate(MyOrderInfoResponse response) {
        return ParseUtil.parse(response, MyOrderInfoResponse.class);
    }

    /**
     * 终端购买
     */
    public TermPurchResponse translate(TermPurchResponse response) {
        return ParseUtil.parse(response, TermPurchResponse.class);
    }

    /**
     * 物流信息
     */
    public LogisticResponse translate(LogisticResponse response) {
        return ParseUtil.parse(response, LogisticResponse.class);
    }

    /**
     * 团队小计及活跃交易对象
     */
    public TeamNumResponse translate(TeamNumResponse response) {
        return ParseUtil.parse(response, TeamNumResponse.class);
    }

    /**
     * 团队总览
     */
    public TeamOverviewResponse translate(TeamOverviewResponse response) {
        return ParseUtil.parse(response, TeamOverviewResponse.class);
    }

    /**
     * 合伙人等级详情
     */
    public PartnerLevelDetResponse translate(PartnerLevelDetResponse response) {
        return ParseUtil.parse(response, PartnerLevelDetResponse.class);
    }

    /**
     * 等级考核
     */
    public LevelArchiteResponse translate(LevelArchiteResponse response) {
        return ParseUtil.parse(response, LevelArchiteResponse.class);
    }

    /**
     * 累计积分
     */
    public IntegralArchiteResponse translate(IntegralArchiteResponse response) {
        return ParseUtil.parse(response, IntegralArchiteResponse.class);
    }

    /**
     * 百科
     */
    public EncyResponse translate(EncyResponse response) {
        return ParseUtil.parse(response, EncyResponse.class);
    }

    /**
     * 取消订单
     */
    public CancleOrderResponse translate(CancleOrderResponse response) {
        return ParseUtil.parse(response, CancleOrderResponse.class);
    }


    /**
     * 订单交易记录
     */
    public OrderPayChkResponse translate(OrderPayChkResponse response) {
        return ParseUtil.parse(response, OrderPayChkResponse.class);
    }


    /**
     * 订单详情
     */
    public OrderDetailResponse translate(OrderDetailResponse response) {
        return ParseUtil.parse(response, OrderDetailResponse.class);
    }

    /**
     * UpDateResponse uses the same delegation; any failure inside ParseUtil.parse surfaces to the
     * caller unchanged, since nothing here catches it.
     */
    public UpDateResponse translate(UpDateResponse response) {
        return ParseUtil.parse(response, UpDateResponse.class);
    }


    /**
     * 解除绑定
     */
    public UnBindTerminalResponse translate(UnBindTerminalResponse response) {
        return ParseUtil.parse(response, UnBindTerminalResponse.class);
    }


    /**
     * 销售分润可用优惠劵
     */
    public CouponCodeVldListResponse translate(CouponCodeVldListResponse response) {
        return ParseUtil.parse(response, CouponCodeVldListResponse.class);
    }


    /**
     * SevenIncomeResponse goes straight to ParseUtil.parse with its own class token, like the
     * income overloads that follow.
     */
    public SevenIncomeResponse translate(SevenIncomeResponse response) {
        return ParseUtil.parse(response, SevenIncomeResponse.class);
    }

    /**
     * 月收益分润趋势
     */
    public MonthIncomeResponse translate(MonthIncomeResponse response) {
        return ParseUtil.parse(response, MonthIncomeResponse.class);
    }

    /**
     * 上月分润等级
     */
    public PrevMonthProfitGrade translate(PrevMonthProfitGrade response) {
        // PrevMonthProfitGrade lacks the Response suffix yet is handled identically; overloads key
        // on the declared parameter type, not on naming.
        return ParseUtil.parse(response, PrevMonthProfitGrade.class);
    }

    /**
     * 今日收益分润趋势
     */
    public CurrentDayIncomeBean translate(CurrentDayIncomeBean response) {
        // CurrentDayIncomeBean needs no special case either: the Bean suffix changes nothing about
        // how the call is routed or parsed.
        return ParseUtil.parse(response, CurrentDayIncomeBean.class);
    }

    /**
     * 考核信息
     */
    public CurrMonthDistSaleScoreResponse translate(CurrMonthDistSaleScoreResponse response) {
        return ParseUtil.parse(response, CurrMonthDistSaleScoreResponse.class);
    }

    /**
     * 账户明细查询
     */
    public VasAccountDetResponse translate(VasAccountDetResponse response) {
        // A new response type needs its own overload; an argument whose type matches no parameter
        // type here, directly or by assignment, won't compile.
        return ParseUtil.parse(response, VasAccountDetResponse.class);
    }

}
