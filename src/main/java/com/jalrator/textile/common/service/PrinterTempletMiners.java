/*
 * Declares one request for the framework's MinerFactory: getPrintTemplate issues a GET to the
 * print-template path and reports through the given observer, and the response is read into
 * PrintTemplateEntity.
 */
package com.jalrator.textile.common.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PrinterTempletMiners extends MinerFactory {
    /**
     * 获取打印模板
     *
     * @param obs 数据回调
     * @return 数据执行者
     */
    @GET(path = "/zjf-wms/kuaimaiprint/getPrintTemplate", entityClazz = PrintTemplateEntity.class)
    @JavaApi
    DataMiner getPrintTemplate(DataMiner.DataMinerObserver obs);

    /**
     * Response entity whose payload is a plain String.
     */
    class PrintTemplateEntity extends BaseDataEntity<String> {}
}
