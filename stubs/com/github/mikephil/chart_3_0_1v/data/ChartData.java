// Stands in for MPAndroidChart 3.0 com.github.mikephil.charting.data.ChartData (renamed package).
package com.github.mikephil.chart_3_0_1v.data;

import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.formatter.IValueFormatter;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows; min and max are read from the sets each time. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> sets) {
        // A null list becomes a new empty list here, so the loops below never meet null; the
        // library stores the null as given.
        mDataSets = sets == null ? new ArrayList<>() : sets;
    }

    /** Call after the entries changed; the min and max are worked out when read. */
    public void notifyDataChanged() {
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    /** The minimum of the sets on that axis; if none is on it, of the sets on the other axis. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                any = true;
                min = Math.min(min, set.getYMin());
            }
        }
        return any ? min : getYMin();
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (T set : mDataSets) {
            if (set.getAxisDependency() == axis) {
                any = true;
                max = Math.max(max, set.getYMax());
            }
        }
        return any ? max : getYMax();
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getXMin());
        }
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getXMax());
        }
        return max;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** The first set with that label, or null. */
    public T getDataSetByLabel(String label, boolean ignorecase) {
        for (T set : mDataSets) {
            String l = set.getLabel();
            if (ignorecase ? label.equalsIgnoreCase(l) : label.equals(l)) {
                return set;
            }
        }
        return null;
    }

    public int getIndexOfDataSet(IDataSet<?> dataSet) {
        return mDataSets.indexOf(dataSet);
    }

    public boolean contains(T dataSet) {
        return mDataSets.contains(dataSet);
    }

    public void addDataSet(T d) {
        if (d != null) {
            mDataSets.add(d);
        }
    }

    public boolean removeDataSet(T d) {
        return d != null && mDataSets.remove(d);
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return false;
        }
        mDataSets.remove(index);
        return true;
    }

    /** Appends the entry to the set at that index; ignored when there is no such set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addEntry(Entry e, int dataSetIndex) {
        // An index outside the list drops the entry silently here, while the library logs an
        // error; after adding, the library also updates its cached min and max.
        if (dataSetIndex >= 0 && dataSetIndex < mDataSets.size()) {
            ((IDataSet) mDataSets.get(dataSetIndex)).addEntry(e);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The entry the highlight points at, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        // A negative set index gives null here too; the library checks only the upper bound, so a
        // negative index makes its list lookup throw.
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(IValueFormatter f) {
        for (T set : mDataSets) {
            set.setValueFormatter(f);
        }
    }
}
