/*
 * Builds a consent dialog whose message carries two tappable spans, each handing a page path to
 * Router. Its two buttons close the dialog before running the caller's matching Runnable. create
 * is the only way to get one. The text comes from the user_privacy_state_message string, which
 * must hold the bracketed titles the spans are placed on.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Asks for consent to the user agreement and the privacy policy at the first start. Its message
 * links to both pages; only its two buttons close it: "不同意" runs onDecline, "同意" runs onAccept.
 */
public class PrivacyStateDialog extends DialogView {

    private PrivacyStateDialog(final Context context, final Runnable onDecline, final Runnable onAccept) {
        super(context, R.style.common_ui_dialog_theme, R.layout.user_privacy_state_dialog);
        setCancelable(false);
        TextView message = getContentView().findViewById(R.id.user_privacy_message);
        // Without a LinkMovementMethod the TextView does not pass taps to ClickableSpans, so the
        // links would not open.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(buildMessage(context));
        getContentView().findViewById(R.id.user_privacy_decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so the callback can show another screen or finish the
                // activity without the dialog still on top.
                dismiss();
                onDecline.run();
            }
        });
        getContentView().findViewById(R.id.user_privacy_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onAccept.run();
            }
        });
    }

    public static PrivacyStateDialog create(Context context, Runnable onDecline, Runnable onAccept) {
        return new PrivacyStateDialog(context, onDecline, onAccept);
    }

    /**
     * The first 《…》 of the message opens the user agreement (type 1), the last the privacy
     * policy (type 2).
     */
    private static SpannableString buildMessage(Context context) {
        String text = context.getString(R.string.user_privacy_state_message);
        SpannableString message = new SpannableString(text);
        // The string needs at least one 《…》 pair: with none, indexOf gives -1 and setSpan throws.
        // For "a《x》b《y》" the first span covers [1,4), which is 《x》, and the second covers [5,8),
        // which is 《y》. With only one pair, both spans land on the same title.
        message.setSpan(link(context, "PrivacyStateDetailActivity?type=1"), text.indexOf("《"), text.indexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(link(context, "PrivacyStateDetailActivity?type=2"), text.lastIndexOf("《"), text.lastIndexOf("》") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return message;
    }

    private static ClickableSpan link(final Context context, final String path) {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Links take the theme's link colour but lose the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Router.open(context, path);
            }
        };
    }
}
