/*
 * Carries the outcome of an exchange as a message and an int surplus, with plain accessors; an
 * unset surplus reads as 0.
 */
package com.seldania.pi.data.model.jifenstore;

public class ExchangeResult {
    private String message;

    private int surplus;

    public String getMessage() {
        return message;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
