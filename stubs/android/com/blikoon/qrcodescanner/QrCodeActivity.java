/*
 * Stand-in for QRCodeScanner's QrCodeActivity (a camera, not served here). There is no camera:
 * it decodes, with ZXing core, a QR image it is given in the Intent's data or, when there is
 * none, through an image pick (ACTION_GET_CONTENT) that the host answers. The text comes back
 * with RESULT_OK under EXTRA_RESULT; an image without a readable code comes back with
 * RESULT_CANCELED and EXTRA_ERROR; no image at all with RESULT_CANCELED alone.
 */
package com.blikoon.qrcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class QrCodeActivity extends Activity {

    private static final String EXTRA_RESULT = "com.blikoon.qrcodescanner.got_qr_scan_relult";
    private static final String EXTRA_ERROR = "com.blikoon.qrcodescanner.error_decoding_image";
    private static final int PICK_IMAGE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getData() != null) {
            decode(getIntent().getData());
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void decode(Uri image) {
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + image);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            String text = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        } catch (Exception e) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR, String.valueOf(e)));
        }
        finish();
    }
}
