/*
 * Sends every log line to Logcat and also appends it to a text file named for the day. init must
 * run once, before the file copy works, to pick the folder and store it in a static field. The
 * write method is synchronized on the class, as init is, so lines from different threads never
 * interleave within a file.
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs to Logcat and appends each line to a daily file in the app's log/Logs folder, which the
 * About screen shares on a long press of the logo. Before init only Logcat gets the lines.
 */
public class LogToFile {
    /**
     * Stays null until init runs. While it is null, writeToFile writes nothing.
     */
    private static File logDir;

    /**
     * Only the first call picks the folder. Later calls keep it.
     */
    public static synchronized void init(Context context) {
        if (logDir == null) {
            // getExternalFilesDir returns null when shared storage is not available, so the folder
            // falls back to internal app storage.
            logDir = context.getApplicationContext().getExternalFilesDir("/log/Logs");
            if (logDir == null) {
                logDir = new File(context.getApplicationContext().getFilesDir(), "log/Logs");
            }
            logDir.mkdirs();
        }
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        writeToFile("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        writeToFile("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        writeToFile("W", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        writeToFile("E", tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
        writeToFile("V", tag, msg);
    }

    private static synchronized void writeToFile(String level, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        // One file per day, named yyyy-MM-dd.log, so a new file starts at local midnight.
        // Locale.US keeps the digits ASCII whatever the device language.
        File file = new File(logDir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        // Opened in append mode, so earlier lines of the day are kept.
        try (FileWriter writer = new FileWriter(file, true)) {
            // Each line reads as "HH:mm:ss.SSS L/tag: msg". The line shares its Date with the file
            // name, so the two cannot disagree across midnight.
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // Reports the failure only to Logcat and drops the line.
            Log.e("LogToFile", "write failed: " + e.getMessage());
        }
    }
}
