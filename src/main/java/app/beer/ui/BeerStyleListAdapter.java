package app.beer.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BeerStyle;
import app.model.StyleCategory;

import java.util.ArrayList;
import java.util.List;

import voiceapp.beerscanner.R;

/**
 * Adapter displaying list of beer styles including Ale style.
 */
public class BeerStyleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List of objects being beer styles and categories.
     */
    public List<ListItem> items;
    public ItemEventListener listener;


    /**
     * Flattens categories with each one followed by its styles, e.g. [A, a1, a2, B, b1]. Header
     * and style rows are told apart only by getViewType().
     */
    public BeerStyleListAdapter(List<StyleCategory> categories) {
        items = new ArrayList<>();
        // Create flat list of items
        for(StyleCategory category: categories) {
            items.add(category);
            items.addAll(category.styles);
        }

        listener = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_counter_styles_and_beers, parent, false);

            holder = new BeerStyleListAdapter.StylesCounterViewHolder(view1);

        } else if (viewType == 2) {
            View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_general_beer_style, parent, false);

            holder = new BeerStyleListAdapter.HeaderViewHolder(view3);

        } else {
            View view2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_beer_style, parent, false);

            holder = new BeerStyleListAdapter.StyleViewHolder(view2);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int viewType = holder.getItemViewType();

        if (viewType == 0){

            // Read number of styles and beers
            int stylesNumber = c.d.b.c.AppUtils.styles.size();
            int beersNumber = c.d.b.c.AppUtils.beers.size();
            Context context1 = ((BeerStyleListAdapter.StylesCounterViewHolder) holder).stylesNumberText.getContext();
            ((BeerStyleListAdapter.StylesCounterViewHolder) holder).stylesNumberText.setText(context1
                    .getString(R.string.list_item_counter_text_number, stylesNumber));

            Context context2 = ((BeerStyleListAdapter.StylesCounterViewHolder) holder).beersNumberText.getContext();
            ((BeerStyleListAdapter.StylesCounterViewHolder) holder).beersNumberText.setText(context2
                    .getString(R.string.list_item_counter_text_number, beersNumber));

        } else if (viewType == 2){
            // If header item then find corresponding category
            StyleCategory category = (StyleCategory) items.get(i-1);

            // Set category name in the list
            ((HeaderViewHolder) holder).nameText.setText(category.name);
        }
        else {
            // If not header item then find corresponding style
            BeerStyle style = (BeerStyle) items.get(i-1);
            Bundle bundle = new Bundle();
            // The style is passed under the key "beerStyle".
            bundle.putSerializable("beerStyle", style);

            // If style is Ale then set its alternative name else set normal style name
            if (style.key.equals("Ale"))
                ((BeerStyleListAdapter.StyleViewHolder) holder).styleNameText.setText(((BeerStyleListAdapter.StyleViewHolder) holder).styleNameText.getResources().getText(R.string.style_name_in_catalog_ale));
            else
                ((BeerStyleListAdapter.StyleViewHolder) holder).styleNameText.setText(style.name);

            // Set up click listener passing the style to the item listener
            holder.itemView.setOnClickListener(new BeerStyleClickListener((BeerStyleListAdapter.StyleViewHolder) holder, bundle));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is reserved for the counter row, so items must not return 0 from getViewType() or
        // they would be bound as the counter.
        return position == 0 ? 0 : items.get(position - 1).getViewType();
    }

    @Override
    public int getItemCount() {
        // One extra row for the counter at the top.
        return items.size() + 1;
    }

    // Holder class for data about top list item
    public class StylesCounterViewHolder extends RecyclerView.ViewHolder {
        public TextView stylesNumberText;
        public TextView beersNumberText;

        public StylesCounterViewHolder(View view) {
            super(view);
            stylesNumberText = view.findViewById(R.id.text_styles_number);
            beersNumberText = view.findViewById(R.id.text_beers_number);

        }
    }

    // Holder class for data about style
    public class StyleViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        public final BeerStyleListAdapter adapter = BeerStyleListAdapter.this;
        public TextView styleNameText;

        public StyleViewHolder(View view) {
            super(view);
            styleNameText = view.findViewById(R.id.text_beer_style_name);
        }
    }

    // Holder class for data about style category
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public HeaderViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.text_name);
        }
    }
}
