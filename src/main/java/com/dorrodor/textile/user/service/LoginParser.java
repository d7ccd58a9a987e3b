/*
 * Turns the JSON body of the token call into one of three results. It gives a failed ResultEntity
 * when the body won't parse or carries an error field, null when no user id is present, and
 * otherwise a UserEntity holding the User with code 200. The same JSON is read twice: first as a
 * loose map to look for errors, then as a User.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ErrorEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;

public class LoginParser implements JsonParser {

    @Override
    public Object parse(String json) {
        UserEntity entity = new UserEntity();

        ArrayMap errors = ZJson.fromJson(json, ArrayMap.class);
        // A body that yields no map or an empty one, such as "{}", is reported as error "1" with
        // code 1.
        if (errors == null || errors.size() < 1) {
            return buildErrorResult(1, "1", "数据解析失败");
        }

        String errorType = (String) errors.get("error");
        String errorDescription = (String) errors.get("error_description");
        // Either field alone is enough to fail; for example, with only error_description set, the
        // result still fails and its msg is that description.
        if (StringUtil.isNotEmpty(errorType) || StringUtil.isNotEmpty(errorDescription)) {
            return buildErrorResult(1, errorType, errorDescription);
        }

        User user = ZJson.fromJson(json, User.class);
        if (user == null || StringUtil.isEmpty(user.getUser_id())) {
            return null;
        }

        entity.setCode(200);
        entity.setSuccess(true);
        entity.setMsg("登录成功");
        entity.setData(user);
        return entity;

    }

    private ResultEntity buildErrorResult(int code, String error, String errorDescription) {
        ResultEntity resultEntity = new ResultEntity();
        ErrorEntity errorEntity = new ErrorEntity();
        errorEntity.setError(error);
        errorEntity.setErrorDescription(errorDescription);

        resultEntity.setCode(code);
        resultEntity.setMsg(errorDescription);
        resultEntity.setSuccess(false);
        resultEntity.setResponseError(errorEntity);
        return resultEntity;
    }


    public static class UserEntity extends BaseDataEntity<User> {

    }
}
