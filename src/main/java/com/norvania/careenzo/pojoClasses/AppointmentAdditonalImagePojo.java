package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getBookingImages: the report images uploaded with a booking, as server-relative paths.
 */
public class AppointmentAdditonalImagePojo
{
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail
    {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
