/*
 * Stand-in for the Facebook SDK's GraphResponse (a sign-in service, not served here): the
 * answer to a GraphRequest, whose object is handed to the callback beside it.
 */
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
