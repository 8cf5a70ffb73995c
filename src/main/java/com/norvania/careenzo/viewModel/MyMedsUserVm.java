/*
 * Fetches the getDoctorMedicines result for a user through two entry points that differ only in
 * whether showProgress is called first. Both store a fresh LiveData in one shared field, capture
 * it in a final local and post a non-null body there. A null body or a failure shows a toast
 * instead. When offline, neither sends a request, shows a dialog or toasts, and the returned
 * LiveData stays empty.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMedsUserVm extends ViewModel {
    /**
     * Shared by getMedRequest and getMedRequest1, so each call of either replaces it. Replies go
     * through each call's captured local, not through this field.
     */
    private MutableLiveData<GetMedicineByDoctorPojo> getMedsDetails;

    private ApiInterface apiInterface= ApiClient.apiClient().create(ApiInterface.class);

    /**
     * Suits screens that want a progress dialog over the request. The dialog opens only after the
     * connectivity check passes, and dismissProgress runs in whichever callback fires.
     */
    public LiveData<GetMedicineByDoctorPojo> getMedRequest(final Activity activity, String userId){
        getMedsDetails= new MutableLiveData<>();
        // Captured so that a later call of either method, which reassigns the field, cannot
        // redirect this call's reply.
        final MutableLiveData<GetMedicineByDoctorPojo> result = getMedsDetails;
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<GetMedicineByDoctorPojo> call= apiInterface.getDoctorMedicines(userId) ;
            call.enqueue(new Callback<GetMedicineByDoctorPojo>() {
                @Override
                public void onResponse(Call<GetMedicineByDoctorPojo> call, Response<GetMedicineByDoctorPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        GetMedicineByDoctorPojo messagePojo=response.body();
                        result.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetMedicineByDoctorPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned still empty. It gets a value only after a reply with a non-null body.
        return getMedsDetails;
    }

    /**
     * Sends the same request as getMedRequest, but without showProgress; the callbacks still close
     * whatever dialog is showing. Each call posts its response only into the LiveData it returned.
     */
    public LiveData<GetMedicineByDoctorPojo> getMedRequest1(final Activity activity, String userId){
        getMedsDetails= new MutableLiveData<>();
        final MutableLiveData<GetMedicineByDoctorPojo> result = getMedsDetails;
        if (CommonUtils.isNetworkConnected(activity)){
            Call<GetMedicineByDoctorPojo> call= apiInterface.getDoctorMedicines(userId) ;
            call.enqueue(new Callback<GetMedicineByDoctorPojo>() {
                @Override
                public void onResponse(Call<GetMedicineByDoctorPojo> call, Response<GetMedicineByDoctorPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        GetMedicineByDoctorPojo messagePojo=response.body();
                        result.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetMedicineByDoctorPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getMedsDetails;
    }

}
