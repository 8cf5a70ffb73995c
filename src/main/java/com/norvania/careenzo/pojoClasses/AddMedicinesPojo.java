package com.norvania.careenzo.pojoClasses;

/** Reply of addMedicines: whether the pharmacy's new medicine was saved. */
public class AddMedicinesPojo
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
