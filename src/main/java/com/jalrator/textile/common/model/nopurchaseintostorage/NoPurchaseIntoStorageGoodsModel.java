/*
 * One goods line in an intake without a purchase order: name, spec, code, unit price and the store
 * and order it belongs to. The attached list of unique-code entries sets the quantity. The price
 * and the total amount are both returned at two decimals, rounded up. equal decides whether two
 * lines describe the same goods.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NoPurchaseIntoStorageGoodsModel implements BaseModel {
    private String goodsName;//商品标题
    private String goodsSpec;//商品口味(规格)
    private String goodsCode;//商品编码(数字或字符串)
    private String goodsImage;
    private BigDecimal goodsPrice;//商品单价
    private String uniqueCode;//唯一码
    private int storeId;
    private String storeName;
    private String orderSn;
    private int takeGoodsDetailId;
    private String voice;
    /**
     * Both flags start as true for a newly built model. Nothing in this class changes them.
     */
    private boolean isOpenUniqueCode = true;
    private boolean isCheckAll = true;
    /**
     * The size of this list is the quantity counted by getGoodsNum and used by
     * getTotalGoodsAmount. A null list counts as zero.
     */
    private ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList;
    private List<Integer> errorCodes;//错误信息集

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public List<Integer> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(List<Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public ArrayList<NoPurchaseIntoStorageUniqueCodeModel> getNoPurchaseIntoStorageUniqueCodeModelList() {
        return noPurchaseIntoStorageUniqueCodeModelList;
    }

    public void setNoPurchaseIntoStorageUniqueCodeModelList(ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModelList) {
        this.noPurchaseIntoStorageUniqueCodeModelList = noPurchaseIntoStorageUniqueCodeModelList;
    }



    public boolean isOpenUniqueCode() {
        return isOpenUniqueCode;
    }

    public void setOpenUniqueCode(boolean openUniqueCode) {
        isOpenUniqueCode = openUniqueCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Returns a new rounded copy and leaves the stored price unchanged. A null price reads as
     * 0.00. Rounding UP goes away from zero, so 12.341 becomes 12.35 and 12.3 becomes 12.30.
     */
    public BigDecimal getGoodsPrice() {
         //商品单价
        if(goodsPrice == null){
            return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
        }
        return goodsPrice.setScale(2,RoundingMode.UP);
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }


    public int getTakeGoodsDetailId() {
        return takeGoodsDetailId;
    }

    public void setTakeGoodsDetailId(int takeGoodsDetailId) {
        this.takeGoodsDetailId = takeGoodsDetailId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * This is not an override of equals(Object), so collections and hash-based lookups do not use
     * it. Unique code, store, order and the code list are ignored. Prices are compared with
     * compareTo, which ignores scale, so 5.0 matches 5.00. If either price is null, the result is
     * false, even when both are null.
     */
    public boolean equal(NoPurchaseIntoStorageGoodsModel goodsModel) {
        if(goodsModel == null){
            return false;
        }
        if (StringUtil.isEqual(goodsModel.goodsName, goodsName) &&
                StringUtil.isEqual(goodsModel.goodsSpec, goodsSpec) &&
                StringUtil.isEqual(goodsModel.goodsCode, goodsCode) &&
                goodsPrice != null && goodsModel.goodsPrice != null &&
                goodsPrice.compareTo(goodsModel.goodsPrice) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts the unique-code entries. A null or empty list gives 0.
     */
    public int getGoodsNum() {
        return ListUtil.isEmpty(noPurchaseIntoStorageUniqueCodeModelList) ? 0 : noPurchaseIntoStorageUniqueCodeModelList.size();
    }

    /**
     * The total is the raw stored price times the count, rounded up to two decimals once at the
     * end. It does not use the rounded getGoodsPrice. For example, a price of 1.005 with 3 codes
     * gives 3.015, which rounds to 3.02. Rounding the price first would give 1.01 × 3 = 3.03.
     */
    public BigDecimal getTotalGoodsAmount(){
        //总金额
        if(getGoodsNum()==0){
            // A line with no codes totals 0.00 whatever its price.
            return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
        }
        if(goodsPrice == null){
            return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
        }
        return goodsPrice.multiply(BigDecimal.valueOf(getGoodsNum())).setScale(2,RoundingMode.UP);
    }
}
