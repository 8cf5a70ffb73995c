/*
 * Wraps a set of lab-related Retrofit requests in a ViewModel, and every public method follows the
 * same steps. A method creates a fresh MutableLiveData, stores it in a field and checks
 * CommonUtils.isNetworkConnected. Only if that check passes does it enqueue one call. The LiveData
 * is returned at once, still empty. A non-null body is later posted into it, while a null body or
 * a failure shows a toast and leaves it empty. Callers must observe the LiveData that each call
 * returns, because a later call installs a new one and never posts into an earlier one.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;
import com.norvania.careenzo.pojoClasses.GetLabTestPojo;
import com.norvania.careenzo.pojoClasses.GetRadioLogyTestPojo;
import com.norvania.careenzo.pojoClasses.GetTestListPojo;
import com.norvania.careenzo.pojoClasses.LabCategoriesPojo;
import com.norvania.careenzo.pojoClasses.LabsParticularTestPojo;
import com.norvania.careenzo.pojoClasses.TestDetailPojo;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabUserVm extends ViewModel {
    /**
     * Each field holds only the LiveData made by the most recent call of its method. It is
     * reassigned on every call and read only inside the method that sets it, by its callbacks and
     * its return statement.
     */
    private MutableLiveData<LabCategoriesPojo> getCategoriesDetails;
    private MutableLiveData<GetLabTestPojo> getLabTestsDetails;
    private MutableLiveData<GetTestListPojo> getTestListDetails;
    private MutableLiveData<GetDoctorTestRequestPojo> getDoctorLabTestRequestDetail;
    private MutableLiveData<UserLabResultsPojo> getLabResultsDetails;
    private MutableLiveData<TestDetailPojo> getTestDetails;
    private MutableLiveData<Map> takeLabTestOrder;
    /**
     * Shared by getLabsForResults and getLabsResults, so a call to either one replaces what the
     * other stored. Both methods first copy it into a final local, so their replies still reach
     * the LiveData they returned.
     */
    private MutableLiveData<LabsParticularTestPojo> getLabsForTestDetail;
    private MutableLiveData<GetRadioLogyTestPojo> getRadioLogyTestDetails;

    /**
     * Created once when the ViewModel is constructed, from ApiClient.apiClient(), and reused by
     * every request method below.
     */
    private ApiInterface apiInterface= ApiClient.apiClient().create(ApiInterface.class);


    /**
     * Sends userId and type to getLabCategories without opening a progress dialog, though both
     * callbacks still call dismissProgress. The callbacks read the field when the reply arrives,
     * not a captured local. So if call A is followed by call B before A answers, A's body is
     * posted into B's LiveData and A's LiveData never gets a value.
     */
    public LiveData<LabCategoriesPojo> getCategoriesResults(final Activity activity,String userId,String type){
        getCategoriesDetails= new MutableLiveData<>();
        // When offline, nothing is enqueued and no toast is shown, so the caller receives an empty
        // LiveData that never gets a value.
        if (CommonUtils.isNetworkConnected(activity)){
            Call<LabCategoriesPojo> call= apiInterface.getLabCategories(userId,type);
            call.enqueue(new Callback<LabCategoriesPojo>() {
                @Override
                public void onResponse(Call<LabCategoriesPojo> call, Response<LabCategoriesPojo> response) {
                    CommonUtils.dismissProgress();
                    // Retrofit leaves body() null for non-2xx responses. In that case nothing is
                    // posted and the observer is never called; the status message is shown.
                    if (response.body() != null ){
                        LabCategoriesPojo messagePojo=response.body();
                        // postValue hands the value to the main thread, so observers see it later.
                        // If several values are posted before delivery, only the newest reaches
                        // them.
                        getCategoriesDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabCategoriesPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    // Retrofit ends up here on a transport error or when the body cannot be
                    // converted. The throwable's message is shown as it is.
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned before any reply arrives, so the caller must observe it rather than read its
        // value right away.
        return getCategoriesDetails;
    }

    /**
     * Sends userId and categories to getLabTest. A progress dialog is shown only after the
     * connectivity check passes, and dismissProgress runs in whichever callback fires.
     */
    public LiveData<GetLabTestPojo> getLabTestResults(final Activity activity, String userId, String categories){
        getLabTestsDetails= new MutableLiveData<>();
        // Captured in a final local so that this call's reply lands in this call's LiveData, even
        // if a later call has already replaced the field.
        final MutableLiveData<GetLabTestPojo> labTestsDetails= getLabTestsDetails;
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<GetLabTestPojo> call= apiInterface.getLabTest(userId,categories);
            call.enqueue(new Callback<GetLabTestPojo>() {
                @Override
                public void onResponse(Call<GetLabTestPojo> call, Response<GetLabTestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        GetLabTestPojo messagePojo=response.body();
                        labTestsDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<GetLabTestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabTestsDetails;
    }

    /**
     * Sends userId and categories to getTestFromDoc and opens no progress dialog here. The reply
     * is posted through the field, so it targets whichever LiveData the latest getTestList call
     * stored, not necessarily the one this call returned.
     */
    public LiveData<GetTestListPojo> getTestList(final Activity activity, String userId, String categories){
        getTestListDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            Call<GetTestListPojo> call= apiInterface.getTestFromDoc(userId,categories);
            call.enqueue(new Callback<GetTestListPojo>() {
                @Override
                public void onResponse(Call<GetTestListPojo> call, Response<GetTestListPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        GetTestListPojo messagePojo=response.body();
                        getTestListDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<GetTestListPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getTestListDetails;
    }

    /**
     * Has the same shape as getLabTestResults, but for getRadiologyTest and its own response type.
     * A progress dialog is shown before the call, and the reply goes through the captured local
     * below.
     */
    public LiveData<GetRadioLogyTestPojo> getRadiologyTestResults(final Activity activity, String userId, String categories){
        getRadioLogyTestDetails= new MutableLiveData<>();
        final MutableLiveData<GetRadioLogyTestPojo> radioLogyTestDetails= getRadioLogyTestDetails;
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<GetRadioLogyTestPojo> call= apiInterface.getRadiologyTest(userId,categories);
            call.enqueue(new Callback<GetRadioLogyTestPojo>() {
                @Override
                public void onResponse(Call<GetRadioLogyTestPojo> call, Response<GetRadioLogyTestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        GetRadioLogyTestPojo messagePojo=response.body();
                        radioLogyTestDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<GetRadioLogyTestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getRadioLogyTestDetails;
    }

    /**
     * Sends the same request as getLabsResults, but with a progress dialog. Each response is posted
     * into the LiveData that its own call returned.
     */
    public LiveData<LabsParticularTestPojo> getLabsForResults(final Activity activity, String id, String packageId, String categories){
        // Writing here also replaces the LiveData last stored by getLabsResults. That earlier call
        // is unaffected, because its reply goes through its own local.
        getLabsForTestDetail= new MutableLiveData<>();
        final MutableLiveData<LabsParticularTestPojo> labsForTestDetail= getLabsForTestDetail;
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<LabsParticularTestPojo> call= apiInterface.labsForTest(id,packageId,categories);
            call.enqueue(new Callback<LabsParticularTestPojo>() {
                @Override
                public void onResponse(Call<LabsParticularTestPojo> call, Response<LabsParticularTestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        LabsParticularTestPojo messagePojo=response.body();
                        labsForTestDetail.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabsParticularTestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabsForTestDetail;
    }

    /**
     * Sends id, packageId and categories to labsForTest without showing a progress dialog, while
     * still calling dismissProgress in both callbacks. It posts through a captured local, as
     * getLabsForResults does.
     */
    public LiveData<LabsParticularTestPojo> getLabsResults(final Activity activity, String id, String packageId, String categories){
        getLabsForTestDetail= new MutableLiveData<>();
        final MutableLiveData<LabsParticularTestPojo> labsForTestDetail= getLabsForTestDetail;
        if (CommonUtils.isNetworkConnected(activity)){
            Call<LabsParticularTestPojo> call= apiInterface.labsForTest(id,packageId,categories);
            call.enqueue(new Callback<LabsParticularTestPojo>() {
                @Override
                public void onResponse(Call<LabsParticularTestPojo> call, Response<LabsParticularTestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        LabsParticularTestPojo messagePojo=response.body();
                        labsForTestDetail.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LabsParticularTestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabsForTestDetail;
    }

    /**
     * Passes packageId, authToken and deviceId to getTestInfo as given and shows a progress dialog
     * first. The callback posts through the getTestDetails field, so only the LiveData stored by
     * the latest call can receive a value.
     */
    public LiveData<TestDetailPojo> getTestResults(final Activity activity, String packageId, String authToken, String deviceId){
        getTestDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<TestDetailPojo> call= apiInterface.getTestInfo(packageId,authToken,deviceId);
            call.enqueue(new Callback<TestDetailPojo>() {
                @Override
                public void onResponse(Call<TestDetailPojo> call, Response<TestDetailPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        TestDetailPojo messagePojo=response.body();
                        getTestDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<TestDetailPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getTestDetails;
    }

    /**
     * Places a lab order by forwarding twelve string arguments to labOrder. The reply is a raw
     * Map, so its keys and value types are not checked at compile time. It reaches the caller only
     * when the body is non-null, and it is posted through the takeLabTestOrder field.
     */
    public LiveData<Map> getLabOrderResults(final Activity activity, String userId, String userToken,
                                            String labId, String packageId,String userName,
                                            String userNumber, String radioImage,
                                            String labName, String labImage,
                                            String labLat, String labLng,String labPrice){
        takeLabTestOrder= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            // Every argument is a String, so swapping two positions still compiles. This order
            // must stay aligned with labOrder's parameter list.
            Call<Map> call= apiInterface.labOrder(userId,userToken,labId,packageId,userName,userNumber, radioImage,labName,labImage,labLat,labLng,labPrice);
            call.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        Map messagePojo=response.body();
                        takeLabTestOrder.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return takeLabTestOrder;
    }

    /**
     * Sends only userId to userLabResults behind a progress dialog. The body is posted into
     * whatever getLabResultsDetails holds when the reply arrives.
     */
    public LiveData<UserLabResultsPojo> getUserLabResults(final Activity activity, String userId){
        getLabResultsDetails= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity, "Please wait...");
            Call<UserLabResultsPojo> call= apiInterface.userLabResults(userId);
            call.enqueue(new Callback<UserLabResultsPojo>() {
                @Override
                public void onResponse(Call<UserLabResultsPojo> call, Response<UserLabResultsPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null ){
                        UserLabResultsPojo messagePojo=response.body();
                        getLabResultsDetails.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<UserLabResultsPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity,t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getLabResultsDetails;
    }

    /**
     * Shows a progress dialog. A null body or a failure leaves the returned LiveData empty and
     * shows a toast.
     */
    public LiveData<GetDoctorTestRequestPojo> getRequestResults(final Activity activity, String userId){
        getDoctorLabTestRequestDetail= new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity, "Please wait...");
            // Only userId is sent. The callback posts through the getDoctorLabTestRequestDetail
            // field as it stands at reply time, not through a captured local.
            Call<GetDoctorTestRequestPojo> call = apiInterface.getRequestsLabTest(userId);
            call.enqueue(new Callback<GetDoctorTestRequestPojo>() {
                @Override
                public void onResponse(Call<GetDoctorTestRequestPojo> call, Response<GetDoctorTestRequestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        GetDoctorTestRequestPojo messagePojo = response.body();
                        getDoctorLabTestRequestDetail.postValue(messagePojo);
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetDoctorTestRequestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getDoctorLabTestRequestDetail;
    }
}
