/*
 * Declares two app-level GET endpoints in the same annotated style as the account calls. One
 * fetches AppKey data with no parameters; the other fetches release details for an appId as
 * UpdateModel, the model type that ZVersionUpdate.showUpdateDialog takes.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.FindAppKeyModel;
import com.dorrodor.textile.user.model.UpdateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface AppMiners extends MinerFactory {

    /**
     * 获取 APP 的 AppKey 信息
     */
    @GET(path = "/blade-user/wx/move/findAppKey" ,entityClazz = FindAppKeyEntity.class)
    @JavaApi
    DataMiner findAppKey(DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 查询APP升级信息
     *
     * @param appId appid
     */
    @GET(path = "/blade-system/apprelease/detail/",
            entityClazz = UpdateInfoEntity.class)
    @JavaApi
    DataMiner getAppReleaseDetail(@Param(key = "appId") String appId,
                                  DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Names FindAppKeyModel as findAppKey's response type through a concrete subclass, since a
     * class literal can't carry a type argument.
     */
    class FindAppKeyEntity extends BaseDataEntity<FindAppKeyModel>{}

    class UpdateInfoEntity extends BaseDataEntity<UpdateModel>{}
}
