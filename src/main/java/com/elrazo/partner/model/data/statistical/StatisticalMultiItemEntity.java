/*
 * Holds one statistics-list row in public fields: getItemType returns itemTpe, which is 0 until
 * set. bgColor is an int drawable id, and isVisible and isClick start false.
 */
package com.elrazo.partner.model.data.statistical;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 统计页条目：itemTpe 1 为收益卡片，2 为带直属/团队两行的数量卡片
 */
public class StatisticalMultiItemEntity implements MultiItemEntity {

    public int itemTpe;
    /**
     * 卡片名称，也决定点击后打开的页面
     */
    public String name;
    public String amount;
    public String total;
    /**
     * 数量单位
     */
    public String type;
    public String directlyName;
    public String directly;
    public String teamName;
    public String team;
    public String busCode;
    public String busName;
    /**
     * 左侧色条的 drawable
     */
    public int bgColor;
    public boolean isVisible;
    public boolean isClick;

    @Override
    public int getItemType() {
        return itemTpe;
    }
}
