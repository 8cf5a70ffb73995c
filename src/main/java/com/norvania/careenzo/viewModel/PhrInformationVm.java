/*
 * Fetches and submits personal health record data (vitals, allergies, allergens, lab results, lab
 * orders, frequencies, medicines and diagnoses) through Retrofit and hands each result to the UI
 * as LiveData. Every public method builds a fresh MutableLiveData and stores it in that method's
 * field. It enqueues one asynchronous call only when CommonUtils reports a network connection, and
 * returns the LiveData at once, before any reply. A non-null body is posted to it; a null body or
 * a transport failure shows a Toast on the passed Activity instead. Methods that call showProgress
 * close it in both callbacks; a few read methods close progress without opening it.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.AddAllergiesPojo;
import com.norvania.careenzo.pojoClasses.GetAllergiesPojo;
import com.norvania.careenzo.pojoClasses.GetDiagnosisListPojo;
import com.norvania.careenzo.pojoClasses.GetDiagnosisReportPojo;
import com.norvania.careenzo.pojoClasses.GetFrequencyListPojo;
import com.norvania.careenzo.pojoClasses.GetMedicinesListPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;
import com.norvania.careenzo.pojoClasses.UserVitalsPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields hold only the LiveData created by the most recent call of each method; in this class
 * they are read only by the callbacks and the return statements.
 */
public class PhrInformationVm extends ViewModel {

  /**
   * Separate holders for the vitals read and the vitals submit, which share the UserVitalsPojo
   * type, so the two kinds of reply never reach each other's observers.
   */
  private MutableLiveData<UserVitalsPojo> vitalDetails, addVitalDetails;
  /**
   * Both hold SpecialityPojo: one for the allergies() reply and one for the allergens() reply.
   */
  private MutableLiveData<SpecialityPojo> allergiesDetails,allergenDetails;
  private MutableLiveData<AddAllergiesPojo> addAllergies;
  private MutableLiveData<GetAllergiesPojo> getAllergiesDetails;
  private MutableLiveData<UserLabResultsPojo> getLabResultsDetails;
  /**
   * Raw Map holders: these three replies are parsed into an untyped Map, so observers look up keys
   * by name and cast the values themselves.
   */
  private MutableLiveData<Map> getOrderTestByDoctor,addMedicinesDoctorDetails,addDiagnosisDetails;
  private MutableLiveData<GetFrequencyListPojo> getFrequencyDetail;
  private MutableLiveData<GetMedicinesListPojo> getMedsDetails;
  private MutableLiveData<GetDiagnosisListPojo> getDiagnosisListDetail;
  private MutableLiveData<GetDiagnosisReportPojo> getDiagnosisReportDetails;

  /**
   * Created once with the ViewModel and used by the methods from the per-user allergiesResults
   * onward; the first five methods instead build a new ApiInterface from ApiClient on every call.
   */
  private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

  /**
   * Loads stored vitals for userId. It returns MutableLiveData, so callers can also set values on
   * it. Without a connection the returned LiveData never receives a value, and this method shows
   * nothing itself.
   */
  public MutableLiveData<UserVitalsPojo> vitalDetails(final Activity activity, String userId) {
    vitalDetails = new MutableLiveData<>();
    // Pins this call's LiveData in a local, so the callback posts into the instance returned here
    // even if a later call replaces the vitalDetails field before the reply arrives.
    final MutableLiveData<UserVitalsPojo> vitalResult = vitalDetails;
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<UserVitalsPojo> call = ApiClient.apiClient().create(ApiInterface.class).vitalsDetails(userId);
      call.enqueue(new Callback<UserVitalsPojo>() {
        @Override
        public void onResponse(Call<UserVitalsPojo> call, final Response<UserVitalsPojo> response) {
          // Progress is closed on both outcomes, although this method never calls showProgress.
          CommonUtils.dismissProgress();
          // Retrofit gives a null body for non-2xx responses, so an HTTP error posts nothing and
          // shows its status message. Transport or parse failures reach onFailure.
          if (response.body() != null) {
            // postValue hands the body to the main thread; if several values are posted before
            // that runs, observers get only the last.
            vitalResult.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<UserVitalsPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          // Network, timeout and parse errors land here, and the text shown is the exception's
          // message. Nothing is posted, so observers see no value.
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return vitalDetails;
  }

  /**
   * Submits one vitals reading. All sixteen values are Strings passed positionally to
   * addVitalsDetails, so a swapped argument still compiles and reaches the server in the wrong
   * slot. Keep this order in step with that interface method.
   */
  public MutableLiveData<UserVitalsPojo> addVitalresults(final Activity activity, String user_id,
                                                         String system_Date, String local_Date, String pulse, String bps,
                                                         String bpd, String t_Temp, String t_Resp, String height,
                                                         String unit, String weight_unit, String weight, String spo2,
                                                         String spo2_percent, String fev1, String fev1_unit) {
    addVitalDetails = new MutableLiveData<>();
    // When offline, the request is skipped and the empty LiveData is returned, so from this
    // method's side the submit does nothing.
    if (CommonUtils.isNetworkConnected(activity)) {
      // Opened before enqueueing and closed in both callbacks, so the indicator covers the whole
      // round trip.
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<UserVitalsPojo> call = ApiClient.apiClient().create(ApiInterface.class).addVitalsDetails(user_id, system_Date, local_Date, pulse, bps, bpd, t_Temp, t_Resp, height, unit, weight_unit, weight, spo2, spo2_percent, fev1, fev1_unit);
      call.enqueue(new Callback<UserVitalsPojo>() {
        @Override
        public void onResponse(Call<UserVitalsPojo> call, final Response<UserVitalsPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            addVitalDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<UserVitalsPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return addVitalDetails;
  }

  /**
   * Loads the allergies list, which takes no user id. The overload below, taking user_id, returns
   * GetAllergiesPojo instead. This method neither shows nor closes a progress indicator.
   */
  public MutableLiveData<SpecialityPojo> allergiesResults(final Activity activity) {
    allergiesDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<SpecialityPojo> call = ApiClient.apiClient().create(ApiInterface.class).allergies();
      call.enqueue(new Callback<SpecialityPojo>() {
        @Override
        public void onResponse(Call<SpecialityPojo> call, final Response<SpecialityPojo> response) {
          if (response.body() != null) {
            allergiesDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<SpecialityPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return allergiesDetails;
  }

  /**
   * Same flow as allergiesResults() but against allergens(). The reply is also parsed as
   * SpecialityPojo, and no progress indicator is used.
   */
  public MutableLiveData<SpecialityPojo> allergenResults(final Activity activity) {
    allergenDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<SpecialityPojo> call = ApiClient.apiClient().create(ApiInterface.class).allergens();
      call.enqueue(new Callback<SpecialityPojo>() {
        @Override
        public void onResponse(Call<SpecialityPojo> call, final Response<SpecialityPojo> response) {
          if (response.body() != null) {
            allergenDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<SpecialityPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return allergenDetails;
  }

  /**
   * Records one allergy entry for user_id from four Strings passed in order to addingAllergies;
   * the reply arrives as AddAllergiesPojo.
   */
  public MutableLiveData<AddAllergiesPojo> addAlleriesResults(final Activity activity, String user_id, String allrgy_id, String allrgen_id, String allergic_status) {
    addAllergies = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<AddAllergiesPojo> call = ApiClient.apiClient().create(ApiInterface.class).addingAllergies(user_id, allrgy_id, allrgen_id, allergic_status);
      call.enqueue(new Callback<AddAllergiesPojo>() {
        @Override
        public void onResponse(Call<AddAllergiesPojo> call, final Response<AddAllergiesPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            addAllergies.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<AddAllergiesPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return addAllergies;
  }

  /**
   * Overload of allergiesResults chosen by its extra String argument. It uses the shared
   * apiInterface and closes progress in both callbacks without opening it.
   */
  public MutableLiveData<GetAllergiesPojo> allergiesResults(final Activity activity, String user_id) {
    getAllergiesDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<GetAllergiesPojo> call = apiInterface.getAllergies(user_id);
      call.enqueue(new Callback<GetAllergiesPojo>() {
        @Override
        public void onResponse(Call<GetAllergiesPojo> call, final Response<GetAllergiesPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            getAllergiesDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetAllergiesPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getAllergiesDetails;
  }

  /**
   * Returns LiveData rather than MutableLiveData, so callers can only observe. Like vitalDetails,
   * it closes progress in both callbacks without opening it.
   */
  public LiveData<UserLabResultsPojo> getUserLabResults(final Activity activity, String userId) {
    getLabResultsDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<UserLabResultsPojo> call = apiInterface.userLabResults(userId);
      call.enqueue(new Callback<UserLabResultsPojo>() {
        @Override
        public void onResponse(Call<UserLabResultsPojo> call, final Response<UserLabResultsPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            getLabResultsDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<UserLabResultsPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getLabResultsDetails;
  }

  /**
   * Sends a lab test order for userId as seven positional Strings to orderLabTestByDoctor; the
   * server's reply comes back as a raw Map.
   */
  public LiveData<Map> getOrderbyDoctorLabResults(final Activity activity, String userId, String lab_id, String name, String reason, String phone, String email, String type) {
    getOrderTestByDoctor = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<Map> call = apiInterface.orderLabTestByDoctor(userId, lab_id, name, reason, phone, email, type);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            getOrderTestByDoctor.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getOrderTestByDoctor;
  }

  /**
   * Loads the frequency list; it takes no user id and neither shows nor closes a progress
   * indicator.
   */
  public LiveData<GetFrequencyListPojo> getFrequencyResult(final Activity activity) {
    getFrequencyDetail = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<GetFrequencyListPojo> call = apiInterface.getFrequency();
      call.enqueue(new Callback<GetFrequencyListPojo>() {
        @Override
        public void onResponse(Call<GetFrequencyListPojo> call, final Response<GetFrequencyListPojo> response) {
          if (response.body() != null) {
            getFrequencyDetail.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetFrequencyListPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getFrequencyDetail;
  }

  /**
   * Loads medicines for userId; no progress indicator is shown or closed.
   */
  public LiveData<GetMedicinesListPojo> getMedsResults(final Activity activity, String userId) {
    getMedsDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<GetMedicinesListPojo> call = apiInterface.getMeds(userId);
      call.enqueue(new Callback<GetMedicinesListPojo>() {
        @Override
        public void onResponse(Call<GetMedicinesListPojo> call, final Response<GetMedicinesListPojo> response) {
          if (response.body() != null) {
            getMedsDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetMedicinesListPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getMedsDetails;
  }

  /**
   * Uploads a multipart request. Each text field arrives already wrapped as a RequestBody and
   * med_file as a MultipartBody.Part, so the caller builds the parts and their media types. The
   * eleven parts go to addMedicinesByDoctor in exactly this order.
   */
  public LiveData<Map> addMedicinesResults(final Activity activity, RequestBody user_id, RequestBody b_month,
                                           RequestBody b_day, RequestBody b_year, RequestBody e_month,
                                           RequestBody e_day, RequestBody e_year, RequestBody createdby_id,
                                           RequestBody med_id, RequestBody frequency_id, MultipartBody.Part med_file) {
    addMedicinesDoctorDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<Map> call = apiInterface.addMedicinesByDoctor(user_id, b_month, b_day, b_year, e_month, e_day, e_year, createdby_id, med_id, frequency_id, med_file);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            addMedicinesDoctorDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return addMedicinesDoctorDetails;
  }

  /**
   * Loads the diagnosis list for user_id without a progress indicator.
   */
  public LiveData<GetDiagnosisListPojo> getDiagnosisListResults(final Activity activity, String user_id) {
    getDiagnosisListDetail = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<GetDiagnosisListPojo> call = apiInterface.getDiagnosisList(user_id);
      call.enqueue(new Callback<GetDiagnosisListPojo>() {
        @Override
        public void onResponse(Call<GetDiagnosisListPojo> call, final Response<GetDiagnosisListPojo> response) {
          if (response.body() != null) {
            getDiagnosisListDetail.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetDiagnosisListPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getDiagnosisListDetail;
  }

  /**
   * Submits one diagnosis as nine Strings passed in order to addDiagnosis, with the date split
   * into year, month and day. The reply is parsed into a raw Map.
   */
  public LiveData<Map> addDiagnosisResults(final Activity activity, String user_Id, String diag_id,
                                           String doc_id, String diag_yr, String diag_month, String diag_day,
                                           String chl_id, String status_remark, String status) {
    addDiagnosisDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<Map> call = apiInterface.addDiagnosis(user_Id, diag_id, doc_id, diag_yr, diag_month, diag_day, chl_id, status_remark, status);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            addDiagnosisDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<Map> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return addDiagnosisDetails;
  }

  /**
   * Loads the diagnosis report for user_id. Like the other plain reads, it neither shows nor
   * closes progress.
   */
  public LiveData<GetDiagnosisReportPojo> getDiagnosisReport(final Activity activity, String user_id) {
    getDiagnosisReportDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<GetDiagnosisReportPojo> call = apiInterface.getDiagnosisReport(user_id);
      call.enqueue(new Callback<GetDiagnosisReportPojo>() {
        @Override
        public void onResponse(Call<GetDiagnosisReportPojo> call, final Response<GetDiagnosisReportPojo> response) {
          if (response.body() != null) {
            getDiagnosisReportDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetDiagnosisReportPojo> call, Throwable t) {
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getDiagnosisReportDetails;
  }
}
