/*
 * Stand-in for the Facebook SDK's FacebookAuthorizationException (a sign-in service, not served
 * here).
 */
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
}
