package com.app.javad.minapp.slider;

public class ImageUrlParser {

    //  extracts the image url from input such as [{"m_image":"..."}]

    public static String extractImage(String rawImage) {
        // Input without "[{" is returned unchanged; null input throws here.
        if (rawImage.indexOf("[{") == -1)
            return rawImage;
        // Stays null when parsing throws, so callers must accept a null result.
        String finalImage = null;
        try {
            f.a.a_2 json = new f.a.a_2(rawImage);
            finalImage = json.b(0).g("m_image");

        } catch (f.a.b_2 e) {
            e.printStackTrace();
        }
        return finalImage;
    }
}
