/*
 * Stand-in for Razorpay's PaymentResultListener (a billing service, not served here).
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
