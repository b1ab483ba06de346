/*
 * When clicked, shows a confirm dialog with the beer-mistake message, using the fragment's context
 * and strings. The report itself is left to ReportMistakeListener, which is created afresh on each
 * click.
 */
package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;

import c.d.b.c.AppUtils;

public final class ReportBeerMistakeClickListener implements View.OnClickListener {
    public final BeerFragment fragment;

    public ReportBeerMistakeClickListener(BeerFragment beerFragment) {
        this.fragment = beerFragment;
    }

    @Override
    public final void onClick(View view) {
        BeerFragment beerFragment = this.fragment;
        // OK goes to ReportMistakeListener for this fragment. Cancel goes to
        // BeerDismissListener, in label order.
        AppUtils.showConfirm(beerFragment.requireContext(), beerFragment.getString(R.string.alert_beer_mistake), beerFragment.getString(R.string.basic_ok), beerFragment.getString(R.string.basic_cancel), new ReportMistakeListener(beerFragment), BeerDismissListener.INSTANCE);
    }
}
