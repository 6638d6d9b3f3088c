package com.caldezo.market.responseclass;

/**
 * The common answer of the backend: code ("505" when the session is gone), status ("success" or
 * not) and a message for the user.
 */
public class DataMain {
    /**
     * The code is a string, so "505" is matched as text, not as a number.
     */
    private String code;
    private String status;
    private String message;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
