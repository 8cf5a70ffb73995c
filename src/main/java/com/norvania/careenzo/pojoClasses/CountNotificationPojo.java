package com.norvania.careenzo.pojoClasses;

/** Reply of getAllCounts (a doctor's badge counts); shareMyPHR replies in the same shape. */
public class CountNotificationPojo extends DetailsReply<CountNotificationPojo.Detail>
{
    public static class Detail
    {
        private String online;
        private String office;
        private String alert;

        public String getOnline() {
            return online;
        }

        public String getOffice() {
            return office;
        }

        public String getAlert() {
            return alert;
        }
    }
}
