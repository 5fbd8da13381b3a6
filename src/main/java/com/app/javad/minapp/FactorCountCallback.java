/*
 * Handles the reply to the store's order-count request. A successful body is read as a JSON array,
 * and its first object's count_factor is compared with G.maxFactorCount. The matching runnable is
 * then posted to the activity's UI thread, because OkHttp runs this callback on a worker thread.
 */
package com.app.javad.minapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class FactorCountCallback implements okhttp3.Callback
{
    final nahveh_pardakht activity;

    FactorCountCallback(nahveh_pardakht activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {}

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException
    {
        if (response.isSuccessful())
        {
            okhttp3.Headers headers = response.headers();
            int headerCount = headers.size();

            for (int i = 0; i < headerCount; ++i)
            {
                Log.e(headers.name(i), headers.value(i));
            }

            // string() reads the whole body at once, and the body can't be read a second time.
            String body = response.body().string();

            try
            {
                JSONArray array = new JSONArray(body);

                // A count equal to the maximum still passes: count 5 with maximum 5 goes to
                // CheckAndSubmitRunnable, and 6 goes to ShowDateExpiredRunnable. Both values are
                // strings parsed as ints, so non-numeric text throws NumberFormatException, which
                // the catch below does not cover.
                if (Integer.parseInt(array.getJSONObject(0).getString("count_factor")) <= Integer.parseInt(G.maxFactorCount))
                {
                    this.activity.runOnUiThread(new CheckAndSubmitRunnable(this));
                }
                else
                {
                    this.activity.runOnUiThread(new ShowDateExpiredRunnable(this));
                }
            }
            catch (JSONException exception)
            {
                exception.printStackTrace();
            }
        }
        else
        {
            throw new IOException("Unexpected code " + response);
        }
    }
}
