package com.elnera.multimeter.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elnera.multimeter.manager.RecordListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A record with its readings and a photo is stored through LitePal (the stand-in over SQLite,
 * models from assets/litepal.xml) and found again by record_id with its lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RecordBean2StoreTest {

    @Test
    public void savedRecordIsFoundAgainByRecordId() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        RecordBean2 record = new RecordBean2();
        record.setRecord_id(4321);
        record.setName("UT61E");
        record.setLocal(true);
        for (String v : new String[]{"1.25", "1.50"}) {
            RecordTestDataBean reading = new RecordTestDataBean();
            reading.setFunction("DCV");
            reading.setValue(v);
            record.addData(reading);
        }
        record.addMediaBean(RecordMediaBean.getImageMedia("/sdcard/a.png"));
        record.saveToDBSync();

        RecordBean2 found = RecordListManager.getInstance().getRecordFromId(4321);
        assertEquals(record.getID(), found.getID());
        assertEquals("UT61E", found.getName());
        assertTrue(found.isLocal());
        assertEquals(2, found.getData().size());
        assertEquals("1.50", found.getData().get(1).getValue());
        assertEquals(1, found.getMediaWithType(1).size());
        assertEquals(1, LitePal.where("isLocal = ?", "1").count(RecordBean2.class));

        // An unknown record_id gives an empty, unsaved record.
        assertFalse(RecordListManager.getInstance().getRecordFromId(99).isSaved());
    }
}
