/*
 * Pairs a view interface of result callbacks, each taking one response type, with a presenter
 * interface of request methods. Presenter is tied to this View through BaseContract's type
 * parameter, so an implementing presenter is typed to views that provide every one of these
 * callbacks.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.response.ChannelResponse;
import com.elrazo.partner.data.response.CheckinResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.LoginResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * Class Note:
 * Home Contract class.
 */

public interface HomeContract {
    interface View extends BaseContract.View {

        void getPartnerInfoed(PartnerInfoResponse response);

        void LoginAgained(LoginResponse response);
        void onGetHeadlines(HeadlinesResponse response);
        void onGetYstdIncome(YstdIncomeResponse response);
        void onGetCheckinResult(CheckinResponse response);
        void onSevenIncomeResult(SevenIncomeResponse response);
        void onGetChannel(ChannelResponse response);
    }

    interface Presenter extends BaseContract.Presenter< View > {
        /**
         * None of these methods takes an argument or returns a value, so any input they need must
         * come from the presenter's own state or dependencies.
         */
        void getParenerInfo();
        void userLoginAgain();
        void Headlines();
        void YstdIncome();
        void Checkin();
        void getSevenIncome();
        void Channel();
    }
}
