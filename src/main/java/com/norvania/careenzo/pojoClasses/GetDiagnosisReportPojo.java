/*
 * Models the getDaignosisReportsList reply in two levels: details lists one Detail per group,
 * carrying its created date, docname and title, and each group holds a reportsList of ReportsList
 * entries. Each entry has a code with its short description, notes, four separate subjective,
 * objective, assessment and plan texts, and an outcome.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getDaignosisReportsList: a patient's diagnosis reports, grouped by doctor and date. */
public class GetDiagnosisReportPojo extends DetailsReply<List<GetDiagnosisReportPojo.Detail>>
{
    public static class Detail
    {
        private String created;
        private String docname;
        private String title;
        /**
         * reportsList stays null if the group lacks that key, so loop over it only after a null
         * check.
         */
        private List<ReportsList> reportsList;

        public String getCreated() {
            return created;
        }

        public String getDocname() {
            return docname;
        }

        public String getTitle() {
            return title;
        }

        public List<ReportsList> getReportsList() {
            return reportsList;
        }

        /**
         * Static, so entries can be built without a Detail instance; nothing in the class writes
         * their fields.
         */
        public static class ReportsList
        {
            private String shortDesc;
            private String code;
            private String notes;
            private String subjective;
            private String objective;
            private String assessment;
            private String plan;
            private String outcome;

            public String getShortDesc() {
                return shortDesc;
            }

            public String getCode() {
                return code;
            }

            public String getNotes() {
                return notes;
            }

            public String getSubjective() {
                return subjective;
            }

            public String getObjective() {
                return objective;
            }

            public String getAssessment() {
                return assessment;
            }

            public String getPlan() {
                return plan;
            }

            public String getOutcome() {
                return outcome;
            }
        }
    }
}
