/*
 * Handles taps on UserBeerListAdapter rows. It reads the adapter's itemClickListener at click time
 * and, if one is set, passes it the Bundle prepared for that row.
 */
package app.beer.ui;

import android.os.Bundle;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final UserBeerListAdapter.UserBeerViewHolder holder;
    public final Bundle args;

    @Override
    public final void onClick(View view) {
        UserBeerListAdapter.UserBeerViewHolder holder = this.holder;
        Bundle args = this.args;
        ItemEventListener listener = holder.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(args);
        }
    }

    public ItemClickListener(UserBeerListAdapter.UserBeerViewHolder holder, Bundle args) {
        this.holder = holder;
        this.args = args;
    }
}
