/*
 * Shows the captured picture with an animated loader while Glide loads the picture at the
 * pictureUri argument as a bitmap. When it is ready the bitmap is displayed, center-cropped to 90%
 * and scaled to 288x384, and sent to BeerPredictionTask with a device token, the locale string and
 * a source tag. Results go to app.ui.listener.LoaderCallback, which wraps this fragment. onResume
 * calls callback.onLoaded() when callback has been set, and the ad layout follows isPro.
 */
package voiceapp.beerscanner.control.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import c.d.d.d_2;

import com.google.firebase.iid.FirebaseInstanceId;

import app.controller.BeerPredictionTask;
import app.purchase.BeerHistoryViewModel;
import app.ui.listener.LoaderAdVisibilityListener;
import app.controller.PredictionListener;

import java.util.Locale;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class LoaderFragment extends Fragment {
    /**
     * Null until assigned; onResume calls it only when set.
     */
    public LoaderCallback callback;
    public BeerHistoryViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    public interface LoaderCallback {
        void onLoaded();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loader, container, false);

        viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);

        MainActivity activity = (MainActivity) requireActivity();
        activity.hideBottomNav();
        activity.hideToolbar();

        ImageView croppedPicture = rootView.findViewById(R.id.img_preview);
        ImageView gifLoader = rootView.findViewById(R.id.img_loader);
        ViewGroup layoutAds = rootView.findViewById(R.id.layout_ad);

        Glide.with(requireContext()).load(R.raw.pint_anim).into(gifLoader);
        Bundle args = getArguments();
        // The arguments are used here without a null check, while the later read inside the target
        // checks them.
        Uri pictureUri = args.getParcelable("pictureUri");

        // Load the picture as a bitmap, then send it to the prediction task
        RequestManager displayPicture = Glide.with(requireContext());
        RequestBuilder<Bitmap> request = displayPicture.asBitmap();
        request = request.load(pictureUri);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap picture = (Bitmap) resource;
                croppedPicture.setImageBitmap(picture);
                Bitmap preprocessedPicture = removeMarginAndResize(picture);
                String deviceToken = FirebaseInstanceId.getInstance(d_2.c()).e();
                Bundle args = LoaderFragment.this.getArguments();
                // "undefined" is sent when there are no arguments or no "source" entry.
                String feedUrl = "undefined";
                if (args != null) {
                    feedUrl = args.getString("source", "undefined");
                }
                // Locale.toString() yields a form such as "en_US".
                String language = Locale.getDefault().toString();
                // Fully qualified because the nested LoaderCallback interface of this class has
                // the same simple name.
                PredictionListener listener = new app.ui.listener.LoaderCallback(LoaderFragment.this);
                new BeerPredictionTask(listener)
                        .execute(preprocessedPicture, deviceToken, language, feedUrl);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        viewModel.isPro.observe(getViewLifecycleOwner(), new LoaderAdVisibilityListener(this, layoutAds));

        return rootView;
    }

    private Bitmap removeMarginAndResize(Bitmap picture) {
        int pictureWidth = picture.getWidth();
        int pictureHeight = picture.getHeight();

        // A 4000x3000 picture keeps 3600x2700 starting at (200, 150), removing an equal margin on
        // each side.
        double cropTake = 0.9;
        int newWidth = (int) (pictureWidth * cropTake);
        int newHeight = (int) (pictureHeight * cropTake);

        Bitmap resized = Bitmap.createBitmap(picture,
                pictureWidth/2 - newWidth/2,
                pictureHeight/2 - newHeight/2,
                newWidth, newHeight);

        // Re-read from the cropped bitmap so the halving loop works from its actual size.
        newWidth = resized.getWidth();
        newHeight = resized.getHeight();

        int targetWidth = 288;
        int targetHeight = 384;

        // Halves in steps while both halves exceed the target. For 3600x2700: 1800x1350, 900x675
        // and 450x337 are produced; at 225 the width test fails and the loop stops.
        for (int i = newWidth / 2, j = newHeight / 2; i > targetWidth && j > targetHeight; i /= 2, j /= 2)
            resized = Bitmap.createScaledBitmap(resized, i, j, true);

        // The final scale goes to exactly 288x384 whatever the input aspect ratio.
        return Bitmap.createScaledBitmap(resized, targetWidth, targetHeight, true);
    }

    @Override
    public void onResume() {
        // Runs after super.onResume(); with no callback set, resuming does nothing more.
        super.onResume();
        if (callback != null)
            callback.onLoaded();
    }
}
