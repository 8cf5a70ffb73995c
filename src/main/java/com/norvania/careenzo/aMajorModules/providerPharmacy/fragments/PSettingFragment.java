/*
 * Settings screen for the pharmacy provider. It shows the stored pharmacy image, name and address,
 * and routes each row tap to another screen or to logout. findIds binds the views and registers
 * this fragment as the click listener for the rows. showData reads the profile from shared
 * preferences in onCreateView and again in every onResume, so the header reflects whatever is
 * stored when the screen returns to the foreground.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.fragments;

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
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PMyMedicinesActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PMyProfileActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PaymentActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.MyStaffLabOrPharmacyActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.RegisterStaffActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

public class PSettingFragment extends Fragment implements View.OnClickListener {
    private TextView pharmacyAdress;
    private ImageView pharmacyImage;
    private TextView pharmacyName;
    /**
     * The rows that findIds binds with this fragment as listener each match one case in onClick.
     */
    private RelativeLayout myProfileRl,myTestsRl,paymentRl,logoutRl,labDetails,registerStaff,staffMembers,manageDocumentRl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_psetting, container, false);

        findIds(view);

        showData();
        return view;
    }

    private void findIds(View view) {
        pharmacyAdress=view.findViewById(R.id.tv_pharmacyAddress);
        pharmacyImage=view.findViewById(R.id.iv_pharmacyImage);
        pharmacyName=view.findViewById(R.id.tv_pharmacyName);

        myProfileRl=view.findViewById(R.id.my_profile_rl);
        myProfileRl.setOnClickListener(this);

        myTestsRl=view.findViewById(R.id.my_test_rl);
        myTestsRl.setOnClickListener(this);

        paymentRl=view.findViewById(R.id.payment_rl);
        paymentRl.setOnClickListener(this);

        logoutRl=view.findViewById(R.id.logout_rl);
        logoutRl.setOnClickListener(this);

        labDetails=view.findViewById(R.id.my_labDetails);
        labDetails.setOnClickListener(this);

        registerStaff=view.findViewById(R.id.my_registerStaff);
        registerStaff.setOnClickListener(this);

        staffMembers=view.findViewById(R.id.my_staffMembers);
        staffMembers.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.my_profile_rl:
                Intent intent=new Intent(getActivity(), PMyProfileActivity.class);
                startActivity(intent);
                break;

            // The row bound as my_test_rl opens the medicines activity.
            case R.id.my_test_rl:
                startActivity(new Intent(getActivity(), PMyMedicinesActivity.class));
                break;

            case R.id.payment_rl:
                startActivity(new Intent(getActivity(), PaymentActivity.class));
                break;

            // Logout clears the stored preferences, logs out of the Facebook LoginManager and
            // signs out of Firebase Auth, then starts the user-or-provider choice screen.
            // finishAffinity then closes this activity and those below it in the task that share
            // its affinity.
            case R.id.logout_rl:
                App.getSharedPre().clearPreferences();
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();
                startActivity(new Intent(getContext(), UserorProviderActivity.class));
                Toast.makeText(getContext(), "Successfully logout", Toast.LENGTH_SHORT).show();
                getActivity().finishAffinity();
                break;

            case R.id.my_labDetails:
                startActivity(new Intent(getContext(),UpdateClinicDetailsActivity.class));
                break;

            case R.id.my_registerStaff:
                startActivity(new Intent(getContext(), RegisterStaffActivity.class));
                break;
            case R.id.my_staffMembers:
                startActivity(new Intent(getContext(), MyStaffLabOrPharmacyActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Picasso loads the stored image only when it is not the empty string; an empty value shows
     * the bundled drawable. The address and clinic name come from the same stored profile details.
     */
    private void showData() {
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getImage()))
        {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(pharmacyImage);
        }
        else
        {
            pharmacyImage.setImageResource(R.drawable.license_img);
        }
        pharmacyAdress.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        pharmacyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

    }

    /**
     * Calls showData again on every resume, so values changed in a screen started from here appear
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        showData();
    }
}
