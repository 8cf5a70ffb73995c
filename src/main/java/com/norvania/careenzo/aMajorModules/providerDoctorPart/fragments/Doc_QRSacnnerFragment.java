/*
 * Lets the user start a QR scan by tapping an image and shows the outcome in a dialog. A tap on
 * the image launches the scanner library's QrCodeActivity for a result under a fixed request code,
 * with the activity saved in onAttach as the intent's context. When the scan returns,
 * onActivityResult reads either the decoded text or the error extra from the result intent. It
 * then shows a "Scan result" dialog holding the text, or a fixed "Scan Error" dialog.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.norvania.careenzo.R;

public class Doc_QRSacnnerFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult, so only
     * results from this scan launch open the result dialog.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    private ImageView Qrcodeimage;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc__qrsacnner, container, false);
        findIds(view);
        return view;
    }

    private void findIds(View view) {
        Qrcodeimage = view.findViewById(R.id.iv_qrcodebutton);
        Qrcodeimage.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onClick can build the scanner intent with the host activity as context.
        this.activity = activity;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result is handled only for this request code; any non-OK result code,
        // whatever its request code, goes to the error branch below.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_QR_SCAN){
                if(data==null)
                    return;
                //Getting the passed result
                String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Scan result");
                alertDialog.setMessage(result);
                // The dialog stays up until its button is pressed, so a touch outside it doesn't
                // dismiss the scanned text.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Scan Complete",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }

        }
        else{
            //Result was not transmitted
            if(data==null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");
            // The error dialog appears only when the scanner put its decoding-error extra in the
            // result; a non-OK result without that extra shows nothing.
            if(result!=null){
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Scan Error");
                alertDialog.setMessage("QR Code could not be scanned");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qrcodebutton:

                Intent i = new Intent(activity, QrCodeActivity.class);
                startActivityForResult(i, REQUEST_CODE_QR_SCAN);

                break;
        }
    }
}
