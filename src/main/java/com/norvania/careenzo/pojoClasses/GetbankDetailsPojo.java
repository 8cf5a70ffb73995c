/*
 * Models a provider's bank account. DetailsReply is typed on a list of Detail, so a caller wanting
 * one account must pick a row, for example the first, after checking the list is neither null nor
 * empty.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/**
 * Reply of getUserBankDetails: the bank account a provider withdraws to.
 */
public class GetbankDetailsPojo extends DetailsReply<List<GetbankDetailsPojo.Detail>> {
    public static class Detail {
        private String holderName;
        private String bankName;
        private String branchName;
        /**
         * The account number is a String, so any leading zeros in the text survive; parsing it to
         * a number would drop them.
         */
        private String accNumber;
        /**
         * The ifsc code is stored as received; nothing here checks its length or format.
         */
        private String ifsc;
        private String email;
        private String accType;

        public String getHolderName() {
            return holderName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getAccNumber() {
            return accNumber;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getEmail() {
            return email;
        }

        public String getAccType() {
            return accType;
        }
    }
}
