/*
 * Row model for the label-size list. PrinterModelListView shows type 1 as 75*30 and any other type
 * as 50*40.
 */
package com.jalrator.printer.models;

/**
 * 打印机的大小的选择类
 */
public class PrinterModelListViewBean {

    /**
     * 是否选中，
     */
    public boolean isSelect;
    /**
     * 类型
     */
    public int type;

    public PrinterModelListViewBean() {
    }

    public PrinterModelListViewBean(int type, boolean isSelect) {
        this.type = type;
        this.isSelect = isSelect;
    }
}
