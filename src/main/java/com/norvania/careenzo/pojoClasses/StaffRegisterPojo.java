package com.norvania.careenzo.pojoClasses;

/**
 * Reply of staffLogin: the outcome of a staff member's sign-in.
 */
public class StaffRegisterPojo extends Reply {
}
