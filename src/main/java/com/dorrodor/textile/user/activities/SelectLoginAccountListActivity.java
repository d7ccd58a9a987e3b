/*
 * Shows a list of accounts the user may sign in as and logs in with the chosen one. The list comes
 * either from the launching intent, built by createIntent, or, when the intent carried none, from
 * a lookup by unionId through getAppWechatLogin in loadUserList. Both paths fill one shared
 * adapter whose rows each have a login button. A tap passes the row's id to loginAccount together
 * with loginType, unionId, phone and codeKey. On a non-null token the user is stored through
 * LoginManager, a toast is shown and the activity ends with RESULT_OK.
 */
package com.dorrodor.textile.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.FindTokenModel;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class SelectLoginAccountListActivity extends TitleBarActivity {

    @BindView(R2.id.zRecy_list)
    ZRecyclerView  zRecyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_account_list);
        ButterKnife.bind(this);
        setTitle("选择需要登入的账号");
        // userList is null unless handleIntent found a "mUserListByMobile" extra; in that case the
        // accounts are fetched from the server instead of read from the intent.
        if (userList == null) {
            loadUserList();
        }
        else{
            // The cast assumes the stored list is an ArrayList, which holds for a list read back
            // through getParcelableArrayListExtra.
            adapter.setData((ArrayList<UserListByMobileModel.UserListBean>) userList);
            zRecyList.setAdapter(adapter);
            RecyclerViewUtil.setup(zRecyList, 0);
        }
    }

    /**
     * These values are copied from the intent and later sent with findToken; codeKey is also
     * replaced by the one returned from loadUserList when that response has data.
     */
    private String unionId, phone, codeKey;
    private List<UserListByMobileModel.UserListBean> userList;
    /**
     * Defaults to 0 when the intent has no "type" extra.
     */
    private int loginType;

    @Override
    protected void handleIntent(Intent intent) {
        // The extra keys read here must match the ones written in createIntent; a mismatch leaves
        // the field null or 0 without any error.
        userList = intent.getParcelableArrayListExtra("mUserListByMobile");
        unionId = intent.getStringExtra("unionid");
        phone = intent.getStringExtra("phone");
        codeKey = intent.getStringExtra("codeKey");
        loginType = intent.getIntExtra("type", 0);
    }

    public static Intent createIntent(Context context, String phone, String unionId,
                                      int loginType, List<UserListByMobileModel.UserListBean> userList,
                                      String codeKey) {
        Intent intent = new Intent(context, SelectLoginAccountListActivity.class);
        // The cast requires userList to be an ArrayList whose elements are Parcelable; any other
        // List type throws ClassCastException here.
        intent.putParcelableArrayListExtra("mUserListByMobile", (ArrayList<? extends Parcelable>) userList);
        intent.putExtra("type", loginType);
        intent.putExtra("phone", phone);
        intent.putExtra("codeKey", codeKey);
        intent.putExtra("unionid", unionId);
        return intent;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    /**
     * Created with the activity instance, so it exists before onCreate and both loading paths fill
     * this same adapter.
     */
    final RecyclerViewBaseAdapter<UserListByMobileModel.UserListBean, SimpleViewHolder> adapter =
            new RecyclerViewBaseAdapter<UserListByMobileModel.UserListBean, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    // Inflated with a null parent, so layout parameters on the row's root element
                    // are not applied against the list.
                    View itemView = View.inflate(parent.getContext(), R.layout.select_login_account_item_view, null);
                    return new SimpleViewHolder(itemView);
                }

                @Override
                protected void onBindItem(SimpleViewHolder holder, UserListByMobileModel.UserListBean item, int position) {
                    ZImageView headImg = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_head_img);
                    TextView account = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_account);
                    TextView name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name);
                    TextView tvLogin = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_login);
                    headImg.asCircle().loadUrl(item.getHeadImgUrl());
                    account.setText(item.getAccount());
                    name.setText(item.getAuthentication());
                    // A fresh listener is set on each bind, so a recycled row always logs in with
                    // the id of the item it currently shows.
                    tvLogin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The account's id, not the adapter position, is what findToken
                            // receives as its first argument.
                            loginAccount(item.getId());
                        }
                    });
                }
            };

    private void loadUserList() {
        ZData.create(AccountMiners.class).getAppWechatLogin(unionId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is read and the list updated inside a UI-thread task, since Android
                // views may only be changed from that thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AccountMiners.UserListByMobileEntity entity = ((AccountMiners.UserListByMobileEntity) dataMiner.getResponse());
                        UserListByMobileModel userListByMobile = entity.getData();
                        // A null data object or an empty list leaves the screen with no adapter
                        // and no message; codeKey is still updated whenever data is present.
                        if (userListByMobile != null){
                            codeKey = userListByMobile.getCodeKey();
                            List<UserListByMobileModel.UserListBean> userList = userListByMobile.getUserList();
                            if (userList != null && userList.size() > 0){
                                adapter.setData((ArrayList<UserListByMobileModel.UserListBean>) userList);
                                zRecyList.setAdapter(adapter);
                                RecyclerViewUtil.setup(zRecyList, 0);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(SelectLoginAccountListActivity.this, "正在加载...").setCancelable(false).execute();
    }

    public void loginAccount(int index){
        ZData.create(AccountMiners.class).findToken(index, loginType, unionId, phone, codeKey, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AccountMiners.FindTokenEntity entity = ((AccountMiners.FindTokenEntity) dataMiner.getResponse());
                FindTokenModel tokenModel = entity.getData();

                // Only a non-null tokenModel is saved, and only then do the toast, RESULT_OK and
                // finish below run.
                if (tokenModel != null) {
                    // Copies the token response field by field into a User; uuid is turned into a
                    // String, and account is filled from the same user name as user_name.
                    User user = new User();
                    user.setTenant_id(tokenModel.getTenantId());
                    user.setUser_name(tokenModel.getUserName());
                    user.setReal_name(tokenModel.getRealName());
                    user.setAvatar(tokenModel.getAvatar());
                    user.setToken_type(tokenModel.getTokenType());
                    user.setUuid(String.valueOf(tokenModel.getUuid()));
                    user.setClient_id(tokenModel.getClientId());
                    user.setAccess_token(tokenModel.getAccessToken());
                    user.setRole_name(tokenModel.getRoleName());
                    user.setRefresh_token(tokenModel.getRefreshToken());
                    user.setLicense(tokenModel.getLicense());
                    user.setUser_id(tokenModel.getUserId());
                    user.setRole_id(tokenModel.getRoleId());
                    user.setScope(tokenModel.getScope());
                    user.setNick_name(tokenModel.getNickName());
                    user.setDept_id(tokenModel.getDeptId());
                    user.setExpires_in(tokenModel.getExpiresIn());
                    user.setApp_id(tokenModel.getAppId());
                    user.setAccount(tokenModel.getUserName());
                    user.setJti(tokenModel.getJti());
                    user.setIs_zjf(tokenModel.isIsZjf());
                    // The user is stored before the UI task is posted, so the login is saved by
                    // the time RESULT_OK reaches the caller.
                    LoginManager.setUser(user);
                // Toast, result and finish act on the activity, so they are posted to the UI
                // thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(SelectLoginAccountListActivity.this, R.string.tip_login_suc);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(SelectLoginAccountListActivity.this, "正在登录...").setCancelable(false).execute();
    }
}
