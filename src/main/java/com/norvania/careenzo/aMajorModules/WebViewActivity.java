/*
 * Hosts a WebView that keeps link navigation inside itself with JavaScript enabled, plus a toolbar
 * download icon. Tapping that icon starts DownloadFileFromURL, which fetches a prescription PDF
 * for the signed-in user (sent as doctorId) and the patient id from the intent. It shows a
 * non-cancelable progress dialog until the copy ends and a toast if it failed. Two other download
 * paths also live here: downloadFileAsync saves to the public Downloads folder under a name that
 * does not clash, and downloadPdf hands page-started downloads to DownloadManager.
 */
package com.norvania.careenzo.aMajorModules;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    private ImageView download, backArrow;
    /**
     * Read from the "patientid" extra; if the extra is absent this is null, and string
     * concatenation puts "null" into the request URL.
     */
    private String getPatientId;
    /**
     * Shared with DownloadFileFromURL: created in its onPreExecute and dismissed in its
     * onPostExecute on the UI thread.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getPatientId = getIntent().getStringExtra("patientid");
        intID();
        setWebView();

    }

    private void intID() {
        webView = (WebView) findViewById(R.id.webview);
        download = (ImageView) findViewById(R.id.iv_tb_download);
        download.setVisibility(View.VISIBLE);
        download.setOnClickListener(this);
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
    }

    private void setWebView() {
        // MyBrowser makes link clicks load in this same view; images load automatically and
        // JavaScript is on for pages shown here.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * Derives a file name from the URL, content disposition and MIME type via
     * URLUtil.guessFileName; any exception while starting the task is swallowed.
     */
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            downloadFileAsync(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
        } catch (Exception e) {
        }
    }

    /**
     * Copies the URL into the public Downloads directory on a background thread; doInBackground
     * returns the requested name even if a numbered name was used or the copy failed.
     */
    private void downloadFileAsync(final String sURL, final String outputFileName) {
        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
            String SDCard;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    URL url = new URL(params[0]);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("GET");
                    connection.setDoOutput(true);
                    connection.connect();

                    connection.getContentLength();

                    //create file path in SD card.
                    SDCard = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    String fileName = params[1];
                    int count = 0;
                    File file;
                    // Picks the first name that does not exist yet: the first pass uses params[1]
                    // unchanged, and later passes insert a counter before the extension. Example:
                    // if "report.pdf" exists, count 1 gives "report(1).pdf", then "report(2).pdf"
                    // if that exists too.
                    do {
                        if (count > 0)
                            if (params[1].length() > 0) {//with extension
                                // fnm is everything before the last dot, and removing it from the
                                // name leaves the extension. A name with no dot makes substring
                                // throw, which the outer catch absorbs, so no file is written.
                                String fnm = params[1].substring(0, params[1].lastIndexOf("."));
                                fileName = fnm + "(" + count + ")" + (params[1].replace(fnm, ""));
                            } else {//without extension
                                // Used when the given name is empty: the base name is taken from
                                // the last path segment of the URL.
                                fileName = params[0].substring(params[0].lastIndexOf('/') + 1);
                                String fnm = fileName.substring(0, fileName.lastIndexOf("."));
                                fileName = fnm + "(" + count + ")" + (fileName.replace(fnm, ""));
                            }
                        file = new File(SDCard, fileName);
                        count++;
                    } while (file.exists());

                    //check a file with same name exists in the directory. If exists then change the 	file name

                    file = new File(SDCard, fileName);

                    // Append mode is harmless here, since the loop above chose a name that did not
                    // exist.
                    FileOutputStream output = new FileOutputStream(file, true);

                    InputStream input = connection.getInputStream();

                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((bufferLength = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bufferLength);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                }
                return params[1];
            }

            @Override
            protected void onPostExecute(String result) {
            }
        };

        task.execute(sURL, outputFileName);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_download:
                // The request URL carries the stored user id as doctorId and the intent's patient
                // id; the task opens its own connection, so nothing is loaded into the WebView.
                new DownloadFileFromURL().execute("http://clinic-api.example/index.php/api/user/getPrescriptionPDF?doctorId=" + App.getSharedPre().getProfileModel().getDetails().getId() + "&patientId=" + getPatientId);
                break;
        }

    }

    /**
     * Registers a listener for downloads the page starts: each one is queued with DownloadManager,
     * saved as MyPDF.pdf in public Downloads, and shows a notification when complete.
     */
    private void downloadPdf() {
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MyPDF.pdf");
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }

        });
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every clicked URL in the same WebView and returns true, so the system does not
            // open an outside browser.
            view.loadUrl(url);
            return true;
        }
    }

    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs the latter only
         * after the former returns, so the UI thread sees the final value.
         */
        private boolean failed;

        /**
         * Before starting background thread
         * Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");
            pDialog = new ProgressDialog(WebViewActivity.this);
            pDialog.setMessage("Loading... Please wait...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot dismiss the dialog while the copy runs; only
            // onPostExecute removes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;

            try {
                // The PDF goes to downloadedfile.pdf at the external storage root;
                // FileOutputStream without append truncates, so each download replaces the
                // previous file.
                String root = Environment.getExternalStorageDirectory().toString();
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                conection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                output = new FileOutputStream(root + "/downloadedfile.pdf");

                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1) {
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception, from a malformed URL to a write error, marks the download failed;
                // String.valueOf keeps the log call working when the message is null.
                failed = true;
                Log.e("Error: ", String.valueOf(e.getMessage()));
            } finally {
                // Runs on both paths; after a normal finish the streams are already closed, and
                // closeQuietly absorbs any error from closing them again or a null stream.
                closeQuietly(output);
                closeQuietly(input);
            }

            return null;
        }

        private void closeQuietly(java.io.Closeable c) {
            if (c == null) return;
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            System.out.println("Downloaded");
            // The dialog is dismissed whether or not the download failed; a toast appears only on
            // failure, and success shows no message.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(WebViewActivity.this, "Download failed", Toast.LENGTH_LONG).show();
            }
        }

    }
}
