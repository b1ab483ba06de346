// Stand-in for Play Billing's ProxyBillingActivity (started by the purchase flow only on response code 0, which the stand-in never answers).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Would show the store's buy screen from the BUY_INTENT extra. The stand-in store has no buy
 * screen, so it closes at once.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
