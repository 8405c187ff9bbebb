/*
 * Loads the native "strings" library when the class initializes and exposes its string getters
 * through one shared instance. initializeInstance must run before getInstance, which throws
 * otherwise. The constructor throws once an instance exists, so a second initializeInstance call
 * fails.
 */
package com.torranix.driverapp.utils;

public class ConstantsJni {

    static {
        System.loadLibrary("strings");
    }

    public static ConstantsJni instance;
    public static ConstantsJni getInstance() {
        if( instance == null ) {
            throw new IllegalStateException("Instance is null, Have you called initializeInstance()?");
        } return instance;
    }
    public static void initializeInstance(){
        instance = new ConstantsJni();
    }

    public ConstantsJni(){
        if( instance != null ) {
            throw new IllegalStateException( "instance already initialized" );
        }
    }

    public native String userUrl1();
    public native String userUrl2();
    public native String userUrls();
    public native String slackUrl();
    public native String slackUrlUpload();
    public native String errorReportEmail();
    public native String slackBotToken();
    public native String slackChannels();
    public native String zipPassword();
    public native String secret();
}
