/*
 * Sends profile and clinic updates to the server as multipart Retrofit requests and hands each
 * parsed reply to the caller through a LiveData. Both methods create a fresh LiveData, check
 * connectivity, show a progress dialog, enqueue the call and return the LiveData before any reply
 * exists. A callback later dismisses the dialog and either posts the body or shows a toast.
 * Offline, nothing is sent, no message appears and the returned LiveData never receives a value.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileVm extends ViewModel {
    /**
     * LiveData from the latest editProfileResults call, replaced on every call and used here only
     * as the return value.
     */
    private MutableLiveData<RegisterPojo> editProfile;
    /**
     * LiveData from the latest editClinicDetails call. Its callback reads this field when the
     * reply arrives, so a reply to an earlier call posts into the instance made by the newest one.
     */
    private MutableLiveData<RegisterPojo> editClinic;

    public MutableLiveData<RegisterPojo> editProfileResults(Activity activity, RequestBody name,
                                                            RequestBody email, RequestBody mobile,
                                                            RequestBody address,RequestBody patientId,
                                                            RequestBody userId, MultipartBody.Part file,
                                                            RequestBody longitude, RequestBody latitude,RequestBody userType)
    {
         editProfile = new MutableLiveData<>();
        final MutableLiveData<RegisterPojo> profileResult = editProfile;

        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity, "Updating Information...");
            // A new ApiInterface proxy is built from ApiClient on each call; the parts go to
            // updateProfile unchanged and in the same order.
            Call<RegisterPojo> editProResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            . updateProfile( name,email,mobile,address,patientId,userId,file,
                                    longitude, latitude,userType);
            // The callback posts to the LiveData built for this call, so a repeat call before the
            // response arrives does not redirect the earlier result.
            editProResponse.enqueue(new Callback<RegisterPojo>() {

                @Override
                public void onResponse(Call<RegisterPojo> call,
                                       Response<RegisterPojo> response) {
                    CommonUtils.dismissProgress();
                    // HTTP error statuses arrive here with a null body and are shown as a
                    // message. The dialog is dismissed above in either case.
                    if (response.body() != null)
                   profileResult.postValue(response.body());
                    else
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();




                }

                @Override
                public void onFailure(Call<RegisterPojo> editProResponse, Throwable t) {
                    // Runs when the request cannot complete or the reply cannot be converted to
                    // RegisterPojo; the dialog is closed here as well so a failure does not leave
                    // it showing.
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return editProfile;
    }

    /**
     * Same flow as editProfileResults, sending two file parts, image and certificate, with the
     * text fields to companyDetailsUpdate.
     */
    public MutableLiveData<RegisterPojo> editClinicDetails(Activity activity,RequestBody userId,
                                                           RequestBody type, RequestBody name,
                                                           RequestBody location,RequestBody mobile,
                                                           MultipartBody.Part image,MultipartBody.Part certificate) {

        editClinic = new MutableLiveData<>();

        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity, "Updating Information...");
            Call<RegisterPojo> editClinicResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .companyDetailsUpdate(userId, type,name,location,mobile,image,certificate);

            editClinicResponse.enqueue(new Callback<RegisterPojo>() {

                @Override
                public void onResponse(Call<RegisterPojo> call,
                                       Response<RegisterPojo> response) {
                    CommonUtils.dismissProgress();
                    // Retrofit also gives a null body for a 204 or 205 reply, so such a success
                    // shows its status text instead of posting.
                    if (response.body() != null)
                        editClinic.postValue(response.body());
                    else
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();


                }

                @Override
                public void onFailure(Call<RegisterPojo> editClinicResponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return editClinic;
    }
}
