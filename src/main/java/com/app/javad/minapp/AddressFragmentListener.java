/*
 * Ties an address-selected listener to its fragment; it holds only the fragment reference, since
 * the interface declares no methods.
 */
package com.app.javad.minapp;

class AddressFragmentListener implements AddressAdapter.OnAddressSelectedListener {

    final AddressFragment fragment;

    AddressFragmentListener(AddressFragment fragment) {
        this.fragment = fragment;
    }
}
