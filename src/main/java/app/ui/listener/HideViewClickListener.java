/*
 * Hides a fixed container with GONE when clicked, whatever view got the click; GONE also frees the
 * space the container took in the layout.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

public final class HideViewClickListener implements View.OnClickListener {
    public final ViewGroup container;

    public HideViewClickListener(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup viewGroup = this.container;
        viewGroup.setVisibility(View.GONE);
    }
}
