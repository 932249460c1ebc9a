// Stand-in for SectionPin's com.ralvivik.sectionpin.SectionPinListView (not served here): a ListView
// that keeps the header of the section at the top of the list drawn pinned over the first rows,
// taken from its SectionPinAdapter.
package com.ralvivik.sectionpin;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SectionPinListView extends ListView {
    private View pinned;

    public SectionPinListView(Context context) {
        super(context);
    }

    public SectionPinListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionPinListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof SectionPinAdapter) || getChildCount() == 0) {
            return;
        }
        SectionPinAdapter sections = (SectionPinAdapter) adapter;
        int first = getFirstVisiblePosition();
        int section = first;
        while (section >= 0 && !sections.isSection(section)) {
            section--;
        }
        if (section < 0 || (section == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        pinned = sections.getView(section, pinned, this);
        pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, getWidth(), pinned.getMeasuredHeight());
        canvas.save();
        // The next section's header pushes the pinned one up.
        int next = first + 1;
        if (next < sections.getCount() && sections.isSection(next) && getChildCount() > 1) {
            int top = getChildAt(1).getTop();
            if (top < pinned.getMeasuredHeight()) {
                canvas.translate(0, top - pinned.getMeasuredHeight());
            }
        }
        pinned.draw(canvas);
        canvas.restore();
    }
}
