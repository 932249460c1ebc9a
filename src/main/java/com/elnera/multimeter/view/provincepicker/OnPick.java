/*
 * Callback a ProvincePicker calls with the ResultProvince the user tapped, just before it closes.
 */
package com.elnera.multimeter.view.provincepicker;

import com.elnera.multimeter.http.result.ResultProvince;

/**
 * Told which province the user picked in a ProvincePicker.
 */
public interface OnPick {
    void onPick(ResultProvince resultProvince);
}
