/*
 * A LinearLayout whose rounded background, border and clipping of children come from
 * RoundViewHelper. The helper is built after super has applied the XML background, so it can
 * inspect and reuse that background.
 */
package com.valmelia.housekeeping.user.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.user.ui.widget.roundview.helper.RoundViewHelper;

public class RoundLinearLayout extends LinearLayout {
    private final RoundViewHelper helper;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundViewHelper(this, context, attrs);
    }

    /**
     * Lets callers change the background or border colour at runtime.
     */
    public RoundViewHelper getHelper() {
        return helper;
    }
}
