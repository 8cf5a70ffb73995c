package com.norvania.careenzo.modelClass;

/** Reply of doctorRating: whether the rating was saved. */
public class DoctorRatingModel
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
