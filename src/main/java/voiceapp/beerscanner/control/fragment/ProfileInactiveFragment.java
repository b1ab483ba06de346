/*
 * Shows the sign-in screen for users without a Firebase session and sends signed-in users on to
 * the active profile. Both buttons start the same sign-in activity with request code 1.
 * onActivityResult matches that code: on success it loads the user's beers into the
 * activity-scoped view model and navigates, and on failure it shows an alert. onViewCreated skips
 * this screen at once when a user already exists.
 */
package voiceapp.beerscanner.control.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;
import androidx.lifecycle.ViewModelProvider;

import c.c.a.a.e_2;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.purchase.BeerHistoryViewModel;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;

public class ProfileInactiveFragment extends Fragment {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View          view           = inflater.inflate(R.layout.fragment_profile_inactive,
                                                    container,
                                                    false);

    MainActivity activity = (MainActivity) requireActivity();

    activity.showBottomNav();
    activity.showToolbar();

    Button        signupButton   = view.findViewById(R.id.btn_sign_up);
    Button        signinButton   = view.findViewById(R.id.btn_sign_in);

    // A single listener serves both sign-up and sign-in, so both buttons start the identical flow.
    View.OnClickListener signListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        e_2.a_2 builder = e_2.b().a();
        builder.b(R.style.FirebaseAuthUI);
        Intent intent = ((e_2.c_2) builder).a();
        // Request code 1 must match the check in onActivityResult; a different code would leave
        // the result unhandled.
        startActivityForResult(intent, 1);
      }
    };

    signupButton.setOnClickListener(signListener);
    signinButton.setOnClickListener(signListener);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Runs on every view creation, so returning to this screen while signed in forwards straight
    // to the active profile.
    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
      Navigation.findNavController(view).navigate(R.id.action_fragment_inactive_profile_to_fragment_active_profile, null, null);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCode == 1) {
      IdpResponse response = IdpResponse.fromResultIntent(data);

      // Successfully signed in
      if (resultCode == -1) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
          // Loading into the activity-scoped model before navigating lets the active profile's
          // observers receive lists that are already requested.
          new ViewModelProvider(requireActivity()).get(BeerHistoryViewModel.class)
              .loadUserBeers(user.getUid());
        }
        // Navigation happens even when no current user is found; the active profile then opens
        // without a uid and without lists.
        Navigation.findNavController(requireActivity(),
                                   R.id.fragment_nav_host)
            .navigate(R.id.action_fragment_inactive_profile_to_fragment_active_profile, null, null);
      } else {
        // failed sign in
        if (response != null) {

          if (response.getError() != null) {
            String mes = response.getError().getMessage();
          }

          c.d.b.c.AppUtils.showAlert(requireContext(),
                                            getString(R.string.alert_auth_error_text),
                                            getString(R.string.basic_ok),
                                            new DialogInterface.OnClickListener() {

                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                              }
                                            });
        }
      }
    }
  }
}
