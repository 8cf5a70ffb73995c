/*
 * Wraps the doctor-side REST endpoints of ApiInterface as LiveData-returning calls for Activities.
 * Each method stores a fresh MutableLiveData in its own field, in most methods checks
 * isNetworkConnected and sometimes calls showProgress, then enqueues one asynchronous Retrofit
 * request and returns the LiveData before the request finishes. The Retrofit callback either posts
 * the response body into that field or shows a Toast on the passed Activity. Every method that
 * calls showProgress also calls dismissProgress in both onResponse and onFailure. Requests go
 * either through the apiInterface built once in the constructor or through a new ApiInterface
 * created from apiClient() on each call, and the two emergency-status methods share one field.
 */
package com.norvania.careenzo.viewModel;

import static com.norvania.careenzo.retrofit.ApiClient.apiClient;
import static com.norvania.careenzo.utils.CommonUtils.dismissProgress;
import static com.norvania.careenzo.utils.CommonUtils.isNetworkConnected;
import static com.norvania.careenzo.utils.CommonUtils.showProgress;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetQusAnsModel;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.AddNewMedInDb;
import com.norvania.careenzo.pojoClasses.CountNotificationPojo;
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;
import com.norvania.careenzo.pojoClasses.DoctorAvailablityPojo;
import com.norvania.careenzo.pojoClasses.DoctorScheduleMonthsPojo;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.pojoClasses.GetFormPojo;
import com.norvania.careenzo.pojoClasses.GetUnitsPojo;
import com.norvania.careenzo.pojoClasses.PatientDetailDoctorPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.RescheduleAppointmentPojo;
import com.norvania.careenzo.pojoClasses.SharePHRPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;

import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel for the doctor-side screens. Every public method follows one pattern: build a new
 * LiveData, enqueue a Retrofit call, and return the LiveData at once. The value arrives later
 * through postValue. Nothing is posted when the device is offline, the body is null or the call
 * fails, so observers cannot count on a value arriving; a null body shows its status message.
 */
public class DoctorVm extends ViewModel {

    /**
     * Built once in the constructor and used by getEmergencyStatusResults, getUnitsResults,
     * getFormsResults, addMedResults, sendCallNotiResults, getUserDetailsResults and
     * addAvailabiltyResults. Every other method calls apiClient().create(ApiInterface.class) again
     * for each request instead. Nothing outside the constructor assigns this field.
     */
    private ApiInterface apiInterface;

    public DoctorVm() {
        // ApiClient.apiClient() is the same static method imported at the top as apiClient(), so
        // both request paths get their ApiInterface through the same call.
        apiInterface = ApiClient.apiClient().create(ApiInterface.class);
    }

    /**
     * Each method has its own field, except emergencyStatus, and the field holds the LiveData from
     * the most recent call of its method. Every call replaces the field with a new instance, so a
     * LiveData handed out by an earlier call never receives the body of a later request.
     */
    private MutableLiveData<DoctorAvailablityPojo> doctorAvailabilty;
    private MutableLiveData<PatientDetailDoctorPojo> patientDetails;
    private MutableLiveData<AcceptRejectRequestPojo> acceptRejecteDetails;
    private MutableLiveData<DoctorAcceptedPojo> acceptedAppointments;
    private MutableLiveData<DoctorSideAppointmentPojo> doctorUserAppointments;
    private MutableLiveData<DoctorSideAppointmentPojo> docUserPastAppointments;
    private MutableLiveData<DoctorSideAppointmentPojo> docAllAppointments;
    private MutableLiveData<CountNotificationPojo> countDetails;
    private MutableLiveData<SharePHRPojo> sharedRecords;
    private MutableLiveData<DoctorScheduleMonthsPojo> doctorScheduleMonths;
    private MutableLiveData<Map> deleteSchedule;
    private MutableLiveData<RescheduleAppointmentPojo> rescheduleDetails;
    private MutableLiveData<GetDoctorListModel> getDoctorList;
    private MutableLiveData<GetQusAnsModel> getQusAns;
    /**
     * Shared by setEmergencyStatusResults and getEmergencyStatusResults. A call to either one
     * replaces it, and both callbacks post into whatever instance the field holds when the reply
     * arrives, not into the instance created by their own call.
     */
    private MutableLiveData<Map> emergencyStatus;
    private MutableLiveData<GetUnitsPojo> getUnitsDetails;
    private MutableLiveData<GetFormPojo> getFormsDetails;
    private MutableLiveData<AddNewMedInDb> addMedicineDetails;
    private MutableLiveData<Map> sendCallNotiDetails;
    private MutableLiveData<Map> rejectCallDetails;
    private MutableLiveData<RegisterPojo> getUserDetails;
    private MutableLiveData<Map> addNewAvailabilityDetails;

    /**
     * Uploads an availability schedule: the days string, the start and end times, the break window
     * and the schedule JSONArray. The arguments go to ApiInterface.doctorAvailabilty in the same
     * order they are declared here, and several adjacent parameters are Strings, so a swapped pair
     * still compiles. If isNetworkConnected returns false, no request is sent, no message is shown
     * and the returned LiveData never gets a value.
     */
    public MutableLiveData<DoctorAvailablityPojo> doctorAvailabiltyResults(final Activity activity, String doctorId, String days, String startTime, JSONArray schedule, String endTime, String breakStartTime, String breakEndTime) {
        doctorAvailabilty = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            // Shown before enqueue so the message stays up while the request runs. Both callbacks
            // below call dismissProgress, so either outcome clears it.
            showProgress(activity, "Uploading Schedule...");
            apiClient().create(ApiInterface.class).doctorAvailabilty(doctorId, days, startTime, schedule, endTime, breakStartTime, breakEndTime).enqueue(new Callback<DoctorAvailablityPojo>() {
                @Override
                public void onResponse(Call<DoctorAvailablityPojo> call, Response<DoctorAvailablityPojo> response) {
                    // Runs before the body check so the message is cleared both when a body is
                    // posted and when an HTTP error only shows a toast.
                    dismissProgress();
                    // Retrofit also calls onResponse for HTTP error codes, and body() is null for
                    // them. A non-2xx reply therefore posts nothing and shows its status message.
                    if (response.body() != null) {
                        doctorAvailabilty.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorAvailablityPojo> call, Throwable t) {
                    dismissProgress();
                    // Retrofit calls onFailure when no usable reply was obtained, for example on a
                    // network error or when the response could not be converted. The Throwable's
                    // message is shown as it is, and nothing is posted.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned while the request is still pending. postValue later delivers the body on the
        // main thread, so callers must observe this instance to see it.
        return doctorAvailabilty;
    }

    /**
     * Fetches one patient's details by userId and shows a progress message while it waits. Offline
     * calls return an empty LiveData and show no message.
     */
    public MutableLiveData<PatientDetailDoctorPojo> patientResults(final Activity activity, String userId) {
        patientDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            apiClient().create(ApiInterface.class).patientDetail(userId).enqueue(new Callback<PatientDetailDoctorPojo>() {
                @Override
                public void onResponse(Call<PatientDetailDoctorPojo> call, Response<PatientDetailDoctorPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        patientDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PatientDetailDoctorPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return patientDetails;
    }


    /**
     * Sends appointmentId and the action string unchanged. Nothing here limits which action values
     * are allowed, so the accepted values are whatever the acceptReject endpoint takes.
     */
    public MutableLiveData<AcceptRejectRequestPojo> acceptRejectResults(final Activity activity, String appointmentId, String action) {
        acceptRejecteDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait");
            apiClient().create(ApiInterface.class).acceptReject(appointmentId, action).enqueue(new Callback<AcceptRejectRequestPojo>() {
                @Override
                public void onResponse(Call<AcceptRejectRequestPojo> call, Response<AcceptRejectRequestPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        acceptRejecteDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AcceptRejectRequestPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return acceptRejecteDetails;
    }

    /**
     * Loads a doctor's accepted appointments and passes sortBy and sortOrder through unchanged.
     * Unlike docAllAppointmentsResults, it calls no showProgress before the request.
     */
    public MutableLiveData<DoctorAcceptedPojo> acceptedResults(final Activity activity, String doctorId, String sortBy, String sortOrder) {
        acceptedAppointments = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).acceptedAppointments(doctorId, sortBy, sortOrder).enqueue(new Callback<DoctorAcceptedPojo>() {
                @Override
                public void onResponse(Call<DoctorAcceptedPojo> call, Response<DoctorAcceptedPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        acceptedAppointments.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorAcceptedPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return acceptedAppointments;
    }

    /**
     * Loads the appointments linking one doctor and one user. It touches no progress message at
     * any step, and offline it returns an empty LiveData without a toast.
     */
    public MutableLiveData<DoctorSideAppointmentPojo> doctorUserResults(final Activity activity, String doctorId, String userId) {
        doctorUserAppointments = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).doctorUserAppointments(doctorId, userId).enqueue(new Callback<DoctorSideAppointmentPojo>() {
                @Override
                public void onResponse(Call<DoctorSideAppointmentPojo> call, Response<DoctorSideAppointmentPojo> response) {
                    // No dismissProgress in either callback, which matches the missing
                    // showProgress above.
                    if (response.body() != null) {
                        doctorUserAppointments.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorSideAppointmentPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorUserAppointments;
    }

    /**
     * Sends the same pair of ids as doctorUserResults but to the past-appointments endpoint. With
     * no connection the request is still enqueued, so its failure arrives through onFailure as a
     * toast rather than being skipped silently.
     */
    public MutableLiveData<DoctorSideAppointmentPojo> docUserPastResults(final Activity activity, String doctorId, String userId) {
        docUserPastAppointments = new MutableLiveData<>();
        // The connectivity result is not checked; the request is always sent.
        isNetworkConnected(activity);
        apiClient().create(ApiInterface.class).docUserPastAppointments(doctorId, userId).enqueue(new Callback<DoctorSideAppointmentPojo>() {
            @Override
            public void onResponse(Call<DoctorSideAppointmentPojo> call, Response<DoctorSideAppointmentPojo> response) {
                if (response.body() != null) {
                    docUserPastAppointments.postValue(response.body());
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DoctorSideAppointmentPojo> call, Throwable t) {
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return docUserPastAppointments;
    }

    /**
     * Loads every appointment of a doctor from doctorId alone, with no user filter, while a
     * progress message is shown.
     */
    public MutableLiveData<DoctorSideAppointmentPojo> docAllAppointmentsResults(final Activity activity, String doctorId) {
        docAllAppointments = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            apiClient().create(ApiInterface.class).docAllAppointments(doctorId).enqueue(new Callback<DoctorSideAppointmentPojo>() {
                @Override
                public void onResponse(Call<DoctorSideAppointmentPojo> call, Response<DoctorSideAppointmentPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        docAllAppointments.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorSideAppointmentPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return docAllAppointments;
    }

    /**
     * Runs without a dialog. A null body or a failure leaves the count LiveData empty and shows a
     * toast.
     */
    public MutableLiveData<CountNotificationPojo> countResults(final Activity activity, String intendedId) {
        // intendedId goes unchanged to getCountNotification. Each call returns a new LiveData, so
        // a caller that refreshes the count has to observe each returned instance.
        countDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).getCountNotification(intendedId).enqueue(new Callback<CountNotificationPojo>() {
                @Override
                public void onResponse(Call<CountNotificationPojo> call, Response<CountNotificationPojo> response) {
                    if (response.body() != null) {
                        countDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CountNotificationPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return countDetails;
    }

    /**
     * Fetches the shared records for intended_id and does not call showProgress before enqueuing.
     */
    public MutableLiveData<SharePHRPojo> sharedResults(final Activity activity, String intended_id) {
        sharedRecords = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).sharedData(intended_id).enqueue(new Callback<SharePHRPojo>() {
                @Override
                public void onResponse(Call<SharePHRPojo> call, Response<SharePHRPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        sharedRecords.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SharePHRPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return sharedRecords;
    }

    /**
     * Loads the doctorsMonths result for doctorId while a progress message is shown. The shape of
     * the body is whatever DoctorScheduleMonthsPojo maps.
     */
    public MutableLiveData<DoctorScheduleMonthsPojo> doctorScheduleResults(final Activity activity, String doctorId) {
        doctorScheduleMonths = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            apiClient().create(ApiInterface.class).doctorsMonths(doctorId).enqueue(new Callback<DoctorScheduleMonthsPojo>() {
                @Override
                public void onResponse(Call<DoctorScheduleMonthsPojo> call, Response<DoctorScheduleMonthsPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        doctorScheduleMonths.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorScheduleMonthsPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorScheduleMonths;
    }

    /**
     * The outcome is only in the Map's keys. A null body or a failure leaves the LiveData without
     * a value and shows a toast, so the caller cannot tell those cases apart from no reply.
     */
    public MutableLiveData<Map> deleteResults(final Activity activity, String id) {
        deleteSchedule = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            // Only id is sent to deleteSchedule, and no doctorId goes with it.
            apiClient().create(ApiInterface.class).deleteSchedule(id).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        // The Map is posted whole. No key in it is read or checked here.
                        deleteSchedule.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return deleteSchedule;
    }

    /**
     * Declared to return LiveData rather than MutableLiveData, so callers can observe the result
     * but cannot set it. date, startTime and endTime are forwarded as strings with no parsing or
     * validation here, so their format is whatever rescheduleAppointment's endpoint accepts.
     */
    public LiveData<RescheduleAppointmentPojo> rescheduleResults(final Activity activity, String appointmentId, String doctorId, String date, String startTime, String endTime) {
        rescheduleDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            apiClient().create(ApiInterface.class).rescheduleAppointment(appointmentId, doctorId, date, startTime, endTime).enqueue(new Callback<RescheduleAppointmentPojo>() {
                @Override
                public void onResponse(Call<RescheduleAppointmentPojo> call, Response<RescheduleAppointmentPojo> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        rescheduleDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RescheduleAppointmentPojo> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return rescheduleDetails;
    }


    /**
     * Fetches the doctor list for patientId. The bare block below runs with no isNetworkConnected
     * check, so when offline showProgress is still called and the request still goes out. The
     * message then stays up until onFailure clears it.
     */
    public LiveData<GetDoctorListModel> getDoctorListModelLiveData(Activity mContext, String patientId) {
        getDoctorList = new MutableLiveData<>();
        {
            showProgress(mContext, "Please wait...");
            apiClient().create(ApiInterface.class).getDoctorList(patientId).enqueue(new Callback<GetDoctorListModel>() {
                @Override
                public void onResponse(Call<GetDoctorListModel> call, Response<GetDoctorListModel> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        getDoctorList.postValue(response.body());
                    } else {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetDoctorListModel> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        return getDoctorList;
    }


    /**
     * Fetches GetQusAnsModel from getQusAns() with no arguments and without a connectivity check.
     * The progress message stays up until one of the two callbacks runs.
     */
    public LiveData<GetQusAnsModel> getQusAnsModelLiveData(Activity mContext) {

        getQusAns = new MutableLiveData<>();
        {
            showProgress(mContext, "Please wait...");
            apiClient().create(ApiInterface.class).getQusAns().enqueue(new Callback<GetQusAnsModel>() {
                @Override
                public void onResponse(Call<GetQusAnsModel> call, Response<GetQusAnsModel> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        getQusAns.postValue(response.body());
                    } else {
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetQusAnsModel> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        return getQusAns;
    }


    /**
     * Sends status for the pair userId and emergencyUserId with no progress message. status is
     * passed through as a free string, and the reply goes into the shared emergencyStatus field.
     */
    public LiveData<Map> setEmergencyStatusResults(final Activity activity, String userId, String emergencyUserId, String status) {
        emergencyStatus = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).setEmergencyStatus(userId, emergencyUserId, status).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    // A non-null body is posted whatever status value it reports. The caller has
                    // to read the Map to learn whether the change was applied.
                    if (response.body() != null) {
                        emergencyStatus.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return emergencyStatus;
    }

    /**
     * Reads the emergency status for userId through the constructor-built apiInterface, while
     * setEmergencyStatusResults creates a new ApiInterface for each request.
     */
    public LiveData<Map> getEmergencyStatusResults(final Activity activity, String userId) {
        emergencyStatus = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiInterface.getEmergencyStatus(userId).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    if (response.body() != null) {
                        emergencyStatus.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return emergencyStatus;
    }


    /**
     * Takes no arguments. A null body or a failure leaves the units LiveData empty and shows a
     * toast.
     */
    public LiveData<GetUnitsPojo> getUnitsResults(final Activity activity) {
        getUnitsDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            // Uses the constructor-built apiInterface and shows no progress message at any step.
            apiInterface.getUnits().enqueue(new Callback<GetUnitsPojo>() {
                @Override
                public void onResponse(Call<GetUnitsPojo> call, Response<GetUnitsPojo> response) {
                    if (response.body() != null) {
                        getUnitsDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetUnitsPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getUnitsDetails;
    }

    /**
     * Works like getUnitsResults but for the forms endpoint. It takes no request arguments, shows
     * no progress message and uses the constructor-built apiInterface. The LiveData stays empty
     * when offline, when the body is null or when the call fails.
     */
    public LiveData<GetFormPojo> getFormsResults(final Activity activity) {
        getFormsDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiInterface.getForms().enqueue(new Callback<GetFormPojo>() {
                @Override
                public void onResponse(Call<GetFormPojo> call, Response<GetFormPojo> response) {
                    if (response.body() != null) {
                        getFormsDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetFormPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getFormsDetails;
    }

    /**
     * Adds one medicine entry for userId. The name, dose and upcomingMed are sent as strings with
     * no checks here, so an empty or malformed value reaches the server exactly as passed.
     */
    public LiveData<AddNewMedInDb> addMedResults(final Activity activity, String userId, String medicineName, String medicineDose, String upcomingMed) {
        addMedicineDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            apiInterface.addMedNew(userId, medicineName, medicineDose, upcomingMed).enqueue(new Callback<AddNewMedInDb>() {
                @Override
                public void onResponse(Call<AddNewMedInDb> call, Response<AddNewMedInDb> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        addMedicineDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AddNewMedInDb> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return addMedicineDetails;
    }


    /**
     * All seven strings go to sendCallNoti in the order declared here, with no progress message.
     * type and notificationType are separate arguments, so each must be filled on its own.
     */
    public LiveData<Map> sendCallNotiResults(final Activity activity, String userId, String callId, String patientName, String emergencyText, String type, String channelId, String notificationType) {
        sendCallNotiDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiInterface.sendCallNoti(userId, callId, patientName, emergencyText, type, channelId, notificationType).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    if (response.body() != null) {
                        sendCallNotiDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return sendCallNotiDetails;
    }

    /**
     * Posts the reply of rejectCall for doctorId and patientId. Unlike sendCallNotiResults, it
     * builds a new ApiInterface for each request; like it, it shows no progress message.
     */
    public LiveData<Map> rejectCall(final Activity activity, String doctorId, String patientId) {
        rejectCallDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiClient().create(ApiInterface.class).rejectCall(doctorId, patientId).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    if (response.body() != null) {
                        rejectCallDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return rejectCallDetails;
    }


    /**
     * Loads a user by id and userType into a RegisterPojo. userType is forwarded as given, so this
     * one method serves every user type the endpoint accepts.
     */
    public LiveData<RegisterPojo> getUserDetailsResults(final Activity activity, String id, String userType) {
        getUserDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            apiInterface.getUserDetails(id, userType).enqueue(new Callback<RegisterPojo>() {
                @Override
                public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                    if (response.body() != null) {
                        getUserDetails.postValue((response.body()));
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getUserDetails;
    }

    /**
     * Sends the extended availability form: fifteen Strings plus the dateArrayList JSONArray,
     * forwarded to doctorAvailabiltyNew in exactly this order. Compared with
     * doctorAvailabiltyResults it adds slot length, recurrence, end date, location, notify and
     * time-zone fields, and it goes through the constructor-built apiInterface. Most adjacent
     * parameters are Strings, so a swapped pair compiles without error, and any reordering has to
     * be matched in ApiInterface.
     */
    public MutableLiveData<Map> addAvailabiltyResults(final Activity activity, String docId, String daysOfWeek, String startTime, String endTime, String slotDuration, String breakStart, String breakEnd, String type, String recurringDays, String endDate, String LocationOrOnline, String Notify, String TimeZone, JSONArray dateArrayList, String scheduleType, String recurrenceType) {
        addNewAvailabilityDetails = new MutableLiveData<>();
        if (isNetworkConnected(activity)) {
            showProgress(activity, "Please wait...");
            // The call site lists the arguments in declaration order, with dateArrayList
            // fourteenth, between TimeZone and scheduleType.
            apiInterface.doctorAvailabiltyNew(docId, daysOfWeek, startTime, endTime, slotDuration, breakStart, breakEnd, type, recurringDays, endDate, LocationOrOnline, Notify, TimeZone, dateArrayList, scheduleType, recurrenceType).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    dismissProgress();
                    if (response.body() != null) {
                        addNewAvailabilityDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returned as MutableLiveData, like doctorAvailabiltyResults, so a caller could also set a
        // value itself. Here only the callback above posts one.
        return addNewAvailabilityDetails;
    }
}
