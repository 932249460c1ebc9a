/*
 * Backs a sectioned list of measurement records: it holds a flat list of RecordItemViewData rows,
 * and each row's item type decides how it is drawn. Type 0 rows are section headers showing a
 * title text, while every other row wraps a RecordBean2 and is drawn by a holder picked from its
 * type, or by the compact list layout whenever list mode is on. getView finds or inflates the
 * matching layout, keeps the holder in the view's tag for reuse, and hands the holder the shared
 * edit flag and the row. Edit mode and per-row selection live in this adapter and the rows.
 * setEditMode and clickItem change them, and each change redraws the whole list, as does replacing
 * the rows through setItemDetails.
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
import com.elnera.multimeter.ui.celiangshuju.UniShowView;
import com.elnera.multimeter.ui.innerdata.DataViewCommon;
import com.elnera.multimeter.ui.innerdata.DataViewCommon171Small;
import com.elnera.multimeter.ui.innerdata.DataViewComp;
import com.elnera.multimeter.ui.innerdata.DataViewMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewPeakMaxMin;
import com.elnera.multimeter.ui.innerdata.DataViewRecordData;
import com.elnera.multimeter.ut117c.manager.UT117cManager;
import com.elnera.multimeter.ut117c.ui.view.UT117UniShowView;
import com.elnera.multimeter.ut197.ui.view.UT197ItemContentHolder;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.ui.view.DataViewStandardTable;
import com.elnera.multimeter.ut219pv.ui.view.UT219pvItemContentHolder;
import com.elnera.multimeter.ut251c.ui.view.UT251CItemContentHolder;
import com.elnera.multimeter.ut275a.ui.view.UT275AItemContentHolder;
import com.elnera.multimeter.ut501e.ui.view.UT501eItemContentHolder;
import com.elnera.multimeter.ut503pv.view.UT503pvItemContentHolder;
import com.elnera.multimeter.ut505a.ui.view.UT505ItemContentHolder;
import com.elnera.multimeter.ut513.ui.view.UT513ItemContentHolder;
import com.elnera.multimeter.view.NoScrollListView;

import java.util.ArrayList;

/**
 * Adapter for the record list. Section rows are reported through isSection and drawn by the
 * section branch of getView, while record rows go to one of the private holders below or to a
 * device-specific holder class.
 */
public class RecordListAdapter extends SectionPinAdapter {

    private String TAG = "MotoListAdapter";

    /**
     * Used only to get a LayoutInflater when getView has to inflate a row.
     */
    private Context mContext;
    /**
     * Rows in display order. It is created here and only ever cleared and refilled, never
     * reassigned, so it is never null and the null tests below always fall through to the size
     * checks.
     */
    private ArrayList<RecordItemViewData> itemDetails = new ArrayList<>();

    private NoScrollListView listView;

    /**
     * Keeps the context only. The adapter starts with no rows, so getCount is 0 until
     * setItemDetails is called.
     */
    public RecordListAdapter(Context context) {
        mContext = context;
    }

    public void setParentListView(NoScrollListView lv) {
        listView = lv;
    }


    /**
     * When true, every row that is not a section uses the compact list layout, whatever its item
     * type. The device-specific layouts are then never used.
     */
    private boolean isListShow;
    /**
     * Shared by all holders. When true, each record row shows its check mark, and clickItem
     * toggles selection.
     */
    private boolean isEditMode;

    public boolean isListShow() {
        return isListShow;
    }

    /**
     * Only stores the flag and does not refresh. Rows already on screen keep their old layout
     * until the next notifyDataSetChanged, for example from setItemDetails or setEditMode.
     */
    public void setListShow(boolean listShow) {
        isListShow = listShow;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Leaves each row's selection flag untouched. Leaving edit mode hides the check marks but
     * keeps the selections, and they reappear when edit mode is turned back on.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // The log includes the calling thread. notifyDataSetChanged redraws list views, so this
        // setter is meant to be called on the UI thread.
        Log.e("RecordListAdapter", "notifyDataSetChanged 1" + Thread.currentThread());
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside edit mode. In edit mode it flips the row's selection and redraws. It
     * does not look at the row type, and a position outside the list makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public void clickItem(int position) {
        if (isEditMode) {
            RecordItemViewData data = itemDetails.get(position);
            data.setSelect(!data.isSelect());
            Log.e("RecordListAdapter", "notifyDataSetChanged 2" + Thread.currentThread());
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the references from the given list, so later changes to that list do not change the
     * adapter, but the row objects themselves are shared. The clear runs first, so passing in the
     * list returned by getItemDetails leaves the adapter empty.
     */
    public void setItemDetails(ArrayList<RecordItemViewData> list) {
        itemDetails.clear();
        itemDetails.addAll(list);
        Log.e("RecordListAdapter", "notifyDataSetChanged 3" + Thread.currentThread());
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Always the size of itemDetails, which includes the section rows.
        return itemDetails == null ? 0 : itemDetails.size();
    }

    @Override
    public RecordItemViewData getItem(int position) {
        // Positions at or past the end give null instead of throwing. A negative position still
        // reaches ArrayList.get and throws.
        if (itemDetails != null && position < itemDetails.size()) {
            return itemDetails.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a record gets a different id whenever rows before it are
        // added or removed.
        return position;
    }

    /**
     * Checks run in a fixed order. A type 0 row is a section first of all. Otherwise list mode
     * wins over every type, then come types 1 and the odd types 3 to 17, each with its own layout,
     * and then any other even type uses the multi-record layout. For example, a type 5 row gets
     * the UT505 holder when list mode is off and the list layout when it is on, and a type 4 row
     * gets the multi-record layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (getItemViewType(position) == 0) {
            ViewSectionHolder viewSectionHolder;
            // With no view to recycle, a section layout is inflated and its holder is stored in
            // the tag, so that later reuse can skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                viewSectionHolder = new ViewSectionHolder(convertView);
                convertView.setTag(viewSectionHolder);
            } else {
                // The recycled view may have been built by another branch, for example a type 1
                // row, so its tag class is checked. A mismatch throws the view away and inflates a
                // new one instead of reading the wrong holder. Every branch below follows the same
                // rule with its own holder class.
                if (convertView.getTag() instanceof ViewSectionHolder) {
                    viewSectionHolder = (ViewSectionHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_section, parent, false);
                    viewSectionHolder = new ViewSectionHolder(convertView);
                    convertView.setTag(viewSectionHolder);
                }
            }
            view = convertView;
            // getItemViewType reports 0 for positions past the end, so those positions arrive here
            // with a null row. The header text is then left as it was.
            if (getItem(position) != null) {
                if (viewSectionHolder.mViewSectionName == null) {
                    Log.e("LGOG", "log");
                }
                // If the layout has no title_time view, the holder field is null and setText
                // throws. The catch prints the trace and leaves the header without text instead of
                // stopping the list.
                try {
                    viewSectionHolder.mViewSectionName.setText(getItem(position).getTitleText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (isListShow) {
            // Reached for every record row while list mode is on. Because this test comes before
            // the type tests, none of the branches below runs in list mode.
            ListModeViewContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_listshow, parent, false);
                contentHolder = new ListModeViewContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof ListModeViewContentHolder) {
                    contentHolder = (ListModeViewContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_listshow, parent, false);
                    contentHolder = new ListModeViewContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;
            contentHolder.setItemData(isEditMode, getItem(position));

        } else if (getItemViewType(position) == 1) {
            // Type 1 rows show one record. SingleViewContentHolder chooses the result view inside
            // the row from the record's model and its show-view type.
            SingleViewContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_single, parent, false);
                contentHolder = new SingleViewContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof SingleViewContentHolder) {
                    contentHolder = (SingleViewContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_single, parent, false);
                    contentHolder = new SingleViewContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            // getItem can only be null here for a position past the end, and such a position is
            // sent to the section branch, so this holder always receives a row.
            contentHolder.setItemData(isEditMode, getItem(position));

        } else if (getItemViewType(position) == 3) {
            // Each odd type from 3 to 17 has its own holder class and layout. How that row looks
            // is decided inside the holder, which gets the same edit flag and row as the built-in
            // holders.
            UT513ItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut513_item_contentholder, parent, false);
                contentHolder = new UT513ItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT513ItemContentHolder) {
                    contentHolder = (UT513ItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut513_item_contentholder, parent, false);
                    contentHolder = new UT513ItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));

        } else if (getItemViewType(position) == 5) {
            UT505ItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut505_item_contentholder, parent, false);
                contentHolder = new UT505ItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT505ItemContentHolder) {
                    contentHolder = (UT505ItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut505_item_contentholder, parent, false);
                    contentHolder = new UT505ItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));

        } else if (getItemViewType(position) == 7) {
            UT219pvItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut219pv_item_contentholder, parent, false);
                contentHolder = new UT219pvItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT219pvItemContentHolder) {
                    contentHolder = (UT219pvItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut219pv_item_contentholder, parent, false);
                    contentHolder = new UT219pvItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            // Like the other device holders, this one is reused only when the recycled view's tag
            // has exactly its class.
            contentHolder.setItemData(isEditMode, getItem(position));
        } else if (getItemViewType(position) == 9) {
            UT501eItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut501e_item_contentholder, parent, false);
                contentHolder = new UT501eItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT501eItemContentHolder) {
                    contentHolder = (UT501eItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut501e_item_contentholder, parent, false);
                    contentHolder = new UT501eItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));
        } else if (getItemViewType(position) == 11) {
            UT503pvItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut503pv_item_contentholder, parent, false);
                contentHolder = new UT503pvItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT503pvItemContentHolder) {
                    contentHolder = (UT503pvItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut503pv_item_contentholder, parent, false);
                    contentHolder = new UT503pvItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));
        } else if (getItemViewType(position) == 13) {
            UT251CItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut251c_item_contentholder, parent, false);
                contentHolder = new UT251CItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT251CItemContentHolder) {
                    contentHolder = (UT251CItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut251c_item_contentholder, parent, false);
                    contentHolder = new UT251CItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));
        }else if (getItemViewType(position) == 15) {
            UT275AItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut275a_item_contentholder, parent, false);
                contentHolder = new UT275AItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT275AItemContentHolder) {
                    contentHolder = (UT275AItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut275a_item_contentholder, parent, false);
                    contentHolder = new UT275AItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;
            contentHolder.setItemData(isEditMode, getItem(position));
        }else if (getItemViewType(position) == 17) {
            UT197ItemContentHolder contentHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ut197_item_contentholder, parent, false);
                contentHolder = new UT197ItemContentHolder(convertView);
                convertView.setTag(contentHolder);
            } else {
                if (convertView.getTag() instanceof UT197ItemContentHolder) {
                    contentHolder = (UT197ItemContentHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.ut197_item_contentholder, parent, false);
                    contentHolder = new UT197ItemContentHolder(convertView);
                    convertView.setTag(contentHolder);
                }
            }
            view = convertView;

            contentHolder.setItemData(isEditMode, getItem(position));

        }else if (getItemViewType(position) % 2 == 0) {
            // Even types other than 0 land here, such as 2 or 4. This branch ignores convertView
            // and inflates a new row on each call, so these rows are never recycled, and the
            // holder in the tag is not read back.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recordlist_more, parent, false);
            MoreViewContentHolder contentHolder = new MoreViewContentHolder(view);
            view.setTag(contentHolder);
            contentHolder.setItemData(isEditMode, getItem(position));
        }
        // view is still null only when no branch matched, which means an odd type not handled
        // above, such as 19, while list mode is off.
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type drives both the layout choice and the section test. Positions past
        // the end count as type 0.
        if (itemDetails != null && itemDetails.size() > position) {
            return itemDetails.get(position).getItemType();
        }
        return 0;
    }

    /**
     * Returns the live list, not a copy. Changes made through it only show after the next
     * notifyDataSetChanged, and passing it back to setItemDetails empties it.
     */
    public ArrayList<RecordItemViewData> getItemDetails() {
        return itemDetails;
    }

    @Override
    public boolean isSection(int position) {
        // Matches getItemViewType for every position in range. Past the end it answers false,
        // although getItemViewType reports 0 there.
        return (itemDetails != null && itemDetails.size() > position && itemDetails.get(position).getItemType() == 0);
    }

    /**
     * Holds the header's title view. The constructor only logs when the view is missing, and the
     * field stays null for getView's catch to deal with.
     */
    private static class ViewSectionHolder {
        private TextView mViewSectionName;

        ViewSectionHolder(View itemView) {
            mViewSectionName = itemView.findViewById(R.id.title_time);
            if (mViewSectionName == null) {
                Log.e("LOGe", "lsdgf");
            }
        }
    }

    /**
     * Holder for type 1 rows. The layout stacks many result views, and setItemData shows only
     * those that fit the record: the UT117 view alone, the standard table alone, or an optional
     * picture with a single result view.
     */
    private static class SingleViewContentHolder {
        private TextView timeTextView;
        private TextView titleTextView;
        private ImageView checkView;
        private UniShowView uniShowView;
        private UT117UniShowView ut117UniShowView;
        private SimpleDraweeView singleImageView;

        private DataViewStandardTable ut219StandardView;
        private DataViewMaxMin maxMinShowView;
        private DataViewPeakMaxMin peakMaxMinShowView;
        private DataViewRecordData recordShowView;
        private DataViewCommon commonShowView;
        private DataViewComp compShowView;
        private DataViewCommon171Small commonShowView171;


        /**
         * Every result view is looked up once per inflated row, so a reused row only has its
         * visibility and data changed.
         */
        SingleViewContentHolder(View itemView) {
            titleTextView = itemView.findViewById(R.id.single_titleview);
            timeTextView = itemView.findViewById(R.id.timeshow_view);
            singleImageView = itemView.findViewById(R.id.single_imgview);
            uniShowView = itemView.findViewById(R.id.unishow_view);

            checkView = itemView.findViewById(R.id.check1);

            recordShowView = itemView.findViewById(R.id.result_recordview);
            peakMaxMinShowView = itemView.findViewById(R.id.result_peakview);
            compShowView = itemView.findViewById(R.id.result_compview);
            commonShowView = itemView.findViewById(R.id.result_commonview);
            commonShowView171 = itemView.findViewById(R.id.result_commonview171);
            maxMinShowView = itemView.findViewById(R.id.result_maxminview);
            ut219StandardView = itemView.findViewById(R.id.ut219_standard_view);
            ut117UniShowView = itemView.findViewById(R.id.ut117_itemview);
        }

        /**
         * Expects a non-null row, since getRecordBean is called without a check. If the record
         * itself is null, only the check mark is updated and the result views keep what the
         * recycled row last showed.
         */
        public void setItemData(boolean isEditMode, RecordItemViewData itemViewData) {
            RecordBean2 recordBean = itemViewData.getRecordBean();
            if (recordBean != null) {
                titleTextView.setText(recordBean.getName());
                timeTextView.setText(recordBean.getRecordTimeString());

                // The UT117c manager is asked first, so a model that both managers accept gets the
                // UT117 view. Each branch sets the visibility of every result view because a
                // recycled row may still be showing views from another record.
                if (UT117cManager.getInstance().checkSupport(recordBean.getModel())) {
                    singleImageView.setVisibility(View.GONE);
                    uniShowView.setVisibility(View.GONE);
                    maxMinShowView.setVisibility(View.GONE);
                    peakMaxMinShowView.setVisibility(View.GONE);
                    recordShowView.setVisibility(View.GONE);
                    commonShowView.setVisibility(View.GONE);
                    compShowView.setVisibility(View.GONE);
                    commonShowView171.setVisibility(View.GONE);
                    ut219StandardView.setVisibility(View.GONE);

                    ut117UniShowView.setVisibility(View.VISIBLE);
                    ut117UniShowView.setRecordData(recordBean);

                } else if (UT219pManager.getInstance().checkSupport(recordBean.getModel())) {

                    // Same pattern for models the UT219p manager accepts. Everything is hidden
                    // except the standard table, which is filled from the whole record.
                    singleImageView.setVisibility(View.GONE);
                    uniShowView.setVisibility(View.GONE);
                    maxMinShowView.setVisibility(View.GONE);
                    peakMaxMinShowView.setVisibility(View.GONE);
                    recordShowView.setVisibility(View.GONE);
                    commonShowView.setVisibility(View.GONE);
                    compShowView.setVisibility(View.GONE);
                    commonShowView171.setVisibility(View.GONE);
                    ut117UniShowView.setVisibility(View.GONE);

                    ut219StandardView.setVisibility(View.VISIBLE);

                    ut219StandardView.setRecordData(recordBean);


                } else {
                    // The two model-specific views are hidden first, because the row may have
                    // shown one of them for a different record before it was recycled.
                    ut219StandardView.setVisibility(View.GONE);
                    ut117UniShowView.setVisibility(View.GONE);

                    // A null or empty media string hides the picture. Otherwise the string is
                    // given to the drawee view as its image URI. The picture is independent of
                    // which result view is chosen below.
                    String item1 = recordBean.getMedia_data();
                    if (item1 != null && !item1.isEmpty()) {
                        singleImageView.setVisibility(View.VISIBLE);
                        singleImageView.setImageURI(item1);
                    } else {
                        singleImageView.setVisibility(View.GONE);
                    }
                    // The generic view gets the whole record in two cases: when there is no first
                    // data entry, and when its show data is null. Only a non-null InnerRecordBean
                    // picks one of the dedicated views.
                    RecordTestDataBean firstData = recordBean.getFirstData();
                    if (firstData != null) {
                        InnerRecordBean innerRecordData = firstData.getShowData();
                        if (innerRecordData == null) {
                            uniShowView.setRecordBean(recordBean, null);
                            uniShowView.setVisibility(View.VISIBLE);

                            maxMinShowView.setVisibility(View.GONE);
                            peakMaxMinShowView.setVisibility(View.GONE);
                            recordShowView.setVisibility(View.GONE);
                            commonShowView.setVisibility(View.GONE);
                            compShowView.setVisibility(View.GONE);
                            commonShowView171.setVisibility(View.GONE);
                        } else {
                            // Only 1, 2, 3, 4, 5 and 14 have their own views. Any other value
                            // falls back to the generic UniShowView.
                            int showViewType = innerRecordData.getShowViewType();
                            // 1 max/min, 2 comparison, 3 record, 4 common, 5 peak max/min, 14 common (171)
                            switch (showViewType) {
                                // Each case fills its own view with the InnerRecordBean before
                                // making it the only visible one. Example: for showViewType 1,
                                // maxMinShowView gets the data and ends up visible, while
                                // uniShowView and the other five result views are GONE.
                                case 1:
                                    maxMinShowView.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.VISIBLE);
                                    peakMaxMinShowView.setVisibility(View.GONE);
                                    recordShowView.setVisibility(View.GONE);
                                    commonShowView.setVisibility(View.GONE);
                                    commonShowView171.setVisibility(View.GONE);
                                    compShowView.setVisibility(View.GONE);
                                    break;
                                // showViewType 5 uses the peak variant instead of maxMinShowView.
                                // The two are separate views, so switching between types 1 and 5
                                // on a reused row must hide the other one.
                                case 5:
                                    peakMaxMinShowView.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.GONE);
                                    peakMaxMinShowView.setVisibility(View.VISIBLE);
                                    recordShowView.setVisibility(View.GONE);
                                    commonShowView.setVisibility(View.GONE);
                                    commonShowView171.setVisibility(View.GONE);
                                    compShowView.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    compShowView.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.GONE);
                                    peakMaxMinShowView.setVisibility(View.GONE);
                                    recordShowView.setVisibility(View.GONE);
                                    commonShowView.setVisibility(View.GONE);
                                    commonShowView171.setVisibility(View.GONE);
                                    compShowView.setVisibility(View.VISIBLE);
                                    break;
                                case 4:
                                    commonShowView.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.GONE);
                                    peakMaxMinShowView.setVisibility(View.GONE);
                                    recordShowView.setVisibility(View.GONE);
                                    commonShowView.setVisibility(View.VISIBLE);
                                    commonShowView171.setVisibility(View.GONE);
                                    compShowView.setVisibility(View.GONE);
                                    break;
                                // showViewType 14 uses the 171 common view, not commonShowView.
                                // Only one of the two common views is ever visible at once.
                                case 14:
                                    commonShowView171.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.GONE);
                                    peakMaxMinShowView.setVisibility(View.GONE);
                                    recordShowView.setVisibility(View.GONE);
                                    commonShowView.setVisibility(View.GONE);
                                    commonShowView171.setVisibility(View.VISIBLE);
                                    compShowView.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    recordShowView.setInnerData(innerRecordData);
                                    uniShowView.setVisibility(View.GONE);

                                    maxMinShowView.setVisibility(View.GONE);
                                    peakMaxMinShowView.setVisibility(View.GONE);
                                    recordShowView.setVisibility(View.VISIBLE);
                                    commonShowView.setVisibility(View.GONE);
                                    commonShowView171.setVisibility(View.GONE);
                                    compShowView.setVisibility(View.GONE);
                                    break;
                                // Any other value, for example 0 or 6, shows the record through
                                // uniShowView and is passed the whole RecordBean2, not the
                                // InnerRecordBean.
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
                        // No first data entry: the same generic display as a null InnerRecordBean.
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
            }

            // The check mark is updated even when the record is null. GONE removes its space, so
            // the row's content moves over when edit mode changes.
            if (isEditMode) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
            }

            // The image follows isSelect in both modes, so a selection made earlier is already
            // drawn when edit mode is turned on again.
            if (itemViewData.isSelect()) {
                checkView.setImageResource(R.mipmap.ic_checked);
            } else {
                checkView.setImageResource(R.mipmap.ic_unchecked);
            }
        }

    }

    /**
     * Row used for even types other than 0 when list mode is off. It shows the title, the time and
     * a chart picture from the record.
     */
    private static class MoreViewContentHolder {
        private TextView timeTextView;
        private TextView titleTextView;
        private ImageView checkImageView;
        private SimpleDraweeView lineChartImgView;

        MoreViewContentHolder(View itemView) {
            titleTextView = itemView.findViewById(R.id.double_titleview);
            timeTextView = itemView.findViewById(R.id.timeshow_view2);
            lineChartImgView = itemView.findViewById(R.id.chart_imgview);

            checkImageView = itemView.findViewById(R.id.check2);
        }

        /**
         * A null row leaves the freshly inflated view untouched. getView inflates a new view for
         * this branch every time, so no data from another record can remain.
         */
        public void setItemData(boolean isEditMode, RecordItemViewData itemViewData) {
            if (itemViewData != null) {
                RecordBean2 recordBean = itemViewData.getRecordBean();
                if (recordBean != null) {
                    titleTextView.setText(recordBean.getName());
                    timeTextView.setText(recordBean.getRecordTimeString());
                    // getChart is passed as a URI string, and the drawee view loads the picture
                    // from it.
                    lineChartImgView.setImageURI(recordBean.getChart());
                }

                // Same check-mark rules as the single-record holder: hidden with GONE outside edit
                // mode, and its image taken from isSelect.
                if (isEditMode) {
                    checkImageView.setVisibility(View.VISIBLE);
                } else {
                    checkImageView.setVisibility(View.GONE);
                }

                if (itemViewData.isSelect()) {
                    checkImageView.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkImageView.setImageResource(R.mipmap.ic_unchecked);
                }
            }
        }

    }

    /**
     * Compact row used in list mode for every record type. It shows an icon chosen by the record
     * type's parity, the name and time, and top and bottom views tied to the row's first and last
     * flags.
     */
    private static class ListModeViewContentHolder {
        private View topView;
        private View bottomView;
        private ImageView iconImageView;
        private TextView nameTextView;
        private TextView timeTextView;
        private ImageView checkView;

        ListModeViewContentHolder(View itemView) {
            topView = itemView.findViewById(R.id.top_view);
            checkView = itemView.findViewById(R.id.check3);
            iconImageView = itemView.findViewById(R.id.icon_image);
            nameTextView = itemView.findViewById(R.id.devicename_textview);
            timeTextView = itemView.findViewById(R.id.time_textview);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }

        public void setItemData(boolean isEditMode, RecordItemViewData itemViewData) {
            if (itemViewData != null) {
                // Both flags are read from the row itself. A row flagged both first and last shows
                // the top and the bottom view.
                if (itemViewData.isFirstItem()) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
                if (itemViewData.isLastItem()) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }
                RecordBean2 recordBean = itemViewData.getRecordBean();
                if (recordBean != null) {
                    // Chosen by parity: type 3 gives 3 % 2 == 1 and the single-test icon, and type
                    // 4 gives 0 and the double-test icon. A negative odd type gives -1 in Java, so
                    // neither branch runs and a reused row keeps its previous icon.
                    if (recordBean.getType() % 2 == 1) {
                        iconImageView.setImageResource(R.mipmap.ic_main_single_test);
                    } else if (recordBean.getType() % 2 == 0) {
                        iconImageView.setImageResource(R.mipmap.ic_main_double_test);
                    }

                    nameTextView.setText(recordBean.getName());
                    timeTextView.setText(recordBean.getRecordTimeString());
                }
                if (isEditMode) {
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the check mark's space, unlike the GONE used by the other
                    // holders, so names and times stay in place when edit mode is toggled.
                    checkView.setVisibility(View.INVISIBLE);
                }

                // The image is set whether or not the check mark is visible, so it is already
                // correct the moment edit mode makes it appear.
                if (itemViewData.isSelect()) {
                    checkView.setImageResource(R.mipmap.ic_checked);
                } else {
                    checkView.setImageResource(R.mipmap.ic_unchecked);
                }
            }
        }
    }
}
