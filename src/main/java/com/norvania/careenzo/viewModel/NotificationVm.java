/*
 * Sends types and userId, in that order, to getNotificationUser and shows a progress dialog while
 * the request is pending. When offline, no request, dialog or toast occurs, and the returned
 * LiveData never gets a value.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.NotificationUserPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes one notification request per call. Each call returns its own LiveData, which gets a value
 * only when the server returns a non-null body; an HTTP error status is shown as a toast.
 */
public class NotificationVm extends ViewModel {
    ApiInterface apiInterface= ApiClient.apiClient().create(ApiInterface.class);
    private MutableLiveData<NotificationUserPojo> notificationDetails;

    /**
     * The callback posts through notificationDetails at reply time rather than through a captured
     * local. If two calls overlap, the first reply is posted into the second call's LiveData and
     * the first LiveData stays empty.
     */
    public LiveData<NotificationUserPojo> notificationResults(final Activity activity, String types, String userId){
        notificationDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            // Shown only after the connectivity check passes. Both callbacks call dismissProgress
            // before handling the result, so it runs on success, on a null body and on failure.
            CommonUtils.showProgress(activity, "Please wait...");
            Call<NotificationUserPojo> call= apiInterface.getNotificationUser(types,userId);
            call.enqueue(new Callback<NotificationUserPojo>() {
                @Override
                public void onResponse(Call<NotificationUserPojo> call, Response<NotificationUserPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        NotificationUserPojo messagePojo=response.body();
                        notificationDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<NotificationUserPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return notificationDetails;
    }
}
