package com.norvania.careenzo.pojoClasses;

/**
 * A medicine-requests reply: its rows carry nothing that the app reads.
 */
public class GetmedicinesRequestPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static class Detail {
    }
}
