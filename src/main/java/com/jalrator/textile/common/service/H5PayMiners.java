/*
 * Declares a MinerFactory interface with no request methods; its only member is an entity type
 * carrying an H5PayInfo payload.
 */
package com.jalrator.textile.common.service;

import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5PayInfo;

/**
 * 网页支付数据接口
 */
public interface H5PayMiners extends MinerFactory {
    class OldPayInfoEntity extends BaseDataEntity<H5PayInfo> {
    }
}
