/*
 * Feeds a pinned-section list of measurement records. Rows of item type 0 are section headers, and
 * every other row is a record drawn in one of three layouts. The caller supplies rows through
 * setItemDetails and may preselect records by id through setDefaultSelect; getView turns those ids
 * into each row's selected flag as rows are drawn. While edit mode and multi-select are both on,
 * clickItem toggles a row and keeps the id list in step. Each layout has its own holder class kept
 * in the view tag, and getView checks that tag before reusing a recycled view.
 */
package com.elnera.multimeter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivik.sectionpin.SectionPinAdapter;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ItemSelectRecordlistBinding;
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.ui.innerdata.DataViewCommon;
import com.elnera.multimeter.ui.innerdata.DataViewCommon171Small;
import com.elnera.multimeter.ui.innerdata.DataViewComp;
import com.elnera.multimeter.ui.innerdata.DataViewMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewRecordData;
import com.elnera.multimeter.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectRecordListAdapter extends SectionPinAdapter {

    private Context mContext;
    private String TAG = "MotoListAdapter";
    /**
     * Starts true, so check marks show and clickItem acts until setEditMode(false) is called.
     */
    private boolean isEditMode = true;
    /**
     * When true, every record row uses the compact list layout; when false, getView picks the
     * single or chart card by item type.
     */
    private boolean isListShow = true;
    /**
     * Selected record ids as decimal strings, such as "42" for record_id 42; null means nothing is
     * preselected.
     */
    private ArrayList<String> defaultIDs;
    /**
     * Row data shared with the caller. Section rows and record rows sit in one list and are told
     * apart only by getItemType.
     */
    private ArrayList<RecordItemViewData> itemDetails;
    private NoScrollListView listView;
    private int curSelectIndex;
    /**
     * Off by default. In that case clickItem only stores the index and redraws, without changing
     * any selection.
     */
    private boolean isMoreSelect = false;

    /**
     * The context is kept only to inflate row layouts in getView.
     */
    public SelectRecordListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setParentListView(NoScrollListView listView) {
        this.listView = listView;

    }

    public boolean isListShow() {
        return isListShow;
    }

    /**
     * Does not redraw. Rows already on screen keep their layout until the data set is next
     * refreshed, for example by setItemDetails or setEditMode.
     */
    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Like setListShow, this only stores the flag and triggers no redraw.
     */
    public void setMoreSelect(boolean moreSelect) {
        isMoreSelect = moreSelect;
    }

    /**
     * Copies the ids into a fresh list, so later additions and removals in clickItem never touch
     * the caller's array. A null or empty array clears the list to null. Flags already set to
     * selected on items stay set, because getView only ever sets selection to true.
     */
    public void setDefaultSelect(String[] defaultIDs) {

        if (defaultIDs != null && defaultIDs.length > 0) {
            this.defaultIDs = new ArrayList<>();
            this.defaultIDs.addAll(Arrays.asList(defaultIDs));
        } else {
            this.defaultIDs = null;
        }
    }

    /**
     * Redraws at once, because every holder reads this flag to show or hide its check mark.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Example: with multi-select on, tapping an unselected row whose record_id is 42 sets its flag
     * and adds "42" to defaultIDs. A second tap clears the flag and removes "42". Calls with
     * editing off only store the index. The row's record bean must be non-null in multi-select
     * mode, or building the id fails.
     */
    public void clickItem(int pos) {
        curSelectIndex = pos;
        if (isEditMode) {
            if (isMoreSelect) {
                RecordItemViewData detailBean = itemDetails.get(pos);
                detailBean.setSelect(!detailBean.isSelect());
                // Builds the id in the same decimal-string form that getView compares against, so
                // a toggled row and a preselected one match the same way.
                String id = "" + detailBean.getRecordBean().getRecord_id();
                // Creates the list on first use, because setDefaultSelect may have left it null.
                if (defaultIDs == null) {
                    defaultIDs = new ArrayList<>();
                }
                if (detailBean.isSelect()) {
                    // The contains check keeps each id in the list at most once. As a result, the
                    // single remove below is enough to drop it.
                    if (!defaultIDs.contains(id)) {
                        defaultIDs.add(id);
                    }
                } else {
                    defaultIDs.remove(id);
                }
            }
            // Redraws in both single-select and multi-select modes, so the changed check mark
            // shows at once.
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. clickItem and getView change the
     * selected flags on these same beans.
     */
    public void setItemDetails(ArrayList<RecordItemViewData> list) {
        this.itemDetails = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data, the count is zero, so the list asks for no rows and the other accessors
        // are not reached through drawing.
        return itemDetails == null ? 0 : itemDetails.size();
    }

    @Override
    public RecordItemViewData getItem(int position) {
        return itemDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Section rows (type 0) get the section layout and a header title. Record rows first receive
     * preselection from defaultIDs and are then drawn by the holder for the current mode. View
     * holds the row actually returned, which may be a fresh inflation even when convertView is
     * non-null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                view = convertView;
                ViewSectionHolder holder = new ViewSectionHolder(view);
                view.setTag(holder);
            } else {
                // A recycled view may come from a different layout, so it is reused only when its
                // tag is the holder this branch expects. Otherwise a new view is inflated, and
                // convertView is left unused.
                if (convertView.getTag() instanceof ViewSectionHolder) {
                    view = convertView;
                    ViewSectionHolder holder = (ViewSectionHolder) view.getTag();
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                    ViewSectionHolder holder = new ViewSectionHolder(view);
                    view.setTag(holder);
                }
            }
            RecordItemViewData detailBean = getItem(position);
            if (detailBean != null) {
                ViewSectionHolder viewHolder = (ViewSectionHolder) view.getTag();
                if (viewHolder.mViewSectionName == null) {
                    Log.e("LGOG", "log");
                }
                // Marks the row selected when its record id appears in defaultIDs. Rows with no
                // bean or with a record_id of 0 or below never match. The loop only sets true and
                // never clears a flag, so deselection depends on clickItem flipping the flag
                // itself.
                if (defaultIDs != null && !defaultIDs.isEmpty()) {
                    for (int i = 0; i < defaultIDs.size(); i++) {
                        if (detailBean.getRecordBean() != null && detailBean.getRecordBean().getRecord_id() > 0) {
                            if (("" + detailBean.getRecordBean().getRecord_id()).equals(defaultIDs.get(i))) {
                                detailBean.setSelect(true);
                                break;
                            }
                        }
                    }
                }

                // An exception while setting the title is printed and swallowed, so one bad header
                // does not stop the list from drawing.
                try {
                    viewHolder.mViewSectionName.setText(detailBean.getTitleText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            RecordItemViewData recordItemViewData = getItem(position);
            // The same preselection pass as for section rows, done before choosing a layout so
            // that the holder sees the updated flag.
            if (defaultIDs != null && !defaultIDs.isEmpty()) {
                for (int i = 0; i < defaultIDs.size(); i++) {
                    if (recordItemViewData.getRecordBean() != null && recordItemViewData.getRecordBean().getRecord_id() > 0) {
                        if (("" + recordItemViewData.getRecordBean().getRecord_id()).equals(defaultIDs.get(i))) {
                            recordItemViewData.setSelect(true);
                            break;
                        }
                    }
                }
            }
            // In list mode, every non-section type shares one layout. Mode switches are therefore
            // caught by the tag check rather than by the view type.
            if (isListShow) {
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_listshow, parent, false);
                    view = convertView;
                    ListModeViewContentHolder holder = new ListModeViewContentHolder(view);
                    view.setTag(holder);
                } else {
                    if (convertView.getTag() instanceof ListModeViewContentHolder) {
                        view = convertView;
                        ListModeViewContentHolder holder = (ListModeViewContentHolder) view.getTag();
                    } else {
                        view = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_listshow, parent, false);
                        ListModeViewContentHolder holder = new ListModeViewContentHolder(view);
                        view.setTag(holder);
                    }
                }
                // Reads the holder back from the tag, since the inflated view and the recycled
                // view both carry one.
                ListModeViewContentHolder viewHolder = (ListModeViewContentHolder) view.getTag();
                viewHolder.setItemData(isEditMode, getItem(position));
            } else {

                // Odd types use the single-result card and even non-zero types use the chart card.
                // For example, type 1 and type 3 both become single cards, while type 2 becomes a
                // chart card.
                if (getItemViewType(position) % 2 == 1) {
                    if (null == convertView) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_single, parent, false);
                        view = convertView;
                        SingleViewContentHolder holder = new SingleViewContentHolder(view);
                        view.setTag(holder);
                    } else {
                        if (convertView.getTag() instanceof SingleViewContentHolder) {
                            view = convertView;
                            SingleViewContentHolder holder = (SingleViewContentHolder) view.getTag();
                        } else {
                            view = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_single, parent, false);
                            SingleViewContentHolder holder = new SingleViewContentHolder(view);
                            view.setTag(holder);
                        }
                    }
                    SingleViewContentHolder viewHolder = (SingleViewContentHolder) view.getTag();
                    viewHolder.setItemData(isEditMode, getItem(position));
                } else if (getItemViewType(position) % 2 == 0) {
                    // This branch inflates a new chart row on every call and does not look at
                    // convertView, so no tag check is needed here.
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_more, parent, false);
                    MoreViewContentHolder holder = new MoreViewContentHolder(view);
                    view.setTag(holder);
                    MoreViewContentHolder viewHolder = (MoreViewContentHolder) view.getTag();
                    viewHolder.setItemData(isEditMode, getItem(position));
                }
            }
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own type unchanged, so type 0 doubles as the section marker checked by
        // isSection and by getView.
        return itemDetails.get(position).getItemType();
    }

    @Override
    public boolean isSection(int position) {
        // Reports the same rows that getView draws with the section layout, namely those whose
        // item type is 0.
        return itemDetails.get(position).getItemType() == 0;
    }

    private static class ItemViewHolder {

        private ItemSelectRecordlistBinding itemCoinsDetailBinding;

        public void setItemCoinsDetailBinding(ItemSelectRecordlistBinding itemCoinsDetailBinding) {
            this.itemCoinsDetailBinding = itemCoinsDetailBinding;
        }

        public ItemSelectRecordlistBinding getItemCoinsDetailBinding() {
            return itemCoinsDetailBinding;
        }
    }


    /**
     * Holds the views of one compact list row. setItemData fills them from a row bean and the edit
     * flag.
     */
    private static class ListModeViewContentHolder {

        private ImageView iconImageView, checkView;
        private TextView nameTextView, timeTextView;
        private View topView, bottomView;

        /**
         * Looks up each child once at creation, so later binds skip the view-tree search.
         */
        ListModeViewContentHolder(View view) {
            topView = view.findViewById(R.id.top_view);
            checkView = view.findViewById(R.id.check3);
            iconImageView = view.findViewById(R.id.icon_image);
            nameTextView = view.findViewById(R.id.devicename_textview);
            timeTextView = view.findViewById(R.id.time_textview);
            bottomView = view.findViewById(R.id.bottom_view);
        }

        public void setItemData(boolean isedit, RecordItemViewData recordItemViewData) {
            if (recordItemViewData != null) {
                // The top and bottom views are shown only on the first and last record of a run,
                // as flagged on the bean. Because views are recycled, both branches set visibility
                // explicitly.
                if (recordItemViewData.isFirstItem()) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
                if (recordItemViewData.isLastItem()) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }
                RecordBean2 recordBean = recordItemViewData.getRecordBean();
                if (recordBean != null) {
                    // Type 1 gets the single-test icon and type 2 the double-test icon. Any other
                    // type leaves the icon the view already had.
                    if (recordBean.getType() == 1) {
                        iconImageView.setImageResource(R.mipmap.ic_main_single_test);
                    } else if (recordBean.getType() == 2) {
                        iconImageView.setImageResource(R.mipmap.ic_main_double_test);
                    }
                    nameTextView.setText(recordBean.getName());
                    timeTextView.setText(recordBean.getRecordTimeString());
                }
                // Uses INVISIBLE rather than GONE, so the check mark keeps its space and the row
                // layout does not shift when editing is toggled.
                if (isedit) {
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    checkView.setVisibility(View.INVISIBLE);
                }
                // The check image follows the selected flag even when hidden, so it is already
                // correct when edit mode turns on.
                if (recordItemViewData.isSelect()) {
                    checkView.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkView.setImageResource(R.mipmap.ic_unchecked);
                }
            }
        }
    }

    /**
     * Holds one single-result card: title, time, an optional photo, a check mark, and seven result
     * views of which setItemData shows exactly one.
     */
    private static class SingleViewContentHolder {

        private ImageView checkView;
        private TextView titleTextView, timeTextView;
        private SimpleDraweeView singleImageView;
        private UniShowView uniShowView;
        private DataViewRecordData recordShowView;
        private DataViewPeakMaxMin peakMaxMinShowView;
        private DataViewComp compShowView;
        private DataViewCommon commonShowView;
        private DataViewCommon171Small commonShowView171;
        private DataViewMaxMin maxMinShowView;

        SingleViewContentHolder(View view) {
            titleTextView = view.findViewById(R.id.single_titleview);
            timeTextView = view.findViewById(R.id.timeshow_view);
            singleImageView = view.findViewById(R.id.single_imgview);
            uniShowView = view.findViewById(R.id.unishow_view);
            checkView = view.findViewById(R.id.check1);

            recordShowView = view.findViewById(R.id.result_recordview);
            peakMaxMinShowView = view.findViewById(R.id.result_peakview);
            compShowView = view.findViewById(R.id.result_compview);
            commonShowView = view.findViewById(R.id.result_commonview);
            commonShowView171 = view.findViewById(R.id.result_commonview171);
            maxMinShowView = view.findViewById(R.id.result_maxminview);
        }

        /**
         * The row bean must be non-null, since isSelect is read on it unconditionally below. A
         * null record bean skips the content and updates only the check mark.
         */
        public void setItemData(boolean isedit, RecordItemViewData recordItemViewData) {
            RecordBean2 recordBean = recordItemViewData.getRecordBean();
            if (recordBean != null) {
                titleTextView.setText(recordBean.getName());
                timeTextView.setText(recordBean.getRecordTimeString());
                // media_data is handed to the Fresco view as an image URI. When it is null or
                // empty, the image view is hidden instead of showing a stale picture from a
                // recycled row.
                String imgUrl = recordBean.getMedia_data();
                if (imgUrl != null && !imgUrl.isEmpty()) {
                    singleImageView.setVisibility(View.VISIBLE);
                    singleImageView.setImageURI(imgUrl);
                } else {
                    singleImageView.setVisibility(View.GONE);
                }
                // The result area is driven by the record's first data entry. Without one, or when
                // that entry has no show data, the card falls back to the generic UniShowView.
                RecordTestDataBean testDataBean = recordBean.getFirstData();
                if (testDataBean != null) {
                    InnerRecordBean innerRecordBean = testDataBean.getShowData();
                    // Passes the whole record with a null second argument, and hides all typed
                    // result views so that none survive from a recycled row.
                    if (innerRecordBean == null) {
                        uniShowView.setRecordBean(recordBean, null);
                        uniShowView.setVisibility(View.VISIBLE);
                        maxMinShowView.setVisibility(View.GONE);
                        peakMaxMinShowView.setVisibility(View.GONE);
                        recordShowView.setVisibility(View.GONE);
                        commonShowView.setVisibility(View.GONE);
                        commonShowView171.setVisibility(View.GONE);
                        compShowView.setVisibility(View.GONE);
                    } else {
                        // Each known show type makes exactly one result view visible and hides the
                        // rest. An unknown type falls back to the generic UniShowView.
                        switch (innerRecordBean.getShowViewType()) {
                            case 1://maxmin
                                maxMinShowView.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.VISIBLE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.GONE);
                                break;
                            case 2://comp
                                compShowView.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.VISIBLE);
                                break;
                            case 3://record
                                recordShowView.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.VISIBLE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.GONE);
                                break;
                            case 4://common
                                commonShowView.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.VISIBLE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.GONE);
                                break;
                            case 5://peakmaxmin
                                peakMaxMinShowView.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.VISIBLE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.GONE);
                                break;
                            case 14://commonshow171
                                commonShowView171.setInnerData(innerRecordBean);
                                uniShowView.setVisibility(View.GONE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.VISIBLE);
                                compShowView.setVisibility(View.GONE);
                                break;

                            default:
                                uniShowView.setRecordBean(recordBean, null);
                                uniShowView.setVisibility(View.VISIBLE);
                                maxMinShowView.setVisibility(View.GONE);
                                peakMaxMinShowView.setVisibility(View.GONE);
                                recordShowView.setVisibility(View.GONE);
                                commonShowView.setVisibility(View.GONE);
                                commonShowView171.setVisibility(View.GONE);
                                compShowView.setVisibility(View.GONE);
                                break;
                        }
                    }
                } else {
                    uniShowView.setRecordBean(recordBean, null);
                    uniShowView.setVisibility(View.VISIBLE);
                    maxMinShowView.setVisibility(View.GONE);
                    peakMaxMinShowView.setVisibility(View.GONE);
                    recordShowView.setVisibility(View.GONE);
                    commonShowView.setVisibility(View.GONE);
                    commonShowView171.setVisibility(View.GONE);
                    compShowView.setVisibility(View.GONE);
                }
            }
            // Unlike the list layout, the card hides its check mark with GONE, so the space is
            // reclaimed outside edit mode.
            if (isedit) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }
            if (recordItemViewData.isSelect()) {
                checkView.setImageResource(R.mipmap.ic_checked);
            } else {
                checkView.setImageResource(R.mipmap.ic_unchecked);
            }
        }
    }

    /**
     * Holds one chart card: title, time, a chart image and a check mark. It is bound the same way
     * as the single card but without typed result views.
     */
    private static class MoreViewContentHolder {

        private ImageView checkImageView;
        private TextView titleTextView, timeTextView;
        private SimpleDraweeView lineChartImgView;

        MoreViewContentHolder(View view) {
            titleTextView = view.findViewById(R.id.double_titleview);
            timeTextView = view.findViewById(R.id.timeshow_view2);
            lineChartImgView = view.findViewById(R.id.chart_imgview);
            checkImageView = view.findViewById(R.id.check2);
        }

        public void setItemData(boolean isedit, RecordItemViewData recordItemViewData) {
            RecordBean2 recordBean = recordItemViewData.getRecordBean();
            if (recordBean != null) {
                titleTextView.setText(recordBean.getName());
                timeTextView.setText(recordBean.getRecordTimeString());
                // The chart string from the record bean is loaded as the image URI of the Fresco
                // view.
                lineChartImgView.setImageURI(recordBean.getChart());
            }
            // The check mark is shown only in edit mode, and its image always follows the selected
            // flag.
            if (isedit) {
                checkImageView.setVisibility(View.VISIBLE);
            } else {
                checkImageView.setVisibility(View.GONE);
            }
            if (recordItemViewData.isSelect()) {
                checkImageView.setImageResource(R.mipmap.ic_checked);
            } else {
                checkImageView.setImageResource(R.mipmap.ic_unchecked);
            }
        }
    }


    /**
     * Holds the title text view of a section header row. getView sets it from the row bean's title
     * text.
     */
    private static class ViewSectionHolder {
        private TextView mViewSectionName;

        ViewSectionHolder(View view) {
            mViewSectionName = view.findViewById(R.id.title_time);
            if (mViewSectionName == null) {
                Log.e("LOGe", "lsdgf");
            }
        }

    }
}
