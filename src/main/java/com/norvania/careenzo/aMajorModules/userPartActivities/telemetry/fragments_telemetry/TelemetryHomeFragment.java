/*
 * Shows a menu of six measurement cards and a toolbar back arrow. Each card swaps the activity's
 * shared frag_container to its own detail fragment and records that swap on the back stack, so the
 * system back action returns to this menu. findIds must run before any listener is attached,
 * because it fills the view fields that onCreateView then uses. The back arrow is routed through
 * this fragment's own onClick, while the cards use inline listeners.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;

public class TelemetryHomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-private card views, filled by findIds and valid only while this fragment's view
     * exists.
     */
    CardView glucose, bloodPressure, temparature, weight, oximetry, ketone;
    private LinearLayout qlickHealthTXT;
    private ImageView backarrow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telemetry_home, container, false);
        findIds(view);
        // Both toolbar views are forced visible each time the view is created, whatever their
        // state in the inflated layout.
        qlickHealthTXT.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);

        glucose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new BloodGlucoseFragment());
            }
        });
        bloodPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new BloodPressureFragment());
            }
        });
        weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new WeightFragment());
            }
        });
        temparature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new TemparatureFragment());
            }
        });
        ketone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ketone card leads to BloodTestFragment.
                getfragment(new BloodTestFragment());
            }
        });
        oximetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new OximetryFragment());
            }
        });

        return view;
    }

    private void findIds(View view) {
        glucose = view.findViewById(R.id.card_glucose);
        bloodPressure = view.findViewById(R.id.card_bp);
        temparature = view.findViewById(R.id.card_temp);
        weight = view.findViewById(R.id.card_weight);
        oximetry = view.findViewById(R.id.card_oxi);
        ketone = view.findViewById(R.id.card_ketone);
        qlickHealthTXT = view.findViewById(R.id.ll__tb_qlickhealthtext);
        backarrow = view.findViewById(R.id.iv_tb_backarrow);
        // Registers the fragment itself as the listener, so taps on the arrow reach the onClick
        // switch below.
        backarrow.setOnClickListener(this);
    }

    /**
     * Each call starts a new transaction on the activity's fragment manager; getActivity() must be
     * non-null, which holds while the fragment is attached and handling a card click.
     */
    private void getfragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, fragment);
        // The null name means the entry is popped in order by back rather than by name; without
        // the entry, back would leave the host screen instead of returning to this menu.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id falls through the
        // switch and nothing happens.
        switch (v.getId()) {

            case R.id.iv_tb_backarrow:
                getActivity().onBackPressed();
                break;

        }
    }
}
