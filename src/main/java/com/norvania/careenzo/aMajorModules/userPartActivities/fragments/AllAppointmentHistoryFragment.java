/*
 * Shows the signed-in user's full appointment history. When the view is created it reads the user
 * id from shared preferences, looks up the list and empty-state text, and asks AppointmentVm for
 * the history. A success response builds the adapter, whose row clicks open PdfViewerActivtiy with
 * the booking, doctor and patient ids; any other response hides the list and shows the empty-state
 * text. On resume, a refund status left in the App singleton model is applied to the matching row,
 * and that shared state is then reset.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAllAppointmentsHistory;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;

public class AllAppointmentHistoryFragment extends Fragment {

    private AdapterAllAppointmentsHistory adapterAllAppointmentsHistory;
    private RecyclerView recyclerView;
    private TextView response0;
    private String userId;
    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();

    public AllAppointmentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_appointment_history, container, false);
        // The id is read before the request, since allAppointmentHistory passes it to the view
        // model.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        // findId must run before allAppointmentHistory because the observer writes to recyclerView
        // and response0.
        findId(view);
        allAppointmentHistory();
        return view;
    }

    private void findId(View view) {
        recyclerView = view.findViewById(R.id.recycler_all_apt_history);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void allAppointmentHistory() {
        // The fragment's view is the lifecycle owner, so results are delivered only while the view
        // is active.
        ViewModelProviders.of(this).get(AppointmentVm.class).historyResults(getActivity(), userId)
                .observe(getViewLifecycleOwner(), new Observer<UserAppointmentHistoryPojo>() {
                    @Override
                    public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {
                        // Success is the string "1", compared ignoring case; any other value, such
                        // as "0", takes the empty-state branch.
                        if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")) {
                            // The field is replaced by the response's list, and onResume later
                            // edits entries of this field by position.
                            list = userAppointmentHistoryPojo.getDetails();
                            adapterAllAppointmentsHistory = new AdapterAllAppointmentsHistory(getContext(), list, new AdapterAllAppointmentsHistory.Select() {
                                @Override
                                public void onClick(String bookingId, String doctorId, String patientId) {
                                    startActivity(new Intent(getActivity(), PdfViewerActivtiy.class)
                                            .putExtra("bookingId", bookingId)
                                            .putExtra("doctorId", doctorId)
                                            .putExtra("patientId", patientId));
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(adapterAllAppointmentsHistory);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            response0.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refund update runs only once the adapter exists and the singleton's refund status is
        // "1"; the stored position indexes list, e.g. position 3 sets item 3's refund status and
        // redraws row 3.
        if (adapterAllAppointmentsHistory != null && App.getSingleTonModel().getRefundtatus().equalsIgnoreCase("1")){
            list.get(App.getSingleTonModel().getRefundPositiion()).setRefundStatus(App.getSingleTonModel().getRefundtatus());
            adapterAllAppointmentsHistory.notifyItemChanged(App.getSingleTonModel().getRefundPositiion());
        }
        // Position and status are reset on every resume, applied or not, so the same refund is not
        // applied again on a later resume.
        App.getSingleTonModel().setRefundPositiion(-1);
        App.getSingleTonModel().setRefundtatus("");
    }
}
