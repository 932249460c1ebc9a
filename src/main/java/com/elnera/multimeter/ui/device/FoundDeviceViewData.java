/*
 * Declares an empty class with no fields or methods.
 */
package com.elnera.multimeter.ui.device;

public class FoundDeviceViewData {
}
