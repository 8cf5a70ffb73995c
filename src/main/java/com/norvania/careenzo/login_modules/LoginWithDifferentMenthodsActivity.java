/*
 * Offers Google and Facebook sign-in plus links to email login, phone login and registration, for
 * the role chosen on the previous screen. onCreate fetches the push token and reads the role codes
 * and language from the user-type singleton. Either social sign-in fills the shared profile
 * fields, then checkSocialId sends the social id, role, type, token and platform through
 * RegisterVm. A success code of 1 opens the role's home screen, saves the profile and closes the
 * task, 2 only shows the server message, and any other value copies the social profile into the
 * app singleton and opens registration.
 */
package com.norvania.careenzo.login_modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.RegisterActivity;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalMainActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LicenseActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PLicenseActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.login_with_email.LoginWithEmailActivity;
import com.norvania.careenzo.login_with_phonenumber.LoginWithPhoneNumberActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginWithDifferentMenthodsActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    /**
     * Read from the user-type singleton in onCreate and sent with every social-id check.
     */
    private String type;
    private RelativeLayout gmailLogin, facbookLogin,loginwithemail,loginwithphonenumber;
    private TextView register,login;
    /**
     * Facebook profile values, all starting as empty strings; a key missing from the Graph
     * response leaves the previous value in place.
     */
    private String fbId = "";
    private String fbProfilePicture = "";
    private String fbImage = "";
    private String fbFirstName = "";
    private String fbLastName = "";
    private String fbEmail = "";
    private String fbSocialUserName = "";
    private String fbPhoneNumber = "";
    private String fbGender = "";
    private String fbDateOfBirth = "";
    private String fbCountry = "";
    /**
     * Picture URL built from fbId; the picture object in the response is parsed but only logged.
     */
    private URL fbProfilePicturenew;
    /**
     * regId is the push token read in onCreate and sent with the social-id check; language is read
     * but not used further in this screen.
     */
    private String regId,language;
    /**
     * Request code that marks a Google sign-in result in onActivityResult; any other code is
     * treated as a Facebook result.
     */
    private static final int RC_SIGN_IN = 7;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Profile fields shared by both providers; checkSocialId sends socialId, and its registration
     * branch copies userName, userStringEmail and userImage. Phone number, gender, birth date and
     * country are only filled on the Facebook path.
     */
    private String userName = "", userStringEmail = "", socialId = "", userImage = "", phoneNumber = "", gender = "", dateofbirth = "", country,userType,loginType;
    /**
     * Created in onCreate and fed by onActivityResult; the Facebook login callback registered in
     * FBLogin fires only through it.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_with_different_menthods);
        regId = FirebaseInstanceId.getInstance().getToken();
        // Requesting email is what lets the signed-in account return an address for
        // userStringEmail.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Initialises the Facebook SDK before the callback manager is created and before any login
        // can start.
        FacebookSdk.sdkInitialize(getApplication());
        AppEventsLogger.activateApp(getApplication());
        callbackManager = CallbackManager.Factory.create();
        activity = this;
        // Must precede the next line, since FindIds is what binds login.
        FindIds();
        login.setVisibility(View.VISIBLE);
        // These are read once per onCreate, so a role chosen earlier on the previous screen is
        // fixed for this instance.
        type = App.getSingletonUserType().getType();
        userType = App.getSingletonUserType().getUserType();
        language = App.getSingletonUserType().getLanguage();
    }

    private void FindIds() {
        register = (TextView) findViewById(R.id.tv_register);
        register.setOnClickListener(this);
        loginwithemail = findViewById(R.id.rl_loginwithemail);
        loginwithemail.setOnClickListener(this);
        loginwithphonenumber = findViewById(R.id.rl_loginwithphonenumber);
        loginwithphonenumber.setOnClickListener(this);
        login = (TextView) findViewById(R.id.tv_tb_login);
        facbookLogin = (RelativeLayout) findViewById(R.id.rl_faceBookLogin);
        facbookLogin.setOnClickListener(this);
        gmailLogin = findViewById(R.id.rl_gmailLogin);
        gmailLogin.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in result; everything else goes to the Facebook callback manager
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Forwarding here is how the Facebook login result reaches the callback registered in
            // FBLogin.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rl_faceBookLogin:
                // The login type is stored in the app singleton before the provider flow starts,
                // so it is already set when the result arrives.
                loginType = "facebook";
                App.getSingleTonModel().setLoginType(loginType);
                FBLogin();
                break;
            case R.id.rl_gmailLogin:
                 loginType = "gMail";
                 App.getSingleTonModel().setLoginType(loginType);
                 SignIn();
                break;
            case R.id.rl_loginwithemail:
                // The email, phone and register paths open their screens without setting a login
                // type.
                startActivity(new Intent(activity,LoginWithEmailActivity.class));
                break;
            case R.id.rl_loginwithphonenumber:
                startActivity(new Intent(activity, LoginWithPhoneNumberActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
        }
    }

    /**
     * Starts the Google account picker; its result comes back through onActivityResult under
     * RC_SIGN_IN.
     */
    private void SignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // Progress is shown, then dismissed in both branches before any further work.
        CommonUtils.showProgress(activity, "Please wait");
        if (result.isSuccess()) {
            CommonUtils.dismissProgress();
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.d("Account: ", acct.getDisplayName());
            Log.d("Account: ", acct.getId());
            Log.d("Account: ", acct.getEmail());
            // The Google account id becomes the social id the server looks up.
            socialId = acct.getId();
            userName = acct.getDisplayName();
            userStringEmail = acct.getEmail();
            // A missing photo becomes an empty string rather than the text null, since
            // String.valueOf would turn a null into that text.
            if (acct.getPhotoUrl() != null) {
                userImage = String.valueOf(acct.getPhotoUrl());
            } else {
                userImage = "";
            }
            checkSocialId();
        } else {
            // Any unsuccessful result, including a cancelled picker, ends here.
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            CommonUtils.dismissProgress();
        }

    }

    /**
     * Looks up the activity-scoped RegisterVm, sends the social id with the role data and platform
     * name, and reacts to the result in an observer tied to this activity's lifecycle.
     */
    private void checkSocialId() {
        RegisterVm registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        registerVm.chackSocialId(activity, socialId, type, userType,regId,"Android").observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo pojo) {
                // For example, with success 1 and designation doctor, DoctorMainActivity opens; a
                // designation with no matching branch opens nothing, but the profile is still
                // saved and the task closed.
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    String designation = App.getSingleTonModel().getUserDetail();
                    if (designation.equalsIgnoreCase("doctor")) {
                        startActivity(new Intent(activity, DoctorMainActivity.class));
                    } else if (designation.equalsIgnoreCase("lab")) {
                        startActivity(new Intent(activity, LicenseActivity.class));
                    } else if (designation.equalsIgnoreCase("phar")) {
                        startActivity(new Intent(activity, PLicenseActivity.class));
                    } else if (designation.equalsIgnoreCase("hospital")) {
                        startActivity(new Intent(activity, HospitalMainActivity.class));
                    } else if (designation.equalsIgnoreCase("user")) {
                        startActivity(new Intent(activity, MainActivity.class));
                    } else if (designation.equalsIgnoreCase("HomeAgecies")){
                        startActivity(new Intent(activity, AgencyMainActivity.class));
                    }
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                    // Saves the returned profile through the app's shared-preferences helper
                    // before the screens are closed.
                    App.getSharedPre().setProfileData(pojo);
                    // Closes this screen and the earlier screens in the task, so Back does not
                    // return to the login flow.
                    finishAffinity();
                } else if (pojo.getSuccess().equalsIgnoreCase("2")) {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                }else {
                    // Flags registration as coming from social sign-in and hands over the name,
                    // id, email and image; onResume clears the flag when this screen shows again.
                    App.getSingleTonModel().setSocialCheck("1");
                    App.getSingleTonModel().setsName(userName);
                    App.getSingleTonModel().setSocialId(socialId);
                    App.getSingleTonModel().setsEmail(userStringEmail);
                    App.getSingleTonModel().setsImage(userImage);
                    startActivity(new Intent(activity, RegisterActivity.class));

                }
            }
        });

    }

    /**
     * Needs a network connection; it shows progress, asks only for public_profile and registers
     * the callback. Registering after starting the login still works because the callback fires
     * only once onActivityResult forwards the result.
     */
    private void FBLogin() {
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity, "Please wait");
            LoginManager.getInstance().logInWithReadPermissions(activity,
                    Arrays.asList("public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    CommonUtils.dismissProgress();
                    getFacebookData(loginResult);
                }

                @Override
                public void onCancel() {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, "Cancel", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(FacebookException e) {
                    CommonUtils.dismissProgress();
                    if (e instanceof FacebookAuthorizationException) {
                        // On an authorization error with a live token, it logs out first so the
                        // next attempt starts without the old session.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                    }
                    // Every error, whatever its type, starts the whole login flow again.
                    FBLogin();
                }
            });
        } else {
            // No progress was shown on this branch; only the network toast reaches the user.
            CommonUtils.dismissProgress();
            Toast.makeText(activity, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs a Graph me request for the logged-in token; its callback copies the fields into the
     * shared profile values and then runs the same social-id check as Google.
     */
    private void getFacebookData(LoginResult loginResult) {
        CommonUtils.showProgress(activity, "fetching data from facebook");
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {
                        CommonUtils.dismissProgress();
                        try {
                            // Each key is optional, so absent fields keep their previous values.
                            if (object.has("id")) {
                                fbId = object.getString("id");
                                Log.e("LoginActivity", "id" + fbId);
                            }
                            if (object.has("first_name")) {
                                fbFirstName = object.getString("first_name");
                                Log.e("LoginActivity", "first_name" + fbFirstName);
                            }
                            if (object.has("last_name")) {
                                fbLastName = object.getString("last_name");
                                Log.e("LoginActivity", "last_name" + fbLastName);
                            }
                            if (object.has("email")) {
                                fbEmail = object.getString("email");
                                Log.e("LoginActivity", "email" + fbEmail);
                            }
                            if (object.has("phoneNumber")) {
                                fbPhoneNumber = object.getString("phoneNumber");
                                Log.e("LoginActivity", "email" + fbPhoneNumber);
                            }
                            if (object.has("gender")) {
                                fbGender = object.getString("gender");
                                Log.e("LoginActivity", "email" + fbGender);
                            }
                            if (object.has("dateofbirth")) {
                                fbDateOfBirth = object.getString("dateofbirth");
                                Log.e("LoginActivity", "email" + fbDateOfBirth);
                            }
                            if (object.has("country")) {
                                fbCountry = object.getString("country");
                                Log.e("LoginActivity", "email" + fbCountry);
                            }
                            // The picture key is read without a check; if it is absent, getString
                            // throws, the catch below absorbs it, and checkSocialId is not
                            // reached.
                            JSONObject picture = new JSONObject(object.getString("picture"));
                            JSONObject data = picture.getJSONObject("data");
                            Log.e("LoginActivity", "json oject get picture" + data);
                            // The image URL uses fbId at 500 by 500 pixels, so it depends on the
                            // id parsed above.
                            fbProfilePicturenew = new URL("https://graph.facebook.com/" + fbId + "/picture?width=500&height=500");
                            Log.e("LoginActivity", "json object=>" + object.toString());
                            // For example, first_name Ann and last_name Lee give Ann Lee; with
                            // neither present it is a single space.
                            fbSocialUserName = fbFirstName + " " + fbLastName;
                            userName = fbSocialUserName;
                            userStringEmail = fbEmail;
                            socialId = fbId;
                            phoneNumber = fbPhoneNumber;
                            gender = fbGender;
                            dateofbirth = fbDateOfBirth;
                            country = fbCountry;

                            // userImage takes the string form of the URL built above.
                            if (fbProfilePicture != null) {
                                userImage = String.valueOf(fbProfilePicturenew);
                            } else {
                                userImage = "";

                            }
                            checkSocialId();
                        } catch (Exception ignored) {
                        }
                    }
                });

        Bundle parameters = new Bundle();
        Log.e("LoginActivity", "bundle set");
        // Only these fields are requested, so the phoneNumber, dateofbirth and country keys
        // checked above fill only if the response contains them.
        parameters.putString("fields", "id, first_name,last_name,email,picture,gender,location");
        request.setParameters(parameters);
        // The request runs in the background; the callback above handles the response later and
        // dismisses the progress first.
        request.executeAsync();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getSingleTonModel().setSocialCheck("");
    }
}
