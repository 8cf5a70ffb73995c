/*
 * Stand-in for Razorpay Checkout (a billing service, not served here). It answers unpaid: no
 * payment sheet is shown and the activity, when it is a PaymentResultListener, is told through
 * onPaymentError on the main thread that no payment was made.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    private static final int PAYMENT_NOT_MADE = 0;

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(PAYMENT_NOT_MADE, "Payment not made");
            }
        });
    }
}
