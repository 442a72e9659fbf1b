/*
 * Both fields are final and set only by the constructor, so a row never changes once built, and
 * null passes through unchanged.
 */
package com.evlato.caller;

/**
 * One country row of the spinner: its dialling code and its name, kept exactly as written.
 */
public class SpinnerModel {

    private final String mCode;
    private final String mName;

    public SpinnerModel(String code, String name) {
        mCode = code;
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
