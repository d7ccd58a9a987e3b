/*
 * Empty type that implements BaseModel and carries no data.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ScanningModel implements BaseModel{
}
