/*
 * Backs a RecyclerView of a location's links from a list it keeps by reference. onCreateViewHolder
 * inflates item_link rows, and ViewHolder binds their single text view through ButterKnife.
 * onBindViewHolder shows each Link's string at its position.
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
import com.evvolix.marriottworldcenterwayfinding.models.Link;

import java.util.ArrayList;

/**
 * Lists a location's links by their URL. Taps are handled by DetailsAdapter, which indexes the
 * same list.
 */
public class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.ViewHolder> {

    /**
     * Shared with the caller, so a position here is also a position in the caller's list.
     */
    private ArrayList<Link> links;

    public LinksAdapter(Context context, ArrayList<Link> links) {
        this.links = links;
    }

    @Override
    public LinksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_link, parent, false);

        return new LinksAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LinksAdapter.ViewHolder holder, int position) {
        // A null link string leaves the row blank, since TextView shows null text as empty.
        holder.mLinkTextView.setText(links.get(position).getLink());
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.link_text_view)
        TextView mLinkTextView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
