/*
 * A favorite-item model that holds an id, names, an image, a time, a price and a link, each as a
 * String with no parsing or validation. Every field starts as an empty string, so a fresh
 * instance's getters return empty text rather than null. A setter that is given null still stores
 * null, because nothing here replaces it.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class Favorite implements BaseModel {

    private String fav_id = "";
    private String fav_name = "";
    private String fav_subname = "";
    private String fav_image = "";
    private String fav_time = "";
    /**
     * The price is text, so any numeric comparison or sum needs the caller to parse it first.
     */
    private String goods_price = "";
    private String href = "";

    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public String getFav_subname() {
        return fav_subname;
    }

    public void setFav_subname(String fav_subname) {
        this.fav_subname = fav_subname;
    }

    public String getFav_image() {
        return fav_image;
    }

    public void setFav_image(String fav_image) {
        this.fav_image = fav_image;
    }

    public String getFav_time() {
        return fav_time;
    }

    public void setFav_time(String fav_time) {
        this.fav_time = fav_time;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
