/*
 * Loads physiotherapist and doctor details through homeAgencyPhysiotherapist and homeAgencyDoctor
 * for the id passed in. Both methods store a new LiveData in a public field, enqueue the request
 * when online and return the LiveData before the reply arrives. The callback posts a non-null body
 * or toasts the HTTP status or failure message. No progress dialog is opened in this class, yet
 * all four callbacks call dismissProgress. Offline, nothing is sent and the LiveData stays empty.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.DoctorHomeAgencyPojo;
import com.norvania.careenzo.pojoClasses.PhysiotherapistHomeAgencyPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeServiceVm extends ViewModel {
    /**
     * Public and replaced per call; the callback reads it at reply time, so a pending reply posts
     * into the newest instance.
     */
    public MutableLiveData<PhysiotherapistHomeAgencyPojo> physiotherapistDeatils;
    /**
     * Same rule as physiotherapistDeatils, for doctorResults.
     */
    public MutableLiveData<DoctorHomeAgencyPojo> doctorsDetails;

    //physiotherapist details
    public MutableLiveData<PhysiotherapistHomeAgencyPojo> physiotherapistResults(Activity activity, String id)
    {
        physiotherapistDeatils = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            // A new ApiInterface proxy is built from ApiClient for every request.
            Call<PhysiotherapistHomeAgencyPojo> physiotherapistResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .homeAgencyPhysiotherapist( id);

            physiotherapistResponse.enqueue(new Callback<PhysiotherapistHomeAgencyPojo>() {

                @Override
                public void onResponse(Call<PhysiotherapistHomeAgencyPojo> call,
                                       Response<PhysiotherapistHomeAgencyPojo> response) {
                    CommonUtils.dismissProgress();
                    // A null body, as for an HTTP error status, leaves the LiveData empty and
                    // shows the status message.
                    if (response.body() != null) {
                        physiotherapistDeatils.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PhysiotherapistHomeAgencyPojo> doctorResponse, Throwable t) {
                    // Runs on network errors and on bodies that fail conversion to the POJO.
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return physiotherapistDeatils;
    }

    //doctor details
    public MutableLiveData<DoctorHomeAgencyPojo> doctorResults(Activity activity, String id)
    {
        // Same flow as physiotherapistResults, with id sent to homeAgencyDoctor.
        doctorsDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            Call<DoctorHomeAgencyPojo> doctorResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .homeAgencyDoctor( id);

            doctorResponse.enqueue(new Callback<DoctorHomeAgencyPojo>() {

                @Override
                public void onResponse(Call<DoctorHomeAgencyPojo> call,
                                       Response<DoctorHomeAgencyPojo> response) {
                    CommonUtils.dismissProgress();


                    // A 404 reply, for example, has a null body here, so its reason phrase is
                    // toasted and nothing is posted.
                    if (response.body() != null) {
                        doctorsDetails.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorHomeAgencyPojo> doctorResponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned before the reply; the callback may later post into it.
        return doctorsDetails;
    }

}
