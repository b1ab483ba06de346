package app.ui.listener;

import android.view.View;

/**
 * Stateless, so one shared INSTANCE serves every view it is set on.
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    @Override
    public final void onClick(View view) {
        b.k.b.b_2.t(view).i();
    }
}
