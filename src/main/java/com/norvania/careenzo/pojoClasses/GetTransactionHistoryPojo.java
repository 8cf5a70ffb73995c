/*
 * Models transaction history. Unlike the other replies it extends Reply directly and declares its
 * own data list of Datum rows, each describing one payment or top-up with an amount, status and
 * reason.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getTransactionHistoryList: a user's payments and wallet top-ups.
 */
public class GetTransactionHistoryPojo extends Reply {
    /**
     * Returns null, not an empty list, when no rows were received, so check it before iterating.
     */
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String created;
        /**
         * reasonStatus and status are separate Strings; nothing here relates them, so both must be
         * read to label a row.
         */
        private String reasonStatus;
        private String username;
        private String reasonForPay;
        private String image;
        /**
         * The amount is a String; summing a history requires parsing each value, which fails on
         * null or non-numeric text.
         */
        private String amount;
        private String tnxNo;
        private String status;

        public String getCreated() {
            return created;
        }

        public String getReasonStatus() {
            return reasonStatus;
        }

        public String getUsername() {
            return username;
        }

        public String getReasonForPay() {
            return reasonForPay;
        }

        public String getImage() {
            return image;
        }

        public String getAmount() {
            return amount;
        }

        public String getTnxNo() {
            return tnxNo;
        }

        public String getStatus() {
            return status;
        }
    }
}
