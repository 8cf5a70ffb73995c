package com.norvania.careenzo.pojoClasses;

/** Reply of addMedicine: the id of the medicine a doctor added to the catalogue. */
public class AddNewMedInDb
{
    private String success;
    private String message;
    private Detail details;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Detail getDetails() {
        return details;
    }

    public static class Detail
    {
        private String id;

        public String getId() {
            return id;
        }
    }
}
