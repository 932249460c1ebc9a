/*
 * Contract for views that render a single InnerRecordBean.
 */
package com.elnera.multimeter.ui.innerdata;

import com.elnera.multimeter.bean.InnerRecordBean;

public interface DataViewInterface {

    public void  setInnerData(InnerRecordBean data);

}
