/*
 * Hosts the scan screen with two fixed pages in a pager that cannot be swiped: put-in storage
 * scanning at position 0 and out-of-storage scanning at position 1. onCreate inflates the layout
 * and binds the views, then stops early if the user is logged out. Otherwise it initialises
 * ReceivedCodeUtil and builds the pager and its tab strip. Pages change only through taps, either
 * on the ZTabLayout linked to the pager or on the two header tabs, whose styling onViewClicked
 * swaps by hand before moving the pager. Tab names come from one string array resource bound into
 * listTabNames.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanOutOfStorageView;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanPutInStorageView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.user.LoginManager;

public class PutInAndOutOfStorageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindView(R.id.tab_view)
    ZTabLayout tabView;
    @BindView(R.id.tv_tab_putin)
    TextView tvTabPutin;
    @BindView(R.id.iv_tab_putin)
    ImageView ivTabPutin;
    @BindView(R.id.ll_tab_putin)
    LinearLayout llTabPutin;
    @BindView(R.id.tv_tab_outof)
    TextView tvTabOutof;
    @BindView(R.id.iv_tab_outof)
    ImageView ivTabOutof;
    @BindView(R.id.ll_tab_outof)
    LinearLayout llTabOutof;
    /**
     * Bound from the string array resource during ButterKnife.bind. Its length sets the page count
     * and its entries are the tab titles, so it must be bound before setupViewPager runs.
     */
    @BindArray(R.array.scan_putin_outof_storage_tabs)
    String[] listTabNames;

    @Override
    protected void restoreState(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_and_outof_storage);
        // Binding must follow setContentView because it looks the fields up in the inflated
        // layout; every bound field used below is null until then.
        ButterKnife.bind(this);
        // When logged out, the activity shows a toast and returns before ReceivedCodeUtil.init and
        // before the pager gets an adapter, so the screen stays open with nothing in the pager.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "请先登录");
            return;
        }
        // init is called before the pager creates its scan views.
        ReceivedCodeUtil.init();
        setupViewPager();
        setupTabView();
    }

    private void setupViewPager() {
        // With swiping turned off, the page changes only through tab taps or setCurrentItem.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                View view = null;
                // Only positions 0 and 1 build a view; with a two-entry tab array that covers
                // every page, but any position from 2 onward would return null.
                if (position == 0) {
                    view = new ScanPutInStorageView(context);
                } else if (position == 1) {
                    view = new ScanOutOfStorageView(context);
                }
                return view;
            }

            @Override
            public int getPageCount() {
                return listTabNames.length;
            }

            @Override
            public CharSequence getTabTitle(int position) {
                return listTabNames[position];
            }
        });
    }

    private void setupTabView() {
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50.0F));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        // Each tab is a centred 16sp TextView whose colour toggles between gray when unselected
        // and dark when selected; bindTabTitle and the selection callbacks cast back to TextView,
        // so createTabView must keep returning one.
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTabView(Context context, int position) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void bindTabTitle(View tabView1, int position, CharSequence text) {
                ((TextView) tabView1).setText(text);
            }

            @Override
            public void onTabUnselected(View tabView1, int position) {
                ((TextView) tabView1).setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void onTabSelected(View tabView1, int position) {
                ((TextView) tabView1).setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
        // Runs after setupViewPager in onCreate, so the pager already has its adapter when the two
        // are linked.
        tabView.setupWithViewPage(viewPager);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // 状态栏颜色
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @OnClick({R.id.iv_back, R.id.iv_reset, R.id.ll_tab_putin, R.id.ll_tab_outof})
    public void onViewClicked(View view) {
        // Clicks from the bound back icon, reset icon and two header tabs all arrive here,
        // forwarded by the binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The header tabs are restyled by hand: the chosen tab gets dark 18sp text and a
            // visible marker image, and the other gets gray 16sp text and an INVISIBLE marker,
            // which keeps its space so the header does not shift.
            case R.id.ll_tab_outof:
                tvTabPutin.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabPutin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ivTabPutin.setVisibility(View.INVISIBLE);
                tvTabOutof.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabOutof.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                ivTabOutof.setVisibility(View.VISIBLE);
                // Moving the pager after restyling keeps header and page in step; index 1 is the
                // out-of-storage view created in setupViewPager.
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_tab_putin:
                tvTabPutin.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabPutin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                ivTabPutin.setVisibility(View.VISIBLE);
                tvTabOutof.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabOutof.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                ivTabOutof.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity is passed to handleIntent, which in this
        // class has an empty body.
        handleIntent(intent);
    }


    @Override
    protected void handleIntent(Intent intent) {

    }
}
