/*
 * Immutable list entry; a null url makes a full-width grid row.
 */
package models;

public class Item {
    public final String name, url;

    public Item(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
