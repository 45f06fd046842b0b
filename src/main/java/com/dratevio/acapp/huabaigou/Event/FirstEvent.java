/*
 * Carries one string message, fixed at construction and read back through its getter.
 */
package com.dratevio.acapp.huabaigou.Event;

public class FirstEvent {
    private String strMsg;
    public FirstEvent(String msg){
        this.strMsg=msg;
    }
    public String getStrMsg(){
        return strMsg;
    }
}
