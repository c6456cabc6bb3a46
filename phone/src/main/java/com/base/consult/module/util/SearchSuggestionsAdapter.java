package com.base.consult.module.util;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.v4.widget.SimpleCursorAdapter;

import com.base.consult.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for querying search suggestions from Google Places API
 */
public class SearchSuggestionsAdapter extends SimpleCursorAdapter {
    /**
     * Static, so every new adapter overwrites the key for all instances; it is set from the
     * places_api_key resource in the constructor.
     */
    private static String API_KEY;

    public static final String AUTHORITY = "com.base.consult.module.search_suggestion_provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/search");
    private static final String TAG = "search_suggestions_adapter";
    private static final String LOG_TAG = "com.base.consult.module.ShopLocator";
    private ArrayList<String> mLastResults = new ArrayList<String>();
    private static final String[] mVisible = new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1};
    private static final int[] mViewIds = new int[]{android.R.id.text1};
    private static final String[] SEARCH_SUGGEST_COLUMNS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
    };

    //predefined strings to handle http requests and definition of Google Places JSON communication
    /**
     * System property that overrides the place-search address of R.string.places_api_base_url.
     */
    public static final String PLACES_URL_PROPERTY = "consult.places.url";
    private static String PLACES_API_BASE;
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    public SearchSuggestionsAdapter(Context context) {
        // Starts with no cursor; rows come from runQueryOnBackgroundThread. SUGGEST_COLUMN_TEXT_1
        // is shown in text1 of the row layout.
        super(context, R.layout.shop_suggestion_lisitemview, null, mVisible, mViewIds, 0);
        API_KEY = context.getResources().getString(R.string.places_api_key);
        PLACES_API_BASE = System.getProperty(PLACES_URL_PROPERTY, context.getString(R.string.places_api_base_url));
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // Lat and Lon are always 0 here, so the location sent is "0.0,0.0" with a 5000 m radius.
        return getResults(constraint.toString(), 0, 0);
    }

    /**
     * Really and truly calls out to Google Places to grab some autocomplete like
     * suggestions
     * @param Query free text, search query e.g. company name, street
     * @param Lat location dimension to search around
     * @param Lon location
     * @return a cursor containing the results
     */
    private MatrixCursor getResults(String Query, double Lat, double Lon) {
        // Stays null on URL, network or early JSON failure; a JSON error inside the loop returns
        // the cursor with only the rows added so far.
        MatrixCursor results = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            String apiKey = "?sensor=true&key=" + API_KEY;
            String localize = "&location=" + Lat + "," + Lon;
            String searchKey = "&input=" + URLEncoder.encode(Query, "utf8");
            String radiusValue = "&radius=5000";

            // The key part starts with "?", so it must come right after the path, e.g.
            // .../place/autocomplete/json?sensor=true&key=K&radius=5000&location=0.0,0.0&input=...
            URL url = new URL(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON + apiKey + radiusValue +
                    localize + searchKey);

            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return results;
        } catch (IOException e) {
            return results;
        } finally {
            // Runs after a full read too; the text is already held in jsonResults.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            results = new MatrixCursor(SEARCH_SUGGEST_COLUMNS, 1);
            // Rebuilt in the same order as the cursor rows so getSuggestion(position) matches a
            // row. It is built apart and replaces the list the UI thread reads once complete, so a
            // failed request leaves the previous list in place.
            ArrayList<String> lastResults = new ArrayList<String>();
            for (int i = 0; i < predsJsonArray.length(); i++) {
                JSONObject jsonObject = predsJsonArray.getJSONObject(i);

                lastResults.add(jsonObject.getString("description"));

                // _ID values start at 2 for row 0. The "terms" value is stored as text in the
                // intent data id column.
                results.addRow(new String[]{
                        "" + (i + 2), //_ID Requires an ID to work properly
                        jsonObject.getString("description"),
                        jsonObject.getString("terms")});

            }
            mLastResults = lastResults;
        } catch (JSONException e) {
            return results;
        }
        return results;
    }

    /**
     * Throws IndexOutOfBoundsException for a position beyond the last parsed results.
     */
    public String getSuggestion(int position){
        return mLastResults.get(position);
    }

}
