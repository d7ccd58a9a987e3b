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

public interface AccountMiners extends MinerFactory {

    /**
     * 获取验证码
     */
    @GET(url = "/blade-user/phone/getCode", entity = BaseDataEntity.class)
    @JavaApi
    DataMiner getPhoneCode(@Param(name = "type") String type,
                           @Param(name = "mobile") String mobile,
                           @Param(name = "appType") String appType,
                           DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 登录
     */
    @JavaApi
    @POST(url = "/blade-auth/oauth/token",
          entity = LoginParser.UserEntity.class)
    DataMiner requestOauthToken(@Param(name = "username") String username,
                                @Param(name = "password") String password,
                                @Param(name = "grant_type") String grant_type,
                                @Param(name = "scope") String scope,
                                @Param(name = "tenantId") String tenantId,
                                @Param(name = "app_code") String app_code,
                                DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 忘记密码
     */
    @JavaApi
    @POST(url = "/blade-user/forgetLoginPwd",
          contentType = "application/json; charset=utf-8",
          entity = BaseDataEntity.class)
    DataMiner forgetLoginPwd(@MapParam ArrayMap<String, Object> body,
                             DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * wx 登录
     *
     * @param unionid   微信联合 id
     */
    @GET(url = "/blade-user/user/appWechat/login",entity = UserListByMobileEntity.class)
    @JavaApi
    DataMiner getAppWechatLogin(@Param(name = "unionid")String unionid,
                                            DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 获取用户列表
     *
     * @param mobile 手机号
     */
    @GET(url = "/blade-user/user/findUserListByMobile",
            entity = UserListByMobileEntity.class)
    @JavaApi
    DataMiner findUserListByMobile(@Param(name = "mobile") String mobile,
                                   @Param(name = "code") String code,
                                   DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 修改密码
     */
    @JavaApi
    @POST(url = "/blade-user/updatepwd",
            contentType = "application/json; charset=utf-8",
            entity = BaseDataEntity.class)
    DataMiner updatePassword(@MapParam ArrayMap<String, Object> body,
                             DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 获取 account 的用户手机号
     */
    @GET(url = "/blade-user/getUserPhoneByAccount", entity = PhoneForAccountEntity.class)
    @JavaApi
    DataMiner getPhoneByAccount(@Param(name = "account") String account,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 绑定手机号并以微信 unionid 登录
     */
    @JavaApi
    @POST(url = "/blade-user/user/bindingMobileUnionIdLogin",
          entity = BaseDataEntity.class)
    DataMiner bindMobileUnionIdLogin(@Param(name = "mobile") String mobile,
                                 @Param(name = "code") String code,
                                 @Param(name = "type") int type,
                                 @Param(name = "unionid") String unionid,
                                 DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 校验账号是否存在
     */
    @GET(url = "/blade-user/user/accountIsExist",
            entity = CheckAccountEntity.class)
    @JavaApi
    DataMiner checkAccountExist(@Param(name = "account") String account,
                                @Param(name = "tenantId") String tenantId,
                                DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 获取 token
     */
    @GET(url = "/blade-user/user/findToken",
            entity = FindTokenEntity.class)
    @JavaApi
    DataMiner findToken(@Param(name = "id") int id,
                        @Param(name = "type") int type,
                        @Param(name = "unionid") String unionid,
                        @Param(name = "mobile") String mobile,
                        @Param(name = "codeKey") String codeKey,
                        DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 注册新用户
     */
    @JavaApi
    @POST(url = "/zjf-oms/user/add",
            contentType = "application/json; charset=utf-8",
            entity = BaseDataEntity.class)
    DataMiner addUser(@MapParam ArrayMap<String, Object> body,
                      DataMiner.DataMinerObserver dataMinerObserver);

    class UserListByMobileEntity extends BaseDataEntity<UserListByMobileModel> {
    }

    class CheckAccountEntity extends BaseDataEntity<CheckAccountModel> {
    }

    class PhoneForAccountEntity extends BaseDataEntity<PhoneModel> {
    }

    class FindTokenEntity extends BaseDataEntity<FindTokenModel> {
    }

}
