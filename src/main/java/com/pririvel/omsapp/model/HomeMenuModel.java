package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One home menu entry: type "1" may be opened, "0" has no permission; path is the route
 * opened; icon names the picture.
 */
public class HomeMenuModel implements BaseModel {
    private String name;
    private String type;
    private String icon;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
