/*
 * Builds a QR code from the signed-in profile's id, username, address and phone, and shows it
 * under a heading with a back arrow. onCreate binds the views before generating because
 * generateQRCode writes its bitmap into the image view that findIds stores. The code edge is three
 * quarters of the shorter screen side, so the square fits in either orientation.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;
import com.google.zxing.WriterException;

public class QrCodeGenerateActivity extends AppCompatActivity implements View.OnClickListener {
    private QRGEncoder qrgEncoder;
    private Bitmap bitmap;
    private ImageView qrCode, backArrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_generate);
        findIds();
        generateQRCode();
    }


    private void findIds() {
        qrCode = findViewById(R.id.iv_qrCodeuser);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("My Qr Code");
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
    }

    private void generateQRCode() {

        // The display size is read in pixels. On a 1080 by 2340 screen the shorter side is 1080,
        // and the next step scales it to 1080 * 3 / 4 = 810. Integer math multiplies before
        // dividing, so nothing is lost until the final truncation.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = Math.min(width, height);

        smallerDimension = smallerDimension * 3 / 4;

        // Each label is padded to the same width. The four lines are then joined with newlines
        // into one plain-text payload.
        String userId ="Id      : "+App.getSharedPre().getProfileModel().getDetails().getUniqueId();
        String userName ="Name    : "+App.getSharedPre().getProfileModel().getDetails().getUsername();
        String userAddress ="Address : "+App.getSharedPre().getProfileModel().getDetails().getAddress();
        String userPhone ="Phone   : "+App.getSharedPre().getProfileModel().getDetails().getPhone();

        String details = userId+"\n"+userName+"\n"+userAddress+"\n"+userPhone;

        // The null bundle and the text type make the encoder take the string as-is. The last
        // argument is the edge length in pixels of the square bitmap.
        qrgEncoder = new QRGEncoder(
                details, null,
                "TEXT_TYPE",
                smallerDimension);
        try {
            bitmap = qrgEncoder.encodeAsBitmap();
            qrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the image view stays empty and the exception text is shown
            // only briefly.
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so any other id falls through to
        // the empty default.
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
