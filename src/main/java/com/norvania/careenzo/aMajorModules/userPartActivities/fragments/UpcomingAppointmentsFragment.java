/*
 * Lists the patient's upcoming appointments and lets each row either cancel the booking or start a
 * video call with its doctor. A call attempt runs as a chain of view-model requests: doctor busy
 * check, then channel token fetch, then call notification, then the video activity opens. While
 * the doctor is busy, a non-cancelable dialog counts down 30 seconds and polls again, giving up on
 * the third busy answer. Shared fields carry the chosen booking, doctor and session from the row
 * click through that chain. The checkClick flag blocks a second attempt until a step fails, the
 * user cancels, or onResume clears it.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterUserUpcomingAppointments;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpcomingAppointmentsFragment extends Fragment {

    private RecyclerView upcomingRecyclerView;
    private DoctorVm doctorVm;
    /**
     * status is the filter sent with the list request and also the decision value sent when
     * cancelling; type is always sent empty.
     */
    private String userId, status = "1",type = "",bookingId;
    private AdapterUserUpcomingAppointments adapterUserUpcomingAppointments;
    private List<DocPendindAppointmentPojo.Detail> list = new ArrayList<>();
    private TextView response0;
    /**
     * sessionID, token and sessionTiming are set by a row click or by the channel response and
     * read later by callNoti, so they must be filled before that step runs.
     */
    private String doctorId, sessionID, token = "", sessionTiming;
    RegisterVm registerVm;
    private CountDownTimer countDownTimer;
    private AlertDialog dailogBox2;
    /**
     * startNum is the countdown length in seconds and start is the seconds left. callCount counts
     * consecutive busy answers. checkClick is 1 while a call attempt is in flight.
     */
    int startNum = 30, callCount = 0, start, checkClick = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_appointments, container, false);
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        // Assumes a stored profile with details; the id is sent with every list, call and
        // notification request.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds(view);
        upcomingAppointments();
        return view;
    }

    private void findIds(View view) {
        upcomingRecyclerView = view.findViewById(R.id.rv_upcomingAppointments);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void upcomingAppointments() {
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // The current status value is read here, so a reload after a cancel depends on status
        // having been put back to "1" first.
        appointmentVm.upcomingResults(getActivity(), userId, status,type).observe(this, new Observer<DocPendindAppointmentPojo>() {
            @Override
            public void onChanged(DocPendindAppointmentPojo docPendindAppointmentPojo) {
                if (docPendindAppointmentPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = docPendindAppointmentPojo.getDetails();
                    // The adapter's method argument is 1 for the cancel action; any other value
                    // starts a call attempt for that row.
                    adapterUserUpcomingAppointments = new AdapterUserUpcomingAppointments(getActivity(), list, new AdapterUserUpcomingAppointments.click() {
                        @Override
                        public void onClick(DocPendindAppointmentPojo.Detail detail,int method) {
                            if(method==1){
                                bookingId = detail.getId();
                                // status is used both as the list filter and as the value sent by
                                // bookingDesicion. It is set to "3" for the cancel request and set
                                // back to "1" when the cancel prompt closes.
                                status = "3";
                                reject();}
                            else{
                            bookingId = detail.getId();
                            doctorId = detail.getDoctorId();
                            // The session id joins the app name, doctor id and user id, so one
                            // patient and doctor pair always gets the same channel name.
                            sessionID = getString(R.string.app_name) + doctorId + userId;
                            String slot = detail.getTimeSlot();
                            // Reads the hours and minutes fields of the slot, e.g. a slot
                            // beginning "01:30" gives "90". callNoti parses this as the call
                            // duration, so the slot must have at least five characters, with
                            // digits at those positions.
                            sessionTiming = String.valueOf(CommonUtils.slotMinutes(slot));
                            App.getSingleTonModel().setUserDetail(doctorId);
                            App.getSingleTonModel().setSessionIdAgora(sessionID);
                                // Stops a second tap from starting another busy check while one
                                // attempt is already running.
                                if (checkClick != 1) {
                                    getBusyStatus();
                                } else {
                                    Toast.makeText(getActivity(), "Please wait", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    upcomingRecyclerView.setLayoutManager(linearLayoutManager);
                    upcomingRecyclerView.setAdapter(adapterUserUpcomingAppointments);
                } else {
                    upcomingRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void getBusyStatus() {
        // Set before the request, so taps made while waiting for the answer only show the wait
        // toast.
        checkClick = 1;
        registerVm.getBusySttaus(getActivity(), doctorId).observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {

                    if (!(map.get("busyStatus").toString().equalsIgnoreCase("1"))) {
                        // A free doctor clears the busy count, so a later attempt starts again
                        // from zero.
                        callCount = 0;
                        getChannelId();
                    } else {
                        callCount++;
                        // Closes the previous wait dialog before a new one is built, so only one
                        // is on screen.
                        if(dailogBox2!=null)
                            dailogBox2.dismiss();
                        // The first and second busy answers each open a 30-second wait dialog. The
                        // third (callCount 3) resets both counters and gives up, so a user waits
                        // about a minute at most.
                        if(callCount!=3)
                          busyDialog();
                        else {
                            checkClick=0;
                            callCount=0;
                            Toast.makeText(getActivity(), "Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A failed busy check ends the attempt and clears both counters so the next
                    // tap starts fresh.
                    checkClick = 0;
                    callCount = 0;
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void busyDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_mark_complete, null);
        dailogBox2 = new AlertDialog.Builder(getActivity()).create();
        dailogBox2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogBox2.setView(view);
        // Back press and outside taps are disabled, so the only ways out are the Cancel button or
        // the timer ending.
        dailogBox2.setCancelable(false);
        dailogBox2.setCanceledOnTouchOutside(false);
        TextView tv_text = view.findViewById(R.id.tv_text);
        TextView tv_attempt = view.findViewById(R.id.tv_attempt);
        tv_attempt.setVisibility(View.VISIBLE);
        tv_text.setText("Doctor is busy on another call. Please wait you are in queue or you can choose another doctor.");
        // Resets the visible count to 30 for each dialog, because start counts down across ticks.
        start = startNum;
        Button btn_editBooking = view.findViewById(R.id.btn_yes);
        btn_editBooking.setText("Wait (" + start + " s)");
        tv_attempt.setText("Attempt (" + callCount + ")");

        // Cancels any earlier countdown so two timers cannot both fire onFinish and poll twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer((long) startNum * 1000, 1000) {

            // The label shows start before decrementing it, so the first tick shows "Wait (30 s)".
            public void onTick(long millisUntilFinished) {
                btn_editBooking.setText("Wait (" + start + " s)");
                start--;
            }

            // When the countdown ends, the dialog closes and the busy check runs again. This loop
            // continues until the doctor is free or callCount reaches 3.
            public void onFinish() {
                btn_editBooking.setText("Calling");
                dailogBox2.dismiss();
                getBusyStatus();
            }
        }.start();
        btn_editBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Please wait, you are in queue.", Toast.LENGTH_SHORT).show();
            }
        });
        Button btn_setAppointments = view.findViewById(R.id.btn_editBooking);
        btn_setAppointments.setText("Cancel");
        btn_setAppointments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling ends the attempt: both counters are cleared and the countdown is
                // stopped so onFinish does not poll again.
                checkClick = 0;
                callCount = 0;
                countDownTimer.cancel();
                dailogBox2.dismiss();
            }
        });
        dailogBox2.show();
    }

    private void reject() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.prompt_cancel_appointment, null);
        AlertDialog dailogbox = new AlertDialog.Builder(getContext()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        // Every way of closing the prompt, whether confirm, keep or back press, puts status back
        // to "1" for later list requests.
        dailogbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                status = "1";
            }
        });
        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bookingDesicion runs before dismiss, so it still reads status "3". Dismissing
                // first would trigger the listener and send "1" instead.
                bookingDesicion();
                dailogbox.dismiss();
            }
        });

        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }
    private void bookingDesicion() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        doctorVm.acceptRejectResults(getActivity(), bookingId, status).observe(this, new Observer<AcceptRejectRequestPojo>() {
            @Override
            public void onChanged(AcceptRejectRequestPojo acceptRejectRequestPojo) {
                if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(getActivity(), acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    // Restores the list filter before reloading, so the refreshed list uses "1"
                    // and the cancelled booking can drop out.
                    status = "1";
                    upcomingAppointments();
                } else {
                    Toast.makeText(getActivity(), acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        checkClick = 0;
    }
    @Override
    public void onDestroyView() {
        // Stopping the countdown here keeps a pending onFinish from calling getBusyStatus after
        // the view is destroyed, when getViewLifecycleOwner would throw.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dailogBox2 != null) {
            dailogBox2.dismiss();
        }
        callCount = 0;
        super.onDestroyView();
    }
    private void getChannelId() {
        // Requests a token for the channel named by sessionID with an empty second argument. The
        // token and app id are stored in the shared model for the video screen.
        registerVm.getChannelIdResults(getActivity(), sessionID, "").observe(getViewLifecycleOwner(), new Observer<GetChannelIdPojo>() {
            @Override
            public void onChanged(GetChannelIdPojo getChannelIdPojo) {
                if (getChannelIdPojo.getSuccess().equalsIgnoreCase("1")) {
                    token = getChannelIdPojo.getDetails().getToken();
                    App.getSingleTonModel().setTokenId(token);
                    App.getSingleTonModel().setAgoraAppId(getChannelIdPojo.getDetails().getAppId());
                    callNoti(sessionID);
                } else {
                    // Only failure clears checkClick here; on success the attempt stays locked
                    // while the notification request runs.
                    checkClick = 0;
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void callNoti(String roomId) {
        App.getSingleTonModel().setSessionIdAgora(roomId);
        App.getSingleTonModel().setTokenId(token);
        // The minutes string built at click time is parsed here; a non-numeric value throws
        // NumberFormatException.
        App.getSingleTonModel().setDuration(Integer.parseInt(sessionTiming));
        App.getSingleTonModel().setUid(userId);
        // The duration sent to the doctor is read back from the shared model, so it matches the
        // value the video screen will use.
        doctorVm.sendCallNotiResults(getActivity(), doctorId, "1", roomId, bookingId, userId, token, String.valueOf(App.getSingleTonModel().getDuration()))
                .observe(getViewLifecycleOwner(), new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map.get("success").toString().equalsIgnoreCase("1")) {

                            // Flags the session as outgoing before the video activity starts, so
                            // the activity can tell the caller's side from the callee's.
                            App.getSingleTonModel().setOutGoingCheck(true);
                            Intent intent = new Intent(getActivity(), VideoChatViewActivity.class);
                            startActivity(intent);
                        } else {
                            // On failure checkClick stays 1, so further taps only show "Please
                            // wait" until onResume clears it.
                            Toast.makeText(getActivity(), "Can't initialize call", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
