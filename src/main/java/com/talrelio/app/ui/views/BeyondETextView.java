/*
 * EditText with no added behavior; the context-and-attributes constructor lets layouts inflate it.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BeyondETextView extends EditText {
    public BeyondETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
