/*
 * Models the doctorTransaction reply as a list of Detail, one per entry. amount and type stay
 * strings, so a balance needs parsing: amounts "100" and "40" sum to 140 only as numbers, while
 * joined as text they give "10040".
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of doctorTransaction: a doctor's payments and withdrawals. */
public class GetDoctorTransactionHistoryPojo extends DetailsReply<List<GetDoctorTransactionHistoryPojo.Detail>>
{
    public static class Detail
    {
        private String amount;
        private String type;
        private String transferDate;
        private String transferTime;

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getTransferDate() {
            return transferDate;
        }

        public String getTransferTime() {
            return transferTime;
        }
    }
}
