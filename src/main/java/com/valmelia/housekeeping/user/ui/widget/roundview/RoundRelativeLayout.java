/*
 * A RelativeLayout that gets its rounded background, border and outline clipping of children from
 * RoundViewHelper. The helper is created once the super constructor has set the background from
 * XML.
 */
package com.valmelia.housekeeping.user.ui.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valmelia.housekeeping.user.ui.widget.roundview.helper.RoundViewHelper;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewHelper helper;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundViewHelper(this, context, attrs);
    }

    /**
     * Gives callers runtime access to the background and border colour setters.
     */
    public RoundViewHelper getHelper() {
        return helper;
    }
}
