/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one relative endpoint
 * path and is either a parameterless GET, a POST whose arguments go out as URL-encoded form
 * fields, or a multipart POST carrying text parts and file parts. Every method returns a Call
 * typed to the model the reply body is parsed into. Retrofit builds the implementation at runtime
 * from a Retrofit instance that supplies the base URL and the body converter. Nothing is sent
 * until the caller executes or enqueues the returned Call, and each Call runs once, so a retry
 * needs a clone or a fresh method call. Several endpoints share one response model, and two paths
 * are declared twice with different models or fields.
 */
package com.norvania.careenzo.retrofit;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetQusAnsModel;
import com.norvania.careenzo.modelClass.BookingIdModel;
import com.norvania.careenzo.modelClass.DoctorRatingModel;
import com.norvania.careenzo.modelClass.InsauranceStatusModel;
import com.norvania.careenzo.modelClass.UploadInsuranceModel;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.AddAddressPojo;
import com.norvania.careenzo.pojoClasses.AddAllergiesPojo;
import com.norvania.careenzo.pojoClasses.AddMedicinesPojo;
import com.norvania.careenzo.pojoClasses.AddNewMedInDb;
import com.norvania.careenzo.pojoClasses.AddToCartPojo;
import com.norvania.careenzo.pojoClasses.AppointmentAdditonalImagePojo;
import com.norvania.careenzo.pojoClasses.AppointmentDetailsPojo;
import com.norvania.careenzo.pojoClasses.BookingAppoinmentPojo;
import com.norvania.careenzo.pojoClasses.CountNotificationPojo;
import com.norvania.careenzo.pojoClasses.DesignationPojo;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;
import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.DoctorAvailablityPojo;
import com.norvania.careenzo.pojoClasses.DoctorDetailsPojo;
import com.norvania.careenzo.pojoClasses.DoctorHomeAgencyPojo;
import com.norvania.careenzo.pojoClasses.DoctorScheduleMonthsPojo;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.pojoClasses.FavouritesPojo;
import com.norvania.careenzo.pojoClasses.ForgotPasswordPojo;
import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;
import com.norvania.careenzo.pojoClasses.GetAddressesPojo;
import com.norvania.careenzo.pojoClasses.GetAllPharmaciesPojo;
import com.norvania.careenzo.pojoClasses.GetAllergiesPojo;
import com.norvania.careenzo.pojoClasses.GetCartItemPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.pojoClasses.GetDegreesPojo;
import com.norvania.careenzo.pojoClasses.GetDiagnosisListPojo;
import com.norvania.careenzo.pojoClasses.GetDiagnosisReportPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorAllPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorTransactionHistoryPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorsPojo;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;
import com.norvania.careenzo.pojoClasses.GetFormPojo;
import com.norvania.careenzo.pojoClasses.GetFrequencyListPojo;
import com.norvania.careenzo.pojoClasses.GetHomeAgenciesPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalNursesPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalPhysiotherapistPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalPojo;
import com.norvania.careenzo.pojoClasses.GetLabTestPojo;
import com.norvania.careenzo.pojoClasses.GetLastAddPojo;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;
import com.norvania.careenzo.pojoClasses.GetMedicinesListPojo;
import com.norvania.careenzo.pojoClasses.GetMedicinesPojo;
import com.norvania.careenzo.pojoClasses.GetNursesAllPojo;
import com.norvania.careenzo.pojoClasses.GetPharMedicinsDetailPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyMedicinesPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;
import com.norvania.careenzo.pojoClasses.GetPharmacyPatientPojo;
import com.norvania.careenzo.pojoClasses.GetPhysiotherapistDetailsAllPojo;
import com.norvania.careenzo.pojoClasses.GetRadioLogyTestPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;
import com.norvania.careenzo.pojoClasses.GetStaffMemberDetailsPojo;
import com.norvania.careenzo.pojoClasses.GetTestListPojo;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;
import com.norvania.careenzo.pojoClasses.GetUnitsPojo;
import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;
import com.norvania.careenzo.pojoClasses.GetbankDetailsPojo;
import com.norvania.careenzo.pojoClasses.HospitalDoctorsPojo;
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;
import com.norvania.careenzo.pojoClasses.LabCategoriesPojo;
import com.norvania.careenzo.pojoClasses.LabPatientsPojo;
import com.norvania.careenzo.pojoClasses.LabTestPojo;
import com.norvania.careenzo.pojoClasses.LabsParticularTestPojo;
import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;
import com.norvania.careenzo.pojoClasses.NotificationUserPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailsPojo;
import com.norvania.careenzo.pojoClasses.PatientDetailDoctorPojo;
import com.norvania.careenzo.pojoClasses.PhysiotherapistHomeAgencyPojo;
import com.norvania.careenzo.pojoClasses.PushNotiPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.RegisterStaffPojo;
import com.norvania.careenzo.pojoClasses.RescheduleAppointmentPojo;
import com.norvania.careenzo.pojoClasses.ShareHealthPojo;
import com.norvania.careenzo.pojoClasses.SharePHRPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.pojoClasses.StaffPojo;
import com.norvania.careenzo.pojoClasses.StaffRegisterPojo;
import com.norvania.careenzo.pojoClasses.TestDetailPojo;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.pojoClasses.UserCallerDetailsPojo;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;
import com.norvania.careenzo.pojoClasses.UserOrdersPojo;
import com.norvania.careenzo.pojoClasses.UserVitalsPojo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    /**
     * Parameterless GETs send neither query nor body. The path has no leading slash, so Retrofit
     * resolves it under the base URL's path; adding a leading slash would make it resolve from the
     * host root instead.
     */
    @GET("specialitiesList")
    Call<SpecialityPojo> speciality();

    /**
     * The reply is read into SpecialityPojo, the same model used by speciality() and allergens(),
     * so all three replies must fit one shape and a change to that class touches all three lists.
     */
    @GET("getAllergiesList")
    Call<SpecialityPojo> allergies();

    /**
     * Parsed into GetHomeAgenciesPojo. The home-agency ids inside that reply are what
     * homeAgencyDoctor and homeAgencyPhysiotherapist take as their homeAgencyId field.
     */
    @GET("homeagenciesList")
    Call<GetHomeAgenciesPojo> homeCAre();

    @GET("getAllergensList")
    Call<SpecialityPojo> allergens();

    /**
     * Lookup lists such as units, forms and frequencies are fetched with no arguments, so every
     * caller gets the same list and any filtering has to happen on the client.
     */
    @GET("getUnitsList")
    Call<GetUnitsPojo> getUnits();

    @GET("getFormsList")
    Call<GetFormPojo> getForms();

    @GET("getFrequencyList")
    Call<GetFrequencyListPojo> getFrequency();

    /**
     * Returns GetQusAnsModel from the provider-doctor model package rather than the shared pojo
     * package, so changes to the FAQ reply shape belong in that class.
     */
    @GET("getFaqsList")
    Call<GetQusAnsModel> getQusAns();

    @GET("getHospitalDetails")
    Call<GetHospitalPojo> hospitals();

    @GET("getPharmacyDetails")
    Call<GetAllPharmaciesPojo> pharmacies();

    @GET("getDegreesList")
    Call<GetDegreesPojo> getDegrees();

    /**
     * The path getAppKeys and the Java method name differ, so trace this call on the server by its
     * path. The reply is parsed into GetRazorKeyPojo.
     */
    @GET("getAppKeys")
    Call<GetRazorKeyPojo> getRazorPayKey();


    @FormUrlEncoded
    @POST("getDoctorsAvailability")
    Call<GetSlotsPojo> slotsDoctor(@Field("doctorId") String doctorId);


    /**
     * The same CountNotificationPojo model also parses the shareMyPHR reply, so a change to this
     * class affects both endpoints.
     */
    @FormUrlEncoded
    @POST("getAllCounts")
    Call<CountNotificationPojo> getCountNotification(@Field("doctorId") String doctorId);

    /**
     * The three "All" listings below take no arguments and each uses its own model for nurses,
     * physiotherapists and doctors.
     */
    @GET("getAllNurseDetails")
    Call<GetNursesAllPojo> nursesAll();

    @GET("getphysiotherapistDetailsAll")
    Call<GetPhysiotherapistDetailsAllPojo> physiotherapistAll();

    @GET("getDoctorHomeDetailsAll")
    Call<GetDoctorAllPojo> doctorAll();

    /**
     * getFvrtHBlogs and getHealthBlog send an identical single userId field and parse into the
     * same GEtHealthBlogPojo; only the path chooses whether favourites or all blogs come back.
     */
    @FormUrlEncoded
    @POST("getFavoriteHealthBlogs")
    Call<GEtHealthBlogPojo> getFvrtHBlogs(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getHealthBlogs")
    Call<GEtHealthBlogPojo> getHealthBlog(@Field("userId") String userId);

    /**
     * Sends bookingId and status as text exactly as given. userAcceptRejectAppointment posts the
     * same two keys to a different path and shares AcceptRejectRequestPojo, so the Java method,
     * not the reply type, decides which side's endpoint is hit.
     */
    @FormUrlEncoded
    @POST("acceptRejectBookings")
    Call<AcceptRejectRequestPojo> acceptReject(@Field("bookingId") String bookingId, @Field("status") String status);

    /**
     * Looks up one booking by bookingId; the reply model AppointmentDetailsPojo is used by no
     * other method here.
     */
    @FormUrlEncoded
    @POST("getUserAppointmentDetails")
    Call<AppointmentDetailsPojo> getAppointmentDetails(@Field("bookingId") String bookingId);

    @Multipart
    @POST("userRegister")
    Call<RegisterPojo> registerUser(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part("password") RequestBody password,
            @Part("device_type") RequestBody device_type,
            @Part("reg_id") RequestBody reg_id,
            @Part("type") RequestBody type,
            @Part("userType") RequestBody userType,
            @Part("language") RequestBody language,
            @Part MultipartBody.Part user_Image,
            @Part("phone") RequestBody phone,
            @Part("gender") RequestBody gender,
            @Part("countryName") RequestBody countryName,
            @Part("clinicType") RequestBody clinicType,
            @Part("license_number") RequestBody license_number,
            @Part("speciality") RequestBody speciality,
            @Part("cname") RequestBody cname,
            @Part("caddress") RequestBody caddress,
            @Part("homeServiceStatus") RequestBody homeServiceStatus,
            @Part("homeAgencyId") RequestBody homeAgencyId,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude,
            @Part("qualification") RequestBody qualification,
            @Part("age") RequestBody age
    );

    /**
     * The image part is unnamed and supplies its own field name and filename; passing null sends
     * the profile update without a picture part. The reply reuses RegisterPojo, the same model as
     * registration and login.
     */
    @Multipart
    @POST("userUpdateProfile")
    Call<RegisterPojo> updateProfile(@Part("userId") RequestBody userId,
                                     @Part("email") RequestBody email,
                                     @Part("address") RequestBody address,
                                     @Part("type") RequestBody type,
                                     @Part("userType") RequestBody userType,
                                     @Part("name") RequestBody name,
                                     @Part MultipartBody.Part image,
                                     @Part("about") RequestBody about,
                                     @Part("companyName") RequestBody companyName,
                                     @Part("charges") RequestBody charges);

    /**
     * Three text fields only; the server tells accounts apart by the type and userType values sent
     * together with the email.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    Call<ForgotPasswordPojo> forgotPass(@Field("email") String email,
                                        @Field("type") String type,
                                        @Field("userType") String userType);

    /**
     * The reply is read into RegisterPojo, the model also used by registerUser, updateProfile,
     * checkSocial, loginUser, the social sign-in, updateCallerId, doctorDetail and
     * companyDetailsUpdate, so one parsing path can serve all of them.
     */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<RegisterPojo> getUserDetails(@Field("userId") String userId,
                                      @Field("userType") String userType);


    /**
     * Raw Map reply: the body is converted into an untyped map, so callers read values by string
     * key and cast them, and no compile-time check covers the reply's shape. The other Call<Map>
     * methods below behave the same way.
     */
    @FormUrlEncoded
    @POST("deleteSchedules")
    Call<Map> deleteSchedule(@Field("id") String id);

    @FormUrlEncoded
    @POST("doctorAvailability")
    Call<DoctorAvailablityPojo> doctorAvailabilty(
            @Field("doctorId") String doctorId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("availabilityList") JSONArray availabilityList,
            @Field("status") String status,
            @Field("officeStatus") String officeStatus,
            @Field("timeSlot") String timeSlot);

    /**
     * Sixteen fields grouped as three shifts of four fields each (type, start, end, slot) plus the
     * availability array and two status fields. Keys such as mroningShiftType are sent verbatim
     * and must stay exactly as the server expects them.
     */
    @FormUrlEncoded
    @POST("addDoctorShiftTiming")
    Call<Map> doctorAvailabiltyNew(
            @Field("doctorId") String doctorId,
            @Field("mroningShiftType") String mroningShiftType,
            @Field("morningStartTime") String morningStartTime,
            @Field("morningEndTime") String morningEndTime,
            @Field("morningTimeSlot") String morningTimeSlot,
            @Field("afternoonShiftType") String afternoonShiftType,
            @Field("afternoonStartTime") String afternoonStartTime,
            @Field("afternoonEndTime") String afternoonEndTime,
            @Field("afternoonTimeSlot") String afternoonTimeSlot,
            @Field("eveningShiftType") String eveningShiftType,
            @Field("eveningStartTime") String eveningStartTime,
            @Field("eveningEndTime") String eveningEndTime,
            @Field("eveningTimeSlot") String eveningTimeSlot,
            @Field("availabilityList") JSONArray availabilityList,
            @Field("status") String status,
            @Field("officeStatus") String officeStatus);

    /**
     * Takes only doctorId; the reply model DoctorScheduleMonthsPojo is used by no other method
     * here.
     */
    @FormUrlEncoded
    @POST("getScheduleMonths")
    Call<DoctorScheduleMonthsPojo> doctorsMonths(@Field("doctorId") String doctorId);

    /**
     * Thirteen positional String fields. Swapping date and time, or payableFee and transactionNo,
     * still compiles, so check the call site against this order. payableFee is text, so the caller
     * chooses how the amount is formatted before sending.
     */
    @FormUrlEncoded
    @POST("userBookingAppointment")
    Call<BookingAppoinmentPojo> appointmentBooking(@Field("userId") String userId,
                                                   @Field("doctorId") String doctorId,
                                                   @Field("date") String date,
                                                   @Field("time") String time,
                                                   @Field("type") String type,
                                                   @Field("reason") String reason,
                                                   @Field("appointment_type") String appointment_type,
                                                   @Field("memberId") String memberId,
                                                   @Field("payableFee") String payableFee,
                                                   @Field("transactionNo") String transactionNo,
                                                   @Field("timeSlot") String timeSlot,
                                                   @Field("imageStatus") String imageStatus,
                                                   @Field("payment_type") String payment_type);

    /**
     * Posts only userId and doctorId and reads the reply as a raw Map.
     */
    @FormUrlEncoded
    @POST("userEmergencyBooking")
    Call<Map> emergencyBooking(@Field("userId") String userId,
                               @Field("doctorId") String doctorId);

    /**
     * This endpoint names the device token key regId, while loginUser and registerUser use reg_id;
     * keys differ between endpoints, so copy the exact key for each method.
     */
    @FormUrlEncoded
    @POST("checkSocialId")
    Call<RegisterPojo> checkSocial(@Field("social_id") String social_id,
                                   @Field("type") String type,
                                   @Field("userType") String userType,
                                   @Field("regId") String regId,
                                   @Field("device_type") String device_type);

    /**
     * Despite the method name, this posts to getUserDoctorAvailability and parses
     * DoctorAvailabiltyUserPojo; it is not the doctorDetail method that hits getDoctors.
     */
    @FormUrlEncoded
    @POST("getUserDoctorAvailability")
    Call<DoctorAvailabiltyUserPojo> doctorDetails(@Field("doctorId") String doctorId);

    /**
     * Eight form fields; the reply is RegisterPojo, like registration. The check field is sent as
     * given and its meaning is decided by the server.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Call<RegisterPojo> loginUser(@Field("type") String type,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("reg_id") String reg_id,
                                 @Field("device_type") String device_type,
                                 @Field("userType") String userType,
                                 @Field("language") String language,
                                 @Field("check") String check);

    /**
     * Shares DocPendindAppointmentPojo with pendingAppointments, which posts the same userId and
     * status but no type field.
     */
    @FormUrlEncoded
    @POST("userUpcomingAppointments")
    Call<DocPendindAppointmentPojo> upcomingAppointments(@Field("userId") String userId,
                                                         @Field("status") String status,
                                                         @Field("type") String type);

    /**
     * rating is sent as text, so the caller formats the number, for example "4" or "4.5", before
     * sending.
     */
    @FormUrlEncoded
    @POST("doctorRating")
    Call<DoctorRatingModel> doctorRating(@Field("userId") String userId,
                                              @Field("rating") String rating,
                                              @Field("review") String review,
                                              @Field("bookingId") String bookingId);

    /**
     * Posts userId and name to getAllDoctors and parses GetDoctorsPojo.
     */
    @FormUrlEncoded
    @POST("getAllDoctors")
    Call<GetDoctorsPojo> doctorsDetails(@Field("userId") String userId,
                                        @Field("name") String name);

    /**
     * Coordinates travel as text; String.valueOf(12.5) gives "12.5". The reply model
     * GetSpecialistPojo is shared with favDoctors and specialistDoctors.
     */
    @FormUrlEncoded
    @POST("getDoctorsBySearch")
    Call<GetSpecialistPojo> getDoctorBySearch(@Field("search") String search,
                                              @Field("userId") String userId,
                                              @Field("latitude") String latitude,
                                              @Field("longitude") String longitude);

    /**
     * Nine fields posted to addDaignosisReport; the key daignosisId and the path are sent exactly
     * as written.
     */
    @FormUrlEncoded
    @POST("addDaignosisReport")
    Call<Map> addDiagnosis(@Field("userId") String userId,
                           @Field("doctorId") String doctorId,
                           @Field("daignosisId") String daignosisId,
                           @Field("subjective") String subjective,
                           @Field("objective") String objective,
                           @Field("plan") String plan,
                           @Field("assessment") String assessment,
                           @Field("outcome") String outcome,
                           @Field("notes") String notes);

    /**
     * Posts userId to getLabOrders; the user-facing list at labOrders uses a different path,
     * getUserLabOrders, and model MyLabOrdersPojo.
     */
    @FormUrlEncoded
    @POST("getLabOrders")
    Call<LabAllOrdersPojo> labAllOrders(@Field("userId") String userId);

    /**
     * The path favoriteBLogList is sent with its letter case exactly as written, since URL paths
     * are case-sensitive.
     */
    @FormUrlEncoded
    @POST("favoriteBLogList")
    Call<Map> addHealthBlogFvrt(@Field("userId") String userId, @Field("blogId") String blogId);

    /**
     * The type field decides on the server which kind of provider providerId refers to; the client
     * sends it as given.
     */
    @FormUrlEncoded
    @POST("favoriteList")
    Call<FavouritesPojo> addingFav(@Field("userId") String userId,
                                   @Field("providerId") String providerId,
                                   @Field("type") String type);

    /**
     * Same model as the doctor searches, so favourite results can be handled by the same list
     * code.
     */
    @FormUrlEncoded
    @POST("getDoctorFavouriteList")
    Call<GetSpecialistPojo> favDoctors(@Field("userId") String userId, @Field("type") String type);

    /**
     * Takes a homeAgencyId from the homeCAre listing.
     */
    @FormUrlEncoded
    @POST("getDoctorHomeAgencies")
    Call<DoctorHomeAgencyPojo> homeAgencyDoctor(@Field("homeAgencyId") String homeAgencyId);

    /**
     * doctor and doctorDetail post the identical doctorId field to the same path getDoctors; only
     * the model the reply is parsed into differs, DoctorDetailsPojo here and RegisterPojo below.
     */
    @FormUrlEncoded
    @POST("getDoctors")
    Call<DoctorDetailsPojo> doctor(@Field("doctorId") String doctorId);

    @FormUrlEncoded
    @POST("getDoctors")
    Call<RegisterPojo> doctorDetail(@Field("doctorId") String doctorId);

    /**
     * The physiotherapist counterpart of homeAgencyDoctor, keyed by the same homeAgencyId field.
     */
    @FormUrlEncoded
    @POST("getPhysiotherapistHomeAgencies")
    Call<PhysiotherapistHomeAgencyPojo> homeAgencyPhysiotherapist(@Field("homeAgencyId") String homeAgencyId);

    /**
     * This and the two methods after it each take one hospitalId and return doctors, nurses or
     * physiotherapists for that hospital. The path getHospitalDotorDetails is spelled exactly as
     * the server expects.
     */
    @FormUrlEncoded
    @POST("getHospitalDotorDetails")
    Call<HospitalDoctorsPojo> getHospitalDoctors(@Field("hospitalId") String hospitalId);

    @FormUrlEncoded
    @POST("getNurseDetails")
    Call<GetHospitalNursesPojo> getHospitalNurse(@Field("hospitalId") String hospitalId);

    @FormUrlEncoded
    @POST("getphysiotherapistDetails")
    Call<GetHospitalPhysiotherapistPojo> getHospitalPhysiotherapist(@Field("hospitalId") String hospitalId);

    /**
     * Same five keys as getDoctorBySearch plus specialityId, but declared in a different order
     * (search comes last here), so positional arguments cannot simply be copied between the two
     * calls.
     */
    @FormUrlEncoded
    @POST("getSpecialistDoctors")
    Call<GetSpecialistPojo> specialistDoctors(@Field("specialityId") String specialityId, @Field("userId") String userId,
                                              @Field("latitude") String latitude, @Field("longitude") String longitude,
                                              @Field("search") String search);

    @FormUrlEncoded
    @POST("getUserAddress")
    Call<GetAddressesPojo> getAddress(@Field("userId") String userId);

    /**
     * The type field is sent alongside userId so the server can choose which last address to
     * return.
     */
    @FormUrlEncoded
    @POST("getUserLastAddress")
    Call<GetLastAddPojo> getLastAddress(@Field("userId") String userId,
                                        @Field("type") String type);

    /**
     * Seven fields; countryCode travels separately from phone, so the caller must not also prefix
     * the code onto the phone value.
     */
    @FormUrlEncoded
    @POST("addUserAddress")
    Call<AddAddressPojo> addAddresses(@Field("userId") String userId,
                                      @Field("name") String name,
                                      @Field("phone") String phone,
                                      @Field("address") String address,
                                      @Field("latitude") String latitude,
                                      @Field("longitude") String longitude,
                                      @Field("countryCode") String countryCode);

    /**
     * Wallet balance comes back as a raw Map; the amount is read by key and cast by the caller.
     */
    @FormUrlEncoded
    @POST("getUserWalletDetails")
    Call<Map> getWalletBalance(@Field("userId") String userId, @Field("userType") String userType);

    /**
     * Bank details for a user are read here and written through updateBankDetails, which takes the
     * same userId and userType keys.
     */
    @FormUrlEncoded
    @POST("getUserBankDetails")
    Call<GetbankDetailsPojo> getBankDetails(@Field("userId") String userId, @Field("userType") String userType);

    ///ADD NEW MED TO DATABASE
    @FormUrlEncoded
    @POST("addMedicine")
    Call<AddNewMedInDb> addMedNew(@Field("medName") String medName,
                                         @Field("form") String form,
                                         @Field("strength") String strength,
                                         @Field("doctorId") String doctorId);

    /**
     * Multipart with four text parts and one unnamed image part that supplies its own field name;
     * a null image leaves that part out.
     */
    @Multipart
    @POST("addMedicines")
    Call<AddMedicinesPojo> addMedicines(@Part("pharmacyId") RequestBody pharmacyId,
                                        @Part("title") RequestBody title,
                                        @Part("description") RequestBody description,
                                        @Part("type") RequestBody type,
                                        @Part MultipartBody.Part image);

    /**
     * Argument order is userId, userType, amount, whereas withdrawMoney takes userId, amount,
     * userType; with all three as Strings, mixing the two orders compiles and sends the amount
     * under the wrong key.
     */
    @FormUrlEncoded
    @POST("addMoneyInUserWallet")
    Call<Map> addMoneyInWallet(@Field("userId") String userId,
                               @Field("userType") String userType,
                               @Field("amount") String amount);

    /**
     * Sends the requested amount as text. getMinimumWithdrawalAmount exposes the server's lower
     * limit, and the client can read it before calling this.
     */
    @FormUrlEncoded
    @POST("withdrawRequest")
    Call<Map> withdrawMoney(@Field("userId") String userId,
                            @Field("amount") String amount,
                            @Field("userType") String userType);
    /**
     * Looks up details by callerId, the value set earlier through updateCallerId.
     */
    @FormUrlEncoded
    @POST("getDetails")
    Call<UserCallerDetailsPojo> getCallerDetails(@Field("callerId") String callerId);

    /**
     * Sends channelName and uid and parses the reply into GetChannelIdPojo.
     */
    @FormUrlEncoded
    @POST("getChannelAndUserId")
    Call<GetChannelIdPojo> getChannelId(@Field("channelName") String channelName,
                                       @Field("uid") String uid);

    /**
     * Single bookingId field; the raw Map reply is read by key.
     */
    @FormUrlEncoded
    @POST("getRatingStatus")
    Call<Map> getRatingStatus(@Field("bookingId") String bookingId);

    /**
     * Parameterless GET returning a raw Map, so the limit value is read by key and cast.
     */
    @GET("getMinimumWithdrawAmount")
    Call<Map> getMinimumWithdrawalAmount();

    /**
     * Updates callerId for the account identified by userId, type and userType, and returns the
     * refreshed RegisterPojo.
     */
    @FormUrlEncoded
    @POST("userUpdateCallerId")
    Call<RegisterPojo> updateCallerId(@Field("userId") String userId,
                                      @Field("type") String type,
                                      @Field("userType") String userType,
                                      @Field("callerId") String callerId);

    /**
     * Posts only userId and parses the reply into BookingIdModel.
     */
    @FormUrlEncoded
    @POST("getUserBookingId")
    Call<BookingIdModel> getBookingId(@Field("userId") String userId);

    /**
     * This and the four methods after it post only userId and share UserAppointmentHistoryPojo;
     * history, cancelled, past, missed and rejected lists differ only by path.
     */
    @FormUrlEncoded
    @POST("getUserAppointmentsHistory")
    Call<UserAppointmentHistoryPojo> userAppointHistory(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getUserCancelledAppointments")
    Call<UserAppointmentHistoryPojo> cancelledAppointments(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getUserPastAppointments")
    Call<UserAppointmentHistoryPojo> userPastAppointments(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getUserMissedAppointments")
    Call<UserAppointmentHistoryPojo> userMissedAppointments(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getRejectAppointments")
    Call<UserAppointmentHistoryPojo> rejectedAppointments(@Field("userId") String userId);

    /**
     * The doctor-side lists at this method and the next two share DoctorSideAppointmentPojo with
     * docAllAppointments, which posts doctorId without a type.
     */
    @FormUrlEncoded
    @POST("getDoctorUserPastAppointments")
    Call<DoctorSideAppointmentPojo> docUserPastAppointments(@Field("doctorId") String doctorId, @Field("type") String type);

    @FormUrlEncoded
    @POST("getDoctorPatientUpcomingAppointments")
    Call<DoctorSideAppointmentPojo> doctorUserAppointments(@Field("doctorId") String doctorId, @Field("type") String type);

    /**
     * Adds a name field to the doctorId and type pair; a null name is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("getPatientAppointedDetails")
    Call<DoctorAcceptedPojo> acceptedAppointments(@Field("doctorId") String doctorId, @Field("type") String type, @Field("name") String name);

    @FormUrlEncoded
    @POST("getDoctorAppointmentsHistory")
    Call<DoctorSideAppointmentPojo> docAllAppointments(@Field("doctorId") String doctorId);

    @FormUrlEncoded
    @POST("")
    Call<Map> chdsbch(@QueryMap Map<String, String> params);

    /**
     * Sends phone, userType, otp and type together to one verification path and returns a raw Map.
     */
    @FormUrlEncoded
    @POST("userDoctorMatchVerification")
    Call<Map> matchToken(@Field("phone") String phone,
                         @Field("userType") String userType,
                         @Field("otp") String otp,
                         @Field("type") String type);

    /**
     * Form-encoded social sign-in with 24 fields. It mirrors registerUser's keys without password,
     * adds social_id and login_type, and sends image as text rather than a file part. The field
     * order differs from registerUser (phone sits after homeAgencyId here), so arguments cannot be
     * copied across positionally.
     */
    @FormUrlEncoded
    @POST("socialLogin")
    Call<RegisterPojo> faceBookLogin(@Field("type") String type,
                                     @Field("email") String email,
                                     @Field("name") String name,
                                     @Field("social_id") String social_id,
                                     @Field("device_type") String device_type,
                                     @Field("userType") String userType,
                                     @Field("reg_id") String reg_id,
                                     @Field("language") String language,
                                     @Field("login_type") String login_type,
                                     @Field("image") String image,
                                     @Field("gender") String gender,
                                     @Field("countryName") String countryName,
                                     @Field("clinicType") String clinicType,
                                     @Field("license_number") String license_number,
                                     @Field("speciality") String speciality,
                                     @Field("cname") String cname,
                                     @Field("caddress") String caddress,
                                     @Field("homeServiceStatus") String homeServiceStatus,
                                     @Field("homeAgencyId") String homeAgencyId,
                                     @Field("phone") String phone,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude,
                                     @Field("qualification") String qualification,
                                     @Field("age") String age);

    /**
     * Replaces the doctor's qualification value with the text sent; no separate degree list is
     * posted.
     */
    @FormUrlEncoded
    @POST("updateQualification")
    Call<Map> updateDegrees(@Field("doctorId") String doctorId,
                            @Field("qualification") String qualification);

    /**
     * Three fee values are sent as separate text fields, so each is formatted by the caller.
     */
    @FormUrlEncoded
    @POST("addDoctorFees")
    Call<Map> updateFee(@Field("doctorId") String doctorId,
                            @Field("online_charges") String online_charges,
                            @Field("offline_charges") String offline_charges,
                            @Field("emergency_fee") String emergency_fee);

    /**
     * The prescription is an unnamed file part carrying its own name and filename; passing null
     * places the order with only the five text parts.
     */
    @Multipart
    @POST("medicineOrders")
    Call<OrderDetailsPojo> orderingMeds(@Part("userId") RequestBody userId,
                                        @Part("delivery_type") RequestBody delivery_type,
                                        @Part("payment_type") RequestBody paymentType,
                                        @Part("instruction") RequestBody instruction,
                                        @Part MultipartBody.Part prescription,
                                        @Part("addressId") RequestBody addressId);

    /**
     * Seven fields, including the key tnxNo; this endpoint only records a transaction and reads
     * the reply as a raw Map.
     */
    @FormUrlEncoded
    @POST("addTransactionDetails")
    Call<Map> addTransacyionHistory(@Field("userId") String userId,
                                    @Field("doctorId") String doctorId,
                                    @Field("status") String status,
                                    @Field("amount") String amount,
                                    @Field("tnxNo") String tnxNo,
                                    @Field("reasonForPay") String reasonForPay,
                                    @Field("reasonStatus") String reasonStatus);

    /**
     * Sends userId, userType and type; the raw Map reply is read by key.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<Map> logoutUser(@Field("userId") String userId,
                         @Field("userType") String userType,
                         @Field("type") String type);

    /**
     * quantity is sent as text, for example "2", so numeric formatting stays with the caller.
     */
    @FormUrlEncoded
    @POST("addToCart")
    Call<AddToCartPojo> addToCart(@Field("userId") String userId,
                                  @Field("pharmacyId") String pharmacyId,
                                  @Field("medicineId") String medicineId,
                                  @Field("quantity") String quantity);

    /**
     * Removes by cartId, the id carried in the items that getCartItems returns, not by medicineId.
     */
    @FormUrlEncoded
    @POST("removeFromCart")
    Call<Map> removeCartItem(@Field("cartId") String cartId);

    /**
     * Each element of the MultipartBody.Part array is added as its own part in array order, after
     * the bookingId text part, so any number of images can go up in one request.
     */
    @Multipart
    @POST("uploadBookingImages")
    Call<Map> uploadBookingImages(@Part("bookingId") RequestBody bookingId,
                                  @Part MultipartBody.Part[] multi);

    /**
     * Posts only userId and parses GetDoctorTestRequestPojo.
     */
    @FormUrlEncoded
    @POST("getRequestLabTests")
    Call<GetDoctorTestRequestPojo> getRequestsLabTest(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getPharmacyPatients")
    Call<GetPharmacyPatientPojo> getPharPatients(@Field("pharmacyId") String pharmacyId);

    /**
     * getUserSettings and getUserSettings1 are distinct paths with distinct models; the second
     * also takes a type field and backs the push-notification settings.
     */
    @FormUrlEncoded
    @POST("getUserSettings")
    Call<ShareHealthPojo> healthRecords(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getUserSettings1")
    Call<PushNotiPojo> pushNotiSetting(@Field("userId") String userId,
                                       @Field("type") String type);

    /**
     * Despite the method name, this posts to getCartLabDetails and parses
     * GetPharMedicinsDetailPojo.
     */
    @FormUrlEncoded
    @POST("getCartLabDetails")
    Call<GetPharMedicinsDetailPojo> getPharmacyDetails(@Field("userId") String userId);

    /**
     * Shares GetPharmacyOrdersPojo with getPharmacyOrderpatientWise; this one filters by status
     * and the other by patientId.
     */
    @FormUrlEncoded
    @POST("getPharmacyOrders")
    Call<GetPharmacyOrdersPojo> getPharmacyOrders(@Field("userId") String userId,
                                                  @Field("status") String status);

    /**
     * Posts only userId to getMedicineRequestList.
     */
    @FormUrlEncoded
    @POST("getMedicineRequestList")
    Call<GetMedicineByDoctorPojo> getDoctorMedicines(@Field("userId") String userId);

    /**
     * Posts only userId to getUserLabOrders and parses MyLabOrdersPojo.
     */
    @FormUrlEncoded
    @POST("getUserLabOrders")
    Call<MyLabOrdersPojo> labOrders(@Field("userId") String userId);



    /**
     * The reply model GetDoctorListModel lives in the provider-doctor module package, not the
     * shared pojo package.
     */
    @FormUrlEncoded
    @POST("getDoctorPdfList")
    Call<GetDoctorListModel> getDoctorList(@Field("userId") String userId);

    /**
     * Returns PushNotiPojo like pushNotiSetting, so the reply of a toggle can be handled the same
     * way as the initial settings read.
     */
    @FormUrlEncoded
    @POST("pushNotificationsOnOff")
    Call<PushNotiPojo> changeSettingPushNotification(@Field("userId") String userId,
                                                     @Field("status") String status,
                                                     @Field("type") String type);

    /**
     * Posts only userId and parses GetAllergiesPojo.
     */
    @FormUrlEncoded
    @POST("getUserAllergyList")
    Call<GetAllergiesPojo> getAllergies(@Field("userId") String userId);

    /**
     * Keys alleryType and allergenType are sent verbatim and differ from each other, so each must
     * be given its own value.
     */
    @FormUrlEncoded
    @POST("addUserAllergies")
    Call<AddAllergiesPojo> addingAllergies(@Field("userId") String userId,
                                           @Field("alleryType") String alleryType,
                                           @Field("allergenType") String allergenType,
                                           @Field("reaction") String reaction);

    /**
     * The entries returned here supply the cartId that removeCartItem expects.
     */
    @FormUrlEncoded
    @POST("getCartLists")
    Call<GetCartItemPojo> getCartItems(@Field("userId") String userId);

    /**
     * The user-side counterpart of acceptReject: same two keys, different path.
     */
    @FormUrlEncoded
    @POST("userAcceptRejectBookings")
    Call<AcceptRejectRequestPojo> userAcceptRejectAppointment(@Field("bookingId") String bookingId, @Field("status") String status);

    /**
     * Twelve fields; payment_type on the wire comes from the parameter paymentType, showing that
     * the Java name and the key are independent. Any of doctorId or requestId that does not apply
     * can be passed as null and is then omitted.
     */
    @FormUrlEncoded
    @POST("labTestOrders")
    Call<Map> labOrder(@Field("userId") String userId,
                       @Field("labId") String labId,
                       @Field("testId") String testId,
                       @Field("type") String type,
                       @Field("payment_type") String paymentType,
                       @Field("dob") String dob,
                       @Field("appointment") String appointment,
                       @Field("testType") String testType,
                       @Field("addressId") String addressId,
                       @Field("age") String age,
                       @Field("doctorId") String doctorId,
                       @Field("requestId") String requestId);

    /**
     * Seven fields and a raw Map reply; the doctorId, labId and testId keys match those used by
     * labOrder.
     */
    @FormUrlEncoded
    @POST("addRequestLabtest")
    Call<Map> orderLabTestByDoctor(@Field("userId") String userId,
                                 @Field("doctorId") String doctorId,
                                 @Field("labId") String labId,
                                 @Field("testId") String testId,
                                 @Field("comment") String comment,
                                 @Field("type") String type,
                                 @Field("testType") String testType);

    /**
     * Shares ShareHealthPojo with healthRecords, so the reply of a change can be parsed with the
     * same code as the initial read.
     */
    @FormUrlEncoded
    @POST("userChangeAlert")
    Call<ShareHealthPojo> changeHealthRecords(@Field("userId") String userId,
                                                         @Field("shareAll") String shareAll,
                                                         @Field("consultedOnly") String consultedOnly);

    /**
     * Sends reg_id along with the status, in addition to doctorId.
     */
    @FormUrlEncoded
    @POST("setEmergencyStatus")
    Call<Map> setEmergencyStatus(@Field("doctorId") String doctorId,
                                 @Field("emergency_status") String emergency_status, @Field("reg_id") String reg_id);

    /**
     * setBusyStatus and getBusyStatus, like the emergency pair, write and read one status keyed by
     * doctorId; the getters return raw Maps.
     */
    @FormUrlEncoded
    @POST("setBusyStatus")
    Call<Map> setBusyStatus(@Field("doctorId") String doctorId,
                                 @Field("busyStatus") String busyStatus);

    @FormUrlEncoded
    @POST("getBusyStatus")
    Call<Map> getBusyStatus(@Field("doctorId") String doctorId);

    @FormUrlEncoded
    @POST("getEmergencyStatus")
    Call<Map> getEmergencyStatus(@Field("doctorId") String doctorId);

    /**
     * Posts only userId and parses GetFamilyMembersPojo.
     */
    @FormUrlEncoded
    @POST("getUserFamilyMember")
    Call<GetFamilyMembersPojo> getFamilyMembers(@Field("userId") String userId);

    /**
     * Five fields; dob is text, so its date format is fixed by the caller.
     */
    @FormUrlEncoded
    @POST("addUserFamilyMembers")
    Call<Map> addFamilyMember(@Field("userId") String userId,
                                     @Field("name") String name,
                                     @Field("phone") String phone,
                                    @Field("relation") String relation,
                             @Field("dob") String dob);

    /**
     * Posts only the search text to getDaignosisList.
     */
    @FormUrlEncoded
    @POST("getDaignosisList")
    Call<GetDiagnosisListPojo> getDiagnosisList(@Field("search") String search);

    /**
     * Seven text fields; sessionTiming is sent as given, so its unit and format are set by the
     * caller.
     */
    @FormUrlEncoded
    @POST("callUser")
    Call<Map> sendCallNoti(@Field("userId") String userId, @Field("userType") String userType,
                           @Field("sessionId") String sessionId, @Field("bookingId") String bookingId,
                           @Field("myUserId") String myUserId, @Field("token") String token,
                           @Field("sessionTiming") String sessionTiming
    );

    /**
     * Only userId and userType are sent; no session or booking id goes with the rejection.
     */
    @FormUrlEncoded
    @POST("rejectCall")
    Call<Map> rejectCall(@Field("userId") String userId, @Field("userType") String userType
    );

    /**
     * Looks up by bookingId and parses PatientDetailDoctorPojo.
     */
    @FormUrlEncoded
    @POST("getPatientBooking")
    Call<PatientDetailDoctorPojo> patientDetail(@Field("bookingId") String bookingId);

    @FormUrlEncoded
    @POST("getDaignosisReportsList")
    Call<GetDiagnosisReportPojo> getDiagnosisReport(@Field("userId") String userId);

    /**
     * Posts userId to doctorTransaction; the user-side list comes from getTransactionsHistory
     * instead.
     */
    @FormUrlEncoded
    @POST("doctorTransaction")
    Call<GetDoctorTransactionHistoryPojo> getDoctorTransaction(@Field("userId") String userId);

    /**
     * Returns CountNotificationPojo, the same model as getCountNotification.
     */
    @FormUrlEncoded
    @POST("shareMyPHR")
    Call<CountNotificationPojo> shareDetails(@Field("userId") String userId, @Field("doctorId") String doctorId);

    /**
     * Both orderId and pharId are required by the key set; a null pharId would be dropped from the
     * body.
     */
    @FormUrlEncoded
    @POST("getOrderDetails")
    Call<OrderDetailPojo> orderDetail(@Field("orderId") String orderId, @Field("pharId") String pharId);

    /**
     * Sends orderId and status as text and reads the reply as a raw Map.
     */
    @FormUrlEncoded
    @POST("acceptRejectPhOrders")
    Call<Map> acceptRejectOrders(@Field("orderId") String orderId, @Field("status") String status);

    @FormUrlEncoded
    @POST("getTransactionHistoryList")
    Call<GetTransactionHistoryPojo> getTransactionsHistory(@Field("userId") String userId);

    /**
     * Filters pharmacy orders by patientId rather than by status, with the same reply model as
     * getPharmacyOrders.
     */
    @FormUrlEncoded
    @POST("getPharmacyUserOrders")
    Call<GetPharmacyOrdersPojo> getPharmacyOrderpatientWise(@Field("userId") String userId,
                                                            @Field("patientId") String patientId);

    /**
     * Posts only userId to getUserResultOrders.
     */
    @FormUrlEncoded
    @POST("getUserResultOrders")
    Call<UserLabResultsPojo> userLabResults(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("getUserOrders")
    Call<UserOrdersPojo> getUserOrders(@Field("userId") String userId);

    /**
     * Reading and adding vitals both parse into UserVitalsPojo, so the add reply can be rendered
     * with the same code.
     */
    @FormUrlEncoded
    @POST("getUserVitalDetails")
    Call<UserVitalsPojo> vitalsDetails(@Field("userId") String userId);

    /**
     * Sixteen text fields, including derived ones such as bmi and weight_status; the client sends
     * them as given, for example weight 70 and height 1.75 give a BMI of about 22.9 only if the
     * caller computes and passes it.
     */
    @FormUrlEncoded
    @POST("addUserVitals")
    Call<UserVitalsPojo> addVitalsDetails(@Field("userId") String userId,
                                          @Field("uniqueId") String uniqueId,
                                          @Field("height") String height,
                                          @Field("pulseRate") String pulseRate,
                                          @Field("temperature") String temperature,
                                          @Field("bp_systolic") String bp_systolic,
                                          @Field("bloodSugar") String bloodSugar,
                                          @Field("weight") String weight,
                                          @Field("respiratory") String respiratory,
                                          @Field("spo_two") String spo_two,
                                          @Field("bp_diastolic") String bp_diastolic,
                                          @Field("head_circumference") String head_circumference,
                                          @Field("urine") String urine,
                                          @Field("bmi") String bmi,
                                          @Field("weight_status") String weight_status,
                                          @Field("pain_scale") String pain_scale);

    /**
     * Takes labId and userId together, so the list is scoped to one patient at one lab.
     */
    @FormUrlEncoded
    @POST("getUserLabOrdersNew")
    Call<GetUserLabTestUnderLabPojo> getPatientWiseTest(@Field("labId") String labId,
                                                        @Field("userId") String userId);

    /**
     * Posts only labId to getPatientTotalLabOrders.
     */
    @FormUrlEncoded
    @POST("getPatientTotalLabOrders")
    Call<LabPatientsPojo> getLabPatients(@Field("labId") String labId);

    /**
     * Reads the images uploaded through uploadBookingImages for the same bookingId.
     */
    @FormUrlEncoded
    @POST("getBookingImages")
    Call<AppointmentAdditonalImagePojo> getReports(@Field("bookingId") String bookingId);

    /**
     * Five positional fields; date and time sit next to each other, so swapping them still
     * compiles.
     */
    @FormUrlEncoded
    @POST("rescheduleAppointment")
    Call<RescheduleAppointmentPojo> rescheduleAppointment(@Field("bookingId") String bookingId, @Field("status") String status,
                                                          @Field("date") String date, @Field("time") String time, @Field("reschedule_reason") String reschedule_reason);

    /**
     * Same path family as upcomingAppointments but without a type field.
     */
    @FormUrlEncoded
    @POST("getPendingAppointments")
    Call<DocPendindAppointmentPojo> pendingAppointments(@Field("userId") String userId,
                @Field("status") String status);

    /**
     * Posts only doctorId to sharedPatientDetails.
     */
    @FormUrlEncoded
    @POST("sharedPatientDetails")
    Call<SharePHRPojo> sharedData(@Field("doctorId") String doctorId);

    /**
     * getMedicinesUser and getMedicines post to the same path; this one adds type and two int
     * fields, which are sent as decimal text, so start 20 and limit 10 go out as
     * start=20&limit=10.
     */
    @FormUrlEncoded
    @POST("getPharmacyMedicines")
    Call<GetMedicinesPojo> getMedicinesUser(@Field("pharmacyId") String pharmacyId,
                                            @Field("type") String type, @Field("start") int start,
                @Field("limit") int limit);

    /**
     * Same path as getMedicinesUser with only pharmacyId, parsed into a different model.
     */
    @FormUrlEncoded
    @POST("getPharmacyMedicines")
    Call<GetPharmacyMedicinesPojo> getMedicines(@Field("pharmacyId") String pharmacyId);

    /**
     * Posts userId and userType to bookingNotifications.
     */
    @FormUrlEncoded
    @POST("bookingNotifications")
    Call<NotificationUserPojo> getNotificationUser(@Field("userId") String userId,
                                               @Field("userType") String userType);

    /**
     * Posts adminId and type to getStaffList.
     */
    @FormUrlEncoded
    @POST("getStaffList")
    Call<StaffPojo> getStaffList(@Field("adminId") String adminId,
                                 @Field("type") String type);

    /**
     * Posts only type to designationList.
     */
    @FormUrlEncoded
    @POST("designationList")
    Call<DesignationPojo> getDesignation(@Field("type") String type);

    /**
     * Posts type and search to getTestList.
     */
    @FormUrlEncoded
    @POST("getTestList")
    Call<GetTestListPojo> getTestFromDoc(@Field("type") String type, @Field("search") String search);

    /**
     * Ten named text parts plus one unnamed image part; a null image sends the request with text
     * parts only.
     */
    @Multipart
    @POST("addMedicineRequest")
    Call<Map> addMedicinesByDoctor(@Part("userId") RequestBody userId,
                                   @Part("doctorId") RequestBody doctorId,
                                   @Part("medicineId") RequestBody medicineId,
                                   @Part("dosage") RequestBody dosage,
                                   @Part("form") RequestBody form,
                                   @Part("strength") RequestBody strength,
                                   @Part("frequency") RequestBody frequency,
                                   @Part("duration") RequestBody duration,
                                   @Part("notes") RequestBody notes,
                                   @Part("bookingId") RequestBody bookingId,
                                   @Part MultipartBody.Part image);

    /**
     * Three fields; a null search is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("getLabTests")
    Call<LabTestPojo> getLabOwnTest(@Field("labId") String labId, @Field("type") String type, @Field("search") String search);

    /**
     * The method is split across two lines at testType, but it is one declaration with three
     * fields.
     */
    @FormUrlEncoded
    @POST("getLabs")
    Call<LabsParticularTestPojo> labsForTest(@Field("testId") String testId, @Field("search") String search
    , @Field("testType") String testType);

    /**
     * Same two ids plus testType as labsForTest, parsed into TestDetailPojo.
     */
    @FormUrlEncoded
    @POST("getLabsTestDetails")
    Call<TestDetailPojo> getTestInfo(@Field("testId") String testId, @Field("labId") String labId
            , @Field("testType") String testType);

    /**
     * Nine text fields; getBankDetails reads back the same record using the same userId and
     * userType keys.
     */
    @FormUrlEncoded
    @POST("addBankDetails")
    Call<Map> updateBankDetails(@Field("userId") String userId,
                                       @Field("userType") String userType,
                                    @Field("bankName") String bankName,
                                    @Field("accNumber") String accNumber,
                                    @Field("branchName") String branchName,
                                    @Field("holderName") String holderName,
                                    @Field("ifsc") String ifsc,
                                    @Field("acc_type") String acc_type,
                                    @Field("email") String email);

    /**
     * Seven named text parts and one unnamed image part that carries its own field name.
     */
    @Multipart
    @POST("addStaff")
    Call<RegisterStaffPojo> registerStaff(@Part("adminId") RequestBody adminId,
                                    @Part("name") RequestBody name,
                                    @Part("gender") RequestBody gender,
                                    @Part("designation") RequestBody designation,
                                    @Part("phone") RequestBody phone,
                                    @Part("email") RequestBody email,
                                    @Part("type") RequestBody type,
                                    @Part MultipartBody.Part images);

    /**
     * Edits by staffId rather than adminId; a null images part leaves the existing picture out of
     * the request.
     */
    @Multipart
    @POST("editStaff")
    Call<Map> editStaffDetail(@Part("staffId") RequestBody staffId,
                                          @Part("email") RequestBody email,
                                          @Part("name") RequestBody name,
                                          @Part("phone") RequestBody phone,
                                          @Part("designation") RequestBody designation,
                                          @Part MultipartBody.Part images);

    /**
     * Deletes by staffId and reads the reply as a raw Map.
     */
    @FormUrlEncoded
    @POST("delete_staff")
    Call<Map> deleteStaffMember(@Field("staffId") String staffId);

    /**
     * Staff log in through their own path and model StaffRegisterPojo, not through loginUser.
     */
    @FormUrlEncoded
    @POST("staffLogin")
    Call<StaffRegisterPojo> staffLogin(@Field("email") String email,
                                 @Field("password") String password,
                                 @Field("type") String type);

    /**
     * Posts only userId; no target status is sent, so the request alone does not say which state
     * the account moves to.
     */
    @FormUrlEncoded
    @POST("active_status")
    Call<Map> activateDeActivateStaff(@Field("userId") String userId);


    /**
     * Posts only userId to getStaffDetails.
     */
    @FormUrlEncoded
    @POST("getStaffDetails")
    Call<GetStaffMemberDetailsPojo> staffMemberDetails(@Field("userId") String userId);


    /**
     * Two unnamed file parts, logo then banner, each carrying its own field name; either may be
     * null and is then left out.
     */
    @Multipart
    @POST("companyUpdateProfile")
    Call<RegisterPojo> companyDetailsUpdate(@Part("userId") RequestBody userId,
                                            @Part("userType") RequestBody userType,
                                            @Part("companyName") RequestBody companyName,
                                            @Part("companyAddress") RequestBody companyAddress,
                                            @Part("about") RequestBody about,
                                            @Part MultipartBody.Part logoImage,
                                            @Part MultipartBody.Part bannerImage);

    /**
     * Posts type and search to getAllTestCategories.
     */
    @FormUrlEncoded
    @POST("getAllTestCategories")
    Call<LabCategoriesPojo> getLabCategories(@Field("type") String type, @Field("search") String search);

    /**
     * Same two keys as getRadiologyTest; only the path and reply model differ.
     */
    @FormUrlEncoded
    @POST("getTests")
        ///////////FOR SPECIFIC CATEGROY LAB
    Call<GetLabTestPojo> getLabTest(@Field("categoryId") String categoryId, @Field("search") String search);

    /**
     * Same two keys as getLabTest; posts to getRadiologyTests and parses GetRadioLogyTestPojo.
     */
    @FormUrlEncoded
    @POST("getRadiologyTests")
        ///////////FOR SPECIFIC CATEGROY LAB
    Call<GetRadioLogyTestPojo> getRadiologyTest(@Field("categoryId") String categoryId, @Field("search") String search);

    /**
     * Posts only the search text to getSearchMedicines.
     */
    @FormUrlEncoded
    @POST("getSearchMedicines")
    Call<GetMedicinesListPojo> getMeds(@Field("search") String search);

    /**
     * Three fields with bookingId first; the raw Map reply is read by key.
     */
    @FormUrlEncoded
    @POST("userRefundRequest")
        ///////////FOR SPECIFIC USER REFUND REQUEST
    Call<Map> refundRequest(@Field("bookingId") String bookingId, @Field("userReason") String userReason, @Field("userId") String userId);

    /**
     * Eight named text parts and two unnamed image parts, front then back, mixed in one parameter
     * list; the parts go out in declaration order.
     */
    @Multipart
    @POST("addInsurance")
    Call<UploadInsuranceModel> uploadInsurance(@Part("patientId") RequestBody patientId, @Part("doctorId") RequestBody doctorId,
                                      @Part("bookingId") RequestBody bookingId, @Part MultipartBody.Part frontImage, @Part MultipartBody.Part backImage, @Part("bookingDate") RequestBody bookingDate,
                                      @Part("bookingTime") RequestBody bookingTime, @Part("memberId") RequestBody memberId, @Part("type") RequestBody type, @Part("reason") RequestBody reason);

    /**
     * Posts only bookingId to getInsuranceStatus.
     */
    @FormUrlEncoded
    @POST("getInsuranceStatus")
    Call<InsauranceStatusModel> getInsuranceStatus(@Field("bookingId") String bookingId);

    /**
     * One named text part and two unnamed image parts; a null additionalImage sends only the
     * license image.
     */
    @Multipart
    @POST("licenseCertificateUpload")
    Call<Map> addLicenseImage(@Part("doctorId") RequestBody doctorId, @Part MultipartBody.Part licenseImage, @Part MultipartBody.Part additionalImage);
}
