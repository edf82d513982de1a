/*
 * Runs the home screen's backend requests and passes each result to the view. Each request starts
 * from the map that preferences.getCommonParamMap returns and adds stored account values such as
 * regMobileNo and partnerId. It then serialises the map to JSON with Gson, runs it through
 * Packer.signAndEncrypt, and hands the result to one HomeInteractor method. Work runs on the io
 * scheduler, and results come back on the Android main thread through the view's lifecycle
 * transformer. Every method ends the same way: it hides the progress dialog, then either gives the
 * response to a view callback or turns the error into a message or a return to login.
 */
package com.elrazo.partner.presentation.screen.home;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Supplies the Observable for each request; each method below calls exactly one of its
     * methods.
     */
    HomeInteractor homeInteerator;
    /**
     * Read on every call for the common parameter map and for the stored regMobileNo, partnerId
     * and loginPwd; this class never writes to it.
     */
    Preferences preferences;

    /**
     * Both dependencies come in through the constructor, so HomePresenter_Factory can build the
     * presenter with plain constructor arguments.
     */
    @Inject
    public HomePresenter(HomeInteractor homeInteerator , Preferences preferences){
        this.homeInteerator=homeInteerator;
        this.preferences=preferences;
    }
    @Override
    public void onPresenterCreated() {
        // The base implementation runs before any request is started.
        super.onPresenterCreated();
        preferences.getBooleanSharedPreferencesData("ifSavePwd").booleanValue();
        // These six calls only subscribe and return at once, so their responses can reach the view
        // in any order, not in the order listed. Each one calls hideProgressDialog on its own
        // completion, whether it succeeds or fails.
        Channel();
        getParenerInfo();
        YstdIncome();

        Headlines();
        Checkin();
        getSevenIncome();

    }
    @Override
    public void userLoginAgain() {

        // Builds the request from the regMobileNo and loginPwd held in preferences, so it depends
        // on an earlier login having stored both.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String userPhone =preferences.getStringSharedPreferencesData("regMobileNo");
        String userPwd = preferences.getStringSharedPreferencesData("loginPwd");
        paramsList.put("regMobileNo",userPhone);
        paramsList.put("loginPwd",userPwd);

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // required because both callbacks touch the view. The other six methods use this same
        // pipeline.
        homeInteerator.userLoginAgain(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(loginResponse -> {
            // The dialog is hidden first on both the success and the failure path, so no outcome
            // leaves it showing.
            getView().hideProgressDialog();
            getView().LoginAgained(loginResponse);
        },e->{
            e.printStackTrace();
            getView().hideProgressDialog();
            // Errors fall into three tiers. NoNetworkException gets a fixed network message,
            // ApiException is split further by its code, and any other Throwable gets a fixed
            // connection-failure message.
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {

                // Only these three codes are sent to toLogin instead of an error message. Every
                // other ApiException code shows the exception's own message.
                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode()) ){
                    String msg;
                    // The order of these checks only chooses the text; any of the three codes
                    // reaches toLogin.
                    if("10010038".equals(((ApiException)e).getCode())){
                        msg="TOKEN过期，请重新登录";
                    }else if("10010049".equals(((ApiException)e).getCode())){
                        msg="TOKEN错误，请重新登录";
                    }else{
                        msg="该账号已在其他设备登录，请重新登录";
                    }

                    getView().toLogin(msg);
                }else{
                    getView().showErrorMsg(e.getMessage());
                }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }
    @Override
    public void Channel() {

        // Sends the stored regMobileNo and partnerId; the response goes to onGetChannel.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));

        homeInteerator.Channel(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(loginResponse -> {
            getView().hideProgressDialog();
            getView().onGetChannel(loginResponse);
        },e->{
            // The error handling matches userLoginAgain line for line, so a change to the code
            // list or the messages must be repeated in all seven methods.
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {
                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode()) ){
                    String msg;
                    if("10010038".equals(((ApiException)e).getCode())){
                        msg="TOKEN过期，请重新登录";
                    }else if("10010049".equals(((ApiException)e).getCode())){
                        msg="TOKEN错误，请重新登录";
                    }else{
                        msg="该账号已在其他设备登录，请重新登录";
                    }

                    getView().toLogin(msg);
                }else{
                    getView().showErrorMsg(e.getMessage());
                }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }
    @Override
    public void getParenerInfo() {

        // Takes the same two parameters as Channel; only the interactor call (getPartnerInfo) and
        // the callback (getPartnerInfoed) differ.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);

        homeInteerator.getPartnerInfo(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(partnerInfo -> {
            getView().hideProgressDialog();
            getView().getPartnerInfoed(partnerInfo);
        },e->{
            // Errors are handled as in userLoginAgain.
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {

                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode()) ){
                    String msg;
                    if("10010038".equals(((ApiException)e).getCode())){
                        msg="TOKEN过期，请重新登录";
                    }else if("10010049".equals(((ApiException)e).getCode())){
                        msg="TOKEN错误，请重新登录";
                    }else{
                        msg="该账号已在其他设备登录，请重新登录";
                    }

                    getView().toLogin(msg);
                }else{
                    getView().showErrorMsg(e.getMessage());
                }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }
    @Override
    public void YstdIncome() {

        // Uses the same parameters as Channel, and the result goes to onGetYstdIncome.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));

        homeInteerator.YstdIncome(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(loginResponse -> {

                    getView().hideProgressDialog();
                    getView().onGetYstdIncome(loginResponse);
                },e->{
                    // Errors are handled as in userLoginAgain.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {

                        if("10010038".equals(((ApiException)e).getCode())
                                ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode()) ){
                            String msg;
                            if("10010038".equals(((ApiException)e).getCode())){
                                msg="TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException)e).getCode())){
                                msg="TOKEN错误，请重新登录";
                            }else{
                                msg="该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        }else{
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
    @Override
    public void Headlines() {

        // Sends partnerId and regMobileNo plus a fixed newsType, and the result goes to
        // onGetHeadlines.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        // newsType is the same on every call. Because it is put as the String "3", Gson writes it
        // as a quoted JSON string and not as a number.
        paramsList.put("newsType","3");

        homeInteerator.Headlines(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(partnerInfo -> {
            getView().hideProgressDialog();
            getView().onGetHeadlines(partnerInfo);
        },e->{
            // Errors are handled as in userLoginAgain.
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {

                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode()) ){
                    String msg;
                    if("10010038".equals(((ApiException)e).getCode())){
                        msg="TOKEN过期，请重新登录";
                    }else if("10010049".equals(((ApiException)e).getCode())){
                        msg="TOKEN错误，请重新登录";
                    }else{
                        msg="该账号已在其他设备登录，请重新登录";
                    }

                    getView().toLogin(msg);
                }else{
                    getView().showErrorMsg(e.getMessage());
                }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }

    @Override
    public void Checkin() {


        // onPresenterCreated calls this, so the request goes out each time the presenter is
        // created. The result goes to onGetCheckinResult.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);

        homeInteerator.Checkin(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(checkinResponse -> {
            getView().hideProgressDialog();
            getView().onGetCheckinResult(checkinResponse);
        },e->{
            // Errors are handled as in userLoginAgain.
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {

                // The same three codes send the view to login, each with its own message.
                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode())){
            String msg;
            if("10010038".equals(((ApiException)e).getCode())){
                msg="TOKEN过期，请重新登录";
            }else if("10010049".equals(((ApiException)e).getCode())){
                msg="TOKEN错误，请重新登录";
            }else{
                msg="该账号已在其他设备登录，请重新登录";
            }

            getView().toLogin(msg);
        }else{
            getView().showErrorMsg(e.getMessage());
        }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }

    @Override
    public void getSevenIncome() {


        // Sends partnerId and regMobileNo to the interactor's sevenIncome method, and the result
        // goes to onSevenIncomeResult.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);

        homeInteerator.sevenIncome(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe(sevenIncomeResponse -> {

                    getView().hideProgressDialog();
                    getView().onSevenIncomeResult(sevenIncomeResponse);

        },e->{
            // Errors are handled as in userLoginAgain.
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {

                // The same three codes send the view to login; any other ApiException shows its
                // own message.
                if("10010038".equals(((ApiException)e).getCode())
                        ||"10010049".equals(((ApiException)e).getCode())
                        ||"10010039".equals(((ApiException)e).getCode())){
                    String msg;
                    if("10010038".equals(((ApiException)e).getCode())){
                        msg="TOKEN过期，请重新登录";
                    }else if("10010049".equals(((ApiException)e).getCode())){
                        msg="TOKEN错误，请重新登录";
                    }else{
                        msg="该账号已在其他设备登录，请重新登录";
                    }

                    getView().toLogin(msg);
                }else{
                    getView().showErrorMsg(e.getMessage());
                }
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }
        });
    }


}
