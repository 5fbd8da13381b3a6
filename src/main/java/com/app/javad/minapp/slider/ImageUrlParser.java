/*
 * Returns text without "[{" unchanged. Otherwise it parses the text as a JSON array and returns
 * the first object's m_image.
 */
package com.app.javad.minapp.slider;

public class ImageUrlParser {

    //  extracts the image url from input such as [{"m_image":"..."}]

    public static String extractImage(String rawImage) {
        if (rawImage.indexOf("[{") == -1)
            return rawImage;
        String finalImage = null;
        try {
            org.json.JSONArray json = new org.json.JSONArray(rawImage);
            finalImage = json.getJSONObject(0).getString("m_image");

        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return finalImage;
    }
}
