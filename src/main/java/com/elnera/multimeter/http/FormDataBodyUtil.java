/*
 * Builds okhttp RequestBody parts for ApiServer calls, turning strings and numbers into text
 * bodies and files into binary bodies.
 */
package com.elnera.multimeter.http;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FormDataBodyUtil {

    public static RequestBody createStringBody(String value){
        // Null becomes an empty body, so the part is still sent.
        if(value==null){
            value = "";
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public static RequestBody createIntBody(int value){
        return RequestBody.create(MediaType.parse("multipart/form-data"), value+"");
    }

    public static RequestBody createLongBody(long value){
        return RequestBody.create(MediaType.parse("multipart/form-data"), value+"");
    }

    /**
     * value+"" uses Java's float formatting, e.g. 0.1f gives "0.1" and 1e10f gives "1.0E10".
     */
    public static RequestBody createFloatBody(float value){
        return RequestBody.create(MediaType.parse("multipart/form-data"), value+"");
    }

    public static RequestBody createFileBody(File file){
        return RequestBody.create(MediaType.parse("application/octet-stream"),file);
    }

}
