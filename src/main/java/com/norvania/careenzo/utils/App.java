/*
 * Creates the app-wide shared state once in onCreate and exposes it through static getters: the
 * instance, a SharedPre built on this context, and three model holders. Code reading them needs
 * onCreate to have run, since before that each getter returns null.
 */
package com.norvania.careenzo.utils;

import android.app.Application;
import android.os.CountDownTimer;

import com.norvania.careenzo.modelClass.SingleTonDoctorUserModel;
import com.norvania.careenzo.modelClass.SingleTonModel;
import com.norvania.careenzo.modelClass.SingletonUserType;

/**
 * The Application: holds the saved profile and the in-memory state holders that the screens share.
 */
public class App extends Application {

    /** The running call's timer; the rejectCall push cancels it. */
    public static CountDownTimer countDownTimer;

    private static App instance;
    private static SharedPre sharedPre;
    private static SingleTonModel singleTonModel;
    private static SingleTonDoctorUserModel singleTonDoctorUserModel;
    private static SingletonUserType singletonUserType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SharedPre takes this Application as its context, so it lives as long as the process.
        sharedPre = new SharedPre(this);
        // The holders are created fresh on every process start; nothing here restores their
        // contents, so whatever they held is lost when the process ends.
        singleTonModel = new SingleTonModel();
        singleTonDoctorUserModel = new SingleTonDoctorUserModel();
        singletonUserType = new SingletonUserType();
    }

    public static App getInstance() {
        return instance;
    }

    public static SharedPre getSharedPre() {
        return sharedPre;
    }

    public static SingleTonModel getSingleTonModel() {
        return singleTonModel;
    }

    public static SingleTonDoctorUserModel getSingleTonDoctorUserModel() {
        return singleTonDoctorUserModel;
    }

    public static SingletonUserType getSingletonUserType() {
        return singletonUserType;
    }
}
