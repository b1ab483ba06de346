/*
 * Toggles a beer description between five lines and full length. The expanded state is kept in the
 * fragment's refreshed flag, and the button label is switched to match.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;

public final class ReadMoreToggleClickListener implements View.OnClickListener {
    public final BeerFragment fragment;
    public final TextView description;
    public final Button readMoreButton;

    public ReadMoreToggleClickListener(BeerFragment beerFragment, TextView textView, Button button) {
        this.fragment = beerFragment;
        this.description = textView;
        this.readMoreButton = button;
    }

    @Override
    public final void onClick(View view) {
        BeerFragment beerFragment = this.fragment;
        TextView textView = this.description;
        Button button = this.readMoreButton;
        // Integer.MAX_VALUE lines means no limit. Example: with refreshed false, a click sets it
        // true, shows unlimited lines and the hide label; the next click sets it false, shows 5
        // lines and the read-more label.
        int i = Integer.MAX_VALUE;
        int textRes;
        if (beerFragment.refreshed) {
            beerFragment.refreshed = false;
            i = 5;
            textRes = R.string.fragment_beer_btn_read_more;
        } else {
            beerFragment.refreshed = true;
            textRes = R.string.fragment_beer_btn_read_more_hide;
        }
        textView.setMaxLines(i);
        button.setText(textRes);
    }
}
