package com.norvania.careenzo.pojoClasses;

/**
 * Reply of medicineOrders: the outcome of placing a medicine order.
 */
public class OrderDetailsPojo {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
