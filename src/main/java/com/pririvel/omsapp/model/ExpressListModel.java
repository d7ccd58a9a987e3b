/*
 * A bean with no logic. A row that fills only id and name leaves count at 0, and one that fills
 * only count leaves id and name null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One courier company (id, name) or, for the count calls, a count.
 */
public class ExpressListModel implements BaseModel {
    private String id;
    private String name;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
