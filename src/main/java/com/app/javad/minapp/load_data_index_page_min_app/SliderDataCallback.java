/*
 * Parses the slider endpoint's response as the last step of Load_index_data_page's chain. It sets
 * sliderLoaded and calls openMainWhenReady after success, after a failed request and after a JSON
 * error. Only the first array element is used. Its five slides become three parallel lists on G
 * (image URLs, titles, subtitles), and its card details are copied into single fields on G. Those
 * copies are read from the CardModel after it is added to G.sliderList, so the list must hold just
 * that one entry at index 0.
 */
package com.app.javad.minapp.load_data_index_page_min_app;

import android.util.Log;

import com.app.javad.minapp.CardModel;
import com.app.javad.minapp.G;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

class SliderDataCallback implements Callback {

    final Load_index_data_page activity;

    SliderDataCallback(Load_index_data_page activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The home page works without its slider, so a failed request still opens it.
        e.printStackTrace();
        activity.sliderLoaded = 1;
        activity.openMainWhenReady();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // A non-success status throws here, before sliderLoaded is set, so this path does not call
        // openMainWhenReady.
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response);
        }
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            Log.e(headers.name(i), headers.value(i));
        }
        String responseData = response.body().string();
        try {
            JSONArray slider_dataJsonArray = new JSONArray(responseData);

            // All four lists are emptied before any field is read. Because sliderList.add comes
            // after every read, a JSONException below leaves all four lists empty while the catch
            // still opens the main page.
            if (G.sliderList.size() > 0) {
                G.sliderList.clear();
            }
            if (G.sliderImages.size() > 0) {
                G.sliderImages.clear();
            }
            if (G.sliderTitles.size() > 0) {
                G.sliderTitles.clear();
            }
            if (G.sliderSubtitles.size() > 0) {
                G.sliderSubtitles.clear();
            }
            // One CardModel carries every slide and card field from element 0. An empty array
            // throws JSONException at getJSONObject(0) and goes to the catch.
            CardModel slider = new CardModel();
            slider.imageUrl = slider_dataJsonArray.getJSONObject(0).getString("url_image");
            // G.sliderImageNames is appended to and not reset in this handler. With slide images
            // a.jpg to e.jpg, one successful run adds "a.jpg:b.jpg:c.jpg:d.jpg:e.jpg:" after
            // whatever it already held. A run that fails midway keeps the names appended before
            // the failure.
            G.sliderImageNames = G.sliderImageNames + slider.imageUrl + ":";

            slider.slide1Text1 = slider_dataJsonArray.getJSONObject(0).getString("txt1_slid1");
            slider.slide1Text2 = slider_dataJsonArray.getJSONObject(0).getString("txt2_slid1");

            slider.slide2Image = slider_dataJsonArray.getJSONObject(0).getString("img_slid2");
            G.sliderImageNames = G.sliderImageNames + slider.slide2Image + ":";

            slider.slide2Text1 = slider_dataJsonArray.getJSONObject(0).getString("txt1_slid2");
            slider.slide2Text2 = slider_dataJsonArray.getJSONObject(0).getString("txt2_slid2");

            slider.slide3Image = slider_dataJsonArray.getJSONObject(0).getString("img_slid3");
            G.sliderImageNames = G.sliderImageNames + slider.slide3Image + ":";

            slider.slide3Text1 = slider_dataJsonArray.getJSONObject(0).getString("txt1_slid3");
            slider.slide3Text2 = slider_dataJsonArray.getJSONObject(0).getString("txt2_slid3");

            slider.slide4Image = slider_dataJsonArray.getJSONObject(0).getString("img_slid4");
            G.sliderImageNames = G.sliderImageNames + slider.slide4Image + ":";

            slider.slide4Text1 = slider_dataJsonArray.getJSONObject(0).getString("txt1_slid4");
            slider.slide4Text2 = slider_dataJsonArray.getJSONObject(0).getString("txt2_slid4");

            slider.slide5Image = slider_dataJsonArray.getJSONObject(0).getString("img_slid5");
            G.sliderImageNames = G.sliderImageNames + slider.slide5Image + ":";

            slider.slide5Text1 = slider_dataJsonArray.getJSONObject(0).getString("txt1_slid5");
            slider.slide5Text2 = slider_dataJsonArray.getJSONObject(0).getString("txt2_slid5");


            slider.name = slider_dataJsonArray.getJSONObject(0).getString("name_card");
            slider.selectId = slider_dataJsonArray.getJSONObject(0).getString("id_select_card");
            // These G fields are set straight from the JSON rather than from the model. G.marketId
            // here replaces the value CategoryListCallback left, since this handler runs after it.
            G.selectedCardId = slider_dataJsonArray.getJSONObject(0).getString("id_select_card");
            G.marketId = slider_dataJsonArray.getJSONObject(0).getString("m_id");
            G.cardImageUrl = slider_dataJsonArray.getJSONObject(0).getString("url_image");
            slider.viewId = slider_dataJsonArray.getJSONObject(0).getString("id_view_card");
            slider.description1 = slider_dataJsonArray.getJSONObject(0).getString("tozehat_card1");
            slider.description2 = slider_dataJsonArray.getJSONObject(0).getString("tozehat_card2");
            slider.status = slider_dataJsonArray.getJSONObject(0).getString("vazeyat");
            G.cardStatus = slider_dataJsonArray.getJSONObject(0).getString("vazeyat");
            slider.maxPrice = slider_dataJsonArray.getJSONObject(0).getString("max_mablagh");
            slider.deliveryTime = slider_dataJsonArray.getJSONObject(0).getString("time_ersal");
            slider.deliveryCost = slider_dataJsonArray.getJSONObject(0).getString("hazeheh_ersal");
            slider.type = slider_dataJsonArray.getJSONObject(0).getString("type");
            slider.showPrice = slider_dataJsonArray.getJSONObject(0).getString("show_mablagh");
            slider.payOnline = slider_dataJsonArray.getJSONObject(0).getString("pardakht_online");
            slider.payInPerson = slider_dataJsonArray.getJSONObject(0).getString("pardakht_hozori");
            slider.payCard = slider_dataJsonArray.getJSONObject(0).getString("pardakht_cart_banki");
            slider.payCash = slider_dataJsonArray.getJSONObject(0).getString("pardakht_naghdi");
            slider.dailyRequestLimit = slider_dataJsonArray.getJSONObject(0).getString("mizan_darkhast_dar_roz");
            G.storeRulesPage = slider_dataJsonArray.getJSONObject(0).getString("page_ghavanin_froshgah");

            // sliderList was cleared above, so this entry sits at index 0, which every get(0)
            // below relies on.
            G.sliderList.add(slider);

            // Copies the name, type, price, delivery, payment and daily-limit values from the
            // stored model into single fields on G, each as the raw JSON string.
            G.showPrice = G.sliderList.get(0).showPrice;

            G.cardName = G.sliderList.get(0).name;
            G.maxPrice = G.sliderList.get(0).maxPrice;
            G.deliveryTime = G.sliderList.get(0).deliveryTime;
            G.deliveryCost = G.sliderList.get(0).deliveryCost;

            G.cardType = G.sliderList.get(0).type;
            G.payCash = G.sliderList.get(0).payCash;
            G.payCard = G.sliderList.get(0).payCard;
            G.payOnline = G.sliderList.get(0).payOnline;
            G.payInPerson = G.sliderList.get(0).payInPerson;
            G.dailyRequestLimit = G.sliderList.get(0).dailyRequestLimit;

            // Index k in sliderImages, sliderTitles and sliderSubtitles describes slide k+1.
            // url_image is slide 1 and img_slid2 to img_slid5 follow, each prefixed with
            // G.imageBaseUrl.
            G.sliderImages.add(G.imageBaseUrl + G.sliderList.get(0).imageUrl);
            G.sliderImages.add(G.imageBaseUrl + G.sliderList.get(0).slide2Image);
            G.sliderImages.add(G.imageBaseUrl + G.sliderList.get(0).slide3Image);
            G.sliderImages.add(G.imageBaseUrl + G.sliderList.get(0).slide4Image);
            G.sliderImages.add(G.imageBaseUrl + G.sliderList.get(0).slide5Image);

            G.sliderTitles.add(G.sliderList.get(0).slide1Text1);
            G.sliderTitles.add(G.sliderList.get(0).slide2Text1);
            G.sliderTitles.add(G.sliderList.get(0).slide3Text1);
            G.sliderTitles.add(G.sliderList.get(0).slide4Text1);
            G.sliderTitles.add(G.sliderList.get(0).slide5Text1);

            G.sliderSubtitles.add(G.sliderList.get(0).slide1Text2);
            G.sliderSubtitles.add(G.sliderList.get(0).slide2Text2);
            G.sliderSubtitles.add(G.sliderList.get(0).slide3Text2);
            G.sliderSubtitles.add(G.sliderList.get(0).slide4Text2);
            G.sliderSubtitles.add(G.sliderList.get(0).slide5Text2);

            // On success the flag is set and the check runs. The earlier three steps must already
            // have set their flags for the main page to open.
            activity.sliderLoaded = 1;
            activity.openMainWhenReady();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.sliderLoaded = 1;
            activity.openMainWhenReady();
        }
    }
}
