package com.fenlerix.springbreezepower.event;

/**
 * Result of connecting to and authenticating a vehicle; 1 means success.
 */
public class AuthResultEvent {
    private int resultCode;

    public AuthResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
