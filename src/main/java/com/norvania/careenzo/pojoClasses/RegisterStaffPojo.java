package com.norvania.careenzo.pojoClasses;

/**
 * Reply of addStaff: the outcome of adding a staff member.
 */
public class RegisterStaffPojo extends Reply {
}
