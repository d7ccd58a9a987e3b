/*
 * Dialog wrapping one WheelView picker with a title and OK/cancel buttons. The constructor listens
 * to the wheel, so selectedIndex follows the last settled item and scrolling marks a fling in
 * progress. create wires the buttons and refuses OK with a toast while scrolling, so the OK
 * listener reads a settled index through getSelectedIndex. The setters each look up the wheel
 * again and return this, so calls can be chained.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.List;

public class WheelViewDialog extends DialogView {

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private String tag = "WheelViewDialog";
    /**
     * Written both by setCurrentItem3 and by the wheel's selection callback. getSelectedIndex
     * returns it.
     */
    private int selectedIndex;
    /**
     * Set to true by a fling and back to false when the wheel reports a selected item.
     */
    private boolean scrolling = false;



    WheelViewDialog(Context context,
                    int theme,
                    int contentView) {
        super(context, theme, contentView);
        // Attached in the constructor, so the listeners are in place before create or any setter
        // configures the wheel.
        setupWheelListeners(getContentView());
    }

    public static WheelViewDialog create(Context context) {
        final WheelViewDialog dialog = new WheelViewDialog(context,
                R.style.DialogThemeDefalut,
                R.layout.wheel_view_dialog);
        View viewById = dialog.getContentView().findViewById(R.id.tv_cancel);
        View viewById1 = dialog.getContentView().findViewById(R.id.tv_ok);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                // Cancel always dismisses, after the optional listener has run.
                dialog.dismiss();
            }
        });
        viewById1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a fling the tap only shows a toast and the dialog stays open, so OK never
                // reports a position that is still moving.
                if (dialog.isScrolling()) {
                    ToastUtil.show(context, "滑动中,请稍后操作");
                } else {
                    if (dialog.okListener != null) {
                        dialog.okListener.onClick(v);
                    }
                    // The OK listener runs before dismiss, with selectedIndex already settled.
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimationStyle(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private void setupWheelListeners(View contentVIew) {
        WheelView wheelView = contentVIew.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
                // A selection report marks the end of scrolling, which re-enables the OK button.
                scrolling = false;
            }
        });
        wheelView.setOnFlingListener(new OnFlingListener() {
            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrolling = true;
            }
        });
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * 设置对话框的标题
     */
    public WheelViewDialog setTitleText(String title) {
        TextView title_tv = getContentView().findViewById(R.id.tv_title);
        title_tv.setText(title);
        return this;
    }

    /**
     * 设置WheelView的item
     */
    public WheelViewDialog setItems(List<String> items) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        // A new adapter replaces the items, but selectedIndex is not reset. Call setCurrentItem3
        // afterwards to keep the two in step.
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        return this;
    }

    public WheelViewDialog setCyclic3(boolean iscyclic) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCyclic(iscyclic);
        return this;
    }

    public WheelViewDialog setCenterTextColor(int centerTextColor) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(centerTextColor);
        return this;
    }

    public WheelViewDialog setOuterTextColor(int outerTextColor) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(outerTextColor);
        return this;
    }

    public WheelViewDialog setSelectBackgroundColor(int selectBackgroundColor) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(selectBackgroundColor);
        return this;
    }

    public WheelViewDialog setDividerColor3(int dividerColor3) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerColor(dividerColor3);
        return this;
    }

    public WheelViewDialog setVisibleItemCount(int itemVisibleCount) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(itemVisibleCount);
        return this;
    }

    public WheelViewDialog setTextSize3(float textSizeVp) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextSize(textSizeVp);
        return this;
    }

    public WheelViewDialog setDividerType3(WheelView.DividerType dividerType) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType);
        return this;
    }

    public WheelViewDialog setLineSpacingMultiplier3(float lineSpacingMultiplier3) {
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacingMultiplier3);
        return this;
    }

    /**
     * 设置选中位置
     */
    public WheelViewDialog setCurrentItem3(int currentItem) {
        // Stored directly so that getSelectedIndex matches the preset position even if the user
        // never moves the wheel.
        selectedIndex = currentItem;
        WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(currentItem);
        return this;
    }


    /**
     * 确定按钮回调
     */
    public WheelViewDialog setOnOkClickListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * 获取当前选择的下标
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }
}
