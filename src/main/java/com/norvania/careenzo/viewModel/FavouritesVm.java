/*
 * Wraps five Retrofit requests, for adding and listing favourites and for health blog lists,
 * handing each parsed reply to the caller through a LiveData. Every method checks connectivity
 * first; offline it sends nothing, shows nothing and returns a LiveData that never gets a value.
 * Online, the reply callback posts a non-null body or shows the HTTP status message, and failures
 * show their exception message. Only the two health blog loads open a progress dialog; favResults
 * and favouritesResults dismiss one without opening it, and addFvrtHBog does neither.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.FavouritesPojo;
import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each request method replaces its LiveData field on every call and returns it. Most callbacks read
 * the field when the response arrives, so a repeat call before then routes the earlier result into
 * the newer instance. The health blog requests post into the instance they returned.
 */
public class FavouritesVm extends ViewModel {
    /**
     * Set by favouritesResults and read again by its callback when the reply arrives.
     */
    private MutableLiveData<GetSpecialistPojo> favouritesDetails;
    /**
     * Set by favResults and read again by its callback when the reply arrives.
     */
    private MutableLiveData<FavouritesPojo> addingFav;
    /**
     * Shared by getHealthBlogResults and getFvrtHBlogs; it holds whichever instance the later call
     * made, though each reply posts into its own call's instance.
     */
    private MutableLiveData<GEtHealthBlogPojo> getHealthBlogDetails;
    /**
     * Raw Map type, so the keys and value types of the reply are not checked at compile time and
     * readers must cast.
     */
    private MutableLiveData<Map> addFvrtHealthBlog;

    /**
     * Built once per ViewModel and used by every request except favResults, which builds its own
     * proxy from ApiClient.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

    //add the favourites
    public  MutableLiveData<FavouritesPojo> favResults(Activity activity, String type,
                                                       String id,String userId){


        // No progress dialog is opened here, though both callbacks call dismissProgress.
        addingFav=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {

            Call<FavouritesPojo> favouritesResponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .addingFav( type,id,userId);
            favouritesResponse.enqueue(new Callback<FavouritesPojo>() {

                @Override
                public void onResponse(Call<FavouritesPojo> call,
                                       Response<FavouritesPojo> response) {
                    // Dismissed before the body check so any open dialog closes for a posted body
                    // and for an HTTP error alike.
                    CommonUtils.dismissProgress();
                    // A null body, as for an HTTP error status, shows its status message; transport
                    // failures show theirs in onFailure.
                    if (response.body() != null) {
                       addingFav.postValue(response.body());


                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FavouritesPojo> favouritesResponse, Throwable t) {
                    // Reached on network errors and also when the body cannot be converted to
                    // FavouritesPojo.
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return addingFav;
    }

    //get favouritres details
   public MutableLiveData<GetSpecialistPojo> favouritesResults(Activity activity, String type,
                                      String userId){

        // The reply is parsed as GetSpecialistPojo for every value of type; type and userId go to
        // favDoctors unchanged.
        favouritesDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            Call<GetSpecialistPojo> favouritesResponse = apiInterface.favDoctors(type,userId);
                 favouritesResponse.enqueue(new Callback<GetSpecialistPojo>() {

                @Override
                public void onResponse(Call<GetSpecialistPojo> call,
                                       Response<GetSpecialistPojo> response) {
                    CommonUtils.dismissProgress();
                    // Any parsed body is posted as is, so a reply with no entries is left for
                    // observers to detect.
                    if (response.body() != null) {
                       favouritesDetails.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetSpecialistPojo> favouritesResponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return favouritesDetails;
    }

    /**
     * Shows a progress dialog and posts into getHealthBlogDetails, the same field getFvrtHBlogs
     * uses. A response posts into the LiveData this call returned.
     */
    public LiveData<GEtHealthBlogPojo> getHealthBlogResults(Activity activity, String userId) {
        MutableLiveData<GEtHealthBlogPojo> blogDetails = new MutableLiveData<>();
        getHealthBlogDetails = blogDetails;
        if (CommonUtils.isNetworkConnected(activity)) {
            // Closed by whichever callback runs; offline the dialog is never opened, so there is
            // nothing to close.
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.getHealthBlog(userId).enqueue(new Callback<GEtHealthBlogPojo>() {
                @Override
                public void onResponse(Call<GEtHealthBlogPojo> call, Response<GEtHealthBlogPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body()!=null){
                        blogDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GEtHealthBlogPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The field still holds blogDetails here, since it was assigned just above on the same
        // thread.
        return getHealthBlogDetails;
    }

    /**
     * Sends userId and friendId to addHealthBlogFvrt; the callbacks only post the body or show a
     * toast.
     */
    public LiveData<Map> addFvrtHBog(Activity activity, String userId, String friendId) {
        addFvrtHealthBlog = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            apiInterface.addHealthBlogFvrt(userId, friendId).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                   // A 204 reply also reaches the else branch with a null body and shows its
                   // status text.
                   if (response.body()!=null){
                       addFvrtHealthBlog.postValue(response.body());
                   } else {
                       Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                   }
                }
                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    // The only failure handler in this class that does not call dismissProgress.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return addFvrtHealthBlog;
    }

    public LiveData<GEtHealthBlogPojo> getFvrtHBlogs(Activity activity, String userId) {

        // Replaces the field getHealthBlogResults set; each response posts into the instance its
        // own call returned.
        MutableLiveData<GEtHealthBlogPojo> fvrtBlogDetails = new MutableLiveData<>();
        getHealthBlogDetails = fvrtBlogDetails;
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            // Same handling as getHealthBlogResults, with the list fetched from getFvrtHBlogs.
            apiInterface.getFvrtHBlogs(userId).enqueue(new Callback<GEtHealthBlogPojo>() {
                @Override
                public void onResponse(Call<GEtHealthBlogPojo> call, Response<GEtHealthBlogPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body()!=null){
                        fvrtBlogDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GEtHealthBlogPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returns fvrtBlogDetails through the shared field, assigned just above.
        return getHealthBlogDetails;
    }
}
