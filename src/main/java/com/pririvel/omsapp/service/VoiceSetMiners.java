/*
 * Declares two calls for voice settings. One posts a caller-built map as a JSON body with no typed
 * reply. The other reads settings for a configType into a VoiceConfigModel. Both return a
 * DataMiner and take the observer last.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.VoiceConfigModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 语音设置相关接口
 */
public interface VoiceSetMiners extends MinerFactory {

    @JavaApi
    @POST(path = "/zjf-wms/userConfigKV/voiceConfigUpdate", contentType = "application/json; charset=utf-8", entityClazz = BaseDataEntity.class)
    DataMiner updateVoiceConfig(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The reply holds one VoiceConfigModel, not a list, although the path ends in List.
     */
    @JavaApi
    @GET(path = "/zjf-wms/userConfigKV/voiceConfigList", entityClazz = VoiceConfigEntity.class)
    DataMiner getVoiceConfigList(@Param(key = "configType") String configType,
                                 DataMiner.DataMinerObserver dataMinerObserver);


    class VoiceConfigEntity extends BaseDataEntity<VoiceConfigModel> {
    }

}
