package voiceapp.beerscanner.control.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import app.purchase.BeerHistoryViewModel;
import app.ui.listener.ScannerMenuObserver;

import java.util.Random;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.activity.MainActivity;
import voiceapp.beerscanner.control.view.TextImageButton;

/**
 * Fragment which provides opening:
 * CameraFragment - to take a photo
 * Image picker - to select picture from gallery
 */
public class ScannerFragment extends Fragment {

  public static final int                DEFAULT_VALUE = 0;

  public BeerHistoryViewModel            viewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    /**
     * Preparing view components and creating example image
     */
    View view = inflater.inflate(R.layout.fragment_scanner, container, false);

    MainActivity activity = (MainActivity) requireActivity();

    activity.showBottomNav();
    activity.showToolbar();

    viewModel = new ViewModelProvider(requireActivity())
                    .get(BeerHistoryViewModel.class);

    setHasOptionsMenu(true);

    // Initializing fields
    ImageView mExampleImage  = view.findViewById(R.id.img_example);
    LinearLayout mCameraButton = (TextImageButton) view.findViewById(R.id.btn_camera);
    LinearLayout mGalleryButton= (TextImageButton) view.findViewById(R.id.btn_gallery);


    // Example main image setting
    Random r = new Random();
    // One of five drawables is picked on every view creation. nextInt(5) yields 0 to 4, so the
    // index always fits. Adding an image only needs a new entry here.
    int[] imageArray = new int[]{R.drawable.ic_main_image_1,
                                 R.drawable.ic_main_image_2,
                                 R.drawable.ic_main_image_3,
                                 R.drawable.ic_main_image_4,
                                 R.drawable.ic_main_image_5};

    int randomNumber = r.nextInt(imageArray.length);
    int exampleImageSource = imageArray[randomNumber];
    Glide.with(requireContext())
        .load(exampleImageSource)
        .into(mExampleImage);

    // Camera screen setting
    mCameraButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, both are
        // requested again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

          Navigation.findNavController(requireActivity(), R.id.fragment_nav_host)
              .navigate(R.id.action_fragment_scanner_to_fragment_camera, null, null);
        } else {
          // This order fixes the order of grantResults in onRequestPermissionsResult: index 0 is
          // CAMERA, index 1 is storage.
          String[] permissions = new String[] {Manifest.permission.CAMERA,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
          };
          // Requesting the permissions through the fragment's host
          // Throws instead of skipping the request, so a click while detached fails loudly.
          // Request code 3 must match the case in onRequestPermissionsResult.
          requestPermissions(permissions, 3);
        }
      }
    });

    // Gallery screen setting
    mGalleryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With no app able to pick images, the click does nothing.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
          // Request code 2 must match the check in onActivityResult.
          startActivityForResult(intent, 2);
        }
      }
    });

    // isPro drives the menu through ScannerMenuObserver. onCreateOptionsMenu also reads its
    // current value.
    viewModel.isPro.observe(getViewLifecycleOwner(), new ScannerMenuObserver(this));

    return view;
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // Here the subscribe item is index 1, unlike index 0 in the other fragments. Reordering the
    // menu resource changes which item hides.
    inflater.inflate(R.menu.menu_scanner_fragment_items, menu);

    if (viewModel != null) {
      Boolean isPro = viewModel.isPro.getValue();

      if (isPro != null && isPro) {

        // Hiding view of subscribe menu item in the toolbar
        menu.getItem(1).setVisible(false);
      }
    }
  }

  /**
   * Providing activity results by start new activity for result
   * If image from gallery - handle this event and launch LoaderFragment
   *
   * @param requestCode - request code
   * @param resultCode  - activity result code
   * @param data        - image Uri
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only gallery results are handled. A cancelled pick leaves the user on this screen.
    if (requestCode == 2) {
      if (resultCode == Activity.RESULT_OK) {

        //데이터의 Uri 는 선택된 이미지의 패스
        Uri photoUri = data.getData();

        // bundle - making for arguments to transfer data to next fragment
        Bundle bundle = new Bundle();
        // Key names and the "gallery" value must match what the loader destination reads.
        bundle.putParcelable("pictureUri", photoUri);
        bundle.putString("source", "gallery");

        Navigation.findNavController(requireActivity(), R.id.fragment_nav_host)
            .navigate(R.id.action_fragment_scanner_to_fragment_loader, bundle, null);
      }
    }
  }

  /**
   * Navigating to the destination of the selected menu item
   * @param menuItem - item of the menu to change fragment
   * @return whether the item was handled by navigation
   */
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
    return NavigationUI.onNavDestinationSelected(menuItem, Navigation.findNavController(requireActivity(), R.id.fragment_nav_host));
  }

  /**
   * Handling permission results to open CameraFragment
   * @param requestCode - request code
   * @param permissions - list of permissions strings
   * @param grantResults - grant results to provide is permissions granted
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      // The array order follows the request: index 0 is CAMERA and index 1 is storage. Both must
      // be granted to open the camera screen. Any other outcome shows the alert.
      case 3:
        // If request is cancelled, the result arrays are empty.

        if ((grantResults.length > 0)
            && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

          Navigation.findNavController(requireActivity(), R.id.fragment_nav_host)
              .navigate(R.id.action_fragment_scanner_to_fragment_camera, null, null);
        } else {

          // permissions denied
          c.d.b.c.AppUtils.showAlert(requireContext(),
                                            getString(R.string.alert_no_permission_text),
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
