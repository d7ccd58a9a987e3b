/*
 * Groups the inputs of one print request: an app id and secret, a copy count, two int mode codes,
 * render data as a JSON string or as a JSON array string, and a long template id. All fields are
 * set and read through plain accessors with no checks.
 */
package com.jalrator.textile.common.model;

public class PrintDataModel implements BaseModel {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用密钥
     */
    private String secret;

    /**
     * 打印份数
     */
    private int printTimes;

    /**
     * cpcl打印类型 0-默认 1-通用
     */
    private int cpclType;

    /**
     * 签名算法 算法：0-SHA-256 or MD5
     *
     */
    private int algorithm;

    /**
     * 渲染数据 文档：渲染数据json格式
     */
    private String renderData;

    /**
     * 渲染数据列表（json数组格式）格式[{},{},{}]
     */
    private String renderDataArray;

    /**
     * 模板id
     */
    private long templateId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * printTimes, cpclType and algorithm are ints, so each reads 0 on a new instance until its
     * setter runs; for cpclType that is the default its field comment names.
     */
    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public int getCpclType() {
        return cpclType;
    }

    public void setCpclType(int cpclType) {
        this.cpclType = cpclType;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public String getRenderData() {
        return renderData;
    }

    public void setRenderData(String renderData) {
        this.renderData = renderData;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    /**
     * renderData and renderDataArray are plain strings stored as given; nothing here parses them
     * or requires one over the other.
     */
    public String getRenderDataArray() {
        return renderDataArray;
    }

    public void setRenderDataArray(String renderDataArray) {
        this.renderDataArray = renderDataArray;
    }
}
