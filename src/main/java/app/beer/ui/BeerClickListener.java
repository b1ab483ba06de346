/*
 * Handles taps on BeerListAdapter beer rows by passing the row's Bundle, which holds the Beer
 * under "beer", to the adapter's ItemEventListener. It does nothing while that listener is null.
 */
package app.beer.ui;

import android.os.Bundle;
import android.view.View;

public final class BeerClickListener implements View.OnClickListener {
    public final BeerListAdapter.BeerViewHolder holder;
    public final Bundle args;

    @Override
    public final void onClick(View view) {
        BeerListAdapter.BeerViewHolder holder = this.holder;
        Bundle args = this.args;
        ItemEventListener listener = holder.adapter.listener;
        if (listener != null) {
            listener.onItemClick(args);
        }
    }

    public BeerClickListener(BeerListAdapter.BeerViewHolder holder, Bundle args) {
        this.holder = holder;
        this.args = args;
    }
}
