/*
 * Carries one message string; the Object constructor casts its argument, so any non-String fails
 * with ClassCastException.
 */
package com.jalvino.msfq.bean;

public class EventBean {

    private String message;

    public EventBean(String message){
        this.message=message;
    }

    public EventBean(Object message){
        this.message=(String) message;
    }

    public String getMessage() {
        return message;
    }
}
