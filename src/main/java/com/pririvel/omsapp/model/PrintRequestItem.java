package com.pririvel.omsapp.model;

import java.util.List;

/**
 * One entry of a template print request (getPrintData): a take-goods detail, and the unique codes
 * to print when only some of its codes are selected (none: the whole detail).
 */
public class PrintRequestItem {

    private String takeGoodsDetailsId;
    private List<String> uniqueCodes;

    public String getTakeGoodsDetailsId() {
        return takeGoodsDetailsId;
    }

    public void setTakeGoodsDetailsId(String takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }

    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }
}
