package com.elnera.multimeter.ut197;

import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;

/**
 * One named value of a saved UT197 power reading: the same record as the UT219 one.
 */
public class UT197kwRecordDataBean extends UT219RecordDataBean {
}
