/*
 * Feeds hand-built byte frames straight into five meter managers, with no screen, and reads back
 * what each posts on EventBus. Event 34 carries the parsed model, or for UT513C a list of them.
 * Each test first sends a corrupted or truncated frame and expects nothing posted, then sends the
 * good frame split into two notifications and expects the parsed value. The managers are
 * singletons, so each test sets a connected model first and clears it at the end.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;
import com.elnera.multimeter.ut503pv.UT503pvTestDataModel;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut513.UT513CTestDataModel;
import com.elnera.multimeter.ut513.manager.UT513Manager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The checks each manager makes on the meter's frames, shown with stored-record frames (each
 * parsed one is posted as event 34): a bad checksum or a frame too short for its type is dropped;
 * a frame split over two notifications is put together.
 */
public class FrameChecksTest extends LiveTestBase {

    private static TestDataModel meter() {
        // MAC is the fixed address from LiveTestBase; the name is only a label for the model.
        return new TestDataModel("meter", MAC);
    }

    /** Feeds the chunks to the manager and returns the model it posted as event 34, if any. */
    private Object posted(Function<byte[], Boolean> manager, int[]... chunks) {
        // Earlier events are cleared so only what these chunks cause is returned.
        events.clear();
        for (int[] chunk : chunks) {
            byte[] b = new byte[chunk.length];
            for (int i = 0; i < b.length; i++) {
                // The cast keeps the low eight bits, so 0xAB becomes byte -85, as a notification
                // carries it.
                b[i] = (byte) chunk[i];
            }
            // Chunks go in order, one call each, as separate notifications would; the return value
            // is ignored.
            manager.apply(b);
        }
        // The first event 34 since the clear, or null if none was posted.
        return event(34) == null ? null : event(34).getObj();
    }

    private static int[] badSum(int[] frame) {
        int[] f = frame.clone();
        // Flips the lowest bit of the last byte, a sum byte in either byte order, so the checksum
        // is off by 1 or 256.
        f[f.length - 1] ^= 1;
        return f;
    }

    private static int[][] split(int[] frame, int at) {
        // The first part is indices 0 to at-1 and the second is the rest; e.g. at 6 sends the
        // first six bytes alone.
        return new int[][]{Arrays.copyOfRange(frame, 0, at), Arrays.copyOfRange(frame, at, frame.length)};
    }

    @Test
    public void ut505aChecksTheLittleEndianSum() {
        UT505AManager m = UT505AManager.getInstance();
        m.setCurConnectModel(meter());
        int[] dc = UT505ALiveTest.f505(0x03, 1, 0x00, 0x09, 0, 0, 0, 0); // DC 230.4 V
        // The corrupted sum must post nothing before the good split frame is tried.
        assertNull(posted(m::onDataReceive, badSum(dc)));
        assertEquals(230.4f, ((UT505ATestDataModel) posted(m::onDataReceive, split(dc, 6))).getVoltageValue(), 0.01f);
        m.setCurConnectModel(null);
    }

    @Test
    public void ut513cChecksThePayloadSum() {
        UT513Manager m = UT513Manager.getInstance();
        m.setCurConnectModel(meter());
        m.readAllRecordDataCMD(); // collects the records that follow
        assertNull(posted(m::onDataReceive, badSum(UT513ExportTest.record(12.5f, 1))));
        // A rejected frame must not raise event 35 either.
        assertNull(event(35));
        posted(m::onDataReceive, split(UT513ExportTest.record(12.5f, 1), 10));
        // The list is posted later than the last chunk, so event 34 is awaited rather than read
        // from posted's return.
        waitUntil("the record list", () -> event(34) != null);
        @SuppressWarnings("unchecked")
        List<UT513CTestDataModel> list = (List<UT513CTestDataModel>) event(34).getObj();
        assertEquals(12.5f, list.get(0).getOhmValue(), 0.001f);
        m.setCurConnectModel(null);
    }

    @Test
    public void ut503pvChecksTheSumAndTheLengthOfItsFunction() {
        UT503pvManager m = UT503pvManager.getInstance();
        m.setCurConnectModel(meter());
        int[] ir = UT503PVLiveTest.irFrame(0x03, 35.2f, 1);
        assertNull(posted(m::onDataReceive, badSum(ir)));
        // an IR record cut to 40 bytes (its own length field and sum still right) is dropped
        assertNull(posted(m::onDataReceive, UT503PVLiveTest.f503(Arrays.copyOfRange(ir, 4, 38))));
        // Split at index 20, the full frame still parses to 35.2.
        assertEquals(35.2f, ((UT503pvTestDataModel) posted(m::onDataReceive, split(ir, 20))).getOhmValue(), 0.001f);
        m.setCurConnectModel(null);
    }

    @Test
    public void ut501eDropsRecordsShorterThanTheirLayout() {
        UT501eManager m = UT501eManager.getInstance();
        m.setCurConnectModel(meter());
        int[] record = UT501ELiveTest.irFrame(0x03, 1, 40f);
        // Indices 4 to 49, 46 bytes, are rewrapped by f501 into a well-formed record that is too
        // short for its layout and must be dropped.
        assertNull(posted(m::onDataReceive, UT501ELiveTest.f501(Arrays.copyOfRange(record, 4, 50))));
        assertEquals(40f, ((UT501EDataModel) posted(m::onDataReceive, split(record, 30))).getOhmValue(), 0.001f);
        m.setCurConnectModel(null);
    }

    @Test
    public void ut275aChecksTheSumAndSkipsBytesBeforeTheHeader() {
        UT275aManager m = UT275aManager.getInstance();
        m.setCurConnectModel(meter());
        int[] record = UT275ARecordsTest.record(0x00, "   0.0    ", "  12.34   ", 0);
        assertNull(posted(m::onDataReceive, badSum(record)));
        int[][] parts = split(record, 12);
        // Two stray bytes, 0x00 and 0x11, lead the first chunk; the manager must skip them to
        // reach the header and still join the second chunk.
        UT275ATestDataModel got = (UT275ATestDataModel) posted(m::onDataReceive, cat(new int[]{0x00, 0x11}, parts[0]), parts[1]);
        assertEquals("  12.34   ", got.getShowMain());
        m.setCurConnectModel(null);
    }
}
