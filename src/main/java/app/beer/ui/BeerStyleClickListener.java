/*
 * Handles taps on style rows of BeerStyleListAdapter by passing the row's Bundle, which holds the
 * BeerStyle under "beerStyle", to the adapter's ItemEventListener as it is at click time. It does
 * nothing while that listener is null.
 */
package app.beer.ui;

import android.os.Bundle;
import android.view.View;

public final class BeerStyleClickListener implements View.OnClickListener {
    public final BeerStyleListAdapter.StyleViewHolder holder;
    public final Bundle args;

    @Override
    public final void onClick(View view) {
        BeerStyleListAdapter.StyleViewHolder holder = this.holder;
        Bundle args = this.args;
        ItemEventListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(args);
        }
    }

    public BeerStyleClickListener(BeerStyleListAdapter.StyleViewHolder holder, Bundle args) {
        this.holder = holder;
        this.args = args;
    }
}
