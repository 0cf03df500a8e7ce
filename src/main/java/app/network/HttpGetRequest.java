/*
 * Performs an HTTPS GET and returns its status and body. appendQuery first merges the params map
 * into the URL as a UTF-8 encoded query string. execute then opens the connection, sends each
 * entry of the public headers map as a request property, and reads the whole response as UTF-8
 * text into an HttpResponse. The stream and connection are released in finally, so they are closed
 * even when a step throws.
 */
package app.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.http.HttpResponse;

public class HttpGetRequest {

    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        headers = new HashMap<>();
    }

    public final String appendQuery(String _url,
                                    Map<String, String> query) throws UnsupportedEncodingException {

        final Set<Map.Entry<String, String>> entries = query.entrySet();
        String url_ = _url;

        final StringBuilder queryBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        Map.Entry<String, String> tempEntry;
        if (iterator.hasNext()) {
            tempEntry = iterator.next();
            queryBuilder
                    .append(URLEncoder.encode(tempEntry.getKey(), "UTF-8"))
                    .append("=")
                    .append(tempEntry.getValue() != null ? URLEncoder.encode(tempEntry.getValue(), "UTF-8") : "");
        }

        while (iterator.hasNext()) {
            tempEntry = iterator.next();
            queryBuilder
                    .append("&")
                    .append(URLEncoder.encode(tempEntry.getKey(), "UTF-8"))
                    .append("=")
                    .append(tempEntry.getValue() != null ? URLEncoder.encode(tempEntry.getValue(), "UTF-8") : "");
        }

        final String queryString = queryBuilder.toString();
        // An empty map leaves the URL untouched, with no trailing ?.
        if (queryString.isEmpty())
            return url_;

        if (url_.contains("?")) {
            if (!url_.endsWith("&"))
                url_ += "&";
        } else {
            url_ += "?";
        }

        url_ += queryString;
        return url_;
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        InputStream in = null;
        BufferedReader br = null;
        int status;
        String result = null;

        try {
            String url_ = appendQuery(url, params);
            String message = "GET Request URL: " + url_;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }

            URL url = new URL(url_);
            // The URL must use https, since any other connection type fails this cast.
            httpsURLConnection = (HttpsURLConnection) url.openConnection();

            httpsURLConnection.setReadTimeout(10000 /*milliseconds*/);
            httpsURLConnection.setConnectTimeout(10000 /*milliseconds*/);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            // For error statuses getInputStream throws IOException, so execute throws instead of
            // returning an HttpResponse.
            status = httpsURLConnection.getResponseCode();
            in = httpsURLConnection.getInputStream();
            if (in != null) {
                br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                // Copies the body in chunks of up to 8192 chars until read returns -1 at end of
                // stream.
                char[] data = new char[8192];
                StringBuilder sb = new StringBuilder();

                int count;
                while ((count = br.read(data)) != -1) {
                    sb.append(data, 0, count);
                }
                result = sb.toString();
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return new HttpResponse(status, result);
    }
}
