/*
 * Shows beers in a RecyclerView as a counter row at position 0 followed by one row per entry of
 * filteredBeers. The constructor sorts the given list in place by localized name and copies it
 * into filteredBeers. Calling filter rebuilds filteredBeers from the full list and redraws
 * everything. Because the counter takes the first row, adapter position i shows
 * filteredBeers.get(i - 1). Each beer row gets a BeerClickListener that hands its beer to
 * listener.
 */
package app.beer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.Beer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import voiceapp.beerscanner.R;

/**
 * Adapter for displaying list of beers allowing user to filter it using {@link #filter(String)}
 * method.
 */
public class BeerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Original list of beers.
     */
    public List<Beer> beers;

    /**
     * List of beers after applying filtering.
     */
    public List<Beer> filteredBeers;

    /**
     * Receiver of beer row clicks, read by BeerClickListener only when a row is tapped, so it can
     * be set or replaced after rows are bound; while null, taps are ignored.
     */
    public ItemEventListener listener;

    /**
     * Same as assigning {@link #listener}.
     */
    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public BeerListAdapter(List<Beer> list) {
        // The caller's list is stored by reference, so the sort below reorders the caller's own
        // list.
        this.beers = list;
        listener = null;
        // Sort alphabetically
        Collections.sort(beers, BeerNameComparator.INSTANCE);
        // filteredBeers is a separate list, so clearing it in filter never empties beers.
        filteredBeers = new ArrayList<>(beers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // View type 0 is the counter row from getItemViewType; every other type inflates a beer
        // row.
        if (viewType == 0) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_counter, parent, false);

            holder = new BeerListAdapter.CounterViewHolder(view1);

        } else {
            View view2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_beer, parent, false);

            holder = new BeerListAdapter.BeerViewHolder(view2);

        }

       return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 0){

            // Set number of beers
            int beersNumber = filteredBeers.size();
            // The counter uses filteredBeers, so it shows the number of matches: after a filter
            // with 3 matches it shows 3, not the total.
            Context context = ((BeerListAdapter.CounterViewHolder) holder).counterText.getContext();
            ((BeerListAdapter.CounterViewHolder) holder).counterText.setText(context
                    .getString(R.string.list_item_counter_text_number, beersNumber));

        } else {
            // Find the current beer
            Beer beer = filteredBeers.get(i-1);
            // The beer travels to the click receiver as a Serializable under the key "beer".
            Bundle bundle = new Bundle();
            bundle.putSerializable("beer", beer);

            // Set the beer name
            ((BeerListAdapter.BeerViewHolder) holder).nameText.setText(beer.getLocalizedName());

            // The icon comes from the last underscore-separated part of beerId: for example
            // "x_y_can" gives "can" and the can drawable, and an id with no underscore is compared
            // whole. If the part is not can, bottle or pet, no image is loaded here.
            String [] bits = beer.beerId.split("_");

            if (bits[bits.length-1].equals("can")){
                Glide.with(((BeerListAdapter.BeerViewHolder) holder).labelImage).load(R.drawable.ic_can)
                        .into(((BeerListAdapter.BeerViewHolder) holder).labelImage);
            } else if (bits[bits.length-1].equals("bottle")){
                Glide.with(((BeerListAdapter.BeerViewHolder) holder).labelImage).load(R.drawable.ic_bottle)
                        .into(((BeerListAdapter.BeerViewHolder) holder).labelImage);
            } else if (bits[bits.length-1].equals("pet")){
                Glide.with(((BeerListAdapter.BeerViewHolder) holder).labelImage).load(R.drawable.ic_pet)
                        .into(((BeerListAdapter.BeerViewHolder) holder).labelImage);
            }

            // Set up click listener passing the beer to the item listener
            holder.itemView.setOnClickListener(new BeerClickListener((BeerListAdapter.BeerViewHolder) holder, bundle));
        }
  }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the counter (type 0); every other position is a beer row (type 1).
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the counter, so an empty match list still shows the counter with 0.
        return filteredBeers.size() + 1;
    }

    // Method for filtering list of beers
    public void filter(String text) {
        // Clearing and refilling from beers makes each call filter the full list, not the result
        // of the previous call.
        filteredBeers.clear();
        List<Beer> currentFilteredList = filteredBeers;
        List<Beer> filteredByName = new ArrayList<>();

        List<Beer> list = beers;
        // Matching is a case-insensitive substring test on the localized name or beerId, both
        // lowercased with Locale.ENGLISH; for example "IPA" matches "Hazy Ipa". An empty text
        // keeps every beer, and a null text throws NullPointerException.
        String str = text.toLowerCase(Locale.ENGLISH);
        for (Beer beer : list) {
            if (beer.getLocalizedName().toLowerCase(Locale.ENGLISH).contains(str)||beer.beerId.toLowerCase(Locale.ENGLISH).contains(str)) {
                filteredByName.add(beer);
            }
        }
        currentFilteredList.addAll(filteredByName);
        // A full refresh is used because matches can appear or vanish anywhere and the counter
        // text changes too.
        notifyDataSetChanged();
    }

    // Holder class containing beer data
    public class BeerViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        public final BeerListAdapter adapter = BeerListAdapter.this;
        public TextView nameText;
        public ImageView labelImage;

        public BeerViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.text_beer_name);
            labelImage = view.findViewById(R.id.img_label);
        }
    }

    public class CounterViewHolder extends RecyclerView.ViewHolder {
        public TextView counterText;

        public CounterViewHolder(View view) {
            super(view);
            counterText = view.findViewById(R.id.text_number);
        }
    }
}
