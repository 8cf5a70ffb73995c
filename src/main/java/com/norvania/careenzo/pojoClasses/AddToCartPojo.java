package com.norvania.careenzo.pojoClasses;

/** Reply of addToCart: whether the cart line was added or its quantity changed. */
public class AddToCartPojo extends Reply
{
}
