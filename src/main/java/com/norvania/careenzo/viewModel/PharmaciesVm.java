/*
 * Wraps the pharmacy-side REST calls in LiveData for screens to observe. Each public method checks
 * connectivity, calls CommonUtils.showProgress, enqueues one Retrofit call and returns a new
 * MutableLiveData that the callback fills with the response body. Every callback calls
 * dismissProgress in both onResponse and onFailure. Each call replaces the matching field, so a
 * value reaches only observers of the instance returned by that same call, and nothing is posted
 * when the device is offline. Transport failures appear as Toasts on the passed Activity rather
 * than through the LiveData.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.AddMedicinesPojo;
import com.norvania.careenzo.pojoClasses.GetAllPharmaciesPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyMedicinesPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyPatientPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PharmaciesVm extends ViewModel {

    /**
     * Built once in the constructor and used by getOrdersResults, orderAllResults,
     * acceptRejectOrdersResults, getPharPatients and getPatientWiseOrders. pharmaciesResults,
     * addMedsResults and medicinesResults instead create their own ApiInterface from ApiClient on
     * each call.
     */
    private ApiInterface apiInterface;
    /**
     * Each LiveData field holds only the instance returned by the latest call of its method. A new
     * call swaps in a new instance, so code still observing an older one gets no further values.
     */
    private MutableLiveData<GetAllPharmaciesPojo> pharmaciesDetails;
    private MutableLiveData<AddMedicinesPojo> addMedicines;
    private MutableLiveData<GetPharmacyMedicinesPojo> getMedicines;
    private MutableLiveData<GetPharmacyOrdersPojo> getOrdersDetails;
    private MutableLiveData<OrderDetailPojo> orderAllDetail;
    /**
     * The accept/reject reply is converted into an untyped Map rather than a model class.
     */
    private MutableLiveData<Map> acceptRejectOrdersDetails;
    private MutableLiveData<GetPharmacyOrdersPojo> getPatientWiseOrdersDetails;
    private MutableLiveData<GetPharmacyPatientPojo> getPharPatientDetail;

    public PharmaciesVm() {
        apiInterface = ApiClient.apiClient().create(ApiInterface.class);
    }

    /**
     * Fetches the pharmacy list through pharmacies(). When isNetworkConnected is false it returns
     * the new, empty LiveData with no request, progress or message, so observers never fire.
     */
    public MutableLiveData<GetAllPharmaciesPojo> pharmaciesResults(Activity activity){
        pharmaciesDetails=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please Wait...");
            // This is a freshly created ApiInterface rather than the apiInterface field, although
            // both come from ApiClient.apiClient().
            Call<GetAllPharmaciesPojo> call=ApiClient.apiClient().create(ApiInterface.class).pharmacies();
            call.enqueue(new Callback<GetAllPharmaciesPojo>() {
                @Override
                public void onResponse(Call<GetAllPharmaciesPojo> call, Response<GetAllPharmaciesPojo> response) {
                    // Dismissing before the body check closes the progress on every outcome,
                    // including a null body.
                    CommonUtils.dismissProgress();
                    // A non-2xx response has a null body, so nothing is posted and its status
                    // message is shown. Transport or conversion errors reach onFailure and show
                    // theirs.
                    if(response.body()!=null){
                        pharmaciesDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetAllPharmaciesPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return pharmaciesDetails;
    }




    /**
     * Sends a multipart upload. The four RequestBody parts and the file part are passed straight
     * to addMedicines in this order, so their media types and part names are whatever the caller
     * built.
     */
    public MutableLiveData<AddMedicinesPojo> addMedsResults(Activity activity,RequestBody name,RequestBody description,RequestBody price,RequestBody quantity,MultipartBody.Part file){
        addMedicines=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<AddMedicinesPojo> call= ApiClient.apiClient().create(ApiInterface.class).addMedicines(name,description,price,quantity,file);
            call.enqueue(new Callback<AddMedicinesPojo>() {
                @Override
                public void onResponse(Call<AddMedicinesPojo> call, Response<AddMedicinesPojo> response) {
                    CommonUtils.dismissProgress();
                    // A non-2xx reply has a null body, so it posts nothing and only shows its
                    // status message.
                    if(response.body()!=null){
                        addMedicines.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AddMedicinesPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return addMedicines;
    }


    /**
     * Loads the medicines for pharmacy id through getMedicines(id) and follows the same
     * post-or-Toast handling.
     */
    public MutableLiveData<GetPharmacyMedicinesPojo> medicinesResults(Activity activity,String id){
        getMedicines=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<GetPharmacyMedicinesPojo> call=ApiClient.apiClient().create(ApiInterface.class).getMedicines(id);
            call.enqueue(new Callback<GetPharmacyMedicinesPojo>() {
                @Override
                public void onResponse(Call<GetPharmacyMedicinesPojo> call, Response<GetPharmacyMedicinesPojo> response) {
                    CommonUtils.dismissProgress();
                    if(response.body() != null){
                        getMedicines.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetPharmacyMedicinesPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getMedicines;
    }


    /**
     * Fetches the orders of pharmacy id filtered by status. Both strings go unchanged to
     * getPharmacyOrders.
     */
    public LiveData<GetPharmacyOrdersPojo> getOrdersResults(Activity activity,String id,String status){
        // The chained assignment stores the new instance in getOrdersDetails and keeps a local
        // alias. The callback posts to the alias, so a late response still reaches the instance
        // from this call even if a later call has replaced the field.
        MutableLiveData<GetPharmacyOrdersPojo> ordersLiveData=getOrdersDetails=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<GetPharmacyOrdersPojo> call=apiInterface.getPharmacyOrders(id,status);
            call.enqueue(new Callback<GetPharmacyOrdersPojo>() {
                @Override
                public void onResponse(Call<GetPharmacyOrdersPojo> call, Response<GetPharmacyOrdersPojo> response) {
                    CommonUtils.dismissProgress();
                   if(response.body()!=null){
                       ordersLiveData.postValue(response.body());
                   } else {
                       Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                   }
                }

                @Override
                public void onFailure(Call<GetPharmacyOrdersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // On this path the field is the same instance as ordersLiveData.
        return getOrdersDetails;
    }

    /**
     * Fetches a single order by pharmacy id and order_id through orderDetail.
     */
    public LiveData<OrderDetailPojo> orderAllResults(Activity activity,String id,String order_id){
        orderAllDetail=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<OrderDetailPojo> call=apiInterface.orderDetail(id,order_id);
            call.enqueue(new Callback<OrderDetailPojo>() {
                @Override
                public void onResponse(Call<OrderDetailPojo> call, Response<OrderDetailPojo> response) {
                    CommonUtils.dismissProgress();
                    // A null body leaves orderAllDetail without a value and shows the HTTP status
                    // message instead.
                    if(response.body()!=null){
                        orderAllDetail.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OrderDetailPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return orderAllDetail;
    }
    /**
     * Sends id and userId to acceptRejectOrders. The reply arrives as a raw Map.
     */
    public LiveData<Map> acceptRejectOrdersResults(Activity activity,String id,String userId){
        acceptRejectOrdersDetails=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<Map> call=apiInterface.acceptRejectOrders(id,userId);
            call.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    // Unlike the other methods, this posts response.body() with no null check. A
                    // non-2xx reply therefore posts null and shows no Toast, so observers must
                    // handle a null Map.
                    acceptRejectOrdersDetails.postValue(response.body());
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return acceptRejectOrdersDetails;
    }


    /**
     * Fetches the patients linked to pharmacy id through getPharPatients.
     */
    public LiveData<GetPharmacyPatientPojo> getPharPatients(Activity activity,String id){
        getPharPatientDetail=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<GetPharmacyPatientPojo> call=apiInterface.getPharPatients(id);
            call.enqueue(new Callback<GetPharmacyPatientPojo>() {
                @Override
                public void onResponse(Call<GetPharmacyPatientPojo> call, Response<GetPharmacyPatientPojo> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                        getPharPatientDetail.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetPharmacyPatientPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getPharPatientDetail;
    }

    /**
     * Fetches the orders of one patient for pharmacy id. It reuses GetPharmacyOrdersPojo but keeps
     * its own field, so it never replaces the instance held by getOrdersResults.
     */
    public LiveData<GetPharmacyOrdersPojo> getPatientWiseOrders(Activity activity, String id, String patient_id){
        getPatientWiseOrdersDetails=new MutableLiveData<>();
        if(CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            Call<GetPharmacyOrdersPojo> call=apiInterface.getPharmacyOrderpatientWise(id,patient_id);
            call.enqueue(new Callback<GetPharmacyOrdersPojo>() {
                @Override
                public void onResponse(Call<GetPharmacyOrdersPojo> call, Response<GetPharmacyOrdersPojo> response) {
                    CommonUtils.dismissProgress();
                    if(response.body()!=null){
                        getPatientWiseOrdersDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetPharmacyOrdersPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getPatientWiseOrdersDetails;
    }
}
