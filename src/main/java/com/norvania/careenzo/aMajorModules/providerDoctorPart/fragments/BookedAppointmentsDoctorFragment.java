/*
 * Lists the doctor's booked appointments and starts a video call from a tapped one. After the view
 * is created, the doctor id from the stored profile and the user type from the doctor singleton
 * are sent to DoctorVm. A successful reply fills the recycler view, and any other reply swaps it
 * for a message. A tap stores the booking and patient ids and builds a session name, then fetches
 * a channel token through RegisterVm; only when that succeeds does it send a call notification and
 * open VideoChatViewActivity. On resume, a flag in the App singleton can open a mark-complete
 * dialog that leads to OrderRxActivity for the last tapped booking.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.OrderRxActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterBookedDoctorAppointment;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookedAppointmentsDoctorFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerViewBookedAppointments;
    private AdapterBookedDoctorAppointment adapterBookedDoctorAppointment;

    private DoctorVm doctorVm;
    /**
     * Read from the stored profile in onViewCreated and sent with the appointment, channel and
     * call notification requests.
     */
    private String doctorId;
    /**
     * Set from the tapped appointment, then reused as the call target, as the uid in the singleton
     * and as the patient id stored by the mark-complete dialog.
     */
    private String patientId;
    /**
     * Id of the most recently tapped appointment in this fragment instance; onResume passes it to
     * the mark-complete dialog.
     */
    private String bookingId;
    /**
     * App name followed by the doctor id and the patient id, e.g. doctor "12" and patient "34"
     * give the app name then "1234"; it is used as the channel name and stored as the session id.
     */
    private String sessionID;
    /**
     * Call length in minutes, kept as text; callNoti parses it back to an int, so it must be set
     * before getChannelId runs.
     */
    private String sessionTiming;
    private String type;
    private TextView response0;
    private List<DoctorSideAppointmentPojo.Detail> list=new ArrayList<>();
    ArrayList<Integer> opponentsList = new ArrayList<>();
    private String token = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_booked_appointments_doctor,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doctorVm=ViewModelProviders.of(this).get(DoctorVm.class);
        findIds(view);

        // Both values must be set before appointments(), which sends them in the request.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        type = App.getSingleTonDoctorUserModel().getType();
        appointments();
    }

    private void findIds(View view) {
        recyclerViewBookedAppointments=view.findViewById(R.id.rv_bookedAppointmentsDoctor);
        response0=view.findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    private void appointments() {

        doctorVm.doctorUserResults(getActivity(),doctorId,type).observe(this, new Observer<DoctorSideAppointmentPojo>() {
            @Override
            public void onChanged(DoctorSideAppointmentPojo doctorSideAppointmentPojo) {
                // Success is the text "1", compared ignoring case; on any other value the list is
                // hidden and the response0 message is shown instead.
                if(doctorSideAppointmentPojo.getSuccess().equalsIgnoreCase("1")){

                    // Each successful emission replaces the list and builds a new adapter, so the
                    // rows shown match the latest reply.
                    list = doctorSideAppointmentPojo.getDetails();
                    adapterBookedDoctorAppointment=new AdapterBookedDoctorAppointment(getActivity(), list, new AdapterBookedDoctorAppointment.Select() {
                        @Override
                        public void onClick(DoctorSideAppointmentPojo.Detail details) {
                            bookingId=details.getId();
                           patientId=details.getUserId();
                            // Stored in the App singleton so other screens can read the booking
                            // and patient chosen here.
                            App.getSingleTonModel().setBookingId(bookingId);
                            sessionID = getString(R.string.app_name) + doctorId + patientId;
                            App.getSingleTonModel().setUserDetail(patientId);
                            // This reads the hours and minutes fields of the slot, so "01:30:00"
                            // gives "90". The slot needs at least 5 characters or substring throws.
                            sessionTiming = String.valueOf(CommonUtils.slotMinutes(details.getTimeSlot()));
                            // Starts the chain of token request, then call notification, then
                            // video screen; each step runs only when the one before it reports
                            // success.
                            getChannelId();
                        }
                    });

                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    recyclerViewBookedAppointments.setLayoutManager(linearLayoutManager);
                    recyclerViewBookedAppointments.setAdapter(adapterBookedDoctorAppointment);
                }
                else{
                    recyclerViewBookedAppointments.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void callingDialog(DoctorSideAppointmentPojo.Detail details) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dailog_voice_video, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(getActivity()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);

        TextView tv_text=view.findViewById(R.id.tv_text);
        String call=getString(R.string.callto12);
        tv_text.setText(call +" "+ details.getUserName());

        view.findViewById(R.id.iv_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        view.findViewById(R.id.iv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the dialog opens, so a later resume does not show the dialog
        // again until the flag is set to "1" once more.
        if (App.getSingleTonModel().getCompleteCheckAppointment().equalsIgnoreCase("1")) {
            App.getSingleTonModel().setCompleteCheckAppointment("");
            markCompleteDailog(bookingId);
        }
    }

    private void markCompleteDailog(String bookingId) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dailog_mark_complete,null);
        final AlertDialog dailogbox = new AlertDialog.Builder(getActivity()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            App.getSingleTonModel().setMedicationType("");
                // The patient and booking ids go into the singleton, and the booking id also
                // travels on the intent as the "bookingId" extra.
                App.getSingleTonModel().setPatientId(patientId);
                App.getSingleTonModel().setBookingId(bookingId);
                startActivity(new Intent(getActivity(), OrderRxActivity.class).putExtra("bookingId",bookingId));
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

    private void getChannelId() {
        // The reply is observed against the view lifecycle, so observation stops once the
        // fragment's view is destroyed.
        ViewModelProviders.of(this).get(RegisterVm.class).getChannelIdResults(getActivity(), sessionID, "").observe(getViewLifecycleOwner(), new Observer<GetChannelIdPojo>() {
            @Override
            public void onChanged(GetChannelIdPojo pojo) {
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    // The token and app id from the reply are stored in the App singleton, where
                    // the video call screen can read them.
                    token = pojo.getDetails().getToken();
                    App.getSingleTonModel().setTokenId(token);
                    App.getSingleTonModel().setAgoraAppId(pojo.getDetails().getAppId());
                    callNoti(sessionID);
                } else {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void callNoti(String sessionId) {
        App.getSingleTonModel().setSessionIdAgora(sessionId);
        App.getSingleTonModel().setTokenId(token);
        // sessionTiming came from String.valueOf of the slot minutes, so it parses back cleanly,
        // e.g. "90" becomes 90.
        App.getSingleTonModel().setDuration(Integer.parseInt(sessionTiming));
        App.getSingleTonModel().setUid(patientId);
        // The duration is sent as text read back from the singleton, and the patient id doubles as
        // the call uid stored just above.
        doctorVm.sendCallNotiResults(getActivity(), patientId, "", sessionId, bookingId, doctorId, token, String.valueOf(App.getSingleTonModel().getDuration())).observe(getViewLifecycleOwner(), new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // The reply is a raw map; its "success" entry, as text, must equal "1" for the
                // call screen to open.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    App.getSingleTonModel().setOutGoingCheck(true);
                    startActivity(new Intent(getActivity(), VideoChatViewActivity.class));
                } else {

                    Toast.makeText(getActivity(), "Can't initialize call", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
