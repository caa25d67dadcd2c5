// Stand-in for the Places autocomplete screen (absent from the served places 6.x): the user types
// an address ("Name, street, town") and its latitude and longitude; OK returns a Place with the
// asked fields (id, display name = the part before the first comma, formatted address, location),
// or RESULT_ERROR with a Status saying what is wrong. Back cancels. Views are tagged
// "autocomplete_address", "autocomplete_lat", "autocomplete_lng", "autocomplete_ok".
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * Unlike the Places SDK's AutocompleteActivity, which suggests places from the Places service as
 * the user types, this stub takes the address and coordinates exactly as typed and asks no
 * service.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText address;
    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        address = field(layout, "autocomplete_address", "Address", InputType.TYPE_CLASS_TEXT);
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        latitude = field(layout, "autocomplete_lat", "Latitude", number);
        longitude = field(layout, "autocomplete_lng", "Longitude", number);
        Button ok = new Button(this);
        ok.setTag("autocomplete_ok");
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finishWithPlace());
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String tag, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setTag(tag);
        editText.setHint(hint);
        editText.setInputType(inputType);
        layout.addView(editText);
        return editText;
    }

    private void finishWithPlace() {
        String text = address.getText().toString().trim();
        if (text.isEmpty()) {
            finishWithError("Enter an address");
            return;
        }
        LatLng location;
        try {
            location = new LatLng(Double.parseDouble(latitude.getText().toString().trim()),
                    Double.parseDouble(longitude.getText().toString().trim()));
        } catch (NumberFormatException e) {
            finishWithError("Enter the latitude and longitude as numbers");
            return;
        }
        if (Math.abs(location.latitude) > 90 || Math.abs(location.longitude) > 180) {
            finishWithError("Latitude must be within ±90 and longitude within ±180");
            return;
        }
        List<Place.Field> fields = getIntent().getParcelableArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Place.Builder place = Place.builder();
        if (fields == null || fields.contains(Place.Field.ID)) {
            // The ID is a name-based UUID of the typed text, so the same text always gives the
            // same ID, whereas the real widget returns the service's place ID.
            place.setId(UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString());
        }
        if (fields == null || fields.contains(Place.Field.DISPLAY_NAME)) {
            place.setDisplayName(text.split(",")[0].trim());
        }
        if (fields == null || fields.contains(Place.Field.FORMATTED_ADDRESS)) {
            place.setFormattedAddress(text);
        }
        if (fields == null || fields.contains(Place.Field.LOCATION)) {
            place.setLocation(location);
        }
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place.build()));
        finish();
    }

    private void finishWithError(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                new Status(CommonStatusCodes.ERROR, message)));
        finish();
    }
}
