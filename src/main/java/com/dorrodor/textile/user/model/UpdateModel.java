/*
 * Public String fields that stay null until assigned; needUpdate is text, not a boolean.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class UpdateModel implements BaseModel {
    public String appVersion;
    public String needUpdate;
    public String apkUrl;
    public String message;
    public String updateUrl;
}
