// Stand-in for the unavailable com.chanven.lib.cptr pull-to-refresh library: the frame as layouts declare it.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame with its text header and load-more footer; all the work is in PtrFrameLayout.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
