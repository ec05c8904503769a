// Stand-in for the Places SDK's AutocompleteSupportFragment (the place-search widget is not in places 6.x on Maven):
// a search field that opens the Autocomplete search and hands the chosen place to its listener.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> fields = new ArrayList<>();
    private AutocompleteActivityMode mode = AutocompleteActivityMode.FULLSCREEN;
    private PlaceSelectionListener listener;
    private final ActivityResultLauncher<android.content.Intent> search = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result without a place is dropped, so an error never reaches the listener, while
            // the SDK reports it through the listener's onError.
            Place place = result.getData() == null ? null : Autocomplete.getPlaceFromIntent(result.getData());
            if (place != null && listener != null) listener.onPlaceSelected(place);
        });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare TextView with no hint, search icon or clear button, unlike the SDK's search bar.
        TextView field = new TextView(inflater.getContext());
        field.setOnClickListener(v -> search.launch(new Autocomplete.IntentBuilder(mode, fields).build(v.getContext())));
        return field;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) { fields = placeFields; return this; }

    public AutocompleteSupportFragment setActivityMode(AutocompleteActivityMode activityMode) { mode = activityMode; return this; }

    public void setOnPlaceSelectedListener(PlaceSelectionListener placeSelectionListener) { listener = placeSelectionListener; }
}
