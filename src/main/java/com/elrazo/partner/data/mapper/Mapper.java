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
 * There is one translate overload per response type. Each one passes its argument and its own
 * class literal to ParseUtil.parse and returns that result as is. Java picks the overload from the
 * argument's declared type at compile time, not its runtime class. A type with no overload of its
 * own goes to the overload of its nearest supertype, if it has one, and is parsed as that
 * supertype. A new response type therefore needs its own overload whose class literal matches its
 * parameter and return type.
 */
public class Mapper {

    /**
     * The class literal here must stay TermOneInfoResponse.class so that it matches the declared
     * return type.
     */
    public TermOneInfoResponse translate(TermOneInfoResponse it) {
        return ParseUtil.parse(it, TermOneInfoResponse.class);
    }

    public BranchBankListResponse translate(BranchBankListResponse it) {
        return ParseUtil.parse(it, BranchBankListResponse.class);
    }

    public JoinShopCarResponse translate(JoinShopCarResponse it) {
        return ParseUtil.parse(it, JoinShopCarResponse.class);
    }

    public ExpressInfoRemoveResponse translate(ExpressInfoRemoveResponse it) {
        return ParseUtil.parse(it, ExpressInfoRemoveResponse.class);
    }


    public DistSaleScoreResponse translate(DistSaleScoreResponse it) {
        return ParseUtil.parse(it, DistSaleScoreResponse.class);
    }


    public MergeAccountDetResponse translate(MergeAccountDetResponse it) {
        return ParseUtil.parse(it, MergeAccountDetResponse.class);
    }

    public StartGuidePageResponse translate(StartGuidePageResponse it) {
        return ParseUtil.parse(it, StartGuidePageResponse.class);
    }

    public ApplicantResponse translate(ApplicantResponse it) {
        return ParseUtil.parse(it, ApplicantResponse.class);
    }

    public ShopCarQueryResponse translate(ShopCarQueryResponse it) {
        return ParseUtil.parse(it, ShopCarQueryResponse.class);
    }
    /**
     * json解析基类
     */
    public BaseResponse translate(BaseResponse it) {
        // Any argument declared as BaseResponse lands here, whatever its runtime class, and is
        // parsed with BaseResponse.class only.
        return ParseUtil.parse(it, BaseResponse.class);
    }

    public CodeBoardGradeResponse translate(CodeBoardGradeResponse it) {
        return ParseUtil.parse(it, CodeBoardGradeResponse.class);
    }

    /**
     * 验证码登录获取验证码实体类
     */
    public GetCodeResponse translate(GetCodeResponse it) {
        return ParseUtil.parse(it, GetCodeResponse.class);
    }

    /**
     * 登录实体类
     */
    public LoginResponse translate(LoginResponse it) {
        return ParseUtil.parse(it, LoginResponse.class);
    }

    /**
     * 绑定终端
     */
    public BindTerminalResponse translate(BindTerminalResponse it) {
        return ParseUtil.parse(it, BindTerminalResponse.class);
    }

    /**
     * 查询终端
     */
    public QueryTerminalResponse translate(QueryTerminalResponse it) {
        return ParseUtil.parse(it, QueryTerminalResponse.class);
    }

    /**
     * 合伙人基本信息
     */
    public PartnerInfoResponse translate(PartnerInfoResponse it) {
        return ParseUtil.parse(it, PartnerInfoResponse.class);
    }

    /**
     * 提交合伙人完善资料证件上传资料
     */
    public UploadBaseInfoPicResponse translate(UploadBaseInfoPicResponse it) {
        return ParseUtil.parse(it, UploadBaseInfoPicResponse.class);
    }

    public RegionCodeResponse translate(RegionCodeResponse it) {
        return ParseUtil.parse(it, RegionCodeResponse.class);
    }

    /**
     * 提交合伙人完善资料证件上传资料
     */
    public InputBaseInfoResponse translate(InputBaseInfoResponse it) {
        // The parameter, class literal and return type are all InputBaseInfoResponse, whatever the
        // description above says.
        return ParseUtil.parse(it, InputBaseInfoResponse.class);
    }

    /**
     * 商户列表信息
     */
    public SearchMerInfoResponse translate(SearchMerInfoResponse it) {
        return ParseUtil.parse(it, SearchMerInfoResponse.class);
    }

    /**
     * 商户签约
     */
    public MchtJoinResponse translate(MchtJoinResponse it) {
        return ParseUtil.parse(it, MchtJoinResponse.class);
    }

    /**
     * 合伙人账户信息
     */
    public SetlAccountResponse translate(SetlAccountResponse it) {
        return ParseUtil.parse(it, SetlAccountResponse.class);
    }

    /**
     * 查询收货地址列表（默认地址）
     */
    public DeliveryAddressResponse translate(DeliveryAddressResponse it) {
        return ParseUtil.parse(it, DeliveryAddressResponse.class);
    }

    /**
     * 查询收货地址列表（全部地址）
     */
    public ContactListResponse translate(ContactListResponse it) {
        return ParseUtil.parse(it, ContactListResponse.class);
    }
    /**
     * 查询收货地址列表（添加或编辑地址）
     */
    public AddDeliveryAddressResponse translate(AddDeliveryAddressResponse it) {
        return ParseUtil.parse(it, AddDeliveryAddressResponse.class);
    }

    /**
     * 渠道信息
     */
    public ChannelResponse translate(ChannelResponse it) {
        return ParseUtil.parse(it, ChannelResponse.class);
    }
    /**
     * 终端信息
     */
    public TerminalResponse translate(TerminalResponse it) {
        return ParseUtil.parse(it, TerminalResponse.class);
    }
    /**
     * 获取账户绑定列表
     */
    public PartnerSettleInfoResponse translate(PartnerSettleInfoResponse it) {
        return ParseUtil.parse(it, PartnerSettleInfoResponse.class);
    }

    /**
     * 商户行业列表
     */
    public MchtCtgyCodeResponse translate(MchtCtgyCodeResponse it) {
        return ParseUtil.parse(it, MchtCtgyCodeResponse.class);
    }

    /**
     * 查询昨日代理分润和昨日销售分润 、分润等级
     */
    public YstdIncomeResponse translate(YstdIncomeResponse it) {
        return ParseUtil.parse(it, YstdIncomeResponse.class);
    }


    /**
     * 查询昨日代理分润、昨日销售分润详情
     */
    public YstdIncomeDetResponse translate(YstdIncomeDetResponse it) {
        return ParseUtil.parse(it, YstdIncomeDetResponse.class);
    }

    /**
     * This overload and the TotalIncomeDetResponse overload below are separate. Each parses with
     * its own class literal.
     */
    public TotalIncomeResponse translate(TotalIncomeResponse it) {
        return ParseUtil.parse(it, TotalIncomeResponse.class);
    }
    
    /**
     * 查询累计 代理分润、 销售分润
     */
    public TotalIncomeDetResponse translate(TotalIncomeDetResponse it) {
        return ParseUtil.parse(it, TotalIncomeDetResponse.class);
    }

    public MchtCntMMSubTotResponse translate(MchtCntMMSubTotResponse it) {
        return ParseUtil.parse(it, MchtCntMMSubTotResponse.class);
    }

    /**
     * 分润等级
     */
    public ProfitGradeResponse translate(ProfitGradeResponse it) {
        return ParseUtil.parse(it, ProfitGradeResponse.class);
    }

    /**
     * 我的交易-分润-今日账户详情
     */
    public MyTradSearchResponse translate(MyTradSearchResponse it) {
        return ParseUtil.parse(it, MyTradSearchResponse.class);
    }

    /**
     * 我的交易-分润-昨日账户详情（昨日代理分润详情 ,昨日销售分润详情  ）
     */
    public FenRunSearchResponse translate(FenRunSearchResponse it) {
        return ParseUtil.parse(it, FenRunSearchResponse.class);
    }


    /**
     * 头条银行列表
     */
    public HeadBankResponse translate(HeadBankResponse it) {
        return ParseUtil.parse(it, HeadBankResponse.class);
    }

    /**
     * 头条Banner
     */
    public HeadlinesResponse translate(HeadlinesResponse it) {
        return ParseUtil.parse(it, HeadlinesResponse.class);
    }


    /**
     * 通告列表
     */
    public NoticeListResponse translate(NoticeListResponse it) {
        return ParseUtil.parse(it, NoticeListResponse.class);
    }


    /**
     *  签到功能
     */
    public CheckinResponse translate(CheckinResponse it) {
        return ParseUtil.parse(it, CheckinResponse.class);
    }


    /**
     * 社交排行榜
     */
    public SocialRankResponse translate(SocialRankResponse it) {
        return ParseUtil.parse(it, SocialRankResponse.class);
    }

    /**
     * 公益任务
     */
    public PublicTaskResponse translate(PublicTaskResponse it) {
        return ParseUtil.parse(it, PublicTaskResponse.class);
    }


    /**
     * 获取任务列表
     */
    public TokenTaskResponse translate(TokenTaskResponse it) {
        return ParseUtil.parse(it, TokenTaskResponse.class);
    }


    /**
     * 抽奖奖励
     */
    public TaskRewardResponse translate(TaskRewardResponse it) {
        return ParseUtil.parse(it, TaskRewardResponse.class);
    }


    /**
     * 分享类型
     */
    public SharedTypeResponse translate(SharedTypeResponse it) {
        return ParseUtil.parse(it, SharedTypeResponse.class);
    }

    /**
     * 调账记录
     */
    public AccountDetResponse translate(AccountDetResponse it) {
        return ParseUtil.parse(it, AccountDetResponse.class);
    }


    /**
     * 我的订单
     */
    public MyOrderInfoResponse translate(MyOrderInfoResponse it) {
        return ParseUtil.parse(it, MyOrderInfoResponse.class);
    }

    /**
     * 终端购买
     */
    public TermPurchResponse translate(TermPurchResponse it) {
        return ParseUtil.parse(it, TermPurchResponse.class);
    }

    /**
     * 物流信息
     */
    public LogisticResponse translate(LogisticResponse it) {
        return ParseUtil.parse(it, LogisticResponse.class);
    }

    /**
     * 团队小计及活跃交易对象
     */
    public TeamNumResponse translate(TeamNumResponse it) {
        return ParseUtil.parse(it, TeamNumResponse.class);
    }

    /**
     * 团队总览
     */
    public TeamOverviewResponse translate(TeamOverviewResponse it) {
        return ParseUtil.parse(it, TeamOverviewResponse.class);
    }

    /**
     * 合伙人等级详情
     */
    public PartnerLevelDetResponse translate(PartnerLevelDetResponse it) {
        return ParseUtil.parse(it, PartnerLevelDetResponse.class);
    }

    /**
     * 等级考核
     */
    public LevelArchiteResponse translate(LevelArchiteResponse it) {
        return ParseUtil.parse(it, LevelArchiteResponse.class);
    }

    /**
     * 累计积分
     */
    public IntegralArchiteResponse translate(IntegralArchiteResponse it) {
        return ParseUtil.parse(it, IntegralArchiteResponse.class);
    }

    /**
     * 百科
     */
    public EncyResponse translate(EncyResponse it) {
        return ParseUtil.parse(it, EncyResponse.class);
    }

    /**
     * 取消订单
     */
    public CancleOrderResponse translate(CancleOrderResponse it) {
        return ParseUtil.parse(it, CancleOrderResponse.class);
    }


    /**
     * 订单交易记录
     */
    public OrderPayChkResponse translate(OrderPayChkResponse it) {
        return ParseUtil.parse(it, OrderPayChkResponse.class);
    }


    /**
     * 订单详情
     */
    public OrderDetailResponse translate(OrderDetailResponse it) {
        return ParseUtil.parse(it, OrderDetailResponse.class);
    }

    public UpDateResponse translate(UpDateResponse it) {
        return ParseUtil.parse(it, UpDateResponse.class);
    }


    /**
     * 解除绑定
     */
    public UnBindTerminalResponse translate(UnBindTerminalResponse it) {
        return ParseUtil.parse(it, UnBindTerminalResponse.class);
    }


    /**
     * 销售分润可用优惠劵
     */
    public CouponCodeVldListResponse translate(CouponCodeVldListResponse it) {
        return ParseUtil.parse(it, CouponCodeVldListResponse.class);
    }


    public SevenIncomeResponse translate(SevenIncomeResponse it) {
        return ParseUtil.parse(it, SevenIncomeResponse.class);
    }

    /**
     * 月收益分润趋势
     */
    public MonthIncomeResponse translate(MonthIncomeResponse it) {
        return ParseUtil.parse(it, MonthIncomeResponse.class);
    }

    /**
     * 上月分润等级
     */
    public PrevMonthProfitGrade translate(PrevMonthProfitGrade it) {
        // PrevMonthProfitGrade has no Response suffix, but it is parsed the same way with its own
        // class literal.
        return ParseUtil.parse(it, PrevMonthProfitGrade.class);
    }

    /**
     * 今日收益分润趋势
     */
    public CurrentDayIncomeBean translate(CurrentDayIncomeBean it) {
        // CurrentDayIncomeBean has no Response suffix, but it is parsed the same way with its own
        // class literal.
        return ParseUtil.parse(it, CurrentDayIncomeBean.class);
    }

    /**
     * 考核信息
     */
    public CurrMonthDistSaleScoreResponse translate(CurrMonthDistSaleScoreResponse it) {
        return ParseUtil.parse(it, CurrMonthDistSaleScoreResponse.class);
    }

    /**
     * 账户明细查询
     */
    public VasAccountDetResponse translate(VasAccountDetResponse it) {
        return ParseUtil.parse(it, VasAccountDetResponse.class);
    }

}
