/*
 * Backs a RecyclerView of categories from a list it keeps by reference. onCreateViewHolder
 * inflates item_category rows, and ViewHolder binds each row's three views through ButterKnife.
 * onBindViewHolder then fills a row from categories.get(position), asking MWCUtils's shared
 * instance for the location count by the category's name. Changes made to the list appear only
 * after the adapter is notified.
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

import com.joanzapata.iconify.widget.IconTextView;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.models.Category;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;

import java.util.ArrayList;

/**
 * Lists the categories, each with its icon, its name and the number of locations in it.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it live, so a null
     * list throws NullPointerException on first use.
     */
    private ArrayList<Category> categories;

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new CategoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.ViewHolder holder, int position) {
        Category category = categories.get(position);
        // The icon is a bare icon name such as "fa-cutlery", which IconTextView reads in braces.
        holder.mIconTextView.setText("{" + category.getIcon() + "}");
        holder.mNameTextView.setText(category.getCategory());
        // The count is fetched again on every bind and keyed by the category's name string, not by
        // an id, so two categories with the same name show the same count.
        holder.mCountTextView.setText(String.valueOf(MWCUtils.getInstance().getLocationCountInCategory(category.getCategory())));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_text_view)
        IconTextView mIconTextView;
        @BindView(R.id.name_text_view)
        TextView mNameTextView;
        @BindView(R.id.count_text_view)
        TextView mCountTextView;

        ViewHolder(View v) {
            super(v);
            // Binding once per holder lets recycled rows reuse the views found here instead of
            // searching the row again on each bind.
            ButterKnife.bind(this, v);
        }
    }
}
