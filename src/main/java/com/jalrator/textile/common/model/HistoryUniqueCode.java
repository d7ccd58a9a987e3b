package com.jalrator.textile.common.model;

/**
 * A unique code left in the put-in list, saved through HistoryUniqueCodeDao so the next session
 * can load it again. Two instances are equal when their codes are equal, which is how the savers
 * drop duplicates.
 */
public class HistoryUniqueCode implements BaseModel {

    private Long id;

    private String uniqueCode;

    public HistoryUniqueCode() {
    }

    public HistoryUniqueCode(Long id, String uniqueCode) {
        this.id = id;
        this.uniqueCode = uniqueCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryUniqueCode)) {
            return false;
        }
        String other = ((HistoryUniqueCode) o).uniqueCode;
        return uniqueCode == null ? other == null : uniqueCode.equals(other);
    }

    @Override
    public int hashCode() {
        return uniqueCode == null ? 0 : uniqueCode.hashCode();
    }
}
