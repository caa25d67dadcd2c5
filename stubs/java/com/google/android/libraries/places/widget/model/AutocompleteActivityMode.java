// Stand-in for the Places autocomplete widget's display mode (the widget is absent from the served
// places 6.x).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
