/*
 * Shows the doctor's home dashboard: tappable rows that open request, appointment, payment and
 * notification screens, plus badge counts fetched through DoctorVm. onViewCreated reads the
 * logged-in doctor's id from the stored profile and wires the rows. onResume then refetches both
 * the count summary and the shared-record count, so the badges refresh each time the screen
 * returns to the foreground. The office and video rows open the same activity and differ only by a
 * type code written to the App singleton before launch.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.Booked_VisitHistoryActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.NotificationsActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.PatientRequestActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.PaymentDocActivity;
import com.norvania.careenzo.pojoClasses.CountNotificationPojo;
import com.norvania.careenzo.pojoClasses.SharePHRPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

public class DoctorHomeFragment extends Fragment implements View.OnClickListener {
    private LinearLayout linearLayoutAlerts, linearLayoutOfficeAppointmnets, linearLayoutPatients, linearLayoutVideoConsult, linearLayoutMessages, linearLayoutMyPayment;
    private String doctorId;
    private TextView onlineCount, officeCount, pendingCount, messagesCount;
    /**
     * Both LiveData fields are kept so that the next resume can detach the observers left by the
     * previous fetch before it requests a new one.
     */
    private LiveData<CountNotificationPojo> countLiveData;
    private LiveData<SharePHRPojo> sharedLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doctor_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here rather than in onResume because onViewCreated runs first, so doctorId is
        // already set when countDetails and sharedData use it.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();

        // Every row registers this fragment as its click listener, so onClick dispatches on the
        // view id.
        findsIds(view);
    }

    private void findsIds(View view) {
        linearLayoutAlerts = view.findViewById(R.id.ll_doc_alerts);
        linearLayoutAlerts.setOnClickListener(this);
        linearLayoutOfficeAppointmnets = view.findViewById(R.id.ll_OfficeAppointmnents);
        linearLayoutOfficeAppointmnets.setOnClickListener(this);
        linearLayoutPatients = view.findViewById(R.id.ll_doc_patients);
        linearLayoutPatients.setOnClickListener(this);
        linearLayoutVideoConsult = view.findViewById(R.id.ll_doc_videoConsult);
        linearLayoutVideoConsult.setOnClickListener(this);
        linearLayoutMyPayment = view.findViewById(R.id.ll_doc_MyPayment);
        linearLayoutMyPayment.setOnClickListener(this);
        linearLayoutMessages = view.findViewById(R.id.ll_messages);
        linearLayoutMessages.setOnClickListener(this);

        onlineCount = view.findViewById(R.id.tv_onlineCount);
        pendingCount = view.findViewById(R.id.tv_pendingCount);
        messagesCount = view.findViewById(R.id.tv_messageCount);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_doc_alerts:
                startActivity(new Intent(getActivity(), PatientRequestActivity.class));
                break;

            case R.id.ll_OfficeAppointmnents:
                // Type "1" marks office visits. HistoryDoctorAppointmentsFragment reads this value
                // with getType and passes it to docUserPastResults, so it has to be set before the
                // activity starts.
                App.getSingleTonDoctorUserModel().setType("1");
                startActivity(new Intent(getActivity(), Booked_VisitHistoryActivtiy.class));
                break;
            case R.id.ll_doc_videoConsult:
                // Type "2" marks video consults and opens the same activity, so the two lists are
                // told apart only by this value.
                App.getSingleTonDoctorUserModel().setType("2");
                startActivity(new Intent(getActivity(), Booked_VisitHistoryActivtiy.class));
                break;

            case R.id.ll_doc_MyPayment:
                startActivity(new Intent(getActivity(), PaymentDocActivity.class));

                break;

            case R.id.ll_messages:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;

        }
    }

    private void countDetails() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);

        // onResume calls this on every return, so the observer from the previous call is removed
        // first. Otherwise each resume would add another observer and the badges would be set
        // several times.
        if (countLiveData != null) {
            countLiveData.removeObservers(this);
        }
        countLiveData = doctorVm.countResults(getActivity(), doctorId);
        countLiveData.observe(this, new Observer<CountNotificationPojo>() {
            @Override
            public void onChanged(CountNotificationPojo countNotificationPojo) {

                // The badges change only when success is "1"; any other value leaves them as they
                // were.
                if (countNotificationPojo.getSuccess().equalsIgnoreCase("1")) {

                    // A count of "0" hides the badge, and any other string, such as "3", is shown
                    // as is and made visible. The test compares text, so "00" would still be
                    // shown.
                    if (!countNotificationPojo.getDetails().getOnline().equalsIgnoreCase("0")) {
                        onlineCount.setText(countNotificationPojo.getDetails().getOnline());
                        onlineCount.setVisibility(View.VISIBLE);
                    } else {
                        onlineCount.setVisibility(View.GONE);

                    }

                    countNotificationPojo.getDetails().getOffice().equalsIgnoreCase("0");


                    // The alert count drives the pending badge by the same rule, where zero hides
                    // it.
                    if (!countNotificationPojo.getDetails().getAlert().equalsIgnoreCase("0")) {
                        pendingCount.setText(countNotificationPojo.getDetails().getAlert());
                        pendingCount.setVisibility(View.VISIBLE);

                    } else {
                        pendingCount.setVisibility(View.GONE);

                    }
                }
            }
        });

    }

    public void sharedData() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);

        // Uses the same detach-then-refetch pattern as countDetails, here for the shared-record
        // count shown on the messages row.
        if (sharedLiveData != null) {
            sharedLiveData.removeObservers(this);
        }
        sharedLiveData = doctorVm.sharedResults(getActivity(), doctorId);
        sharedLiveData.observe(this, new Observer<SharePHRPojo>() {
            @Override
            public void onChanged(SharePHRPojo sharePHRPojo) {

                if (sharePHRPojo.getSuccess().equalsIgnoreCase("1")) {

                    if (!sharePHRPojo.getCount().equalsIgnoreCase("0")) {
                        messagesCount.setText(sharePHRPojo.getCount());
                        messagesCount.setVisibility(View.VISIBLE);
                    } else {
                        messagesCount.setVisibility(View.GONE);
                    }

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fetches run on each resume, so the counts reflect changes made on the screens
        // opened from here.
        countDetails();
        sharedData();

        // When the App singleton's completion flag reads "1", the doctor is sent straight to the
        // booked-visit list.
        if (App.getSingleTonModel().getCompleteCheckAppointment().equalsIgnoreCase("1")) {
            startActivity(new Intent(getActivity(), Booked_VisitHistoryActivtiy.class));
            // The flag is cleared right after the launch so the redirect happens once; left at
            // "1", it would reopen the list on every resume.
            App.getSingleTonModel().setCompleteCheckAppointment("");

        }

    }

}
