/*
 * Settings screen for a lab provider that shows the stored profile's image, name and address and
 * sends each row tap to its own screen. findIds wires the rows to onClick. showData fills the
 * header from shared preferences and runs again in onResume, so changes made on other screens
 * appear when the user returns. Logout clears stored preferences, signs out of Facebook and
 * Firebase, opens the user-or-provider chooser and finishes the activities in this task's
 * affinity.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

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

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.UpdateClinicDetailsActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.MyProfileActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.MyTestsActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.PaymentActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.MyStaffLabOrPharmacyActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.RegisterStaffActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Each row that findIds wires up has a matching case in onClick, which is keyed by view id.
     */
    private RelativeLayout myProfileRl, myTestsRl, paymentRl, logoutRl, registerStaff, staffMembers, manageDocumentRl, labDetails;
    private ImageView labImage;
    private TextView labName, address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // findIds must come first, because showData writes into the views it looks up.
        findIds(view);
        showData();
        return view;
    }

    private void findIds(View view) {
        labImage = view.findViewById(R.id.iv_labImage);
        labName = view.findViewById(R.id.tv_labName);

        myProfileRl = view.findViewById(R.id.my_profile_rl);
        myProfileRl.setOnClickListener(this);

         myTestsRl = view.findViewById(R.id.my_test_rl);
        myTestsRl.setOnClickListener(this);

        paymentRl = view.findViewById(R.id.payment_rl);
        paymentRl.setOnClickListener(this);

        logoutRl = view.findViewById(R.id.logout_rl);
        logoutRl.setOnClickListener(this);

        address = view.findViewById(R.id.tv_address);
        labDetails = view.findViewById(R.id.my_labDetails);
        labDetails.setOnClickListener(this);

        registerStaff = view.findViewById(R.id.my_registerStaff);
        registerStaff.setOnClickListener(this);

        staffMembers = view.findViewById(R.id.my_staffMembers);
        staffMembers.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_profile_rl:
                startActivity(new Intent(getActivity(), MyProfileActivity.class));
                break;
            case R.id.my_test_rl:
                startActivity(new Intent(getActivity(), MyTestsActivity.class));
                break;
            case R.id.payment_rl:
                startActivity(new Intent(getActivity(), PaymentActivity.class));
                break;


            case R.id.logout_rl:
                // Local stored state is cleared before the external sign-outs and the navigation.
                App.getSharedPre().clearPreferences();
                //logout from facebook
                LoginManager.getInstance().logOut();
                //logout from firebase
                FirebaseAuth.getInstance().signOut();
                startActivity(new Intent(getContext(), UserorProviderActivity.class));
                Toast.makeText(getContext(), "Successfully logout", Toast.LENGTH_SHORT).show();
                // finishAffinity closes this activity and those below it with the same affinity,
                // so Back from the chooser does not return to the logged-in screens.
                getActivity().finishAffinity();
                break;

            case R.id.my_registerStaff:
                startActivity(new Intent(getContext(), RegisterStaffActivity.class));
                break;
            case R.id.my_staffMembers:
                startActivity(new Intent(getContext(), MyStaffLabOrPharmacyActivity.class));
                break;

            case R.id.my_labDetails:
                startActivity(new Intent(getContext(), UpdateClinicDetailsActivity.class));
                break;

        }
    }

    private void showData() {
        // An empty image string falls back to the bundled placeholder; any other value is handed
        // to Picasso to load into the view.
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getImage())) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(labImage);
        } else {
            labImage.setImageResource(R.drawable.ic_userpicsetting);
        }
        labName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        address.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
    }

    @Override
    public void onResume() {
        super.onResume();
        showData();
    }
}
