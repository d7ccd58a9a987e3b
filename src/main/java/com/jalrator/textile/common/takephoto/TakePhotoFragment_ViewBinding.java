/*
 * Connects TakePhotoFragment to its layout: the constructor looks up five required views, stores
 * the shutter button in ibShooting and gives each view a click listener that calls the matching
 * fragment method. unbind reverses this by detaching each listener and clearing the references,
 * and it may run only once.
 */
package com.jalrator.textile.common.takephoto;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class TakePhotoFragment_ViewBinding implements Unbinder {
  private TakePhotoFragment target;

  /**
   * Each view is kept so unbind can detach its listener.
   */
  private View viewShooting;

  private View viewFlash;

  private View viewTransfor;

  private View viewCancle;

  private View viewPhoto;

  public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ib_shooting, "field 'ibShooting' and method 'takePhotograph'");
    target.ibShooting = Utils.castView(view, R.id.ib_shooting, "field 'ibShooting'", ImageButton.class);
    viewShooting = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePhotograph();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'setFlash'");
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam casts the clicked view to ImageView, the parameter type setFlash takes; the
        // transfor and photo buttons use the same pattern.
        target.setFlash(Utils.castParam(clicked, "doClick", 0, "setFlash", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transfor, "method 'oerturnPhotograph'");
    viewTransfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.oerturnPhotograph(Utils.castParam(clicked, "doClick", 0, "oerturnPhotograph", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'cancleTake'");
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancleTake();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "method 'pickFromGallery'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickFromGallery(Utils.castParam(clicked, "doClick", 0, "pickFromGallery", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the injected field so the fragment no longer holds the button.
    target.ibShooting = null;

    viewShooting.setOnClickListener(null);
    viewShooting = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewTransfor.setOnClickListener(null);
    viewTransfor = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
