/*
 * Shows the account cancellation screen: two explanatory texts and a confirm button. Each text is
 * styled so its heading, up to the full-width colon, stands out from the body. Confirming closes
 * the screen and posts a LogoutEvent on the default EventBus, and the logout itself is left to
 * whichever subscriber receives it. No intent extras or saved state are used, so the three state
 * hooks stay empty.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户注销页面
 */
public class AccountCancellationActivity extends TitleBarActivity {

    @BindView(R2.id.tv_content1)
    TextView tvContent1;
    @BindView(R2.id.tv_content2)
    TextView tvContent2;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceStateIgnore) {
        super.onCreate(savedInstanceStateIgnore);
        setContentView(R.layout.activity_account_cancellation);
        ButterKnife.bind(this);
        setTitle(R.string.account_cancellation);
        setupContentText();
    }

    @Override
    protected void saveState(Bundle savedInstanceState) {

    }

    /**
     * Styles both texts the same way. The range from index 0 through the full-width colon gets the
     * highlight color and a 35 px size, and the rest gets 30 px. For example, with the colon at
     * index 4, the heading spans 0 to 5 so the colon is included, and the body spans 5 to the end.
     */
    private void setupContentText() {
        String content1 = getString(R.string.account_cancellation_content1);
        SpannableString ss = new SpannableString(content1);
        ss.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4063")), 0, content1.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(35), 0, content1.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(30), content1.indexOf("：") + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent1.setText(ss);

        String content2 = getString(R.string.account_cancellation_content2);
        SpannableString ss2 = new SpannableString(content2);
        ss2.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4063")), 0, content2.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(35), 0, content2.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(30), content2.indexOf("：") + 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(ss2);
    }

    @OnClick(R2.id.btn_agree_cancellation)
    public void onViewClicked(View view) {
        // Only btn_agree_cancellation is bound to this handler, so the check passes for every
        // click it receives. Calling finish first only schedules the close, so the event is still
        // posted.
        if (view.getId() == R.id.btn_agree_cancellation) {
            finish();
            //退出登录
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
