/*
 * TextView with no added behavior; the context-and-attributes constructor lets layouts inflate it.
 */
package com.talrelio.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BeyondTextView extends TextView {
    public BeyondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
