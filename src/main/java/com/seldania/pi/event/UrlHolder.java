/*
 * Carries one url string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class UrlHolder {
    public UrlHolder(String url){
        this.url = url;
    }
    public String url;
}
