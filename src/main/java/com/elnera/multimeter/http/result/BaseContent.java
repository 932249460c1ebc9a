/*
 * Payload with a single token string, readable through getToken only.
 */
package com.elnera.multimeter.http.result;

/**
 * Content of a login answer: the session token the later calls send.
 */
public class BaseContent {
    private String token;

    public String getToken() {
        return token;
    }

}
