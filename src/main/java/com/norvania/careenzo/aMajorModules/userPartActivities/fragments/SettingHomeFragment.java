/*
 * A settings screen that shows the stored profile's picture, name and address and sends each menu
 * tap to another screen, the store listing or a web page. onViewCreated caches the activity and
 * wires every view through FindIds before addingData and the hiding of rows, because those later
 * steps read fields FindIds assigns. onResume calls addingData again, so changes saved to the
 * shared profile while another screen was open appear on return. Logout goes through RegisterVm's
 * logoutResults LiveData. On success it clears stored preferences, signs out of Facebook and
 * Firebase, opens UserorProviderActivity and finishes the task's activities.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AddFamilyMemberActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.HealthRecordsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.NotificationsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.PaymentMethodActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.ProfileEditActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.PromotionActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.RateQlickHealthActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SelectLanguageActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SubscriptionMemberShipActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.TransactionHistoryActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.UnitAndHealthTargetActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;

/**
 * Implements the click listener itself, so a single onClick switch on view id serves the profile
 * picture, the toolbar text and every menu row.
 */
public class SettingHomeFragment extends Fragment implements View.OnClickListener {
    private TextView setting;
    /**
     * Menu rows from this fragment's layout, each registered with this fragment in FindIds; eight
     * of them are hidden again in onViewCreated.
     */
    private RelativeLayout languageSelection,subscriptionMembership,Insaurance,Promotions,Family,faq,
            InviteFriends,paymentMethod,shareHealthRecords,unitandHealthTarget,notifications,
            rateQlickHealth,termsofSserviceorConsent,help,signOut,paymentHistory;
    /**
     * Cached in onViewCreated and used as the Intent context in onClick, so clicks rely on that
     * assignment having run first.
     */
    private Activity activity;
    private TextView userName,address;
    private ImageView profilePic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_home, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity =getActivity();
        FindIds(view);
        // The toolbar text belongs to the host activity's layout rather than this fragment's, so
        // the fragment has to switch it on itself.
        setting.setVisibility(View.VISIBLE);
        addingData();
        // Hidden rows keep their click listeners but can't be tapped while GONE; faq, family,
        // invite, health records, notifications, terms, help and logout stay visible.
        languageSelection.setVisibility(View.GONE);
        subscriptionMembership.setVisibility(View.GONE);
        Insaurance.setVisibility(View.GONE);
        Promotions.setVisibility(View.GONE);
        paymentHistory.setVisibility(View.GONE);
        unitandHealthTarget.setVisibility(View.GONE);
        rateQlickHealth.setVisibility(View.GONE);
        paymentMethod.setVisibility(View.GONE);

    }

    private void addingData() {

        // An empty image string shows the bundled placeholder directly; any other value is loaded
        // by Glide, which shows the same placeholder until the load finishes. Each getter in the
        // chain expects a stored profile with details to exist.
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")){
            Glide.with(getActivity()).load( App.getSharedPre().getProfileModel().getDetails().getImage())
                    .placeholder(R.drawable.ic_userpicsetting)
                    .into(profilePic);
        }else {
            profilePic.setImageResource(R.drawable.ic_userpicsetting);
        }
        userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        address.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());

    }

    private void FindIds(View view) {

        userName=view.findViewById(R.id.tv_userName);
        address=view.findViewById(R.id.tv_addressUser);
        profilePic=view.findViewById(R.id.iv_profilepic);
        profilePic.setOnClickListener(this);

        // Looked up through getActivity() because the view sits in the host activity's toolbar, so
        // this needs an attached activity whose layout has that id.
        setting=getActivity().findViewById(R.id.tv_tb_settings);
        setting.setOnClickListener(this);

        languageSelection=view.findViewById(R.id.rl_set_language_selection);
        languageSelection.setOnClickListener(this);

        subscriptionMembership=view.findViewById(R.id.rl_set_subscription_membership);
        subscriptionMembership.setOnClickListener(this);

        Insaurance=view.findViewById(R.id.rl_set_insaurance);
        Insaurance.setOnClickListener(this);

        Family=view.findViewById(R.id.rl_set_family);
        Family.setOnClickListener(this);

        Promotions=view.findViewById(R.id.rl_set_promotions);
        Promotions.setOnClickListener(this);

        faq=view.findViewById(R.id.rl_faq);
        faq.setOnClickListener(this);

        InviteFriends=view.findViewById(R.id.rl_set_invite_friends);
        InviteFriends.setOnClickListener(this);

        paymentMethod=view.findViewById(R.id.rl_set_payment_method);
        paymentMethod.setOnClickListener(this);

        shareHealthRecords=view.findViewById(R.id.rl_set_share_HealthRecords);
        shareHealthRecords.setOnClickListener(this);

        unitandHealthTarget=view.findViewById(R.id.rl_set_unitNhealth_targets);
        unitandHealthTarget.setOnClickListener(this);

        notifications=view.findViewById(R.id.rl_set_notification);
        notifications.setOnClickListener(this);

        rateQlickHealth=view.findViewById(R.id.rl_set_rate_qlickhealth);
        rateQlickHealth.setOnClickListener(this);

        termsofSserviceorConsent=view.findViewById(R.id.rl_set_termsofserviceconsent);
        termsofSserviceorConsent.setOnClickListener(this);

        help=view.findViewById(R.id.rl_set_help);
        help.setOnClickListener(this);

        signOut=view.findViewById(R.id.rl_set_logout);
        signOut.setOnClickListener(this);

        paymentHistory=view.findViewById(R.id.rl_set_payment_History);
        paymentHistory.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Ids without a case, such as the toolbar settings text and the insurance row, fall
        // through and do nothing.
        switch (view.getId()){
            case R.id.rl_set_language_selection:
                Intent intent =new Intent(activity, SelectLanguageActivity.class);
                // The extra lets the language screen know it was opened from settings rather than
                // from another flow.
                intent.putExtra("fromsetting", "backtosetting");
                startActivity(intent);
                break;
            case R.id.rl_set_subscription_membership:
               startActivity(new Intent(activity,SubscriptionMemberShipActivity.class));
                break;
            case R.id.rl_set_family:
                // Passes "check" with the string value "2" to the family screen.
                startActivity(new Intent(activity,AddFamilyMemberActivity.class).putExtra("check","2"));
                break;

            case R.id.rl_set_promotions:
                startActivity(new Intent(activity,PromotionActivity.class));
                break;

            case R.id.rl_set_invite_friends:
             // The store listing address is built at runtime by appending this app's package name
             // as the id parameter, so it follows whatever package the build uses.
             Intent intent2=new Intent(Intent.ACTION_VIEW);intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName()));
             startActivity(intent2);
                break;

            case R.id.rl_set_payment_method:
                startActivity(new Intent(activity,PaymentMethodActivity.class));

                break;

            case R.id.rl_set_unitNhealth_targets:
                startActivity(new Intent(activity, UnitAndHealthTargetActivity.class));

                break;

            case R.id.rl_set_payment_History:
               startActivity(new Intent(activity, TransactionHistoryActivity.class));
                break;

            case R.id.rl_set_share_HealthRecords:
             startActivity(new Intent(activity, HealthRecordsActivity.class));

                break;

            case R.id.rl_set_rate_qlickhealth:
            startActivity(new Intent(activity, RateQlickHealthActivity.class));

                break;
            case R.id.rl_set_notification:
            startActivity(new Intent(activity, NotificationsActivity.class));

                break;
            case R.id.rl_set_logout:
            // Logout is handled in a separate method because it waits on an asynchronous server
            // result before clearing anything.
            logoutFromServer();

                break;
            case R.id.rl_set_help:
            // Help, terms and FAQ all reuse WebViewMainActivity; only the "webPage" extra naming
            // the page to load changes.
            Intent help=new Intent(activity,WebViewMainActivity.class);
            help.putExtra("webPage"," http://careportal.example/about.html");
            startActivity(help);

                break;

            case R.id.rl_set_termsofserviceconsent:
            Intent term =new Intent(activity, WebViewMainActivity.class);
            term.putExtra("webPage","http://careportal.example/Termscondition.html");
            startActivity(term);

                break;

            case R.id.rl_faq:
            Intent faq =new Intent(activity, WebViewMainActivity.class);
            faq.putExtra("webPage","http://careportal.example/Faqs.html");
            startActivity(faq);

                break;

            case R.id.iv_profilepic:
                // Tapping the picture opens the profile editor; onResume then reloads name,
                // address and image when the user comes back.
                startActivity(new Intent(activity, ProfileEditActivity.class));
                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored profile on every resume, not just on first view creation.
        addingData();
    }

    private void logoutFromServer() {

        // Sends the stored user id and user type plus the literal "1" to logoutResults. Observing
        // with this fragment as lifecycle owner delivers the result only while the fragment is at
        // least started.
        ViewModelProviders.of(this).get(RegisterVm.class).logoutResults(getActivity(),App.getSharedPre().getProfileModel().getDetails().getId(),App.getSharedPre().getProfileModel().getDetails().getUserType(),"1").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {

                // The map must contain a "success" entry, because toString() is called on it; only
                // the string "1", in any case, counts as success, and every other value shows the
                // retry toast.
                if (map.get("success").toString().equalsIgnoreCase("1")){
                    // Preferences are cleared first, so the stored profile is already gone before
                    // the next screen starts.
                    App.getSharedPre().clearPreferences();

                    // The Facebook logout runs only when a Facebook access token is currently
                    // held; Firebase sign-out below runs unconditionally.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();

                    }

                    FirebaseAuth.getInstance().signOut();

                    startActivity(new Intent(getActivity(), UserorProviderActivity.class));
                    Toast.makeText(getContext(), "Successfully logout", Toast.LENGTH_SHORT).show();

                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so back can't return to logged-in screens.
                    // UserorProviderActivity, started just before, remains.
                    getActivity().finishAffinity();

                }else {
                    Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

}
