/*
 * Shows a booking's prescription PDF and lets the user download it, mark the booking completed,
 * add medication or rate the doctor. onCreate reads the booking, patient and doctor ids from the
 * launching Intent and builds the download URL and file name from the booking id. onResume fetches
 * the PDF on a background task and hands the stream to the PDFView. The download button goes
 * through the storage-permission check, whose request and result are matched by request code 100,
 * before the system DownloadManager is asked to save the file.
 */
package com.norvania.careenzo.aMajorModules;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.OrderRxActivity;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;

public class PdfViewerActivtiy extends AppCompatActivity implements View.OnClickListener {

    private PDFView pdfView;
    private Button completed;
    private ProgressBar progressBar;
    private ImageView download,plus;
    private ImageView backArrow;
    private TextView heading,callpatient;
    /**
     * Held as the Context for toasts, ViewModel calls and the DownloadManager lookup, so inner
     * classes and observers can use it without qualifying the outer instance.
     */
    private Activity activity = this;
    private String getPatientId, getDoctorIdz, getBookingId, name, image, uid;
    private TextView tv_rateUs;

    ArrayList<Integer> opponentsList = new ArrayList<>();

    /**
     * Both are set in onCreate from the booking id and shared by the on-screen load and the
     * download, so the viewer and the saved file always come from the same URL.
     */
    String outPutName = "", downloadPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer_activtiy);
        findIds();
        getPatientId = getIntent().getStringExtra("patientId");
        getDoctorIdz = getIntent().getStringExtra("doctorId");
        getBookingId = getIntent().getStringExtra("bookingId");
        // For booking id "42" this gives "prescription42.pdf", the name the DownloadManager writes
        // under the public Downloads folder.
        outPutName = "prescription" + getBookingId + ".pdf";
        downloadPath = "http://api.example/index.php/api/user/getPrescriptionPDF?bookingId=" + getBookingId;
        // A "pdfPath" extra, when present, replaces the built URL for both viewing and
        // downloading; the file name still comes from the booking id.
        if (getIntent().getStringExtra("pdfPath") != null) {
            downloadPath = getIntent().getStringExtra("pdfPath");
        }
        uid = App.getSingleTonModel().getUid();
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        String userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        if (
                userType.equalsIgnoreCase("")
        ) {

        }
    }

    /**
     * Must run before the Intent extras are read only for the views it binds; it also sets the
     * heading from the "testName" extra and makes the spinner visible until the first load ends.
     */
    private void findIds() {
        tv_rateUs = findViewById(R.id.tv_rateUs);
        tv_rateUs.setOnClickListener(this);
        pdfView = findViewById(R.id.pdfView);
        completed = findViewById(R.id.btcompleted);
        completed.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_circular);
        progressBar.setVisibility(View.VISIBLE);
        download = findViewById(R.id.iv_tb_download);
        download.setVisibility(View.VISIBLE);
        download.setOnClickListener(this);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        callpatient = findViewById(R.id.tv_callToPatient);
        callpatient.setOnClickListener(this);
        plus = findViewById(R.id.iv_plus_medication);
        plus.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(getIntent().getStringExtra("testName"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The rating-status request is made only when the stored profile's user type is empty;
        // otherwise the rate-us link keeps its layout visibility.
        String userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        if (
                userType.equalsIgnoreCase("")
        ) {
            getRatingStatus();
        }
        // Runs on every resume, so returning from another screen fetches the PDF again into the
        // same PDFView.
        new PdfViewerActivtiy.RetrivePdf().execute(downloadPath);
    }



    /**
     * Every clickable view bound in findIds routes here by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btcompleted:
                completed();
                break;
            case R.id.iv_plus_medication:
                // The medication type on the shared singleton is reset before OrderRxActivity
                // opens, and the booking id is passed along so the order is tied to this booking.
                App.getSingleTonModel().setMedicationType("");
                startActivity(new Intent(this, OrderRxActivity.class).putExtra("bookingId",getBookingId));
                break;

            case R.id.iv_tb_download:
                // The connectivity check comes first, so the permission prompt and the download
                // are only reached while a network is available.
                if (CommonUtils.isNetworkConnected(activity)) {
                    permissions();
                } else {
                    Toast.makeText(activity, "Please check you internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.tv_rateUs:
                // RateDoctorActivity reads "bookingId" and "docId" back from these extras.
                startActivity(new Intent(activity, RateDoctorActivity.class).putExtra("bookingId", getBookingId).putExtra("docId", getDoctorIdz));
                break;
        }
    }


    /**
     * Sends this booking id with status "7" through DoctorVm and reports the result in a toast:
     * "Completed" when success is "1", otherwise the server message.
     */
    private void completed() {
        ViewModelProviders.of(PdfViewerActivtiy.this).get(DoctorVm.class).acceptRejectResults(activity, getBookingId, "7").
                observe(PdfViewerActivtiy.this, new Observer<AcceptRejectRequestPojo>() {
                    @Override
                    public void onChanged(AcceptRejectRequestPojo acceptRejectRequestPojo) {
                        if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }

    /**
     * Fetches the PDF off the main thread and returns an open stream, or null when the request
     * fails or the response code is not 200; onPostExecute then runs on the main thread.
     */
    class RetrivePdf extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only an HTTP 200 yields a stream; any other code falls through and returns null,
                // which onPostExecute treats like an exception.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (Exception e) {
                Log.e("RetrivePdf", "Failed to load PDF", e);
            }
            return inputStream;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            Log.i("progressValue", String.valueOf(values));
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // The spinner is hidden on both outcomes, so a failed load leaves the toast and an
            // empty viewer.
            progressBar.setVisibility(View.GONE);
            if (inputStream == null) {
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                return;
            }
            // PDFView reads the still-open connection stream directly, so the bytes are consumed
            // here on the main thread's load call rather than in doInBackground.
            pdfView.fromStream(inputStream).load();

        }


    }

    /**
     * Asks UserSettingVm whether this booking has been rated; a "ratingStatus" of "1" hides the
     * rate-us link and any other value shows it, while a success value other than "1" only shows a
     * toast.
     */
    private void getRatingStatus() {
        ViewModelProviders.of(this).get(UserSettingVm.class).getratingStatus(activity, getBookingId).
                observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            String ratingStatus = map.get("ratingStatus").toString();
                            if (ratingStatus.equalsIgnoreCase("1")) {
                                tv_rateUs.setVisibility(View.GONE);
                            } else {
                                tv_rateUs.setVisibility(View.VISIBLE);
                            }

                        } else {
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*Permission*/
    private void permissions() {
        // Both storage permissions must be held; if either is missing both are requested together
        // and the download resumes in onRequestPermissionsResult.
        String[] PERMISSIONs = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(this, PERMISSIONs[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, PERMISSIONs[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 100);

        } else {

            downloadPDF(downloadPath);
        }
    }


    /**
     * Hands the URL to the system DownloadManager, which performs the transfer in its own service,
     * shows a completion notification and writes outPutName under the public Downloads directory;
     * this method returns as soon as the request is queued.
     */
    private void downloadPDF(String downpath) {
        Toast.makeText(activity, "Downloading...", Toast.LENGTH_SHORT).show();
        DownloadManager mgr = null;
        DownloadManager.Request request = null;
        request = new DownloadManager.Request(
                Uri.parse(downpath));
        request.setDescription("Report by doctor");
        request.setTitle("Prescription downloaded");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Media scanning and the completion notification are only set on API 11 and above,
            // where these Request methods exist.
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, outPutName);

        mgr = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        mgr.enqueue(request);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // The length checks guard index access, because the results array can be shorter or
            // empty when the request is interrupted; read must be at index 0 and write at index 1,
            // matching the order used in permissions().
            boolean ReadStoragePermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WriteStoragePermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (grantResults.length > 0 && ReadStoragePermission && WriteStoragePermission) {
                downloadPDF(downloadPath);
            } else {
                // shouldShowRequestPermissionRationale returns false for both when the user has
                // chosen not to be asked again, so the only route left is the app settings screen;
                // otherwise a toast explains why the permission is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    OpenSetting();
                } else {
                    Toast.makeText(activity, "Storage permission required for downloading", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The Grant button opens this app's system details page, found by its package name, and then
     * ends the process with System.exit(0), so the app starts fresh after the user changes the
     * permission.
     */
    private void OpenSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission");
        builder.setMessage("Storage permission required for downloading");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                android.widget.Toast.makeText(PdfViewerActivtiy.this, "Go to Settings to Grant the Permissions and restart application", android.widget.Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                System.exit(0);
            }
        }).create().show();
    }


    String fileName;
    ProgressDialog pDialog;

    /**
     * Copies the URL's bytes into a file at the root of external storage, showing a non-cancelable
     * ProgressDialog from onPreExecute until onPostExecute dismisses it.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");
            pDialog = new ProgressDialog(PdfViewerActivtiy.this);
            pDialog.setMessage("Loading... Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            try {
                String PATH = Environment.getExternalStorageDirectory().toString();
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);

                // The connection is opened for the content length, and url.openStream() then opens
                // a second connection for the actual bytes.
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lengthOfFile = conection.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                fileName = "/" + "prescription" + getBookingId + ".pdf";

                OutputStream output = new FileOutputStream(PATH + fileName);

                byte data[] = new byte[1024];

                int count;

                // read returns -1 at end of stream; each pass writes only the count bytes actually
                // read, so a short final chunk is not padded from the 1024-byte buffer.
                while ((count = input.read(data)) != -1) {

                    // writing data to file
                    output.write(data, 0, count);
                }

                //flushing output
                output.flush();

                //closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure is only logged; doInBackground still returns null, and onPostExecute
                // shows the saved-file toast either way.
                Log.e("Error: ", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            System.out.println("Downloaded");
            Toast.makeText(activity, "File Saved as '" + fileName + "' in external storage", Toast.LENGTH_SHORT).show();
            pDialog.dismiss();
        }
    }


}
