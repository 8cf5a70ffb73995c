/*
 * Models the getDaignosisList reply as a list of Detail, each pairing a diagnosis code and its
 * short description with an id string; the class neither searches nor filters.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDaignosisList: the diagnosis codes matching a search. */
public class GetDiagnosisListPojo extends DetailsReply<List<GetDiagnosisListPojo.Detail>>
{
    public static class Detail
    {
        private String code;
        private String shortDesc;
        private String id;

        public String getCode() {
            return code;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public String getId() {
            return id;
        }
    }
}
