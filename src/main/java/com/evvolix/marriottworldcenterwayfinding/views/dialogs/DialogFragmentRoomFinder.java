/*
 * Asks the user for a room number and turns it into a route end point. The find button trims the
 * input and builds a slug, for example " 1204 " becomes "room-1204". It then asks the MWCUtils
 * singleton for the Location with that slug. A match goes to the target fragment through
 * EnteredRoomNumber and closes the dialog; no match shows a toast and leaves the dialog open.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;

public class DialogFragmentRoomFinder extends DialogFragment {

    @BindView(R.id.et_room_number)
    EditText etRoomNumber;

    /**
     * This is the fragment given through setTargetFragment, so the caller must set a target before
     * showing the dialog.
     */
    private EnteredRoomNumber callback;

    public interface EnteredRoomNumber {
        void onEnterNumber(Location endPoint);
    }

    public DialogFragmentRoomFinder() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves the dialog to attach the view to its own window.
        View view = inflater.inflate(R.layout.dialog_fragment_room_finder, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The target fragment must implement EnteredRoomNumber, or the cast throws
        // ClassCastException while the view is being created.
        callback = (EnteredRoomNumber) getTargetFragment();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // The layout is set on every resume so the dialog spans the full width at content height,
        // centered. ADJUST_NOTHING keeps the window from resizing when the keyboard opens.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onResume();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelButton() {
        dismiss();
    }

    @OnClick(R.id.btn_find_room)
    public void onFindRoom() {

        // The emptiness check runs after trim(), so whitespace-only input gets the prompt.
        if (!etRoomNumber.getText().toString().trim().equals("")) {
            String roomNumber = etRoomNumber.getText().toString().trim();
            // Room input is turned into a slug for the location lookup, so "1204" looks up
            // "room-1204".
            String slug = "room-" + roomNumber;

            Location endLocation = MWCUtils.getInstance().getLocationBySlug(slug);

            // A null lookup result counts as an unknown room.
            if (endLocation != null) {
                callback.onEnterNumber(endLocation);
                dismiss();
            } else {
                // The dialog stays open after this message so the user can correct the number.
                Toast.makeText(getContext(), "Sorry, but we couldn't locate room " + roomNumber + ". Please check your room number and try again", Toast.LENGTH_LONG).show();
            }
        } else {
            // prompt for entering the room number
            Toast.makeText(getContext(), "Please endter the room number to find.", Toast.LENGTH_LONG).show();

        }
    }
}
