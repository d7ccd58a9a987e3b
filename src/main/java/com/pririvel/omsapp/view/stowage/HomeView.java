/*
 * A home page that shows the picking list, a store search box, the logged-in user's name and an
 * exit button. Construction inflates and binds the layout, then wires the search, exit and
 * store-sum callbacks into the list. The home-delivery stock value is stored here and pushed into
 * the list both when it is set and each time the page is shown, and every show refreshes the list.
 */
package com.pririvel.omsapp.view.stowage;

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

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.view.PickingListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class HomeView extends LinearLayout implements View.OnClickListener, Page {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.pick_list_view)
    PickingListView pickListView;
    @BindView(R.id.store_name)
    TextView storeName;

    /**
     * Defaults to 0 and is sent to the list again on each onPageShow, so a value set before
     * binding still arrives.
     */
    private int homeDeliveryServiceStock = 0;
    private ArrayList<SortingRecordModel> sortingRecords = new ArrayList<>();

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the value even if the list is not bound; when bound it also pushes it and asks the
     * list for totals. Value 2 switches the title, and other values leave the title as it was.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
        if (pickListView != null) {
            pickListView.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
            pickListView.getTotal();
            if (homeDeliveryServiceStock == 2) {
                tvTitle.setText("代拿货");
            }
        }
    }

    public HomeView(Context context) {
        this(context, null);
    }

    public HomeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void onPageShow() {
        // The value is sent again before refresh so the list loads with the current setting.
        pickListView.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
        pickListView.refresh();
    }

    /**
     * Binding must run before any listener setup below, since each step uses a bound field.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home, this, true);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An all-blank entry such as three spaces trims to empty, clears the box, and is
                // still sent as an empty store name, so the list refreshes with no name filter
                // from this view.
                String key = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isEmpty(key))
                        etSearch.setText("");
                    pickListView.setStoreName(key);
                    pickListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        User user = LoginManager.getUser();
        // The name is shown in parentheses, for example X becomes (X); with no user or an empty
        // name the field keeps its layout text.
        if (user != null && StringUtil.isNotEmpty(user.getReal_name())) {
            tvUserName.setText("(" + user.getReal_name() + ")");
        }

        // The list reports its store summary text through this callback, and it replaces the
        // storeName text as given.
        pickListView.setOnSendStoreSum(new PickingListView.OnSendStoreSum() {
            @Override
            public void onStoreSum(String msg) {
                storeName.setText(msg);
            }
        });
    }

    /**
     * The exit button closes the hosting activity; the cast requires the view's context to be a
     * BaseActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                ((BaseActivity) getContext()).finish();
                break;
        }
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageHide() {
    }
}
