/*
 * Carries social-login details (an id, name, email, phone number and a status) as five String
 * fields with one getter and setter each.
 */
package com.norvania.careenzo.modelClass;

public class SingletonFacebook
{
    /**
     * All five start null. The setters assign the capitalized fields from lower-case parameters,
     * which Java treats as distinct names, so no this qualifier is needed.
     */
    String SocialID, UserName, UserEmail, UserPhoneNumber,SocialLoginStatus;

    public String getSocialLoginStatus() {
        return SocialLoginStatus;
    }

    public void setSocialLoginStatus(String socialLoginStatus) {
        SocialLoginStatus = socialLoginStatus;
    }

    public String getSocialID() {
        return SocialID;
    }

    public void setSocialID(String socialID) {
        SocialID = socialID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public String getUserPhoneNumber() {
        return UserPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        UserPhoneNumber = userPhoneNumber;
    }
}
