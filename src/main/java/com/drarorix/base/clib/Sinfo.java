/*
 * Loads the ja-jni native library when the class initializes and declares two native methods that
 * return strings.
 */
package com.drarorix.base.clib;

public class Sinfo {



    static {
        try {
            System.loadLibrary("ja-jni");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static native String aKey();

    public static native String spInfo();
}
