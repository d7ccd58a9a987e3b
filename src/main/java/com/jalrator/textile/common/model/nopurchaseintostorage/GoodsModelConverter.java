/*
 * Turns a list of goods models into a JSON string for a database column, and turns the string back
 * into a list. The untyped methods cast their argument and pass it to the typed methods. An empty
 * value maps to null in both directions.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsModelConverter {
    // 无类型入口，转交给下面的类型化转换
    public Object convertToDatabaseValue(Object o) {
        // Casting to the raw List makes overload resolution pick the List version instead of
        // calling this method again. A non-List argument throws ClassCastException.
        return convertToDatabaseValue((List) o);
    }

    public Object convertToEntityProperty(Object o) {
        // Casting to String selects the typed overload. Any other type throws ClassCastException.
        return convertToEntityProperty((String) o);
    }

    // 数据库转实体属性
    public ArrayList<NoPurchaseIntoStorageGoodsModel> convertToEntityProperty(String databaseValue) {
        // A stored value that StringUtil treats as empty gives back null, not an empty list.
        if (StringUtil.isEmpty(databaseValue)) return null;
        return ZJson.parseList(databaseValue,NoPurchaseIntoStorageGoodsModel.class);
    }
    // 实体属性转数据库
    public String convertToDatabaseValue(List<NoPurchaseIntoStorageGoodsModel> entityProperty) {
        // An empty or null list is stored as null, so it reads back as null rather than as an
        // empty list.
        if (ListUtil.isEmpty(entityProperty)) return null;
        return ZJson.toJson(entityProperty);
    }



}
