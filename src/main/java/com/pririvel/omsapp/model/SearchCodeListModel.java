/*
 * Wraps a list of SearchCodeModel objects. The getter returns the stored list itself, not a copy,
 * and the list is null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 数组对象
 */
public class SearchCodeListModel implements BaseModel {
    /**
     * 存放SearchCode对象的集合
     */
    private ArrayList<SearchCodeModel> searchCodeModels;

    public ArrayList<SearchCodeModel> getSearchCodeModels() {
        return searchCodeModels;
    }

    public void setSearchCodeModels(ArrayList<SearchCodeModel> searchCodeModels) {
        this.searchCodeModels = searchCodeModels;
    }
}
