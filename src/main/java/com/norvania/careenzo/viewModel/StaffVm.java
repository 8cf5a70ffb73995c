/*
 * Sends staff-account requests through one ApiInterface built when the ViewModel is created and
 * exposes each reply as read-only LiveData. Each method replaces its own field with a fresh
 * MutableLiveData and enqueues the call only if CommonUtils reports a connection. It returns
 * before the reply arrives. Every callback closes the progress indicator, then either posts the
 * body or shows a Toast with the status or exception message.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.GetStaffMemberDetailsPojo;
import com.norvania.careenzo.pojoClasses.StaffPojo;
import com.norvania.careenzo.pojoClasses.StaffRegisterPojo;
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
 * ViewModel for clinic staff: login, listing, status toggle, details, deletion and edits. Each
 * method returns a new LiveData per call, which emits only for a non-null body. Without network,
 * or on an HTTP error, it never emits; an HTTP error shows its status message.
 */
public class StaffVm extends ViewModel {

  /**
   * One holder per endpoint. Each is replaced on every call to its method, so it refers only to
   * the latest request's LiveData.
   */
  private MutableLiveData<StaffRegisterPojo> loginStaffDetails;
  private MutableLiveData<StaffPojo> getStaffDetails;
  /**
   * Raw Map holders for replies without a dedicated POJO; observers look up keys and cast values
   * themselves.
   */
  private MutableLiveData<Map> staffStatusChangeDetails, deleteStaffDetails,editStaffDetails;
  private MutableLiveData<GetStaffMemberDetailsPojo> staffDetails;

  /**
   * Package-private and created once per ViewModel; every method here calls through this one
   * instance.
   */
  ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);

  /**
   * Sends phone, password and type to staffLogin, and the reply is a StaffRegisterPojo. Progress
   * opens before the call and closes in both callbacks.
   */
  public LiveData<StaffRegisterPojo> loginStaffResults(final Activity activity, String phone, String password, String type) {
    loginStaffDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<StaffRegisterPojo> call = apiInterface.staffLogin(phone, password, type);
      call.enqueue(new Callback<StaffRegisterPojo>() {
        @Override
        public void onResponse(Call<StaffRegisterPojo> call, final Response<StaffRegisterPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            loginStaffDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<StaffRegisterPojo> call, Throwable t) {
          // Transport and parse errors end here. The Toast shows the exception message and nothing
          // is posted.
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return loginStaffDetails;
  }

  /**
   * Fetches the staff list for clinicId and type, with progress shown for the whole round trip.
   */
  public LiveData<StaffPojo> staffResults(final Activity activity, String clinicId, String type) {
    getStaffDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<StaffPojo> call = apiInterface.getStaffList(clinicId, type);
      call.enqueue(new Callback<StaffPojo>() {
        @Override
        public void onResponse(Call<StaffPojo> call, final Response<StaffPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            getStaffDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<StaffPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return getStaffDetails;
  }

  /**
   * Only staffId is sent, so the request does not name the state to move to. No showProgress
   * precedes it, yet both callbacks call dismissProgress.
   */
  public LiveData<Map> staffStatusResults(final Activity activity, String staffId) {
    staffStatusChangeDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      final Call<Map> call = apiInterface.activateDeActivateStaff(staffId);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            staffStatusChangeDetails.postValue(response.body());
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
    return staffStatusChangeDetails;
  }


  /**
   * Loads one member's details for staffId as a GetStaffMemberDetailsPojo.
   */
  public LiveData<GetStaffMemberDetailsPojo> staffMemberResult(final Activity activity, final String staffId) {
    staffDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<GetStaffMemberDetailsPojo> call = apiInterface.staffMemberDetails(staffId);
      call.enqueue(new Callback<GetStaffMemberDetailsPojo>() {
        @Override
        public void onResponse(Call<GetStaffMemberDetailsPojo> call, final Response<GetStaffMemberDetailsPojo> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            staffDetails.postValue(response.body());
          } else {
              Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
          }

        }

        @Override
        public void onFailure(Call<GetStaffMemberDetailsPojo> call, Throwable t) {
          CommonUtils.dismissProgress();
          Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();

        }
      });
    }
    return staffDetails;
  }

  /**
   * Deletes by staffId. The raw Map reply is posted as is, so observers must read its content for
   * the server's outcome.
   */
  public LiveData<Map> deleteStaffResult(final Activity activity, String staffId) {
    deleteStaffDetails = new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity, "Please wait...");
      final Call<Map> call = apiInterface.deleteStaffMember(staffId);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            deleteStaffDetails.postValue(response.body());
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
    return deleteStaffDetails;
  }

  /**
   * Multipart edit: the caller wraps each text field as a RequestBody and the image as a
   * MultipartBody.Part. The six parts go to editStaffDetail in exactly this order.
   */
  public LiveData<Map> editStaffResults(final Activity activity, RequestBody staff_id, RequestBody first_name, RequestBody last_name
      , RequestBody email, RequestBody phone, MultipartBody.Part profile_image) {
    editStaffDetails=new MutableLiveData<>();
    if (CommonUtils.isNetworkConnected(activity)) {
      CommonUtils.showProgress(activity,"Please wait...");
      final Call<Map> call = apiInterface.editStaffDetail(staff_id,first_name,last_name,email,phone,profile_image);
      call.enqueue(new Callback<Map>() {
        @Override
        public void onResponse(Call<Map> call, final Response<Map> response) {
          CommonUtils.dismissProgress();
          if (response.body() != null) {
            editStaffDetails.postValue(response.body());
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
    return editStaffDetails;
  }

}
