/*
 * Connects PutInAndOutOfStorageActivity's annotated fields and click handler to its layout.
 * ButterKnife.bind(this) in that activity finds this class by its name and passes the activity's
 * decor view as source. The constructor looks up each view by id, casts it to the field's type and
 * reads the tab-name array from resources. For the four clickable views it also attaches a
 * debouncing listener that forwards to onViewClicked. unbind reverses this once: it clears the
 * activity's view fields and detaches the listeners through references kept here.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fangzhibao.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class PutInAndOutOfStorageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared.
   */
  private PutInAndOutOfStorageActivity target;

  /**
   * The four clickable views are kept here as well as in the activity because unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View viewIvBack;

  private View viewIvReset;

  private View viewLlTabPutin;

  private View viewLlTabOutof;

  public PutInAndOutOfStorageActivity_ViewBinding(final PutInAndOutOfStorageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from the layout, so a renamed id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView reuses the view just found and throws if it is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a rapid second tap, on this or any other debounced view, until
    // the main thread re-enables clicks, so a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    viewIvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
    target.tvTabPutin = Utils.findRequiredViewAsType(source, R.id.tv_tab_putin, "field 'tvTabPutin'", TextView.class);
    target.ivTabPutin = Utils.findRequiredViewAsType(source, R.id.iv_tab_putin, "field 'ivTabPutin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_putin, "field 'llTabPutin' and method 'onViewClicked'");
    target.llTabPutin = Utils.castView(view, R.id.ll_tab_putin, "field 'llTabPutin'", LinearLayout.class);
    viewLlTabPutin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTabOutof = Utils.findRequiredViewAsType(source, R.id.tv_tab_outof, "field 'tvTabOutof'", TextView.class);
    target.ivTabOutof = Utils.findRequiredViewAsType(source, R.id.iv_tab_outof, "field 'ivTabOutof'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_outof, "field 'llTabOutof' and method 'onViewClicked'");
    target.llTabOutof = Utils.castView(view, R.id.ll_tab_outof, "field 'llTabOutof'", LinearLayout.class);
    viewLlTabOutof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tab names are read through the layout's context resources, from the same array the
    // activity's @BindArray names.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTabNames = res.getStringArray(R.array.scan_putin_outof_storage_tabs);
  }

  @Override
  public void unbind() {
    PutInAndOutOfStorageActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ivReset = null;
    target.vgTitle = null;
    target.viewPager = null;
    target.tabView = null;
    target.tvTabPutin = null;
    target.ivTabPutin = null;
    target.llTabPutin = null;
    target.tvTabOutof = null;
    target.ivTabOutof = null;
    target.llTabOutof = null;

    // Removing the listeners drops the forwarding objects that hold the activity, so the views no
    // longer reach it after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvReset.setOnClickListener(null);
    viewIvReset = null;
    viewLlTabPutin.setOnClickListener(null);
    viewLlTabPutin = null;
    viewLlTabOutof.setOnClickListener(null);
    viewLlTabOutof = null;
  }
}
