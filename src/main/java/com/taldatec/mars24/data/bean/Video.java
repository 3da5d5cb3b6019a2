/*
 * Holds a private id, title, image and url with no accessors.
 */
package com.taldatec.mars24.data.bean;

public class Video {

    private int id;
    private String title;
    private String img;
    private String url;
}
