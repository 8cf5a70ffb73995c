/*
 * Runs the home dashboard: it inflates a grid of service tiles and wires their clicks, along with
 * views that live in the host activity (side drawer, toolbar icons, bottom-bar home tabs). Most
 * tiles open an activity, while the appointment tile and the drawer's appointments item swap the
 * main frame to SpecialityFragment and put the shared toolbar and bottom bar into a sub-page
 * state. onResume puts those shared views back into the home state. FindIds must fill every field
 * before onClick or onResume touch them; it runs from onViewCreated, which the fragment lifecycle
 * calls before onResume.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorListActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.LabHomeActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.NotificationsMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.PharmacyListActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites.HomeCareHomeActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.new_activities.NearMeHomeActivity;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * The host activity's side drawer, closed when its appointments item is tapped.
     */
    private AdvanceDrawerLayout drawer;
    /**
     * Tile containers from this fragment's layout, except NB_getAppointments and qlickhealthicon,
     * which are looked up on the host activity.
     */
    private LinearLayout appoinment, telemetry, mymeds, pharmacy, labs, reminderHome, nearMe, homeCare, NB_getAppointments, qlickhealthicon;
    private Activity activity;
    private SpecialityFragment specialityFragment;
    /**
     * Toolbar and bottom-bar views found on the host activity; this fragment only shows, hides or
     * listens to them.
     */
    private ImageView backarrow, menuicon, notificationIcon, searchIcon;
    private TextView specialities;
    private LinearLayout homeblue, homegray;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached so onClick can build Intents and Toasts without calling getActivity() each time.
        activity = getActivity();
        FindIds(view);
    }

    private void FindIds(View view) {
        // Looked up on the activity rather than on view, so it must exist in the activity's layout
        // or later calls on drawer fail.
        drawer = getActivity().findViewById(R.id.drawer_layout);
        appoinment = (LinearLayout) view.findViewById(R.id.ll_appointment);
        appoinment.setOnClickListener(this);
        telemetry = (LinearLayout) view.findViewById(R.id.ll_telemetry);
        telemetry.setOnClickListener(this);

        mymeds = (LinearLayout) view.findViewById(R.id.ll_my_meds);
        mymeds.setOnClickListener(this);
        pharmacy = (LinearLayout) view.findViewById(R.id.ll_pharmacy);
        pharmacy.setOnClickListener(this);
        labs = (LinearLayout) view.findViewById(R.id.ll_labs);
        labs.setOnClickListener(this);
        reminderHome = (LinearLayout) view.findViewById(R.id.ll_reminderhome);
        reminderHome.setOnClickListener(this);
        nearMe = (LinearLayout) view.findViewById(R.id.ll_nearme);
        nearMe.setOnClickListener(this);
        homeCare = (LinearLayout) view.findViewById(R.id.ll_home_care);
        homeCare.setOnClickListener(this);
        // Both tiles keep their listeners but are hidden, so their onClick cases cannot be reached
        // while they stay GONE.
        nearMe.setVisibility(View.GONE);
        homeCare.setVisibility(View.GONE);
        // Registering this fragment as the listener routes the activity's drawer item into this
        // fragment's onClick.
        NB_getAppointments = getActivity().findViewById(R.id.ll_getAppointments);
        NB_getAppointments.setOnClickListener(this);
        backarrow = getActivity().findViewById(R.id.iv_tb_backarrow);
        qlickhealthicon = getActivity().findViewById(R.id.ll__tb_qlickhealthtext);
        menuicon = getActivity().findViewById(R.id.iv_tb_menu);
        specialities = getActivity().findViewById(R.id.tv_tb_specialities);
        homeblue = getActivity().findViewById(R.id.ll_bnb_home_blue);
        homegray = getActivity().findViewById(R.id.ll_bnb_home_gray);
        notificationIcon = getActivity().findViewById(R.id.iv_tb_notificationIcon);
        notificationIcon.setVisibility(View.VISIBLE);
        notificationIcon.setOnClickListener(this);
        // Only hidden in onResume; no listener is attached here.
        searchIcon = getActivity().findViewById(R.id.iv_tb_searchicon);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_tb_notificationIcon:
                startActivity(new Intent(activity, NotificationsMainActivity.class));
                break;
            case R.id.ll_appointment:
                appoinments();
                break;
            case R.id.ll_getAppointments:
                // The click comes from the drawer menu, so the drawer is closed before the frame
                // is swapped.
                drawer.closeDrawer(GravityCompat.START);
                appoinments();
                break;
            case R.id.ll_home_care:
                startActivity(new Intent(activity, HomeCareHomeActivity.class));
                break;
            case R.id.ll_labs:
                startActivity(new Intent(activity, LabHomeActivity.class));
                break;
            case R.id.ll_my_meds:
                // Both the meds tile and the reminder tile open DoctorListActivity.
                startActivity(new Intent(activity, DoctorListActivity.class));
                break;
            case R.id.ll_nearme:
                startActivity(new Intent(activity, NearMeHomeActivity.class));
                break;
            case R.id.ll_pharmacy:
                startActivity(new Intent(activity, PharmacyListActivity.class));
                break;
            case R.id.ll_reminderhome:
                startActivity(new Intent(activity, DoctorListActivity.class));
                break;
            case R.id.ll_telemetry:
                // Telemetry has no screen yet and only shows a short toast.
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Replaces the activity's mainframe_id container with a SpecialityFragment and adds the swap
     * to the back stack, so Back pops to this fragment. Then it switches the shared bars to the
     * sub-page look: gray home tab, no menu icon or logo row, back arrow and specialities title
     * shown.
     */
    private void appoinments() {
        specialityFragment = new SpecialityFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainframe_id, new SpecialityFragment());
        // Without the back-stack entry, Back would leave the screen instead of returning here, and
        // onResume would not restore the home toolbar.
        transaction.addToBackStack(null);
        transaction.commit();
        homeblue.setVisibility(View.GONE);
        homegray.setVisibility(View.VISIBLE);
        qlickhealthicon.setVisibility(View.GONE);
        menuicon.setVisibility(View.GONE);
        backarrow.setVisibility(View.VISIBLE);
        specialities.setVisibility(View.VISIBLE);

    }

    /**
     * Runs on first display and again when Back pops the speciality page. It undoes every
     * visibility change made by appoinments() and hides the search icon, giving the shared views a
     * known home state.
     */
    @Override
    public void onResume() {
        super.onResume();
        homeblue.setVisibility(View.VISIBLE);
        homegray.setVisibility(View.GONE);
        menuicon.setVisibility(View.VISIBLE);
        qlickhealthicon.setVisibility(View.VISIBLE);
        specialities.setVisibility(View.GONE);
        backarrow.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.GONE);
    }
}
