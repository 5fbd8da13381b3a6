package com.app.javad.minapp.slider;

/**
 * @Description: a slider item holding its image url
 */
public class SliderItem {

    /**
     * saved image url
     */
    public String imageUrl;
}
