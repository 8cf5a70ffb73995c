/*
 * Holds an agency list reply as a DetailsReply whose type argument is a list of Detail rows, each
 * exposing an agency's id and company name through getters only.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of homeagenciesList: the home-care agencies. */
public class GetHomeAgenciesPojo extends DetailsReply<List<GetHomeAgenciesPojo.Detail>>
{
    public static class Detail
    {
        private String id;
        private String companyName;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
