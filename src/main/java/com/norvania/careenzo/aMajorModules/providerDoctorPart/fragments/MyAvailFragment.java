/*
 * Shows a calendar on which the doctor toggles dates on and off, plus paired buttons that switch
 * the online and offline consult options between two looks. onCreateView binds the buttons and
 * heading, adds a CaldroidFragment into the frame container as a child fragment, then attaches a
 * date listener to it. Selected dates are kept in dateList as yyyy-MM-dd strings.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAvailFragment extends Fragment implements View.OnClickListener {
    private Button btnSubmit, onlineConsult, offlineConsult ,onlineBlue,offLineBlue;
    private TextView heading;
    private CaldroidFragment caldroidFragment;
    private CaldroidListener listener;
    private ImageView backArrow;
    private Activity activity;
    /**
     * Holds each selected day at most once, because a second tap on the same day removes it.
     */
    private List<String> dateList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_avail, container, false);
        // The order of these calls matters: listerner sets the listener on caldroidFragment, which
        // calenderNew creates, so swapping those two calls would dereference a null field.
        findIds(view);
        calenderNew();
        listerner();
        return view;
    }

    private void findIds(View view) {
        btnSubmit = view.findViewById(R.id.btn_submitAvailability);
        btnSubmit.setOnClickListener(this);
        onlineConsult = view.findViewById(R.id.btn_onlineConsult);
        onlineConsult.setOnClickListener(this);
        offlineConsult = view.findViewById(R.id.btn_offlineConsult);
        offlineConsult.setOnClickListener(this);

        onlineBlue = view.findViewById(R.id.btn_onlineConsultBlue);
        onlineBlue.setOnClickListener(this);

        offLineBlue = view.findViewById(R.id.btn_offlineConsultBlue);
        offLineBlue.setOnClickListener(this);

        heading = view.findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("My Availability");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submitAvailability:
                break;
            case R.id.btn_onlineConsult:
                // Each consult option is a pair of buttons in the same place. Tapping one hides it
                // and shows its partner, so exactly one of each pair stays visible as long as the
                // layout starts that way.
                onlineConsult.setVisibility(View.GONE);
                onlineBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_onlineConsultBlue:
                onlineConsult.setVisibility(View.VISIBLE);
                onlineBlue.setVisibility(View.GONE);
                break;
            case R.id.btn_offlineConsult:
                offlineConsult.setVisibility(View.GONE);
                offLineBlue.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_offlineConsultBlue:
                offlineConsult.setVisibility(View.VISIBLE);
                offLineBlue.setVisibility(View.GONE);
                break;
        }
    }

    private void calenderNew() {
        caldroidFragment = new CaldroidFragment();

        try {
            // The calendar is added through the child fragment manager, so its lifecycle follows
            // this fragment.
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            t.add(R.id.frame, caldroidFragment);
            t.commit();
        } catch (Exception e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void listerner() {
        listener = new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {

                SimpleDateFormat dayName = new SimpleDateFormat("EEEE");
                String str_Day = dayName.format(date);
                // The yyyy-MM-dd key holds only the day, so taps on the same calendar day always
                // map to the same entry whatever the time part of date.
                SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
                String selectedDate = simple.format(date);

                // toggle the date in the selection and mark or clear its cell
                if (!dateList.contains(selectedDate)) {
                    dateList.add(selectedDate);
                    // A selected cell gets the logo drawable as its background, and a deselected
                    // cell goes back to white.
                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.logo));
                } else {
                    dateList.remove(selectedDate);
                    view.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                }

            }
        };

        // Without this call the calendar would report no taps, and dateList would stay empty.
        caldroidFragment.setCaldroidListener(listener);

    }

}
