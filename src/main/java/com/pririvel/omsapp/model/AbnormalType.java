/*
 * Wraps a list of string-to-string maps; the getter and setter hand the same list reference in and
 * out without copying.
 */
package com.pririvel.omsapp.model;

import android.util.ArrayMap;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AbnormalType implements BaseModel {

    private ArrayList<ArrayMap<String, String>> data;

    public ArrayList<ArrayMap<String, String>> getData() {
        return data;
    }

    public void setData(ArrayList<ArrayMap<String, String>> data) {
        this.data = data;
    }
}
