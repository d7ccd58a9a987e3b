/*
 * Declares the account endpoints as bodiless interface methods. Each method's annotations carry
 * the HTTP verb, a path, the key each argument is sent under and the entity class that describes
 * the response. Every method takes a DataMiner.DataMinerObserver as its last argument and returns
 * a DataMiner. Six calls are GET and five are POST. The three POSTs that take an ArrayMap through
 * @MapParam also declare a JSON content type, while the other calls send separate @Param values.
 * Every path except addUser's starts with /blade-, and the nested entity classes fix the response
 * types that the annotations name.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.account.CheckAccountModel;
import com.dorrodor.textile.user.model.account.FindTokenModel;
import com.dorrodor.textile.user.model.account.PhoneModel;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * requestOauthToken names LoginParser.UserEntity as its entity, which ties the token response to
 * the parser in this package. getAppWechatLogin and findUserListByMobile share
 * UserListByMobileEntity, so both are read into the same model. The id and type arguments of
 * findToken and the type of bindMobileUnionIdLogin are plain int, not String.
 */
public interface AccountMiners extends MinerFactory {

    /**
     * 获取验证码
     */
    @GET(path = "/blade-user/phone/getCode", entityClazz = BaseDataEntity.class)
    @JavaApi
    DataMiner getPhoneCode(@Param(key = "type") String type,
                           @Param(key = "mobile") String mobile,
                           @Param(key = "appType") String appType,
                           DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 登录
     */
    @JavaApi
    @POST(path = "/blade-auth/oauth/token",
          entityClazz = LoginParser.UserEntity.class)
    DataMiner requestOauthToken(@Param(key = "username") String username,
                                @Param(key = "password") String password,
                                @Param(key = "grant_type") String grant_type,
                                @Param(key = "scope") String scope,
                                @Param(key = "tenantId") String tenantId,
                                @Param(key = "app_code") String app_code,
                                DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 忘记密码
     */
    @JavaApi
    @POST(path = "/blade-user/forgetLoginPwd",
          contentType = "application/json; charset=utf-8",
          entityClazz = BaseDataEntity.class)
    DataMiner forgetLoginPwd(@MapParam ArrayMap<String, Object> body,
                             DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * wx 登录
     *
     * @param unionid   微信联合 id
     */
    @GET(path = "/blade-user/user/appWechat/login",entityClazz = UserListByMobileEntity.class)
    @JavaApi
    DataMiner getAppWechatLogin(@Param(key = "unionid")String unionid,
                                            DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 获取用户列表
     *
     * @param mobile 手机号
     */
    @GET(path = "/blade-user/user/findUserListByMobile",
            entityClazz = UserListByMobileEntity.class)
    @JavaApi
    DataMiner findUserListByMobile(@Param(key = "mobile") String mobile,
                                   @Param(key = "code") String code,
                                   DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 修改密码
     */
    @JavaApi
    @POST(path = "/blade-user/updatepwd",
            contentType = "application/json; charset=utf-8",
            entityClazz = BaseDataEntity.class)
    DataMiner updatePassword(@MapParam ArrayMap<String, Object> body,
                             DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 获取 account 的用户手机号
     */
    @GET(path = "/blade-user/getUserPhoneByAccount", entityClazz = PhoneForAccountEntity.class)
    @JavaApi
    DataMiner getPhoneByAccount(@Param(key = "account") String account,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 绑定手机号并以微信 unionid 登录
     */
    @JavaApi
    @POST(path = "/blade-user/user/bindingMobileUnionIdLogin",
          entityClazz = BaseDataEntity.class)
    DataMiner bindMobileUnionIdLogin(@Param(key = "mobile") String mobile,
                                 @Param(key = "code") String code,
                                 @Param(key = "type") int type,
                                 @Param(key = "unionid") String unionid,
                                 DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 校验账号是否存在
     */
    @GET(path = "/blade-user/user/accountIsExist",
            entityClazz = CheckAccountEntity.class)
    @JavaApi
    DataMiner checkAccountExist(@Param(key = "account") String account,
                                @Param(key = "tenantId") String tenantId,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 获取 token
     */
    @GET(path = "/blade-user/user/findToken",
            entityClazz = FindTokenEntity.class)
    @JavaApi
    DataMiner findToken(@Param(key = "id") int id,
                        @Param(key = "type") int type,
                        @Param(key = "unionid") String unionid,
                        @Param(key = "mobile") String mobile,
                        @Param(key = "codeKey") String codeKey,
                        DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 注册新用户
     */
    @JavaApi
    @POST(path = "/zjf-oms/user/add",
            contentType = "application/json; charset=utf-8",
            entityClazz = BaseDataEntity.class)
    DataMiner addUser(@MapParam ArrayMap<String, Object> body,
                      DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Empty subclass that fixes BaseDataEntity's type argument to UserListByMobileModel. A class
     * literal can't carry a type argument, so entityClazz needs a named class like this one to
     * reach that model type.
     */
    class UserListByMobileEntity extends BaseDataEntity<UserListByMobileModel> {
    }

    /**
     * Binds the response of checkAccountExist to CheckAccountModel, for the same reason as the
     * class above.
     */
    class CheckAccountEntity extends BaseDataEntity<CheckAccountModel> {
    }

    /**
     * Binds the response of getPhoneByAccount to PhoneModel.
     */
    class PhoneForAccountEntity extends BaseDataEntity<PhoneModel> {
    }

    /**
     * Binds the response of findToken to FindTokenModel.
     */
    class FindTokenEntity extends BaseDataEntity<FindTokenModel> {
    }

}
