/*
 * Models the getUserFamilyMember reply as a list of Detail, one per family member, each with a
 * name, phone, relation and id, all kept as text and each null unless the reply set it.
 */
package com.norvania.careenzo.pojoClasses;

import java.util.List;

/** Reply of getUserFamilyMember: a user's family members. */
public class GetFamilyMembersPojo extends DetailsReply<List<GetFamilyMembersPojo.Detail>>
{
    public static class Detail
    {
        private String name;
        private String phone;
        private String relation;
        private String id;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelation() {
            return relation;
        }

        public String getId() {
            return id;
        }
    }
}
