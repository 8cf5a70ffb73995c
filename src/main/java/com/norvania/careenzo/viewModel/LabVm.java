/*
 * Wraps four requests: getLabOwnTest, labAllOrders, getLabPatients and getPatientWiseTest. Each
 * method reassigns its own field and returns the new LiveData before any reply arrives. Only
 * labTestResults captures that LiveData in a local and opens no progress dialog. The other three
 * show a progress dialog once the connectivity check passes and post through their fields at reply
 * time.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;
import com.norvania.careenzo.pojoClasses.LabPatientsPojo;
import com.norvania.careenzo.pojoClasses.LabTestPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lab-side counterpart of LabUserVm, using the same pattern. Each call makes one request and
 * returns a fresh LiveData. Nothing is posted when offline, on failure or when the body is null;
 * the last two show a toast.
 */
public class LabVm extends ViewModel {
    /**
     * Package-private, unlike the fields below. It is created once with the ViewModel and used by
     * all four request methods.
     */
    ApiInterface apiInterface= ApiClient.apiClient().create(ApiInterface.class);
    /**
     * One field per method, each overwritten on every call of that method and read nowhere else.
     */
    private MutableLiveData<LabTestPojo> labTestDetails;
    private MutableLiveData<LabAllOrdersPojo> getLabOrdersDetails;
    private MutableLiveData<LabPatientsPojo> getLabPaatientDetails;
    private MutableLiveData<GetUserLabTestUnderLabPojo> getPatientWiseTestDeatils;

    /**
     * Passes userId, categories and type, in that order, to getLabOwnTest. It opens no progress
     * dialog, though both callbacks still call dismissProgress.
     */
    public LiveData<LabTestPojo> labTestResults(final Activity activity, String userId, String categories, String type){
        // Replaces the field. Each response is posted into the LiveData returned by its own call.
        final MutableLiveData<LabTestPojo> result= new MutableLiveData<>();
        labTestDetails= result;
        if (CommonUtils.isNetworkConnected(activity)){
            Call<LabTestPojo> call= apiInterface.getLabOwnTest(userId,categories,type);
            call.enqueue(new Callback<LabTestPojo>() {
                @Override
                public void onResponse(Call<LabTestPojo> call, Response<LabTestPojo> response) {
                    CommonUtils.dismissProgress();
                    // The body is also null for non-2xx responses; the observer then never fires
                    // and the status message is shown.
                    if (response.body() != null ){
                        LabTestPojo messagePojo=response.body();
                        result.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabTestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Holds the same object as the local result at this point, since nothing between the
        // assignment and this return changes the field.
        return labTestDetails;
    }

    /**
     * auth is the only argument and goes to labAllOrders unchanged. Because the reply is posted
     * through the field, a second call made before the first answers sends the first reply into
     * the second call's LiveData.
     */
    public LiveData<LabAllOrdersPojo> labAllOrdersResults(final Activity activity, String auth){
        getLabOrdersDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<LabAllOrdersPojo> call= apiInterface.labAllOrders(auth);
            call.enqueue(new Callback<LabAllOrdersPojo>() {
                @Override
                public void onResponse(Call<LabAllOrdersPojo> call, Response<LabAllOrdersPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        LabAllOrdersPojo messagePojo=response.body();
                        getLabOrdersDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabAllOrdersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabOrdersDetails;
    }

    /**
     * Sends userId to getLabPatients behind a progress dialog. A null body shows the HTTP status
     * message instead of posting.
     */
    public LiveData<LabPatientsPojo> getLabPatientsResults(final Activity activity, String userId){
        getLabPaatientDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<LabPatientsPojo> call= apiInterface.getLabPatients(userId);
            call.enqueue(new Callback<LabPatientsPojo>() {
                @Override
                public void onResponse(Call<LabPatientsPojo> call, Response<LabPatientsPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        LabPatientsPojo messagePojo=response.body();
                        getLabPaatientDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabPatientsPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabPaatientDetails;
    }

    /**
     * docId goes first and userId second. Both are Strings, so this order must follow
     * getPatientWiseTest's parameter list or the request silently carries swapped ids.
     */
    public LiveData<GetUserLabTestUnderLabPojo> getPatientsTest(final Activity activity, String docId, String userId){
        getPatientWiseTestDeatils= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<GetUserLabTestUnderLabPojo> call= apiInterface.getPatientWiseTest(docId,userId);
            call.enqueue(new Callback<GetUserLabTestUnderLabPojo>() {
                @Override
                public void onResponse(Call<GetUserLabTestUnderLabPojo> call, Response<GetUserLabTestUnderLabPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        GetUserLabTestUnderLabPojo messagePojo=response.body();
                        // Read from the field when the reply arrives, not captured when the call
                        // was made.
                        getPatientWiseTestDeatils.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<GetUserLabTestUnderLabPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getPatientWiseTestDeatils;
    }
}
