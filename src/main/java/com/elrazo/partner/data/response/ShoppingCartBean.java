/*
 * Holds one cart line locally, with an id fixed at construction, editable title, subtitle, price,
 * count and a selection flag. Setters return this for chaining. Unlike the server models in this
 * package it does not extend BaseResponse.
 */
package com.elrazo.partner.data.response;

public class ShoppingCartBean {
    private String id;
    private String title;
    private String subTitle;
    private String price;
    /**
     * The count is an int, while price stays a string. A line total therefore needs the caller to
     * parse the price, and the class does not stop the count from going negative.
     */
    private int count;
    private boolean isSelected;

    public ShoppingCartBean(String id, String title, String subTitle, String price, int count, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.price = price;
        this.count = count;
        this.isSelected = isSelected;
    }

    /**
     * The id has no setter, so it cannot change after the constructor runs.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ShoppingCartBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ShoppingCartBean setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ShoppingCartBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public int getCount() {
        return count;
    }

    public ShoppingCartBean setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public ShoppingCartBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
