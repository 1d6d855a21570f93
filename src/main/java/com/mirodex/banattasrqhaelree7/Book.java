/*
 * One list entry: a title, the drawable resource id drawn beside it, and its asset key.
 */
package com.mirodex.banattasrqhaelree7;

public class Book {
    final String title;
    final int image;
    final String key;

    public Book(String title, int image, String key) {
        this.title = title;
        this.image = image;
        this.key = key;
    }
}
