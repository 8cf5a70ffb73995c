package com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass;

import java.util.List;

/** Reply of getFaqsList: the FAQ questions and answers. */
public class GetQusAnsModel
{
    private String success;
    private String message;
    private List<Detail> details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public static class Detail
    {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
