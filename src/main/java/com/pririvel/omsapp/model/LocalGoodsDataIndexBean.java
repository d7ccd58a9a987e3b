/*
 * Pairs an int index, starting at 0, with a boolean show flag, starting false; both are only
 * stored and read back through plain accessors.
 */
package com.pririvel.omsapp.model;

public class LocalGoodsDataIndexBean {

    /**
     * 数据索引
     */
    private int dataIndex;

    /**
     * 是否显示菜单
     */
    private boolean showState = false;

    public int getDataIndex() {
        return dataIndex;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public boolean isShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
