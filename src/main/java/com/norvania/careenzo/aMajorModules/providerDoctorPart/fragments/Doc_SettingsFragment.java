/*
 * Shows the signed-in doctor's settings screen: name, speciality and photo from the stored
 * profile, plus rows that open other screens or web pages. Every row's click lands in one switch
 * in onClick, most of them starting an activity. Logout takes two server calls in order.
 * logoutFromServer asks RegisterVm to log out, and only on success clears the stored preferences,
 * logs out of Facebook if a token exists and calls setEmergency("0"). That reply then signs out of
 * Firebase, opens UserorProviderActivity and finishes the activities below it.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.AddBankDetailsActivity;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.MyFeesActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.MyScheduleActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.NotificationsDocActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.ProfileActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.QualificationActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.NotificationsMainActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class Doc_SettingsFragment extends Fragment implements View.OnClickListener {

    private TextView specaiality;
    private RelativeLayout profileRl, availabilityRl, notification, helpRl, aboutRl, logoutRl, faq, language;
    private ImageView profilePic;
    private TextView docName;
    /**
     * Read once when the fragment object is constructed; setEmergency relies on this copy because
     * the stored preferences are already cleared by the time it runs.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        findIds(view);
        showData();
        // Hidden right after findIds, so although it has a click listener it can't be tapped, and
        // onClick has no case for its id anyway.
        language.setVisibility(View.GONE);
        return view;
    }

    private void showData() {
        // An empty image string shows the bundled dummy drawable directly; any other value is
        // loaded by Picasso, with that same drawable shown until the image arrives.
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage())
                    .placeholder(R.drawable.ic_doctor_dummy)
                    .into(profilePic);
        } else {
            profilePic.setImageResource(R.drawable.ic_doctor_dummy);
        }
        specaiality.setText(App.getSharedPre().getProfileModel().getDetails().getSpeciality());
        docName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
    }

    private void findIds(View view) {
        specaiality = view.findViewById(R.id.tv_speciality);
        logoutRl = view.findViewById(R.id.logout_rl);
        language = view.findViewById(R.id.rl_set_language_selection);
        language.setOnClickListener(this);
        logoutRl.setOnClickListener(this);
        profileRl = view.findViewById(R.id.profile_rl);
        profileRl.setOnClickListener(this);
        availabilityRl = view.findViewById(R.id.availability_rl);
        availabilityRl.setOnClickListener(this);
        notification = view.findViewById(R.id.rl_notification);
        notification.setOnClickListener(this);
        helpRl = view.findViewById(R.id.help_rl);
        helpRl.setOnClickListener(this);
        aboutRl = view.findViewById(R.id.about_rl);
        aboutRl.setOnClickListener(this);
        docName = view.findViewById(R.id.tv_docName);
        profilePic = view.findViewById(R.id.iv_docImage);
        faq = view.findViewById(R.id.rlfaq);
        faq.setOnClickListener(this);
        // These four rows are only given the listener, not kept in fields, because onClick tells
        // them apart by view id alone.
        view.findViewById(R.id.rl_qualifiaction).setOnClickListener(this);
        view.findViewById(R.id.rl_bankDetails).setOnClickListener(this);
        view.findViewById(R.id.rl_myFees).setOnClickListener(this);
        view.findViewById(R.id.rl_notification_list).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logout_rl:
                logoutFromServer();
                break;
            case R.id.about_rl:
                Intent intent = new Intent(getActivity(), WebViewMainActivity.class);
                // Each web row opens the same WebViewMainActivity and differs only in the page
                // passed under the "webPage" extra.
                intent.putExtra("webPage", " http://clinic.example/about.html");
                startActivity(intent);
                break;
            case R.id.rlfaq:
                Intent intent3 = new Intent(getActivity(), WebViewMainActivity.class);
                intent3.putExtra("webPage", "http://clinic.example/Faqs.html");
                startActivity(intent3);
                break;
            case R.id.help_rl:
                Intent intent4 = new Intent(getActivity(), WebViewMainActivity.class);
                intent4.putExtra("webPage", "http://clinic.example/Termscondition.html");
                startActivity(intent4);
                break;
            case R.id.availability_rl:
                startActivity(new Intent(getActivity(), MyScheduleActivity.class));
                break;
            case R.id.profile_rl:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            case R.id.rl_notification:
                startActivity(new Intent(getContext(), NotificationsDocActivity.class));
                break;
            case R.id.rl_qualifiaction:
                startActivity(new Intent(getActivity(), QualificationActivity.class));
                break;
            case R.id.rl_bankDetails:
                startActivity(new Intent(getActivity(), AddBankDetailsActivity.class));
                break;
            case R.id.rl_myFees:
                startActivity(new Intent(getActivity(), MyFeesActivity.class));
                break;
            case R.id.rl_notification_list:
                startActivity(new Intent(getActivity(), NotificationsMainActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored profile each time the fragment comes back to the front, so name,
        // speciality and photo match what is currently saved.
        showData();
    }

    private void logoutFromServer() {

        // The id and user type are read from the stored profile here, before the success branch
        // clears it; the third argument is a fixed value.
        RegisterVm registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        registerVm.logoutResults(getActivity(), App.getSharedPre().getProfileModel().getDetails().getId(),
                App.getSharedPre().getProfileModel().getDetails().getUserType(), "2")
                .observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        // Only a "success" value of "1" continues the logout; any other value
                        // leaves the stored profile in place and shows a retry toast.
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            App.getSharedPre().clearPreferences();
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                            // Sends an emergency status of "0" before leaving; the rest of the
                            // sign-out waits on that reply.
                            setEmergency("0");
                        } else {
                            Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setEmergency(String status) {

        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        doctorVm.setEmergencyStatusResults(getActivity(), userId, status, "")
                .observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        // Runs on any reply, whatever its contents, so the Firebase sign-out and
                        // the switch to the start screen happen even if setting the status failed.
                        FirebaseAuth.getInstance().signOut();
                        startActivity(new Intent(getActivity(), UserorProviderActivity.class));
                        Toast.makeText(getContext(), "Successfully logout", Toast.LENGTH_SHORT).show();
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from the newly started screen doesn't return here.
                        getActivity().finishAffinity();
                    }
                });
    }
}
