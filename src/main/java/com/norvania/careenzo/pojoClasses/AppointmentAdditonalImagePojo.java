package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getBookingImages: the report images uploaded with a booking, as server-relative paths.
 */
public class AppointmentAdditonalImagePojo extends DetailsReply<List<AppointmentAdditonalImagePojo.Detail>>
{
    public static class Detail
    {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
