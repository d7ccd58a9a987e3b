package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The reply of submitLessPick and searchLessPick. Their callers read nothing of it.
 */
public class LessPickResultModel implements BaseModel {
}
