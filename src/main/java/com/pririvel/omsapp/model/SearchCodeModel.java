/*
 * Carries one searched goods record: goods details, price fields, store and taker ids, and a list
 * of OrderListModel entries. Most members are plain fields with a getter and setter. No setter
 * depends on another, so fields can be filled in any order. Two getters compute their results
 * instead. getDiffPrice never returns null and supplies a two-decimal zero when diffPrice is
 * unset, and getGoodsCodelist flattens the unique codes of the orders in orderList into a new list
 * on each call.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SearchCodeModel implements BaseModel {
    private String goodsCode;
    private String goodsSpec;
    private String goodsImage;
    private String goodsName;
    /**
     * Float price, 0 until set; nothing here relates it to diffPrice, which is a BigDecimal.
     */
    private float goodsPrice;
    private boolean codeCheck = false;//是否选择全部发货
    private String id;//订单列表id
    private String skuId;
    private String takeId;//提货人id
    private String storeId;
    private String storeName;
    /**
     * Changed only through setTotalNum and never recomputed from orderList, so it can differ from
     * the number of orders or codes.
     */
    private int totalNum;
    private ArrayList<OrderListModel> orderList;
    private String voice;//语音播报
    /**
     * Can be null; getDiffPrice hides that by returning a zero.
     */
    private BigDecimal diffPrice;

    private boolean contentGoods = false;//是否有payDetail
    private boolean isred = false;
    private String omsUuidIds;//拣货详情omsUuidId集合
    private String takeGoodsDetailsIds;//拣货列表ids
    private int payMeth;//订单类型

    private String groupCode;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public BigDecimal getDiffPrice() {
        //这里修改金额显示
        if (diffPrice == null) {
            // Null yields a fresh 0.00 with scale 2, so it prints as "0.00" while the field itself
            // stays null. A non-null value is returned unscaled, so a stored 1.5 prints as "1.5",
            // not "1.50".
            return (new BigDecimal("0.00")).setScale(2, RoundingMode.UP);
        } else {
            return diffPrice;
        }
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    /**
     * Defaults to 0 when never set.
     */
    private int vphFlag;

    public int getVphFlag() {
        return vphFlag;
    }

    public void setVphFlag(int vphFlag) {
        this.vphFlag = vphFlag;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public boolean isCodeCheck() {
        return codeCheck;
    }

    public void setCodeCheck(boolean codeCheck) {
        this.codeCheck = codeCheck;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by later
     * getGoodsCodelist calls.
     */
    public ArrayList<OrderListModel> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the reference as given; null is allowed and makes getGoodsCodelist return an empty
     * list.
     */
    public void setOrderList(ArrayList<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Builds a new list on each call and never returns null, since a null or empty orderList gives
     * an empty list. Example: order A with codes ["x", null entry], a null order, and order B with
     * ["x", "y"] give ["x", "x", "y"].
     */
    public ArrayList<String> getGoodsCodelist() {
        ArrayList<String> goodsCodelist = new ArrayList<>();
        if (orderList != null && orderList.size() > 0) {
            for (OrderListModel orderListModel : orderList) {
                if (orderListModel != null) {
                    // Orders with a null or empty code list contribute nothing.
                    if (orderListModel.getUniqueCodeList() == null || orderListModel.getUniqueCodeList().size() <= 0) {
                        continue;
                    }
                    for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                        // Codes are kept in order-list order, then code-list order. Duplicates
                        // across orders are kept. A code is added only when StringUtil.isNotBlank accepts
                        // it.
                        if (uniqueCodeListModel != null && StringUtil.isNotBlank(uniqueCodeListModel.getUniqueCode())) {
                            goodsCodelist.add(uniqueCodeListModel.getUniqueCode());
                        }
                    }
                }
            }
        }
        return goodsCodelist;
    }

    public boolean isContentGoods() {
        return contentGoods;
    }

    public void setContentGoods(boolean contentGoods) {
        this.contentGoods = contentGoods;
    }

    public boolean isIsred() {
        return isred;
    }

    public void setIsred(boolean isred) {
        this.isred = isred;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
