/*
 * Keeps a user's beer lists (favourites, blacklist, wishlist, tried list, history and per-beer
 * likes) in one LiveData value, along with the subscription SKU details and pro flag that the
 * billing listeners fill in. Each mutator gets a live list through getBeerList and changes it in
 * place. It then persists the change and calls refresh so observers receive the same object again.
 * History goes to shared preferences as JSON, while the other lists are written through h.a()
 * under the keys users, userId, list name and beerId. The constructor seeds empty lists, so
 * getValue is non-null from the start.
 */
package app.purchase;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import c.d.d.r.h;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;
import app.controller.UserBeersListener;
import app.controller.UserBeersLoader;
import app.model.Beer;
import app.model.ListType;
import app.model.UserBeerLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;
import voiceapp.beerscanner.model.UserBeerInfo;

public class BeerHistoryViewModel extends ViewModel {

    /**
     * The value object is mutated in place by the methods below; setValue is only used to seed it
     * or to re-publish the same instance.
     */
    public MutableLiveData<UserBeerLists> beerLists;
    public MutableLiveData<SkuDetails> skuDetails;
    public MutableLiveData<Boolean> isPro;

    /**
     * Nothing in this class assigns it, so it stays null until MainActivity sets it.
     */
    public BillingManager billingManager;

    public BeerHistoryViewModel() {
        this.beerLists = new MutableLiveData<>();

        this.beerLists.setValue(new UserBeerLists(
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new HashMap<>()));

        skuDetails = new MutableLiveData<>();

        // Starts false; only PurchaseUpdateListener sets it to true.
        this.isPro = new MutableLiveData<>(false);
    }

    public void loadUserBeers(String userId) {

        UserBeersLoader.UserBeersOwner<UserBeerLists> userBeersOwner = new UserBeersCallback(this);

        // A UserBeersListener is attached under users/userId, and loaded lists come back through
        // UserBeersCallback, which holds this view model.
        h.a().b()
                .b("users")
                .b(userId)
                .a(new UserBeersListener(userBeersOwner));
    }

    public void addBeer(Context context, String userId, ListType listType, Beer beer) {

        UserBeerInfo userBeerInfo = new UserBeerInfo(beer, c.d.b.c.AppUtils.now());

        // The returned list is the one stored inside beerLists, so adding to it changes the shared
        // state directly.
        List<UserBeerInfo> userBeerInfos = getBeerList(listType);
        userBeerInfos.add(userBeerInfo);

        if (listType == ListType.HISTORY) {

            // Keeps history at 100 entries by dropping the oldest. For example, adding to a list
            // of 100 gives 101, then index 0 is removed, leaving 100.
            if (userBeerInfos.size() > 100) {
                userBeerInfos.remove(0);
            }
            saveHistory(context, userBeerInfos);
        }
        else {
            // update user beers info for user
            String listName = UserBeersLoader.getListName(listType);

            // Non-history lists are written under users/userId/listName/beerId, so adding the same
            // beer twice writes to the same key.
            h.a().b()
                    .b("users")
                    .b(userId)
                    .b(listName)
                    .b(userBeerInfo.getBeer().beerId)
                    .d(userBeerInfo);
        }

        refresh();
    }

    public void removeBeer(Context context, String userId, ListType listType, Beer beer) {

        List<UserBeerInfo> userBeerInfos = getBeerList(listType);

        // Returns -1 when the beer is absent; then nothing is removed and no refresh happens, but
        // the persistence below still runs.
        int listIndex = UserBeerInfo.getIndexByBeer(userBeerInfos, beer);

        if (listIndex != -1) {
            userBeerInfos.remove(listIndex);
            refresh();
        }

        if (listType == ListType.HISTORY) {

            saveHistory(context, userBeerInfos);
        }
        else {
            String beerId = beer.beerId;
            String listName = UserBeersLoader.getListName(listType);

            // Passing null to d on the same key path addBeer writes to clears that beer's entry.
            h.a().b()
                    .b("users")
                    .b(userId)
                    .b(listName)
                    .b(beerId)
                    .d(null);
        }
    }

    public void likeComment(String currentUserId, String beerId, Feedback comment) {

        final String userId = comment.getUserId();

        h.a().b()
                .b("users")
                .b(currentUserId)
                .b("liked_comments")
                .b(beerId)
                .b(userId)
                .d(true);

        // The new count is the comment's current count plus one, so 4 becomes 5; it is sent
        // through updateLikesCount and also set on the local comment.
        final int newLikesCount = comment.getLikesCount() + 1;
        UserBeersLoader.updateLikesCount(beerId, userId, newLikesCount);

        // update locally
        comment.setLikesCount(newLikesCount);
        UserBeerLists userBeerLists = beerLists.getValue();
        if (userBeerLists != null) {
            Map<String, List<String>> likesByUser = userBeerLists.likesByUser;
            // likesByUser maps a beerId to the user ids of comment authors; a missing entry starts
            // a new list, and put stores it back.
            List<String> likedBeers = likesByUser.get(beerId);
            if (likedBeers == null) {
                likedBeers = new ArrayList<>();
            }
            likedBeers.add(userId);
            likesByUser.put(beerId, likedBeers);

            refresh();
        }
    }

    public final List<UserBeerInfo> getBeerList(ListType listType) {

        // Used when beerLists holds no value; this list is detached, so additions to it are not
        // kept.
        List<UserBeerInfo> userBeerInfos = new ArrayList<>();

        UserBeerLists lists = this.beerLists.getValue();

        if (lists != null) {
            switch (listType) {
                case FAVOURITES:
                    userBeerInfos = lists.favourites;
                    break;
                case BLACKLIST:
                    userBeerInfos = lists.blacklist;
                    break;
                case WISHLIST:
                    userBeerInfos = lists.wishlist;
                    break;
                case TRIEDLIST:
                    userBeerInfos = lists.triedList;
                    break;
                case HISTORY:
                    userBeerInfos = lists.history;
                    break;
            }
        }

        return userBeerInfos;
    }

    public final void saveHistory(Context context, List<UserBeerInfo> beerInfos) {

        // Each entry becomes {"beer_id", "date"}, the same shape MainActivity parses when
        // restoring history.
        JSONArray jsonArray = new JSONArray();
        try {

            for (UserBeerInfo info : beerInfos) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("beer_id", info.getBeer().beerId);
                jsonObject.put("date", info.getDate());
                jsonArray.put(jsonObject);
            }
        }
        catch (JSONException e) {
            // If a put throws, the loop stops and the entries built before it are still saved.
            e.getMessage();
        }

        String jsonString = jsonArray.toString();

        // save history
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(context.getString(R.string.shared_preferences_key_history_json_string), jsonString)
                .apply();
    }

    public final void refresh() {
        // Setting the same object again notifies observers of in-place changes; setValue must be
        // called on the main thread.
        beerLists.setValue(beerLists.getValue());
    }

    public MutableLiveData<UserBeerLists> getBeerLists() {
        return beerLists;
    }

    public MutableLiveData<Boolean> isPro() {
        return isPro;
    }
}
