/*
 * Holds a user's vitals as one Detail of fourteen strings, covering size, heart, breathing, blood,
 * urine and pain readings, with bmi and weightStatus beside the raw height and weight.
 */
package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getUserVitalDetails / addUserVitals: a user's latest vitals.
 */
public class UserVitalsPojo extends DetailsReply<UserVitalsPojo.Detail> {
    public static class Detail {
        private String height;
        private String pulseRate;
        private String temperature;
        /**
         * Systolic and diastolic are separate strings; a reading like 120/80 must be joined by the
         * caller.
         */
        private String bpSystolic;
        private String bpDiastolic;
        private String bloodSugar;
        /**
         * No units are stored with any value; units depend on what the reply uses.
         */
        private String weight;
        private String respiratory;
        private String spoTwo;
        private String headCircumference;
        private String urine;
        /**
         * bmi is read as sent and not derived from height and weight here, so it can differ from a
         * value computed on the device.
         */
        private String bmi;
        private String weightStatus;
        private String painScale;

        public String getHeight() {
            return height;
        }

        public String getPulseRate() {
            return pulseRate;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getBpSystolic() {
            return bpSystolic;
        }

        public String getBpDiastolic() {
            return bpDiastolic;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public String getWeight() {
            return weight;
        }

        public String getRespiratory() {
            return respiratory;
        }

        public String getSpoTwo() {
            return spoTwo;
        }

        public String getHeadCircumference() {
            return headCircumference;
        }

        public String getUrine() {
            return urine;
        }

        public String getBmi() {
            return bmi;
        }

        public String getWeightStatus() {
            return weightStatus;
        }

        public String getPainScale() {
            return painScale;
        }
    }
}
