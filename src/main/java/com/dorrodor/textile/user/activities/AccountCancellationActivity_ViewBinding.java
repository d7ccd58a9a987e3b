/*
 * Binds the cancellation screen's views for ButterKnife. The constructor looks up both text views
 * and the agree button in the source view, assigns the texts to the activity's fields and routes
 * button clicks through a debouncing listener to onViewClicked. unbind reverses this once,
 * clearing the fields and the listener, and throws if called again.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View viewAgreeCancellation;

  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree_cancellation, "method 'onViewClicked'");
    viewAgreeCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2 = null;

    viewAgreeCancellation.setOnClickListener(null);
    viewAgreeCancellation = null;
  }
}
