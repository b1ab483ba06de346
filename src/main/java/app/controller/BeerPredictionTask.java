/*
 * Uploads a photo and a few device strings to a prediction service on a background thread, then
 * sends the result to one of three loader callbacks. doInBackground posts a multipart form and
 * returns either the response body or the marker "error". onPostExecute runs back on the main
 * thread, reads a beer id from that body and looks it up in AppUtils.beers. For each outcome it
 * builds a matching callback around the listener, stores it on the listener's LoaderFragment and
 * calls onLoaded. Every branch casts the listener to LoaderCallback, so it must be one.
 */
package app.controller;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.model.Beer;
import app.ui.listener.LoaderCallback;
import app.ui.listener.LoaderScanErrorCallback;
import app.ui.listener.LoaderScanNotFoundCallback;
import app.ui.listener.LoaderScanSuccessCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import c.d.b.c.AppUtils;
import voiceapp.beerscanner.control.fragment.LoaderFragment;

public class BeerPredictionTask extends AsyncTask {

    public PredictionListener listener;

    public BeerPredictionTask(PredictionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Stays "error" unless the server answers 200, so a timeout, an I/O failure and a non-200
        // status all reach onPostExecute as the same value.
        String response = "error";
        Bitmap bitmap = (Bitmap) objects[0];
        String appInstanceId = (String) objects[1];
        String deviceLang = (String) objects[2];
        String source = (String) objects[3];
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, and the whole encoded image is held in memory
        // before it is sent.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        try {
            URL url = new URL("http://beer-predict.example:3001/predict");
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            // This boundary must match the one written between the parts below; if only one of
            // them changes, the body can no longer be split into its fields.
            urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");
            // Both values are in milliseconds: 4 s to connect and 10 s to wait for data; running
            // out of either raises an IOException, which the catch below takes.
            urlConnection.setConnectTimeout(4000);
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();
            OutputStream outStream = urlConnection.getOutputStream();
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            String boundary = "*****";

            // Each part is a boundary line, its headers, a blank line, the value and a line end;
            // the JPEG comes first, under the field name "picture".
            outStream.write((twoHyphens + boundary + lineEnd).getBytes());
            outStream.write(("Content-Disposition: form-data; name=\"picture\"; filename=\"file.jpg\"" + lineEnd).getBytes());
            outStream.write(("Content-Type: image/jpg" + lineEnd).getBytes());
            outStream.write(lineEnd.getBytes());
            outStream.write(byteArray);
            outStream.write(lineEnd.getBytes());

            outStream.write((twoHyphens + boundary + lineEnd).getBytes());
            outStream.write(("Content-Disposition: form-data; name=\"app_instance_id\"" + lineEnd).getBytes());
            outStream.write(("Content-Type: text/plain; charset=utf-8" + lineEnd).getBytes());
            outStream.write(lineEnd.getBytes());
            outStream.write(appInstanceId.getBytes(Charset.forName("UTF-8")));
            outStream.write(lineEnd.getBytes());

            outStream.write((twoHyphens + boundary + lineEnd).getBytes());
            outStream.write(("Content-Disposition: form-data; name=\"device_lang\"" + lineEnd).getBytes());
            outStream.write(("Content-Type: text/plain; charset=utf-8" + lineEnd).getBytes());
            outStream.write(lineEnd.getBytes());
            outStream.write(deviceLang.getBytes(Charset.forName("UTF-8")));
            outStream.write(lineEnd.getBytes());

            outStream.write((twoHyphens + boundary + lineEnd).getBytes());
            outStream.write(("Content-Disposition: form-data; name=\"platform\"" + lineEnd).getBytes());
            outStream.write(("Content-Type: text/plain; charset=utf-8" + lineEnd).getBytes());
            outStream.write(lineEnd.getBytes());
            // The platform field is fixed and is not taken from the task's arguments.
            outStream.write("android".getBytes(Charset.forName("UTF-8")));
            outStream.write(lineEnd.getBytes());

            outStream.write((twoHyphens + boundary + lineEnd).getBytes());
            outStream.write(("Content-Disposition: form-data; name=\"source\"" + lineEnd).getBytes());
            outStream.write(("Content-Type: text/plain; charset=utf-8" + lineEnd).getBytes());
            outStream.write(lineEnd.getBytes());
            outStream.write(source.getBytes(Charset.forName("UTF-8")));
            outStream.write(lineEnd.getBytes());

            // The closing boundary carries the trailing "--" that ends the form.
            outStream.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes());
            outStream.flush();
            outStream.close();

            // Only a 200 body becomes the result that onPostExecute parses.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                response = AppUtils.readText(urlConnection.getInputStream());
            } else {
                // The error body is read and then dropped, so the result stays "error".
                AppUtils.readText(urlConnection.getErrorStream());
            }
            urlConnection.disconnect();
        } catch (IOException e) {
            String message = e.getMessage();
        }
        return response;
    }

    @Override
    public void onPostExecute(Object object) {
        String response = (String) object;
        // Only the marker set in doInBackground leads to the error callback; any other text is
        // parsed as JSON.
        if (response.equals("error")) {
            LoaderCallback callback = (LoaderCallback) listener;
            LoaderFragment fragment = callback.fragment;
            LoaderScanErrorCallback errorCallback = new LoaderScanErrorCallback(callback);
            fragment.callback = errorCallback;
            errorCallback.onLoaded();
        } else {
            String beerId1 = null;
            try {
                // Expects a body shaped like {"prediction":{"beer_id":"..."}}; a missing key or
                // invalid JSON throws and leaves beerId1 null.
                beerId1 = new JSONObject(response).getJSONObject("prediction").getString("beer_id");
            } catch (JSONException e) {
                e.getMessage();
            }
            // When no id could be read, the not-found callback is shown.
            if (beerId1 == null) {
                LoaderCallback callback = (LoaderCallback) listener;
                LoaderFragment fragment = callback.fragment;
                LoaderScanNotFoundCallback notFoundCallback = new LoaderScanNotFoundCallback(callback);
                fragment.callback = notFoundCallback;
                notFoundCallback.onLoaded();
            } else {
                // The id must also be in the locally loaded catalog; an id the app does not know
                // is treated as not found, just like a missing id.
                Beer beer = AppUtils.beers.get(beerId1);
                if (beer == null) {
                    LoaderCallback callback = (LoaderCallback) listener;
                    LoaderFragment fragment = callback.fragment;
                    LoaderScanNotFoundCallback notFoundCallback = new LoaderScanNotFoundCallback(callback);
                    fragment.callback = notFoundCallback;
                    notFoundCallback.onLoaded();
                } else {
                    LoaderCallback callback = (LoaderCallback) listener;
                    LoaderFragment fragment = callback.fragment;
                    // Only this branch passes the Beer on to its callback.
                    LoaderScanSuccessCallback successCallback = new LoaderScanSuccessCallback(callback, beer);
                    fragment.callback = successCallback;
                    successCallback.onLoaded();
                }
            }
        }
    }
}
