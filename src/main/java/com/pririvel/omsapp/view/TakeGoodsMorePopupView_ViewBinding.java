/*
 * Connects a TakeGoodsMorePopupView to its layout. The constructor finds the required views in
 * source and stores the split views and llDisplace into the target's fields. It then attaches a
 * debouncing click listener to each of the three action rows, and all of them call
 * target.onViewClicked. unbind reverses this by clearing those fields and detaching the listeners,
 * and it can run only once.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;

public class TakeGoodsMorePopupView_ViewBinding implements Unbinder {
  private TakeGoodsMorePopupView target;

  /**
   * The three row views are kept so that unbind can detach their click listeners.
   */
  private View llPrintView;

  private View llDisplaceView;

  private View llScanView;

  public TakeGoodsMorePopupView_ViewBinding(TakeGoodsMorePopupView target, View source) {
    this.target = target;

    View view;
    target.split2 = Utils.findRequiredView(source, R.id.split2, "field 'split2'");
    view = Utils.findRequiredView(source, R.id.ll_displace, "field 'llDisplace' and method 'onViewClicked'");
    target.llDisplace = Utils.castView(view, R.id.ll_displace, "field 'llDisplace'", LinearLayout.class);
    llDisplaceView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.split0 = Utils.findRequiredView(source, R.id.split0, "field 'split0'");
    target.split1 = Utils.findRequiredView(source, R.id.split1, "field 'split1'");
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeGoodsMorePopupView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.split2 = null;
    target.split1 = null;
    target.llDisplace = null;
    target.split0 = null;

    llDisplaceView.setOnClickListener(null);
    llDisplaceView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
