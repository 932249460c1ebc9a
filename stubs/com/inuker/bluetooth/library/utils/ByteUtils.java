// Stand-in for com.inuker.bluetooth.library.utils.ByteUtils (BluetoothKit, not served):
// bytes to a hex string and back.
package com.inuker.bluetooth.library.utils;

public class ByteUtils {

    /** Two upper-case hex digits per byte, no separators; "" for null. */
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    /** Reads the text two hex digits at a time. */
    public static byte[] stringToBytes(String text) {
        byte[] bytes = new byte[(text.length() + 1) / 2];
        for (int i = 0; i < text.length(); i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(text.substring(i, Math.min(i + 2, text.length())), 16);
        }
        return bytes;
    }
}
