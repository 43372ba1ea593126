/*
 * Immutable pair set once by the constructor. The field named type carries the label text, and id
 * is kept as a String.
 */
package app.model;

/** One row of ChoosingDialog's lists: the id handed back and the label shown. */
public final class PopUpChoosingModel {
    private final String id;
    private final String type;

    public PopUpChoosingModel(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }
}
