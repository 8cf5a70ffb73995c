package com.norvania.careenzo.modelClass;

/**
 * Reply of addInsurance. Its message is an object: whether the booking is covered, and the doctor's
 * id.
 */
public class UploadInsuranceModel
{
    private String success;
    private Message message;

    public String getSuccess() {
        return success;
    }

    public Message getMessage() {
        return message;
    }

    public static class Message
    {
        private String coveredUnderInsurance;
        private String doctorId;

        public String getCoveredUnderInsurance() {
            return coveredUnderInsurance;
        }

        public String getDoctorId() {
            return doctorId;
        }
    }
}
