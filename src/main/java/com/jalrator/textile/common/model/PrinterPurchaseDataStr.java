/*
 * Holds a template id and a print count, both as strings rather than numbers, plus a list of
 * PrinterData rows, each carrying goods code, orderSn and goods name. Accessors store and return
 * values as given.
 */
package com.jalrator.textile.common.model;

import java.util.List;

public class PrinterPurchaseDataStr {
    private String kmTemplateId;
    private String kmPrintTimes;
    private List<PrinterData> zjf_purchase_label;

    public String getKmTemplateId() {
        return kmTemplateId;
    }

    public void setKmTemplateId(String kmTemplateId) {
        this.kmTemplateId = kmTemplateId;
    }

    public String getKmPrintTimes() {
        return kmPrintTimes;
    }

    public void setKmPrintTimes(String kmPrintTimes) {
        this.kmPrintTimes = kmPrintTimes;
    }

    /**
     * Returns the stored list reference, so changes made through it reach this object; it is null
     * until the setter runs.
     */
    public List<PrinterData> getZjf_purchase_label() {
        return zjf_purchase_label;
    }

    public void setZjf_purchase_label(List<PrinterData> zjf_purchase_label) {
        this.zjf_purchase_label = zjf_purchase_label;
    }

    /**
     * Static, so rows can be created without an enclosing PrinterPurchaseDataStr instance.
     */
    public static class PrinterData {
        private String sysGoodsCode;
        private String orderSn;
        private String goodsName;

        public String getSysGoodsCode() {
            return sysGoodsCode;
        }

        public void setSysGoodsCode(String sysGoodsCode) {
            this.sysGoodsCode = sysGoodsCode;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
