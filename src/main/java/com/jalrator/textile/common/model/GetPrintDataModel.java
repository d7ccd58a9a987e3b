/*
 * Holds a print data string and the long id of the template it goes with; both are set and read
 * through plain accessors, and templateId reads 0 until set.
 */
package com.jalrator.textile.common.model;

public class GetPrintDataModel implements BaseModel {

    /**
     * 打印数据
     *  printData
     */
    private String printData;

    /**
     * 模板id
     */
    private long templateId;


    public String getPrintData() {
        return printData;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
