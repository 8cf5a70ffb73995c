package com.norvania.careenzo.pojoClasses;

/** Reply of addMedicines: whether the pharmacy's new medicine was saved. */
public class AddMedicinesPojo extends Reply
{
}
