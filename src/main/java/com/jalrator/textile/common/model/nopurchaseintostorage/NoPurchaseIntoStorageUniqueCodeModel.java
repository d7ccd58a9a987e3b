package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * One scanned unit of a goods line. It is stored inside its goods line's JSON column, so every
 * field needs its getter and setter.
 */
public class NoPurchaseIntoStorageUniqueCodeModel implements BaseModel {

    private String uniqueCode;

    /**
     * Server error codes for this unit; -1 means the code was voided.
     */
    private List<Integer> errorCodes;

    private boolean check;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public List<Integer> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(List<Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
