package com.app.javad.minapp;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again each time the typed place name changes; an empty box searches nothing.
 */
class SearchTextWatcher implements TextWatcher {
    final search_address_name activity;

    SearchTextWatcher(search_address_name activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.geocode(s.toString(), 0);
        }
    }
}
