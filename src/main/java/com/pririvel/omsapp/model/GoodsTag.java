package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A tag of a store's goods, as the store list answers it. No screen reads its fields.
 */
public class GoodsTag implements BaseModel {
}
