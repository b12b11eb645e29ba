/*
 * Serializable outcome holder pairing a success flag with an optional message.
 */
package com.talnenia.sms.dubbo.domain;

import java.io.Serializable;

public class SmsResult implements Serializable {

    public boolean success;

    public String message;

    /**
     * Message stays null with this constructor.
     */
    public SmsResult(boolean success) {
        this.success = success;
    }

    public SmsResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
