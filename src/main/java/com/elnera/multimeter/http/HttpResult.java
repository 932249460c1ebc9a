/*
 * Generic response wrapper of a numeric status, a text message and a payload of type T, with
 * getters and setters for every field.
 */
package com.elnera.multimeter.http;

/**
 * Envelope of every server answer: status 200 is success (502 means the session ended), message
 * is the server's text and content the typed payload.
 */
public class HttpResult<T> {
    private int status;
    private String message;
    private T content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Builds the text from all three fields, calling content's toString; a null message or
        // content prints as "null".
        return "HttpResult{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", content=" + content +
                '}';
    }
}
