/*
 * Builds the app's dependency graph from Dagger providers and hands out injectors for each screen.
 * The outer component's initialize creates application-wide objects in a chain: the
 * ApplicationModule's MyApp feeds Preferences, two Retrofit clients produce their API services,
 * and those, a Mapper and Preferences feed one PartDataRepository that every interactor reads.
 * plus(ActivityModule) creates an ActivityComponentImpl, which reuses those outer providers and
 * builds interactor and presenter factories for each screen across initialize, initialize2 and
 * initialize3. Each inject method passes the screen to a MembersInjector built in those phases.
 * Callers obtain the component through Builder, supplying an ApplicationModule, before calling
 * plus or inject.
 */
package com.elrazo.partner.di.component;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.NetworkChecker;
import com.elrazo.partner.data.network.NetworkChecker_Factory;
import com.elrazo.partner.data.network.PartApiService;
import com.elrazo.partner.data.network.ShotApiService;
import com.elrazo.partner.data.network.interceptor.TokenInterceptor;
import com.elrazo.partner.data.network.interceptor.TokenInterceptor_Factory;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.pref.Preferences_Factory;
import com.elrazo.partner.data.repository.PartDataRepository;
import com.elrazo.partner.data.repository.PartDataRepository_Factory;
import com.elrazo.partner.di.module.ActivityModule;
import com.elrazo.partner.di.module.ApiModule;
import com.elrazo.partner.di.module.ApiModule_ProvideOkHttpBuilderFactory;
import com.elrazo.partner.di.module.ApiModule_ProvideQposApiServiceFactory;
import com.elrazo.partner.di.module.ApiModule_ProvideQposRetrofitFactory;
import com.elrazo.partner.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.elrazo.partner.di.module.ApiModule_ProvideShotApiServiceFactory;
import com.elrazo.partner.di.module.ApiModule_ProvideShotRetrofitFactory;
import com.elrazo.partner.di.module.ApiModule_QposEndpointFactory;
import com.elrazo.partner.di.module.ApiModule_ShotEndpointFactory;
import com.elrazo.partner.di.module.ApplicationModule;
import com.elrazo.partner.di.module.ApplicationModule_ProvideApplicationFactory;
import com.elrazo.partner.di.module.ApplicationModule_ProvideMapperFactory;
import com.elrazo.partner.domain.interactor.AcquireInteractor;
import com.elrazo.partner.domain.interactor.AcquireInteractor_Factory;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.domain.interactor.HomeInteractor_Factory;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.domain.interactor.InComeInteractor_Factory;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.domain.interactor.InNetInteractor_Factory;
import com.elrazo.partner.domain.interactor.InputBaseInfoInteractor;
import com.elrazo.partner.domain.interactor.InputBaseInfoInteractor_Factory;
import com.elrazo.partner.domain.interactor.MerchantInteractor;
import com.elrazo.partner.domain.interactor.MerchantInteractor_Factory;
import com.elrazo.partner.domain.interactor.RegisterInteractor;
import com.elrazo.partner.domain.interactor.RegisterInteractor_Factory;
import com.elrazo.partner.domain.interactor.SalesManInteractor;
import com.elrazo.partner.domain.interactor.SalesManInteractor_Factory;
import com.elrazo.partner.domain.interactor.SettingInteractor;
import com.elrazo.partner.domain.interactor.SettingInteractor_Factory;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.domain.interactor.ShoppingInteractor_Factory;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.domain.interactor.SocialInteractor_Factory;
import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstPresenter;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstPresenter_Factory;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalPresenter;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalPresenter_Factory;
import com.elrazo.partner.presentation.screen.certification.CaseAreaActivity;
import com.elrazo.partner.presentation.screen.certification.CaseAreaActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.CaseCityActivity;
import com.elrazo.partner.presentation.screen.certification.CaseCityActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity;
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoActivity;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoPresenter;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoActivity;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoPresenter;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdPresenter;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdActivity;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdPresenter;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangeTradPwdActivity;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangeTradPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.coursecenter.CourseCenterActivity;
import com.elrazo.partner.presentation.screen.coursecenter.CourseCenterActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.coursecenter.CourseFragment;
import com.elrazo.partner.presentation.screen.coursecenter.CourseFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.coursecenter.CoursePresenter;
import com.elrazo.partner.presentation.screen.coursecenter.CoursePresenter_Factory;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextPresenter;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextPresenter_Factory;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdPresenter;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.gesturepwd.GesturePwdActivity;
import com.elrazo.partner.presentation.screen.gesturepwd.GesturePwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.home.BusItemFragment;
import com.elrazo.partner.presentation.screen.home.BusItemFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.home.HomeFragment;
import com.elrazo.partner.presentation.screen.home.HomeFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.home.HomePresenter;
import com.elrazo.partner.presentation.screen.home.HomePresenter_Factory;
import com.elrazo.partner.presentation.screen.home.MonthAchieveFragment;
import com.elrazo.partner.presentation.screen.home.MonthAchieveFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.home.MonthAchievePresenter;
import com.elrazo.partner.presentation.screen.home.MonthAchievePresenter_Factory;
import com.elrazo.partner.presentation.screen.home.MonthIncomeDetailsActivity;
import com.elrazo.partner.presentation.screen.home.MonthIncomeDetailsActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.home.MonthIncomeDetailsPresenter;
import com.elrazo.partner.presentation.screen.home.MonthIncomeDetailsPresenter_Factory;
import com.elrazo.partner.presentation.screen.home.WeekAchieveFragment;
import com.elrazo.partner.presentation.screen.home.WeekAchieveFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.home.WeekAchievePresenter;
import com.elrazo.partner.presentation.screen.home.WeekAchievePresenter_Factory;
import com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsActivity;
import com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsPresenter;
import com.elrazo.partner.presentation.screen.home.WeekIncomeDetailsPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.FenRunSearchActivity;
import com.elrazo.partner.presentation.screen.income.FenRunSearchActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.FenRunSearchPresenter;
import com.elrazo.partner.presentation.screen.income.FenRunSearchPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.InComeFragment;
import com.elrazo.partner.presentation.screen.income.InComeFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.income.InComePresenter;
import com.elrazo.partner.presentation.screen.income.InComePresenter_Factory;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailPresenter;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelActivity;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelPresenter;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.level.LevelArchiteActivity;
import com.elrazo.partner.presentation.screen.income.level.LevelArchiteActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.level.LevelArchitePresenter;
import com.elrazo.partner.presentation.screen.income.level.LevelArchitePresenter_Factory;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountActivity;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountPresenter;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountActivity;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountPresenter;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountPresenter_Factory;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomePresenter;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomePresenter_Factory;
import com.elrazo.partner.presentation.screen.level.LevelDetailActivity;
import com.elrazo.partner.presentation.screen.level.LevelDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.level.LevelDetailPresenter;
import com.elrazo.partner.presentation.screen.level.LevelDetailPresenter_Factory;
import com.elrazo.partner.presentation.screen.main.MainActivity;
import com.elrazo.partner.presentation.screen.main.MainActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.main.MainPresenter;
import com.elrazo.partner.presentation.screen.main.MainPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.MerchantDetailActivity;
import com.elrazo.partner.presentation.screen.merchant.MerchantDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchActivity;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchPresenter;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.WaiteBindTerminalListActivity;
import com.elrazo.partner.presentation.screen.merchant.WaiteBindTerminalListActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.bind.InNetBindTerminalActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.bind.InNetBindTerminalActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.bind.InNetBindTerminalPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.bind.InNetBindTerminalPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadQualifyPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoPresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypePresenter;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypePresenter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourcePresneter;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourcePresneter_Factory;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.BranchBankListActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.BranchBankListActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantBaseInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantBaseInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadDetailActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadSampleActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantImgUploadSampleActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantPersonalInfoActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantPersonalInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPrivateFragment;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPrivateFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPublicFragment;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpMerchantSettlementPublicFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpServiceChargeActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpServiceChargeActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpUploadIdCardActivity;
import com.elrazo.partner.presentation.screen.merchant.innet.mp.MpUploadIdCardActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.message.MessageActivity;
import com.elrazo.partner.presentation.screen.message.MessageActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.message.MessageFragment;
import com.elrazo.partner.presentation.screen.message.MessageFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.message.MessagePresenter;
import com.elrazo.partner.presentation.screen.message.MessagePresenter_Factory;
import com.elrazo.partner.presentation.screen.my.MyFragment;
import com.elrazo.partner.presentation.screen.my.MyFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.my.MyPresenter;
import com.elrazo.partner.presentation.screen.my.MyPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.address.AddDeliveryAddressPresenter;
import com.elrazo.partner.presentation.screen.my.address.AddDeliveryAddressPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressOperateActivity;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressOperateActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressPresenter;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardActivity;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardPresenter;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackActivity;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackPresenter;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackPresenter_MembersInjector;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowActivity;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowPresenter;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoPresenter;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.order.EnSureOrderPresenter;
import com.elrazo.partner.presentation.screen.my.order.EnSureOrderPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.order.MyOrderFragment;
import com.elrazo.partner.presentation.screen.my.order.MyOrderFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.my.order.MyOrderPresenter;
import com.elrazo.partner.presentation.screen.my.order.MyOrderPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.order.NewMyOrderActivity;
import com.elrazo.partner.presentation.screen.my.order.NewMyOrderActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.order.OrderDetailActivity;
import com.elrazo.partner.presentation.screen.my.order.OrderDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.order.OrderDetailPresenter;
import com.elrazo.partner.presentation.screen.my.order.OrderDetailPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoPresenter;
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity;
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactActivity;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookActivity;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookPresenter;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.service.ServiceActivity;
import com.elrazo.partner.presentation.screen.my.service.ServiceActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.service.ServicePresenter;
import com.elrazo.partner.presentation.screen.my.service.ServicePresenter_Factory;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoActivity;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoPresenter;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoPresenter;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountBalanceActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountBalanceActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailPresenter;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawPresenter;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawPresenter_Factory;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalActivity;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalPresenter;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalPresenter_Factory;
import com.elrazo.partner.presentation.screen.register.RegisterActivity;
import com.elrazo.partner.presentation.screen.register.RegisterActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.register.RegisterNextActivity;
import com.elrazo.partner.presentation.screen.register.RegisterNextActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.register.RegisterNextPresenter;
import com.elrazo.partner.presentation.screen.register.RegisterNextPresenter_Factory;
import com.elrazo.partner.presentation.screen.register.RegisterPresenter;
import com.elrazo.partner.presentation.screen.register.RegisterPresenter_Factory;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdPresenter;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextActivity;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextPresenter;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextPresenter_Factory;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdPresenter;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdActivity;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdPresenter;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdPresenter_Factory;
import com.elrazo.partner.presentation.screen.setting.SettingActivity;
import com.elrazo.partner.presentation.screen.setting.SettingActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.TradResultActivity;
import com.elrazo.partner.presentation.screen.shopping.TradResultActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.TradResultPresenter;
import com.elrazo.partner.presentation.screen.shopping.TradResultPresenter_Factory;
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponActivity;
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponPresenter;
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponPresenter_Factory;
import com.elrazo.partner.presentation.screen.shopping.mall.GoodsDetailsActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.GoodsDetailsActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoPresenter;
import com.elrazo.partner.presentation.screen.shopping.mall.InvoiceInfoPresenter_Factory;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartPresenter;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartPresenter_Factory;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallActivity;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallFragment;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.shopping.mall.TerminalShoppingPresenter;
import com.elrazo.partner.presentation.screen.shopping.mall.TerminalShoppingPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.NewsFragment;
import com.elrazo.partner.presentation.screen.social.NewsFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.social.SocialFragment;
import com.elrazo.partner.presentation.screen.social.SocialFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.social.SocialPresenter;
import com.elrazo.partner.presentation.screen.social.SocialPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValueActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValueActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValuePresenter;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValuePresenter_Factory;
import com.elrazo.partner.presentation.screen.social.addvalue.NewAddValueActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.NewAddValueActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerPresenter;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionFragment;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionPresenter;
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryPresenter;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawPresenter;
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.bible.SocialBibleActivity;
import com.elrazo.partner.presentation.screen.social.bible.SocialBibleActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.bible.SocialBiblePresenter;
import com.elrazo.partner.presentation.screen.social.bible.SocialBiblePresenter_Factory;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterActivity;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterPresenter;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity;
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.social.team.MyTeamPresenter;
import com.elrazo.partner.presentation.screen.social.team.MyTeamPresenter_Factory;
import com.elrazo.partner.presentation.screen.social.team.TeamDetailActivity;
import com.elrazo.partner.presentation.screen.social.team.TeamDetailActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.trade.TradSearchActivity;
import com.elrazo.partner.presentation.screen.trade.TradSearchActivity_MembersInjector;
import com.elrazo.partner.presentation.screen.trade.TradSearchPresenter;
import com.elrazo.partner.presentation.screen.trade.TradSearchPresenter_Factory;
import com.elrazo.partner.presentation.screen.welcome.WelcomeActivity;
import com.elrazo.partner.presentation.screen.welcome.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized through DoubleCheck, so the MyApp that ApplicationModule provides is fetched once and
   * reused. In this file only the Preferences factory reads it.
   */
  private Provider<MyApp> provideApplicationProvider;

  /**
   * Application-wide Preferences, memoized. The repository, the token interceptor, every
   * interactor factory, most presenter factories and the screen members injectors in
   * ActivityComponentImpl all receive this one provider, so they all see the same Preferences
   * object.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * One memoized Retrofit.Builder that both the Qpos and the Shot Retrofit factories receive, so
   * both work on the same builder object.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing is cached here and every get() goes back to
   * TokenInterceptor_Factory. Only the two Retrofit factories are given this provider.
   */
  private Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Memoized NetworkChecker. The OkHttpClient.Builder provider is its only reader in this file.
   */
  private Provider<NetworkChecker> networkCheckerProvider;

  /**
   * This provider is scoped. One OkHttpClient.Builder is created, and that same object is handed
   * to both the Qpos and the Shot Retrofit factories. Each builds its client from a copy, so the
   * token interceptor one of them adds does not reach the other.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  /**
   * Base URL string for the Qpos Retrofit. DoubleCheck caches it once the module method has
   * returned, so later reads get the same String.
   */
  private Provider<String> qposEndpointProvider;

  /**
   * Memoized Retrofit built from the shared Retrofit and OkHttp builders, the token interceptor
   * provider and the Qpos endpoint. PartApiService is created from it.
   */
  private Provider<Retrofit> provideQposRetrofitProvider;

  /**
   * PartApiService built from the Qpos Retrofit and memoized. The repository factory takes it as
   * its first argument.
   */
  private Provider<PartApiService> provideQposApiServiceProvider;

  /**
   * Base URL string for the Shot Retrofit, cached after the first successful call in the same way
   * as the Qpos endpoint.
   */
  private Provider<String> shotEndpointProvider;

  /**
   * Memoized Retrofit for the Shot endpoint. It is built from the same shared builders and token
   * interceptor provider as the Qpos one, but with its own endpoint.
   */
  private Provider<Retrofit> provideShotRetrofitProvider;

  /**
   * ShotApiService built from the Shot Retrofit and memoized. The repository factory takes it
   * second, after PartApiService.
   */
  private Provider<ShotApiService> provideShotApiServiceProvider;

  /**
   * Memoized Mapper from ApplicationModule. The repository is its only reader here.
   */
  private Provider<Mapper> provideMapperProvider;

  /**
   * The single PartDataRepository of this component. Every interactor factory, both here and in
   * ActivityComponentImpl, receives this memoized provider, so all interactors work against the
   * same repository and, through it, the same two API services.
   */
  private Provider<PartDataRepository> partDataRepositoryProvider;

  /**
   * AcquireInteractor memoized at application level. The interactors that ActivityComponentImpl
   * builds are unscoped instead, with a new one for each get().
   */
  private Provider<AcquireInteractor> acquireInteractorProvider;

  /**
   * Unscoped SalesManInteractor factory at application level, read only by
   * withDrawSetPwdPresenterProvider. ActivityComponentImpl declares a field with the same name,
   * which hides this one inside that class.
   */
  private Provider<SalesManInteractor> salesManInteractorProvider;

  /**
   * Memoized at application level, so every reader in every activity component created by plus
   * gets the same WithDrawSetPwdPresenter for the life of this component. ActivityComponentImpl
   * uses it directly for WithDrawSetPwdActivity instead of building its own.
   */
  private Provider<WithDrawSetPwdPresenter> withDrawSetPwdPresenterProvider;

  /**
   * Private, so components come only from Builder.build. Every provider field of this class is
   * assigned inside initialize before the constructor returns, so none is null by the time plus
   * runs.
   */
  private DaggerApplicationComponent(Builder builder) {
    // The assert is checked only when assertions are enabled at runtime. Without them, a null
    // builder would surface as a NullPointerException at the first builder field read in
    // initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Builder's constructor is private, so this is how outside code starts building the component:
   * builder(), then applicationModule(...), optionally apiModule(...), then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the application-level providers in dependency order. A factory's create receives the
   * current value of each field passed to it, so every field must be assigned before the line that
   * passes it. Moving the Preferences line above the MyApp line, for example, would hand
   * Preferences_Factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck runs the wrapped factory on the first get() and caches the result. If that call
    // throws, nothing is cached and the next get() runs the factory again.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // Comes after the MyApp provider because Preferences_Factory is given that provider. Wrapping
    // makes Preferences a single object for the whole component.
    this.preferencesProvider =
        DoubleCheck.provider(Preferences_Factory.create(provideApplicationProvider));

    // Built from ApiModule alone, so its only precondition is that the builder's ApiModule is set.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));

    // Reads preferencesProvider, so it must come after the Preferences line. Because it is
    // unwrapped, the two Retrofit factories that call it can each get their own TokenInterceptor.
    this.tokenInterceptorProvider = TokenInterceptor_Factory.create(preferencesProvider);

    // NetworkChecker_Factory.create takes no providers, so NetworkChecker has no inputs in this
    // graph. Its only constraint is that it must precede the OkHttp builder line.
    this.networkCheckerProvider = DoubleCheck.provider(NetworkChecker_Factory.create());

    // Depends on ApiModule and the NetworkChecker provider just above. Both Retrofit factories
    // below receive this memoized provider, so it must be assigned before either of them.
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpBuilderFactory.create(
                builder.apiModule, networkCheckerProvider));

    // Endpoint for the Qpos Retrofit. It must precede that Retrofit's line, which passes it as the
    // last argument.
    this.qposEndpointProvider = DoubleCheck.provider(ApiModule_QposEndpointFactory.create(builder.apiModule));

    // Needs all four providers above. The arguments follow this factory's parameter list: Retrofit
    // builder, token interceptor, OkHttp builder, endpoint. Once the first get() succeeds, the
    // Qpos Retrofit is reused for the rest of the component's life.
    this.provideQposRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideQposRetrofitFactory.create(builder.apiModule,
                    provideRetrofitBuilderProvider,
                    tokenInterceptorProvider,
                    provideOkHttpBuilderProvider,
                    qposEndpointProvider));

    // Turns the Qpos Retrofit into PartApiService. Because it is memoized, the repository and any
    // other reader share one service object.
    this.provideQposApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideQposApiServiceFactory.create(builder.apiModule, provideQposRetrofitProvider));

    // Endpoint for the Shot Retrofit, passed as that factory's last argument.
    this.shotEndpointProvider = DoubleCheck.provider(ApiModule_ShotEndpointFactory.create(builder.apiModule));

    // Same inputs as the Qpos Retrofit, but this factory's parameter list puts the OkHttp builder
    // before the token interceptor, and the arguments follow that order.
    this.provideShotRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShotRetrofitFactory.create(builder.apiModule,
                    provideRetrofitBuilderProvider,
                    provideOkHttpBuilderProvider,
                    tokenInterceptorProvider,
                    shotEndpointProvider));

    // Turns the Shot Retrofit into ShotApiService, memoized like the Qpos service.
    this.provideShotApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShotApiServiceFactory.create(builder.apiModule, provideShotRetrofitProvider));

    // Mapper from ApplicationModule. It takes no providers as input, so only the module must be
    // set.
    this.provideMapperProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMapperFactory.create(builder.applicationModule));

    // Comes after both API services, the Mapper and Preferences because the factory receives all
    // four providers. Because it is memoized, one repository instance is reused by every
    // interactor.
    this.partDataRepositoryProvider =
        DoubleCheck.provider(
            PartDataRepository_Factory.create(
                provideQposApiServiceProvider,
                provideShotApiServiceProvider,
                provideMapperProvider,
                preferencesProvider));

    // Memoized AcquireInteractor over the shared repository and Preferences. Because the cache
    // lives in this outer component, every activity component reads the same AcquireInteractor.
    this.acquireInteractorProvider =
        DoubleCheck.provider(
            AcquireInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider));

    // Not memoized, so each get() builds a new SalesManInteractor over the shared repository. It
    // is assigned before the presenter below, which receives it.
    this.salesManInteractorProvider =
            SalesManInteractor_Factory.create(partDataRepositoryProvider,
                    preferencesProvider);

    // The presenter is memoized even though its interactor provider is not. After the first
    // successful get(), the factory does not run again, so later reads return that same presenter
    // no matter how many interactors the unscoped provider could produce.
    this.withDrawSetPwdPresenterProvider =
            DoubleCheck.provider(WithDrawSetPwdPresenter_Factory.create(
                    MembersInjectors.<WithDrawSetPwdPresenter>noOp(),
                    salesManInteractorProvider,
                    preferencesProvider));
  }

  /**
   * Each call returns a new ActivityComponentImpl with its own unscoped factories and its own
   * cached InputBankCardInfoPresenter, while all of them share this component's memoized
   * providers. For example, two plus calls give two activity components and two
   * InputBankCardInfoPresenter caches, but one Preferences and one PartDataRepository.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Non-static inner class that reads the outer component's providers through the enclosing
   * instance, which each ActivityComponentImpl keeps reachable. These include
   * partDataRepositoryProvider, preferencesProvider, acquireInteractorProvider and
   * withDrawSetPwdPresenterProvider. Its inject methods all delegate to members injectors assigned
   * during construction.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Hides the outer field of the same name. Every reference to salesManInteractorProvider inside
     * this class means this field, a separate unscoped factory assigned at the start of
     * initialize. Only withDrawSetPwdPresenterProvider still goes through the outer one.
     */
    private Provider<SalesManInteractor> salesManInteractorProvider;

    /**
     * Unscoped InNetInteractor factory shared by the presenter factories in the merchant.innet
     * packages. Since it is not memoized, each get() made for those presenters builds a separate
     * interactor.
     */
    private Provider<InNetInteractor> inNetInteractorProvider;

    private Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider;

    /**
     * Unscoped HomeInteractor factory. More presenter factories read this than any other
     * interactor provider here, across all three initialize phases.
     */
    private Provider<HomeInteractor> homeInteractorProvider;

    private Provider<MyOrderPresenter> myOrderPresenterProvider;

    /**
     * Unscoped ShoppingInteractor factory. It is read by the cart, ensure-order, terminal
     * shopping, invoice, trade result, logistics, order detail and coupon presenters.
     */
    private Provider<ShoppingInteractor> shoppingInteractorProvider;

    /**
     * Read by two members injectors, ShoppingCartActivity's and GoodsDetailsActivity's. Because it
     * is unscoped, each get() returns its own ShoppingCartPresenter, so the two screens do not
     * share one.
     */
    private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

    private Provider<EnSureOrderPresenter> enSureOrderPresenterProvider;

    /**
     * Unscoped SocialInteractor factory. It is read by the client manager, performance query,
     * commission, add value, social, task center, team and social bible presenters.
     */
    private Provider<SocialInteractor> socialInteractorProvider;

    private Provider<AddDeliveryAddressPresenter> addDeliveryAddressPresenterProvider;

    private Provider<DeliveryAddressPresenter> deliveryAddressPresenterProvider;

    /**
     * Read by both MessageFragment's and MessageActivity's injectors. Each get() returns a
     * separate presenter.
     */
    private Provider<MessagePresenter> messagePresenterProvider;

    private Provider<TerminalShoppingPresenter> terminalShoppingPresenterProvider;

    /**
     * Read by both ContactActivity's and PhoneBookActivity's injectors, with a new presenter for
     * each get().
     */
    private Provider<PhoneBookPresenter> phoneBookPresenterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<ClientManagerPresenter> clientManagerPresenterProvider;

    private Provider<MyCommWithdrawPresenter> myCommWithdrawPresenterProvider;

    private Provider<PerformanceQueryPresenter> performanceQueryPresenterProvider;

    /**
     * Backs both MyCommissionFragment and MyCommissionActivity. Because it is unscoped, the
     * fragment and the activity each get their own presenter instance.
     */
    private Provider<MyCommissionPresenter> myCommissionPresenterProvider;

    /**
     * Assigned in initialize and read again in initialize2 for AddValueActivity.
     * NewAddValueActivity and AddValueActivity therefore both use this factory, each getting its
     * own presenter.
     */
    private Provider<AddValuePresenter> addValuePresenterProvider;

    /**
     * Unscoped InComeInteractor factory. It is read by the income detail, trade search, yesterday
     * income, merchant count, partner count, level and FenRunSearch presenters across the three
     * phases.
     */
    private Provider<InComeInteractor> inComeInteractorProvider;

    private Provider<MonthIncomeDetailsPresenter> monthIncomeDetailsPresenterProvider;

    private Provider<WeekIncomeDetailsPresenter> weekIncomeDetailsPresenterProvider;

    /**
     * Read by CourseFragment's injector in initialize and by CourseCenterActivity's in
     * initialize2. The two screens get separate presenters.
     */
    private Provider<CoursePresenter> coursePresenterProvider;

    private Provider<WeekAchievePresenter> weekAchievePresenterProvider;

    /**
     * Unscoped RegisterInteractor factory for RegisterPresenter, SetLoginPwdPresenter,
     * ForgetPwdPresenter and RegisterNextPresenter. The last two are built in later phases, so
     * this must be assigned in initialize.
     */
    private Provider<RegisterInteractor> registerInteractorProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private Provider<MonthAchievePresenter> monthAchievePresenterProvider;

    private Provider<InComePresenter> inComePresenterProvider;

    private Provider<SocialPresenter> socialPresenterProvider;

    private Provider<MyPresenter> myPresenterProvider;

    private Provider<PersonInfoPresenter> personInfoPresenterProvider;

    /**
     * One factory behind three screens: ChangePwdActivity, ChangeTradPwdActivity and
     * NewPayPwdActivity. The last two are wired in initialize2, which relies on this being set in
     * initialize.
     */
    private Provider<ChangePwdPresenter> changePwdPresenterProvider;

    /**
     * The only presenter members injector in this class that is not a no-op. It is built from
     * homeInteractorProvider and handed to the FeedbackPresenter factory.
     */
    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

    private Provider<FeedbackPresenter> feedbackPresenterProvider;

    private Provider<SettleInfoPresenter> settleInfoPresenterProvider;

    private Provider<SettingInteractor> settingInteractorProvider;

    private Provider<MyCardPresenter> myCardPresenterProvider;

    private Provider<ChangeSettleInfoPresenter> changeSettleInfoPresenterProvider;

    private Provider<BindTerminalPresenter> bindTerminalPresenterProvider;

    private Provider<QueryTerminalPresenter> queryTerminalPresenterProvider;

    /**
     * MyFollowPresenter's factory is the one presenter factory here that receives no Preferences
     * provider, only the HomeInteractor one.
     */
    private Provider<MyFollowPresenter> myFollowPresenterProvider;

    private Provider<BindTerminalFirstPresenter> bindTerminalFirstPresenterProvider;

    private Provider<InputBaseInfoInteractor> inputBaseInfoInteractorProvider;

    private Provider<InputBaseInfoPresenter> inputBaseInfoPresenterProvider;

    /**
     * Unlike the other presenter providers in this class, this one is wrapped in DoubleCheck.
     * Within one ActivityComponentImpl every read returns the same InputBankCardInfoPresenter,
     * while a component from another plus call has its own.
     */
    private Provider<InputBankCardInfoPresenter> inputBankCardInfoPresenterProvider;

    /**
     * Unscoped MerchantInteractor factory, read by MerchantSearchPresenter and
     * CaseInNetWayPresenter.
     */
    private Provider<MerchantInteractor> merchantInteractorProvider;

    private Provider<MerchantSearchPresenter> merchantSearchPresenterProvider;

    private Provider<ServicePresenter> servicePresenterProvider;

    private Provider<WithDrawPresenter> withDrawPresenterProvider;

    private Provider<TradSearchPresenter> tradSearchPresenterProvider;

    private Provider<YesterdayIncomePresenter> yesterdayIncomePresenterProvider;

    private Provider<IncomeDetailPresenter> incomeDetailPresenterProvider;

    private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

    private Provider<CaseInNetWayPresenter> caseInNetWayPresenterProvider;

    private Provider<ForgetPwdNextPresenter> forgetPwdNextPresenterProvider;

    private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

    private Provider<OldPayPwdPresenter> oldPayPwdPresenterProvider;

    private Provider<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterProvider;

    private Provider<ForgetPayPwdPresenter> forgetPayPwdPresenterProvider;

    private Provider<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterProvider;

    private Provider<BusinessUpLoadQualifyPresenter> businessUpLoadQualifyPresenterProvider;

    private Provider<IndMerchantUpLoadQualifyPresenter> indMerchantUpLoadQualifyPresenterProvider;

    private Provider<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterProvider;

    private Provider<CaseMerchantSourcePresneter> caseMerchantSourcePresneterProvider;

    private Provider<CaseMerchantTypePresenter> caseMerchantTypePresenterProvider;

    /**
     * Assigned in initialize for MpMerchantBaseInfoActivity and read again in initialize2 for
     * BusMerchantBaseInfoActivity. Each get() builds its own presenter.
     */
    private Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider;

    private Provider<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterProvider;

    /**
     * Backs four members injectors: BranchBankListActivity, the private and public
     * MpMerchantSettlement fragments, and BusMerchantSetlInfoActivity. Because it is unscoped,
     * those screens do not share a presenter object.
     */
    private Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider;

    /**
     * Backs the MpMerchantImgUploadSample, MpMerchantImgUploadDetail, MpUploadIdCard and
     * BusMerchantUploadIdCardPhoto activities. Each get() builds its own presenter.
     */
    private Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider;

    private Provider<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterProvider;

    private Provider<InvoiceInfoPresenter> invoiceInfoPresenterProvider;

    private Provider<TradResultPresenter> tradResultPresenterProvider;

    private Provider<LogisticsInfoPresenter> logisticsInfoPresenterProvider;

    private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

    private Provider<MerchantCountPresenter> merchantCountPresenterProvider;

    private Provider<PartnerCountPresenter> partnerCountPresenterProvider;

    private Provider<InComeLevelPresenter> inComeLevelPresenterProvider;

    private Provider<TaskCenterPresenter> taskCenterPresenterProvider;

    private Provider<MyTeamPresenter> myTeamPresenterProvider;

    private Provider<BusPrivateUpLoadQualifyPresenter> busPrivateUpLoadQualifyPresenterProvider;

    private Provider<FenRunSearchPresenter> fenRunSearchPresenterProvider;

    private Provider<CaseBankListPresenter> caseBankListPresenterProvider;

    private Provider<LevelDetailPresenter> levelDetailPresenterProvider;

    private Provider<LevelArchitePresenter> levelArchitePresenterProvider;

    private Provider<SocialBiblePresenter> socialBiblePresenterProvider;

    /**
     * Backs MerchantDetailActivity, WaiteBindTerminalListActivity and ChangeMerchantInfoActivity.
     * The first two are wired in initialize and the third in initialize3.
     */
    private Provider<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterProvider;

    private Provider<RegisterNextPresenter> registerNextPresenterProvider;

    private Provider<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterProvider;

    private Provider<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterProvider;

    private Provider<MyCouponPresenter> myCouponPresenterProvider;

    private Provider<InNetBindTerminalPresenter> inNetBindTerminalPresenterProvider;

    /**
     * A null module fails here with a NullPointerException from checkNotNull. The three initialize
     * calls must run in this order. initialize2 and initialize3 read providers that only
     * initialize assigns, such as homeInteractorProvider, inNetInteractorProvider,
     * socialInteractorProvider, changePwdPresenterProvider and
     * busMerchantBaseInfoPresenterProvider. initialize3 also uses
     * registerInteractorProvider and changeMerchantInfoPresenterProvider from initialize.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
      initialize2();
      initialize3();
    }

    /**
     * First phase. It assigns this class's interactor providers, except MerchantInteractor and
     * InputBaseInfoInteractor, which initialize2 creates, along with the presenters and members
     * injectors for the first group of screens. Presenter factories here get
     * MembersInjectors.noOp(), so apart from FeedbackPresenter nothing is injected into a
     * presenter beyond its constructor arguments.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Assigned first because ChangeMerchantInfoPresenter, right below, takes it, as do the
      // terminal binding, bank card and merchant change presenters in the later phases. It is
      // built from the outer repository and Preferences providers but is separate from the outer
      // SalesManInteractor factory.
      this.salesManInteractorProvider =
          SalesManInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // Takes Preferences before the interactor, matching this factory's parameter list. Not
      // memoized, so each get() builds a new presenter.
      this.changeMerchantInfoPresenterProvider =
          ChangeMerchantInfoPresenter_Factory.create(
              MembersInjectors.<ChangeMerchantInfoPresenter>noOp(),
              preferencesProvider,
              salesManInteractorProvider);

      // MerchantDetailActivity is wired to the ChangeMerchantInfoPresenter provider; this
      // component builds no separate presenter for that screen.
      this.merchantDetailActivityMembersInjector =
          MerchantDetailActivity_MembersInjector.create(
              preferencesProvider, changeMerchantInfoPresenterProvider);

      // Must precede the three in-net presenter factories later in this method and the rest in
      // initialize2, all of which receive it.
      this.inNetInteractorProvider =
          InNetInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // Assigned here, early, because BranchBankListActivity and the two MpMerchantSettlement
      // fragments below read it before BusMerchantSetlInfoActivity's own injector is built in
      // initialize2.
      this.busMerchantSetlInfoPresenterProvider =
          BusMerchantSetlInfoPresenter_Factory.create(
              MembersInjectors.<BusMerchantSetlInfoPresenter>noOp(),
              inNetInteractorProvider,
              preferencesProvider);

      // BranchBankListActivity gets the BusMerchantSetlInfoPresenter provider rather than one of
      // its own.
      this.branchBankListActivityMembersInjector =
          BranchBankListActivity_MembersInjector.create(
              preferencesProvider, busMerchantSetlInfoPresenterProvider);

      // The activity receives only Preferences. The settlement presenter is given to the two
      // MpMerchantSettlement fragments below instead.
      this.mpMerchantSettlementActivityMembersInjector =
          MpMerchantSettlementActivity_MembersInjector.create(preferencesProvider);

      // The private and public settlement fragments receive the same provider, but each get()
      // yields a separate presenter, so no presenter state passes between them through it.
      this.mpMerchantSettlementPrivateFragmentMembersInjector =
          MpMerchantSettlementPrivateFragment_MembersInjector.create(
              preferencesProvider, busMerchantSetlInfoPresenterProvider);

      this.mpMerchantSettlementPublicFragmentMembersInjector =
          MpMerchantSettlementPublicFragment_MembersInjector.create(
              preferencesProvider, busMerchantSetlInfoPresenterProvider);

      // WaiteBindTerminalListActivity reuses the ChangeMerchantInfoPresenter provider, like
      // MerchantDetailActivity.
      this.waiteBindTerminalListActivityMembersInjector =
          WaiteBindTerminalListActivity_MembersInjector.create(
              preferencesProvider, changeMerchantInfoPresenterProvider);

      // Preferences only; no presenter is wired for this screen.
      this.mpServiceChargeActivityMembersInjector =
          MpServiceChargeActivity_MembersInjector.create(preferencesProvider);

      // The argument order here is Preferences then InNetInteractor, the reverse of the
      // BusMerchantSetlInfoPresenter factory's order. Each call follows its own factory's
      // parameter list.
      this.busMerchantUploadIdCardPhotoPresenterProvider =
          BusMerchantUploadIdCardPhotoPresenter_Factory.create(
              MembersInjectors.<BusMerchantUploadIdCardPhotoPresenter>noOp(),
              preferencesProvider,
              inNetInteractorProvider);

      // The three Mp image and ID card screens below share this upload presenter provider, and
      // each get() produces a new presenter.
      this.mpMerchantImgUploadSampleActivityMembersInjector =
          MpMerchantImgUploadSampleActivity_MembersInjector.create(
              preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);

      this.mpMerchantImgUploadDetailActivityMembersInjector =
          MpMerchantImgUploadDetailActivity_MembersInjector.create(
              preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);

      this.mpUploadIdCardActivityMembersInjector =
          MpUploadIdCardActivity_MembersInjector.create(
              preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);

      // Needed before MpMerchantBaseInfoActivity's injector below, and read again in initialize2
      // for BusMerchantBaseInfoActivity.
      this.busMerchantBaseInfoPresenterProvider =
          BusMerchantBaseInfoPresenter_Factory.create(
              MembersInjectors.<BusMerchantBaseInfoPresenter>noOp(),
              inNetInteractorProvider,
              preferencesProvider);

      // MpMerchantBaseInfoActivity is wired to the BusMerchantBaseInfoPresenter provider.
      this.mpMerchantBaseInfoActivityMembersInjector =
          MpMerchantBaseInfoActivity_MembersInjector.create(
              preferencesProvider, busMerchantBaseInfoPresenterProvider);

      // Preferences only; no presenter is wired for this screen.
      this.mpMerchantPersonalInfoActivityMembersInjector =
          MpMerchantPersonalInfoActivity_MembersInjector.create(preferencesProvider);

      // NewMyOrderActivity gets only Preferences. The order presenter goes to MyOrderFragment
      // below.
      this.newMyOrderActivityMembersInjector =
          NewMyOrderActivity_MembersInjector.create(preferencesProvider);

      // Assigned here, ahead of MyOrderPresenter, its first reader. Many later factories in all
      // three phases also take it, so it must stay in this first phase.
      this.homeInteractorProvider =
          HomeInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // Gets Preferences before the HomeInteractor, following this factory's parameter list.
      this.myOrderPresenterProvider =
          MyOrderPresenter_Factory.create(
              MembersInjectors.<MyOrderPresenter>noOp(), preferencesProvider, homeInteractorProvider);

      // MyOrderFragment is the only screen wired to MyOrderPresenter.
      this.myOrderFragmentMembersInjector =
          MyOrderFragment_MembersInjector.create(preferencesProvider, myOrderPresenterProvider);

      // Must come before the cart, ensure-order and terminal shopping presenters here, the
      // invoice, trade result, logistics and order detail presenters in initialize2, and
      // MyCouponPresenter in initialize3.
      this.shoppingInteractorProvider =
          ShoppingInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // Built before ShoppingCartActivity's and GoodsDetailsActivity's injectors, both of which
      // read it.
      this.shoppingCartPresenterProvider =
          ShoppingCartPresenter_Factory.create(
              MembersInjectors.<ShoppingCartPresenter>noOp(),
              shoppingInteractorProvider,
              preferencesProvider);

      this.shoppingCartActivityMembersInjector =
          ShoppingCartActivity_MembersInjector.create(preferencesProvider, shoppingCartPresenterProvider);

      // EnSureOrderPresenter uses the ShoppingInteractor, not the HomeInteractor that
      // MyOrderPresenter uses.
      this.enSureOrderPresenterProvider =
          EnSureOrderPresenter_Factory.create(
              MembersInjectors.<EnSureOrderPresenter>noOp(),
              shoppingInteractorProvider,
              preferencesProvider);

      // NewEnsureOrderActivity is wired to EnSureOrderPresenter.
      this.newEnsureOrderActivityMembersInjector =
          NewEnsureOrderActivity_MembersInjector.create(preferencesProvider, enSureOrderPresenterProvider);

      // GoodsDetailsActivity receives the ShoppingCartPresenter provider, so its presenter is a
      // ShoppingCartPresenter separate from the cart screen's.
      this.goodsDetailsActivityMembersInjector =
          GoodsDetailsActivity_MembersInjector.create(preferencesProvider, shoppingCartPresenterProvider);

      // Backs DeliveryAddressOperateActivity. It and DeliveryAddressPresenter both read the
      // unscoped HomeInteractor provider, so each get() hands them separate interactors.
      this.addDeliveryAddressPresenterProvider =
          AddDeliveryAddressPresenter_Factory.create(
              MembersInjectors.<AddDeliveryAddressPresenter>noOp(),
              homeInteractorProvider,
              preferencesProvider);

      this.deliveryAddressOperateActivityMembersInjector =
          DeliveryAddressOperateActivity_MembersInjector.create(
              preferencesProvider, addDeliveryAddressPresenterProvider);

      // Backs DeliveryAddressManagerActivity, the only screen wired to it.
      this.deliveryAddressPresenterProvider =
          DeliveryAddressPresenter_Factory.create(
              MembersInjectors.<DeliveryAddressPresenter>noOp(),
              homeInteractorProvider,
              preferencesProvider);

      this.deliveryAddressManagerActivityMembersInjector =
          DeliveryAddressManagerActivity_MembersInjector.create(
              preferencesProvider, deliveryAddressPresenterProvider);

      // Read by MessageFragment's injector here and by MessageActivity's in initialize2.
      this.messagePresenterProvider =
          MessagePresenter_Factory.create(
              MembersInjectors.<MessagePresenter>noOp(), preferencesProvider, homeInteractorProvider);

      this.messageFragmentMembersInjector =
          MessageFragment_MembersInjector.create(preferencesProvider, messagePresenterProvider);

      // Read only by ShoppingMallFragment's injector.
      this.terminalShoppingPresenterProvider =
          TerminalShoppingPresenter_Factory.create(
              MembersInjectors.<TerminalShoppingPresenter>noOp(),
              shoppingInteractorProvider,
              preferencesProvider);

      this.shoppingMallFragmentMembersInjector =
          ShoppingMallFragment_MembersInjector.create(preferencesProvider, terminalShoppingPresenterProvider);

      // Assigned before the client manager, performance, commission and add value presenters
      // below. The task center, team and social bible presenters in the later phases also read it.
      this.socialInteractorProvider =
          SocialInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // ShoppingMallActivity gets Preferences only; TerminalShoppingPresenter goes to
      // ShoppingMallFragment.
      this.shoppingMallActivityMembersInjector =
          ShoppingMallActivity_MembersInjector.create(preferencesProvider);

      // Built here for ContactActivity and read again further down for PhoneBookActivity.
      this.phoneBookPresenterProvider =
          PhoneBookPresenter_Factory.create(
              MembersInjectors.<PhoneBookPresenter>noOp(), homeInteractorProvider, preferencesProvider);

      // ContactActivity is wired to PhoneBookPresenter.
      this.contactActivityMembersInjector =
          ContactActivity_MembersInjector.create(preferencesProvider, phoneBookPresenterProvider);

      // MainPresenter is wired to the application-scoped acquireInteractorProvider, so every
      // MainActivity presenter shares one AcquireInteractor.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              MembersInjectors.<MainPresenter>noOp(), acquireInteractorProvider, preferencesProvider);

      // Preferences first, then SocialInteractor, following this factory's parameter list.
      this.clientManagerPresenterProvider =
          ClientManagerPresenter_Factory.create(
              MembersInjectors.<ClientManagerPresenter>noOp(),
              preferencesProvider,
              socialInteractorProvider);

      this.clientManagerActivityMembersInjector =
          ClientManagerActivity_MembersInjector.create(preferencesProvider, clientManagerPresenterProvider);

      // Uses the HomeInteractor, whereas the other presenters in the addvalue packages use the
      // SocialInteractor.
      this.myCommWithdrawPresenterProvider =
          MyCommWithdrawPresenter_Factory.create(
              MembersInjectors.<MyCommWithdrawPresenter>noOp(), preferencesProvider, homeInteractorProvider);

      this.myCommWithdrawActivityMembersInjector =
          MyCommWithdrawActivity_MembersInjector.create(preferencesProvider, myCommWithdrawPresenterProvider);

      this.performanceQueryPresenterProvider =
          PerformanceQueryPresenter_Factory.create(
              MembersInjectors.<PerformanceQueryPresenter>noOp(),
              preferencesProvider,
              socialInteractorProvider);

      this.performanceQueryActivityMembersInjector =
          PerformanceQueryActivity_MembersInjector.create(
              preferencesProvider, performanceQueryPresenterProvider);

      // Feeds both the MyCommissionFragment and MyCommissionActivity injectors below.
      this.myCommissionPresenterProvider =
          MyCommissionPresenter_Factory.create(
              MembersInjectors.<MyCommissionPresenter>noOp(),
              preferencesProvider,
              socialInteractorProvider);

      this.myCommissionFragmentMembersInjector =
          MyCommissionFragment_MembersInjector.create(preferencesProvider, myCommissionPresenterProvider);

      this.myCommissionActivityMembersInjector =
          MyCommissionActivity_MembersInjector.create(preferencesProvider, myCommissionPresenterProvider);

      // Feeds NewAddValueActivity here and AddValueActivity in initialize2.
      this.addValuePresenterProvider =
          AddValuePresenter_Factory.create(
              MembersInjectors.<AddValuePresenter>noOp(), preferencesProvider, socialInteractorProvider);

      this.newAddValueActivityMembersInjector =
          NewAddValueActivity_MembersInjector.create(preferencesProvider, addValuePresenterProvider);

      // Comes before the income detail presenters below, which take it. More readers follow in
      // initialize2 and initialize3.
      this.inComeInteractorProvider =
          InComeInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // One of two presenters here that take two interactors. The order is InComeInteractor,
      // HomeInteractor, Preferences.
      this.monthIncomeDetailsPresenterProvider =
          MonthIncomeDetailsPresenter_Factory.create(
              MembersInjectors.<MonthIncomeDetailsPresenter>noOp(),
              inComeInteractorProvider,
              homeInteractorProvider,
              preferencesProvider);

      this.monthIncomeDetailsActivityMembersInjector =
          MonthIncomeDetailsActivity_MembersInjector.create(
              preferencesProvider, monthIncomeDetailsPresenterProvider);

      // Takes the same two interactors as the monthly presenter but in a different order:
      // Preferences, HomeInteractor, InComeInteractor, following this factory's parameter list.
      this.weekIncomeDetailsPresenterProvider =
          WeekIncomeDetailsPresenter_Factory.create(
              MembersInjectors.<WeekIncomeDetailsPresenter>noOp(),
              preferencesProvider,
              homeInteractorProvider,
              inComeInteractorProvider);

      this.weekIncomeDetailsActivityMembersInjector =
          WeekIncomeDetailsActivity_MembersInjector.create(
              preferencesProvider, weekIncomeDetailsPresenterProvider);

      // Feeds CourseFragment here and CourseCenterActivity in initialize2.
      this.coursePresenterProvider =
          CoursePresenter_Factory.create(
              MembersInjectors.<CoursePresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.courseFragmentMembersInjector =
          CourseFragment_MembersInjector.create(preferencesProvider, coursePresenterProvider);

      // WeekAchievePresenter uses the HomeInteractor, not the InComeInteractor used by the income
      // detail presenters.
      this.weekAchievePresenterProvider =
          WeekAchievePresenter_Factory.create(
              MembersInjectors.<WeekAchievePresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.weekAchieveFragmentMembersInjector =
          WeekAchieveFragment_MembersInjector.create(preferencesProvider, weekAchievePresenterProvider);

      // Must follow mainPresenterProvider's assignment, since create captures that field's current
      // value. Each get() on that provider builds a new MainPresenter.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(preferencesProvider, mainPresenterProvider);

      // Must precede RegisterPresenter and SetLoginPwdPresenter below, and ForgetPwdPresenter and
      // RegisterNextPresenter in the later phases.
      this.registerInteractorProvider =
          RegisterInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      this.registerPresenterProvider =
          RegisterPresenter_Factory.create(
              MembersInjectors.<RegisterPresenter>noOp(),
              registerInteractorProvider,
              preferencesProvider);

      this.registerActivityMembersInjector =
          RegisterActivity_MembersInjector.create(preferencesProvider, registerPresenterProvider);

      // SetLoginPwdPresenter shares the RegisterInteractor provider with RegisterPresenter.
      this.setLoginPwdPresenterProvider =
          SetLoginPwdPresenter_Factory.create(
              MembersInjectors.<SetLoginPwdPresenter>noOp(),
              registerInteractorProvider,
              preferencesProvider);

      this.setLoginPwdActivityMembersInjector =
          SetLoginPwdActivity_MembersInjector.create(preferencesProvider, setLoginPwdPresenterProvider);

      // HomeFragment's presenter, built on the HomeInteractor.
      this.homePresenterProvider =
          HomePresenter_Factory.create(
              MembersInjectors.<HomePresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(preferencesProvider, homePresenterProvider);

      this.monthAchievePresenterProvider =
          MonthAchievePresenter_Factory.create(
              MembersInjectors.<MonthAchievePresenter>noOp(),
              homeInteractorProvider,
              preferencesProvider);

      this.monthAchieveFragmentMembersInjector =
          MonthAchieveFragment_MembersInjector.create(preferencesProvider, monthAchievePresenterProvider);

      // Reads inComeInteractorProvider, which is assigned above.
      this.inComePresenterProvider =
          InComePresenter_Factory.create(
              MembersInjectors.<InComePresenter>noOp(), inComeInteractorProvider, preferencesProvider);

      this.inComeFragmentMembersInjector =
          InComeFragment_MembersInjector.create(preferencesProvider, inComePresenterProvider);

      // Preferences first, then SocialInteractor.
      this.socialPresenterProvider =
          SocialPresenter_Factory.create(
              MembersInjectors.<SocialPresenter>noOp(), preferencesProvider, socialInteractorProvider);

      this.socialFragmentMembersInjector =
          SocialFragment_MembersInjector.create(preferencesProvider, socialPresenterProvider);

      this.myPresenterProvider =
          MyPresenter_Factory.create(
              MembersInjectors.<MyPresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.myFragmentMembersInjector =
          MyFragment_MembersInjector.create(preferencesProvider, myPresenterProvider);

      // SettingActivity gets Preferences only.
      this.settingActivityMembersInjector =
          SettingActivity_MembersInjector.create(preferencesProvider);

      this.personInfoPresenterProvider =
          PersonInfoPresenter_Factory.create(
              MembersInjectors.<PersonInfoPresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.personInfoActivityMembersInjector =
          PersonInfoActivity_MembersInjector.create(preferencesProvider, personInfoPresenterProvider);

      // Also read in initialize2 by the ChangeTradPwdActivity and NewPayPwdActivity injectors.
      this.changePwdPresenterProvider =
          ChangePwdPresenter_Factory.create(
              MembersInjectors.<ChangePwdPresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.changePwdActivityMembersInjector =
          ChangePwdActivity_MembersInjector.create(preferencesProvider, changePwdPresenterProvider);

      // PhoneBookActivity reuses the PhoneBookPresenter provider built for ContactActivity above.
      this.phoneBookActivityMembersInjector =
          PhoneBookActivity_MembersInjector.create(preferencesProvider, phoneBookPresenterProvider);

      // GesturePwdActivity gets Preferences only.
      this.gesturePwdActivityMembersInjector =
          GesturePwdActivity_MembersInjector.create(preferencesProvider);

      this.settleInfoPresenterProvider =
          SettleInfoPresenter_Factory.create(
              MembersInjectors.<SettleInfoPresenter>noOp(), homeInteractorProvider, preferencesProvider);

      this.settleInfoActivityMembersInjector =
          SettleInfoActivity_MembersInjector.create(preferencesProvider, settleInfoPresenterProvider);

      // The setting interactor is used by MyCardPresenter.
      this.settingInteractorProvider =
          SettingInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      // Preferences comes before the SettingInteractor in this factory's parameter list.
      this.myCardPresenterProvider =
          MyCardPresenter_Factory.create(
              MembersInjectors.<MyCardPresenter>noOp(), preferencesProvider, settingInteractorProvider);

      this.myCardActivityMembersInjector =
          MyCardActivity_MembersInjector.create(preferencesProvider, myCardPresenterProvider);

      // Must be assigned before the FeedbackPresenter factory below, which receives it as its
      // first argument.
      this.feedbackPresenterMembersInjector =
          FeedbackPresenter_MembersInjector.create(homeInteractorProvider);

      // The first argument is the real injector above rather than MembersInjectors.noOp(), so
      // FeedbackPresenter has its injected members filled after construction.
      this.feedbackPresenterProvider =
          FeedbackPresenter_Factory.create(
              feedbackPresenterMembersInjector, homeInteractorProvider, preferencesProvider);

      this.feedbackActivityMembersInjector =
          FeedbackActivity_MembersInjector.create(preferencesProvider, feedbackPresenterProvider);

      this.changeSettleInfoPresenterProvider =
          ChangeSettleInfoPresenter_Factory.create(
              MembersInjectors.<ChangeSettleInfoPresenter>noOp(),
              homeInteractorProvider,
              preferencesProvider);

      // The last screen injector of this phase; everything it reads was assigned above.
      this.changeSettleInfoActivityMembersInjector =
          ChangeSettleInfoActivity_MembersInjector.create(
              preferencesProvider, changeSettleInfoPresenterProvider);
    }

    /**
     * Second phase. It reads interactors and presenters assigned in initialize, plus the outer
     * withDrawSetPwdPresenterProvider. It creates the MerchantInteractor and
     * InputBaseInfoInteractor and the injectors for the next group of screens.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {

      // Reads this class's salesManInteractorProvider from initialize, not the outer one.
      this.bindTerminalPresenterProvider =
          BindTerminalPresenter_Factory.create(
              MembersInjectors.<BindTerminalPresenter>noOp(),
              salesManInteractorProvider,
              preferencesProvider);

      this.bindTerminalActivityMembersInjector =
              BindTerminalActivity_MembersInjector.create(preferencesProvider, bindTerminalPresenterProvider);

      // QueryTerminalPresenter also uses this class's SalesManInteractor factory.
      this.queryTerminalPresenterProvider =
              QueryTerminalPresenter_Factory.create(
                      MembersInjectors.<QueryTerminalPresenter>noOp(),
                      salesManInteractorProvider,
                      preferencesProvider);

      this.queryTerminalActivityMembersInjector =
              QueryTerminalActivity_MembersInjector.create(preferencesProvider, queryTerminalPresenterProvider);

      // Has no Preferences argument, unlike the neighbouring factories. MyFollowActivity's
      // injector below still receives Preferences itself.
      this.myFollowPresenterProvider =
              MyFollowPresenter_Factory.create(
                      MembersInjectors.<MyFollowPresenter>noOp(),
                      homeInteractorProvider);

      this.myFollowActivityMembersInjector =
              MyFollowActivity_MembersInjector.create(preferencesProvider, myFollowPresenterProvider);

      // BindTerminalFirstPresenter uses the same inner SalesManInteractor factory as
      // BindTerminalPresenter.
      this.bindTerminalFirstPresenterProvider =
              BindTerminalFirstPresenter_Factory.create(
                      MembersInjectors.<BindTerminalFirstPresenter>noOp(),
                      salesManInteractorProvider,
                      preferencesProvider);

      this.bindTerminalFirstActivityMembersInjector =
              BindTerminalFirstActivity_MembersInjector.create(preferencesProvider, bindTerminalFirstPresenterProvider);

      // Created in this phase; InputBaseInfoPresenter, just below, is its only reader.
      this.inputBaseInfoInteractorProvider =
              InputBaseInfoInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      this.inputBaseInfoPresenterProvider =
              InputBaseInfoPresenter_Factory.create(
                      MembersInjectors.<InputBaseInfoPresenter>noOp(),
                      inputBaseInfoInteractorProvider,
                      preferencesProvider);

      this.inputBaseInfoActivityMembersInjector =
              InputBaseInfoActivity_MembersInjector.create(preferencesProvider, inputBaseInfoPresenterProvider);

      // The cache starts empty and is filled on the first successful get(). If that call throws, a
      // later get() runs the factory again.
      this.inputBankCardInfoPresenterProvider =
              DoubleCheck.provider(InputBankCardInfoPresenter_Factory.create(
                      MembersInjectors.<InputBankCardInfoPresenter>noOp(),
                      salesManInteractorProvider,
                      preferencesProvider));

      // Reads the cached provider, so repeated injections through this component receive the same
      // presenter.
      this.inputBankCardInfoActivityMembersInjector =
              InputBankCardInfoActivity_MembersInjector.create(preferencesProvider, inputBankCardInfoPresenterProvider);

      // Reads the outer, application-level withDrawSetPwdPresenterProvider. This class has no
      // field with that name, so the outer one is what resolves here.
      this.withDrawSetPwdActivityMembersInjector =
              WithDrawSetPwdActivity_MembersInjector.create(preferencesProvider, withDrawSetPwdPresenterProvider);

      // Created here, before its two readers, MerchantSearchPresenter and CaseInNetWayPresenter.
      this.merchantInteractorProvider =
              MerchantInteractor_Factory.create(partDataRepositoryProvider, preferencesProvider);

      this.merchantSearchPresenterProvider =
              MerchantSearchPresenter_Factory.create(
                      MembersInjectors.<MerchantSearchPresenter>noOp(),
                      merchantInteractorProvider,
                      preferencesProvider);

      this.merchantSearchActivityMembersInjector =
              MerchantSearchActivity_MembersInjector.create(preferencesProvider, merchantSearchPresenterProvider);

      // ServicePresenter uses the HomeInteractor.
      this.servicePresenterProvider =
              ServicePresenter_Factory.create(
                      MembersInjectors.<ServicePresenter>noOp(),
                      homeInteractorProvider,
                      preferencesProvider);

      this.serviceActivityMembersInjector =
              ServiceActivity_MembersInjector.create(preferencesProvider, servicePresenterProvider);

      // WithDrawPresenter also uses the HomeInteractor.
      this.withDrawPresenterProvider =
              WithDrawPresenter_Factory.create(
                      MembersInjectors.<WithDrawPresenter>noOp(),
                      homeInteractorProvider,
                      preferencesProvider);

      this.withDrawActivityMembersInjector =
              WithDrawActivity_MembersInjector.create(preferencesProvider, withDrawPresenterProvider);

      // WithDrawResultActivity gets Preferences only.
      this.withDrawResultActivityMembersInjector =
              WithDrawResultActivity_MembersInjector.create(preferencesProvider);

      // Preferences first, then InComeInteractor, following this factory's parameter list.
      this.tradSearchPresenterProvider =
              TradSearchPresenter_Factory.create(
                      MembersInjectors.<TradSearchPresenter>noOp(),
                      preferencesProvider,
                      inComeInteractorProvider);

      this.tradSearchActivityMembersInjector =
              TradSearchActivity_MembersInjector.create(preferencesProvider, tradSearchPresenterProvider);

      // YesterdayIncomePresenter reads the InComeInteractor first, then Preferences.
      this.yesterdayIncomePresenterProvider =
              YesterdayIncomePresenter_Factory.create(
                      MembersInjectors.<YesterdayIncomePresenter>noOp(),
                      inComeInteractorProvider,
                      preferencesProvider);

      this.yesterdayIncomeActivityMembersInjector =
              YesterdayIncomeActivity_MembersInjector.create(preferencesProvider, yesterdayIncomePresenterProvider);

      // IncomeDetailPresenter has the same two inputs as YesterdayIncomePresenter.
      this.incomeDetailPresenterProvider =
              IncomeDetailPresenter_Factory.create(
                      MembersInjectors.<IncomeDetailPresenter>noOp(),
                      inComeInteractorProvider,
                      preferencesProvider);

      this.incomeDetailActivityMembersInjector =
              IncomeDetailActivity_MembersInjector.create(preferencesProvider, incomeDetailPresenterProvider);

      // AccountDetailPresenter uses the HomeInteractor.
      this.accountDetailPresenterProvider =
              AccountDetailPresenter_Factory.create(
                      MembersInjectors.<AccountDetailPresenter>noOp(),
                      homeInteractorProvider,
                      preferencesProvider);

      this.accountDetailActivityMembersInjector =
              AccountDetailActivity_MembersInjector.create(preferencesProvider, accountDetailPresenterProvider);

      // CaseInNetWayPresenter uses the MerchantInteractor created above, not the InNetInteractor.
      this.caseInNetWayPresenterProvider =
              CaseInNetWayPresenter_Factory.create(
                      MembersInjectors.<CaseInNetWayPresenter>noOp(),
                      merchantInteractorProvider,
                      preferencesProvider);

      this.caseInNetWayActivityMembersInjector =
              CaseInNetWayActivity_MembersInjector.create(preferencesProvider, caseInNetWayPresenterProvider);

      // WelcomeActivity gets Preferences only.
      this.welcomeActivityMembersInjector =
              WelcomeActivity_MembersInjector.create(preferencesProvider);

      // The province, city and area screens each get Preferences only.
      this.caseProvinceActivityMembersInjector =
              CaseProvinceActivity_MembersInjector.create(preferencesProvider);

      this.caseCityActivityMembersInjector =
              CaseCityActivity_MembersInjector.create(preferencesProvider);

      this.caseAreaActivityMembersInjector =
              CaseAreaActivity_MembersInjector.create(preferencesProvider);

      // MembersInjectors.noOp() has no type argument here. Java infers the presenter type from the
      // factory's parameter, which gives the same no-op as the explicit form used in initialize.
      this.indMerchantBaseInfoPresenterProvider=
              IndMerchantBaseInfoPresenter_Factory.create(MembersInjectors.noOp(), inNetInteractorProvider, preferencesProvider);

      this.indMerchantBaseInfoActivityMembersInjector =
              IndMerchantBaseInfoActivity_MembersInjector.create(preferencesProvider, indMerchantBaseInfoPresenterProvider);

      // BusinessUpLoadQualifyPresenter reads the InNetInteractor from initialize.
      this.businessUpLoadQualifyPresenterProvider =
              BusinessUpLoadQualifyPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.businessUpLoadQualifyActivityMembersInjector =
              BusinessUpLoadQualifyActivity_MembersInjector.create(preferencesProvider, businessUpLoadQualifyPresenterProvider);

      this.indMerchantUpLoadQualifyPresenterProvider=
              IndMerchantUpLoadQualifyPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.indMerchantUpLoadQualifyActivityMembersInjector =
              IndMerchantUpLoadQualifyActivity_MembersInjector.create(preferencesProvider, indMerchantUpLoadQualifyPresenterProvider);

      // BusMerchantIdentityInfoPresenter takes the same InNetInteractor and Preferences inputs.
      this.busMerchantIdentityInfoPresenterProvider=
              BusMerchantIdentityInfoPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.busMerchantIdentityInfoActivityMembersInjector =
              BusMerchantIdentityInfoActivity_MembersInjector.create(preferencesProvider, busMerchantIdentityInfoPresenterProvider);

      // CaseMerchantSourcePresneter also reads the InNetInteractor provider.
      this.caseMerchantSourcePresneterProvider=
              CaseMerchantSourcePresneter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.caseMerchantSourceActivityMembersInjector =
              CaseMerchantSourceActivity_MembersInjector.create(preferencesProvider, caseMerchantSourcePresneterProvider);

      this.caseMerchantTypePresenterProvider =
              CaseMerchantTypePresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.caseMerchantTypeActivityMembersInjector =
              CaseMerchantTypeActivity_MembersInjector.create(preferencesProvider, caseMerchantTypePresenterProvider);

      // Reuses busMerchantBaseInfoPresenterProvider from initialize, where
      // MpMerchantBaseInfoActivity's injector already took it.
      this.busMerchantBaseInfoActivityMembersInjector =
              BusMerchantBaseInfoActivity_MembersInjector.create(preferencesProvider, busMerchantBaseInfoPresenterProvider);

      // IndMerchantSetlInfoPresenter reads the InNetInteractor provider.
      this.indMerchantSetlInfoPresenterProvider=
              IndMerchantSetlInfoPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.indMerchantSetlInfoActivityMembersInjector =
              IndMerchantSetlInfoActivity_MembersInjector.create(preferencesProvider, indMerchantSetlInfoPresenterProvider);

      // Reuses the settlement presenter provider from initialize, making this activity its fourth
      // reader.
      this.busMerchantSetlInfoActivityMembersInjector =
              BusMerchantSetlInfoActivity_MembersInjector.create(preferencesProvider, busMerchantSetlInfoPresenterProvider);

      this.indMerchantUpLoadInfoPresenterProvider=
              IndMerchantUpLoadInfoPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider,preferencesProvider);

      this.indMerchantUpLoadInfoActivityMembersInjector =
              IndMerchantUpLoadInfoActivity_MembersInjector.create(preferencesProvider, indMerchantUpLoadInfoPresenterProvider);

      // InvoiceInfoPresenter reads the ShoppingInteractor from initialize.
      this.invoiceInfoPresenterProvider=
              InvoiceInfoPresenter_Factory.create(MembersInjectors.noOp(), shoppingInteractorProvider, preferencesProvider);

      this.invoiceInfoActivityMembersInjector =
              InvoiceInfoActivity_MembersInjector.create(preferencesProvider, invoiceInfoPresenterProvider);

      // TradResultPresenter also reads the ShoppingInteractor.
      this.tradResultPresenterProvider=
              TradResultPresenter_Factory.create(MembersInjectors.noOp(), shoppingInteractorProvider, preferencesProvider);

      this.tradResultActivityMembersInjector =
              TradResultActivity_MembersInjector.create(preferencesProvider, tradResultPresenterProvider);

      // LogisticsInfoPresenter reads the ShoppingInteractor too.
      this.logisticsInfoPresenterProvider=
              LogisticsInfoPresenter_Factory.create(MembersInjectors.noOp(), shoppingInteractorProvider, preferencesProvider);

      this.logisticsInfoActivityMembersInjector =
              LogisticsInfoActivity_MembersInjector.create(preferencesProvider, logisticsInfoPresenterProvider);

      // OrderDetailPresenter uses the ShoppingInteractor, while MyOrderPresenter in initialize
      // uses the HomeInteractor.
      this.orderDetailPresenterProvider=
              OrderDetailPresenter_Factory.create(MembersInjectors.noOp(), shoppingInteractorProvider, preferencesProvider);

      this.orderDetailActivityMembersInjector =
              OrderDetailActivity_MembersInjector.create(preferencesProvider, orderDetailPresenterProvider);

      // BusItemFragment gets Preferences only.
      this.busItemFragmentMembersInjector =
              BusItemFragment_MembersInjector.create(preferencesProvider);

      // MerchantCountPresenter reads the InComeInteractor first, then Preferences.
      this.merchantCountPresenterProvider=
              MerchantCountPresenter_Factory.create(MembersInjectors.noOp(),inComeInteractorProvider,preferencesProvider);

      this.merchantCountActivityMembersInjector =
              MerchantCountActivity_MembersInjector.create(preferencesProvider, merchantCountPresenterProvider);

      // PartnerCountPresenter has the same inputs as MerchantCountPresenter.
      this.partnerCountPresenterProvider=
              PartnerCountPresenter_Factory.create(MembersInjectors.noOp(),inComeInteractorProvider,preferencesProvider);

      this.partnerCountActivityMembersInjector =
              PartnerCountActivity_MembersInjector.create(preferencesProvider, partnerCountPresenterProvider);

      // InComeLevelPresenter also reads the InComeInteractor.
      this.inComeLevelPresenterProvider=
              InComeLevelPresenter_Factory.create(MembersInjectors.noOp(),inComeInteractorProvider,preferencesProvider);

      this.inComeLevelActivityMembersInjector =
              InComeLevelActivity_MembersInjector.create(preferencesProvider, inComeLevelPresenterProvider);

      // NewsFragment gets Preferences only.
      this.newsFragmentMembersInjector =
              NewsFragment_MembersInjector.create(preferencesProvider);

      // Preferences first, then SocialInteractor.
      this.taskCenterPresenterProvider=
              TaskCenterPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,socialInteractorProvider);

      this.taskCenterActivityMembersInjector =
              TaskCenterActivity_MembersInjector.create(preferencesProvider, taskCenterPresenterProvider);

      // Reuses addValuePresenterProvider from initialize, so AddValueActivity and
      // NewAddValueActivity are wired to the same factory.
      this.addValueActivityMembersInjector =
              AddValueActivity_MembersInjector.create(preferencesProvider, addValuePresenterProvider);

      // TeamDetailActivity gets Preferences only; MyTeamActivity below gets MyTeamPresenter.
      this.teamDetailActivityMembersInjector =
              TeamDetailActivity_MembersInjector.create(preferencesProvider);

      // SocialInteractor first, then Preferences, the reverse of TaskCenterPresenter's order.
      this.myTeamPresenterProvider=
              MyTeamPresenter_Factory.create(MembersInjectors.noOp(),socialInteractorProvider,preferencesProvider);

      this.myTeamActivityMembersInjector =
              MyTeamActivity_MembersInjector.create(preferencesProvider, myTeamPresenterProvider);

      // CourseCenterActivity reuses coursePresenterProvider from initialize.
      this.courseCenterActivityMembersInjector =
              CourseCenterActivity_MembersInjector.create(preferencesProvider, coursePresenterProvider);

      // Preferences first, then InNetInteractor.
      this.busPrivateUpLoadQualifyPresenterProvider=
              BusPrivateUpLoadQualifyPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,inNetInteractorProvider);

      this.busPrivateUpLoadQualifyActivityMembersInjector =
              BusPrivateUpLoadQualifyActivity_MembersInjector.create(preferencesProvider, busPrivateUpLoadQualifyPresenterProvider);

      // Preferences first, then InComeInteractor.
      this.fenRunSearchPresenterProvider=
              FenRunSearchPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,inComeInteractorProvider);

      this.fenRunSearchActivityMembersInjector =
              FenRunSearchActivity_MembersInjector.create(preferencesProvider, fenRunSearchPresenterProvider);

      // CaseBankListPresenter reads the InNetInteractor provider.
      this.caseBankListPresenterProvider =
              CaseBankListPresenter_Factory.create(MembersInjectors.noOp(),inNetInteractorProvider, preferencesProvider);

      this.caseBankListActivityMembersInjector =
              CaseBankListActivity_MembersInjector.create(preferencesProvider, caseBankListPresenterProvider);

      // The fourth injector wired to busMerchantUploadIdCardPhotoPresenterProvider from
      // initialize.
      this.busMerchantUploadIdCardPhotoActivityMembersInjector =
              BusMerchantUploadIdCardPhotoActivity_MembersInjector.create(preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);

      // ChangeTradPwdActivity is wired to ChangePwdPresenter rather than a presenter of its own.
      this.changeTradPwdActivityMembersInjector =
              ChangeTradPwdActivity_MembersInjector.create(preferencesProvider, changePwdPresenterProvider);

      // ForgetPwdPresenter uses the RegisterInteractor, while ForgetPwdNextPresenter in
      // initialize3 uses the HomeInteractor.
      this.forgetPwdPresenterProvider=
              ForgetPwdPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,registerInteractorProvider);

      this.forgetPwdActivityMembersInjector =
              ForgetPwdActivity_MembersInjector.create(preferencesProvider, forgetPwdPresenterProvider);

      // MessageActivity reuses the message presenter provider that MessageFragment's injector
      // already took.
      this.messageActivityMembersInjector =
              MessageActivity_MembersInjector.create(preferencesProvider, messagePresenterProvider);

      // OldPayPwdPresenter reads Preferences first, then the HomeInteractor.
      this.oldPayPwdPresenterProvider =
              OldPayPwdPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,homeInteractorProvider);

      this.oldPayPwdActivityMembersInjector =
              OldPayPwdActivity_MembersInjector.create(preferencesProvider, oldPayPwdPresenterProvider);

      // ForgetPayPwdPresenter takes the same inputs in the same order as OldPayPwdPresenter.
      this.forgetPayPwdPresenterProvider =
              ForgetPayPwdPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,homeInteractorProvider);

      this.forgetPayPwdActivityMembersInjector =
              ForgetPayPwdActivity_MembersInjector.create(preferencesProvider, forgetPayPwdPresenterProvider);

      // ForgetPayPwdNextPresenter also takes Preferences, then the HomeInteractor.
      this.forgetPayPwdNextPresenterProvider =
              ForgetPayPwdNextPresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,homeInteractorProvider);

      this.forgetPayPwdNextActivityMembersInjector =
              ForgetPayPwdNextActivity_MembersInjector.create(preferencesProvider, forgetPayPwdNextPresenterProvider);

      // NewPayPwdActivity is the third screen wired to ChangePwdPresenter.
      this.newPayPwdActivityMembersInjector =
              NewPayPwdActivity_MembersInjector.create(preferencesProvider, changePwdPresenterProvider);

      // Preferences first, then InNetInteractor.
      this.inNetBindTerminalPresenterProvider=
              InNetBindTerminalPresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, inNetInteractorProvider);

      this.inNetBindTerminalActivityMembersInjector =
              InNetBindTerminalActivity_MembersInjector.create(preferencesProvider, inNetBindTerminalPresenterProvider);

      // AccountBalanceActivity gets Preferences only.
      this.accountBalanceActivityMembersInjector =
              AccountBalanceActivity_MembersInjector.create(preferencesProvider);
    }

    /**
     * Last phase. Its factories read interactor providers that initialize assigned:
     * HomeInteractor, InComeInteractor, SocialInteractor, RegisterInteractor, ShoppingInteractor
     * and this class's SalesManInteractor.
     */
    @SuppressWarnings("unchecked")
    private void initialize3() {

      // HomeInteractor first, then Preferences.
      this.forgetPwdNextPresenterProvider =
              ForgetPwdNextPresenter_Factory.create(MembersInjectors.noOp(),homeInteractorProvider,preferencesProvider);

      this.forgetPwdNextActivityMembersInjector =
              ForgetPwdNextActivity_MembersInjector.create(preferencesProvider, forgetPwdNextPresenterProvider);

      // LevelDetailPresenter uses the HomeInteractor.
      this.levelDetailPresenterProvider =
              LevelDetailPresenter_Factory.create(MembersInjectors.noOp(),homeInteractorProvider,preferencesProvider);

      this.levelDetailActivityMembersInjector =
              LevelDetailActivity_MembersInjector.create(preferencesProvider, levelDetailPresenterProvider);

      // Preferences first, then InComeInteractor.
      this.levelArchitePresenterProvider =
              LevelArchitePresenter_Factory.create(MembersInjectors.noOp(),preferencesProvider,inComeInteractorProvider);

      this.levelArchiteActivityMembersInjector =
              LevelArchiteActivity_MembersInjector.create(preferencesProvider, levelArchitePresenterProvider);

      // Preferences first, then SocialInteractor.
      this.socialBiblePresenterProvider=
              SocialBiblePresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, socialInteractorProvider);

      this.socialBibleActivityMembersInjector =
              SocialBibleActivity_MembersInjector.create(preferencesProvider, socialBiblePresenterProvider);

      // Reuses changeMerchantInfoPresenterProvider from initialize; this is the third screen wired
      // to it.
      this.changeMerchantInfoActivityMembersInjector =
              ChangeMerchantInfoActivity_MembersInjector.create(preferencesProvider, changeMerchantInfoPresenterProvider);

      // Preferences first, then RegisterInteractor.
      this.registerNextPresenterProvider =
              RegisterNextPresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, registerInteractorProvider);

      this.registerNextActivityMembersInjector =
              RegisterNextActivity_MembersInjector.create(preferencesProvider, registerNextPresenterProvider);

      // Reads this class's SalesManInteractor factory, like ChangeMerchantInfoPresenter.
      this.changeMerchantBaseInfoPresenterProvider=
              ChangeMerchantBaseInfoPresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, salesManInteractorProvider);

      this.changeMerchantBaseInfoActivityMembersInjector =
              ChangeMerchantBaseInfoActivity_MembersInjector.create(preferencesProvider, changeMerchantBaseInfoPresenterProvider);

      // ChangeMerchantSetlInfoPresenter has the same inputs and order as
      // ChangeMerchantBaseInfoPresenter.
      this.changeMerchantSetlInfoPresenterProvider=
              ChangeMerchantSetlInfoPresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, salesManInteractorProvider);

      this.changeMerchantSetlInfoActivityMembersInjector =
              ChangeMerchantSetlInfoActivity_MembersInjector.create(preferencesProvider, changeMerchantSetlInfoPresenterProvider);

      // Preferences first, then ShoppingInteractor.
      this.myCouponPresenterProvider=
              MyCouponPresenter_Factory.create(MembersInjectors.noOp(), preferencesProvider, shoppingInteractorProvider);

      this.myCouponActivityMembersInjector =
              MyCouponActivity_MembersInjector.create(preferencesProvider, myCouponPresenterProvider);
    }

    /**
     * These members injector fields are declared after the initialize methods but are still
     * assigned there, since the order of declarations in a class does not restrict where methods
     * assign fields. The constructor runs all three phases before returning, so no inject method
     * can reach a field that is still null.
     */
    private MembersInjector<MerchantDetailActivity> merchantDetailActivityMembersInjector;

    private MembersInjector<BranchBankListActivity> branchBankListActivityMembersInjector;

    private MembersInjector<MpMerchantSettlementActivity> mpMerchantSettlementActivityMembersInjector;

    private MembersInjector<MpMerchantSettlementPrivateFragment>
        mpMerchantSettlementPrivateFragmentMembersInjector;

    private MembersInjector<MpMerchantSettlementPublicFragment>
        mpMerchantSettlementPublicFragmentMembersInjector;

    private MembersInjector<WaiteBindTerminalListActivity> waiteBindTerminalListActivityMembersInjector;

    private MembersInjector<MpServiceChargeActivity> mpServiceChargeActivityMembersInjector;

    private MembersInjector<MpMerchantImgUploadSampleActivity> mpMerchantImgUploadSampleActivityMembersInjector;

    private MembersInjector<MpMerchantImgUploadDetailActivity> mpMerchantImgUploadDetailActivityMembersInjector;

    private MembersInjector<MpUploadIdCardActivity> mpUploadIdCardActivityMembersInjector;

    private MembersInjector<MpMerchantBaseInfoActivity> mpMerchantBaseInfoActivityMembersInjector;

    private MembersInjector<MpMerchantPersonalInfoActivity> mpMerchantPersonalInfoActivityMembersInjector;

    private MembersInjector<NewMyOrderActivity> newMyOrderActivityMembersInjector;

    private MembersInjector<MyOrderFragment> myOrderFragmentMembersInjector;

    private MembersInjector<ShoppingCartActivity> shoppingCartActivityMembersInjector;

    private MembersInjector<NewEnsureOrderActivity> newEnsureOrderActivityMembersInjector;

    private MembersInjector<GoodsDetailsActivity> goodsDetailsActivityMembersInjector;

    private MembersInjector<DeliveryAddressOperateActivity> deliveryAddressOperateActivityMembersInjector;

    private MembersInjector<DeliveryAddressManagerActivity> deliveryAddressManagerActivityMembersInjector;

    private MembersInjector<MessageFragment> messageFragmentMembersInjector;

    private MembersInjector<ShoppingMallFragment> shoppingMallFragmentMembersInjector;

    private MembersInjector<ShoppingMallActivity> shoppingMallActivityMembersInjector;

    private MembersInjector<ContactActivity> contactActivityMembersInjector;

    private MembersInjector<ClientManagerActivity> clientManagerActivityMembersInjector;

    private MembersInjector<MyCommWithdrawActivity> myCommWithdrawActivityMembersInjector;

    private MembersInjector<PerformanceQueryActivity> performanceQueryActivityMembersInjector;

    private MembersInjector<MyCommissionFragment> myCommissionFragmentMembersInjector;

    private MembersInjector<MyCommissionActivity> myCommissionActivityMembersInjector;

    private MembersInjector<NewAddValueActivity> newAddValueActivityMembersInjector;

    private MembersInjector<MonthIncomeDetailsActivity> monthIncomeDetailsActivityMembersInjector;

    private MembersInjector<WeekIncomeDetailsActivity> weekIncomeDetailsActivityMembersInjector;

    private MembersInjector<CourseFragment> courseFragmentMembersInjector;

    private MembersInjector<WeekAchieveFragment> weekAchieveFragmentMembersInjector;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private MembersInjector<SetLoginPwdActivity> setLoginPwdActivityMembersInjector;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private MembersInjector<MonthAchieveFragment> monthAchieveFragmentMembersInjector;

    private MembersInjector<InComeFragment> inComeFragmentMembersInjector;

    private MembersInjector<SocialFragment> socialFragmentMembersInjector;

    private MembersInjector<MyFragment> myFragmentMembersInjector;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

    private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

    private MembersInjector<PhoneBookActivity> phoneBookActivityMembersInjector;

    private MembersInjector<GesturePwdActivity> gesturePwdActivityMembersInjector;

    private MembersInjector<SettleInfoActivity> settleInfoActivityMembersInjector;

    private MembersInjector<MyCardActivity> myCardActivityMembersInjector;

    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private MembersInjector<ChangeSettleInfoActivity> changeSettleInfoActivityMembersInjector;

    private MembersInjector<BindTerminalActivity> bindTerminalActivityMembersInjector;

    private MembersInjector<QueryTerminalActivity> queryTerminalActivityMembersInjector;

    private MembersInjector<MyFollowActivity> myFollowActivityMembersInjector;

    private MembersInjector<BindTerminalFirstActivity> bindTerminalFirstActivityMembersInjector;

    private MembersInjector<InputBaseInfoActivity> inputBaseInfoActivityMembersInjector;

    private MembersInjector<InputBankCardInfoActivity> inputBankCardInfoActivityMembersInjector;

    private MembersInjector<WithDrawSetPwdActivity> withDrawSetPwdActivityMembersInjector;

    private MembersInjector<MerchantSearchActivity> merchantSearchActivityMembersInjector;

    private MembersInjector<ServiceActivity> serviceActivityMembersInjector;

    private MembersInjector<WithDrawActivity> withDrawActivityMembersInjector;

    private MembersInjector<WithDrawResultActivity> withDrawResultActivityMembersInjector;

    private MembersInjector<TradSearchActivity> tradSearchActivityMembersInjector;

    private MembersInjector<YesterdayIncomeActivity> yesterdayIncomeActivityMembersInjector;

    private MembersInjector<IncomeDetailActivity> incomeDetailActivityMembersInjector;

    private MembersInjector<AccountDetailActivity> accountDetailActivityMembersInjector;

    private MembersInjector<CaseInNetWayActivity> caseInNetWayActivityMembersInjector;

    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    private MembersInjector<CaseProvinceActivity> caseProvinceActivityMembersInjector;

    private MembersInjector<CaseCityActivity> caseCityActivityMembersInjector;

    private MembersInjector<CaseAreaActivity> caseAreaActivityMembersInjector;

    private MembersInjector<IndMerchantBaseInfoActivity> indMerchantBaseInfoActivityMembersInjector;

    private MembersInjector<BusinessUpLoadQualifyActivity> businessUpLoadQualifyActivityMembersInjector;

    private MembersInjector<IndMerchantUpLoadQualifyActivity> indMerchantUpLoadQualifyActivityMembersInjector;

    private MembersInjector<BusMerchantIdentityInfoActivity> busMerchantIdentityInfoActivityMembersInjector;

    private MembersInjector<CaseMerchantSourceActivity> caseMerchantSourceActivityMembersInjector;

    private MembersInjector<CaseMerchantTypeActivity> caseMerchantTypeActivityMembersInjector;

    private MembersInjector<BusMerchantBaseInfoActivity> busMerchantBaseInfoActivityMembersInjector;

    private MembersInjector<IndMerchantSetlInfoActivity> indMerchantSetlInfoActivityMembersInjector;

    private MembersInjector<BusMerchantSetlInfoActivity> busMerchantSetlInfoActivityMembersInjector;

    private MembersInjector<IndMerchantUpLoadInfoActivity> indMerchantUpLoadInfoActivityMembersInjector;

    private MembersInjector<InvoiceInfoActivity> invoiceInfoActivityMembersInjector;

    private MembersInjector<TradResultActivity> tradResultActivityMembersInjector;

    private MembersInjector<LogisticsInfoActivity> logisticsInfoActivityMembersInjector;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private MembersInjector<BusItemFragment> busItemFragmentMembersInjector;

    private MembersInjector<MerchantCountActivity> merchantCountActivityMembersInjector;

    private MembersInjector<PartnerCountActivity> partnerCountActivityMembersInjector;

    private MembersInjector<InComeLevelActivity> inComeLevelActivityMembersInjector;

    private MembersInjector<NewsFragment> newsFragmentMembersInjector;

    private MembersInjector<TaskCenterActivity> taskCenterActivityMembersInjector;

    private MembersInjector<AddValueActivity> addValueActivityMembersInjector;

    private MembersInjector<TeamDetailActivity> teamDetailActivityMembersInjector;

    private MembersInjector<MyTeamActivity> myTeamActivityMembersInjector;

    private MembersInjector<CourseCenterActivity> courseCenterActivityMembersInjector;

    private MembersInjector<BusPrivateUpLoadQualifyActivity> busPrivateUpLoadQualifyActivityMembersInjector;

    private MembersInjector<FenRunSearchActivity> fenRunSearchActivityMembersInjector;

    private MembersInjector<CaseBankListActivity> caseBankListActivityMembersInjector;

    private MembersInjector<BusMerchantUploadIdCardPhotoActivity>
        busMerchantUploadIdCardPhotoActivityMembersInjector;

    private MembersInjector<ChangeTradPwdActivity> changeTradPwdActivityMembersInjector;

    private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

    private MembersInjector<MessageActivity> messageActivityMembersInjector;

    private MembersInjector<OldPayPwdActivity> oldPayPwdActivityMembersInjector;

    private MembersInjector<ForgetPayPwdActivity> forgetPayPwdActivityMembersInjector;

    private MembersInjector<ForgetPayPwdNextActivity> forgetPayPwdNextActivityMembersInjector;

    private MembersInjector<NewPayPwdActivity> newPayPwdActivityMembersInjector;

    private MembersInjector<InNetBindTerminalActivity> inNetBindTerminalActivityMembersInjector;

    private MembersInjector<AccountBalanceActivity> accountBalanceActivityMembersInjector;

    private MembersInjector<ForgetPwdNextActivity> forgetPwdNextActivityMembersInjector;

    private MembersInjector<LevelDetailActivity> levelDetailActivityMembersInjector;

    private MembersInjector<LevelArchiteActivity> levelArchiteActivityMembersInjector;

    private MembersInjector<SocialBibleActivity> socialBibleActivityMembersInjector;

    private MembersInjector<ChangeMerchantInfoActivity> changeMerchantInfoActivityMembersInjector;

    private MembersInjector<RegisterNextActivity> registerNextActivityMembersInjector;

    private MembersInjector<ChangeMerchantBaseInfoActivity> changeMerchantBaseInfoActivityMembersInjector;

    private MembersInjector<ChangeMerchantSetlInfoActivity> changeMerchantSetlInfoActivityMembersInjector;

    private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

    /**
     * Like every inject method in this class, it forwards to one members injector assigned during
     * construction. That injector fills the screen from the providers it was created with.
     */
    @Override
    public void inject(MerchantDetailActivity merchantDetailActivity) {
      merchantDetailActivityMembersInjector.injectMembers(merchantDetailActivity);
    }

    /**
     * BranchBankListActivity is filled from Preferences and a BusMerchantSetlInfoPresenter
     * provider.
     */
    @Override
    public void inject(BranchBankListActivity branchBankListActivity) {
      branchBankListActivityMembersInjector.injectMembers(branchBankListActivity);
    }

    /**
     * Only Preferences reaches this activity.
     */
    @Override
    public void inject(MpMerchantSettlementActivity mpMerchantSettlementActivity) {
      mpMerchantSettlementActivityMembersInjector.injectMembers(mpMerchantSettlementActivity);
    }

    /**
     * The private fragment is filled from the settlement presenter provider, which yields an
     * instance separate from the public fragment's.
     */
    @Override
    public void inject(
        MpMerchantSettlementPrivateFragment mpMerchantSettlementPrivateFragment) {
      mpMerchantSettlementPrivateFragmentMembersInjector.injectMembers(
          mpMerchantSettlementPrivateFragment);
    }

    @Override
    public void inject(
        MpMerchantSettlementPublicFragment mpMerchantSettlementPublicFragment) {
      mpMerchantSettlementPublicFragmentMembersInjector.injectMembers(
          mpMerchantSettlementPublicFragment);
    }

    /**
     * Uses WaiteBindTerminalListActivity's injector, which supplies a ChangeMerchantInfoPresenter.
     */
    @Override
    public void inject(WaiteBindTerminalListActivity unbindTerminalListActivity) {
      waiteBindTerminalListActivityMembersInjector.injectMembers(unbindTerminalListActivity);
    }

    @Override
    public void inject(MpServiceChargeActivity mpServiceChargeActivity) {
      mpServiceChargeActivityMembersInjector.injectMembers(mpServiceChargeActivity);
    }

    @Override
    public void inject(
        MpMerchantImgUploadSampleActivity mpMerchantImgUploadSampleActivity) {
      mpMerchantImgUploadSampleActivityMembersInjector.injectMembers(
          mpMerchantImgUploadSampleActivity);
    }

    @Override
    public void inject(
        MpMerchantImgUploadDetailActivity mpMerchantImgUploadDetailActivity) {
      mpMerchantImgUploadDetailActivityMembersInjector.injectMembers(
          mpMerchantImgUploadDetailActivity);
    }

    /**
     * Filled from Preferences and the shared upload presenter provider.
     */
    @Override
    public void inject(MpUploadIdCardActivity mpUploadIdCardActivity) {
      mpUploadIdCardActivityMembersInjector.injectMembers(mpUploadIdCardActivity);
    }

    @Override
    public void inject(MpMerchantBaseInfoActivity merchantBaseInfoActivity) {
      mpMerchantBaseInfoActivityMembersInjector.injectMembers(merchantBaseInfoActivity);
    }

    @Override
    public void inject(MpMerchantPersonalInfoActivity merchantPersonalInfoActivity) {
      mpMerchantPersonalInfoActivityMembersInjector.injectMembers(merchantPersonalInfoActivity);
    }

    /**
     * Only Preferences reaches this activity.
     */
    @Override
    public void inject(NewMyOrderActivity newMyOrderActivity) {
      newMyOrderActivityMembersInjector.injectMembers(newMyOrderActivity);
    }

    /**
     * Receives MyOrderPresenter, which is built on the HomeInteractor.
     */
    @Override
    public void inject(MyOrderFragment myOrderFragment) {
      myOrderFragmentMembersInjector.injectMembers(myOrderFragment);
    }

    @Override
    public void inject(ShoppingCartActivity shoppingCartActivity) {
      shoppingCartActivityMembersInjector.injectMembers(shoppingCartActivity);
    }

    @Override
    public void inject(NewEnsureOrderActivity newEnsureOrderActivity) {
      newEnsureOrderActivityMembersInjector.injectMembers(newEnsureOrderActivity);
    }

    /**
     * GoodsDetailsActivity receives a ShoppingCartPresenter.
     */
    @Override
    public void inject(GoodsDetailsActivity goodsDetailsActivity) {
      goodsDetailsActivityMembersInjector.injectMembers(goodsDetailsActivity);
    }

    @Override
    public void inject(DeliveryAddressOperateActivity deliveryAddressOperateActivity) {
      deliveryAddressOperateActivityMembersInjector.injectMembers(deliveryAddressOperateActivity);
    }

    @Override
    public void inject(DeliveryAddressManagerActivity deliveryAddressManager) {
      deliveryAddressManagerActivityMembersInjector.injectMembers(deliveryAddressManager);
    }

    /**
     * The message presenter provider behind this injector is shared with MessageActivity.
     */
    @Override
    public void inject(MessageFragment messageFragment) {
      messageFragmentMembersInjector.injectMembers(messageFragment);
    }

    @Override
    public void inject(ShoppingMallFragment shoppingMallFragment) {
      shoppingMallFragmentMembersInjector.injectMembers(shoppingMallFragment);
    }

    /**
     * Only Preferences reaches this activity.
     */
    @Override
    public void inject(ShoppingMallActivity shoppingMallActivity) {
      shoppingMallActivityMembersInjector.injectMembers(shoppingMallActivity);
    }

    /**
     * ContactActivity receives a PhoneBookPresenter.
     */
    @Override
    public void inject(ContactActivity contactActivity) {
      contactActivityMembersInjector.injectMembers(contactActivity);
    }

    @Override
    public void inject(ClientManagerActivity clientManagerActivity) {
      clientManagerActivityMembersInjector.injectMembers(clientManagerActivity);
    }

    @Override
    public void inject(MyCommWithdrawActivity myCommWithdrawActivity) {
      myCommWithdrawActivityMembersInjector.injectMembers(myCommWithdrawActivity);
    }

    @Override
    public void inject(PerformanceQueryActivity performanceQueryActivity) {
      performanceQueryActivityMembersInjector.injectMembers(performanceQueryActivity);
    }

    @Override
    public void inject(MyCommissionFragment myCommissionFragment) {
      myCommissionFragmentMembersInjector.injectMembers(myCommissionFragment);
    }

    /**
     * Receives a MyCommissionPresenter from the provider that MyCommissionFragment also uses.
     */
    @Override
    public void inject(MyCommissionActivity myCommisionActivity) {
      myCommissionActivityMembersInjector.injectMembers(myCommisionActivity);
    }

    @Override
    public void inject(NewAddValueActivity newAddValueActivity) {
      newAddValueActivityMembersInjector.injectMembers(newAddValueActivity);
    }

    /**
     * Its presenter is built from both the InComeInteractor and the HomeInteractor.
     */
    @Override
    public void inject(MonthIncomeDetailsActivity monthIncomeDetailsActivity) {
      monthIncomeDetailsActivityMembersInjector.injectMembers(monthIncomeDetailsActivity);
    }

    @Override
    public void inject(WeekIncomeDetailsActivity weekIncomeDetailsActivity) {
      weekIncomeDetailsActivityMembersInjector.injectMembers(weekIncomeDetailsActivity);
    }

    /**
     * Receives a CoursePresenter from the provider that CourseCenterActivity also uses.
     */
    @Override
    public void inject(CourseFragment courseFragment) {
    courseFragmentMembersInjector.injectMembers(courseFragment);
  }

    @Override
    public void inject(WeekAchieveFragment weekAchieveFragment) {
    weekAchieveFragmentMembersInjector.injectMembers(weekAchieveFragment);
  }

  /**
   * mainPresenterProvider is not memoized at this level, so each injection gets a new
   * MainPresenter.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(SetLoginPwdActivity setLoginPwdActivity) {
    setLoginPwdActivityMembersInjector.injectMembers(setLoginPwdActivity);
  }

  @Override
  public void inject(HomeFragment homeFragmnt) {
    homeFragmentMembersInjector.injectMembers(homeFragmnt);
  }

  @Override
  public void inject(MonthAchieveFragment monthAchieveFragment) {
    monthAchieveFragmentMembersInjector.injectMembers(monthAchieveFragment);
  }

  @Override
  public void inject(InComeFragment inComeFragment) {
    inComeFragmentMembersInjector.injectMembers(inComeFragment);
  }

  @Override
  public void inject(SocialFragment socialFragment) {
    socialFragmentMembersInjector.injectMembers(socialFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(PersonInfoActivity personInfoActivity) {
    personInfoActivityMembersInjector.injectMembers(personInfoActivity);
  }

  /**
   * Filled from the ChangePwdPresenter provider that ChangeTradPwdActivity and NewPayPwdActivity
   * also use.
   */
  @Override
  public void inject(ChangePwdActivity changeLoginPwdActivity) {
    changePwdActivityMembersInjector.injectMembers(changeLoginPwdActivity);
  }

  @Override
  public void inject(PhoneBookActivity phoneBookActivity) {
    phoneBookActivityMembersInjector.injectMembers(phoneBookActivity);
  }

  /**
   * Only Preferences reaches this activity.
   */
  @Override
  public void inject(GesturePwdActivity gesturePwdActivity) {
    gesturePwdActivityMembersInjector.injectMembers(gesturePwdActivity);
  }

  @Override
  public void inject(SettleInfoActivity settleInfoActivity) {
    settleInfoActivityMembersInjector.injectMembers(settleInfoActivity);
  }

  @Override
  public void inject(MyCardActivity myCardActivity) {
    myCardActivityMembersInjector.injectMembers(myCardActivity);
  }

  /**
   * Its FeedbackPresenter is the one presenter in this class whose own members are injected after
   * construction.
   */
  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(ChangeSettleInfoActivity changeSettleInfoActivity) {
    changeSettleInfoActivityMembersInjector.injectMembers(changeSettleInfoActivity);
  }

  @Override
  public void inject(BindTerminalActivity bindTerminalActivity) {
    bindTerminalActivityMembersInjector.injectMembers(bindTerminalActivity);
  }

  @Override
  public void inject(QueryTerminalActivity queryTerminalActivity) {
    queryTerminalActivityMembersInjector.injectMembers(queryTerminalActivity);
  }

  /**
   * Its presenter has no Preferences input, though the activity itself receives Preferences.
   */
  @Override
  public void inject(MyFollowActivity myFollowActivity) {
    myFollowActivityMembersInjector.injectMembers(myFollowActivity);
  }

  @Override
  public void inject(BindTerminalFirstActivity bindTerminalFirstActivity) {
    bindTerminalFirstActivityMembersInjector.injectMembers(bindTerminalFirstActivity);
  }

  @Override
  public void inject(InputBaseInfoActivity inputBaseInfoActivity) {
    inputBaseInfoActivityMembersInjector.injectMembers(inputBaseInfoActivity);
  }

  /**
   * Every call through the same component hands over the one cached InputBankCardInfoPresenter.
   */
  @Override
  public void inject(InputBankCardInfoActivity inputBankCardInfoActivity) {
    inputBankCardInfoActivityMembersInjector.injectMembers(inputBankCardInfoActivity);
  }

  /**
   * Receives the application-level WithDrawSetPwdPresenter, which is the same object across all
   * activity components of this application component.
   */
  @Override
  public void inject(WithDrawSetPwdActivity withDrawSetPwdActivity) {
    withDrawSetPwdActivityMembersInjector.injectMembers(withDrawSetPwdActivity);
  }

  @Override
  public void inject(MerchantSearchActivity merchantSearchActivity) {
    merchantSearchActivityMembersInjector.injectMembers(merchantSearchActivity);
  }

  @Override
  public void inject(ServiceActivity serviceActivity) {
    serviceActivityMembersInjector.injectMembers(serviceActivity);
  }

  @Override
  public void inject(WithDrawActivity withDrawActivity) {
    withDrawActivityMembersInjector.injectMembers(withDrawActivity);
  }

  /**
   * Only Preferences reaches this activity.
   */
  @Override
  public void inject(WithDrawResultActivity withDrawResultActivity) {
    withDrawResultActivityMembersInjector.injectMembers(withDrawResultActivity);
  }

  @Override
  public void inject(TradSearchActivity tradSearchActivity) {
    tradSearchActivityMembersInjector.injectMembers(tradSearchActivity);
  }

  @Override
  public void inject(YesterdayIncomeActivity yesterdayIncomeActivity) {
    yesterdayIncomeActivityMembersInjector.injectMembers(yesterdayIncomeActivity);
  }

  @Override
  public void inject(IncomeDetailActivity incomeDetailActivity) {
    incomeDetailActivityMembersInjector.injectMembers(incomeDetailActivity);
  }

  @Override
  public void inject(AccountDetailActivity accountDetailActivity) {
    accountDetailActivityMembersInjector.injectMembers(accountDetailActivity);
  }

  @Override
  public void inject(CaseInNetWayActivity caseInNetWayActivity) {
    caseInNetWayActivityMembersInjector.injectMembers(caseInNetWayActivity);
  }

  /**
   * Only Preferences reaches this activity.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Only Preferences reaches this activity, as with the city and area screens.
   */
  @Override
  public void inject(CaseProvinceActivity caseProvinceActivity) {
    caseProvinceActivityMembersInjector.injectMembers(caseProvinceActivity);
  }

  @Override
  public void inject(CaseCityActivity caseCityActivity) {
    caseCityActivityMembersInjector.injectMembers(caseCityActivity);
  }

  @Override
  public void inject(CaseAreaActivity caseAreaActivity) {
    caseAreaActivityMembersInjector.injectMembers(caseAreaActivity);
  }

  @Override
  public void inject(IndMerchantBaseInfoActivity indMerchantBaseInfoActivity) {
    indMerchantBaseInfoActivityMembersInjector.injectMembers(indMerchantBaseInfoActivity);
  }

  @Override
  public void inject(BusinessUpLoadQualifyActivity businessUpLoadQualify) {
    businessUpLoadQualifyActivityMembersInjector.injectMembers(businessUpLoadQualify);
  }

  @Override
  public void inject(IndMerchantUpLoadQualifyActivity indMerchantUpLoadQualify) {
    indMerchantUpLoadQualifyActivityMembersInjector.injectMembers(indMerchantUpLoadQualify);
  }

  @Override
  public void inject(BusMerchantIdentityInfoActivity busMerchantIdentityInfoActivity) {
    busMerchantIdentityInfoActivityMembersInjector.injectMembers(busMerchantIdentityInfoActivity);
  }

  @Override
  public void inject(CaseMerchantSourceActivity caseMerchantSourceActivity) {
    caseMerchantSourceActivityMembersInjector.injectMembers(caseMerchantSourceActivity);
  }

  @Override
  public void inject(CaseMerchantTypeActivity caseMerchantTypeActivity) {
    caseMerchantTypeActivityMembersInjector.injectMembers(caseMerchantTypeActivity);
  }

  /**
   * Uses the provider created in initialize and shared with MpMerchantBaseInfoActivity.
   */
  @Override
  public void inject(BusMerchantBaseInfoActivity busMerchantBaseInfoActivity) {
    busMerchantBaseInfoActivityMembersInjector.injectMembers(busMerchantBaseInfoActivity);
  }

  @Override
  public void inject(IndMerchantSetlInfoActivity indMerchantSetlInfoActivity) {
    indMerchantSetlInfoActivityMembersInjector.injectMembers(indMerchantSetlInfoActivity);
  }

  /**
   * Uses the settlement presenter provider created in initialize.
   */
  @Override
  public void inject(BusMerchantSetlInfoActivity busMerchantSetlInfoActivity) {
    busMerchantSetlInfoActivityMembersInjector.injectMembers(busMerchantSetlInfoActivity);
  }

  @Override
  public void inject(IndMerchantUpLoadInfoActivity indMerchantUpLoadInfoActivity) {
    indMerchantUpLoadInfoActivityMembersInjector.injectMembers(indMerchantUpLoadInfoActivity);
  }

  @Override
  public void inject(InvoiceInfoActivity invoiceInfoActivity) {
    invoiceInfoActivityMembersInjector.injectMembers(invoiceInfoActivity);
  }

  @Override
  public void inject(TradResultActivity tradResultActivity) {
    tradResultActivityMembersInjector.injectMembers(tradResultActivity);
  }

  @Override
  public void inject(LogisticsInfoActivity logisticsInfoActivity) {
    logisticsInfoActivityMembersInjector.injectMembers(logisticsInfoActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityMembersInjector.injectMembers(orderDetailActivity);
  }

  /**
   * Only Preferences reaches this fragment.
   */
  @Override
  public void inject(BusItemFragment busItemFragment) {
    busItemFragmentMembersInjector.injectMembers(busItemFragment);
  }

  @Override
  public void inject(MerchantCountActivity merchantCountActivity) {
    merchantCountActivityMembersInjector.injectMembers(merchantCountActivity);
  }

  @Override
  public void inject(PartnerCountActivity partnerCountActivity) {
    partnerCountActivityMembersInjector.injectMembers(partnerCountActivity);
  }

  @Override
  public void inject(InComeLevelActivity inComeLevelActivity) {
    inComeLevelActivityMembersInjector.injectMembers(inComeLevelActivity);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(TaskCenterActivity taskCenterActivity) {
    taskCenterActivityMembersInjector.injectMembers(taskCenterActivity);
  }

  /**
   * Shares its presenter factory with NewAddValueActivity.
   */
  @Override
  public void inject(AddValueActivity addValueActivity) {
    addValueActivityMembersInjector.injectMembers(addValueActivity);
  }

  /**
   * Only Preferences reaches this activity.
   */
  @Override
  public void inject(TeamDetailActivity teamDetailActivity) {
    teamDetailActivityMembersInjector.injectMembers(teamDetailActivity);
  }

  @Override
  public void  inject(MyTeamActivity activity) {
    myTeamActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(CourseCenterActivity activity) {
    courseCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(BusPrivateUpLoadQualifyActivity activity) {
    busPrivateUpLoadQualifyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(FenRunSearchActivity activity) {
    fenRunSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(CaseBankListActivity caseBankListActivity) {
    caseBankListActivityMembersInjector.injectMembers(caseBankListActivity);
  }

  @Override
  public void  inject(BusMerchantUploadIdCardPhotoActivity busMerchantUploadIdCardPhotoActivity) {
    busMerchantUploadIdCardPhotoActivityMembersInjector.injectMembers(busMerchantUploadIdCardPhotoActivity);
  }

  /**
   * Receives a ChangePwdPresenter.
   */
  @Override
  public void  inject(ChangeTradPwdActivity activity) {
    changeTradPwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its presenter is built on the RegisterInteractor.
   */
  @Override
  public void  inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
  }

  @Override
  public void  inject(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  @Override
  public void  inject(OldPayPwdActivity activity) {
    oldPayPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(ForgetPayPwdActivity activity) {
    forgetPayPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(ForgetPayPwdNextActivity activity1) {
    forgetPayPwdNextActivityMembersInjector.injectMembers(activity1);
  }

  /**
   * Receives a ChangePwdPresenter, like ChangePwdActivity and ChangeTradPwdActivity.
   */
  @Override
  public void  inject(NewPayPwdActivity activity) {
    newPayPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(InNetBindTerminalActivity inNetBindTerminalActivity) {
    inNetBindTerminalActivityMembersInjector.injectMembers(inNetBindTerminalActivity);
  }

  @Override
  public void  inject(AccountBalanceActivity activity) {
    accountBalanceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its injector is assigned in initialize3, which runs last in the constructor.
   */
  @Override
  public void  inject(ForgetPwdNextActivity activity) {
    forgetPwdNextActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(LevelDetailActivity activity) {
    levelDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(LevelArchiteActivity activity) {
    levelArchiteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(SocialBibleActivity activity) {
    socialBibleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its injector is assigned in initialize3 from the presenter provider created in initialize.
   */
  @Override
  public void  inject(ChangeMerchantInfoActivity activity) {
    changeMerchantInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(RegisterNextActivity activity) {
    registerNextActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(ChangeMerchantBaseInfoActivity activity) {
    changeMerchantBaseInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void  inject(ChangeMerchantSetlInfoActivity activity) {
    changeMerchantSetlInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Receives a MyCouponPresenter built on the ShoppingInteractor.
   */
  @Override
  public void  inject(MyCouponActivity activity) {
    myCouponActivityMembersInjector.injectMembers(activity);
  }
  }

  /**
   * Collects the two modules. build checks them and constructs the component.
   */
  public static final class Builder {
    /**
     * Required; build throws if this is still null.
     */
    private ApplicationModule applicationModule;
    /**
     * Optional; build fills it with a new ApiModule when it is null.
     */
    private ApiModule apiModule;

    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Each call returns a new component with its own memoized providers, even when called twice on
     * the same builder. A default ApiModule is stored in this builder, so a second build reuses
     * that same ApiModule object.
     */
    public ApplicationComponent build() {
      // The message names the module class, for example
      // "com.elrazo.partner.di.module.ApplicationModule must be set", and build stops before any
      // provider is created.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // A default is created only when the caller never set one.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The constructor reads both module fields from this builder during initialize.
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for a null argument. A later call replaces the
     * earlier module, and the method returns this for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null check and overwrite rule as applicationModule. Setting this skips the default
     * created in build.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
