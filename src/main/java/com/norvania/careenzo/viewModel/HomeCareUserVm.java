/*
 * Loads the full physiotherapist, nurse and doctor lists, one argument-free request each. Each
 * method stores a new LiveData in a public field, and when online shows a "Please Wait..." dialog
 * and enqueues the call on a freshly built ApiInterface. The callback dismisses the dialog and
 * posts a non-null body, or toasts the HTTP status or failure message. Offline, no request is
 * made, no message appears and the returned LiveData stays empty. Callbacks read the public fields
 * when replies arrive, so a later call, or any outside assignment to a field, redirects a pending
 * reply into the field's current instance.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetDoctorAllPojo;
import com.norvania.careenzo.pojoClasses.GetNursesAllPojo;
import com.norvania.careenzo.pojoClasses.GetPhysiotherapistDetailsAllPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeCareUserVm extends ViewModel {
    /**
     * Replaced on every doctorresults call; an observer of an earlier instance gets nothing from a
     * reply that arrives after the replacement.
     */
    public MutableLiveData<GetDoctorAllPojo> doctorDetails;
    /**
     * Replaced on every nurseResults call and read by its callback at reply time.
     */
    public MutableLiveData<GetNursesAllPojo> nursesDetails;
   /**
    * Replaced on every phsysiotherapistResults call and read by its callback at reply time.
    */
   public MutableLiveData<GetPhysiotherapistDetailsAllPojo> physiotherapistDetails;

    //get physiotherapist details
    public MutableLiveData<GetPhysiotherapistDetailsAllPojo> phsysiotherapistResults(
            Activity activity){

        physiotherapistDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {

            CommonUtils.showProgress(activity, "Please Wait...");
            Call<GetPhysiotherapistDetailsAllPojo> physiotherapistResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .physiotherapistAll();

            physiotherapistResponse.enqueue(new Callback<GetPhysiotherapistDetailsAllPojo>() {

                @Override
                public void onResponse(Call<GetPhysiotherapistDetailsAllPojo> call,
                                       Response <GetPhysiotherapistDetailsAllPojo> response) {

                    // Dismissed before the body check so the dialog closes for a posted body and
                    // for an HTTP error alike.
                    CommonUtils.dismissProgress();

                    // An HTTP error status gives a null body, which leaves the LiveData without a
                    // value and shows the status message.
                    if (response.body() != null) {
                        physiotherapistDetails.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetPhysiotherapistDetailsAllPojo> physiotherapistResponse, Throwable t) {
                    // Runs on network errors and when the body cannot be converted to the POJO;
                    // dismissing here keeps a failed request from leaving the dialog up.
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned at once; observers receive a value only after a non-null body is posted.
        return   physiotherapistDetails;
    }


    //nurses all resiults
    public MutableLiveData<GetNursesAllPojo> nurseResults(Activity activity){
        nursesDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {

            CommonUtils.showProgress(activity, "Please Wait...");
            Call<GetNursesAllPojo> nursesResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .nursesAll();

            nursesResponse.enqueue(new Callback<GetNursesAllPojo>() {

                @Override
                public void onResponse(Call<GetNursesAllPojo> call,
                                       Response<GetNursesAllPojo> response) {

                    CommonUtils.dismissProgress();

                    // A 204 or 205 reply also has a null body in Retrofit and is shown as a toast
                    // instead of posted.
                    if (response.body() != null)
                        nursesDetails.postValue(response.body());
                    else
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();



                }

                @Override
                public void onFailure(Call<GetNursesAllPojo> nursesResponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return nursesDetails;
    }

    //doctors details
    public MutableLiveData<GetDoctorAllPojo> doctorresults(Activity activity){
        // Same flow as nurseResults, using doctorAll; each call sends a new request even if an
        // earlier one is still pending.
        doctorDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {

            CommonUtils.showProgress(activity, "Please Wait...");
            Call<GetDoctorAllPojo> doctorResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .doctorAll();

            doctorResponse.enqueue(new Callback<GetDoctorAllPojo>() {

                @Override
                public void onResponse(Call<GetDoctorAllPojo> call,
                                       Response<GetDoctorAllPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null)
                        doctorDetails.postValue(response.body());
                    else
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();



                }

                @Override
                public void onFailure(Call<GetDoctorAllPojo> doctorResponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorDetails;
    }

}
