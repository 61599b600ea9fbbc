/*
 * Holds a saved Instagram login as two public strings, which the constructor sets and callers read
 * directly.
 */
package com.application.tamilstatusdp.newpackages.instawithlogin;

/**
 * The stored Instagram login: user id and session.
 */
public class ModelInstagramPref {
    public String PREFERENCE_USERID;
    public String PREFERENCE_SESSIONID;

    public ModelInstagramPref(String userId, String sessionId) {
        PREFERENCE_USERID = userId;
        PREFERENCE_SESSIONID = sessionId;
    }
}
