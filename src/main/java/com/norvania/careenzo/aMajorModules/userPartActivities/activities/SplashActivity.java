/*
 * Start-up screen. It first makes sure camera, vibrate and storage permissions are granted, and
 * only then, after a 1.5 second delay, opens a home screen chosen by the stored user type, or the
 * intro screens when App.getSharedPre().contains() is false. A denied request either re-asks or,
 * when Android will show no rationale, sends the user to the app's settings page and ends the
 * process. onCreate also logs a Base64 SHA digest of each signing certificate of a named package;
 * a failure there is only logged.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norvania.careenzo.FragmentsSplash.SplashFragmentsViewerActivity;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalMainActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LabMainActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PharmacyMainActivity;
import com.norvania.careenzo.utils.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        // Starts the permission check; init is reached only from here or from the permission
        // callback.
        permissions();
        // Logs a Base64 SHA digest of each signing certificate of the package "com.norvania.care".
        // Failures are only logged and never stop start-up.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.norvania.care", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The digest is created anew for each certificate, so no state carries over
                // between signatures.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

    }


    private void permissions() {
        // If any one of the four permissions is missing, all four are requested again together.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            String[] permissionRequest = {"android.permission.CAMERA"// Permission is not granted
                    , "android.permission.VIBRATE"
                    , "android.permission.READ_EXTERNAL_STORAGE"
                    , "android.permission.WRITE_EXTERNAL_STORAGE"
            };
            // Request code 100 is what onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(SplashActivity.this, permissionRequest, 100);
        } else {
            // Everything is already granted, so navigation starts without a dialog.
            init();
        }
    }

    private void init() {
        // A Handler made without a Looper posts to the current thread's looper, here the main
        // thread, after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // On true, the stored profile's user type picks the screen: "1" doctor, "2" lab,
                // "3" pharmacy, "4" hospital, "5" agency, "" the user MainActivity. Any other
                // value starts nothing, and the splash stays open.
                if (App.getSharedPre().contains()) {
                    if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("1")) {
                        startActivity(new Intent(activity, DoctorMainActivity.class));
                        // finishAffinity removes this activity and those below it in the task, so
                        // Back does not return to the splash.
                        finishAffinity();
                    } else if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("2")) {
                        startActivity(new Intent(activity, LabMainActivity.class));
                        finishAffinity();
                    } else if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("3")) {
                        startActivity(new Intent(activity, PharmacyMainActivity.class));
                        finishAffinity();
                    } else if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("4")) {
                        startActivity(new Intent(activity, HospitalMainActivity.class));
                        finishAffinity();
                    } else if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("5")) {
                        startActivity(new Intent(activity, AgencyMainActivity.class));
                        finishAffinity();
                    } else if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                        startActivity(new Intent(activity, MainActivity.class));
                        finishAffinity();
                    }

                } else {
                    startActivity(new Intent(SplashActivity.this, SplashFragmentsViewerActivity.class));
                    finishAffinity();
                }
                // Runs after either branch, including when no screen was started.
                App.getSingleTonModel().setOpenStatus(true);
            }
        }, 1500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // handle the result of the permission request
        if (requestCode == 100) {

            // Each flag checks the array length before indexing, so an empty result, as from an
            // interrupted request, makes every flag false.
            boolean cameraPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean Vibratepermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalStorage = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean writeExternalStorage = grantResults.length > 3 && grantResults[3] == PackageManager.PERMISSION_GRANTED;


            if (grantResults.length > 0 && cameraPermission && Vibratepermission && readExternalStorage && writeExternalStorage) {
                init();
            } else if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale("android.permission.CAMERA")
                    && Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale("android.permission.VIBRATE")
                    && Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")
                    && Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Reached when a permission is missing and shouldShowRequestPermissionRationale is
                // false for all four, as after "don't ask again". Below API 23 this condition is
                // false, so the code falls through to asking again.
                OpenSetting();
            } else {
                // The re-request adds three more permissions, but the callback still reads only
                // indices 0 to 3, which are the first four in the same order.
                String[] permissionRequest = {"android.permission.CAMERA"// Permission is not granted
                        , "android.permission.VIBRATE"
                        , "android.permission.READ_EXTERNAL_STORAGE"
                        , "android.permission.WRITE_EXTERNAL_STORAGE"
                        , "android.permission.CALL_PHONE"
                        , "android.permission.RECORD_AUDIO"
                        , "android.permission.MODIFY_AUDIO_SETTINGS"
                };
                // The same code 100 sends the answer back into this method, so the user is asked
                // until all four are granted or settings are opened.
                ActivityCompat.requestPermissions(SplashActivity.this, permissionRequest, 100);
            }
        }
    }

    /**
     * Dialog with only a positive button. It opens this app's details page in Settings and then
     * calls System.exit(0), so the user has to launch the app again after granting.
     */
    private void OpenSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission");
        builder.setMessage("Permissions are required");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(SplashActivity.this, "Go to Settings to Grant the Permissions and restart application", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", SplashActivity.this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                System.exit(0);
            }
        }).create().show();
    }


    /**
     * Adds nothing to the base class; permissions are checked only from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
