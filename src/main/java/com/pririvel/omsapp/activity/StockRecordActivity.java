/*
 * Lists stock records filtered by a date and a typed store name. onCreate starts the filter at
 * today's date, shows it in tvFilterDate and sets it on StockRecordView before the first loadData.
 * Later changes to either filter set the new value on the view and call refresh. The keyboard's
 * search action applies the trimmed name, a tap on the date opens one reused picker, and the back
 * icon finishes the activity.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.stocklist.StockRecordView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class StockRecordActivity extends BaseActivity {
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;
    @BindView(R.id.stock_record_view)
    StockRecordView stockRecordView;

    /**
     * Created on the first date tap and kept, so later taps reuse the same dialog and listener.
     */
    private TimePickerDialog datePicker;

    public static Intent createStockRecordIntent(Context context) {
        Intent intent = new Intent(context, StockRecordActivity.class);
        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);
        setTitle("备货记录");
        ButterKnife.bind(this);

        // The same string goes to the label and the view, so both show the same day.
        String date = DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN);
        tvFilterDate.setText(date);
        stockRecordView.setDate(date);

        stockRecordView.loadData();

        etStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String key = StringUtil.trim(textView.getText().toString());
                // Only the search action is handled; the trimmed key is computed for every action
                // but used only here.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Input made only of spaces trims to empty, so the field is cleared; the empty
                    // key is still set on the view and refreshed.
                    if (StringUtil.isEmpty(key))
                        etStoreName.setText("");
                    stockRecordView.setStoreName(key);
                    stockRecordView.refresh();

                    KeyboardUtil.hideKeyboard(etStoreName);
                    return true;
                }
                // Returning false for other actions leaves them to the default handling.
                return false;
            }
        });

    }

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = DateUtil.createDatePicker(this, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                    // The picked time is formatted with the same pattern as the initial date, so
                    // the label and the filter keep one format.
                    String date = DateTimeUtils.format(millseconds, DateTimeUtils.DATE_PATTERN);
                    stockRecordView.setDate(date);
                    stockRecordView.refresh();
                    tvFilterDate.setText(date);
                }
            });
        }
        // DialogFragment.show fails for a fragment already added, so a tap while the picker is
        // open does nothing.
        if (!datePicker.isAdded()) {
            datePicker.show(getSupportFragmentManager(), "ALL");
        }
    }

    @OnClick({R.id.iv_out, R.id.tv_filter_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_filter_date:
                showDatePicker();
                break;
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applies main_color after the base setup, so this color is the one that stays.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }
}
