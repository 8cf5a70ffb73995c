/*
 * Wraps the app's Retrofit endpoints for specialists, doctor profiles, bookings, appointment
 * lists, transactions, fees, report images, slots, refunds and the payment key, and hands each
 * answer to the UI through LiveData. Every public method starts one asynchronous request and at
 * once returns a new LiveData, which receives the decoded response body when Retrofit calls back.
 * Each method keeps its LiveData in its own field, except the two specialist lookups, which share
 * one. HTTP errors and transport failures never reach the LiveData; they show a short Toast on the
 * given Activity instead. With no network connection the request is not sent and the returned
 * LiveData stays empty.
 */
package com.norvania.careenzo.viewModel;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.AppointmentAdditonalImagePojo;
import com.norvania.careenzo.pojoClasses.AppointmentDetailsPojo;
import com.norvania.careenzo.pojoClasses.BookingAppoinmentPojo;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.DoctorDetailsPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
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
 * Only the LiveData from the latest call to each method is held. Nothing is cached between calls,
 * so every call sends a fresh request and replaces that method's field with a new, empty LiveData.
 */
public class AppointmentVm extends ViewModel {
    /**
     * Shared by specialistResults and getDoctorBySerachResults, so whichever ran last owns it.
     * specialistResults compares its captured LiveData against this field to decide whether its
     * answer is still wanted.
     */
    private MutableLiveData<GetSpecialistPojo> specialist;
    private MutableLiveData<DoctorAvailabiltyUserPojo> doctorDetails;
    private MutableLiveData<DoctorDetailsPojo> doctor;
    private MutableLiveData<RegisterPojo> doctorDetail;
    private MutableLiveData<BookingAppoinmentPojo> gettingAppointmnet;
    /**
     * Upcoming and pending lists decode into the same body type but use separate fields, so both
     * requests can be in flight at once without writing into each other's LiveData.
     */
    private MutableLiveData<DocPendindAppointmentPojo> gettingUpcoming, gettingPending;
    /**
     * Five lists share one body type, with a field each, so rejected, cancelled, history, past and
     * missed requests stay apart even when several are pending together.
     */
    private MutableLiveData<UserAppointmentHistoryPojo> gettingRejected, gettingCancelled,
            gettingHistory, gettingPastAppointments, gettingMissedAppointments;
    private MutableLiveData<AppointmentDetailsPojo> getAppointmnetDetails;
    private MutableLiveData<AcceptRejectRequestPojo> acceptRejectUserAppointment;
    /**
     * These endpoints decode into a raw Map rather than a dedicated class, so observers read each
     * entry by key and cast it themselves; nothing here checks which keys are present.
     */
    private MutableLiveData<Map> addTransactionDetails, updateFeeDetails,additonalImageDetails,refundRequestDetails,emergencyBookingDetails;
    private MutableLiveData<GetTransactionHistoryPojo> getTransactionDetails;
    private MutableLiveData<AppointmentAdditonalImagePojo> getReportsDetails;
    private MutableLiveData<GetSlotsPojo> getSlotsDetails;
    private MutableLiveData<GetRazorKeyPojo> getRazorDetails;

    /**
     * Built once per ViewModel. Only the image upload, reports, emergency, slots, refund and
     * payment-key methods use it; every other method creates a fresh ApiInterface from ApiClient
     * on each call.
     */
    private ApiInterface apiInterface = ApiClient.apiClient().create(ApiInterface.class);


    /**
     * Filters specialists by three location levels, gender and language. The returned LiveData
     * gets a value only when the network check passes and the server answers with a body while
     * this is still the newest specialist lookup. No progress dialog is opened here, yet both
     * callbacks dismiss one.
     */
    public MutableLiveData<GetSpecialistPojo> specialistResults(Activity activity, String location, String subLocation,
                                                                String subSubLocation, String gender, String language) {
        // The callback posts into the LiveData created by this call, and only while no later call
        // to either lookup has replaced it, so a stale response is shown nowhere.
        final MutableLiveData<GetSpecialistPojo> filtered = specialist = new MutableLiveData<>();
        // Without a connection nothing is sent and no message is shown, so the caller gets a
        // LiveData that never emits for this call.
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).specialistDoctors(location, subLocation, subSubLocation,
                    gender, language).enqueue(new Callback<GetSpecialistPojo>() {
                @Override
                public void onResponse(Call<GetSpecialistPojo> call, Response<GetSpecialistPojo> response) {
                    // The dialog is dismissed before the body is checked, so it closes on every
                    // HTTP outcome, whether the body is posted, dropped as stale or replaced by a
                    // Toast.
                    CommonUtils.dismissProgress();
                    // Retrofit gives a null body for non-2xx responses, so an HTTP error posts
                    // nothing and shows its status message.
                    if (response.body() != null && filtered == specialist) {
                        // Example: filter call A starts, then search call B runs before A answers.
                        // B replaced specialist, so A's body fails the identity check and is
                        // dropped, while B's LiveData keeps only B's results. postValue hands the
                        // value to the main thread, so it works whichever thread runs this
                        // callback.
                        filtered.postValue(response.body());
                    } else if (response.body() == null) {
                        // This branch does not check whether the lookup was replaced, so an HTTP
                        // error from an older lookup still shows its Toast.
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetSpecialistPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    // Timeouts, refused connections and body-decoding errors arrive here instead
                    // of onResponse; nothing is posted, and the Toast shows the exception message.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Returns the same object as filtered. The caller should observe this instance, because a
        // later lookup points the field at a new LiveData.
        return specialist;
    }

    /**
     * Search writes to the same specialist field as specialistResults. A specialistResults request
     * still pending when this runs drops its answer, so it cannot overwrite the search results.
     */
    public MutableLiveData<GetSpecialistPojo> getDoctorBySerachResults(Activity activity, String inputSearch, String location,
                                                                       String subLocation, String subSubLocation) {
        // Searches by free text within the three location levels. Unlike specialistResults, the
        // callback writes through the specialist field as it stands when the answer arrives, not
        // through a copy captured here.
        specialist = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).getDoctorBySearch(inputSearch, location, subLocation,
                    subSubLocation).enqueue(new Callback<GetSpecialistPojo>() {
                @Override
                public void onResponse(Call<GetSpecialistPojo> call, Response<GetSpecialistPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        // Posting keeps only the latest value if several posts arrive before the
                        // main thread runs, so an observer may see fewer updates than responses.
                        specialist.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetSpecialistPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return specialist;
    }

    /**
     * Fetches availability for one doctor. This is one of the methods that opens its own progress
     * dialog before sending, and both callbacks close it.
     */
    public MutableLiveData<DoctorAvailabiltyUserPojo> doctorDetailsResults(Activity activity, String doctorId) {
        doctorDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            // Opened only after the network check passes, so an offline call leaves no dialog
            // behind that would need dismissing.
            CommonUtils.showProgress(activity,"Please wait...");
            ApiClient.apiClient().create(ApiInterface.class).doctorDetails(doctorId).enqueue(new Callback<DoctorAvailabiltyUserPojo>() {
                @Override
                public void onResponse(Call<DoctorAvailabiltyUserPojo> call, Response<DoctorAvailabiltyUserPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        doctorDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorAvailabiltyUserPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorDetails;
    }

    /**
     * Loads a doctor by id into a DoctorDetailsPojo. docDetailsResult calls a different endpoint
     * and decodes into RegisterPojo, so observers of the two cannot share handling code.
     */
    public MutableLiveData<DoctorDetailsPojo> docResult(Activity activity, String id) {
        doctor = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            // No dialog is opened here, but both callbacks still call dismissProgress.
            ApiClient.apiClient().create(ApiInterface.class).doctor(id).enqueue(new Callback<DoctorDetailsPojo>() {
                @Override
                public void onResponse(Call<DoctorDetailsPojo> call, Response<DoctorDetailsPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        doctor.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DoctorDetailsPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctor;
    }

    /**
     * Fetches a doctor's details by id and decodes them into RegisterPojo. Like docResult, it
     * opens no dialog but dismisses one in both callbacks.
     */
    public MutableLiveData<RegisterPojo> docDetailsResult(Activity activity, String doctorId) {
        doctorDetail = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).doctorDetail(doctorId).enqueue(new Callback<RegisterPojo>() {
                @Override
                public void onResponse(Call<RegisterPojo> call, Response<RegisterPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        doctorDetail.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RegisterPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return doctorDetail;
    }

    /**
     * Books one appointment, sending patient details, the chosen date and slot, the amount, the
     * payment type and the transaction id exactly as passed. Every value is a String and none is
     * checked here, so callers must format dates, amounts and phone numbers before calling.
     */
    public MutableLiveData<BookingAppoinmentPojo> appointmentResults(Activity activity, String userId, String doctorId,
                                                                     String date, String slot, String firstName, String age,
                                                                     String gender, String mobile, String altMobile,
                                                                     String problemFacing, String amount, String paymentType,
                                                                     String transactionId) {
        gettingAppointmnet = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            // The dialog stays up while the booking is sent. Both callbacks close it, so it is not
            // left open after an HTTP error or a transport failure.
            CommonUtils.showProgress(activity,"Please wait...");
            ApiClient.apiClient().create(ApiInterface.class).appointmentBooking(userId, doctorId, date, slot, firstName, age,
                    gender, mobile, altMobile, problemFacing,
                    amount, paymentType, transactionId).enqueue(new Callback<BookingAppoinmentPojo>() {
                @Override
                public void onResponse(Call<BookingAppoinmentPojo> call, Response<BookingAppoinmentPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        // Only a decoded body is posted; whether the booking succeeded has to be
                        // read from the fields of that body, since a 2xx status alone posts it.
                        gettingAppointmnet.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BookingAppoinmentPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingAppointmnet;
    }

    /**
     * Lists upcoming appointments for the given doctor, user and date, as the endpoint interprets
     * them. Neither callback touches the progress dialog, unlike pendingResults.
     */
    public MutableLiveData<DocPendindAppointmentPojo> upcomingResults(Activity activity, String doctorId, String userId, String date) {
        gettingUpcoming = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).upcomingAppointments(doctorId, userId, date).enqueue(new Callback<DocPendindAppointmentPojo>() {
                @Override
                public void onResponse(Call<DocPendindAppointmentPojo> call, Response<DocPendindAppointmentPojo> response) {
                    // Retrofit also gives a null body for a 2xx reply with no content, such as
                    // 204, so that case shows a Toast with the status message instead of posting.
                    if (response.body() != null) {
                        gettingUpcoming.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DocPendindAppointmentPojo> call, Throwable t) {
                    // No dialog is dismissed here, so any dialog opened by the caller before this
                    // request stays up after a failure.
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingUpcoming;
    }

    /**
     * Same body type as upcomingResults but posted to gettingPending, so observers of the upcoming
     * list never see pending data. This one dismisses the progress dialog in both callbacks.
     */
    public MutableLiveData<DocPendindAppointmentPojo> pendingResults(Activity activity, String doctorId, String userId) {
        gettingPending = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).pendingAppointments(doctorId, userId).enqueue(new Callback<DocPendindAppointmentPojo>() {
                @Override
                public void onResponse(Call<DocPendindAppointmentPojo> call, Response<DocPendindAppointmentPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        gettingPending.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DocPendindAppointmentPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingPending;
    }

    /**
     * The rejected list is keyed by doctor id only, while the cancelled, history, past and missed
     * lists below are keyed by user id; all five decode into UserAppointmentHistoryPojo.
     */
    public MutableLiveData<UserAppointmentHistoryPojo> rejectedResults(Activity activity, String doctorId) {
        gettingRejected = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).rejectedAppointments(doctorId).enqueue(new Callback<UserAppointmentHistoryPojo>() {
                @Override
                public void onResponse(Call<UserAppointmentHistoryPojo> call, Response<UserAppointmentHistoryPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        gettingRejected.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAppointmentHistoryPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingRejected;
    }

    /**
     * Loads cancelled appointments for a user. Neither callback touches the progress dialog, as in
     * pastAppointmentsResults and missedResults.
     */
    public MutableLiveData<UserAppointmentHistoryPojo> cancelledResults(Activity activity, String userId) {
        gettingCancelled = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).cancelledAppointments(userId).enqueue(new Callback<UserAppointmentHistoryPojo>() {
                @Override
                public void onResponse(Call<UserAppointmentHistoryPojo> call, Response<UserAppointmentHistoryPojo> response) {
                    if (response.body() != null) {
                        gettingCancelled.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAppointmentHistoryPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingCancelled;
    }

    /**
     * Loads a user's full appointment history. Unlike the cancelled, past and missed lists, its
     * callbacks dismiss the progress dialog, though none is opened here.
     */
    public MutableLiveData<UserAppointmentHistoryPojo> historyResults(Activity activity, String userId) {
        gettingHistory = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).userAppointHistory(userId).enqueue(new Callback<UserAppointmentHistoryPojo>() {
                @Override
                public void onResponse(Call<UserAppointmentHistoryPojo> call, Response<UserAppointmentHistoryPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        gettingHistory.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAppointmentHistoryPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingHistory;
    }


    /**
     * Loads a user's past appointments through their own endpoint, separate from historyResults,
     * with no progress handling in either callback.
     */
    public MutableLiveData<UserAppointmentHistoryPojo> pastAppointmentsResults(Activity activity, String userId) {
        gettingPastAppointments = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).userPastAppointments(userId).enqueue(new Callback<UserAppointmentHistoryPojo>() {
                @Override
                public void onResponse(Call<UserAppointmentHistoryPojo> call, Response<UserAppointmentHistoryPojo> response) {
                    if (response.body() != null) {
                        gettingPastAppointments.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAppointmentHistoryPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingPastAppointments;
    }
    /**
     * Loads a user's missed appointments; an offline call returns an empty LiveData with no Toast,
     * as in the other list methods.
     */
    public MutableLiveData<UserAppointmentHistoryPojo> missedResults(Activity activity, String userId) {
        gettingMissedAppointments = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).userMissedAppointments(userId).enqueue(new Callback<UserAppointmentHistoryPojo>() {
                @Override
                public void onResponse(Call<UserAppointmentHistoryPojo> call, Response<UserAppointmentHistoryPojo> response) {
                    if (response.body() != null) {
                        gettingMissedAppointments.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserAppointmentHistoryPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return gettingMissedAppointments;
    }



    /**
     * Returns LiveData rather than MutableLiveData, so observers cannot post into it themselves;
     * the callback still posts through the mutable field.
     */
    public LiveData<AppointmentDetailsPojo> getAppointmentResults(Activity activity, String appointmentId) {
        getAppointmnetDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).getAppointmentDetails(appointmentId).enqueue(new Callback<AppointmentDetailsPojo>() {
                @Override
                public void onResponse(Call<AppointmentDetailsPojo> call, Response<AppointmentDetailsPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        getAppointmnetDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AppointmentDetailsPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getAppointmnetDetails;
    }


    /**
     * Sends a status for one appointment. The status string is forwarded unchanged, and its
     * accepted values are set by the server, not checked here. The answer is posted only when it
     * has a body.
     */
    public LiveData<AcceptRejectRequestPojo> acceptRejectUserAppointmentResults(Activity activity, String appointmentId, String status) {
        acceptRejectUserAppointment = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            ApiClient.apiClient().create(ApiInterface.class).userAcceptRejectAppointment(appointmentId, status).enqueue(new Callback<AcceptRejectRequestPojo>() {
                @Override
                public void onResponse(Call<AcceptRejectRequestPojo> call, Response<AcceptRejectRequestPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        acceptRejectUserAppointment.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AcceptRejectRequestPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return acceptRejectUserAppointment;
    }
    /**
     * Records a payment against an appointment, forwarding the user, doctor and appointment ids,
     * the amount, the payment and order ids and the status as strings. The reply is a raw Map, so
     * observers read the result entries by key.
     */
    public LiveData<Map> addTransactionResults(Activity activity, String userId, String doctorId, String appointmentId,
                                               String amount, String paymentId, String orderId, String status) {
        addTransactionDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            // Opened only after the network check passes; both callbacks close it, so a failed
            // record does not leave the screen blocked.
            CommonUtils.showProgress(activity,"Please wait...");
            ApiClient.apiClient().create(ApiInterface.class).addTransacyionHistory(userId, doctorId,
                    appointmentId, amount, paymentId, orderId, status).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        addTransactionDetails.postValue(response.body());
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
        return addTransactionDetails;
    }

    /**
     * Updates a doctor's normal fee, video fee and duration in one request. All three values are
     * sent as strings unchanged, so units and number formats must match what the server expects.
     */
    public LiveData<Map> updateFeeResults(Activity activity, String doctorId, String normalFee, String videoFee,
                                          String duration) {
        updateFeeDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please wait...");
            ApiClient.apiClient().create(ApiInterface.class).updateFee(doctorId, normalFee, videoFee,
                    duration).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        updateFeeDetails.postValue(response.body());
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
        return updateFeeDetails;
    }


    /**
     * Loads a user's transaction history, with its own progress dialog that both callbacks close.
     */
    public LiveData<GetTransactionHistoryPojo> getTransactionHistoryResults(Activity activity, String userId) {
        getTransactionDetails = new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)) {
            CommonUtils.showProgress(activity,"Please Wait...");
            ApiClient.apiClient().create(ApiInterface.class).getTransactionsHistory(userId).enqueue(new Callback<GetTransactionHistoryPojo>() {
                @Override
                public void onResponse(Call<GetTransactionHistoryPojo> call, Response<GetTransactionHistoryPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null) {
                        getTransactionDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetTransactionHistoryPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getTransactionDetails;
    }

    /**
     * Uploads report images by passing requestBody and the file parts unchanged to
     * uploadBookingImages as one multipart request. Each array element becomes one part; an empty
     * array sends none, and whether that is accepted is up to the server.
     */
    public LiveData<Map> addAppointmnentImagesResults(Activity activity, RequestBody requestBody,
                                                                MultipartBody.Part[] fileToUpload){
        additonalImageDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            // The dialog stays until the server answers or the transfer fails, so it covers the
            // whole upload of every file part.
            CommonUtils.showProgress(activity,"Uploading reports...");
            apiInterface.uploadBookingImages(requestBody, fileToUpload).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        additonalImageDetails.postValue(response.body());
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
        return additonalImageDetails;
    }

    /**
     * Loads the reports attached to one appointment through the shared apiInterface, with a
     * progress dialog that both callbacks close.
     */
    public LiveData<AppointmentAdditonalImagePojo> getReportsResults(Activity activity, String appointmentId){
        getReportsDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please Wait...");
            apiInterface.getReports(appointmentId).enqueue(new Callback<AppointmentAdditonalImagePojo>() {
                @Override
                public void onResponse(Call<AppointmentAdditonalImagePojo> call, Response<AppointmentAdditonalImagePojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        getReportsDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AppointmentAdditonalImagePojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getReportsDetails;
    }

    /**
     * Sends an emergency booking for a doctor and an appointment. The Map reply is posted as is,
     * so the outcome has to be read from its entries.
     */
    public LiveData<Map> emergencyBookingResults(Activity activity, String doctorId, String appointmentId){
        emergencyBookingDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.emergencyBooking(doctorId, appointmentId).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        emergencyBookingDetails.postValue(response.body());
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
        return emergencyBookingDetails;
    }

    /**
     * Loads a doctor's available slots. The answer replaces getSlotsDetails, so each call gives
     * the caller a new LiveData to observe.
     */
    public LiveData<GetSlotsPojo> getSlotsResults(Activity activity, String doctorId){
        getSlotsDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.slotsDoctor(doctorId).enqueue(new Callback<GetSlotsPojo>() {
                @Override
                public void onResponse(Call<GetSlotsPojo> call, Response<GetSlotsPojo> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        getSlotsDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetSlotsPojo> call, Throwable t) {
                    CommonUtils.dismissProgress();
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return getSlotsDetails;
    }

    /**
     * Sends a refund request for an order and an appointment with a free-text reason. Like the
     * other Map endpoints, only a non-null body is posted.
     */
    public LiveData<Map> refundRequestResults(Activity activity, String orderId, String appointmentId,String reason){
        refundRequestDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            CommonUtils.showProgress(activity,"Please wait...");
            apiInterface.refundRequest(orderId,appointmentId,reason).enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    CommonUtils.dismissProgress();
                    if (response.body() != null){
                        refundRequestDetails.postValue(response.body());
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
        return refundRequestDetails;
    }

    /**
     * Fetches the payment key. This is the only method that tells the user when the device is
     * offline, and it shows no progress dialog at all.
     */
    public LiveData<GetRazorKeyPojo> getRazorResults(Activity activity){
        getRazorDetails=new MutableLiveData<>();
        if (CommonUtils.isNetworkConnected(activity)){
            apiInterface.getRazorPayKey().enqueue(new Callback<GetRazorKeyPojo>() {
                @Override
                public void onResponse(Call<GetRazorKeyPojo> call, Response<GetRazorKeyPojo> response) {
                    if (response.body() != null){
                        getRazorDetails.postValue(response.body());
                    } else {
                        Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetRazorKeyPojo> call, Throwable t) {
                    Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Even after this Toast the method returns the new LiveData, which never receives a
            // value for this call.
            Toast.makeText(activity,"Please check you internet connection",Toast.LENGTH_SHORT).show();
        }
        return getRazorDetails;
    }


}
