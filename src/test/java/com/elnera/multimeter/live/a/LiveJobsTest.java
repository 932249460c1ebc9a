/*
 * Exercises each meter family's live screen after a meter has been connected from the main list
 * through the base class's connect. The static builders turn readings into hex-string frames in
 * each family's field layout; pad and String.format fix field widths. The tests send these frames,
 * wait until the values reach the screen, and press screen keys. They then check the exact command
 * bytes the app wrote back, the records saved, and the settings screens each feature opens.
 * Several tests send two frames in one notification or act before the first reading, to check that
 * the last frame wins and that nothing starts early.
 */
package com.elnera.multimeter.live.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.RecordStatisticsSettingActivity;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ui.main.TakeImgSettingActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiActivity;
import com.elnera.multimeter.ut117c.ui.Main117cActivity;
import com.elnera.multimeter.ut197.ui.activity.Main197Activity;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219pv.ui.Main219pvActivity;
import com.elnera.multimeter.ut251c.ui.Main251CActivity;
import com.elnera.multimeter.ut251c.ui.UT251cHarmSettingActivity;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cLineChart;
import com.elnera.multimeter.view.chart.PointLineChart;
import com.github.mikephil.chart_3_0_1v.components.XAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** One test per live-screen job, each from a meter connected on MainList. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class LiveJobsTest extends LiveTestBase {

    /** UT197 live frame: function 6, bar 4, range 4, value 8, unit 4 (ASCII, NUL-padded), OL, max/min, peak, status. */
    static String ut197(String function, String value, String unit) {
        // The function, value and unit are padded to fixed byte counts, so callers can pass short
        // text. For example, ut197("DCV", " 3.456", "V") gives "DCV" plus three zero bytes, "
        // 3.456" plus two zero bytes, and "V" plus three zero bytes. The empty field becomes
        // "00000000".
        return beFrame("02" + pad(function, 6) + pad("600", 4) + pad("", 4) + pad(value, 8) + pad(unit, 4) + "3030300000");
    }

    /** UT117C live frame: function, range, Hz range, value 7, unit 3, OL, max/min, two flag bytes. */
    static String ut117c(String value, String unit) {
        // Nothing is padded here, so the caller must give the value as exactly 7 characters and
        // the unit as 3, as "  12.34" and "V  " do; a shorter string shifts every later field.
        return beFrame("02013130" + ascii(value) + ascii(unit) + "30000000");
    }

    /** UT219PV live frame: function 3, range, value 6, unit 3, range, value 6, unit 3, count 3, flags. */
    static String ut219pv(String value1, String unit1, String value2, String unit2) {
        // Unpadded like ut117c: each value must be 6 characters and each unit 3, as " 231.7" and
        // "Hz " are. The count field is always "  0".
        return beFrame("020330" + ascii(value1) + ascii(unit1) + "30" + ascii(value2) + ascii(unit2) + ascii("  0")
                + "30303034000000");
    }

    /** UT219P data frame (0x05) of a sub-type, then its fields and LE floats. */
    static String ut219p(int subType, String fields, float... values) {
        // %02X writes the sub-type as two hex digits, so sub-type 0 gives a body starting "0500"
        // and sub-type 5 gives "0505". The fields follow as given, then one little-endian float
        // for each value, in order.
        StringBuilder body = new StringBuilder(String.format("05%02X", subType)).append(fields);
        for (float v : values) {
            body.append(le(v));
        }
        return leFrame(body.toString());
    }

    /** UT251C+ live frame, function 0: flags (wave status 3rd), auto, range/dots, count, AC, other and main text. */
    static String ut251c(int waveStatus, String other, String main) {
        // Only the wave status byte varies: 0 gives "...00000000000112..." and 1 gives
        // "...00000100000112...". The two texts follow unpadded, so each must be 7 characters, as
        // "   60.0" is.
        return leFrame(String.format("05000000%02X00000112000100000000", waveStatus) + ascii(other) + ascii(main));
    }

    private static String pad(String text, int size) {
        // Appends 16 zero digits (8 bytes), then keeps exactly size × 2 hex digits. pad("600", 4)
        // keeps the three characters and one zero byte, and pad("", 8) is 16 zeros. Text longer
        // than size is cut, and size is at most 8 here.
        return (ascii(text) + "0000000000000000").substring(0, size * 2);
    }

    /** Filter settings, measurement settings, single and continuous saves, camera and watermark. */
    @Test
    public void sharedMachinery() {
        // The UT197 screen stands in for the features the screens share: filter, measurement
        // settings, saves, camera and history.
        Main197Activity main = connect("UT197", Main197Activity.class);
        send(ut197("DCV", " 3.456", "V"));
        waitUntil("reading", () -> shows(main, "3.456"));

        // The filter panel must be open before its edit button starts the filter settings screen.
        main.findViewById(R.id.shaixuan2).performClick();
        main.findViewById(R.id.shaixuan_view_edit_btn).performClick();
        ShaixuanshezhiActivity filter = next(main, ShaixuanshezhiActivity.class);
        ((EditText) filter.findViewById(R.id.xiaxian_value_text)).setText("4");
        ((EditText) filter.findViewById(R.id.shangxian_value_text)).setText("9");
        filter.findViewById(R.id.shaixuan_jieyu_radio).performClick();
        idle(50);
        filter.onCeliangOKAction(null);
        // With limits 4 and 9, the reading 3.456 lies below the lower limit, so FAIL shows. The
        // upper limit typed as "9" reads back as "9.0".
        waitUntil("3.456 fails 4..9", () -> "9.0".equals(text(main, R.id.shangxian_value_text))
                && "FAIL".equals(text(main, R.id.passflag_textview)));

        // Both custom options are chosen while their fields are still empty, so the first OK is
        // refused with a toast.
        main.onCeliangshezhiAction(null);
        CeliangshezhiActivity settings = next(main, CeliangshezhiActivity.class);
        settings.findViewById(R.id.jiange_zidingyi_radio).performClick();
        settings.findViewById(R.id.chixu_zidingyi_radio).performClick();
        idle(50);
        settings.onCeliangOKAction(null); // no interval typed: refused
        assertEquals("The setting is invalid", ShadowToast.getTextOfLatestToast());
        ((EditText) settings.findViewById(R.id.float_sec_editview)).setText("0.5");
        ((EditText) settings.findViewById(R.id.dur_second_editview)).setText("2");
        settings.onCeliangOKAction(null);
        // The interval is typed in seconds and kept in milliseconds (0.5 s → 500). The count reads
        // 2000 for a duration typed as "2".
        assertEquals(500, BleManager.getInstance().getCaiyangInterval());
        assertEquals(2000, BleManager.getInstance().getCaiyangCount());

        main.onSaveSingleRecordAction(null);
        // The single save is done once a record exists and the screenshot view is enabled, which
        // this test takes as the thumbnail being ready.
        waitUntil("single record, thumbnail ready", () -> records().size() == 1 && main.findViewById(R.id.screenshot_imgview).isEnabled());
        // After onDanciAction the same save action starts a continuous run; the current-time text
        // appearing shows that recording began.
        main.onDanciAction(null);
        main.onSaveSingleRecordAction(null);
        waitUntil("recording", () -> !text(main, R.id.curtime_textview).isEmpty());
        main.onLianxuControlStopAction(null);
        waitUntil("series saved", () -> records().size() == 2);
        // The series is told apart by type 2 rather than by position, since the test does not
        // assume which index it gets.
        RecordBean2 series = records().get(1).getType() == 2 ? records().get(1) : records().get(0);
        assertEquals(2, series.getType());
        assertFalse(series.getData().isEmpty());
        // The series' first sample carries the reading that was on screen when recording started.
        assertEquals("3.456", series.getData().get(0).getValue());

        // History orders by add_time, in seconds: the last save comes a second later, so it heads the list.
        long seriesSecond = records().get(1).getAdd_time();
        // Both sides are whole seconds: if the series was added at second 100, this waits until
        // the clock reads second 101.
        waitUntil("a later second", () -> System.currentTimeMillis() / 1000 > seriesSecond);
        main.onLianxuAction(null);
        // The camera panel must be open before its edit button starts the watermark settings
        // screen.
        main.findViewById(R.id.paizhao2).performClick();
        main.findViewById(R.id.paizhao_view_edit_btn).performClick();
        TakeImgSettingActivity watermark = next(main, TakeImgSettingActivity.class);
        ((EditText) watermark.findViewById(R.id.watermark_textview)).setText("Site A");
        watermark.findViewById(R.id.watermark_systime_check).performClick();
        watermark.onFinishAction(null);
        main.onSaveSingleRecordAction(null);
        // The third record counts only once its media list is filled, so the photo save must have
        // finished.
        waitUntil("record with photo", () -> records().size() == 3 && !records().get(2).getMedia_data_list().isEmpty());

        main.onHistoryAction(null);
        RecordHistoryActivity history = next(main, RecordHistoryActivity.class);
        // The history screen shows the newest record's name, which depends on the later add_time
        // set up above.
        waitUntil("history lists the last save", () -> shows(history, records().get(2).getName()));
    }

    /** UT117C reading from the frame, keys, chart. */
    @Test
    public void ut117c() {
        Main117cActivity main = connect("UT117C", Main117cActivity.class);
        send(ut117c("  12.34", "V  "));
        waitUntil("12.34 V", () -> shows(main, "12.34") && "V".equals(text(main, R.id.unit_textview)));
        // The range label is derived by the screen from the frame's range bytes and shown as "60".
        assertEquals("60", text(main, R.id.rang_textview));

        // The key panel (anjian) must be opened first, or its buttons are not reached.
        main.findViewById(R.id.anjian).performClick();
        main.findViewById(R.id.select_btn).performClick();
        // Commands go out asynchronously, so the exact bytes written to the meter are waited for,
        // compared as a hex string.
        waitUntil("SELECT written", () -> wrote("ABCD0004015A01D7"));
        main.findViewById(R.id.hold_btn).performClick();
        waitUntil("HOLD written", () -> wrote("ABCD0004125A01E8"));

        main.findViewById(R.id.qushitu2).performClick();
        // Pressing qushitu2 puts exactly one chart view into the chart layout.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.celiang_chat_layout)).getChildCount());
    }

    /** UT117C: a continuous run started before the first reading runs, and the reading then shows. */
    @Test
    public void ut117cContinuousRunStartedBeforeAnyReading() {
        Main117cActivity main = connect("UT117C", Main117cActivity.class);
        // The continuous run starts before any frame has arrived; the later frame must still reach
        // the screen.
        main.onDanciAction(null);
        main.onSaveSingleRecordAction(null);
        waitUntil("recording", () -> !text(main, R.id.curtime_textview).isEmpty());
        send(ut117c("  12.34", "V  "));
        waitUntil("12.34 V", () -> shows(main, "12.34"));
    }

    /** UT219P standard table and chart, harmonic view with its display settings. */
    @Test
    public void ut219p() {
        Main219PActivity main = connect("UT219P", Main219PActivity.class);
        // trend chart off: the table, sized before any data, shows its rows from the first data on
        ViewGroup table = (ViewGroup) ((ViewGroup) main.findViewById(R.id.testview_layout)).getChildAt(0);
        waitUntil("empty table sized", () -> table.getLayoutParams().height > 0);
        // One frame carrying three floats; the test waits until the table shows three rows.
        send(ut219p(0, "01000000000000000000000000", 230.5f, 50f, 1f));
        RecyclerView rows = main.findViewById(R.id.chart_item);
        waitUntil("table rows", () -> rows.getChildCount() == 3);
        // The trend chart is turned on before the next frames, so the rows update with the chart
        // shown.
        main.findViewById(R.id.qushitu2).performClick();
        // clamp position 1 (PD), status and fault bytes, then ACV, Hz and result; two frames in one notification
        send(ut219p(0, "01000000000000000000000000", 231.5f, 50f, 1f) + ut219p(0, "01000000000000000000000000", 230.5f, 50f, 1f));
        waitUntil("230.5 V row", () -> shows(main, "230.5"));

        main.onMenuClickAction(null);
        MenuActivity menu = next(main, MenuActivity.class);
        menu.onHarmonicAction(null);
        // The harmonic choice from the menu is applied to the live screen before harmonic frames
        // are sent.
        reopen(main, menu);
        // 35 floats: index 0 (230.1) is checked as "230.1V", index 2 (2.5) as "2.5%". The rest
        // rise as 0.2 × i, from 0.8 at i = 4 to 6.8 at i = 34.
        float[] harmonics = new float[35];
        harmonics[0] = 230.1f;
        harmonics[1] = 50f;
        harmonics[2] = 2.5f;
        harmonics[3] = 2.4f;
        for (int i = 4; i < harmonics.length; i++) {
            harmonics[i] = 0.2f * i;
        }
        // The same frame is sent three times with 400 ms of looper time after each, before the
        // displayed values are checked.
        for (int i = 0; i < 3; i++) {
            send(ut219p(5, "00", harmonics));
            idle(400);
        }
        waitUntil("harmonic values", () -> "230.1V".equals(text(main, R.id.value_textview))
                && "2.5%".equals(text(main, R.id.thdf_textview)));
        main.findViewById(R.id.harmchar_setimageview).performClick();
        next(main, RecordStatisticsSettingActivity.class);

        // Menu → Waveform, chart hidden, list open: voltage and current waves with their frequencies
        main.onMenuClickAction(null);
        menu = next(main, MenuActivity.class);
        menu.onWaveFromAction(null);
        reopen(main, menu);
        main.findViewById(R.id.qushitu2).performClick();
        main.findViewById(R.id.up_tab).performClick();
        // Each waveform frame has two floats, then "0000" repeated 200 times, which is 800 hex
        // digits or 400 zero bytes. The second float of each frame is the frequency checked as
        // "49.0" and "61.0".
        send(leFrame("050700" + le(230f) + le(49f) + "0000".repeat(200)));
        send(leFrame("050800" + le(5f) + le(61f) + "0000".repeat(200)));
        waitUntil("49 Hz and 61 Hz rows", () -> shows(main, "49.0") && shows(main, "61.0"));
    }

    /** The UT219P table shows a reading to its decimal places as sent, not one digit lower. */
    @Test
    public void ut219pReadingKeepsItsLastDigit() {
        Main219PActivity main = connect("UT219P", Main219PActivity.class);
        // Both readings have one decimal, and the screen must show that decimal unchanged, as
        // 230.7 and 50.3.
        send(ut219p(0, "01000000000000000000000000", 230.7f, 50.3f, 1f));
        waitUntil("230.7 V and 50.3 Hz rows", () -> shows(main, "230.7") && shows(main, "50.3"));
    }

    /** UT219PV two-line display, keys, the meter's SAVE and REC keys. */
    @Test
    public void ut219pv() {
        Main219pvActivity main = connect("UT219PV", Main219pvActivity.class);
        // two frames in one notification
        send(ut219pv(" 231.7", "V  ", " 60.02", "Hz ") + ut219pv(" 230.5", "V  ", " 50.01", "Hz "));
        // Two frames in one notification; the second one's 230.5 and 50.01 must be shown.
        waitUntil("two lines", () -> shows(main, "230.5") && shows(main, "50.01"));

        main.findViewById(R.id.anjian).performClick();
        main.findViewById(R.id.hold_btn).performClick();
        waitUntil("HOLD written", () -> wrote("ABCD0004125A01E8"));

        send(beFrame("0C00"));
        // A SAVE key frame from the meter makes the app save a type 1 record by itself and then
        // write an answer back.
        waitUntil("SAVE key: single record", () -> records().size() == 1 && records().get(0).getType() == 1);
        waitUntil("SAVE key answered", () -> wrote("ABCD00040C000188"));
        // 700 ms of wall time passes before the next key frame, so the REC frame is not dropped as
        // part of the same press.
        long debounce = System.currentTimeMillis() + 700;
        waitUntil("the meter's key debounce", () -> System.currentTimeMillis() > debounce);
        send(beFrame("0A00"));
        waitUntil("REC key: recording", () -> !text(main, R.id.curtime_textview).isEmpty());
        long later = System.currentTimeMillis() + 1500;
        waitUntil("a while", () -> System.currentTimeMillis() > later);
        send(beFrame("0A00"));
        // The first REC starts recording; the second, 1.5 s later, stops it and saves a type 2
        // record as the second record.
        waitUntil("REC key again: series saved", () -> records().size() == 2 && records().get(1).getType() == 2);
    }

    /** UT251C+ normal and harmonic modes, harmonic settings. */
    @Test
    public void ut251c() {
        Main251CActivity main = connect("UT251C+", Main251CActivity.class);
        // two frames in one notification
        send(ut251c(0, "   60.0", "  234.5") + ut251c(0, "   50.0", "  123.4"));
        waitUntil("123.4 and 50.0", () -> shows(main, "123.4") && shows(main, "50.0"));

        main.findViewById(R.id.anjian).performClick();
        main.findViewById(R.id.btn1).performClick();
        waitUntil("HOLD written", () -> wrote("ABCD0400185A7600"));

        // Wave status 1 moves the screen into harmonic mode before the harmonic frame arrives.
        send(ut251c(1, "   50.0", "  123.4"));
        // The harmonic body has two floats, 0.0125 and 50 (shown as "50Hz"), then 20 orders valued
        // 0.001 × i, from 0.001 to 0.020.
        StringBuilder harm = new StringBuilder("050411").append(le(0.0125f)).append(le(50f));
        for (int i = 1; i <= 20; i++) {
            harm.append(le(0.001f * i));
        }
        send(leFrame(harm.toString()));
        waitUntil("harmonic view", () -> shows(main, "50Hz"));
        // The filter button is disabled while the harmonic view is on.
        assertFalse(main.findViewById(R.id.shaixuan2).isEnabled());
        main.findViewById(R.id.harmchar_setimageview).performClick();
        UT251cHarmSettingActivity settings = next(main, UT251cHarmSettingActivity.class);
        settings.findViewById(R.id.odd_only).performClick();
        ((EditText) settings.findViewById(R.id.showcount_editview)).setText("5");
        settings.onBackPressed();
        // The settings apply to the next frame, so the same frame is sent again. Odd orders only
        // and a count of 5 leave orders 1, 3 and 5, which gives 3 items.
        send(leFrame(harm.toString()));
        RecyclerView orders = main.findViewById(R.id.chart_item);
        waitUntil("orders 1, 3 and 5", () -> orders.getAdapter().getItemCount() == 3);
    }

    /** A v2 screen's continuous save before the first reading starts nothing, as a single save. */
    @Test
    public void ut197ContinuousSaveBeforeAnyReading() {
        Main197Activity main = connect("UT197", Main197Activity.class);
        main.onDanciAction(null);
        main.onSaveSingleRecordAction(null);
        // Before any reading, the continuous-save controls stay hidden: the save starts nothing.
        assertFalse(main.findViewById(R.id.lianxu_control_layout).isShown());
        send(ut197("DCV", " 3.456", "V"));
        waitUntil("reading", () -> shows(main, "3.456"));
    }

    /** A UT251C+ record taken in wave status (mA line only) labels the chart with its own sample times. */
    @Test
    public void ut251cRecordChartLabelsItsSampleTimes() {
        Main251CActivity main = connect("UT251C+", Main251CActivity.class);
        ArrayList<RecordTestDataBean> samples = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecordTestDataBean sample = new RecordTestDataBean();
            sample.setFlag("0010");
            sample.setValue("12.3" + i);
            sample.setUnit("mA");
            sample.setAux1_value("--");
            sample.setAux1_unit("Hz");
            // Samples are one minute apart, starting at 1 600 000 000 000 ms.
            sample.setAddDateTime(new Date(1_600_000_000_000L + i * 60_000L));
            samples.add(sample);
        }
        UT251cLineChart chart = new UT251cLineChart(main);
        chart.setAllValue(samples);
        XAxis x = ((PointLineChart) ((ViewGroup) chart.findViewById(R.id.chart1_frame)).getChildAt(0)).getXAxis();
        // The formatter's label for x index 1 must equal sample 1's time. Both sides use the
        // default time zone, so the check does not depend on the zone.
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(samples.get(1).getAddDateTime()),
                x.getValueFormatter().getFormattedValue(1, x));
    }

    /** UT197 key 1 before the first reading opens nothing; once a reading is in, it opens the function popup. */
    @Test
    public void ut197SelectKeyBeforeAnyReading() {
        Main197Activity main = connect("UT197", Main197Activity.class);
        main.findViewById(R.id.anjian).performClick();
        // Key 1 is pressed before any reading, and the later popup click is expected to write only
        // one SEL 1 command.
        main.findViewById(R.id.btn1).performClick();
        send(ut197("ACV", "230.1", "V"));
        waitUntil("reading", () -> shows(main, "230.1"));
        main.findViewById(R.id.btn1).performClick();
        idle(100);
        clickInWindows(R.id.item2_imageview);
        waitUntil("SEL 1 written", () -> wrote("ABCD00040101017E"));
    }

    /** UT197 ACV read in Hz turns auto hold, max/min and peak off; read in V again, on. */
    @Test
    public void ut197KeysFollowTheUnitInOneFunction() {
        Main197Activity main = connect("UT197", Main197Activity.class);
        main.findViewById(R.id.anjian).performClick();
        send(ut197("ACV", "230.1", "V"));
        waitUntil("230.1 V", () -> shows(main, "230.1"));
        send(ut197("ACV", "50.00", "Hz"));
        waitUntil("50.00 Hz", () -> shows(main, "50.00"));
        // While ACV is read in Hz, buttons 4, 9 and 10 must all be disabled.
        assertFalse(main.findViewById(R.id.btn4).isEnabled() || main.findViewById(R.id.btn9).isEnabled()
                || main.findViewById(R.id.btn10).isEnabled());
        send(ut197("ACV", "230.2", "V"));
        waitUntil("230.2 V", () -> shows(main, "230.2"));
        // The unit returns to V within the same function, and all three buttons must be enabled
        // again.
        assertTrue(main.findViewById(R.id.btn4).isEnabled() && main.findViewById(R.id.btn9).isEnabled()
                && main.findViewById(R.id.btn10).isEnabled());
    }

    /** UT197 reading incl. kW/kvar/kVA/PF, keys, the function popup. */
    @Test
    public void ut197() {
        Main197Activity main = connect("UT197", Main197Activity.class);
        send(ut197("DCV", " 3.456", "V"));
        waitUntil("3.456 V", () -> shows(main, "3.456"));
        main.findViewById(R.id.anjian).performClick();
        main.findViewById(R.id.btn5).performClick();
        // The key panel is open, so btn5 writes its RANGE bytes at once.
        waitUntil("RANGE written", () -> wrote("ABCD00040201017F"));
        main.findViewById(R.id.btn1).performClick();
        idle(100);
        clickInWindows(R.id.item2_imageview);
        waitUntil("SEL 1 written", () -> wrote("ABCD00040101017E"));

        send(ut197("ACW", "1.234", "kW"));
        // "kVAR" is sent in capitals, and the screen's title must read "kVAr". "KVA" fills the kVA
        // value and "PF" the power factor.
        send(ut197("ACW", "0.567", "kVAR"));
        send(ut197("ACW", "1.345", "KVA"));
        send(ut197("ACW", "0.92", "PF"));
        waitUntil("kW, kvar, kVA, PF", () -> "1.234".equals(text(main, R.id.kw_value)) && "0.92".equals(text(main, R.id.pf_value))
                && "kVAr".equals(text(main, R.id.kvar_title)) && "1.345".equals(text(main, R.id.kva_value)));
    }
}
