/*
 * Status area built in code from a progress bar and a message line; at most one of them is visible
 * at any time, and both start hidden.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

public class InfoView extends LinearLayout {
    public final ProgressBar progressBar;
    public final TextView messageText;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(progressBar = new ProgressBar(context));
        addView(messageText = new TextView(context));
        showLoading(false);
    }

    public void showProgress() {
        showLoading(true);
    }

    /**
     * Also hides the message, so showLoading(false) clears an error too.
     */
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? VISIBLE : GONE);
        messageText.setVisibility(GONE);
    }

    public void showMessage(String message) {
        showLoading(false);
        messageText.setText(message);
        messageText.setVisibility(VISIBLE);
    }
}
