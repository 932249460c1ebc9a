/*
 * A static checksum helper that processes data bit by bit, with no lookup table.
 */
package com.elnera.multimeter.utils;

/**
 * CRC checks of firmware data sent to the meter.
 */
public class CRC {

    /**
     * CRC-16/XMODEM (polynomial 0x1021, start 0, no reflection, no final xor) of len bytes from
     * offset. "123456789" gives 0x31C3.
     */
    public static short crc16_xmodem(byte[] data, int offset, int len) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            // Each byte enters the register's top half; a single byte 0x01 gives 0x1021 after
            // eight shifts.
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
            // Drops bits shifted past bit 15.
            crc &= 0xffff;
        }
        // Results from 0x8000 upward come back negative; mask with 0xffff for the unsigned value.
        return (short) crc;
    }
}
