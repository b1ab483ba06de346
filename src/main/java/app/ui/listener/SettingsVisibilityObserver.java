/*
 * Toggles settings views from a Boolean subscription state. With a subscription, the container and
 * group1 are hidden and group2 is shown; without one, the reverse applies, so exactly one of
 * group1 and group2 is visible.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

public final class SettingsVisibilityObserver implements androidx.lifecycle.Observer {

    public final ViewGroup container;
    public final Group group1;
    public final Group group2;

    public SettingsVisibilityObserver(final ViewGroup containerParam, final Group group1Param, final Group group2Param) {
        container = containerParam;
        group1 = group1Param;
        group2 = group2Param;
    }

    @Override
    public void onChanged(final Object value) {
        final Boolean hasSubscription = (Boolean) value;

        // Auto-unboxing means a null value throws NullPointerException instead of choosing a
        // branch.
        if (hasSubscription) {
            container.setVisibility(View.GONE);
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.VISIBLE);
            group1.setVisibility(View.VISIBLE);
            group2.setVisibility(View.GONE);
        }
    }
}
