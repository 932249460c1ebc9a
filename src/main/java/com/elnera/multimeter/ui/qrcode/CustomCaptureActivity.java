/*
 * Overrides only the content setup of the library's CaptureActivity; scanning and result delivery
 * stay in the base class.
 */
package com.elnera.multimeter.ui.qrcode;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elnera.multimeter.R;

/**
 * QR code scanner started through IntentIntegrator. It is the library's CaptureActivity with the
 * app's own screen (activity_zxing_layout, whose scanner uses custom_barcode_scanner); the result
 * goes back to the caller's onActivityResult as usual.
 */
public class CustomCaptureActivity extends CaptureActivity {

    /**
     * The base class calls this to build its screen and needs the DecoratedBarcodeView back, so
     * activity_zxing_layout must contain zxing_barcode_scanner.
     */
    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_zxing_layout);
        return findViewById(R.id.zxing_barcode_scanner);
    }
}
