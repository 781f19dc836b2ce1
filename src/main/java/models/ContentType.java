/*
 * Immutable id and display name; HomeActivity chooses each tab's fragment by id.
 */
package models;

import java.io.Serializable;

public class ContentType implements Serializable {
    public final String id, name;

    public ContentType(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
