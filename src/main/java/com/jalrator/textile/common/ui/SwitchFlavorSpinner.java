package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jalrator.textile.common.R;

import java.util.Arrays;
import java.util.List;

/**
 * Picks the server environment (flavor) in debug builds; its items are the environment names
 * Config knows.
 */
public class SwitchFlavorSpinner extends Spinner {
    private final List<String> flavors;

    public SwitchFlavorSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        flavors = Arrays.asList(getResources().getStringArray(R.array.common_ui_flavors));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, flavors);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /**
     * Selects the named flavor; an unknown name leaves the selection as it is.
     */
    public void setFlavor(String flavor) {
        int index = flavors.indexOf(flavor);
        if (index >= 0) {
            setSelection(index);
        }
    }
}
