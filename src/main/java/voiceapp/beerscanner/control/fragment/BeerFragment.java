/*
 * Shows one beer, passed in the "beer" argument, with its style, strength, bitterness, rating and
 * rank, and lets the user add it to or remove it from four personal lists. The activity-scoped
 * BeerHistoryViewModel is the shared state. observeLists watches its lists, sets the in* flags and
 * invalidates the options menu, and updateMenuItems then shows the add or the delete item for each
 * list. Adding needs a signed-in Firebase user; otherwise a sign-in prompt runs and
 * onActivityResult replays the add through pendingAction. loadReviews attaches a realtime listener
 * on the beer's reviews, and onDestroyView detaches it.
 */
package voiceapp.beerscanner.control.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.listener.BeerFragmentCallback;
import app.ui.listener.ProgressBarFragment;
import app.model.Beer;
import app.model.BeerStyle;
import app.model.ListType;
import app.model.UserBeerLists;
import app.controller.AnalyticsHelper;
import app.controller.FeedbackValueListener;
import app.controller.UserBeersLoader;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.BeerAdObserver;
import app.ui.listener.BeerReportWrongListener;
import app.ui.listener.BeerSignInListener;
import app.ui.listener.OpenUserBeerListClickListener;
import app.ui.listener.ReportBeerMistakeClickListener;

import c.d.b.c.AppUtils;
import c.d.d.r.p;

import com.bumptech.glide.Glide;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.model.Feedback;
import voiceapp.beerscanner.model.UserBeerInfo;

public class BeerFragment extends Fragment {

	/**
	 * One badge per list, shown only while the beer is in that list; clicking a badge opens its
	 * list, as wired in setupListBlock.
	 */
	public View favouriteBlock, blacklistBlock, wishlistBlock, triedlistBlock;
	public BeerHistoryViewModel viewModel;
	public Beer beer;
	public int navigationAction;
	/**
	 * The in* flags mirror the latest list contents from observeLists and decide which menu items
	 * updateMenuItems shows; they stay false until the lists first arrive.
	 */
	public boolean refreshed, inWishlist, inFavourites, inBlacklist, inTriedlist;
	public String userId;
	/**
	 * Static, so it spans every BeerFragment in the process: the rate prompt appears at most once
	 * until the process restarts, whichever button is pressed.
	 */
	public static boolean ratePromptShown = false;

	public Fragment blockFragment;
	/**
	 * Holds the list addition to finish once sign-in succeeds; onActivityResult reads it and casts
	 * it.
	 */
	public PendingListAction pendingAction;
	public DatabaseReference reviewsRef;
	/**
	 * Kept with reviewsRef so onDestroyView can pass it to removeEventListener; both are set only
	 * by loadReviews.
	 */
	public p reviewsListener;

	/**
	 * Adds beer to the given list for userId, unless a free user is over the list limit, then logs
	 * the event and may ask once for an app rating. A null isPro value counts as free.
	 */
	public final void addBeerToList(ListType listType) {
		UserBeerLists lists = viewModel.getBeerLists().getValue();
		boolean isPro = false;
		if(viewModel.isPro().getValue() != null) {
			isPro = viewModel.isPro().getValue();
		}

		// Free users may keep only a limited number of beers in their lists
		if(!isPro && (lists.getTriedList().size() + lists.getWishlist().size()
				+ lists.getFavourites().size() + lists.getBlacklist().size()) > 10) {
			// The limit counts all four lists together and uses a strict greater-than on the count
			// before adding. With 10 beers in total the add goes through and makes 11; with 11 the
			// upsell dialog shows instead. "More" opens the subscription screen, and cancel does
			// nothing.
			AppUtils.showConfirm(requireContext(), getString(R.string.alert_get_pro_for_unlimited_lists),
					getString(R.string.basic_more), getString(R.string.basic_cancel),
					(dialog, which) -> NavHostFragment.findNavController(this)
							.navigate(R.id.action_fragment_beer_to_fragment_subscription),
					(dialog, which) -> {
					});
			return;
		}

		// Passes the application context, which stays valid after this screen is gone.
		viewModel.addBeer(requireContext().getApplicationContext(), userId, listType, beer);
		// The event name is "add_to_" plus the name AnalyticsHelper gives the list; removeFromList
		// builds "delete_from_" names the same way.
		String eventName = "add_to_" + AnalyticsHelper.getListName(listType);
		AnalyticsHelper.logEvent(requireContext(), eventName, null);
		// Re-read after addBeer so the rating check below counts the view model's current lists.
		lists = viewModel.getBeerLists().getValue();
		// Unrated users see the prompt once they have more than two beers across all lists, so
		// from the third; with 2 nothing happens.
		if(!ratePromptShown) {
			Context context = requireContext().getApplicationContext();
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			String isAppRatedKey = context.getString(R.string.shared_preferences_key_is_app_rated);
			boolean isAppRated = preferences.getBoolean(isAppRatedKey, false);
			if(!isAppRated && lists.getTriedList().size() + lists.getWishlist().size()
					+ lists.getFavourites().size() + lists.getBlacklist().size() > 2) {
				// Set before showing, so a later add in this process cannot open a second prompt.
				ratePromptShown = true;
				Context fragmentContext = requireContext();
				String title = getString(R.string.alert_rate_app_title);
				String text = getString(R.string.alert_rate_app_text);
				String positiveBtn = getString(R.string.alert_rate_app_btn_ok);
				String neutralBtn = getString(R.string.alert_rate_app_btn_no);
				String negativeBtn = getString(R.string.alert_rate_app_btn_later);
				// Rate and don't-rate both store the rated flag, so the prompt never returns on
				// later runs. "Later" stores nothing, so the prompt can come back after the
				// process restarts.
				DialogInterface.OnClickListener rateListener = (dialog, which) -> {
					preferences.edit().putBoolean(isAppRatedKey, true).apply();
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + requireContext().getPackageName())));
				};
				DialogInterface.OnClickListener dontRateListener = (dialog, which) ->
						preferences.edit().putBoolean(isAppRatedKey, true).apply();
				DialogInterface.OnClickListener laterListener = (dialog, which) -> {
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(fragmentContext);
				builder.setTitle(title);
				builder.setMessage(text);
				// Not cancelable, so the user has to pick one of the three buttons.
				builder.setCancelable(false);
				builder.setPositiveButton(positiveBtn, rateListener);
				builder.setNegativeButton(negativeBtn, laterListener);
				builder.setNeutralButton(neutralBtn, dontRateListener);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		}
	}

	/**
	 * Refreshes userId from the current Firebase user before adding, so the add goes to the
	 * signed-in account. Without a user it asks to sign in: yes hands this fragment and listType
	 * to BeerSignInListener, and cancel does nothing.
	 */
	public final void addToListWithAuth(ListType listType) {
		FirebaseAuth mAuth = FirebaseAuth.getInstance();
		FirebaseUser firebaseUser = mAuth.getCurrentUser();
		if (firebaseUser != null) {
			userId = firebaseUser.getUid();
			addBeerToList(listType);
		}
		else {
			Context fragmentContext = requireContext();
			String text = getString(R.string.alert_add_beer_to_list_sign_in_text);
			String yesBtn = getString(R.string.alert_add_beer_to_list_sign_in_btn_positive);
			String cancelBtn = getString(R.string.basic_cancel);
			DialogInterface.OnClickListener authListener = new BeerSignInListener(this, listType);

			DialogInterface.OnClickListener cancelListener = (dialog, which) -> {};

			AppUtils.showConfirm(fragmentContext, text, yesBtn, cancelBtn, authListener, cancelListener);
		}
	}

	/**
	 * There is no auth check here, unlike adding; this relies on userId set in onCreateView or
	 * after sign-in. The delete items are visible only for lists the beer is in, as set by
	 * updateMenuItems.
	 */
	public final void removeFromList(ListType listType) {
		viewModel.removeBeer(requireContext().getApplicationContext(), userId, listType, beer);
		String eventName = "delete_from_" + AnalyticsHelper.getListName(listType);
		AnalyticsHelper.logEvent(requireContext(), eventName, null);
	}

	/**
	 * Listens to beers/<beerId>/reviews in Firebase Realtime Database. The user id, null when
	 * signed out, goes to FeedbackValueListener together with a FeedbackCallback for this
	 * fragment.
	 */
	public final void loadReviews() {
		FirebaseAuth mAuth = FirebaseAuth.getInstance();
		FirebaseUser firebaseUser = mAuth.getCurrentUser();
		String id = null;
		if (firebaseUser != null) {
			id = firebaseUser.getUid();
		}
		String beerId = beer.getBeerId();
		UserBeersLoader.BeerOwner<Feedback> owner = new FeedbackCallback(this);

		DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
		ref = ref.child("beers").child(beerId)
				.child("reviews");

		// A value listener fires with the current data and again on every change until it is
		// removed. onCreateView calls this for each new view and onDestroyView removes it, so
		// listeners do not pile up when the user returns through the back stack.
		reviewsListener = ref.addValueEventListener(new FeedbackValueListener(id, owner));
		reviewsRef = ref;
	}

	/** Removes the reviews listener that loadReviews added for this view. */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// reviewsRef is null if loadReviews never ran, for example when setup in onCreateView
		// stopped early on a caught NullPointerException.
		if (reviewsRef != null) {
			reviewsRef.removeEventListener(reviewsListener);
		}
	}

	/**
	 * Request code 1 is the sign-in flow. On success the pending add runs on the fragment kept in
	 * the callback, using the new user's id. That user's lists are then reloaded, so the badges
	 * and menu follow the account. On failure an error alert shows; a null response, which
	 * FirebaseUI gives when the user backs out, shows nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result of the sign-in flow
		if (requestCode == 1) {
			IdpResponse response = IdpResponse.fromResultIntent(data);
			if (resultCode == Activity.RESULT_OK) {
				if (pendingAction != null) {
					FirebaseAuth mAuth = FirebaseAuth.getInstance();
					FirebaseUser firebaseUser = mAuth.getCurrentUser();
					if (firebaseUser != null) {
						// pendingAction is only ever set to a BeerFragmentCallback here, so the cast
						// holds.
						BeerFragmentCallback action = (BeerFragmentCallback) pendingAction;
						BeerFragment fragment = action.fragment;
						ListType listType = action.listType;
						fragment.userId = firebaseUser.getUid();
						fragment.addBeerToList(listType);
						fragment.viewModel.loadUserBeers(fragment.userId);
					}
				}
			}
			else if (response != null) {
				if (response.getError() != null) {
					response.getError().getMessage();
				}
				AppUtils.showAlert(requireContext(),
						getString(R.string.alert_auth_error_text),
						getString(R.string.basic_ok),
						(dialog, which) -> {
						});
			}
		}
	}

	/**
	 * Wires the four badges to open their lists, then observes the lists. Each update scans every
	 * list for this beer's id, shows or hides the badge, stores the flags and invalidates the
	 * options menu. For example, a beer that is only in the wishlist shows just the wishlist badge
	 * and swaps that list's add item for its delete item.
	 */
	public final void observeLists() {
		setupListBlock(ListType.FAVOURITES, favouriteBlock);
		setupListBlock(ListType.BLACKLIST, blacklistBlock);
		setupListBlock(ListType.WISHLIST, wishlistBlock);
		setupListBlock(ListType.TRIEDLIST, triedlistBlock);
		// getViewLifecycleOwner ties the observer to this view, so it stops when the view is
		// destroyed and each new view adds a fresh one.
		viewModel.getBeerLists().observe(getViewLifecycleOwner(), beerLists -> {
			boolean inFavourites = false;
			String beerId = beer.getBeerId();
			for (UserBeerInfo favouriteBeer : beerLists.getFavourites()) {
				if (favouriteBeer.getBeer().getBeerId().equals(beerId)) {
					inFavourites = true;
					break;
				}
			}
			setBlockVisible(inFavourites, favouriteBlock);

			boolean inBlacklist = false;
			for (UserBeerInfo blacklistBeer : beerLists.getBlacklist()) {
				if (blacklistBeer.getBeer().getBeerId().equals(beerId)) {
					inBlacklist = true;
					break;
				}
			}
			setBlockVisible(inBlacklist, blacklistBlock);

			boolean inWishlist = false;
			for (UserBeerInfo wishlistBeer : beerLists.getWishlist()) {
				if (wishlistBeer.getBeer().getBeerId().equals(beerId)) {
					inWishlist = true;
					break;
				}
			}
			setBlockVisible(inWishlist, wishlistBlock);

			boolean inTriedlist = false;
			for (UserBeerInfo triedlistBeer : beerLists.getTriedList()) {
				if (triedlistBeer.getBeer().getBeerId().equals(beerId)) {
					inTriedlist = true;
					break;
				}
			}
			setBlockVisible(inTriedlist, triedlistBlock);

			this.inWishlist = inWishlist;
			this.inFavourites = inFavourites;
			this.inBlacklist = inBlacklist;
			this.inTriedlist = inTriedlist;
			requireActivity().invalidateOptionsMenu();
		});
	}

	/**
	 * Reads the arguments: "beer" (required), "pictureUri" (set only for a scan) and
	 * "navigation_action" (-1 when absent). A NullPointerException, such as from missing
	 * arguments, ends setup early, but the inflated layout is still returned, partly filled.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_beer, container, false);
		Bundle arguments = getArguments();
		try {
			refreshed = false;
			FirebaseAuth mAuth = FirebaseAuth.getInstance();
			FirebaseUser firebaseUser = mAuth.getCurrentUser();
			// Null when signed out; addToListWithAuth and onActivityResult set it later.
			userId = firebaseUser != null ? firebaseUser.getUid() : null;
			beer = (Beer) arguments.getSerializable("beer");
			Uri pictureUri = arguments.getParcelable("pictureUri");
			navigationAction = arguments.getInt("navigation_action", -1);
			MainActivity mainActivity = (MainActivity) requireActivity();
			mainActivity.hideBottomNav();
			mainActivity.showToolbar();
			mainActivity.toolbar.setTitle(beer.getLocalizedName());
			setHasOptionsMenu(true);
			// Scoped to the activity, so the lists and pro state are shared with the other screens
			// of MainActivity.
			viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

			NestedScrollView scrollView = rootView.findViewById(R.id.fragment_beer);
			ImageView beerImageView = rootView.findViewById(R.id.img_beer);
			ImageView brandImageView = rootView.findViewById(R.id.img_brand_flag);
			ViewGroup adLayout = rootView.findViewById(R.id.layout_ad);
			ViewGroup wrongRecognitionLayout = rootView.findViewById(R.id.block_wrong_recognition);
			ViewGroup styleBlock = rootView.findViewById(R.id.block_style);
			ViewGroup ibuBlock = rootView.findViewById(R.id.block_ibu);
			TextView yesTextView = rootView.findViewById(R.id.text_wrong_recognition_yes);
			TextView noTextView = rootView.findViewById(R.id.text_wrong_recognition_no);
			TextView beerNameTextView = rootView.findViewById(R.id.text_beer_name);
			TextView brandTextView = rootView.findViewById(R.id.text_brand);
			TextView styleTextView = rootView.findViewById(R.id.text_style);
			TextView ibuTextView = rootView.findViewById(R.id.text_ibu);
			TextView abvTextView = rootView.findViewById(R.id.text_abv);
			TextView descriptionTextView = rootView.findViewById(R.id.text_description);
			TextView ratingTextView = rootView.findViewById(R.id.text_rating);
			TextView topTextView = rootView.findViewById(R.id.text_top);
			TextView mistakeTextView = rootView.findViewById(R.id.text_mistake_contact);
			favouriteBlock = rootView.findViewById(R.id.block_favourite);
			blacklistBlock = rootView.findViewById(R.id.block_blacklist);
			wishlistBlock = rootView.findViewById(R.id.block_wishlist);
			triedlistBlock = rootView.findViewById(R.id.block_triedlist);
			Button beerListBtn = rootView.findViewById(R.id.btn_add_to_list);
			RatingBar ratingBar = rootView.findViewById(R.id.ratingbar);
			Button readMoreBtn = rootView.findViewById(R.id.btn_read_more);

			// The picture comes from a scan, so the user may report a wrong match
			if (pictureUri != null) {
				wrongRecognitionLayout.setVisibility(View.VISIBLE);
				yesTextView.setOnClickListener(v2 -> wrongRecognitionLayout.setVisibility(View.GONE));
				noTextView.setOnClickListener(new BeerReportWrongListener(this, wrongRecognitionLayout, pictureUri));
			}

			// The avatar is looked up in the app's assets by beer id.
			String beerUri = "file:///android_asset/beer_avatars/" + beer.getBeerId() + ".jpg";
			Glide.with(requireContext()).load(Uri.parse(beerUri)).into(beerImageView);

			observeLists();
			beerListBtn.setOnClickListener(v2 -> requireActivity().openOptionsMenu());
			// Tapping the style block expands the description with no line limit and scrolls to
			// it, unlike read more, which caps it at 100 lines.
			styleBlock.setOnClickListener(v2 -> {
				readMoreBtn.setVisibility(View.GONE);
				descriptionTextView.setMaxLines(Integer.MAX_VALUE);
				scrollView.smoothScrollTo(0, descriptionTextView.getTop());
			});

			beerNameTextView.setText(beer.getLocalizedName());
			brandTextView.setText(beer.getCountry());
			styleTextView.setText(beer.getStyle().getName());
			// The flag image is looked up in assets by the style key.
			String styleUri = "file:///android_asset/flags/" + beer.getStyleKey() + ".jpg";
			Glide.with(requireContext()).load(Uri.parse(styleUri)).into(brandImageView);
			// A negative abv, ibu or rating means no value and shows the empty text; sharing
			// follows the same rule.
			String abvText = beer.getAbv() >= 0
					? getString(R.string.fragment_beer_text_abv, beer.getAbv())
					: getString(R.string.fragment_beer_texts_empty);
			abvTextView.setText(abvText);
			ibuTextView.setText(getString(R.string.fragment_beer_text_ibu_category, beer.getIbuCategory()));
			// Formatted once here, so the dialog on the ibu block always shows this fixed text.
			String ibuNumber = beer.getIbu() >= 0
					? getString(R.string.fragment_beer_text_ibu_number, beer.getIbu())
					: getString(R.string.fragment_beer_texts_empty);
			ibuBlock.setOnClickListener(
					v2 -> AppUtils.showAlert(requireContext(), ibuNumber, getString(R.string.basic_ok),
							(dialog, which) -> {
							}));
			descriptionTextView.setText(beer.getStyle().getDescription());
			readMoreBtn.setOnClickListener(v2 -> {
				readMoreBtn.setVisibility(View.GONE);
				descriptionTextView.setMaxLines(100);
			});

			// With no rating, the bar shows zero stars.
			if (beer.getRating() >= 0) {
				ratingTextView.setText(getString(R.string.fragment_beer_text_rating, beer.getRating()));
				ratingBar.setRating((float) beer.getRating());
			}
			else {
				ratingTextView.setText(getString(R.string.fragment_beer_texts_empty));
				ratingBar.setRating((float) 0);
			}

			BeerStyle style = beer.getStyle();
			// Null when no beers are indexed under this style key, which hides the rank line.
			List<Beer> beersOfStyle = AppUtils.beersByStyle.get(style.getKey());

			// userRating is shown as a rank among beers of the same style, and only when it is
			// between 1 and that count. For example, 3 with 20 beers of the style fills the string
			// with 3, 20 and the style name; 0 or 25 hides the line.
			if (beer.getUserRating() > 0 && beersOfStyle != null
					&& beersOfStyle.size() >= beer.getUserRating()) {
				topTextView.setText(getString(R.string.fragment_beer_text_top, beer.getUserRating(),
						beersOfStyle.size(), style.getName()));
			}
			else {
				topTextView.setVisibility(View.GONE);
			}
			mistakeTextView.setOnClickListener(new ReportBeerMistakeClickListener(this));
			// BeerAdObserver gets the ad layout and is called on each change in pro state while
			// this view lives.
			viewModel.isPro().observe(getViewLifecycleOwner(), new BeerAdObserver(this, adLayout));

			// The child manager keeps its blocks while this screen is on the back stack, so a new
			// feedback block is added only when it holds none.
			FragmentManager childFragmentMngr = getChildFragmentManager();
			blockFragment = childFragmentMngr.findFragmentById(R.id.view_fragment_block);
			if (blockFragment == null) {
				blockFragment = new ProgressBarFragment();
				FragmentTransaction fragmentTransaction = childFragmentMngr.beginTransaction();
				fragmentTransaction.add(R.id.view_fragment_block, blockFragment);
				fragmentTransaction.commit();
			}
			// Runs last, after the reviews block has been found or added.
			loadReviews();
		} catch (NullPointerException npe) {
			npe.getMessage();
		}

		return rootView;
	}

	/**
	 * Every item returns true, including ids not matched below. Add items go through
	 * addToListWithAuth, and delete items go straight to removeFromList.
	 */
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			case R.id.share:
				String abvText = beer.getAbv() >= 0
						? getString(R.string.fragment_beer_text_abv, beer.getAbv())
						: getString(R.string.fragment_beer_texts_empty);
				String ratingText = beer.getRating() >= 0
						? getString(R.string.fragment_beer_text_rating, beer.getRating())
						: getString(R.string.fragment_beer_texts_empty);
				String shareString = getString(R.string.share_beer, beer.getLocalizedName(),
						beer.getStyle().getName(), beer.getCountry(), abvText, ratingText);
				AppUtils.shareText(requireContext(), shareString);
				AnalyticsHelper.logEvent(requireContext(), "share_beer", null);
				break;
			case R.id.wishlist:
				addToListWithAuth(ListType.WISHLIST);
				break;
			case R.id.wishlist_delete:
				removeFromList(ListType.WISHLIST);
				break;
			case R.id.favourites:
				addToListWithAuth(ListType.FAVOURITES);
				break;
			case R.id.favourites_delete:
				removeFromList(ListType.FAVOURITES);
				break;
			case R.id.blacklist:
				addToListWithAuth(ListType.BLACKLIST);
				break;
			case R.id.blacklist_delete:
				removeFromList(ListType.BLACKLIST);
				break;
			case R.id.triedlist:
				addToListWithAuth(ListType.TRIEDLIST);
				break;
			case R.id.triedlist_delete:
				removeFromList(ListType.TRIEDLIST);
				break;
		}
		return true;
	}

	/**
	 * The list type goes into a Bundle under "list_type" for OpenUserBeerListClickListener.
	 */
	public final void setupListBlock(ListType type, View listBlock) {
		Bundle listArgs = new Bundle();
		listArgs.putSerializable("list_type", type);
		listBlock.setOnClickListener(new OpenUserBeerListClickListener(this, listArgs));
	}

	public final void setBlockVisible(boolean isVisible, View block) {
		block.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Indexes are positions in menu_beer_fragment_items. The code assumes items 1, 3, 5 and 7 add
	 * to the wishlist, favourites, blacklist and tried list, and items 2, 4, 6 and 8 are their
	 * deletes, so reordering that menu breaks this. One item of each pair is visible: for a beer
	 * only in favourites, item 3 hides and item 4 shows.
	 */
	public final void updateMenuItems(Menu menu) {
		menu.getItem(1).setVisible(!inWishlist);
		menu.getItem(3).setVisible(!inFavourites);
		menu.getItem(5).setVisible(!inBlacklist);
		menu.getItem(7).setVisible(!inTriedlist);
		menu.getItem(2).setVisible(inWishlist);
		menu.getItem(4).setVisible(inFavourites);
		menu.getItem(6).setVisible(inBlacklist);
		menu.getItem(8).setVisible(inTriedlist);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		// Runs when the menu is first built and after each invalidateOptionsMenu from
		// observeLists, so visibility follows the latest flags.
		inflater.inflate(R.menu.menu_beer_fragment_items, menu);
		updateMenuItems(menu);
	}

	/**
	 * Marker type with no methods; onActivityResult gets fragment and listType from it only by
	 * casting.
	 */
	public interface PendingListAction {
	}

	/**
	 * Owner handed to FeedbackValueListener with the reviews of this beer. The listener reaches the
	 * beer and the reviews block (in the child fragment manager) through beerFragment.
	 */
	public static class FeedbackCallback implements UserBeersLoader.BeerOwner<Feedback> {
		public final BeerFragment beerFragment;

		public FeedbackCallback(BeerFragment beerFragment) {
			this.beerFragment = beerFragment;
		}
	}
}
