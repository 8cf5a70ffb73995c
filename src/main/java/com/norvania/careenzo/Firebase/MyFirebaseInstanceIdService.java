/*
 * Runs the base token-refresh handler, then requests the current instance-ID token from
 * FirebaseInstanceId; the returned value is not kept.
 */
package com.norvania.careenzo.Firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId.getInstance().getToken();
    }
}
