/*
 * Models prescribed medicines in two levels. DetailsReply is typed on a list of Detail, one per
 * prescription with its date, doctor name and title. Each Detail holds a list of RequestList
 * entries, one per medicine line. A caller walks prescriptions first, then each one's requestList.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getMedicineRequestList: medicines doctors prescribed to a patient, by prescription. */
public class GetMedicineByDoctorPojo extends DetailsReply<List<GetMedicineByDoctorPojo.Detail>>
{
    public static class Detail
    {
        private String created;
        private String docname;
        private String title;
        /**
         * Returns null, not an empty list, when a prescription carried no medicine lines, so loops
         * need a null check.
         */
        private List<RequestList> requestList;

        public String getCreated() {
            return created;
        }

        public String getDocname() {
            return docname;
        }

        public String getTitle() {
            return title;
        }

        public List<RequestList> getRequestList() {
            return requestList;
        }

        /**
         * Describes one prescribed medicine. Strength, form, frequency, duration and dosage are
         * all free Strings: nothing here parses units or counts, so for example a duration of five
         * days stays whatever text was received.
         */
        public static class RequestList
        {
            private String image;
            private String itemName;
            private String strength;
            private String form;
            private String frequency;
            private String duration;
            private String dosage;

            public String getImage() {
                return image;
            }

            public String getItemName() {
                return itemName;
            }

            public String getStrength() {
                return strength;
            }

            public String getForm() {
                return form;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getDuration() {
                return duration;
            }

            public String getDosage() {
                return dosage;
            }
        }
    }
}
