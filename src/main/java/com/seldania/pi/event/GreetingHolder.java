/*
 * Class whose only member is a constructor taking one string.
 */
package com.seldania.pi.event;

public class GreetingHolder {
    public GreetingHolder(String greeting) {
    }
}
