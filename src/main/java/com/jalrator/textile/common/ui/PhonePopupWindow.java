/*
 * A focusable popup as wide as its parent and as tall as its content. The call button first
 * dismisses the popup, then opens the dialer on the number from setPhone. The cancel button only
 * dismisses it. show places the popup at the bottom of the window.
 */
package com.jalrator.textile.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * A bottom sheet showing a phone number with a button that opens the dialer on it.
 */
public class PhonePopupWindow extends PopupWindow {
    /**
     * Kept for the dial intent and for show, which casts it to Activity.
     */
    private final Context context;
    private String phone;

    public PhonePopupWindow(Context context) {
        super(View.inflate(context, R.layout.common_ui_phone_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // Gives the window a fully transparent background of its own, so only the inflated
        // layout's look shows.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.common_ui_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call, and no call permission is needed.
                PhonePopupWindow.this.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        getContentView().findViewById(R.id.common_ui_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the number for the call button and also shows it in the popup.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        ((TextView) getContentView().findViewById(R.id.common_ui_phone)).setText(phone);
    }

    /**
     * Shows the popup at the bottom of the activity the context belongs to.
     */
    public void show() {
        // The cast throws ClassCastException when context is not an Activity, for example an
        // application context.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
