/*
 * Wraps one deduction amount and returns it at two decimal places, using a zero value when none
 * was set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Description: 提交门店 补货请求 回调参数
 */
public class PostPurchaseStoreModel implements BaseModel {

    /**
     * 扣减金额
     */
    private BigDecimal deductionAmount;

    public BigDecimal getDeductionAmount() {
        if (deductionAmount == null) {
            return new BigDecimal("0.00");
        }
        // RoundingMode.UP rounds away from zero, unlike the HALF_UP in PostStoreValidateModel:
        // 3.141 becomes 3.15, and -3.141 becomes -3.15.
        return deductionAmount.setScale(2, RoundingMode.UP);
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }
}
