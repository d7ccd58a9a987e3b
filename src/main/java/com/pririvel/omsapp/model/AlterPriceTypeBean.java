/*
 * Pairs an int price-change type with a display name, and supplies that name as the text for a
 * wheel picker item through the picker-data interface.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;

public class AlterPriceTypeBean implements BaseModel,IPickerViewData {

    /**
     * Values meant for goodsPriceType; the constructor and setter accept any int without checking
     * it against these.
     */
    public static final int UPDATE_TO_PRICE = 0;
    public static final int UPDATE_UP_PRICE = 1;
    public static final int UPDATE_DOWN_PRICE = 2;

    private int goodsPriceType;
    private String priceName;

    public AlterPriceTypeBean(int goodsPriceType, String priceName) {
        this.goodsPriceType = goodsPriceType;
        this.priceName = priceName;
    }

    public int getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    /**
     * Picker text is priceName itself, so renaming with setPriceName changes what the picker
     * shows.
     */
    @Override
    public String getPickerViewText() {
        return priceName;
    }
}
