/*
 * Describes one configurable function entry: a tag, a display name, a parameter string, and
 * styling values for its text, border, background and corner radius. Colors are held as strings,
 * and nothing here parses or checks them.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class Function implements BaseModel {
    private String func_tag = "";//功能名称，功能标签
    private String func_name = "";//显示名称
    /**
     * Held as a single string; any structure inside it is left to the caller to interpret.
     */
    private String func_params = "";//参数
    private String font_color = "";//字体颜色
    /**
     * Unlike the three fields above, this one has no default, so it reads null until it is set.
     */
    private String font_bordercolor;//字体边框颜色
    private String bg_color;//背景颜色
    /**
     * Zero by default, and no range check stops a negative value from being stored.
     */
    private int radius = 0;//圆角半径

    public String getFunc_tag() {
        return func_tag;
    }

    public void setFunc_tag(String func_tag) {
        this.func_tag = func_tag;
    }

    public String getFunc_name() {
        return func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public String getFunc_params() {
        return func_params;
    }

    public void setFunc_params(String func_params) {
        this.func_params = func_params;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getFont_bordercolor() {
        return font_bordercolor;
    }

    public void setFont_bordercolor(String font_bordercolor) {
        this.font_bordercolor = font_bordercolor;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
