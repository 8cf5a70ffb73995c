package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getFrequencyList: the dosage frequencies a prescription can use. */
public class GetFrequencyListPojo extends DetailsReply<List<GetFrequencyListPojo.Detail>>
{
    public static class Detail
    {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
