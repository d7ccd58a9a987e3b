package com.dorrodor.textile.user.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

/**
 * The "get code" button of the account screens. The screen calls sendCode with the mobile and the
 * code type (1 register, 2 SMS login, 3 password reset or change, 15 binding WeChat); the server
 * texts a code to the mobile, and the button then counts down a minute, disabled, before it can
 * ask again.
 */
public class SendCodeView extends AppCompatTextView {

    private static final long WAIT_MILLIS = 60000L;

    /**
     * The app the code is for, as the account endpoints name it.
     */
    private static final String APP_TYPE = "ERP";

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sendCode(String mobile, String type) {
        setEnabled(false);
        ZData.create(AccountMiners.class).getPhoneCode(type, mobile, APP_TYPE, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                countDown();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                setEnabled(true);
                return false;
            }
        }).execute();
    }

    private void countDown() {
        final CharSequence text = getText();
        new CountDownTimer(WAIT_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }
}
