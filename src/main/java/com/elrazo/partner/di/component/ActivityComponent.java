/*
 * Declares the per-activity Dagger subcomponent whose overloaded inject methods fill the @Inject
 * members of screen activities and fragments. Instances come from
 * ApplicationComponent.plus(ActivityModule). Each instance resolves dependencies from the
 * ActivityModule it was given, plus the bindings its parent draws from ApplicationModule and
 * ApiModule. Each call fills only the object passed to it.
 */
package com.elrazo.partner.di.component;

import com.elrazo.partner.di.module.ActivityModule;
import com.elrazo.partner.di.scope.PerActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity;
import com.elrazo.partner.presentation.screen.certification.CaseAreaActivity;
import com.elrazo.partner.presentation.screen.certification.CaseCityActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoActivity;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoActivity;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdActivity;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangeTradPwdActivity;
import com.elrazo.partner.presentation.screen.coursecenter.CourseCenterActivity;
import com.elrazo.partner.presentation.screen.coursecenter.CourseFragment;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity;
import com.elrazo.partner.presentation.screen.gesturepwd.GesturePwdActivity;
import com.elrazo.partner.presentation.screen.home.BusItemFragment;
import com.elrazo.partner.presentation.screen.home.HomeFragment;
import com.elrazo.partner.presentation.screen.home.MonthAchieveFragment;
import com.elrazo.partner.presentation.screen.home.MonthIncomeDetailsActivity;
import com.elrazo.partner.presentation.screen.home.WeekAchieveFragment;
import com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsActivity;
import com.elrazo.partner.presentation.screen.income.FenRunSearchActivity;
import com.elrazo.partner.presentation.screen.income.InComeFragment;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelActivity;
import com.elrazo.partner.presentation.screen.income.level.LevelArchiteActivity;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountActivity;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountActivity;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity;
import com.elrazo.partner.presentation.screen.level.LevelDetailActivity;
import com.elrazo.partner.presentation.screen.main.MainActivity;
import com.elrazo.partner.presentation.screen.merchant.MerchantDetailActivity;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchActivity;
import com.elrazo.partner.presentation.screen.merchant.WaiteBindTerminalListActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.bind.InNetBindTerminalActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.BranchBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadDetailActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadSampleActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantPersonalInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPrivateFragment;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPublicFragment;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpServiceChargeActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpUploadIdCardActivity;
import com.elrazo.partner.presentation.screen.message.MessageActivity;
import com.elrazo.partner.presentation.screen.message.MessageFragment;
import com.elrazo.partner.presentation.screen.my.MyFragment;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressOperateActivity;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardActivity;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackActivity;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowActivity;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity;
import com.elrazo.partner.presentation.screen.my.order.MyOrderFragment;
import com.elrazo.partner.presentation.screen.my.order.NewMyOrderActivity;
import com.elrazo.partner.presentation.screen.my.order.OrderDetailActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactActivity;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookActivity;
import com.elrazo.partner.presentation.screen.my.service.ServiceActivity;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoActivity;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountBalanceActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalActivity;
import com.elrazo.partner.presentation.screen.register.RegisterActivity;
import com.elrazo.partner.presentation.screen.register.RegisterNextActivity;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextActivity;
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.SettingActivity;
import com.elrazo.partner.presentation.screen.shopping.TradResultActivity;
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.GoodsDetailsActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallFragment;
import com.elrazo.partner.presentation.screen.social.NewsFragment;
import com.elrazo.partner.presentation.screen.social.SocialFragment;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValueActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.NewAddValueActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionFragment;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawActivity;
import com.elrazo.partner.presentation.screen.social.bible.SocialBibleActivity;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterActivity;
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity;
import com.elrazo.partner.presentation.screen.social.team.TeamDetailActivity;
import com.elrazo.partner.presentation.screen.trade.TradSearchActivity;
import com.elrazo.partner.presentation.screen.welcome.WelcomeActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = ActivityModule.class
)
public interface ActivityComponent {

    /**
     * Every method here is an overload named inject that Dagger implements as a members-injection
     * method. Java picks the overload from the argument's static type, so code holding only an
     * Activity reference cannot call any of them.
     */
    void inject(WelcomeActivity wcActivity);

    // bound terminal

    void inject(BindTerminalActivity activity);

    // bind terminal

    void inject(BindTerminalFirstActivity activity);

    // 证件信息
    void inject(InputBaseInfoActivity activity);

    // 银行卡信息
    void inject(InputBankCardInfoActivity activity);

    // 省选择
    void inject(CaseProvinceActivity activity);

    // 市选择
    void inject(CaseCityActivity activity);

    // 区选择
    void inject(CaseAreaActivity activity);

    void inject(GesturePwdActivity activity);

    void inject(WithDrawSetPwdActivity activity);

    /**
     * Only the parameter type matters; the parameter name is never used and may differ freely
     * across these declarations.
     */
    void inject(BusMerchantUploadIdCardPhotoActivity activity);

    void inject(IndMerchantBaseInfoActivity activity);

    void inject(IndMerchantSetlInfoActivity activity);

    void inject(IndMerchantUpLoadInfoActivity activity);

    void inject(CaseMerchantTypeActivity activity);

    /**
     * Unscoped bindings are built anew on each call, so two screens injected by one component
     * share only the objects that carry a scope.
     */
    void inject(CaseMerchantSourceActivity activity);

    void inject(BusMerchantBaseInfoActivity activity);

    void inject(WeekAchieveFragment fragment);

    void inject(WeekIncomeDetailsActivity activity);

    /**
     * A recreated fragment is a new object with unset fields, so it must be injected again; the
     * earlier injection does not carry over.
     */
    void inject(MonthAchieveFragment fragment);

    void inject(MonthIncomeDetailsActivity activity);

    void inject(BusMerchantIdentityInfoActivity activity);

    void inject(BusMerchantSetlInfoActivity activity);

    /**
     * Injecting the same object twice overwrites its fields: scoped bindings hand back the same
     * objects, while unscoped ones are constructed again.
     */
    void inject(HomeFragment homeFragment);

    void inject(BusItemFragment busItemFragment);

    /**
     * Android instantiates activities and fragments itself, so these classes cannot use
     * constructor injection; these overloads are how Dagger reaches them after creation.
     */
    void inject(MainActivity mainActivity);

    void inject(InComeFragment inComeFragment);

    void inject(MerchantCountActivity merchantCountActivity);

    void inject(MerchantDetailActivity merchantDetailActivity);

    void inject(IncomeDetailActivity incomeDetailActivity);

    void inject(LevelArchiteActivity levelArchiteActivity);

    void inject(InComeLevelActivity inComeLevelActivity);

    /**
     * Each overload gets its own generated injector, so adding or dropping one does not change how
     * the other listed types are filled.
     */
    void inject(MyFragment myFragment);

    void inject(CaseInNetWayActivity caseInNetWayActivity);

    void inject(InNetBindTerminalActivity inNetBindTerminalActivity);

    void inject(MessageFragment messageFragment);

    /**
     * Deleting an overload breaks any caller that passes this type, unless an overload for a
     * supertype remains. In that case the call still compiles, but only that supertype's members
     * are filled.
     */
    void inject(BusinessUpLoadQualifyActivity businessUpLoadQualifyActivity);

    void inject(BusPrivateUpLoadQualifyActivity busPrivateUpLoadQualifyActivity);

    void inject(IndMerchantUpLoadQualifyActivity indMerchantUpLoadQualifyActivity);

    void inject(ShoppingMallFragment shoppingMallFragment);

    void inject(ShoppingMallActivity shoppingMallActivity);

    void inject(MessageActivity messageActivity);

    void inject(GoodsDetailsActivity goodsDetailsActivity);

    void inject(ShoppingCartActivity shoppingCartActivity);

    void inject(SettleInfoActivity settleInfoActivity);

    void inject(MyOrderFragment myOrderFragment);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(PhoneBookActivity phoneBookActivity);

    void inject(ChangeSettleInfoActivity changeSettleInfoActivity);

    /**
     * One component instance can inject any number of listed objects in turn; each call touches
     * only the object passed.
     */
    void inject(WithDrawActivity withDrawActivity);

    void inject(MyCouponActivity myCouponActivity);

    void inject(MyFollowActivity myFollowActivity);

    void inject(AccountBalanceActivity accountBalanceActivity);

    void inject(AccountDetailActivity accountDetailActivity);

    void inject(LogisticsInfoActivity logisticsInfoActivity);

    /**
     * Duplicate keys are checked across this subcomponent and its parent, so a type bound both in
     * ActivityModule and in the parent's modules makes the build fail.
     */
    void inject(SettingActivity settingActivity);

    void inject(MyCardActivity myCardActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(ServiceActivity serviceActivity);

    void inject(ContactActivity contactActivity);

    void inject(QueryTerminalActivity queryTerminalActivity);

    void inject(WaiteBindTerminalListActivity waiteBindTerminalListActivity);

    void inject(DeliveryAddressManagerActivity deliveryAddressManagerActivity);

    void inject(ChangeMerchantInfoActivity changeMerchantInfoActivity);

    void inject(ChangeMerchantBaseInfoActivity changeMerchantBaseInfoActivity);

    void inject(ChangeMerchantSetlInfoActivity changeMerchantSetlInfoActivity);

    void inject(MerchantSearchActivity merchantSearchActivity);

    /**
     * Provider or Lazy wrappers on a field defer creation until first use, yet still resolve
     * against this component's bindings.
     */
    void inject(NewPayPwdActivity newPayPwdActivity);

    void inject(OldPayPwdActivity oldPayPwdActivity);

    void inject(TradSearchActivity tradSearchActivity);

    void inject(PartnerCountActivity partnerCountActivity);

    void inject(TradResultActivity tradResultActivity);

    void inject(InvoiceInfoActivity invoiceInfoActivity);

    void inject(WithDrawResultActivity withDrawResultActivity);

    void inject(DeliveryAddressOperateActivity deliveryAddressOperateActivity);

    /**
     * The order of declarations means nothing to Dagger, so overloads may be added anywhere in the
     * interface.
     */
    void inject(ChangePwdActivity changePwdActivity);

    void inject(ChangeTradPwdActivity changeTradPwdActivity);

    void inject(YesterdayIncomeActivity yesterdayIncomeActivity);

    void inject(FenRunSearchActivity fenRunSearchActivity);

    void inject(SocialFragment socialFragment);

    void inject(NewsFragment newsFragment);

    /**
     * The following overloads cover types from the merchant.innet.mp package, activities and the
     * two settlement fragments alike. Each needs its own entry because no overload here takes a
     * shared supertype.
     */
    void inject(MpMerchantBaseInfoActivity mpMerchantBaseInfoActivity);

    void inject(MpMerchantPersonalInfoActivity mpMerchantPersonalInfoActivity);

    void inject(MpMerchantImgUploadDetailActivity mpMerchantImgUploadDetailActivity);

    void inject(MpMerchantImgUploadSampleActivity mpMerchantImgUploadSampleActivity);

    void inject(CaseBankListActivity caseBankListActivity);

    void inject(BranchBankListActivity branchBankListActivity);

    void inject(PerformanceQueryActivity performanceQueryActivity);

    void inject(AddValueActivity addValueActivity);

    void inject(MyTeamActivity myTeamActivity);

    void inject(TeamDetailActivity teamDetailActivity);

    void inject(MpMerchantSettlementActivity mpMerchantSettlementActivity);

    void inject(SocialBibleActivity socialBibleActivity);

    void inject(TaskCenterActivity taskCenterActivity);

    /**
     * Two distinct fragment classes need two overloads, even when one screen shows both side by
     * side.
     */
    void inject(MpMerchantSettlementPublicFragment mpMerchantSettlementPublicFragment);

    void inject(MpMerchantSettlementPrivateFragment mpMerchantSettlementPrivateFragment);

    void inject(MpServiceChargeActivity mpServiceChargeActivity);

    /**
     * A fragment and an activity from the same package still inject separately; neither call fills
     * the other's members.
     */
    void inject(MyCommissionFragment myCommissionFragment);

    void inject(MyCommissionActivity myCommissionActivity);

    void inject(MyCommWithdrawActivity myCommWithdrawActivity);

    void inject(CourseCenterActivity courseCenterActivity);

    void inject(CourseFragment courseFragment);

    /**
     * Injected objects outlive the call only as long as the screen or the component holds them;
     * the component keeps scoped ones for its own lifetime.
     */
    void inject(ForgetPwdActivity forgetPwdActivity);

    void inject(RegisterActivity registerActivity);

    void inject(RegisterNextActivity registerNextActivity);
    void inject(SetLoginPwdActivity setLoginPwdActivity);

    void inject(ForgetPayPwdActivity forgetPayPwdActivity);

    void inject(ForgetPayPwdNextActivity forgetPayPwdNextActivity);

    void inject(ForgetPwdNextActivity forgetPwdNextActivity);

    void inject(NewMyOrderActivity newMyOrderActivity);

    void inject(LevelDetailActivity levelDetailActivity);

    void inject(NewAddValueActivity newAddValueActivity);

    void inject(ClientManagerActivity clientManagerActivity);

    void inject(NewEnsureOrderActivity newEnsureOrderActivity);

    void inject(MpUploadIdCardActivity mpUploadIdCardActivity);

    void inject(PersonInfoActivity personInfoActivity);
}
