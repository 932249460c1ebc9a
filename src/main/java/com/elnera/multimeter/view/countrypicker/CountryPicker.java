/*
 * Country picker built on NamePicker: rows come from HttpManager's country list and are labelled
 * with getCountryName, and a tap passes the chosen ResultNation to the OnPick given to
 * newInstance.
 */
package com.elnera.multimeter.view.countrypicker;

import android.os.Bundle;

import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.manager.HttpManager;

import java.util.List;

/**
 * Dialog listing the countries the server sent (HttpManager's nation list), narrowed by the text
 * typed in the search box. Tapping one hands it to the OnPick and closes the dialog.
 */
public class CountryPicker extends NamePicker<ResultNation> {
    private OnPick onPick;

    public static CountryPicker newInstance(Bundle args, OnPick onPick) {
        CountryPicker picker = new CountryPicker();
        picker.setArguments(args);
        picker.onPick = onPick;
        return picker;
    }

    @Override
    protected List<ResultNation> items() {
        // Read again on every filter pass, so each keystroke filters the list HttpManager holds at
        // that moment.
        return HttpManager.getInstance().getCountryList();
    }

    @Override
    protected String name(ResultNation nation) {
        return nation.getCountryName();
    }

    @Override
    protected void pick(ResultNation nation) {
        // A picker made without an OnPick still closes on a tap but reports nothing.
        if (onPick != null) {
            onPick.onPick(nation);
        }
    }
}
