/*
 * Keeps many unrelated pieces of state passed between screens: ids, flags, booking details,
 * social-login data and call settings. Each is a mutable field with its own getter and setter, and
 * there is no other logic. The login screen reads userDetail from the instance that
 * App.getSingleTonModel() returns. Defaults differ by field: many strings start as "", others as
 * null, duration as 1, editDegrees as "0", and the two Boolean flags as false. A getter called
 * before its setter returns that default.
 */
package com.norvania.careenzo.modelClass;

import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;

public class SingleTonModel
{
    /**
     * Starts null, unlike most flags here. LoginWithPhoneNumberActivity reads it at construction
     * and calls equalsIgnoreCase on it, so it needs a value before that screen is created. That
     * screen routes on "doctor", "lab", "phar", "hospital", "user" and "HomeAgecies".
     */
    String userDetail=null;
    /**
     * Strings initialized to "" give an empty string rather than null before being set, so callers
     * can call equals on them directly.
     */
    String bookingId="";
    String checkAddressStatus="";
    String RxStatus="";
    /**
     * Fields with no initializer, such as this one, stay null until their setter runs.
     */
    String prescriptionImage;
    String addressId;
    String testTypeP;
    String LabId;
    String categoryId;
    String type;
    String notiType;
    /**
     * deleteId and deleteStatus both start as "", so a delete check made before any setter sees
     * empty strings.
     */
    String deleteId="";
    String deleteStatus="";
    String testId;
    String pharmacyId;
    String phoneNumberAdd;
    String addressAdd;
    String labPageCheck="";
    String nameAdd;
    String positionElement;
    String familyBackCheck="";
    String uid;

    /**
     * Reads the int field declared just below; as a primitive it is 0 until set.
     */
    public int getRefundPositiion() {
        return refundPositiion;
    }

    public void setRefundPositiion(int refundPositiion) {
        this.refundPositiion = refundPositiion;
    }

    int refundPositiion;


    /**
     * checkNotification and checkNoti are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    String checkNotification;
    String flowCheck="";
    String removeStatus="";
    /**
     * Starts as "" and holds whatever string setCcp receives; nothing in this class links it to a
     * picker.
     */
    String ccp="";
    /**
     * Plain int, so getPosition gives 0 if never set. positionElement and positonOrder are
     * separate String fields.
     */
    int position;
    /**
     * tokenId starts as "" while sessionIdAgora starts null; both are stored exactly as passed.
     */
    String tokenId="";
    String sessionIdAgora;
    String refundtatus="";

    public String getRefundtatus() {
        return refundtatus;
    }

    public void setRefundtatus(String refundtatus) {
        this.refundtatus = refundtatus;
    }

    public String getEmergencyCheck() {
        return emergencyCheck;
    }

    public void setEmergencyCheck(String emergencyCheck) {
        this.emergencyCheck = emergencyCheck;
    }

    /**
     * Declared after its accessors, but Java runs field initializers during construction
     * regardless of where they appear, so the getter still sees "" on a new instance.
     */
    String emergencyCheck="";

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    String agoraAppId="";

    public Boolean getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(Boolean openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * Boxed Boolean starting at false. setOpenStatus accepts null, after which getOpenStatus
     * returns null.
     */
    private Boolean openStatus=false;

    public String getCallWindowStatus() {
        return callWindowStatus;
    }

    public void setCallWindowStatus(String callWindowStatus) {
        this.callWindowStatus = callWindowStatus;
    }

    String callWindowStatus="";

    public Boolean getOutGoingCheck() {
        return outGoingCheck;
    }

    public void setOutGoingCheck(Boolean outGoingCheck) {
        this.outGoingCheck = outGoingCheck;
    }

    /**
     * Same shape as openStatus: a Boolean defaulting to false, here with package access.
     */
    Boolean outGoingCheck=false;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Defaults to 1, not 0; setDuration stores any int as given.
     */
    private int duration=1;
    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getSessionIdAgora() {
        return sessionIdAgora;
    }

    public void setSessionIdAgora(String sessionIdAgora) {
        this.sessionIdAgora = sessionIdAgora;
    }



    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFlowCheck() {
        return flowCheck;
    }

    public void setFlowCheck(String flowCheck) {
        this.flowCheck = flowCheck;
    }

    String fvrtHelthLikeStatus="";

    public String getFvrtHelthLikeStatus() {
        return fvrtHelthLikeStatus;
    }

    public void setFvrtHelthLikeStatus(String fvrtHelthLikeStatus) {
        this.fvrtHelthLikeStatus = fvrtHelthLikeStatus;
    }
    /**
     * setDetailBlogDetails stores the object reference, so later changes to that blog entry are
     * visible through the getter.
     */
    GEtHealthBlogPojo.Detail detailBlogDetails;


    public GEtHealthBlogPojo.Detail getDetailBlogDetails() {
        return detailBlogDetails;
    }

    public void setDetailBlogDetails(GEtHealthBlogPojo.Detail detailBlogDetails) {
        this.detailBlogDetails = detailBlogDetails;
    }

    public String getFamilyBackCheck() {
        return familyBackCheck;
    }

    public void setFamilyBackCheck(String familyBackCheck) {
        this.familyBackCheck = familyBackCheck;
    }
    /**
     * Defaults to the string "0" rather than "", so a comparison with "" does not match a fresh
     * instance.
     */
    String editDegrees="0";

    public String getEditDegrees() {
        return editDegrees;
    }

    public void setEditDegrees(String editDegrees) {
        this.editDegrees = editDegrees;
    }

    public String getCompleteCheckAppointment() {
        return completeCheckAppointment;
    }

    public void setCompleteCheckAppointment(String completeCheckAppointment) {
        this.completeCheckAppointment = completeCheckAppointment;
    }

    String completeCheckAppointment="";

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFamilySelfType() {
        return familySelfType;
    }

    public void setFamilySelfType(String familySelfType) {
        this.familySelfType = familySelfType;
    }

    /**
     * Stored as plain strings with no format check. SingleTonDoctorUserModel keeps its own
     * separate booking date and time.
     */
    String bookingDate="";
    String bookingTime="";
    String reason="";
    String familySelfType="";

    public String getRelativeId() {
        return relativeId;
    }

    public void setRelativeId(String relativeId) {
        this.relativeId = relativeId;
    }

    String relativeId="";

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * No initializer, so getRequestId returns null until set, unlike relativeId just above, which
     * starts as "".
     */
    String requestId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public String getCheckNoti() {
        return checkNoti;
    }

    public void setCheckNoti(String checkNoti) {
        this.checkNoti = checkNoti;
    }

    String checkNoti="";

    /**
     * doctorId starts null while doctorIdCheck starts as ""; the two are independent fields.
     */
    String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorIdCheck() {
        return doctorIdCheck;
    }

    public void setDoctorIdCheck(String doctorIdCheck) {
        this.doctorIdCheck = doctorIdCheck;
    }

    String doctorIdCheck="";
    String medicationType="";

    public String getMedicationType() {
        return medicationType;
    }

    public void setMedicationType(String medicationType) {
        this.medicationType = medicationType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    String patientId;

    public String getAppointmentPos() {
        return appointmentPos;
    }

    public void setAppointmentPos(String appointmentPos) {
        this.appointmentPos = appointmentPos;
    }

    /**
     * A String, not an int, unlike position and refundPositiion.
     */
    String appointmentPos;

    public String getRemoveAppStatus() {
        return removeAppStatus;
    }

    public void setRemoveAppStatus(String removeAppStatus) {
        this.removeAppStatus = removeAppStatus;
    }

    String removeAppStatus="";

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * loginType and the social fields below (sName, socialId, sEmail, sImage) start null, while
     * socialCheck starts as "".
     */
    String loginType;

    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    String sName;

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    String socialId;
    public String getsEmail() {
        return sEmail;
    }

    public void setsEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    String sEmail;
    public String getsImage() {
        return sImage;
    }

    public void setsImage(String sImage) {
        this.sImage = sImage;
    }

    String sImage;
    public String getSocialCheck() {
        return socialCheck;
    }

    public void setSocialCheck(String socialCheck) {
        this.socialCheck = socialCheck;
    }

    String socialCheck="";



    public String getTestTypeP() {
        return testTypeP;
    }

    public void setTestTypeP(String testTypeP) {
        this.testTypeP = testTypeP;
    }

    public String getLabPageCheck() {
        return labPageCheck;
    }

    public void setLabPageCheck(String labPageCheck) {
        this.labPageCheck = labPageCheck;
    }

    public String getCheckNotification() {
        return checkNotification;
    }

    public void setCheckNotification(String checkNotification) {
        this.checkNotification = checkNotification;
    }

    String positonOrder;

    public String getPositonOrder() {
        return positonOrder;
    }

    public void setPositonOrder(String positonOrder) {
        this.positonOrder = positonOrder;
    }

    public String getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(String removeStatus) {
        this.removeStatus = removeStatus;
    }

    public String getCcp() {
        return ccp;
    }

    public void setCcp(String ccp) {
        this.ccp = ccp;
    }




    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }


    public String getRxStatus() {
        return RxStatus;
    }

    /**
     * The field is RxStatus with a capital R. Java names are case-sensitive, so the parameter
     * rxStatus does not shadow it, and the plain assignment writes the field without this.
     */
    public void setRxStatus(String rxStatus) {
        RxStatus = rxStatus;
    }

    public String getPrescriptionImage() {
        return prescriptionImage;
    }

    public void setPrescriptionImage(String prescriptionImage) {
        this.prescriptionImage = prescriptionImage;
    }

    public String getCheckAddressStatus() {
        return checkAddressStatus;
    }

    public void setCheckAddressStatus(String checkAddressStatus) {
        this.checkAddressStatus = checkAddressStatus;
    }

    public String getNameAdd() {
        return nameAdd;
    }

    public void setNameAdd(String nameAdd) {
        this.nameAdd = nameAdd;
    }

    public String getAddressAdd() {
        return addressAdd;
    }

    public void setAddressAdd(String addressAdd) {
        this.addressAdd = addressAdd;
    }

    public String getPhoneNumberAdd() {
        return phoneNumberAdd;
    }

    public void setPhoneNumberAdd(String phoneNumberAdd) {
        this.phoneNumberAdd = phoneNumberAdd;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getLabId() {
        return LabId;
    }

    /**
     * As with RxStatus, LabId differs from the parameter labId only by case, so the assignment
     * targets the field.
     */
    public void setLabId(String labId) {
        LabId = labId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPositionElement() {
        return positionElement;
    }

    public void setPositionElement(String positionElement) {
        this.positionElement = positionElement;
    }

    public String getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getNotiType() {
        return notiType;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public String getUserDetail() {
        return userDetail;
    }

    /**
     * Accepts any string, including null. Matching against role names happens in the login screen,
     * case-insensitively.
     */
    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }




}
