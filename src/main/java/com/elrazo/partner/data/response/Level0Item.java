/*
 * Top-level group row for an expandable list whose children are ContactItemBean entries; it holds
 * only a title.
 */
package com.elrazo.partner.data.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactExpandableAdapter;

public class Level0Item  extends AbstractExpandableItem<ContactItemBean> implements MultiItemEntity {

    private String title;


    public Level0Item(String title) {
        super();
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so title updates can be chained.
     */
    public Level0Item setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Level 0 marks this row as the outermost tier of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * The adapter reads this type value to choose how to render the row, so changing it changes
     * which layout group rows get.
     */
    @Override
    public int getItemType() {
        return ContactExpandableAdapter.TYPE_LEVEL_0;
    }
}
