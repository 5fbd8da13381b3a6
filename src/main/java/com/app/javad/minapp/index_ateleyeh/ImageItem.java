package com.app.javad.minapp.index_ateleyeh;

/**
 * @Description: a slider item holding its image url
 */
public class ImageItem {

    /**
     * saved image url
     */
    public String url;


}
