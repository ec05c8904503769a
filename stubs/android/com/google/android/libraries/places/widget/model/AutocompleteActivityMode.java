// Stand-in for the Places SDK's AutocompleteActivityMode (the place-search widget is not in places 6.x on Maven).
package com.google.android.libraries.places.widget.model;

/** How the place search screen is shown. */
public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
