// Stand-in for the Places autocomplete widget (absent from the served places 6.x): the intent
// opens AutocompleteActivity, whose result carries the Place made from what the user typed, or an
// error Status.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "autocomplete_fields";
    static final String EXTRA_PLACE = "autocomplete_place";
    static final String EXTRA_STATUS = "autocomplete_status";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final ArrayList<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = new ArrayList<>(fields);
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putParcelableArrayListExtra(EXTRA_FIELDS, fields);
        }
    }

    public static Place getPlaceFromIntent(Intent data) {
        return data.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent data) {
        Status status = data.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(CommonStatusCodes.ERROR);
    }
}
