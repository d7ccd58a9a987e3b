/*
 * Holds a display string paired with a long id, both set by the only constructor; setters can
 * change either later.
 */
package com.pririvel.omsapp.model;

public class SearchTypeBean {
    private String searchTypeStr;
    private long id;

    public SearchTypeBean(String searchTypeStr, long id) {
        this.searchTypeStr = searchTypeStr;
        this.id = id;
    }

    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public void setSearchTypeStr(String searchTypeStr) {
        this.searchTypeStr = searchTypeStr;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
