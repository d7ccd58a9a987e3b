/*
 * A menu-section model that Android's Parcel mechanism can flatten and rebuild, holding display
 * text, a link and two lists of Menu entries. The Parcel constructor must read fields in exactly
 * the order that writeToParcel writes them: showtype, rownums, title, subtitle, href, subcontent,
 * content. getMenuType maps the free-text showtype onto one of the two layout constants.
 */
package com.dorrodor.textile.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MenuModel implements Parcelable, BaseModel {

    /**
     * Rebuilds instances through the protected Parcel constructor, so a Parcel written by
     * writeToParcel can be read back into a MenuModel.
     */
    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {

        @Override
        public MenuModel createFromParcel(Parcel in) {
            return new MenuModel(in);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
    public static final int TYPE_VERTICAL = 0;
    public static final int TYPE_HORIZONTAL = 1;
    private String showtype;
    /**
     * Defaults to 4 when the object is built by the no-arg constructor; an instance built from a
     * Parcel takes whatever value was written.
     */
    private int rownums = 4;
    private String title;
    private String subtitle;
    private String href;
    private ArrayList<Menu> subcontent;
    private ArrayList<Menu> content;

    public MenuModel() {
    }

    protected MenuModel(Parcel in) {
        showtype = in.readString();
        rownums = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        href = in.readString();
        // A list that was written as null comes back as null, not as an empty list, so callers
        // must handle null for both lists.
        subcontent = in.createTypedArrayList(Menu.CREATOR);
        content = in.createTypedArrayList(Menu.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showtype);
        dest.writeInt(rownums);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(href);
        // Swapping any two writes here without making the same change in the constructor would
        // misread every field that follows.
        dest.writeTypedList(subcontent);
        dest.writeTypedList(content);
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public int getRownums() {
        return rownums;
    }

    public void setRownums(int rownums) {
        this.rownums = rownums;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public ArrayList<Menu> getSubcontent() {
        return subcontent;
    }

    public void setSubcontent(ArrayList<Menu> subcontent) {
        this.subcontent = subcontent;
    }

    public ArrayList<Menu> getContent() {
        return content;
    }

    public void setContent(ArrayList<Menu> content) {
        this.content = content;
    }

    /**
     * Returns TYPE_HORIZONTAL only when showtype is "横向"; every other case
     * gives TYPE_VERTICAL.
     */
    public int getMenuType() {
        if (StringUtil.isEqual(showtype, "横向")) {
            return TYPE_HORIZONTAL;
        }
        return TYPE_VERTICAL;
    }
}
