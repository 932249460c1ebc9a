/*
 * Runs a UT219P firmware update end to end. After connecting, the meter reports an older version
 * and the offered update is accepted. OTAActivity then opens from the intent Main219PActivity
 * started. The test answers the app's frames until the info view reads "Upgrade done", then checks
 * the written packets for a data frame carrying the firmware text and for a closing frame.
 */
package com.elnera.multimeter.live.a;

import static org.junit.Assert.assertTrue;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219p.ui.ota.OTAActivity;
import com.inuker.bluetooth.library.NearbyMeters;
import com.inuker.bluetooth.library.utils.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A UT219P on an older firmware is offered the server's firmware and takes the update frames. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class OtaJobTest extends LiveTestBase {
    @Test
    public void updatesTheMeterFirmwareFromTheServer() {
        Main219PActivity main = connect("UT219P", Main219PActivity.class);
        // device info (0x17): name "UT219P", version "V1.0.1"; the server has V1.0.5
        send(leFrame("1700" + ascii("UT219P") + "0000" + ascii("V1.0.1") + "00"));
        // Passes only once the latest dialog has an ok_btn, so an earlier dialog without one is
        // not taken for the offer.
        waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        OTAActivity ota = next(main, OTAActivity.class);
        // This exact command must reach the meter before the OTA-mode reply is sent.
        waitUntil("OTA mode asked", () -> wrote("ABCD000490009400"));

        // the meter reports OTA mode; the app reconnects, downloads the firmware and sends it
        send(leFrame("900000000000"));
        waitUntil("tip", () -> ShadowDialog.getLatestDialog().isShowing());
        // The tip's OK is pressed before the erase frame is awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        waitUntil("erase frame", () -> wrote("AC23DC0C00201100000000000000000000D4E3"));
        String firmware = ascii("UT219P firmware V1.0.5");
        waitUntil("firmware written and done", () -> {
            // The same meter frame is sent again on every poll, each followed by 200 ms of looper
            // time, so the app keeps receiving frames however many writes it makes before the info
            // view reads "Upgrade done".
            send(leFrame("0100"));
            idle(200);
            return "Upgrade done".equals(text(ota, R.id.ota_infoview));
        });
        boolean dataFrame = false;
        for (byte[] b : NearbyMeters.written()) {
            String hex = ByteUtils.byteToString(b);
            // A write counts if its hex starts with AC25DA and contains the firmware text's hex
            // anywhere; one such write is enough.
            dataFrame |= hex.startsWith("AC25DA") && hex.contains(firmware);
        }
        assertTrue(dataFrame);
        assertTrue(wrote("ACE8170C00211100000000000000000000A1E0"));
    }
}
