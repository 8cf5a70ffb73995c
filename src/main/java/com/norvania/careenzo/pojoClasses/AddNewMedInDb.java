package com.norvania.careenzo.pojoClasses;

/** Reply of addMedicine: the id of the medicine a doctor added to the catalogue. */
public class AddNewMedInDb extends DetailsReply<AddNewMedInDb.Detail>
{
    public static class Detail
    {
        private String id;

        public String getId() {
            return id;
        }
    }
}
