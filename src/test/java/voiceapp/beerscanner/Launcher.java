/*
 * Renders the first screen of MainActivity to a PNG file. The activity is set up under Robolectric
 * with native graphics, and the work pending on the main looper runs. The window's decor view is
 * then laid out at 1080 by 1920 and drawn into a bitmap. The bitmap is written to the file named
 * by the screen system property, or target/screen.png by default.
 */
package voiceapp.beerscanner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import voiceapp.beerscanner.control.activity.MainActivity;

/**
 * Starts the app: launches MainActivity under Robolectric and writes a PNG of the screen it shows
 * (README's start command; not part of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posted fragment and navigation work finish, so the first screen is what gets
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 layout gives an image of that exact size whatever display
        // Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory; getAbsoluteFile makes sure
        // getParentFile is not null.
        File out = new File(System.getProperty("screen", "target/screen.png")).getAbsoluteFile();
        // The result of mkdirs is ignored, so any failure shows up when the stream opens.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out);
    }
}
