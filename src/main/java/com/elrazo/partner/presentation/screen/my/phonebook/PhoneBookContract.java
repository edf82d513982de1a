/*
 * Declares the phone book screen's two sides: the presenter fetches contacts for a group type and
 * hands the response to the view's onGetContactList.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import com.elrazo.partner.data.response.ContactListResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface PhoneBookContract {
    interface View extends BaseContract.View{
        void onGetContactList(ContactListResponse response);//得到通讯录信息
    }

    interface Presenter extends  BaseContract.Presenter<View> {
        void ContactList(String groupType);//获取通讯录信息
    }
}
