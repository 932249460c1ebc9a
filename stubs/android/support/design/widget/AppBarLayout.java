// Stand-in for the support library's AppBarLayout, which the published SmartRefreshLayout classes
// name in their CoordinatorLayout check. The app has no app bar; this only lets that check load.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    /**
     * Ignores the listener; the real AppBarLayout notifies it.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
