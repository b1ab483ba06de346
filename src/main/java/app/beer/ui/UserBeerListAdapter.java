/*
 * Binds a user's beers to a RecyclerView, with a count row on top and beer rows sorted by date,
 * and lets a beer row be swiped away. SwipeDeleteCallback takes the swiped row out of
 * displayedBeers and records it in pendingPosition and removedBeer for an undo. It then refreshes
 * the count and reports the beer to itemClickListener. Rows always bind from displayedBeers, so
 * the shift of one for the count row must be kept alike in binding and in swipe code.
 */
package app.beer.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import app.model.Beer;
import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.UserBeerInfo;

/**
 * Shows a counter row at position 0, then one row per beer, so adapter position p shows
 * displayedBeers index p - 1.
 */
public class UserBeerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder, onBindViewHolder and the swipe callback all tell the count row from beer
     * rows by these two values.
     */
    private static final int COUNTER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    /**
     * Sorted copy that is bound to rows. Undo inserts into this list, not into beers, so the two
     * can differ.
     */
    public List<UserBeerInfo> displayedBeers;

    /**
     * Starts null and is called by onSwiped without a check, so it must be set before any row can
     * be swiped.
     */
    public ItemEventListener itemClickListener;

    /**
     * The caller's list as passed in. Nothing in this class reads or changes it after the
     * constructor.
     */
    public List<UserBeerInfo> beers;
    /**
     * Adapter position of the row awaiting undo, counter row included. -1 means nothing is
     * pending.
     */
    public int pendingPosition;
    /**
     * The entry taken out by the last swipe, paired with pendingPosition; null while nothing is
     * pending.
     */
    public UserBeerInfo removedBeer;
    /**
     * When true, dates use the "scanned" wording, otherwise the "added" wording.
     */
    public boolean scanned;

    public UserBeerListAdapter(List<UserBeerInfo> beers, boolean scanned) {
        this.beers = beers;
        this.scanned = scanned;
        itemClickListener = null;

        // Only the copy is sorted, so beers keeps the caller's order.
        this.displayedBeers = new ArrayList<>(beers);

        pendingPosition = -1;
        removedBeer = null;

        Collections.sort(this.displayedBeers, UserBeerDateComparator.INSTANCE);
    }

    @Override
    public int getItemCount() {
        // one extra item for the counter at the top
        return displayedBeers.size() + 1;
    }

    // the first position holds the counter, all others hold beers
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? COUNTER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // each holder is either a counter or an item
        if (viewType == COUNTER_VIEW_TYPE) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_counter, parent, false);
            viewHolder = new CounterViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_user_beer_info, parent, false);
            viewHolder = new UserBeerViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // the counter shows the number of beers, items are shifted by one because of it
        if (viewHolder.getItemViewType() == COUNTER_VIEW_TYPE) {
            CounterViewHolder counterViewHolder = (CounterViewHolder)viewHolder;
            // With no beers there is still one row, and it reads a count of 0.
            int count = displayedBeers.size();
            // The count is formatted into the string resource, so after a swipe it drops by one
            // once notifyItemChanged(0) rebinds this row.
            counterViewHolder.countView.setText(counterViewHolder.countView.getContext().getString(R.string.list_item_counter_text_number, count));
        } else {
            // Unwrap the user beer info and show it
            UserBeerViewHolder beerViewHolder = (UserBeerViewHolder)viewHolder;
            // Minus one for the counter row, so position 1 shows displayedBeers.get(0).
            UserBeerInfo userBeerInfo = displayedBeers.get(position-1);
            Beer beer = userBeerInfo.getBeer();

            // The bundle carries the beer under the key "beer" and goes only to the click listener
            // set at the end of this branch.
            final Bundle args = new Bundle();
            args.putSerializable("beer", beer);

            beerViewHolder.beerNameView.setText(beer.getLocalizedName());

            // formatDate parses the stored pattern and adds the time when scanned is true; the
            // same flag picks the wording below.
            String dateStr = c.d.b.c.AppUtils.formatDate(userBeerInfo.getDate(), scanned);
            beerViewHolder.dateView.setText(
                    beerViewHolder.itemView.getResources().getString(
                            scanned ? R.string.list_item_user_info_text_date_scanned : R.string.list_item_user_info_text_date_added,
                            dateStr
                    ));

            // An id without an underscore is compared whole. If the last part matches none of the
            // three names, no drawable is loaded here.
            String[] beerIdComponents = beer.beerId.split("_");
            // the last part of the beer id names the container type
            if (beerIdComponents[beerIdComponents.length - 1].equals("can")) Glide.with(beerViewHolder.labelView).load(R.drawable.ic_can).into(beerViewHolder.labelView);
            else if (beerIdComponents[beerIdComponents.length - 1].equals("bottle")) Glide.with(beerViewHolder.labelView).load(R.drawable.ic_bottle).into(beerViewHolder.labelView);
            else if (beerIdComponents[beerIdComponents.length - 1].equals("pet")) Glide.with(beerViewHolder.labelView).load(R.drawable.ic_pet).into(beerViewHolder.labelView);

            // A new listener is set on every bind, so a recycled row always carries the bundle of
            // the beer it now shows.
            beerViewHolder.itemView.setOnClickListener(new ItemClickListener(beerViewHolder, args));
        }
    }

    /**
     * Holds the single text view of the count row, looked up once when the row is inflated.
     */
    public class CounterViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;

        public CounterViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.text_number);
        }
    }

    /**
     * Holds the name, date and container image views of a beer row, looked up once at inflation,
     * so binding does no view searches.
     */
    public class UserBeerViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listener
        public final UserBeerListAdapter adapter = UserBeerListAdapter.this;
        public TextView beerNameView;
        public TextView dateView;
        public ImageView labelView;

        public UserBeerViewHolder(View itemView) {
            super(itemView);
            beerNameView = itemView.findViewById(R.id.text_beer_name);
            dateView = itemView.findViewById(R.id.text_date);
            labelView = itemView.findViewById(R.id.img_label);
        }
    }

    /**
     * While a row moves, draws a red background and a delete label behind it.
     */
    public static class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * The adapter whose displayedBeers and undo fields onSwiped changes.
         */
        public UserBeerListAdapter adapter;
        /**
         * Built once and reused for every frame of every swipe, so drawing allocates nothing.
         */
        public ColorDrawable background;
        public Paint textPaint;

        public SwipeDeleteCallback(UserBeerListAdapter adapter) {
            // No drag directions; 4 is ItemTouchHelper.LEFT, the only swipe direction.
            super(0, 4);
            this.adapter = adapter;
            background = new ColorDrawable(Color.RED);
            textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(45);
        }

        /**
         * The counter row at position 0 is not swiped; every beer row swipes left.
         */
        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // super returns the swipe directions given to the constructor, so every beer row gets
            // LEFT.
            return viewHolder.getItemViewType() == COUNTER_VIEW_TYPE ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
        }

        /**
         * Rows are never dragged (drag directions are 0), so there is no move.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        /**
         * Takes the swiped row out of the shown list and keeps it, with its adapter position, for
         * the undo. The item listener then asks whether to delete the beer.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The adapter position counts the count row, so a swipe on position 3 removes
            // displayedBeers index 2 and records 3 as pendingPosition.
            int position = viewHolder.getAdapterPosition();
            adapter.pendingPosition = position;
            adapter.removedBeer = adapter.displayedBeers.remove(position - 1);
            // notifyItemRemoved animates the row out. notifyItemChanged(0) then rebinds the count
            // row, which now reads one less, say 4 instead of 5.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemChanged(0);
            // The listener gets only the Beer; removedBeer keeps the whole entry, date included,
            // for the undo.
            adapter.itemClickListener.onDataChanged(adapter.removedBeer.getBeer());
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            final View itemView = viewHolder.itemView;

            // Elevation is raised only while the finger is on the row, not while a released row
            // settles.
            if (isCurrentlyActive) {
                // The tag marks that elevation was already raised for this gesture, so the scan
                // over children runs once. The original elevation is kept under the same tag.
                if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                    // Boxed because setTag stores an Object. The default clearView of
                    // ItemTouchHelper reads this tag back to restore the elevation, then clears it
                    // for the next gesture.
                    final Float originalElevation = itemView.getElevation();
                    // Search for the largest elevation of other items
                    float maxElevation = 0f;
                    final int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        final View child = recyclerView.getChildAt(i);
                        if (child == itemView) {
                            continue;
                        }
                        final float elevation = child.getElevation();
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                    // One above the highest sibling keeps the moving row drawn on top: siblings at
                    // 2 and 4 give 5. Starting from 0 means all-negative siblings still give 1.
                    itemView.setElevation(maxElevation + 1);
                    itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }

            // super.onChildDraw is not called, so the row has to be moved here; without these two
            // lines the background would be drawn but the row would stay put.
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);

            // This is the same view as itemView above.
            View itemView2 = viewHolder.itemView;

            // The background covers the whole row, whichever way it is dragged.
            background.setBounds(itemView2.getLeft(), itemView2.getTop(), itemView2.getRight(), itemView2.getBottom());
            // ItemTouchHelper draws here beneath the rows, so the red area and the label show only
            // where the row has slid away.
            background.draw(canvas);

            // The label's left edge sits 250 px inside the row's right edge, with text size 45 px.
            float xCord = itemView2.getRight()-250;
            // Centers the text vertically around the baseline. Ascent is negative, so top 0,
            // height 200, ascent -33 and descent 9 give 100 + 12 = 112.
            float yCord = itemView2.getTop() + itemView2.getHeight()/2f - (textPaint.descent() + textPaint.ascent())/2f;

            // The label comes from the basic_delete string, so it follows the app language.
            canvas.drawText(recyclerView.getResources().getString(R.string.basic_delete), xCord, yCord, textPaint);
        }
    }
}
