package app.ui.listener;

import android.view.View;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;
import c.d.b.c.AppUtils;

/**
 * Shows an alert dialog with an explanation about the IBU value of a {@link app.model.Beer}.
 */
public final class IbuAlertClickListener implements View.OnClickListener {

    public final BeerFragment fragment;
    public final String ibuValue;

    /**
     * Creates a {@link IbuAlertClickListener} instance.
     *
     * @param fragmentParam the {@link BeerFragment} instance
     * @param ibuValueParam the IBU value
     */
    public IbuAlertClickListener(final BeerFragment fragmentParam, final String ibuValueParam) {
        // The IBU value is fixed at construction, so the alert shows the value from the time this
        // listener was created.
        fragment = fragmentParam;
        ibuValue = ibuValueParam;
    }

    /**
     * Shows an alert dialog with information about the IBU value of a {@link app.model.Beer}.
     *
     * @param view the clicked view
     */
    @Override
    public void onClick(final View view) {
        // The message is built from alert_ibu_message and ibuValue. OK is the only button, and it
        // just closes the alert.
        AppUtils.showAlert(
            fragment.requireContext(),
            fragment.getString(R.string.alert_ibu_message, ibuValue),
            fragment.getString(R.string.basic_ok),
            BeerDismissDialogListener.INSTANCE
        );
    }
}
