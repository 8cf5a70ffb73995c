/*
 * Stand-in for OtpTextView's OTPListener (a small working replacement).
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
