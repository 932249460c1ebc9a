// Stand-in for SectionPin's com.ralvivik.sectionpin.SectionPinAdapter (not served here): a list
// adapter whose rows are either section headers or items (isSection).
package com.ralvivik.sectionpin;

import android.widget.BaseAdapter;

public abstract class SectionPinAdapter extends BaseAdapter {
    public abstract boolean isSection(int position);
}
