/*
 * Wraps account-related Retrofit requests, each exposed as a method that returns a LiveData the
 * caller observes for a single reply. A method replaces its own MutableLiveData field on every
 * call and returns it before the request finishes. With no network it returns that LiveData empty
 * and gives no message. Most callbacks read the field, not a local, when the reply arrives, so a
 * reply lands in whatever LiveData the latest call stored; only doctosSearchedResults captures its
 * own and drops outdated replies. The Activity passed in is held by the callbacks until the reply,
 * and is used to show toasts.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.modelClass.BookingIdModel;
import com.norvania.careenzo.modelClass.DoctorRatingModel;
import com.norvania.careenzo.modelClass.InsauranceStatusModel;
import com.norvania.careenzo.modelClass.UploadInsuranceModel;
import com.norvania.careenzo.pojoClasses.CountNotificationPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorsPojo;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;
import com.norvania.careenzo.pojoClasses.PushNotiPojo;
import com.norvania.careenzo.pojoClasses.ShareHealthPojo;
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
 * ViewModel for account settings: health record sharing, push notification settings, doctors,
 * family members, ratings, booking id and insurance. Every method follows one pattern: create a
 * new LiveData, enqueue one request if the network is up, and post the body only when it is
 * non-null; an HTTP error status is shown as a toast instead.
 */
public class UserSettingVm extends ViewModel {

    /**
     * Shared proxy used by getPushNotiResults and by the family member, rating, booking id and
     * insurance methods. The other methods build a fresh proxy through ApiClient on every call
     * instead, which issues the same kind of enqueued request.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);



    private MutableLiveData<ShareHealthPojo> gettingHealthRecords;
    /**
     * Loads the record-sharing state for the user id. If this is called again before the reply,
     * the older reply is posted into the newer LiveData, because the callback reads the field at
     * reply time.
     */
    public MutableLiveData<ShareHealthPojo> healthRecordsResults(Activity activity,String id){
        gettingHealthRecords = new MutableLiveData<>();

        // Offline, no request is made and no toast is shown, so the returned LiveData simply never
        // emits.
        if (CommonUtils.isNetworkConnected(activity))
        {
            ApiClient.apiClient().create(ApiInterface.class).healthRecords(id)
                    .enqueue(new Callback<ShareHealthPojo>() {
                        @Override
                        public void onResponse(Call<ShareHealthPojo> call, Response<ShareHealthPojo> response) {
                            CommonUtils.dismissProgress();
                            // A non-2xx response has a null body, so nothing is posted and its
                            // status message is shown. The same rule holds for every onResponse
                            // in this class.
                            if(response.body()!=null){
                                gettingHealthRecords.postValue(response.body());
                            } else {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ShareHealthPojo> call, Throwable t) {
                            CommonUtils.dismissProgress();
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return gettingHealthRecords;
    }

    private MutableLiveData<ShareHealthPojo> changeHealthRecords;
    /**
     * Sends a type and status for the user id and gets back the same ShareHealthPojo type as
     * healthRecordsResults. This lets one observer type handle both the read and the change.
     */
    public MutableLiveData<ShareHealthPojo> changeResults(Activity activity,String id,String type,String status){
        changeHealthRecords = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity))
        {
            ApiClient.apiClient().create(ApiInterface.class).changeHealthRecords(id,type,status)
                    .enqueue(new Callback<ShareHealthPojo>() {
                        @Override
                        public void onResponse(Call<ShareHealthPojo> call, Response<ShareHealthPojo> response) {
                            CommonUtils.dismissProgress();
                            if(response.body()!=null){
                                changeHealthRecords.postValue(response.body());
                            } else {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ShareHealthPojo> call, Throwable t) {
                            CommonUtils.dismissProgress();
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return changeHealthRecords;
    }

    private MutableLiveData<PushNotiPojo> getPushNotiDetails;
    /**
     * Reads push notification settings for id and type. No progress dialog is opened or closed
     * here, so the screen stays usable while the request runs.
     */
    public MutableLiveData<PushNotiPojo> getPushNotiResults(Activity activity,String id,String type){
        getPushNotiDetails = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity))
        {
            apiInterface.pushNotiSetting(id,type).enqueue(new Callback<PushNotiPojo>() {
                @Override
                public void onResponse(Call<PushNotiPojo> call, Response<PushNotiPojo> response) {
                    if(response.body()!=null){
                        getPushNotiDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PushNotiPojo> call, Throwable t) {
                    // A failed request only shows the exception message. The LiveData gets no
                    // value, so an observer cannot tell a failure from a slow reply.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getPushNotiDetails;
    }

    private MutableLiveData<PushNotiPojo> changePushNotiDetails;
    /**
     * Writes one push setting status. Like getPushNotiResults it uses no dialog, and on failure or
     * an error status the returned LiveData stays empty.
     */
    public MutableLiveData<PushNotiPojo> changePushResults(Activity activity,String id,String type,String status){
        changePushNotiDetails = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity))
        {
            ApiClient.apiClient().create(ApiInterface.class).changeSettingPushNotification(id,type,status)
                    .enqueue(new Callback<PushNotiPojo>() {
                        @Override
                        public void onResponse(Call<PushNotiPojo> call, Response<PushNotiPojo> response) {
                            if(response.body()!=null){
                                changePushNotiDetails.postValue(response.body());
                            } else {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<PushNotiPojo> call, Throwable t) {
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return changePushNotiDetails;
    }

    private MutableLiveData<GetDoctorsPojo> getDoctorDetails;
    /**
     * Sends the same doctorsDetails request as doctosSearchedResults, but behind a progress dialog
     * and without the staleness check. Every non-null reply is posted into whichever LiveData the
     * field holds when it arrives.
     */
    public MutableLiveData<GetDoctorsPojo> doctosResults(Activity activity, String id, String search){
        getDoctorDetails = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity))
        {
            // The dialog is shown only after the network check, so the offline path never leaves
            // an open dialog behind.
            CommonUtils.showProgress(activity,"Please wait...");
            ApiClient.apiClient().create(ApiInterface.class).doctorsDetails(id,search)
                    .enqueue(new Callback<GetDoctorsPojo>() {
                        @Override
                        public void onResponse(Call<GetDoctorsPojo> call, Response<GetDoctorsPojo> response) {
                            CommonUtils.dismissProgress();
                            if(response.body()!=null){
                                getDoctorDetails.postValue(response.body());
                            } else {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }


                        }
                        @Override
                        public void onFailure(Call<GetDoctorsPojo> call, Throwable t) {
                            CommonUtils.dismissProgress();
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return getDoctorDetails;
    }

    private MutableLiveData<GetDoctorsPojo> getSearchedDoctorDetails;
    /**
     * Searches doctors by the search text with no dialog, so it can be called repeatedly while
     * results arrive out of order.
     */
    public MutableLiveData<GetDoctorsPojo> doctosSearchedResults(Activity activity, String id, String search){
        getSearchedDoctorDetails = new MutableLiveData<>();
        // Captures the LiveData made by this call so the callback can tell whether a newer call
        // has replaced the field since. For example, search "a" then "ab": if the reply for "a"
        // arrives last, its searchedResult no longer equals the field, so it is dropped and the
        // "ab" result stays.
        final MutableLiveData<GetDoctorsPojo> searchedResult = getSearchedDoctorDetails;

        if (CommonUtils.isNetworkConnected(activity))
        {
            ApiClient.apiClient().create(ApiInterface.class).doctorsDetails(id,search)
                    .enqueue(new Callback<GetDoctorsPojo>() {
                        @Override
                        public void onResponse(Call<GetDoctorsPojo> call, Response<GetDoctorsPojo> response) {
                            CommonUtils.dismissProgress();
                            // A reply to a search that a newer search has replaced is dropped.
                            if(response.body()!=null && searchedResult==getSearchedDoctorDetails){
                                searchedResult.postValue(response.body());
                            } else if (response.body() == null) {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }


                        }
                        @Override
                        public void onFailure(Call<GetDoctorsPojo> call, Throwable t) {
                            CommonUtils.dismissProgress();
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return getSearchedDoctorDetails;
    }


    private MutableLiveData<CountNotificationPojo> sharePhrDetails;
    /**
     * Sends id and docId to the share endpoint behind a dialog, and forwards the
     * CountNotificationPojo reply to observers without reading any of its fields.
     */
    public MutableLiveData<CountNotificationPojo> phrResults(Activity activity,String id,String docId){
        sharePhrDetails = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity))
        {
            CommonUtils.showProgress(activity,"Please wait");
            ApiClient.apiClient().create(ApiInterface.class).shareDetails(id,docId)
                    .enqueue(new Callback<CountNotificationPojo>() {
                        @Override
                        public void onResponse(Call<CountNotificationPojo> call, Response<CountNotificationPojo> response) {
                            CommonUtils.dismissProgress();
                            if(response.body()!=null){
                                sharePhrDetails.postValue(response.body());
                            } else {
                                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                            }


                        }
                        @Override
                        public void onFailure(Call<CountNotificationPojo> call, Throwable t) {
                            CommonUtils.dismissProgress();
                            Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return sharePhrDetails;
    }

    /**
     * The raw Map type leaves the reply untyped, so observers get unchecked entries and must cast
     * each value they read.
     */
    private MutableLiveData<Map> addFamilyMemberDetails;
    /**
     * Adds a family member for the user id. Name, relation, dob and gender are passed through as
     * given strings, with no format or empty check here.
     */
    public LiveData<Map> addMemberResults(Activity activity, String id,String name,String relation,String dob,String gender){
        addFamilyMemberDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.addFamilyMember(id,name,relation,dob,gender).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                        addFamilyMemberDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return addFamilyMemberDetails;
    }

    private MutableLiveData<Map> getRatingStatus;
    /**
     * Reads the rating status for id as a raw Map, like addMemberResults, without opening a
     * progress dialog before the request.
     */
    public LiveData<Map> getratingStatus(Activity activity, String id){
        getRatingStatus = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            apiInterface.getRatingStatus(id).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                       getRatingStatus.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getRatingStatus;
    }

    private MutableLiveData<GetFamilyMembersPojo> getFamilyMembersDetails;
    /**
     * Lists the family members of id behind a progress dialog. A member added through
     * addMemberResults appears here only after this method is called again, because the two
     * LiveData objects are separate and nothing links them.
     */
    public LiveData<GetFamilyMembersPojo> getFamilyMembersReults(Activity activity, String id){
        getFamilyMembersDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.getFamilyMembers(id).enqueue(new Callback<GetFamilyMembersPojo>() {
                @Override
                public void onResponse(Call<GetFamilyMembersPojo> call, Response<GetFamilyMembersPojo> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                        getFamilyMembersDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetFamilyMembersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getFamilyMembersDetails;
    }

    private MutableLiveData<DoctorRatingModel> doctorRatingModel;
    /**
     * Submits a rating and review from user id for doctor did. The rate arrives as a string and is
     * not parsed or range-checked before it is sent.
     */
    public LiveData<DoctorRatingModel> setDoctorRating(Activity activity, String id,String did,String rate,String review){
        doctorRatingModel = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.doctorRating(id,did,rate,review).enqueue(new Callback<DoctorRatingModel>() {
                @Override
                public void onResponse(Call<DoctorRatingModel> call, Response<DoctorRatingModel> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                        doctorRatingModel.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorRatingModel> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorRatingModel;
    }

    private MutableLiveData<BookingIdModel> bookingId;
    /**
     * Fetches a booking id without a dialog, so neither callback has a dialog to close. An error
     * status or failure shows a toast and leaves the LiveData empty.
     */
    public LiveData<BookingIdModel> getBookingId(Activity activity, String id){
        bookingId = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            apiInterface.getBookingId(id).enqueue(new Callback<BookingIdModel>() {
                @Override
                public void onResponse(Call<BookingIdModel> call, Response<BookingIdModel> response) {
                    if(response.body()!=null){
                        bookingId.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BookingIdModel> call, Throwable t) {

                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return bookingId;
    }

    private MutableLiveData<UploadInsuranceModel> uploadInsurance;

    /**
     * Sends an insurance record as one multipart request: text values as RequestBody parts, and
     * front_img and back_img as file parts. Callers must build every part themselves. This method
     * passes them to the API in the order it receives them, so the argument order must match the
     * interface.
     */
    public LiveData<UploadInsuranceModel> uploadInsurance(Activity activity, RequestBody user_id, RequestBody insurance_company, RequestBody policy_number, MultipartBody.Part front_img, MultipartBody.Part back_img,RequestBody expiry,RequestBody member_id,RequestBody plan_type,RequestBody premium,RequestBody memberShip){
        uploadInsurance = new MutableLiveData<UploadInsuranceModel>();

        if (CommonUtils.isNetworkConnected(activity)){
            // The dialog stays open until one of the two callbacks runs; both call
            // dismissProgress, so neither an error status nor a transport failure leaves it
            // showing.
            CommonUtils.showProgress(activity,"Please wait...");
        apiInterface.uploadInsurance(user_id,insurance_company,policy_number,front_img,back_img,expiry,member_id,plan_type,premium,memberShip).enqueue(new Callback<UploadInsuranceModel>() {
            @Override
            public void onResponse(Call<UploadInsuranceModel> call, Response<UploadInsuranceModel> response) {
                CommonUtils.dismissProgress();
                if (response.body() != null){
                    // Here uploadInsurance names the field, not the enclosing method, since Java
                    // keeps fields and methods in separate namespaces.
                    uploadInsurance.postValue(response.body());
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadInsuranceModel> call, Throwable t) {
                CommonUtils.dismissProgress();
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        }
        return uploadInsurance;
    }




    private MutableLiveData<InsauranceStatusModel> insurancestatus;
    /**
     * Reads the insurance status for id behind a progress dialog. If the network is down, the
     * empty LiveData is returned and the caller gets no signal at all.
     */
    public LiveData<InsauranceStatusModel> getInsuranceStatus(Activity activity,String id){
         insurancestatus = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.getInsuranceStatus(id).enqueue(new Callback<InsauranceStatusModel>() {
                @Override
                public void onResponse(Call<InsauranceStatusModel> call, Response<InsauranceStatusModel> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        // Only a non-null body is posted. A non-2xx reply shows its status message
                        // instead, so observers see only successful statuses.
                        insurancestatus.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<InsauranceStatusModel> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        return insurancestatus;
    }
}
