/*
 * Shows the subscription offer full screen, with both the bottom bar and the toolbar hidden.
 * Inflation happens in onCreateView and all wiring in onViewCreated. The price text follows
 * skuDetails from the activity-scoped view model, while the close image and the buy button go to
 * their own listeners.
 */
package voiceapp.beerscanner.control.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import app.purchase.BeerHistoryViewModel;
import app.ui.listener.SubscribeClickListener;
import app.ui.listener.SubscriptionCancelListener;
import app.ui.listener.SubscriptionPriceBinder;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class SubscriptionFragment extends Fragment {

  public static final int DEFAULT_VALUE = 0;

  public BeerHistoryViewModel viewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_subscription, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    MainActivity activity = (MainActivity) requireActivity();
    activity.hideBottomNav();
    activity.hideToolbar();

    ImageView imageClose = view.findViewById(R.id.img_close);
    TextView infoText = view.findViewById(R.id.text_subs_info);
    Button buyButton = view.findViewById(R.id.btn_buy);


    imageClose.setOnClickListener(SubscriptionCancelListener.INSTANCE);
    // The button label comes from resources here, whether or not price details have arrived.
    buyButton.setText(getString(R.string.fragment_subscription_btn_buy));

    viewModel = new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class);
    // infoText keeps its inflated content until skuDetails emits; SubscriptionPriceBinder then
    // receives each value together with this fragment and the text view.
    viewModel.skuDetails.observe(getViewLifecycleOwner(), new SubscriptionPriceBinder(this, infoText));

    buyButton.setOnClickListener(new SubscribeClickListener(this));
  }
}
