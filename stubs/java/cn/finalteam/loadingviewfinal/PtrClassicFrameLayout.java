// Stand-in for the unavailable cn.finalteam.loadingviewfinal library: the pull-to-refresh frame whose header tells the last update time.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.AttributeSet;

/**
 * A PtrFrameLayout that remembers when the refresh of the screen given to
 * setLastUpdateTimeRelateObject last completed, and shows that time in its header.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private static final String PREFS = "ptr_classic_last_update";
    private String mLastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The last update time is kept per class of the given object. */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateKey = object.getClass().getName();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onRefreshFinished() {
        if (mLastUpdateKey != null) {
            prefs().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    protected String getHeaderHint() {
        long time = mLastUpdateKey == null ? 0 : prefs().getLong(mLastUpdateKey, 0);
        return time == 0 ? null : "上次更新 " + DateFormat.format("MM-dd kk:mm", time);
    }
}
