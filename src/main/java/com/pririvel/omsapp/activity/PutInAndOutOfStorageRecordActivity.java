/*
 * Shows an operation-record screen with one page per entry of the same tab-name array the scan
 * screen uses. Each page is a PutInAndOutOfStorageRecordView built for its position, and it starts
 * loading data as soon as it is created. Callers build the launch intent with createIntent, which
 * stores type as the "fromPosition" extra. handleIntent copies that extra into fromPosition,
 * defaulting to 0, and setupViewPager selects that page after linking the Material TabLayout.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.view.PutInAndOutOfStorageRecordView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PutInAndOutOfStorageRecordActivity extends TitleBarActivity {

    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindArray(R.array.scan_putin_outof_storage_tabs)
    String[] listTabNames;

    /**
     * Page index selected at the end of setupViewPager.
     */
    private int fromPosition;

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, PutInAndOutOfStorageRecordActivity.class);
        intent.putExtra("fromPosition", type);
        return intent;
    }
    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra yields 0, the first tab.
        fromPosition = intent.getIntExtra("fromPosition", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_and_outof_storage_record);
        ButterKnife.bind(this);
        setTitle("操作记录");
        setupViewPager();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // 状态栏颜色
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    private void setupViewPager() {
        viewPager.setScrollable(false);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                // The page index is passed into the view, so one view class serves every tab;
                // loadData is called the moment the pager creates the page.
                PutInAndOutOfStorageRecordView recordView = new PutInAndOutOfStorageRecordView(context, position);
                recordView.loadData();
                return recordView;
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

        // Linking the tabs before setCurrentItem means selecting fromPosition also highlights the
        // matching tab.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(fromPosition);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }
}
