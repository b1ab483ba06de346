package app.ui.listener;

/**
 * Observer for SKU details: parses the free-trial period and fills priceView with the price, the
 * period unit and the trial length.
 */
public final class SubscriptionPriceBinder implements b.r.r {
    public final voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment;
    public final android.widget.TextView priceView;

    @Override
    public final void a(final java.lang.Object obj) {
        final voiceapp.beerscanner.control.fragment.SubscriptionFragment frg = fragment;
        final android.widget.TextView priceView = this.priceView;
        final com.android.billingclient.api.SkuDetails it = (com.android.billingclient.api.SkuDetails) obj;

        final java.lang.String trial = it.b.optString("freeTrialPeriod");
        final java.lang.String period = it.b.optString("subscriptionPeriod");
        // A missing trial is read as "P0D", a zero period, so it parses instead of throwing.
        final java.lang.String value = trial.isEmpty() ? "P0D" : trial;
        final e.a.a.a_2 duration = e.a.a.a_2.g;
        // ISO-8601 period such as P3D or P1W
        final java.util.regex.Matcher matcher = e.a.a.a_2.h.matcher(value);
        if (matcher.matches()) {
            // A leading minus negates every component.
            final int negate = "-".equals(matcher.group(1)) ? -1 : 1;
            final java.lang.String yearMatch = matcher.group(2);
            final java.lang.String monthMatch = matcher.group(3);
            final java.lang.String weekMatch = matcher.group(4);
            final java.lang.String dayMatch = matcher.group(5);
            if (yearMatch != null || monthMatch != null || weekMatch != null || dayMatch != null) {
                final e.a.a.a_2 period1;
                try {
                    final int years = e.a.a.a_2.a(value, yearMatch, negate);
                    final int months = e.a.a.a_2.a(value, monthMatch, negate);
                    final int weeks = e.a.a.a_2.a(value, weekMatch, negate);
                    final int dayCount = e.a.a.a_2.a(value, dayMatch, negate);
                    // The resulting period keeps no week field; the I(weeks, 7) term is added into
                    // days.
                    final int weekDays = c.d.b.c.a_2.I(weeks, 7);
                    final int days = dayCount + weekDays;
                    // The sum overflowed when both addends share a sign but the result's sign
                    // differs, e.g. Integer.MAX_VALUE + 1 wraps negative and throws.
                    if ((dayCount ^ days) < 0 && (dayCount ^ weekDays) >= 0) {
                        throw new java.lang.ArithmeticException("Addition overflows an int: " + dayCount + " + " + weekDays);
                    }

                    // An all-zero result reuses the shared instance g.
                    period1 = ((years | months | days)) == 0 ? e.a.a.a_2.g : new e.a.a.a_2(years, months, days);
                } catch (java.lang.NumberFormatException ex) {
                    // A number that fails to parse becomes the parse exception with the number
                    // error as its cause. A non-matching string, or a match with no component,
                    // throws at the end.
                    throw (e.a.a.c.a_2) new e.a.a.c.a_2("Text cannot be parsed to a Period", value, 0).initCause(ex);
                }

                final android.content.Context ctx = frg.z0();
                final java.lang.String unit;
                // Only these five subscription periods get a unit; any other period leaves it
                // empty.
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
                final android.content.res.Resources res = frg.z();
                // period1.f both selects the plural form and fills the first format argument,
                // followed by the price and the unit.
                priceView.setText(res.getQuantityString(voiceapp.beerscanner.R.plurals.fragment_subscription_subs_info, period1.f, period1.f, it.b.optString("price"), unit));
                return;
            }
        }
        throw new e.a.a.c.a_2("Text cannot be parsed to a Period", value, 0);
    }

    public SubscriptionPriceBinder(voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment, android.widget.TextView priceView) {
        this.fragment = fragment;
        this.priceView = priceView;
    }
}
