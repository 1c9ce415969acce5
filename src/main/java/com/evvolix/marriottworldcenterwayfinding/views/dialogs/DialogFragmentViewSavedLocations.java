/*
 * Lists the user's saved locations and hands the chosen one to the host activity. Each saved
 * location is a JSON string. setArguments(Set) parses each string into four lists that share the
 * same index: name, x, y and floor. The list view shows the names, and tapping row n passes floor,
 * x and y at index n to goToSelectedLocation, leaving the dialog open. If no set was given,
 * onViewCreated reads it from the activity's private preferences.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.utility.MyLocationsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogFragmentViewSavedLocations extends DialogFragment {

    private DialogViewSavedLocationsListener mListener;
    /**
     * These four lists share one index: entry i in each describes the same saved location. Row i
     * of the list view depends on this.
     */
    private ArrayList<String> listOfLocations;
    private ArrayList<String> listOfFloors;
    private ArrayList<String> listOfPlacementX;
    private ArrayList<String> listOfPlacementY;


    public DialogFragmentViewSavedLocations() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DialogViewSavedLocationsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement DialogViewSavedLocationsListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_view_saved_locations, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv_cancel = view.findViewById(R.id.btn_cancel_dialog_saved_locations);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView listView = view.findViewById(R.id.lv_saved_locations_dialog_saved_locations);
        // The adapter shows listOfLocations, which setArguments(Set) fills. A dialog the system
        // recreates (on rotation, say) never had it called, so it reads the saved set again.
        if (listOfLocations == null) {
            // The activity's private preferences are read under the SAVED_LOCATIONS key. A missing
            // key gives null, which setArguments turns into an empty list.
            setArguments(getActivity().getPreferences(Context.MODE_PRIVATE).getStringSet(MyLocationsManager.SAVED_LOCATIONS, null));
        }
        // The adapter shows each name as a plain text row in list order, so row positions match
        // the list indexes.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, listOfLocations);
        listView.setAdapter(listAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes all three lists, which works because setArguments adds to
                // every list or to none. The dialog stays open afterwards.
                mListener.goToSelectedLocation(listOfFloors.get(position), listOfPlacementX.get(position), listOfPlacementY.get(position));
            }
        });


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * An overload taking the saved JSON strings; it fills only fields and leaves the base
     * fragment's Bundle arguments untouched.
     */
    public void setArguments(Set<String> listOfSavedLocations) {
        // A null set is treated as empty, so the dialog shows an empty list instead of failing.
        if (listOfSavedLocations == null) {
            listOfSavedLocations = new HashSet<>();
        }
        // The lists are sized to the set, but skipped entries can leave them shorter; they always
        // stay the same length as each other.
        listOfLocations = new ArrayList<>(listOfSavedLocations.size());
        listOfPlacementX = new ArrayList<>(listOfSavedLocations.size());
        listOfPlacementY = new ArrayList<>(listOfSavedLocations.size());
        listOfFloors = new ArrayList<>(listOfSavedLocations.size());

        // Rows follow the set's iteration order, which a HashSet does not define.
        for (String jsonString : listOfSavedLocations) {
            try {
                // Malformed JSON or a missing key throws JSONException. It is printed and the loop
                // moves on to the next entry.
                // All four are read before any is added, so a skipped entry leaves the lists in step.
                JSONObject jsonObject = new JSONObject(jsonString);
                // For {"Friendly_name":"Lobby","Placement_x":"10","Placement_y":"20","Floor":"1"},
                // the four lists get "Lobby", "10", "20" and "1" at the same index.
                String name = jsonObject.getString("Friendly_name");
                String placementX = jsonObject.getString("Placement_x");
                String placementY = jsonObject.getString("Placement_y");
                String floor = jsonObject.getString("Floor");
                listOfLocations.add(name);
                listOfPlacementX.add(placementX);
                listOfPlacementY.add(placementY);
                listOfFloors.add(floor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface DialogViewSavedLocationsListener {

        void goToSelectedLocation(String floor, String placementX, String placementY);
    }


}
