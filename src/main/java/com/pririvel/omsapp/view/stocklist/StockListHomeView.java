/*
 * Builds the stock-list home screen by inflating its layout into this LinearLayout and binding the
 * child views. It then wires the back button, the search box and the stock-history button. A
 * search sends the trimmed keyword to the embedded StockStoreListView as its store name and
 * refreshes it. The header shows the logged-in user's real name and whatever store sum the list
 * view reports through its OnSendStoreSum callback.
 */
package com.pririvel.omsapp.view.stocklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.StockRecordActivity;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class StockListHomeView extends LinearLayout {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.stock_list_view)
    StockStoreListView stockListView;

    public StockListHomeView(Context context) {
        this(context, null);
    }

    public StockListHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockListHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached to this view, so ButterKnife.bind must come after it; binding
        // first would find none of the ids and fail on the required views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_stock_list_home, this, true);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The trimmed text is read for every editor action, but it is only used for the
                // search action.
                String keyword = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input trims to empty, so the field is cleared to match, and
                    // the search still runs with the empty keyword.
                    if (StringUtil.isEmpty(keyword)) {
                        etSearch.setText("");
                    }
                    stockListView.setStoreName(keyword);
                    stockListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    // Returning true consumes only the search action; other actions return false
                    // so the default editor handling still applies.
                    return true;
                }
                return false;
            }
        });

        User currentUser = LoginManager.getUser();
        // The name is shown in parentheses only when a user is logged in and has a non-blank real
        // name; otherwise the label keeps its layout text.
        if (currentUser != null) {
            if (StringUtil.isNotBlank(currentUser.getReal_name())) {
                tvUserName.setText("(" + currentUser.getReal_name() + ")");
            }
        }

        // The callback is registered before getTotal() so that a sum the list view reports as a
        // result of that call has somewhere to go.
        stockListView.setOnSendStoreSum(new StockStoreListView.OnSendStoreSum() {
            @Override
            public void onStoreSum(String s) {
                storeName.setText(s);
            }
        });

        stockListView.getTotal();
    }

    /**
     * Reloads the list using whatever store name the last search set.
     */
    public void refresh(){
        stockListView.refresh();
    }

    @OnClick(R.id.iv_stock_history)
    public void onViewClicked() {
        getContext().startActivity(StockRecordActivity.createStockRecordIntent(getContext()));
    }
}
