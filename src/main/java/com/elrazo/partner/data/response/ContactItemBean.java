/*
 * List item for a contact, holding a name and a phone number. Both are set by the constructor and
 * can be changed through setters that return this for chaining.
 */
package com.elrazo.partner.data.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactExpandableAdapter;

public class ContactItemBean implements MultiItemEntity {
    private String name;
    private String phoneNum;

    public String getName() {
        return name;
    }

    public ContactItemBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public ContactItemBean setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public ContactItemBean(String name, String phoneNum) {
        this.name = name;
        this.phoneNum = phoneNum;
    }

    /**
     * Always returns ContactExpandableAdapter.TYPE_LEVEL_1, so the multi-item adapter treats every
     * contact as a level-one row, whatever its contents.
     */
    @Override
    public int getItemType() {
        return ContactExpandableAdapter.TYPE_LEVEL_1;
    }
}
