/*
 * A checked throwable that carries a message plus an integer id, which callers can read or reset
 * after construction.
 */
package com.elnera.multimeter.bean;

public class UnitThrowable extends Throwable {
    private int throwableId;

    public UnitThrowable(String message, int throwableId) {
        super(message);
        this.throwableId = throwableId;
    }

    public int getThrowableId() {
        return throwableId;
    }

    public void setThrowableId(int throwableId) {
        this.throwableId = throwableId;
    }
}
