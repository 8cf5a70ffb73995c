package com.norvania.careenzo.pojoClasses;

/**
 * A medicine-requests reply: its rows carry nothing that the app reads.
 */
public class GetmedicinesRequestPojo extends Reply {
    public static class Detail {
    }
}
