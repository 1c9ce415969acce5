/*
 * Backs a RecyclerView of locations from a list it keeps by reference. onCreateViewHolder inflates
 * item_location rows, ViewHolder binds their one text view through ButterKnife, and
 * onBindViewHolder shows each Location's getLocation() text.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.models.Location;

import java.util.ArrayList;

/**
 * Lists locations by their location text. The list is shown as given, so callers that change it
 * in place must notify the adapter.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

    /**
     * Positions map straight onto this list, so a click handler can index the same list to get the
     * tapped Location.
     */
    private ArrayList<Location> locations;

    public LocationAdapter(Context context, ArrayList<Location> locations) {
        this.locations = locations;
    }

    @Override
    public LocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_location, parent, false);

        return new LocationAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LocationAdapter.ViewHolder holder, int position) {
        // Only the location text is shown; other fields of Location are not used by this adapter.
        holder.mTextView.setText(locations.get(position).getLocation());
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView mTextView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
