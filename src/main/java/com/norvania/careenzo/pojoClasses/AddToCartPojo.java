package com.norvania.careenzo.pojoClasses;

/** Reply of addToCart: whether the cart line was added or its quantity changed. */
public class AddToCartPojo
{
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
