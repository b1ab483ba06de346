/*
 * Drives the scan flow end to end in Robolectric. Each test launches the app, feeds in a picture
 * from the camera or a gallery pick, and waits for the recognition upload to land on the beer
 * screen, the not-found screen or an error alert. makeReferences writes reference pictures that
 * are handed to a RecognitionServer on port 3001, so the solid colour of a picked picture decides
 * the outcome: red leads to KNOWN, blue to an id the catalogue lacks, and green to no id. Results
 * arrive from background work, so waitFor polls and idles the main looper until the expected
 * screen or dialog appears. RecognitionServer and the plain HttpServer used for error answers
 * share that port, which is why stopServers must release both after every test.
 */
package voiceapp.beerscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.CameraView;
import androidx.lifecycle.ViewModelProvider;
import app.purchase.BeerHistoryViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import stubs.recognition.RecognitionServer;
import voiceapp.beerscanner.control.fragment.CameraFragment;
import voiceapp.beerscanner.control.fragment.LoaderFragment;
import voiceapp.beerscanner.model.UserBeerInfo;

/** Scan flow: camera or gallery picture, recognition, then the beer, not-found or error screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    /**
     * Beer id that the red reference picture is saved under; recognised pictures are expected to
     * resolve to this catalogue entry.
     */
    private static final String KNOWN = "amsterdam_navigator_can";
    /**
     * Solid ARGB fills for the reference and picked pictures; the tests pair a picked picture with
     * a reference by colour, where red leads to the beer screen and blue and green to not-found.
     */
    private static final int RED = 0xFFD02020;
    private static final int BLUE = 0xFF2040D0;
    private static final int GREEN = 0xFF20C040;

    /**
     * Temporary directory of reference pictures, rebuilt before each test and passed to the
     * recognition server.
     */
    private File folder;
    private RecognitionServer server;
    /**
     * Plain JDK server bound to the same port that answers with HTTP 500; it is created only in
     * the error part of answersWithoutAKnownBeerOrFromNoServer.
     */
    private HttpServer failingServer;

    @Before
    public void makeReferences() throws IOException {
        // CameraView keeps its test hooks (scene colour, capture count) as static state, so they
        // are reset before every test and the capture counts asserted later count this test's
        // shots alone.
        CameraView.resetForTest();
        folder = Files.createTempDirectory("refs").toFile();
        // Reference names follow the beer id: the red picture stands for KNOWN and the blue one
        // for an id missing from the catalogue.
        picture(new File(folder, KNOWN + ".jpg"), RED, 40, 30);
        picture(new File(folder, "no_such_beer_can.png"), BLUE, 40, 30);
    }

    @After
    public void stopServers() {
        // Either server may be absent, since the gallery-only and permission tests start none;
        // both bind port 3001, so one left running would make the next test's bind fail.
        if (server != null) {
            server.stop();
        }
        if (failingServer != null) {
            // stop(0) closes the server at once instead of waiting for open exchanges to finish.
            failingServer.stop(0);
        }
    }

    private void startServer() throws IOException {
        // Port 3001 is where the app uploads in these tests, and the server answers from the
        // reference pictures in folder.
        server = new RecognitionServer(3001, folder);
        server.start();
    }

    /**
     * Writes a solid-colour width by height image, as PNG for a .png name and JPEG for anything
     * else; TYPE_INT_RGB has no alpha, so only the RGB part of argb is drawn.
     */
    private static File picture(File file, int argb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics pen = image.getGraphics();
        pen.setColor(new java.awt.Color(argb));
        pen.fillRect(0, 0, width, height);
        ImageIO.write(image, file.getName().endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times with 10 ms sleeps, about 15 s plus idling time; each round runs
        // idle() so that results posted from background threads reach the main looper before the
        // check repeats.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more after the loop, so one that never turned true fails
        // with "timed out" instead of letting the test go on.
        assertTrue("timed out", done.getAsBoolean());
    }

    private List<UserBeerInfo> history() {
        // Reads the history list from the activity-scoped BeerHistoryViewModel; if the beerLists
        // LiveData has no value yet, this throws NullPointerException.
        return new ViewModelProvider(activity).get(BeerHistoryViewModel.class).beerLists.getValue().history;
    }

    private void click(int id) {
        // idle() afterwards runs the main-looper work the click posts, such as navigation, before
        // the caller asserts anything.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses a button on whichever dialog was shown last, cast to the AppCompat AlertDialog;
     * which is a DialogInterface.BUTTON_* constant.
     */
    private static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private void assertReport(Intent email, int subject) {
        // The report must go to exactly one address, the feedback_mailto string, and carry the
        // given subject resource.
        assertArrayEquals(new String[] {activity.getString(R.string.feedback_mailto)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static String dialogMessage() {
        // Asserts that the latest dialog is still on screen before reading its message view, so a
        // dismissed alert fails here instead of returning stale text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Picks a picture in the (stand-in) gallery from the scanner screen: OK, or cancel when uri is null. */
    private void pickFromGallery(Uri uri) {
        // Registers an activity that resolves an ACTION_PICK intent on the external images URI,
        // which gives the gallery button's intent a target in Robolectric's package manager.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "gallery.Pick";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, info);
        click(R.id.btn_gallery);
        // The gallery button starts the pick for a result, and its recorded intent is needed to
        // route the reply back.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // startActivityForResult is also recorded in the plain started-activity queue; draining it
        // here stops later getNextStartedActivity checks, such as those for the email chooser,
        // from seeing the pick intent.
        shadowOf(activity).getNextStartedActivity();
        // A null uri replays a cancel with no data; any other uri returns RESULT_OK with that URI
        // as the intent data.
        shadowOf(activity).receiveResult(started.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        idle();
    }

    private Uri galleryPicture(int argb) throws IOException {
        // A 300 by 400 temporary JPEG in the given colour, returned as a file URI for
        // pickFromGallery.
        return Uri.fromFile(picture(File.createTempFile("pick", ".jpg"), argb, 300, 400));
    }

    @Test
    public void cameraShotOpensTheLoaderWithThePicture() throws Exception {
        // Both permissions are granted up front, so the camera button opens the camera directly,
        // skipping the request that answerCameraPermissions answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving the shot needs mounted external storage; the MEDIA_REMOVED case in
        // cameraNeedsBothPermissionsAndMountedStorage shows what happens without it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The captured frame is red and matches the KNOWN reference, so this upload ends on the
        // beer screen.
        CameraView.setSceneColorForTest(RED);
        startServer();
        launch();
        click(R.id.btn_camera);
        assertEquals(R.id.fragment_camera, currentDestination());
        // The camera screen is full screen, with both the toolbar and the bottom navigation
        // hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomnavigation).getVisibility());
        CameraFragment camera = (CameraFragment) currentFragment();
        ImageView flash = activity.findViewById(R.id.img_flash);
        // Constant states identify the icon behind the drawable, so the comparison holds even if
        // the view's Drawable object changes.
        Object offIcon = flash.getDrawable().getConstantState();
        // Two clicks must switch the flash on and off again: the icon changes and then returns,
        // and the value read through camera.cameraView goes from true back to false.
        click(R.id.img_flash);
        assertTrue(camera.cameraView.g.l.o().i());
        assertNotEquals(offIcon, flash.getDrawable().getConstantState());
        click(R.id.img_flash);
        assertFalse(camera.cameraView.g.l.o().i());
        assertEquals(offIcon, flash.getDrawable().getConstantState());

        // The shutter takes exactly one capture and hands the saved file's URI to the loader under
        // the pictureUri argument.
        click(R.id.img_shutter);
        assertEquals(1, CameraView.getCaptureCountForTest());
        assertEquals(R.id.fragment_loader, currentDestination());
        Uri pictureUri = currentFragment().getArguments().getParcelable("pictureUri");
        File saved = new File(pictureUri.getPath());
        // The picture lands in a "Beer Scanner" folder under the public Pictures directory, named
        // BEER SCANNER_IMG_ followed by eight digits, an underscore, six digits and .jpg.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beer Scanner"),
                saved.getParentFile());
        assertTrue(saved.getName().matches("BEER SCANNER_IMG_\\d{8}_\\d{6}\\.jpg"));
        waitFor(() -> currentDestination() == R.id.fragment_beer);
        // The upload form reports where the picture came from: "camera" here and "gallery" for
        // picks.
        assertEquals("camera", server.getLastFields().get("source"));
        // back from the beer screen returns to the camera, whose cancel returns to the scanner
        activity.onBackPressed();
        idle();
        assertEquals(R.id.fragment_camera, currentDestination());
        click(R.id.text_cancel);
        assertEquals(R.id.fragment_scanner, currentDestination());
    }

    @Test
    public void galleryPickOpensTheLoaderAndCancelStays() throws Exception {
        launch();
        // A cancelled pick must leave the scanner screen in place.
        pickFromGallery(null);
        assertEquals(R.id.fragment_scanner, currentDestination());
        Uri uri = galleryPicture(GREEN);
        pickFromGallery(uri);
        assertEquals(R.id.fragment_loader, currentDestination());
        // The loader receives the picked URI unchanged together with the source tag "gallery".
        assertEquals(uri, currentFragment().getArguments().getParcelable("pictureUri"));
        assertEquals("gallery", currentFragment().getArguments().getString("source"));
        // no server: let the upload end (in its alert) before the next test
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void recognisedPictureOpensTheBeerScreen() throws Exception {
        startServer();
        launch();
        Uri uri = galleryPicture(RED);
        pickFromGallery(uri);
        ImageView preview = activity.findViewById(R.id.img_preview);
        ImageView animation = activity.findViewById(R.id.img_loader);
        // The loader views are fetched before the beer screen opens, so their preview picture and
        // animation can still be checked afterwards.
        waitFor(() -> currentDestination() == R.id.fragment_beer);
        assertNotNull(preview.getDrawable());
        assertNotNull(animation.getDrawable());
        java.util.Map<String, String> fields = server.getLastFields();
        // Besides the source, the upload carries the platform "android", the JVM default locale as
        // device_lang, and an app_instance_id.
        assertEquals("gallery android " + java.util.Locale.getDefault(),
                fields.get("source") + " " + fields.get("platform") + " " + fields.get("device_lang"));
        assertNotNull(fields.get("app_instance_id"));
        // The toolbar title is the localised catalogue name of the recognised beer.
        assertEquals(c.d.b.c.AppUtils.beers.get(KNOWN).getLocalizedName(), activity.toolbar.getTitle().toString());
        // A successful scan adds one history entry and logs scan_success.
        assertEquals(1, history().size());
        assertEquals(KNOWN, history().get(0).getBeer().beerId);
        assertTrue(FirebaseAnalytics.loggedEventsForTest().contains("scan_success"));
        View block = activity.findViewById(R.id.block_wrong_recognition);
        assertEquals(View.VISIBLE, block.getVisibility());
        // "No" hides the question block and asks in an alert whether to report; the email starts
        // only after the positive button is pressed.
        click(R.id.text_wrong_recognition_no);
        assertEquals(View.GONE, block.getVisibility());
        assertEquals(activity.getString(R.string.alert_report_wrong_recognition), dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The app starts a chooser, and the actual email is its EXTRA_INTENT, with the scanned
        // picture attached as EXTRA_STREAM.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(uri, email.getParcelableExtra(Intent.EXTRA_STREAM));
        assertReport(email, R.string.feedback_subject_wrong_recognition);
        // The block is shown again by hand so the "yes" answer can be checked on the same screen;
        // it must hide the block and start nothing.
        block.setVisibility(View.VISIBLE);
        click(R.id.text_wrong_recognition_yes);
        assertEquals(View.GONE, block.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // back does not replay the result
        activity.onBackPressed();
        idle();
        assertEquals(R.id.fragment_scanner, currentDestination());
        assertEquals(1, history().size());
        // Going back must neither return to the loader nor upload again, leaving one request and
        // one history entry.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void answersWithoutAKnownBeerOrFromNoServer() throws Exception {
        startServer();
        launch();
        // an id the catalogue lacks, then no id at all: the not-found screen with the picture
        for (int colour : new int[] {BLUE, GREEN}) {
            Uri uri = galleryPicture(colour);
            pickFromGallery(uri);
            waitFor(() -> currentDestination() == R.id.fragment_beer_not_found);
            ImageView shown = activity.findViewById(R.id.img_picture);
            // The picture is loaded into img_picture asynchronously, so its drawable is awaited
            // separately from the navigation.
            waitFor(() -> shown.getDrawable() != null);
            // The not-found screen keeps the toolbar, unlike the camera screen, and hides only the
            // bottom navigation.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.bottomnavigation).getVisibility());
            // The email needs confirming in an alert first; the chooser's inner intent carries the
            // same picture and the not-recognised subject.
            click(R.id.btn_email);
            assertNull(shadowOf(activity).getNextStartedActivity());
            pressDialogButton(DialogInterface.BUTTON_POSITIVE);
            Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(uri, email.getParcelableExtra(Intent.EXTRA_STREAM));
            assertReport(email, R.string.feedback_subject_not_recognized);
            activity.onBackPressed();
            idle();
            assertEquals(R.id.fragment_scanner, currentDestination());
        }
        // Two uploads give two scan_fail events and leave the history empty, because failed
        // recognitions are not saved.
        assertEquals(2, server.getRequestCount());
        assertEquals(2, java.util.Collections.frequency(FirebaseAnalytics.loggedEventsForTest(), "scan_fail"));
        assertTrue(history().isEmpty());
        pickFromGallery(galleryPicture(GREEN));
        waitFor(() -> currentDestination() == R.id.fragment_beer_not_found);
        // The catalogue button opens the search screen; coming back must not count the failure
        // again, so the total goes from 2 to 3 and not to 4.
        click(R.id.btn_catalog);
        assertEquals(R.id.fragment_search, currentDestination());
        activity.onBackPressed(); // coming back logs no second scan_fail
        idle();
        assertEquals(R.id.fragment_beer_not_found, currentDestination());
        assertEquals(3, java.util.Collections.frequency(FirebaseAnalytics.loggedEventsForTest(), "scan_fail"));
        activity.onBackPressed();
        idle();
        // Frees port 3001 for the failing server below.
        server.stop();

        // a server error without a body, then no server: the error alert, whose OK goes back
        failingServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 3001), 0);
        failingServer.createContext("/", exchange -> {
            // Status 500 with a length of -1 sends headers with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failingServer.start();
        // Round 0 meets the 500 server, which is stopped at the end of that round, so round 1
        // finds nothing listening on the port.
        for (int round = 0; round < 2; round++) {
            // Keeping the previous dialog lets waitFor notice the new alert even though earlier
            // steps left dialogs behind.
            Dialog before = ShadowDialog.getLatestDialog();
            pickFromGallery(galleryPicture(RED));
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            assertEquals(activity.getString(R.string.alert_server_error_text), dialogMessage());
            ShadowDialog.getLatestDialog().onBackPressed(); // only OK closes it
            idle();
            assertEquals(activity.getString(R.string.alert_server_error_text), dialogMessage());
            // The alert keeps the loader screen, and only its positive button returns to the
            // scanner.
            assertEquals(R.id.fragment_loader, currentDestination());
            pressDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(R.id.fragment_scanner, currentDestination());
            failingServer.stop(0);
        }
        // Neither error adds history.
        assertTrue(history().isEmpty());
    }

    @Test
    public void pictureIsCroppedToItsCentreAndScaledTo288x384() throws Exception {
        // removeMarginAndResize is private, so it is reached by reflection and called on a fresh,
        // unattached LoaderFragment.
        Method resize = LoaderFragment.class.getDeclaredMethod("removeMarginAndResize", Bitmap.class);
        resize.setAccessible(true);
        // Landscape, portrait and tiny inputs must all come out at 288 by 384.
        for (int[] size : new int[][] {{4000, 3000}, {300, 400}, {2, 2}}) {
            // a red margin of 5 % on every side around a blue centre
            Bitmap picture = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            // The margin is 5 % rounded up: 4000 by 3000 gives dx 200 and dy 150, 300 by 400 gives
            // 15 and 20, and 2 by 2 gives 1 and 1, which leaves no blue pixel at all.
            int dx = (int) Math.ceil(size[0] * 0.05);
            int dy = (int) Math.ceil(size[1] * 0.05);
            for (int y = dy; y < size[1] - dy; y++) {
                for (int x = dx; x < size[0] - dx; x++) {
                    picture.setPixel(x, y, Color.BLUE);
                }
            }
            Bitmap out = (Bitmap) resize.invoke(new LoaderFragment(), picture);
            assertEquals(288, out.getWidth());
            assertEquals(384, out.getHeight());
            // The 2 by 2 case has no blue centre, so only its size is checked.
            if (size[0] > 100) {
                // All four corners and the centre must be blue, so no red margin may survive the
                // crop; the loose thresholds allow for colour blending during scaling.
                for (int[] p : new int[][] {{0, 0}, {287, 383}, {0, 383}, {287, 0}, {144, 192}}) {
                    int pixel = out.getPixel(p[0], p[1]);
                    assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
                }
            }
        }
    }

    /** Clicks the camera button and answers the permission request it starts. */
    private void answerCameraPermissions(int camera, int storage) {
        // Robolectric records the requested permissions, and the camera button must ask for camera
        // and storage together, in that order.
        click(R.id.btn_camera);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // Robolectric runs the request as an activity started for a result; replying with the
        // names and results extras, in the order asked, delivers the answer to the app's
        // permission callback.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {camera, storage}));
        idle();
    }

    @Test
    public void cameraNeedsBothPermissionsAndMountedStorage() throws Exception {
        launch();
        // nothing granted: both are asked for; either refusal shows the alert and stays
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Denying either permission alone must block the camera.
        for (int[] answer : new int[][] {{denied, granted}, {granted, denied}}) {
            answerCameraPermissions(answer[0], answer[1]);
            assertEquals(activity.getString(R.string.alert_no_permission_text), dialogMessage());
            pressDialogButton(DialogInterface.BUTTON_POSITIVE);
            // OK must dismiss the alert and leave the scanner screen as it was.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(R.id.fragment_scanner, currentDestination());
        }
        answerCameraPermissions(granted, granted);
        assertEquals(R.id.fragment_camera, currentDestination());

        // storage not mounted, or the picture cannot be written: the alert, and OK leaves the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file where the "Beer Scanner" folder belongs means the picture cannot be saved
        // even while storage is mounted.
        assertTrue(new File(pictures, "Beer Scanner").createNewFile());
        // MEDIA_REMOVED covers unmounted storage and MEDIA_MOUNTED then covers the unwritable
        // folder; each time OK returns to the scanner, and the camera is reopened for the next
        // round.
        for (String state : new String[] {Environment.MEDIA_REMOVED, Environment.MEDIA_MOUNTED}) {
            ShadowEnvironment.setExternalStorageState(state);
            click(R.id.img_shutter);
            assertEquals(activity.getString(R.string.alert_no_permission_text), dialogMessage());
            pressDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(R.id.fragment_scanner, currentDestination());
            click(R.id.btn_camera);
        }
        // Neither failure counts as a capture.
        assertEquals(0, CameraView.getCaptureCountForTest());
    }
}
