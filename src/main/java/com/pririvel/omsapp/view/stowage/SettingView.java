/*
 * A settings page view. When it is built from a Context alone, it inflates setting_view into
 * itself and makes the bar-code entry open BarCodeActivity. The constructors that take an
 * AttributeSet only call the LinearLayout constructors.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.activity.BarCodeActivity;
import com.jalrator.android.framework.ui.viewpager.Page;

public class SettingView extends LinearLayout implements Page {
    public SettingView(Context context) {
        super(context);
        initView();
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The tv_bar_code id must exist in setting_view, or findViewById returns null and setting the
     * listener throws.
     */
    private void initView() {
        inflate(getContext(), R.layout.setting_view, this);
        findViewById(R.id.tv_bar_code).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), BarCodeActivity.class));
            }
        });
    }

    /**
     * The Page callbacks are empty, so showing, hiding or destroying the page leaves this view
     * unchanged.
     */
    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onPageShow() {

    }
}
