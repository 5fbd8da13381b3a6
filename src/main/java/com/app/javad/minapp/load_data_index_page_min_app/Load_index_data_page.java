/*
 * Shows a loading screen and sends a connect_user event over G.socketClient. It then runs four
 * HTTP requests one after another (cards, categories, fares, sliders), each started by the
 * previous one's callback. On success each callback stores its data on G and sets its flag on this
 * activity. The slider callback then calls openMainWhenReady, which opens main_cardviewda and
 * closes this screen.
 */
package com.app.javad.minapp.load_data_index_page_min_app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.app.javad.minapp.G;
import com.app.javad.minapp.R;
import com.app.javad.minapp.main_cardviewda;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONException;
import org.json.JSONObject;

public class Load_index_data_page extends AppCompatActivity {

    /**
     * Each flag is set to 1 by its callback only after that data is stored (the slider's also when
     * its request fails: the home page works without it); openMainWhenReady needs all four at 1.
     */
    int sliderLoaded = 0;
    int cardsLoaded = 0;
    int categoriesLoaded = 0;
    int faresLoaded = 0;

    // Opens the main page only after all four requests have completed
    public void openMainWhenReady() {
        if (sliderLoaded == 1 && cardsLoaded == 1 && categoriesLoaded == 1 && faresLoaded == 1) {
            startActivity(new Intent(this, main_cardviewda.class));
            // finish() removes the loading screen, so Back from the main page does not return to
            // it.
            finish();
        }
    }


    public void loadCategories() {
        // Each loader builds its own OkHttpClient and enqueues the request asynchronously. The
        // callback receives this activity so it can set its flag and start the next step.
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.categoriesUrl);

        client.newCall(builder.build()).enqueue(new CategoryListCallback(Load_index_data_page.this));
    }


    public void loadCards() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.cardsUrl);

        client.newCall(builder.build()).enqueue(new CardListCallback(Load_index_data_page.this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_index_data_page);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#FF26BFEB"));
        }

        // The connect_user event is emitted before any request is made. A JSONException from put
        // is only printed, and loading continues.
        JSONObject userData = new JSONObject();
        try {
            userData.put("user_cod", G.userCode);
            G.socketClient.emit("connect_user", userData);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Requests are chained: cards -> categories -> fares -> sliders
        loadCards();
    }


    public void loadSliders() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.sliderUrl);

        client.newCall(builder.build()).enqueue(new SliderDataCallback(Load_index_data_page.this));
    }

    public void loadFareSettings() {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(G.fareSettingsUrl);

        client.newCall(builder.build()).enqueue(new FareSettingsCallback(Load_index_data_page.this));
    }

}
