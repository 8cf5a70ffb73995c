/*
 * Models the getRequestLabTests reply in two levels: details lists one Detail per request,
 * carrying its doctor, comment, created date and ids, and each request holds an orderList of
 * OrderList entries naming the tests. testType appears both on the request and on each entry, and
 * nothing here checks that they match.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getRequestLabTests: the lab tests doctors requested for a patient. */
public class GetDoctorTestRequestPojo extends DetailsReply<List<GetDoctorTestRequestPojo.Detail>>
{
    public static class Detail
    {
        private String created;
        private String docname;
        private String comment;
        /**
         * orderList stays null if the request lacks that key; guard it before looping.
         */
        private List<OrderList> orderList;
        /**
         * testId, facilityId, doctorId and id are separate id strings; compare them with equals,
         * not ==.
         */
        private String testId;
        private String facilityId;
        private String testType;
        private String type;
        private String doctorId;
        private String id;

        public String getCreated() {
            return created;
        }

        public String getDocname() {
            return docname;
        }

        public String getComment() {
            return comment;
        }

        public List<OrderList> getOrderList() {
            return orderList;
        }

        public String getTestId() {
            return testId;
        }

        public String getFacilityId() {
            return facilityId;
        }

        public String getTestType() {
            return testType;
        }

        public String getType() {
            return type;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getId() {
            return id;
        }

        public static class OrderList
        {
            private String testName;
            private String testType;

            public String getTestName() {
                return testName;
            }

            public String getTestType() {
                return testType;
            }
        }
    }
}
