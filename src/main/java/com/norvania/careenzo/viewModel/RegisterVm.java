/*
 * Turns each account-related endpoint of ApiInterface into a LiveData a screen can observe, and
 * holds the static results helper that CartVm also imports. Every public method builds a Retrofit
 * call from its arguments and passes it to results with a flag that chooses whether the blocking
 * progress dialog appears. Four calls that run in the background or on a refresh pass false.
 * results checks the network and enqueues the call; on the reply it dismisses the dialog and
 * either posts the body or shows a toast. The dialog is the single static one in CommonUtils, so a
 * new request replaces any dialog already up.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.DesignationPojo;
import com.norvania.careenzo.pojoClasses.ForgotPasswordPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.pojoClasses.GetDegreesPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorTransactionHistoryPojo;
import com.norvania.careenzo.pojoClasses.GetHomeAgenciesPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalPojo;
import com.norvania.careenzo.pojoClasses.GetbankDetailsPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.RegisterStaffPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel for sign-in, registration and the account: login, social login, OTP, forgotten
 * password, the registration lists, licence upload, wallet, bank, busy status, call channel and
 * logout. Each method returns a new LiveData that emits only a non-null body; without network it
 * never emits.
 */
public class RegisterVm extends ViewModel {

    /**
     * Created per ViewModel from ApiClient.apiClient(). Each method creates one new call from it.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

    /**
     * All eight strings go into the call in the order given with no validation here, so an empty
     * email or password still reaches the server.
     */
    public LiveData<RegisterPojo> loginResult(Activity activity, String type, String email, String password, String regId,
                                              String deviceType, String userType, String language, String check) {
        return results(activity, apiInterface.loginUser(type, email, password, regId, deviceType, userType, language, check), true);
    }

    public LiveData<RegisterPojo> chackSocialId(Activity activity, String socialId, String type, String userType, String regId, String deviceType) {
        return results(activity, apiInterface.checkSocial(socialId, type, userType, regId, deviceType), true);
    }

    /**
     * Answered as a raw Map, so the caller reads whatever keys the JSON holds.
     */
    public LiveData<Map> matchOtpResults(Activity activity, String phone, String userType, String otp, String type) {
        return results(activity, apiInterface.matchToken(phone, userType, otp, type), true);
    }

    public LiveData<ForgotPasswordPojo> forgotPassResults(Activity activity, String email, String type, String userType) {
        return results(activity, apiInterface.forgotPass(email, type, userType), true);
    }

    /**
     * Every field is a multipart RequestBody the caller prepared, with image as the only file
     * part. The flag is true, so the dialog blocks the screen while the whole form uploads.
     */
    public LiveData<RegisterPojo> registerUser(Activity activity, RequestBody name, RequestBody email, RequestBody password,
                                               RequestBody deviceType, RequestBody regId, RequestBody type, RequestBody userType,
                                               RequestBody language, MultipartBody.Part image, RequestBody phone, RequestBody gender,
                                               RequestBody countryName, RequestBody clinicType, RequestBody licenseNumber,
                                               RequestBody speciality, RequestBody clinicName, RequestBody clinicAddress,
                                               RequestBody homeServiceStatus, RequestBody homeAgencyId, RequestBody latitude,
                                               RequestBody longitude, RequestBody qualification, RequestBody age) {
        return results(activity, apiInterface.registerUser(name, email, password, deviceType, regId, type, userType, language, image,
                phone, gender, countryName, clinicType, licenseNumber, speciality, clinicName, clinicAddress, homeServiceStatus,
                homeAgencyId, latitude, longitude, qualification, age), true);
    }

    /**
     * Takes the same profile fields as registerUser but sends them as plain strings, and image
     * here is a string rather than a file part.
     */
    public LiveData<RegisterPojo> facebookLoginResults(Activity activity, String type, String email, String name, String socialId,
                                                       String deviceType, String userType, String regId, String language,
                                                       String loginType, String image, String gender, String countryName,
                                                       String clinicType, String licenseNumber, String speciality, String clinicName,
                                                       String clinicAddress, String homeServiceStatus, String homeAgencyId,
                                                       String phone, String latitude, String longitude, String qualification, String age) {
        return results(activity, apiInterface.faceBookLogin(type, email, name, socialId, deviceType, userType, regId, language,
                loginType, image, gender, countryName, clinicType, licenseNumber, speciality, clinicName, clinicAddress,
                homeServiceStatus, homeAgencyId, phone, latitude, longitude, qualification, age), true);
    }

    /**
     * This and the next three lookups take only the activity. Each still shows the dialog and,
     * offline, returns a LiveData that never emits.
     */
    public LiveData<SpecialityPojo> specialities(Activity activity) {
        return results(activity, apiInterface.speciality(), true);
    }

    public LiveData<GetHospitalPojo> hospitals(Activity activity) {
        return results(activity, apiInterface.hospitals(), true);
    }

    public LiveData<GetHomeAgenciesPojo> agencies(Activity activity) {
        return results(activity, apiInterface.homeCAre(), true);
    }

    public LiveData<GetDegreesPojo> getDegreesResults(Activity activity) {
        return results(activity, apiInterface.getDegrees(), true);
    }

    public LiveData<DesignationPojo> getDesignationResults(Activity activity, String type) {
        return results(activity, apiInterface.getDesignation(type), true);
    }

    public LiveData<RegisterStaffPojo> staffResults(Activity activity, RequestBody adminId, RequestBody name, RequestBody gender,
                                                    RequestBody designation, RequestBody phone, RequestBody email, RequestBody type,
                                                    MultipartBody.Part image) {
        return results(activity, apiInterface.registerStaff(adminId, name, gender, designation, phone, email, type, image), true);
    }

    /**
     * Two file parts go in one request, and the reply is a raw Map.
     */
    public LiveData<Map> addLicenseImageResults(Activity activity, RequestBody doctorId, MultipartBody.Part licenseImage,
                                                MultipartBody.Part additionalImage) {
        return results(activity, apiInterface.addLicenseImage(doctorId, licenseImage, additionalImage), true);
    }

    /**
     * Passes false, so the caller id is updated with no dialog. The user sees nothing unless the
     * request fails and a toast appears.
     */
    public LiveData<RegisterPojo> updateCallerResults(Activity activity, String userId, String type, String userType, String callerId) {
        return results(activity, apiInterface.updateCallerId(userId, type, userType, callerId), false);
    }

    public LiveData<Map> updateDegreeResults(Activity activity, String doctorId, String qualification) {
        return results(activity, apiInterface.updateDegrees(doctorId, qualification), true);
    }

    /** Sets the doctor's busy flag in the background, with no dialog. */
    public LiveData<Map> setBusySttaus(Activity activity, String doctorId, String busyStatus) {
        return results(activity, apiInterface.setBusyStatus(doctorId, busyStatus), false);
    }

    /** Reads busyStatus with no dialog: the call-queue dialog polls it. */
    public LiveData<Map> getBusySttaus(Activity activity, String doctorId) {
        return results(activity, apiInterface.getBusyStatus(doctorId), false);
    }

    public LiveData<GetChannelIdPojo> getChannelIdResults(Activity activity, String channelName, String uid) {
        return results(activity, apiInterface.getChannelId(channelName, uid), true);
    }

    /** Reads walletAmount with no dialog, since home screens refresh it on every resume. */
    public LiveData<Map> walletBalResults(Activity activity, String userId, String userType) {
        return results(activity, apiInterface.getWalletBalance(userId, userType), false);
    }

    /**
     * amount is a string the caller formats; it is not parsed or checked before sending.
     */
    public LiveData<Map> addMoneyInWalletResults(Activity activity, String userId, String userType, String amount) {
        return results(activity, apiInterface.addMoneyInWallet(userId, userType, amount), true);
    }

    public LiveData<GetDoctorTransactionHistoryPojo> getDocTransactionResults(Activity activity, String userId) {
        return results(activity, apiInterface.getDoctorTransaction(userId), true);
    }

    public LiveData<GetbankDetailsPojo> getBankResults(Activity activity, String userId, String userType) {
        return results(activity, apiInterface.getBankDetails(userId, userType), true);
    }

    /** The caller gives e-mail before account type; the API takes acc_type before email. */
    public LiveData<Map> updatebankResults(Activity activity, String userId, String userType, String bankName, String accNumber,
                                           String branchName, String holderName, String ifsc, String email, String accType) {
        return results(activity, apiInterface.updateBankDetails(userId, userType, bankName, accNumber, branchName, holderName,
                ifsc, accType, email), true);
    }

    /**
     * Argument order follows the API: amount comes before userType, whereas
     * addMoneyInWalletResults takes userType first.
     */
    public LiveData<Map> withdrawResults(Activity activity, String userId, String amount, String userType) {
        return results(activity, apiInterface.withdrawMoney(userId, amount, userType), true);
    }

    public LiveData<Map> minAmountResults(Activity activity) {
        return results(activity, apiInterface.getMinimumWithdrawalAmount(), true);
    }

    /**
     * Only tells the server of the logout; nothing here clears the profile saved in SharedPre.
     */
    public LiveData<Map> logoutResults(Activity activity, String userId, String userType, String type) {
        return results(activity, apiInterface.logoutUser(userId, userType, type), true);
    }

    /**
     * Enqueues the call when the network is up and posts its non-null body; a failure shows a
     * toast. With progress, a blocking dialog is shown until the reply.
     */
    static <T> LiveData<T> results(final Activity activity, Call<T> call, boolean progress) {
        // A fresh MutableLiveData per call, so an observer sees only the reply to its own request.
        final MutableLiveData<T> data = new MutableLiveData<>();
        // Offline, nothing is enqueued and no dialog or toast appears. The empty LiveData is still
        // returned, so the screen's observer simply never fires.
        if (CommonUtils.isNetworkConnected(activity)) {
            if (progress) {
                // showProgress first dismisses any dialog already showing, so at most one is up
                // across all requests.
                CommonUtils.showProgress(activity, "Please wait...");
            }
            // enqueue runs the request off the main thread. Retrofit on Android delivers these
            // callbacks on the main thread, which the toasts need.
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // Dismissed before the body is examined, so the dialog closes on every reply,
                    // including HTTP errors. This also runs when progress was false, and then it
                    // closes whatever dialog another request put up.
                    CommonUtils.dismissProgress();
                    // For a non-2xx status Retrofit gives a null body. The toast then shows the
                    // HTTP status message, and data stays empty.
                    if (response.body() != null) {
                        // postValue works from any thread and hands the value to observers on the
                        // main thread.
                        data.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    // Network errors, timeouts and replies that fail to convert end here. The
                    // toast shows the throwable's message.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned at once, before any reply; the value arrives later through the callback.
        return data;
    }
}
