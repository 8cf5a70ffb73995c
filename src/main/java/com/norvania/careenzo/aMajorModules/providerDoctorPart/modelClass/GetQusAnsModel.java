/*
 * Holds the FAQ reply as a list of Detail entries, each with getters only.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass;

import com.norvania.careenzo.pojoClasses.DetailsReply;
import java.util.List;

/** Reply of getFaqsList: the FAQ questions and answers. */
public class GetQusAnsModel extends DetailsReply<List<GetQusAnsModel.Detail>>
{
    /**
     * One FAQ entry: a question with its answer.
     */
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
