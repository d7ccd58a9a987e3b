/*
 * Turns two config strings, one for on-screen display and one for manual printing, into yes/no
 * flags for the goods name, spec and code. The strings are stored and returned unchanged. The
 * flags are worked out fresh on every call, so a new setter value changes them at once.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * Each flag check passes its own config string to StringUtil.contains with one of the codes below.
 */
public class OrderConfigModel implements BaseModel {

    public static final String SHOW_GOODS_NAME = "0";    //商品名称
    public static final String SHOW_GOODS_SPCE = "1";    //商品规格
    public static final String SHOW_GOODS_CODE = "2";    //商品编码

    /**
     * The print codes hold the same values as the show codes but are matched against printConfig,
     * so a field can be on for display and off for printing.
     */
    public static final String PRINT_GOODS_NAME = "0";    //商品名称
    public static final String PRINT_GOODS_SPCE = "1";    //商品规格
    public static final String PRINT_GOODS_CODE = "2";    //商品编码

    /**
     * 订单商品信息展示配置
     */
    private String showConfig;

    /**
     * 订单商品信息打印配置(手动打印)
     */
    private String printConfig;

    /**
     * 是否展示商品名称
     */
    public boolean isShowGoodsName() {
        // Nothing is cached: each call passes the current showConfig and its code to
        // StringUtil.contains, so a later setShowConfig changes the answer right away.
        return StringUtil.contains(showConfig, SHOW_GOODS_NAME);
    }

    public boolean isShowGoodsSpce() {
        return StringUtil.contains(showConfig, SHOW_GOODS_SPCE);
    }

    public boolean isShowGoodsCode() {
        return StringUtil.contains(showConfig, SHOW_GOODS_CODE);
    }

    public boolean isPrintGoodsName() {
        // Reads printConfig, not showConfig, so the manual-print choices stay apart from the
        // display choices for the same field.
        return StringUtil.contains(printConfig, PRINT_GOODS_NAME);
    }

    public boolean isPrintGoodsSpce() {
        return StringUtil.contains(printConfig, PRINT_GOODS_SPCE);
    }

    public boolean isPrintGoodsCode() {
        return StringUtil.contains(printConfig, PRINT_GOODS_CODE);
    }


    public String getShowConfig() {
        return showConfig;
    }

    public void setShowConfig(String showConfig) {
        this.showConfig = showConfig;
    }

    public String getPrintConfig() {
        return printConfig;
    }

    public void setPrintConfig(String printConfig) {
        this.printConfig = printConfig;
    }
}
