/*
 * Landing screen for sales returns: a search box filters SalesReturnView by store name, and three
 * buttons open the detail, seller-confirm and QR-return screens. The QR button is shown only for a
 * logged-in user whose getIs_zjf is false. The search IME action sets the store name and refreshes
 * at once, while losing focus only sets it, and the list refreshes on the next onResume.
 * dispatchTouchEvent clears focus from the search field when a press lands outside the focused
 * edit field. That takes the focus path and hides the keyboard.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnView;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class SalesReturnActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_salesreturn_detail)
    TextView tvSalesreturnDetail;
    @BindView(R.id.sales_list_view)
    SalesReturnView salesListView;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.tv_qr_code_return)
    TextView tvQrCodeReturn;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);

        ivOut.setOnClickListener(this);
        tvSalesreturnDetail.setOnClickListener(this);
        tvSellerConfirm.setOnClickListener(this);
        tvQrCodeReturn.setOnClickListener(this);
        User user = LoginManager.getUser();
        // tvQrCodeReturn keeps the visibility the layout gives it when no user is logged in or
        // getIs_zjf is true; only this branch makes it visible.
        if(user != null && !user.getIs_zjf()){
            tvQrCodeReturn.setVisibility(View.VISIBLE);

        }
        bindSearchListeners();
        User user2 = LoginManager.getUser();
        if(user2 != null){
            String name = user2.getReal_name();
            if(StringUtil.isNotEmpty(name)){
                // A non-empty real name is shown in parentheses, e.g. "A" becomes "(A)"; a null
                // user or empty name leaves the view as laid out.
                tvUserName.setText("(" + name + ")");

            }
        }
    }
    private void bindSearchListeners() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = StringUtil.trim(v.getText().toString());
                // Any other action returns false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    salesListView.setStoreName(text);
                    salesListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus applies the text; typing alone never changes the list's store
                // name.
                if (!hasFocus) {
                    String text = StringUtil.trim(etSearch.getText().toString());
                    salesListView.setStoreName(text);
                    InputMethodManager imm = (InputMethodManager) ContextUtil.getContext(SalesReturnActivity.this).getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //强制隐藏键盘 ;
                }
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a press that starts outside the field clears its focus.
        // Other events go to the window first and then to onTouchEvent, the same order the default
        // dispatch uses.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    assert v != null;
                    if (etSearch != null) {
                        etSearch.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev)|| onTouchEvent(ev);

    }
    public boolean isTouchOutside(View view, MotionEvent motionEvent) {
        boolean isTouchOutside = false;
        // Only an EditText counts: with no focus or a non-EditText focused, the result is false.
        // The focused EditText is also stored in etSearch, so the clearFocus in dispatchTouchEvent
        // acts on that field.
        if(view != null && view instanceof EditText) {
            etSearch = (EditText) view;
            int[] leftTop = {0, 0}; //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are exclusive: for a field at left 10 with width 100, x = 10 or x = 110
            // counts as outside, and x = 60 as inside.
            if (!(motionEvent.getX() > left && motionEvent.getX() < right
                    && motionEvent.getY() > top && motionEvent.getY() < bottom)) {
                // 点击的是输入框以外的区域
                isTouchOutside = true;
            }
        }
        return isTouchOutside;
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_salesreturn_detail:
                startActivity(new Intent(this,SalesReturnDetailActivity.class));
                break;
            case R.id.tv_seller_confirm:
                startActivity(new Intent(this,SellerConfirmActivity.class));
                break;
            case R.id.tv_qr_code_return:
                startActivity(new Intent(this,QrCodeReturnActivity.class));
                break;
                default:
                    break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, which also applies a store name set by the focus-loss
        // path and shows changes made in the screens opened from onClick.
        salesListView.refresh();
    }
}
