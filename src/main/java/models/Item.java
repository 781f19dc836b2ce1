package models;

/** A station, movie or page; one without a url is a heading. */
public class Item {
    public final String name, url;

    public Item(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
