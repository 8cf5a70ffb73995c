/*
 * Runs a paged medicine search through getMedicinesUser on the ApiInterface built in the
 * constructor. Each call returns a new LiveData that receives the body of a successful reply. When
 * offline, no request is sent and the LiveData never gets a value.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetMedicinesPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmacyUserVm extends ViewModel {

    private ApiInterface apiInterface;

    private MutableLiveData<GetMedicinesPojo> getMedicinesDetails;

    public PharmacyUserVm() {
        apiInterface = ApiClient.apiClient().create(ApiInterface.class);
    }

    /**
     * search, type, page and limit are passed unchanged to getMedicinesUser, with no range check
     * on page or limit here.
     */
    public LiveData<GetMedicinesPojo> getMediciensResults(Activity activity, String search, String type, int page, int limit){
        // The final local alias lets the callback post to this call's instance even after a later
        // call has replaced getMedicinesDetails.
        final MutableLiveData<GetMedicinesPojo> requestDetails=getMedicinesDetails=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            // Unlike PharmaciesVm, no progress dialog is shown here. A non-2xx response posts
            // nothing and shows its status message.
            Call<GetMedicinesPojo> call=apiInterface.getMedicinesUser(search,type,page,limit);
            call.enqueue(new Callback<GetMedicinesPojo>() {
                @Override
                public void onResponse(Call<GetMedicinesPojo> call, Response<GetMedicinesPojo> response) {
                    if(response.body()!=null){
                        requestDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetMedicinesPojo> call, Throwable t) {
                    // No progress was shown, so a failure only raises a Toast and posts nothing.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getMedicinesDetails;
    }
}
