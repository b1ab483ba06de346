/*
 * Callback for list events; the row click listeners call onItemClick with the tapped row's Bundle.
 */
package app.beer.ui;

import android.os.Bundle;

public interface ItemEventListener {
    void onDataChanged(Object data);

    void onItemClick(Bundle args);
}
