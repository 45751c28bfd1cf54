/*
 * Checks the QR scan flow. QRCodeActivity starts the capture activity for a result, and a
 * synthetic camera preview frame is fed to it. Its result is then handed back. A decoded code must
 * reach JS as EVENT_QRCODE_RESULT. A failed or cancelled scan must emit nothing. QRCodeActivity
 * finishes in every case.
 */
package com.pririra.qrcode;

import static com.pririra.personal.Host.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pririra.personal.Host;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    private QRCodeActivity qr;
    private ShadowActivity.IntentForResult request;

    /**
     * Each scan uses a new Host with the map view created first. The capture activity is built
     * from the exact intent QRCodeActivity requested, so the result can be matched back to it.
     */
    private CaptureActivity scan() {
        Host host = new Host();
        host.view("PersonalMapView");
        qr = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        request = shadowOf(qr).getNextStartedActivityForResult();
        return Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
    }

    /** A 640x480 NV21 preview frame showing the text as a QR code, or plain grey for null. */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds 640x480 luma bytes plus half as many chroma bytes: 307200 + 153600 = 460800.
        // Filling with 128 gives a flat mid-grey image with neutral chroma.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    // The 300x300 code is centred in the luma plane: (640 - 300) / 2 = 170 across
                    // and (480 - 300) / 2 = 90 down. Dark modules are 0 and light ones 255.
                    frame[(y + 90) * 640 + x + 170] = (byte) (matrix.get(x, y) ? 0 : 255);
                }
            }
        }
        return frame;
    }

    private static void play(CaptureActivity capture, byte[] frame) throws Exception {
        // The capture activity's camera field is non-public. Its shadow delivers the frame through
        // the preview callback the activity registered.
        Field camera = CaptureActivity.class.getDeclaredField("camera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(capture)).invokePreviewCallback(frame);
    }

    private void returnResult(CaptureActivity capture) {
        ShadowActivity shadow = shadowOf(capture);
        // Passes the capture's result code and intent to QRCodeActivity as its activity result for
        // the original request.
        shadowOf(qr).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void decodedCodeReachesJs() throws Exception {
        CaptureActivity capture = scan();
        play(capture, frame("hello-123"));
        assertTrue(capture.isFinishing());
        returnResult(capture);
        assertEquals(Collections.<Object>singletonList("hello-123"), events("EVENT_QRCODE_RESULT"));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void failedOrCancelledScanEmitsNothing() throws Exception {
        CaptureActivity capture = scan();
        play(capture, frame(null));
        capture.onBackPressed();
        // A grey frame decodes to nothing. Backing out then leaves result_type 2 in the result
        // intent.
        assertEquals(2, shadowOf(capture).getResultIntent().getIntExtra("result_type", 0));
        returnResult(capture);
        assertTrue(qr.isFinishing());

        capture = scan();
        capture.onBackPressed();
        // Backing out before any frame leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        returnResult(capture);
        assertTrue(qr.isFinishing());
        assertTrue(events("EVENT_QRCODE_RESULT").isEmpty());
    }
}
