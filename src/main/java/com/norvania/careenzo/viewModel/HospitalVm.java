/*
 * Loads doctor, nurse and physiotherapist lists through getHospitalDoctors, getHospitalNurse and
 * getHospitalPhysiotherapist, each keyed by the id string passed in. The three methods follow one
 * pattern: store a new LiveData in a public field, enqueue the call on a freshly built
 * ApiInterface when online, and return the LiveData before any reply. The callback posts a
 * non-null body or toasts the HTTP status or failure message. No progress dialog is opened here,
 * but every callback calls dismissProgress. Offline, nothing is sent, nothing is shown and the
 * LiveData stays empty.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetHospitalNursesPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalPhysiotherapistPojo;
import com.norvania.careenzo.pojoClasses.HospitalDoctorsPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalVm extends ViewModel {
    /**
     * Replaced on each doctorsResults call and read by its callback when the reply lands, so a
     * pending reply goes to the newest instance.
     */
    public MutableLiveData<HospitalDoctorsPojo> hospitalDoctors;
    /**
     * Same rule for nurseResults.
     */
    public MutableLiveData<GetHospitalNursesPojo> hospitalNurses;
    /**
     * Same rule for physiotherapistResults.
     */
    public MutableLiveData<GetHospitalPhysiotherapistPojo> hospitalPhysiotherapist;

    //doctor details
    public MutableLiveData<HospitalDoctorsPojo> doctorsResults(Activity activity, String id)
    {
        // An instance handed out by a previous call gets no value from replies that arrive after
        // this assignment.
        hospitalDoctors = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {


            Call<HospitalDoctorsPojo> hospitaldoctorsresponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .getHospitalDoctors( id);

            hospitaldoctorsresponse.enqueue(new Callback<HospitalDoctorsPojo>() {

                @Override
                public void onResponse(Call<HospitalDoctorsPojo> call,
                                       Response<HospitalDoctorsPojo> response) {
                    CommonUtils.dismissProgress();
                   // A 204 reply also gives a null body, so even a success without content shows a
                   // toast rather than posting.
                   if (response.body() != null) {
                        hospitalDoctors.postValue(response.body());

                    } else {
                       Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                   }
                }

                @Override
                public void onFailure(Call<HospitalDoctorsPojo> hospitaldoctorsresponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    // Only transport failures reach this toast. HTTP error statuses go to
                    // onResponse with a null body and show their own.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return hospitalDoctors;
    }


    //nursesdetails
    public MutableLiveData<GetHospitalNursesPojo> nurseResults(Activity activity, String id)
    {
        // Same flow as doctorsResults, with id sent to getHospitalNurse.
        hospitalNurses = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {

            Call<GetHospitalNursesPojo> hospitalnurseresponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .getHospitalNurse( id);

            hospitalnurseresponse.enqueue(new Callback<GetHospitalNursesPojo>() {

                @Override
                public void onResponse(Call<GetHospitalNursesPojo> call,
                                       Response<GetHospitalNursesPojo> response) {
                    CommonUtils.dismissProgress();


                    if (response.body() != null) {
                        hospitalNurses.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetHospitalNursesPojo> hospitalnurseresponse, Throwable t) {
                    // Runs on network errors and when the body cannot be converted to
                    // GetHospitalNursesPojo.
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return hospitalNurses;
    }

    //physiotherapist Details
    public MutableLiveData<GetHospitalPhysiotherapistPojo> physiotherapistResults(Activity activity, String id)
    {
        // Same flow again, with id sent to getHospitalPhysiotherapist.
        hospitalPhysiotherapist = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {



            Call<GetHospitalPhysiotherapistPojo> hospitalphysiotherapistresponse =
                    ApiClient.apiClient().create(ApiInterface.class)
                            .getHospitalPhysiotherapist( id);

            hospitalphysiotherapistresponse.enqueue(new Callback<GetHospitalPhysiotherapistPojo>() {

                @Override
                public void onResponse(Call<GetHospitalPhysiotherapistPojo> call,
                                       Response<GetHospitalPhysiotherapistPojo> response) {
                    CommonUtils.dismissProgress();

                    // Posting rather than setting lets the value be delivered on the main thread
                    // whichever thread runs this callback.
                    if (response.body() != null) {
                        hospitalPhysiotherapist.postValue(response.body());

                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetHospitalPhysiotherapistPojo> hospitalphysiotherapistresponse, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned at once; observers see a value only after a non-null body is posted.
        return hospitalPhysiotherapist;
    }

}
