package com.norvania.careenzo.pojoClasses;

/**
 * Reply of getDetails: a caller's details.
 */
public class UserCallerDetailsPojo extends Reply {
}
