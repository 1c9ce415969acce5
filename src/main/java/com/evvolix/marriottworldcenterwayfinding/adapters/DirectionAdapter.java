/*
 * Backs a RecyclerView of route directions from a list of strings it keeps by reference.
 * onCreateViewHolder inflates item_direction rows, and ViewHolder binds their step-number and text
 * views through ButterKnife. onBindViewHolder numbers each row from its adapter position and shows
 * the matching string.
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

import java.util.ArrayList;

/**
 * Lists a route's directions, each after its step number. Step N is directions[N-1], as in
 * RouteActivity.
 */
public class DirectionAdapter extends RecyclerView.Adapter<DirectionAdapter.ViewHolder> {

    /**
     * Not copied, so edits made to the caller's list show only after the adapter is notified.
     */
    private ArrayList<String> directions;

    public DirectionAdapter(Context context, ArrayList<String> directions) {
        this.directions = directions;
    }

    @Override
    public DirectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_direction, parent, false);

        return new DirectionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DirectionAdapter.ViewHolder holder, int position) {
        // Positions start at 0, so position 0 shows 1, and a list of three directions shows 1, 2,
        // 3.
        holder.mStepNumberTextView.setText(String.valueOf(position + 1));
        holder.mDirectionTextView.setText(directions.get(position));
    }

    @Override
    public int getItemCount() {
        return directions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.step_number_text_view)
        TextView mStepNumberTextView;
        @BindView(R.id.direction_text_view)
        TextView mDirectionTextView;

        ViewHolder(View v) {
            super(v);
            // Views are looked up once per holder, and recycled rows reuse them.
            ButterKnife.bind(this, v);
        }
    }
}
