package com.jalrator.textile.common.h5;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The pay information that H5PayMiners answers with. No screen reads its fields.
 */
public class H5PayInfo implements BaseModel {
}
