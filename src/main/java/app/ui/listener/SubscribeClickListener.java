/*
 * Click handler on the subscription screen that starts a billing purchase for the SkuDetails held
 * in the fragment's view model. It checks the SKU list and the billing client's flags, builds the
 * extras bundle for the buy-intent request, and runs that request on the client with a 5000 ms
 * limit. When the response code is 0, it launches ProxyBillingActivity with the returned
 * BUY_INTENT. Refusals and failures are logged under the "BillingClient" tag and handed to
 * client.d.b.a.a with an o result. After the attempt, a SubscriptionBillingCallback becomes
 * billingManager.purchaseListener; a missing SkuDetails or a false billingClient.a() leads to
 * showBillingError on that callback instead.
 */
package app.ui.listener;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import voiceapp.beerscanner.R;

public final class SubscribeClickListener implements android.view.View.OnClickListener {
    public final voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment;

    @Override
    public final void onClick(final android.view.View it) {
        final voiceapp.beerscanner.control.fragment.SubscriptionFragment frg = fragment;
        final app.purchase.BeerHistoryViewModel viewModel = frg.viewModel;
        final android.app.Activity activity = frg.requireActivity();
        // getValue gives a snapshot of the LiveData; null means no details have been delivered
        // yet, which sends the click to showBillingError at the end.
        final com.android.billingclient.api.SkuDetails details = frg.viewModel.skuDetails.getValue();
        // Created up front because the pre-check alert, the not-ready branches and the final
        // purchaseListener assignment all use it.
        final app.ui.listener.SubscriptionBillingCallback callback = new app.ui.listener.SubscriptionBillingCallback(frg, it);
        if (details != null) {
            final app.billing.BillingManager billingManager = viewModel.billingManager;
            // Everything in this branch runs only when billingClient.a() is true; otherwise the
            // else branch may start a connection and then reports the billing error at once.
            if (billingManager.billingClient.a()) {
                // Only SKUs whose b() is "subs" go through this pre-check, and it returns from
                // onClick before purchaseListener is set.
                if (details.b().equals("subs")) {
                    final c.a.a.a.c_2 client = (c.a.a.a.c_2) billingManager.billingClient;
                    // The expression picks one of o.l, o.k or o.h from client.a() and client.h,
                    // and any nonzero a field ends the click with the subs-unsupported alert.
                    if ((!client.a() ? c.a.a.a.o.l : client.h ? c.a.a.a.o.k : c.a.a.a.o.h).a != 0) {
                        c.d.b.c.AppUtils.showAlert(callback.fragment.requireContext(), callback.fragment.getString(R.string.alert_subs_unsupported),
                                callback.fragment.getString(R.string.basic_ok), app.ui.listener.BeerErrorFragmentDismissListener.INSTANCE);
                        return;
                    }
                }
                final ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.add(details);
                if (skuList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                for (int index = 0; index < skuList.size(); index++) {
                    // A null entry is rejected by an IllegalArgumentException thrown out of
                    // onClick, before any request reaches the client.
                    if (skuList.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With several SKUs, each must match the first SKU's b() type and c() value,
                // except that a "play_pass_subs" type on either side of a pair exempts that pair.
                if (skuList.size() > 1) {
                    final SkuDetails first = skuList.get(0);
                    final String firstType = first.b();
                    for (int index = 0; index < skuList.size(); index++) {
                        final SkuDetails other = skuList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstType.equals(other.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    final String firstPackage = first.c();
                    for (int index = 0; index < skuList.size(); index++) {
                        final SkuDetails other = skuList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstPackage.equals(other.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                final c.a.a.a.e_2 params = new c.a.a.a.e_2();
                // params.a is true exactly when the first SKU's c() is non-empty; every other
                // field is set to null, 0 or false.
                params.a = !skuList.get(0).c().isEmpty();
                params.b = null;
                params.e = null;
                params.c = null;
                params.d = null;
                params.f = 0;
                params.g = skuList;
                params.h = false;
                // The cast assumes billingClient is a c_2; any other implementation throws
                // ClassCastException here.
                final c.a.a.a.c_2 client = (c.a.a.a.c_2) billingManager.billingClient;
                c.a.a.a.f_2 result;
                // The refusals below are checked in order: client.a(), then a "subs" type against
                // client.h, then a SKU to replace against client.i, then the extra params against
                // client.k, then several SKUs against client.r. Each refusal logs, passes its o
                // result to client.d.b.a.a and sends no request.
                if (!client.a()) {
                    result = c.a.a.a.o.l;
                    client.d.b.a.a(result, null);
                } else {
                    final ArrayList skus = new ArrayList<>();
                    skus.addAll(params.g);
                    // The first SKU drives the request: its b() is the skuType that is checked,
                    // logged and passed on, and its c() decides the skuPackageName extra.
                    final SkuDetails firstDetails = (SkuDetails) skus.get(0);
                    final String skuType = firstDetails.b();
                    if (skuType.equals("subs") && !client.h) {
                        c.d.b.b.h.l.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                        result = c.a.a.a.o.n;
                        client.d.b.a.a(result, null);
                    } else {
                        final String skuToReplace = params.c;
                        if (skuToReplace != null && !client.i) {
                            c.d.b.b.h.l.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                            result = c.a.a.a.o.o;
                            client.d.b.a.a(result, null);
                        } else if ((params.h || params.b != null || params.e != null || params.f != 0 || params.a) && !client.k) {
                            c.d.b.b.h.l.a_2.b("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            result = c.a.a.a.o.g;
                            client.d.b.a.a(result, null);
                        } else if (skus.size() <= 1 || client.r) {
                            // Joins String.valueOf of each SKU for the log, adding ", " after
                            // every entry but the last, so entries X and Y give "X, Y".
                            String skuNames = "";
                            for (int index = 0; index < skus.size(); index++) {
                                final String prefix = String.valueOf(skuNames);
                                final String item = String.valueOf(skus.get(index));
                                skuNames = c.a.b.a.a_2.i(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                if (index < skus.size() - 1) {
                                    skuNames = String.valueOf(skuNames).concat(", ");
                                }
                            }
                            c.d.b.b.h.l.a_2.a("BillingClient",
                                    c.a.b.a.a_2.k(new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length()),
                                    "Constructing buy intent for ", skuNames, ", item type: ", skuType));
                            // break failed lands on the client.d.b.a.a(failure, null) call that
                            // follows the inner block, while break done skips that call; the
                            // launch path and a nonzero response code both leave through break
                            // done.
                            done: {
                                c.a.a.a.f_2 failure;
                                failed: {
                                    Callable callable;
                                    // The extras bundle and the a0 request are used only when
                                    // client.k is set; otherwise b0 is chosen when a SKU to
                                    // replace is given, and g when none is, and both go without
                                    // extras.
                                    if (client.k) {
                                        // extras of the buy intent request
                                        final Bundle bundle = c.a.b.a.a_2.v("playBillingLibraryVersion", client.b);
                                        final int prorationMode = params.f;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        // TextUtils.isEmpty treats null and "" alike, so fields
                                        // left unset never add a key.
                                        if (!TextUtils.isEmpty(params.b)) {
                                            bundle.putString("accountId", params.b);
                                        }
                                        if (!TextUtils.isEmpty(params.e)) {
                                            bundle.putString("obfuscatedProfileId", params.e);
                                        }
                                        if (params.h) {
                                            bundle.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(params.c)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{params.c})));
                                        }
                                        if (!TextUtils.isEmpty(params.d)) {
                                            bundle.putString("oldSkuPurchaseToken", params.d);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is sent only when client.m and
                                        // client.s are both true.
                                        if (client.m && client.s) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        final ArrayList<String> detailsTokens = new ArrayList<>();
                                        final ArrayList<String> offerIdTokens = new ArrayList<>();
                                        final ArrayList<String> offerIds = new ArrayList<>();
                                        final ArrayList<Integer> offerTypes = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        // Each SKU adds one entry to every offer list, even when
                                        // the value is empty or 0, so positions line up across the
                                        // lists; the has flags decide whether a list is sent at
                                        // all.
                                        for (int index = 0; index < skus.size(); index++) {
                                            final SkuDetails sku = (SkuDetails) skus.get(index);
                                            // optString returns "" for a missing key, so SKUs
                                            // without a details token simply add nothing here.
                                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                            }
                                            final String json = sku.a;
                                            String offerIdToken = "";
                                            try {
                                                // The token is read from the JSON text in sku.a,
                                                // while the other offer fields come through sku.b.
                                                offerIdToken = new JSONObject(json).optString("offer_id_token");
                                            } catch (JSONException e) {
                                                // unreadable details leave the token empty
                                            }
                                            final String offerId = sku.b.optString("offer_id");
                                            final int offerType = sku.b.optInt("offer_type");
                                            offerIdTokens.add(offerIdToken);
                                            // The |= means a single non-empty token on any SKU is
                                            // enough to send the whole token list.
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(offerType);
                                            hasOfferType |= offerType != 0;
                                        }
                                        if (!detailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                        }
                                        // An offer id token on any SKU needs client.p; without it
                                        // the request fails with o.h before anything is sent.
                                        if (hasOfferIdToken) {
                                            if (!client.p) {
                                                failure = c.a.a.a.o.h;
                                                break failed;
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        boolean hasPackageName;
                                        if (!TextUtils.isEmpty(firstDetails.c())) {
                                            bundle.putString("skuPackageName", firstDetails.c());
                                            hasPackageName = true;
                                        } else {
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // The first SKU travels in the request itself, so only the
                                        // entries from index 1 onward go into additionalSkus and
                                        // additionalSkuTypes.
                                        if (skus.size() > 1) {
                                            final ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                            final ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                            for (int index = 1; index < skus.size(); index++) {
                                                additionalSkus.add(((SkuDetails) skus.get(index)).a());
                                                additionalSkuTypes.add(((SkuDetails) skus.get(index)).b());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                        // PROXY_PACKAGE is read from the launching activity's
                                        // intent. When it is present, its version name is looked
                                        // up, and an unknown package stores "package not found"
                                        // instead of failing.
                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            final String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Worked case: with client.q set and a non-empty package
                                        // name the version is 15; otherwise client.m gives 9, then
                                        // params.h gives 7, and otherwise it is 6.
                                        final int apiVersion = client.q && hasPackageName ? 15 : client.m ? 9 : params.h ? 7 : 6;
                                        callable = new c.a.a.a.a0(client, apiVersion, firstDetails, skuType, params, bundle);
                                    } else {
                                        callable = skuToReplace != null ? new c.a.a.a.b0(client, params, firstDetails)
                                                : new c.a.a.a.g(client, firstDetails, skuType);
                                    }
                                    // client.d is given the same 5000 ms limit that get waits on
                                    // below, so the click can block the calling thread for up to
                                    // five seconds.
                                    final Future future = client.d(callable, 5000L, null);
                                    try {
                                        final Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // A nonzero code is logged and ends the attempt through
                                        // break done, so no ProxyBillingActivity starts.
                                        final int responseCode = c.d.b.b.h.l.a_2.d(response, "BillingClient");
                                        c.d.b.b.h.l.a_2.e(response, "BillingClient");
                                        if (responseCode != 0) {
                                            c.d.b.b.h.l.a_2.b("BillingClient",
                                                    new StringBuilder(52)
                                                    .append("Unable to buy item, Error response code: ").append(responseCode)
                                                    .toString());
                                            Objects.requireNonNull(client.d.b.a.a);
                                            break done;
                                        }
                                        // The returned PendingIntent is forwarded to
                                        // ProxyBillingActivity, which is started from the activity
                                        // captured at the top of onClick.
                                        final Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        c.d.b.b.h.l.a_2.b("BillingClient",
                                                new StringBuilder(String.valueOf(skuNames).length() + 68)
                                                .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                                .append("; try to reconnect").toString());
                                        failure = c.a.a.a.o.m;
                                        break failed;
                                    } catch (Exception e) {
                                        c.d.b.b.h.l.a_2.b("BillingClient",
                                                new StringBuilder(String.valueOf(skuNames).length() + 69)
                                                .append("Exception while launching billing flow: ; for sku: ")
                                                .append(skuNames).append("; try to reconnect").toString());
                                        failure = c.a.a.a.o.l;
                                        break failed;
                                    }
                                    final c.a.a.a.f_2 okResult = c.a.a.a.o.k;
                                    break done;
                                }
                                // Reached only through break failed, with failure set either by
                                // the offer-token check or by one of the two catch blocks.
                                client.d.b.a.a(failure, null);
                            }
                        } else {
                            c.d.b.b.h.l.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = c.a.a.a.o.p;
                            client.d.b.a.a(result, null);
                        }
                    }
                }
                // Set after every attempt that gets past the pre-check, including one already
                // refused above, but not after the early return for the "subs" pre-check.
                billingManager.purchaseListener = callback;
            } else {
                // startConnection() is only called while the connecting flag is clear.
                if (!billingManager.connecting) {
                    billingManager.startConnection();
                }
                // Called on every not-ready click, even when a connection has just been started.
                callback.showBillingError();
            }
        } else {
            // No SkuDetails is loaded: the billing error is reported and the billing manager is
            // never touched.
            callback.showBillingError();
        }
    }

    public SubscribeClickListener(voiceapp.beerscanner.control.fragment.SubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}
