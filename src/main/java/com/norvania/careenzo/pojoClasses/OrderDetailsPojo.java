package com.norvania.careenzo.pojoClasses;

/**
 * Reply of medicineOrders: the outcome of placing a medicine order.
 */
public class OrderDetailsPojo extends Reply {
}
