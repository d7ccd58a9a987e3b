/*
 * Holds the voice settings as a behalf flag and two lists of ItemsBean, one of normal switches and
 * one of custom tags. Values are stored as given, and nothing here filters labelItems by behalf.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The voice settings: items are the normal switches, labelItems the custom tags, offered
 * only when behalf is 1.
 */
public class VoiceConfigModel implements BaseModel {
    /**
     * Defaults to 0 when never set, which under the class rule means labelItems are not offered.
     */
    private int behalf;
    private ArrayList<ItemsBean> items;
    private ArrayList<ItemsBean> labelItems;

    public int getBehalf() {
        return behalf;
    }

    public void setBehalf(int behalf) {
        this.behalf = behalf;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    public ArrayList<ItemsBean> getLabelItems() {
        return labelItems;
    }

    public void setLabelItems(ArrayList<ItemsBean> labelItems) {
        this.labelItems = labelItems;
    }

    /**
     * The same type serves both lists: a cfgKey, its cfgInfo text, and a check flag that starts
     * false.
     */
    public static class ItemsBean implements BaseModel {
        private String cfgKey;
        private String cfgInfo;
        private boolean check;

        public String getCfgKey() {
            return cfgKey;
        }

        public void setCfgKey(String cfgKey) {
            this.cfgKey = cfgKey;
        }

        public String getCfgInfo() {
            return cfgInfo;
        }

        public void setCfgInfo(String cfgInfo) {
            this.cfgInfo = cfgInfo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
