/*
 * Lists floors from MapImageUrl entries as rows, each showing a floor name and an image that is
 * visible only where the entry's floor number equals the one passed in.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;

import java.util.ArrayList;

public class SelectFloorAdapter extends RecyclerView.Adapter<SelectFloorAdapter.ViewHolder> {

    private ArrayList<MapImageUrl> mapImageUrls;
    /**
     * Fixed at construction, since no method here changes it.
     */
    private int currentFloorNumber;

    public SelectFloorAdapter(ArrayList<MapImageUrl> mapImageUrls, int currentFloorNumber) {
        this.mapImageUrls = mapImageUrls;
        this.currentFloorNumber = currentFloorNumber;
    }

    @Override
    public SelectFloorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_floor, parent, false);

        return new SelectFloorAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SelectFloorAdapter.ViewHolder holder, int position) {
        MapImageUrl mapImageUrl = mapImageUrls.get(position);
        // Hyphens in the stored name become spaces, so "Level-2" shows as "Level 2".
        holder.mTextView.setText(mapImageUrl.getFloorName().replace("-", " "));
        // INVISIBLE rather than GONE keeps the image's space, so text lines up on every row; with
        // a current floor of 2, only entries numbered 2 show the image.
        holder.mImageView.setVisibility(currentFloorNumber == mapImageUrl.getFloorNumber() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mapImageUrls.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view)
        TextView mTextView;
        @BindView(R.id.image_view)
        ImageView mImageView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
