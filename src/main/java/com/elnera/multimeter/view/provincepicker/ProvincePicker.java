/*
 * Province picker built on NamePicker: rows come from HttpManager's province list and are labelled
 * with getName, and a tap passes the chosen ResultProvince to the OnPick given to newInstance.
 */
package com.elnera.multimeter.view.provincepicker;

import android.os.Bundle;

import com.elnera.multimeter.http.result.ResultProvince;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.view.countrypicker.NamePicker;

import java.util.List;

/**
 * Dialog listing the provinces the server sent (HttpManager's province list), narrowed by the text
 * typed in the search box. Tapping one hands it to the OnPick and closes the dialog.
 */
public class ProvincePicker extends NamePicker<ResultProvince> {
    private OnPick onPick;

    public static ProvincePicker newInstance(Bundle args, OnPick onPick) {
        ProvincePicker picker = new ProvincePicker();
        picker.setArguments(args);
        picker.onPick = onPick;
        return picker;
    }

    @Override
    protected List<ResultProvince> items() {
        // Fetched on every filter pass, so the rows follow HttpManager's current province list.
        return HttpManager.getInstance().getProvinceList();
    }

    @Override
    protected String name(ResultProvince province) {
        return province.getName();
    }

    @Override
    protected void pick(ResultProvince province) {
        // With no OnPick set, a tap only closes the dialog.
        if (onPick != null) {
            onPick.onPick(province);
        }
    }
}
