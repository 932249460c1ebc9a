/*
 * Callback a CountryPicker calls with the ResultNation the user tapped, just before it closes.
 */
package com.elnera.multimeter.view.countrypicker;

import com.elnera.multimeter.http.result.ResultNation;

/**
 * Told which country the user picked in a CountryPicker.
 */
public interface OnPick {
    void onPick(ResultNation resultNation);
}
