/*
 * Shown when a scanned picture matches no beer: it logs a scan failure, shows the picture from the
 * "pictureUri" argument and offers two ways on. The email button asks for confirmation, then hands
 * a FeedbackClickListener for this screen and the picture to NotRecognizedEmailListener. The
 * catalog button goes to the search screen.
 */
package voiceapp.beerscanner.control.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.controller.AnalyticsHelper;
import app.ui.listener.NotRecognizedEmailListener;

import c.d.b.c.AppUtils;

import com.bumptech.glide.Glide;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.view.TextImageButton;

public class BeerNotFoundFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged once per not-found result, not again when the user returns to this screen.
		AnalyticsHelper.logEvent(requireContext(), "scan_fail", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_beer_not_found, container, false);
		MainActivity mainActivity = (MainActivity) requireActivity();
		mainActivity.hideBottomNav();
		mainActivity.showToolbar();
		// The picture Uri is read from the arguments and is used both for display and for the
		// report.
		Uri pictureUri = getArguments().getParcelable("pictureUri");

		ImageView pictureImageView = rootView.findViewById(R.id.img_picture);
		TextImageButton emailBtn = rootView.findViewById(R.id.btn_email);
		TextImageButton catalogBtn = rootView.findViewById(R.id.btn_catalog);

		Glide.with(requireContext()).load(pictureUri).into(pictureImageView);

		// OK in the confirm dialog runs NotRecognizedEmailListener; cancel does nothing.
		emailBtn.setOnClickListener(v -> AppUtils.showConfirm(requireContext(),
				getString(R.string.alert_report_wrong_recognition),
				getString(R.string.basic_ok),
				getString(R.string.basic_cancel),
				new NotRecognizedEmailListener(new FeedbackClickListener(this), pictureUri),
				(dialog, which) -> {

				}));

		// Uses the clicked view's nav controller to open the search screen with no arguments.
		catalogBtn.setOnClickListener(v ->
				Navigation.findNavController(v)
						.navigate(R.id.action_fragment_beer_not_found_to_fragment_search, null,
								null));
		return rootView;
	}

	/**
	 * Holds the not-found screen for NotRecognizedEmailListener, which reads its strings and
	 * context through owner.
	 */
	public static final class FeedbackClickListener {
		public final BeerNotFoundFragment owner;

		public FeedbackClickListener(BeerNotFoundFragment owner) {
			this.owner = owner;
		}
	}
}
