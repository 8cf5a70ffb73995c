/*
 * Turns incoming Firebase data messages into notifications and, for call messages, into screens
 * opened at once. onMessageReceived reads the "type" key and stores call details for incomingCall.
 * It hands each known type to setBookingOreoNotification on Android O and later, or to
 * showNotification below that. Both methods pick a target activity per type, wrap it in a
 * PendingIntent and post it under one fixed notification id. A missing or unknown type with a
 * non-empty payload gets a plain notification that opens SplashActivity. The methods share
 * instance fields (intent, notification, defaultSound, mChannel) and write booking, call and
 * notice flags into the App singleton model.
 */
package com.norvania.careenzo.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.norvania.careenzo.CallAccceptRejectActivity;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.Booked_VisitHistoryActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.PatientRequestActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LabMainActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PharmacyMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AppointmentDetailsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AppointmentsHistoryActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.LabResultsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyAppointmentsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyLabTestOrdersActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyOrdersMedsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyPhrPatientPartActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.PaymentTestActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SplashActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments.MyMedsActivity;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    static final String TAG = "myTag";

    /**
     * Channel object made fresh on each typed notification on O and later, and registered just
     * before posting.
     */
    NotificationChannel mChannel;
    /**
     * Last built typed notification; each call overwrites it before posting.
     */
    Notification notification;
    /**
     * Default notification ringtone URI, looked up again on every typed notification.
     */
    Uri defaultSound;
    /**
     * Every typed notification uses this same request code. FLAG_ONE_SHOT below lets each
     * PendingIntent fire once only; FLAG_UPDATE_CURRENT gives a reused one the newest extras.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Every typed notification uses this id, so a new one replaces the one still shown rather than
     * stacking. The fallback path posts under id 0, a separate slot.
     */
    private static final int NOTIFICATION_ID = 6578;
    /**
     * Group key given to both typed builders; because they share one id, this group holds at most
     * one typed notification at a time.
     */
    String GROUP_KEY_WORK_EMAIL = "com.norvania.careenzo";
    /**
     * One-element array of target screens, rebuilt by whichever type branch matches.
     * onMessageReceived only forwards types that some branch matches in both builder methods, so
     * the array is always set before the PendingIntent reads it.
     */
    private Intent[] intent;


    private String newType;

    /**
     * Called for each FCM message the app receives. Type matching is case-insensitive throughout,
     * so "Accept" and "accept" take the same route.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // A missing "type" key is read as an empty type, which matches no typed branch. For
        // incomingCall, the caller id, token and session length are stored before the dispatch
        // below opens the call screen.
        String type = remoteMessage.getData().get("type") != null ? remoteMessage.getData().get("type") : "";
        if (type.equalsIgnoreCase("incomingCall")) {
            App.getSingleTonModel().setUid(remoteMessage.getData().get("myUserId"));
            App.getSingleTonModel().setTokenId(remoteMessage.getData().get("token"));
            // sessionTiming must be a decimal integer string. If it is absent or not numeric,
            // parseInt throws NumberFormatException, and no notification is shown for this
            // message.
            App.getSingleTonModel().setDuration(Integer.parseInt(remoteMessage.getData().get("sessionTiming")));
        }


        // The version check picks the framework builder with a channel on O and later, and the
        // NotificationCompat path below that. Both methods take the same eight payload values, and
        // any key absent from the payload arrives as null.
        if (type.equalsIgnoreCase("reminder") || type.equalsIgnoreCase("occassion") || type.equalsIgnoreCase("rejectCall") || type.equalsIgnoreCase("incomingCall") || type.equalsIgnoreCase("accept") || type.equalsIgnoreCase("reject") || type.equalsIgnoreCase("done") || type.equalsIgnoreCase("newbooking") || type.equalsIgnoreCase("reschedule") || type.equalsIgnoreCase("daignosisReport") || type.equalsIgnoreCase("insurance")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setBookingOreoNotification(remoteMessage.getData().get("type"), remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), remoteMessage.getData().get("subtitle"), remoteMessage.getData().get("sessionId"), remoteMessage.getData().get("bookingId"), remoteMessage.getData().get("patientId"), remoteMessage.getData().get("doctorId"));
            } else {
                showNotification(remoteMessage.getData().get("type"), remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), remoteMessage.getData().get("subtitle"), remoteMessage.getData().get("sessionId"), remoteMessage.getData().get("bookingId"), remoteMessage.getData().get("patientId"), remoteMessage.getData().get("doctorId"));
            }
        } else if (type.equalsIgnoreCase("neworders") || type.equalsIgnoreCase("oaccept") || type.equalsIgnoreCase("oreject") || type.equalsIgnoreCase("odone") || type.equalsIgnoreCase("laccept") || type.equalsIgnoreCase("lreject") || type.equalsIgnoreCase("ldone") || type.equalsIgnoreCase("newlaborders") || type.equalsIgnoreCase("daignosisReport") || type.equalsIgnoreCase("requestMedicine")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setBookingOreoNotification(remoteMessage.getData().get("type"), remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), remoteMessage.getData().get("subtitle"), remoteMessage.getData().get("sessionId"), remoteMessage.getData().get("bookingId"), remoteMessage.getData().get("patientId"), remoteMessage.getData().get("doctorId"));
            } else {
                showNotification(remoteMessage.getData().get("type"), remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), remoteMessage.getData().get("subtitle"), remoteMessage.getData().get("sessionId"), remoteMessage.getData().get("bookingId"), remoteMessage.getData().get("patientId"), remoteMessage.getData().get("doctorId"));

            }
        } else if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            Intent intent = new Intent(this, SplashActivity.class);
            // The request code is the low 32 bits of the current time in milliseconds. Each
            // fallback notification therefore gets its own PendingIntent instead of reusing one
            // that has the same code.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On O and later, a notification from the framework builder needs a channel id, which
            // is set just below, or it is not posted.
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("message"))
                    .setSmallIcon(R.drawable.logo)
                    .setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so
                // repeating this for every message keeps a single my_channel_01, and its first
                // importance stays in effect.
                notificationManager.createNotificationChannel(new NotificationChannel("my_channel_01", "Enzocare", NotificationManager.IMPORTANCE_HIGH));
                builder.setChannelId("my_channel_01");
            }
            Notification n = builder.build();

            // Same effect as setAutoCancel(true): tapping the notification removes it.
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            // Id 0 means each new fallback notification replaces the previous fallback one and
            // leaves the typed one under 6578 alone.
            notificationManager.notify(0, n);
        }
        // The notification block of the message is only logged; this method builds nothing from
        // it.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Used on O and later. It records booking state, picks a target screen by type, and for
     * rejectCall and incomingCall also opens a screen at once. It then builds a notification on
     * channel my_channel_01 and posts it under NOTIFICATION_ID.
     */
    private void setBookingOreoNotification(String type, String title, String message, String subtitle, String sessionId, String bookingId, String patientId, String doctorId) {

        // On O and later the channel's own sound governs, so this URI given to the builder below
        // does not take effect there.
        defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The booking id and the "1" flag are written for every type. When the payload has no
        // bookingId, null is stored.
        App.getSingleTonModel().setBookingId(bookingId);
        App.getSingleTonModel().setCheckNotification("1");
        if (type.equalsIgnoreCase("accept")) {
            // Here only accept, reject and done record a notice type, and other types leave the
            // earlier value in the singleton. showNotification records the type for every message.
            App.getSingleTonModel().setNotiType("accept");
            // An empty userType in the stored profile takes the first screen, and any other value
            // takes DoctorMainActivity. accept, reschedule, rejectCall and reminder all split on
            // this test.
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MyAppointmentsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // The check flag is set only here and in reschedule's matching branch, both times
                // before DoctorMainActivity is opened.
                App.getSingleTonModel().setCheckNoti("1");
                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (type.equalsIgnoreCase("reject")) {
            App.getSingleTonModel().setNotiType("reject");
            intent = new Intent[1];
            intent[0] = new Intent(this, AppointmentsHistoryActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("done")) {
            App.getSingleTonModel().setNotiType("done");
            intent = new Intent[1];
            // Besides insurance, done is the only type that passes ids to its screen, here
            // bookingId and doctorId along with subtitle.
            intent[0] = new Intent(this, PdfViewerActivtiy.class)
                    .putExtra("subtitle", subtitle)
                    .putExtra("bookingId", bookingId)
                    .putExtra("doctorId", doctorId)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("newbooking")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PatientRequestActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("reschedule")) {
            // Same userType split as accept, but an empty type opens AppointmentDetailsActivity
            // instead of MyAppointmentsActivity.
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, AppointmentDetailsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                App.getSingleTonModel().setCheckNoti("1");

                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (type.equalsIgnoreCase("neworders")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PharmacyMainActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("oaccept") || type.equalsIgnoreCase("oreject")
                || type.equalsIgnoreCase("odone")) {
            // Accepted, rejected and completed orders all open the same orders screen.
            intent = new Intent[1];
            intent[0] = new Intent(this, MyOrdersMedsActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("laccept") || type.equalsIgnoreCase("lreject")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyLabTestOrdersActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("ldone")) {
            // ldone opens lab results, while laccept and lreject above open the lab orders list.
            intent = new Intent[1];
            intent[0] = new Intent(this, LabResultsActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("newlaborders")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, LabMainActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("requestMedicine")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyMedsActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("daignosisReport")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyPhrPatientPartActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("insurance")) {
            intent = new Intent[1];
            // insurance passes patientId, doctorId and bookingId, and unlike the other types it
            // adds no subtitle extra.
            intent[0] = new Intent(this, PaymentTestActivity.class)
                    .putExtra("patientId", patientId)
                    .putExtra("doctorId", doctorId)
                    .putExtra("bookingId", bookingId)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("rejectCall")) {
            // The shared countdown may not exist, for example when no call was started, hence the
            // null check before cancel.
            if (App.countDownTimer != null) {
                App.countDownTimer.cancel();
            }

            // incomingCall passes true to this helper, and rejectCall passes false.
            CommonUtils.ringTone(this, false);
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The screen opens immediately, and a notification pointing to it is still posted at
            // the end. FLAG_ACTIVITY_NEW_TASK is required because a Service is not an Activity
            // context.
            startActivities(intent);
        } else if (type.equalsIgnoreCase("incomingCall")) {
            // The session id is stored before the call screen starts, next to the uid, token and
            // duration that onMessageReceived already saved.
            App.getSingleTonModel().setSessionIdAgora(sessionId);
            CommonUtils.ringTone(this, true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears every notification this app has posted, typed and fallback alike, so the call
            // notification posted at the end is the only one left.
            notificationManager.cancelAll();
            intent = new Intent[1];
            // The extra check = "1" is set only for the incoming-call screen.
            intent[0] = new Intent(this, CallAccceptRejectActivity.class)
                    .putExtra("subtitle", subtitle)
                    .putExtra("check", "1")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(intent);
        } else if (type.equalsIgnoreCase("occassion")) {
            // occassion is the only type whose intent carries no extras.
            intent = new Intent[1];
            intent[0] = new Intent(this, SplashActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("reminder")) {

            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MyAppointmentsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // The doctor user model type is set to "2" before the visit history screen opens.
                App.getSingleTonDoctorUserModel().setType("2");
                intent = new Intent[1];
                intent[0] = new Intent(this, Booked_VisitHistoryActivtiy.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        // getActivities starts every intent in the array on tap; each branch builds exactly one.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Rebuilt on each call with the same id and importance as the fallback channel, and
            // registered further down.
            mChannel = new NotificationChannel("my_channel_01", "Enzocare", NotificationManager.IMPORTANCE_HIGH);
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On O and later, sound, vibration and lights come from the channel, so the values
            // given here are overridden. For reference, the pattern means wait 1 s, vibrate 1 s,
            // pause 1 s, vibrate 1 s, and the light blinks 3 s on and 3 s off.
            notification = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.logo)
                    .setSound(defaultSound)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000})
                    .setLights(getResources().getColor(R.color.green), 3000, 3000)
                    .setStyle(new Notification.BigTextStyle())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setChannelId("my_channel_01")
                    .setGroup(GROUP_KEY_WORK_EMAIL)
                    .build();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            // The channel is registered before notify below, as O and later require for the
            // channel id used by the notification.
            notificationManager.createNotificationChannel(mChannel);
        }
        // Reusing NOTIFICATION_ID replaces any typed notification still shown.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Used below O, where there are no channels. Its routing matches setBookingOreoNotification
     * except in two places: it records the notice type for every message, and ldone opens the lab
     * orders list.
     */
    private void showNotification(String type, String title, String message, String subtitle, String sessionId, String bookingId, String patientId, String doctorId) {
        defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Stored for every type here, including types the O-and-later path leaves unrecorded.
        App.getSingleTonModel().setNotiType(type);
        App.getSingleTonModel().setBookingId(bookingId);
        App.getSingleTonModel().setCheckNotification("1");
        if (type.equalsIgnoreCase("accept")) {
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MyAppointmentsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                App.getSingleTonModel().setCheckNoti("1");
                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (type.equalsIgnoreCase("reject")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, AppointmentsHistoryActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("done")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PdfViewerActivtiy.class)
                    .putExtra("subtitle", subtitle)
                    .putExtra("bookingId", bookingId)
                    .putExtra("doctorId", doctorId)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("newbooking")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PatientRequestActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("reschedule")) {
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, AppointmentDetailsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                App.getSingleTonModel().setCheckNoti("1");
                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (type.equalsIgnoreCase("neworders")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PharmacyMainActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("oaccept") || type.equalsIgnoreCase("oreject") || type.equalsIgnoreCase("odone")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyOrdersMedsActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("laccept") || type.equalsIgnoreCase("lreject") || type.equalsIgnoreCase("ldone")) {
            // ldone shares this screen with laccept and lreject on this path, while the
            // O-and-later path opens LabResultsActivity for it.
            intent = new Intent[1];
            intent[0] = new Intent(this, MyLabTestOrdersActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("newlaborders")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, LabMainActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("requestMedicine")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyMedsActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("daignosisReport")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, MyPhrPatientPartActivity.class)
                    .putExtra("subtitle", subtitle)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("insurance")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, PaymentTestActivity.class)
                    .putExtra("patientId", patientId)
                    .putExtra("doctorId", doctorId)
                    .putExtra("bookingId", bookingId)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("rejectCall")) {
            if (App.countDownTimer != null) {
                App.countDownTimer.cancel();
            }

            CommonUtils.ringTone(this, false);
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent[1];
                intent[0] = new Intent(this, DoctorMainActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // As on the O-and-later path, the screen opens at once, and the notification posted
            // below also points to it.
            startActivities(intent);
        } else if (type.equalsIgnoreCase("incomingCall")) {
            App.getSingleTonModel().setSessionIdAgora(sessionId);
            CommonUtils.ringTone(this, true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            intent = new Intent[1];
            intent[0] = new Intent(this, CallAccceptRejectActivity.class)
                    .putExtra("subtitle", subtitle)
                    .putExtra("check", "1")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The incoming-call screen opens immediately, after cancelAll has cleared earlier
            // notifications.
            startActivities(intent);
        } else if (type.equalsIgnoreCase("occassion")) {
            intent = new Intent[1];
            intent[0] = new Intent(this, SplashActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (type.equalsIgnoreCase("reminder")) {
            if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
                intent = new Intent[1];
                intent[0] = new Intent(this, MyAppointmentsActivity.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                App.getSingleTonDoctorUserModel().setType("2");
                intent = new Intent[1];
                intent[0] = new Intent(this, Booked_VisitHistoryActivtiy.class)
                        .putExtra("subtitle", subtitle)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // Same request code and flags as the O-and-later path, so both paths reuse one
        // PendingIntent slot.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Below O the sound, the vibration pattern (wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s)
        // and the 3 s on and 3 s off light set here take effect directly. No channel id is needed.
        notification = new NotificationCompat.Builder(this)
                .setContentText(message)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{1000, 1000, 1000, 1000})
                .setStyle(new NotificationCompat.BigTextStyle())
                .setLights(getResources().getColor(R.color.green), 3000, 3000)
                .setSmallIcon(R.drawable.logo)
                .setSound(defaultSound).setGroup(GROUP_KEY_WORK_EMAIL)
                .setAutoCancel(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted under the shared id, so it replaces any typed notification already shown.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Only a fixed log line is written; the new token value is neither logged nor stored here.
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token received");
    }
}
