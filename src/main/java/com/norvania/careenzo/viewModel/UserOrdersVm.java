/*
 * Fetches two order lists for one id over Retrofit, general orders and lab-test orders, and hands
 * each to the UI as LiveData. Each getter builds a new MutableLiveData and stores it in its field.
 * It then shows a progress dialog and enqueues one asynchronous call. The callback dismisses the
 * dialog and either posts the body or shows a toast. The LiveData is returned at once and filled
 * later, so callers must observe it rather than read its value right away.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;
import com.norvania.careenzo.pojoClasses.UserOrdersPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserOrdersVm extends ViewModel {

    /**
     * One Retrofit proxy is built when the ViewModel is created and shared by both getters.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

    private MutableLiveData<UserOrdersPojo> getUserOrdersDetails;
    /**
     * With no network, the empty LiveData is returned, no request is made and no message is shown,
     * so observers never fire.
     */
    public LiveData<UserOrdersPojo> getUserOrderResults(Activity activity,String id){
        getUserOrdersDetails = new MutableLiveData<>();
        // The callback posts to this local, so a reply always lands in the LiveData this call
        // returned, even if a later call has replaced the field.
        final MutableLiveData<UserOrdersPojo> userOrdersResult = getUserOrdersDetails;
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.getUserOrders(id).enqueue(new Callback<UserOrdersPojo>() {
                @Override
                public void onResponse(Call<UserOrdersPojo> call, Response<UserOrdersPojo> response) {
                    CommonUtils.dismissProgress();
                    // A non-2xx response also arrives here with a null body, so observers receive
                    // nothing and its status message is shown. Transport failures reach onFailure.
                    if(response.body()!=null){
                        userOrdersResult.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserOrdersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getUserOrdersDetails;
    }

    private MutableLiveData<MyLabOrdersPojo> getMyLabTestOrders;
    public LiveData<MyLabOrdersPojo> getMyTestOrdersResults(Activity activity, String id){
        // Unlike getUserOrderResults, the callback here reads the field when the reply arrives.
        // After a second call, the first reply is posted into the newer LiveData and the first
        // LiveData stays empty.
        getMyLabTestOrders = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.labOrders(id).enqueue(new Callback<MyLabOrdersPojo>() {
                @Override
                public void onResponse(Call<MyLabOrdersPojo> call, Response<MyLabOrdersPojo> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                       getMyLabTestOrders.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MyLabOrdersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getMyLabTestOrders;
    }
}
