/*
 * Keeps froshgahMahsolat's searchQuery in step with the typed text and runs a search only when the
 * query is submitted.
 */
package com.app.javad.minapp;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final froshgahMahsolat owner;


    SearchQueryListener(froshgahMahsolat owner) {

        this.owner = owner;
    }


    @Override
    public boolean onQueryTextChange(String newText) {

        // Returning true marks each change as handled; no search runs while typing.
        owner.searchQuery = newText;

        return true;

    }


    @Override
    public boolean onQueryTextSubmit(String query) {

        owner.showSearchResults(query);

        return false;

    }

}
