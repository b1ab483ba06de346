/*
 * Observer that writes a subscription's price line whenever new SkuDetails arrive. It turns
 * freeTrialPeriod into a day count and maps subscriptionPeriod to a localised unit string. It then
 * fills a plurals resource with the days, the price and the unit.
 */
package app.ui.listener;

public final class SubscriptionPriceBinder implements androidx.lifecycle.Observer {
    public final voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment;
    public final android.widget.TextView priceView;

    @Override
    public final void onChanged(final java.lang.Object obj) {
        final voiceapp.beerscanner.control.fragment.SubscriptionFragment frg = fragment;
        final android.widget.TextView priceView = this.priceView;
        // The cast means this observer must only observe SkuDetails values; any other value throws
        // ClassCastException.
        final com.android.billingclient.api.SkuDetails it = (com.android.billingclient.api.SkuDetails) obj;

        final java.lang.String trial = it.b.optString("freeTrialPeriod");
        final java.lang.String period = it.b.optString("subscriptionPeriod");
        // optString gives "" when there is no trial, and that becomes P0D, so the parse succeeds
        // and yields zero days.
        final java.lang.String value = trial.isEmpty() ? "P0D" : trial;
        // ISO-8601 period such as P3D or P1W
        final org.threeten.bp.Period period1 = org.threeten.bp.Period.parse(value);
        final android.content.Context ctx = frg.requireContext();
        final java.lang.String unit;
        // Only these five exact period strings get a unit; any other value, an empty
        // subscriptionPeriod included, leaves the unit blank.
        switch (period) {
            case "P1W":
                unit = ctx.getString(voiceapp.beerscanner.R.string.period_week);
                break;
            case "P1M":
                unit = ctx.getString(voiceapp.beerscanner.R.string.period_month);
                break;
            case "P3M":
                unit = ctx.getString(voiceapp.beerscanner.R.string.period_month_3);
                break;
            case "P6M":
                unit = ctx.getString(voiceapp.beerscanner.R.string.period_month_6);
                break;
            case "P1Y":
                unit = ctx.getString(voiceapp.beerscanner.R.string.period_year);
                break;
            default:
                unit = "";
        }
        // Worked case: freeTrialPeriod P3D, price "1.99" and subscriptionPeriod P1W pass quantity
        // 3, then 3, "1.99" and the week string.
        final android.content.res.Resources res = frg.getResources();
        // period1.getDays() both selects the plural form and fills the first format argument,
        // followed by the price and the unit.
        priceView.setText(res.getQuantityString(voiceapp.beerscanner.R.plurals.fragment_subscription_subs_info, period1.getDays(), period1.getDays(), it.b.optString("price"), unit));
        return;
    }

    public SubscriptionPriceBinder(voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment, android.widget.TextView priceView) {
        this.fragment = fragment;
        this.priceView = priceView;
    }
}
