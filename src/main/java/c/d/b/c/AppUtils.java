/*
 * Holds process-wide static state and helpers. loadCatalogue fills the style, category and beer
 * maps from a bundled JSON asset. The other methods are stateless helpers for dialogs, email and
 * share intents, preferences, resource lookup and dates. now and formatDate share one stored
 * pattern, so a date made by now can always be parsed back for display. The catalogue maps are
 * shared mutable statics and are empty until loadCatalogue has run.
 */
package c.d.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.beers.BeerRatingComparator;
import app.model.Beer;
import app.model.BeerStyle;
import app.model.StyleCategory;
import voiceapp.beerscanner.R;

/**
 * The app's own helpers: the beer catalogue, alerts, email and share intents, dates and strings
 * looked up by name.
 */
public final class AppUtils {

    /**
     * Beer styles by style key.
     */
    public static final Map<String, BeerStyle> styles = new LinkedHashMap<>();

    /**
     * Style categories, each with its styles, in catalogue order.
     */
    public static final List<StyleCategory> categories = new ArrayList<>();

    /**
     * Beers by beer id.
     */
    public static final Map<String, Beer> beers = new LinkedHashMap<>();

    /**
     * Beers of each style by style key, best rated first.
     */
    public static final Map<String, List<Beer>> beersByStyle = new HashMap<>();

    /**
     * Stored dates: sortable as plain strings, oldest first.
     */
    private static final DateTimeFormatter STORED_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AppUtils() {
    }

    /**
     * Loads the catalogue from assets/catalogue.json, once per process. Each beer's names come from
     * the app.beers class the catalogue names; each beer gets its rank in its style
     * as userRating.
     */
    public static void loadCatalogue(Activity activity) {
        // The beers map serves as the load flag: once it holds a beer, later calls return at once
        // and nothing is added twice.
        if (!beers.isEmpty()) {
            return;
        }
        // try-with-resources closes the asset stream on every path, including a parse failure.
        try (InputStream stream = activity.getAssets().open("catalogue.json")) {
            JSONObject catalogue = new JSONObject(readText(stream));

            JSONArray categoryItems = catalogue.getJSONArray("categories");
            for (int i = 0; i < categoryItems.length(); i++) {
                JSONObject category = categoryItems.getJSONObject(i);
                // Each key listed here builds a new BeerStyle. A key listed in two categories
                // makes two objects, and the later one wins in styles.
                JSONArray keys = category.getJSONArray("styles");
                List<BeerStyle> categoryStyles = new ArrayList<>();
                for (int j = 0; j < keys.length(); j++) {
                    BeerStyle style = new BeerStyle(activity, keys.getString(j));
                    styles.put(style.key, style);
                    // Every style gets an empty list before any beer is read, so the add below
                    // finds a list for each listed style. A beer whose style is in no category
                    // gets null and throws.
                    beersByStyle.put(style.key, new ArrayList<>());
                    categoryStyles.add(style);
                }
                categories.add(new StyleCategory(category.getString("name"), categoryStyles));
            }

            JSONArray beerItems = catalogue.getJSONArray("beers");
            for (int i = 0; i < beerItems.length(); i++) {
                JSONObject item = beerItems.getJSONObject(i);
                // The names value is a simple class name resolved in app.beers, such as
                // KrymBelayaSkalaNames. The class needs a public no-argument constructor and must
                // be a Map of language code to name.
                @SuppressWarnings("unchecked")
                Map<String, String> names = (Map<String, String>) Class.forName("app.beers." + item.getString("names"))
                        .getDeclaredConstructor().newInstance();
                String styleKey = item.getString("style");
                // The rating from the file goes to the constructor; userRating is set separately
                // once all beers are in.
                Beer beer = new Beer(activity, styles, item.getString("id"), names, item.getString("country"),
                        item.getDouble("abv"), item.getInt("ibu"), styleKey, item.getDouble("rating"));
                // A repeated id replaces the earlier beer in beers, though both stay in their
                // style list.
                beers.put(beer.beerId, beer);
                beersByStyle.get(styleKey).add(beer);
            }
        } catch (IOException | JSONException | ReflectiveOperationException exception) {
            // Read, parse and reflection failures all become one unchecked exception, with the
            // cause kept.
            throw new IllegalStateException("catalogue.json cannot be read", exception);
        }

        // Ranks are assigned only after every beer is added, so each style list is complete: three
        // beers in a style get userRating 1, 2 and 3 in sorted order.
        for (List<Beer> beersOfStyle : beersByStyle.values()) {
            Collections.sort(beersOfStyle, BeerRatingComparator.INSTANCE);
            for (int i = 0; i < beersOfStyle.size(); i++) {
                beersOfStyle.get(i).userRating = i + 1;
            }
        }
    }

    /**
     * Returns the string resource with the given name.
     */
    public static String getStringByName(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }

    /**
     * Shows an alert with a message and one button; only a button closes it.
     */
    public static void showAlert(Context context, String message, String buttonText, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, listener)
                .show();
    }

    /**
     * Shows an alert with a message, a positive and a negative button; only a button closes it.
     */
    public static void showConfirm(Context context, String message, String positiveText, String negativeText,
                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Opens an email to the address with the subject, the body if not null and the attachment if
     * not null.
     */
    public static void sendEmail(Context context, String mailto, String subject, String body, Uri attachment) {
        Intent intent;
        if (attachment != null) {
            // ACTION_SEND with an image type is used because a mailto SENDTO intent carries no
            // stream; as a result, any app that takes images may be offered.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
        } else {
            // Without an attachment, the mailto URI limits the choice to email apps.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailto));
        }
        // Set on both intents, since ACTION_SEND has no URI to carry the recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        // The chooser has no title and is shown even when a default app exists.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Shares a text.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Stores whether the app is rated, in the default preferences.
     */
    public static void setAppRated(Context context, boolean rated) {
        // apply writes in the background; the key comes from a string resource, so it must match
        // wherever the flag is read.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(context.getString(R.string.shared_preferences_key_is_app_rated), rated)
                .apply();
    }

    /**
     * Returns the current date and time as stored: later dates sort after earlier ones.
     */
    public static String now() {
        // Fields run from year to second and are zero-padded, so comparing two stored strings as
        // text orders them by time.
        return LocalDateTime.now().format(STORED_DATE);
    }

    /**
     * Returns a stored date for display; a scanned one also shows the time.
     */
    public static String formatDate(String date, boolean scanned) {
        // A string not in the stored pattern throws DateTimeParseException.
        LocalDateTime dateTime = LocalDateTime.parse(date, STORED_DATE);
        // A formatter is built on each call; scanned adds hours and minutes, and seconds are never
        // shown.
        return dateTime.format(DateTimeFormatter.ofPattern(scanned ? "dd.MM.yyyy HH:mm" : "dd.MM.yyyy"));
    }

    /**
     * Reads the whole stream as UTF-8 text; a null stream gives null.
     */
    public static String readText(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Bytes are gathered first and decoded once at the end, so a multi-byte character split
        // across two reads still decodes whole.
        byte[] buffer = new byte[8192];
        int count;
        // read returns -1 only at end of stream. The stream is not closed here, because the caller
        // owns it.
        while ((count = stream.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
