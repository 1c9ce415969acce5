/*
 * Feeds a list of collapsible rows to a RecyclerView. Each Detail in the list becomes a row with
 * an icon, a label and an HTML description, and any other object becomes a Links row holding a
 * horizontal list of links. Tapping a row header toggles whether its body shows, and swaps the
 * colors and arrow to match. Tapping a link passes its URL to the OnLinkClickListener supplied by
 * the caller.
 */
package com.evvolix.marriottworldcenterwayfinding.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.models.Detail;
import com.evvolix.marriottworldcenterwayfinding.models.Link;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Mixed list: entries that are Detail render as description rows, and any other entry renders
     * as the Links row, whatever its type.
     */
    private ArrayList<Object> details;
    private ArrayList<Link> links;
    /**
     * Held weakly, so this adapter does not keep the listener alive on its own.
     */
    private WeakReference<OnLinkClickListener> listener;
    /**
     * One LinksAdapter over the links list, created once and set on every Links row that gets
     * bound.
     */
    private LinksAdapter mLinksAdapter;

    public DetailsAdapter(Context context, ArrayList<Object> details, ArrayList<Link> links, OnLinkClickListener listener) {
        mContext = context;
        this.details = details;
        this.links = links;
        this.listener = new WeakReference<>(listener);

        mLinksAdapter = new LinksAdapter(context, links);
    }

    @Override
    public DetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail, parent, false);

        return new DetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DetailsAdapter.ViewHolder holder, int position) {
        Object object = details.get(position);
        if (object instanceof Detail) {
            Detail detail = (Detail) object;
            String iconUrl = detail.getIcon();
            // Windows line breaks become <br> because Html.fromHtml does not turn raw newlines
            // into breaks; for example "Open\r\nDaily" becomes "Open<br>Daily" and shows on two
            // lines.
            String strDescription = detail.getDescription().replace("\r\n", "<br>").trim();
            // Wrapping the value in braces, as in {fa-globe}, is the form IconTextView reads as an
            // icon name.
            holder.mIconTextView.setText("{" + iconUrl + "}");
            holder.mLabelTextView.setText(detail.getLabel());
            holder.mDescriptionTextView.setText(Html.fromHtml(strDescription));

            // On Item Click
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // expanded is true while the description is showing. The click then hides it
                    // and restores the white background with black text and a down arrow.
                    // Otherwise it shows the description on gray with white text and an up arrow.
                    boolean expanded = holder.mDescriptionTextView.getVisibility() == View.VISIBLE;
                    holder.mItemContainer.setBackgroundColor(ContextCompat.getColor(mContext, expanded ? android.R.color.white : R.color.colorGray));
                    holder.mIconTextView.setTextColor(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mLabelTextView.setTextColor(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mArrowImageView.setImageResource(expanded ? R.drawable.ic_arrow_down_24_black : R.drawable.ic_arrow_up_24_black);
                    holder.mArrowImageView.setColorFilter(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mDescriptionTextView.setVisibility(expanded ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            String iconUrl = "fa-globe";
            holder.mIconTextView.setText("{" + iconUrl + "}");
            holder.mLabelTextView.setText("Links");

            // On Item Click
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as for detail rows, but it shows or hides the links list instead
                    // of the description.
                    boolean expanded = holder.mLinksRecyclerView.getVisibility() == View.VISIBLE;
                    holder.mItemContainer.setBackgroundColor(ContextCompat.getColor(mContext, expanded ? android.R.color.white : R.color.colorGray));
                    holder.mIconTextView.setTextColor(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mLabelTextView.setTextColor(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mArrowImageView.setImageResource(expanded ? R.drawable.ic_arrow_down_24_black : R.drawable.ic_arrow_up_24_black);
                    holder.mArrowImageView.setColorFilter(ContextCompat.getColor(mContext, expanded ? android.R.color.black : android.R.color.white));
                    holder.mLinksRecyclerView.setVisibility(expanded ? View.GONE : View.VISIBLE);
                }
            });

            // Initialize RecyclerView
            holder.mLinksRecyclerView.setHasFixedSize(true);
            holder.mLinksRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.mLinksRecyclerView.setAdapter(mLinksAdapter);

            // Add onItemTouchListener
            holder.mLinksRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes links directly, which lines up because mLinksAdapter
                    // was built from the same list.
                    listener.get().onClick(links.get(position).getLink());
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // The count is the mixed list's size, so a Links row appears only if the caller put a
        // non-Detail entry in details.
        return details.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_container)
        LinearLayout mItemContainer;
        @BindView(R.id.icon_text_view)
        IconTextView mIconTextView;
        @BindView(R.id.label_text_view)
        TextView mLabelTextView;
        @BindView(R.id.arrow_image_view)
        ImageView mArrowImageView;
        @BindView(R.id.description_text_view)
        TextView mDescriptionTextView;
        @BindView(R.id.links_recycler_view)
        RecyclerView mLinksRecyclerView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the URL string of the tapped link.
     */
    public interface OnLinkClickListener {
        void onClick(String url);
    }
}
