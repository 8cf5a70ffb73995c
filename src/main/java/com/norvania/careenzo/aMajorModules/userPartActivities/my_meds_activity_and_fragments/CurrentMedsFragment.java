/*
 * Shows the signed-in user's current medicines in a vertical list. The user id is read from the
 * app's shared profile when the fragment is constructed. onViewCreated then gets the
 * fragment-scoped MyMedsUserVm, finds the two views and subscribes to the medicine request for
 * that id. Each update either fills the list with an AdapterDoctorMedsOrder built from the
 * response details, or hides the list and shows the fallback text when the success flag is not
 * "1".
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterDoctorMedsOrder;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.MyMedsUserVm;

public class CurrentMedsFragment extends Fragment {


    public CurrentMedsFragment() {
        // Required empty public constructor
    }
    private RecyclerView recyclerViewCurrentMeds;
    private TextView response0;
    /**
     * Runs at construction, before any view exists, so the stored profile must already hold its
     * details by the time this fragment is created.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private MyMedsUserVm myMedsUserVm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_current_meds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myMedsUserVm = ViewModelProviders.of(this).get(MyMedsUserVm.class);
        FindIds(view);
        // Must come after FindIds and the view-model lookup, because the observer calls
        // myMedsUserVm and writes to both views.
        getmedsRequestByDoctor();
    }

    private void FindIds(View view) {
        recyclerViewCurrentMeds = view.findViewById(R.id.rv_currentMeds);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void getmedsRequestByDoctor() {
        myMedsUserVm.getMedRequest(getActivity(),userId).observe(CurrentMedsFragment.this, new Observer<GetMedicineByDoctorPojo>() {
            @Override
            public void onChanged(GetMedicineByDoctorPojo getMedicineByDoctorPojo) {
                // Success is the string "1", compared ignoring case, so "1" passes and "0" or any
                // other value takes the else branch.
                if (getMedicineByDoctorPojo.getSuccess().equalsIgnoreCase("1")) {
                    // Each successful update builds a new adapter and layout manager instead of
                    // refreshing the old ones.
                    AdapterDoctorMedsOrder adapterDoctorMedsOrder = new AdapterDoctorMedsOrder(getActivity(), getMedicineByDoctorPojo.getDetails());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerViewCurrentMeds.setLayoutManager(linearLayoutManager);
                    recyclerViewCurrentMeds.setAdapter(adapterDoctorMedsOrder);
                } else  {
                    response0.setVisibility(View.VISIBLE);
                    recyclerViewCurrentMeds.setVisibility(View.GONE);
                }


            }
        });
    }
}
