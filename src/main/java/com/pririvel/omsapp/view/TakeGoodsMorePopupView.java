/*
 * Popup offering three actions (displace, print, scan) that forwards each tap to a registered
 * listener. ButterKnife binds the views and routes clicks on the three rows into onViewClicked,
 * which picks the callback by view id. When no listener is set, taps do nothing.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.fangzhibao.omsapp.R;

public class TakeGoodsMorePopupView extends PopupWindow {
    @BindView(R.id.ll_displace)
    LinearLayout llDisplace;


    /**
     * Receiver of the three row taps. It may be null, so every branch checks it first.
     */
    private TakeGoodsMorePopupListener listener;

    @BindView(R.id.split2)
    View split2;
    @BindView(R.id.split0)
    View split0;
    @BindView(R.id.split1)
    View split1;

    @OnClick({R.id.ll_displace, R.id.ll_print, R.id.ll_scan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_displace:
                if (listener != null) {
                    listener.onDisplaceClick();
                }
                break;
            case R.id.ll_print:
                if (listener != null) {
                    listener.onPrintClick();
                }
                break;

            case R.id.ll_scan:
                if (listener != null) {
                    listener.onScanClick();
                }
                break;
            default:
                break;
        }
    }

    public interface TakeGoodsMorePopupListener {
        void onDisplaceClick();

        void onPrintClick();

        void onScanClick();
    }


}
