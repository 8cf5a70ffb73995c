/*
 * Stand-in for the Facebook SDK's FacebookException (a sign-in service, not served here).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
