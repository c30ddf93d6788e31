/*
 * Holds a single result string and nothing else; it has no setter.
 */
package com.seldania.pi.data.model.tarot;

public class TarotMultiCardExplanEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
