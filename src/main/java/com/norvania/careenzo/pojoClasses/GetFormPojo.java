package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getFormsList: the medicine forms a prescription can use. */
public class GetFormPojo extends DetailsReply<List<GetFormPojo.Detail>>
{
    public static class Detail
    {
        private String genericName;

        public String getGenericName() {
            return genericName;
        }
    }
}
