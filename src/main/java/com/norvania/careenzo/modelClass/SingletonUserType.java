package com.norvania.careenzo.modelClass;

/**
 * The role chosen before login or registration: type ("1" user, "2" provider), userType (""
 * patient, "1" doctor, "2" lab, "3" pharmacy, "4" hospital, "5" agency) and the app language.
 */
public class SingletonUserType
{
    /** Provider until a screen chooses: the doctor and hospital sign-up buttons leave it as it is. */
    String type = "2";
    String userType;
    /** SelectLanguageActivity offers English first; it is sent until another is chosen. */
    String language = "English";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
