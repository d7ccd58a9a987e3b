package com.jalrator.textile.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Announces a new version: title, release notes, one button per way to get it and a download
 * progress bar that appears with the first progress report. isDownloaded tells whether the
 * package is already on the device.
 */
public class ZUpdateDialog extends Dialog {
    private final LinearLayout buttons;
    private final View contentView;
    private boolean downloaded;

    public ZUpdateDialog(Context context) {
        super(context, R.style.common_ui_dialog_theme);
        contentView = View.inflate(context, R.layout.common_ui_update_dialog, null);
        buttons = contentView.findViewById(R.id.common_ui_buttons);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) contentView.findViewById(R.id.common_ui_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) contentView.findViewById(R.id.common_ui_message)).setText(message);
    }

    /**
     * Adds a full-width button below the earlier ones; primary ones are drawn in the accent colour.
     */
    public void addButton(String text, View.OnClickListener listener, boolean primary) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(getContext().getResources().getColor(primary ? R.color.common_ui_positive : R.color.common_ui_negative));
        int height = (int) (44 * getContext().getResources().getDisplayMetrics().density);
        buttons.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        button.setOnClickListener(listener);
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * Forgets a finished download, e.g. when installing it failed, so the next tap downloads again.
     */
    public void resetDownloadState() {
        downloaded = false;
    }

    public void setProgress(int progress) {
        ProgressBar progressBar = contentView.findViewById(R.id.common_ui_progress);
        TextView progressText = contentView.findViewById(R.id.common_ui_progress_text);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        progressText.setText(getContext().getString(R.string.common_ui_update_progress, progress));
    }
}
