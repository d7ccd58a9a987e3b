/*
 * A RecyclerView whose height can be capped by a styled attribute and which, during a drag, uses
 * the scroll direction to decide whether the enclosing parent may take the touch. Attributes are
 * read only by the two constructors that receive an AttributeSet. The one-argument constructor
 * leaves maxHeight at zero, which disables the cap.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.Logger;

public class NoPurchaseIntoStorageUniqueCodeRecyclerView extends ZRecyclerView {
    private int maxHeight;

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // Reads index 0 of the styleable array; when the attribute is absent, the current value
        // (zero at this point) is kept.
        maxHeight = a.getLayoutDimension(0, this.maxHeight);

        a.recycle();
    }

    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context) {
        super(context);
    }

    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 300 px the spec becomes at most 300, so longer content is limited to 300
        // while shorter content can be smaller. Zero or a negative value keeps the parent's spec.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        //重新计算控件的高宽
        super.onMeasure(widthSpec, heightSpec);
    }

    float lastTouchY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A LinearLayoutManager must be set before touches arrive, or this cast fails.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        // lastTouchY holds the previous event's Y, so moving from 100 to 120 is a downward drag.
        // While the top item is hidden the list keeps the gesture; otherwise the parent may
        // intercept. An unchanged Y changes nothing.
        if (ev.getY() - lastTouchY > 0) {
            Logger.debug("UniqueCodeRecyclerView", "下滑");
            //最上面可见条目不是第一条时子控件消耗触摸事件，否则父控件消耗触摸事件
            if (firstPos > 0) {
                getParent().requestDisallowInterceptTouchEvent(true);
                Logger.debug("UniqueCodeRecyclerView", "最上面可见条目不是第一条子控件消费触摸事件");
            } else {
                Logger.debug("UniqueCodeRecyclerView", "最上面可见条目是父控件消费触摸事件");
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else if (ev.getY() - lastTouchY < 0) {
            Logger.debug("UniqueCodeRecyclerView", "上滑");
            //最下面可见条目不是最后一条时子控件消耗触摸事件，否则父控件消耗触摸事件
            if (lastPos < layoutManager.getItemCount() - 1) {
                getParent().requestDisallowInterceptTouchEvent(true);
                Logger.debug("UniqueCodeRecyclerView", "最下面可见条目不是最后一条子控件消费触摸事件");
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                Logger.debug("UniqueCodeRecyclerView", "最下面可见条目是最后一条父控件消费触摸事件");
            }
        }
        lastTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
