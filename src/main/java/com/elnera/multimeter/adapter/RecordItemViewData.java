/*
 * Models one row of a record list: either a title row built from text or a record row built from a
 * RecordBean2, together with display flags for selection, select mode, list mode, index label and
 * first/last position. getItemType turns the record's own type into the row's view type by adding
 * an even offset chosen by the first device manager whose checkSupport accepts the record's model,
 * so records from different model families can map to different view types.
 */
package com.elnera.multimeter.adapter;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut513.manager.UT513Manager;

public class RecordItemViewData {
    /**
     * Null for title rows; getItemType and isSelect use this null to tell title rows apart from
     * record rows.
     */
    private RecordBean2 recordBean;
    private String indexNum;
    private boolean isSelectMode;
    /**
     * Can be set on any row, but isSelect reports it only when a record is present.
     */
    private boolean isSelect;
    private boolean isListShowMode;

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public boolean isListShowMode() {
        return isListShowMode;
    }

    public void setListShowMode(boolean listShowMode) {
        isListShowMode = listShowMode;
    }

    private String titleText;
    private int itemType;
    private boolean isFirstItem;
    private boolean isLastItem;

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    /**
     * Title rows are fixed at type 0. Having no record, they always report false from isSelect().
     */
    public RecordItemViewData(String titleText) {
        this.titleText = titleText;
        itemType = 0;
    }

    public RecordItemViewData(RecordBean2 recordBean) {
        this.recordBean = recordBean;
        // The type is copied once here, so a later change to the bean's type does not affect
        // getItemType.
        itemType = recordBean.getType();
    }

    public RecordItemViewData(RecordBean2 recordBean, boolean isFirstItem) {
        this.recordBean = recordBean;
        this.isFirstItem = isFirstItem;
        itemType = recordBean.getType();
    }

    /**
     * The managers are checked in a fixed order and the first match wins, so a model accepted by
     * two managers gets the earlier offset. For example, a record of type 1 whose model
     * UT513Manager rejects and UT505AManager accepts gives 1 + 4 = 5. Models that no manager
     * accepts keep their raw type, and so do title rows.
     */
    public int getItemType() {
        if (recordBean != null) {
            if (UT513Manager.getInstance().checkSupport(recordBean.getModel())) {
                return itemType + 2;
            } else if (UT505AManager.getInstance().checkSupport(recordBean.getModel())) {
                return itemType + 4;
            } else if (UT219pvManager.checkSupport(recordBean.getModel())) {
                return itemType + 6;
            } else if (UT501eManager.checkSupport(recordBean.getModel())) {
                return itemType + 8;
            } else if (UT503pvManager.checkSupport(recordBean.getModel())) {
                return itemType + 10;
            } else if (UT251cManager.checkSupport(recordBean.getModel())) {
                return itemType + 12;
            } else if (UT275aManager.checkSupport(recordBean.getModel())) {
                return itemType + 14;
            } else if (UT197Manager.checkSupport(recordBean.getModel())) {
                return itemType + 16;
            }
        }
        return itemType;
    }

    public RecordBean2 getRecordBean() {
        return recordBean;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public boolean isSelect() {
        if (recordBean == null) {
            return false;
        }
        // Reached only by record rows, which return the flag last set by setSelect (false until
        // then).
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
