/*
 * Shows a prescription PDF for one doctor and patient pair in a WebView, and lets the user
 * download it. onCreate takes the patient id, name and image from the Intent and the doctor id
 * from the stored profile. It binds the views and loads the PDF endpoint with both ids as query
 * parameters. The download icon starts DownloadFileFromURL, which streams the same URL to a fixed
 * file. pDialog is a shared field: setWebView and the download task each replace it with their own
 * progress dialog. downloadFileAsync is a separate helper that saves into the public Downloads
 * folder under a name no existing file has.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PrescriptionActivty extends AppCompatActivity implements View.OnClickListener {
    private TextView callpatient;
    private ImageView backArrow, plus, download;
    private WebView webView;
    private Activity activity = PrescriptionActivty.this;
    private String getPatientId, doctorId, image, name, uid;
    /**
     * Created empty here; nothing in this class adds to it.
     */
    ArrayList<Integer> opponentsList = new ArrayList<>();
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_activty);
        getPatientId = getIntent().getStringExtra("patientId");
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        uid = App.getSingleTonModel().getUid();
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        intID();
        // A non-empty user type on the stored profile reveals the call-patient text and the
        // add-medication icon. Both views start out in whatever visibility the layout gives them.
        if (!App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
            callpatient.setVisibility(View.VISIBLE);
            plus.setVisibility(View.VISIBLE);
            setWebView();
        }
        setWebView();
    }

    private void intID() {
        webView = findViewById(R.id.webview);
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
    }

    /**
     * Sets up the progress dialog, then loads the PDF endpoint with doctorId and patientId
     * appended as query parameters. JavaScript and automatic image loading are turned on for the
     * WebView.
     */
    private void setWebView() {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("PDF");
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("http://prescriptions.example/myDrCart/index.php/api/user/getPrescriptionPDF"+"?doctorId="+doctorId+"&patientId="+getPatientId);
        // The client shows pDialog on each page start and dismisses it on each page finish. Every
        // load therefore pairs a show with a dismiss on the same dialog instance.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pDialog.dismiss();
            }
        });
    }

    // Asynchronous task used to download file from url in background
    public void onDownloadStart(String url,String useragent, String contentDisposition, String mimetype,long contentLength){
        try {
            downloadFileAsync(url, URLUtil.guessFileName(url, contentDisposition ,mimetype));
        }catch (Exception e){
        }
    }
    /**
     * Runs the request and file write on the AsyncTask background thread. The url is passed as
     * strings[0] and the suggested file name as strings[1].
     */
    private void downloadFileAsync(final String url,final String fileName ){
        AsyncTask<String,Void,String> asyncTask = new AsyncTask<String,Void,String>() {
            String SDCard;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                try {
                    //connect to url
                    URL myUrl = new URL(strings[0]);
                    HttpURLConnection connection = (HttpURLConnection) myUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(true);
                    connection.connect();
                    connection.getContentLength();
                    //public downloads folder
                    SDCard = ""+ Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                    String fileNewName  = strings[1];//with extension
                    int i = 0;
                    boolean exists;
                    // number the name until no file with it exists
                    do {
                        if(i>0){
                            if(strings[1].length() > 0){
                                fileNewName = strings[1].substring(0,strings[1].lastIndexOf("."));
                                fileNewName = fileNewName+"("+i+")"+strings[1].replace(fileNewName,"");
                            }else {
                                fileNewName = strings[0].substring(strings[0].lastIndexOf('/') + 1);
                                String diffFileName = fileNewName.substring(0,fileNewName.lastIndexOf("."));
                                fileNewName = diffFileName+"("+i+")"+fileNewName.replace(diffFileName,"");
                            }
                        }
                        File tempFile = new File(SDCard,fileNewName);
                        exists = tempFile.exists(); //check if file is already created
                        i++;
                    }while (exists);

                    File newFile = new File(SDCard,fileNewName);

                    //write to file
                    FileOutputStream fileOutputStream = new FileOutputStream(newFile,true);
                    InputStream inputStream = connection.getInputStream();

                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    while ((bufferLength = inputStream.read(buffer)) != -1){
                        fileOutputStream.write(buffer,0,bufferLength);
                    }
                    //close streams
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                }catch (Exception ex){
                }
                // Returns the original suggested name, not the numbered name, and returns it even
                // if the download threw.
                return strings[1];
            }

            @Override
            protected void onPostExecute(String data) {
            }
        };
        asyncTask.execute(url,fileName);

    }

    /**
     * Dispatches on the clicked view's id. Each download click builds a new task, because an
     * AsyncTask instance can be executed only once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_plus_medication:
                // Clears the medication type in the shared singleton before opening
                // OrderRxActivity.
                App.getSingleTonModel().setMedicationType("");
                startActivity(new Intent(PrescriptionActivty.this,OrderRxActivity.class));
                break;
            case R.id.iv_tb_download:{
                DownloadFileFromURL downloadFileFromURL= new DownloadFileFromURL();
                downloadFileFromURL.execute("http://prescriptions.example/myDrCart/index.php/api/user/getPrescriptionPDF"+"?doctorId="+doctorId+"&patientId="+getPatientId);
            }
        }
    }

    /**
     * Loads each requested URL in the same WebView, and returning true tells the WebView the
     * navigation is already handled.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * failed is written on the background thread and read in onPostExecute on the UI thread, after
     * doInBackground has returned.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        private boolean failed;

        /**
         * Before starting background thread
         * Showing Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            System.out.println("Starting download");
            // Replaces the shared pDialog with a new blocking dialog, so onPostExecute dismisses
            // this download's dialog.
            pDialog = new ProgressDialog(PrescriptionActivty.this);
            pDialog.setMessage("Loading... Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Writes to "downloadedfile.pdf" in the external storage root. FileOutputStream
                // truncates the file, so each download overwrites the previous one.
                String root = Environment.getExternalStorageDirectory().toString();
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);

                URLConnection conection = url.openConnection();
                conection.connect();
                conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                output = new FileOutputStream
                        (root + "/downloadedfile.pdf");

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

            } catch (Exception e) {
                failed = true;
                Log.e("Error: ", String.valueOf(e.getMessage()));
            } finally {
                // closing streams
                try { if (output != null) output.close(); } catch (IOException ignored) { }
                try { if (input != null) input.close(); } catch (IOException ignored) { }
            }

            return null;
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            System.out.println("Downloaded");
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(PrescriptionActivty.this, "Download failed", Toast.LENGTH_LONG).show();
            }
        }

    }
}
