/*
 * Immutable page content: main text, image resource id and bottom text, taken by the constructor
 * in that order and only read afterwards.
 */
package com.galdafen.toca_world_2;

public class Page {
    private final String text;
    private final String bottom_text;
    private final int image;

    public Page(String text, int image, String bottom_text) {
        this.text = text;
        this.image = image;
        this.bottom_text = bottom_text;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }

    public String getBottom_text() {
        return bottom_text;
    }
}
