package com.norvania.careenzo.pojoClasses;

/** Reply of addUserAllergies: whether the allergy was saved. */
public class AddAllergiesPojo extends Reply
{
}
