/*
 * Shows a search box, a record link and a list of outgoing items as one pager page. Each time the
 * page is shown, the list reloads. The confirm button passes the trimmed search text to the list
 * as an owner short-name filter and then reloads it. The record button opens the record screen
 * with argument 1. The layout must be inflated before ButterKnife.bind so that the annotated
 * fields can be found.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.view.ScanOutOfStorageListView;
import com.jalrator.android.framework.ui.viewpager.Page;

public class ScanOutOfStorageView extends LinearLayout implements Page {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.scan_outof_storage_listview)
    ScanOutOfStorageListView scanOutofStorageListview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public ScanOutOfStorageView(Context context) {
        this(context, null);
    }

    public ScanOutOfStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScanOutOfStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view (attachToRoot true), so the ids to bind are found
        // among its children; binding before this step would find no views.
        LayoutInflater.from(getContext()).inflate(R.layout.scan_outof_storage_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageShow() {
        // The list reloads every time the page becomes visible, not once at creation.
        scanOutofStorageListview.refresh();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageDestroy() {

    }

    @OnClick({R.id.tv_record, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                getContext().startActivity(PutInAndOutOfStorageRecordActivity.createIntent(getContext(), 1));
                break;
            case R.id.tv_confirm:
                //搜索并重新加载列表项
                scanOutofStorageListview.setOwnerShortName(etSearch.getText().toString().trim());
                scanOutofStorageListview.refresh();
                break;
        }
    }
}
