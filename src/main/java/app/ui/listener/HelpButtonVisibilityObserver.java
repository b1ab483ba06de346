package app.ui.listener;

import android.view.View;
import android.widget.Button;

public final class HelpButtonVisibilityObserver implements androidx.lifecycle.Observer {

    public final Button button;

    /**
     * Creates a {@link HelpButtonVisibilityObserver} instance.
     *
     * @param buttonParam the button whose visibility is updated
     */
    public HelpButtonVisibilityObserver(final Button buttonParam) {
        button = buttonParam;
    }

    @Override
    public void onChanged(final Object value) {
        final Boolean isAuthenticated = (Boolean) value;
        // Visible only to users who are not authenticated. A null value would throw when unboxed.
        button.setVisibility(isAuthenticated ? View.GONE : View.VISIBLE);
    }
}
