package com.alsania.zymk.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner of the attendance sign-in (RealtimeClassroomFragment5 hands it to IntentIntegrator):
 * zxing-android-embedded's capture screen, which returns the scanned text as SCAN_RESULT.
 */
public class CustomScanAct extends CaptureActivity {
}
