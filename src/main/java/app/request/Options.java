/*
 * Collects option values as a Glide Key. put and putAll store values, getValue reads them back or
 * falls back to the option's default, and updateDiskCacheKey hands every stored value to its
 * option to fold into a MessageDigest. Only stored values take part in equals and hashCode. So two
 * Options that differ only in whether a default was also set explicitly compare unequal, even
 * though getValue returns the same thing for both.
 */
package app.request;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * Holds only values set explicitly; defaults are never stored here.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    private static <T> void updateValue(
            Option<T> option, Object value, MessageDigest messageDigest) {
        // Unchecked cast; put ties each value's type to its option, so the stored value matches T.
        option.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each stored option adds its own value to the digest; defaults left unset add nothing.
        for (int i = 0; i < values.size(); i++) {
            updateValue(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    // Falls back to the option's default when no value has been set
    public <T> T getValue(Option<T> option) {
        // containsKey is checked instead of testing get() for null, so a value explicitly put as
        // null comes back as null rather than as the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(Options other) {
        // Entries from other replace this map's entries for the same option, options set only here
        // are kept, and other's unset defaults bring nothing across.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    /**
     * Returns this so calls can be chained.
     */
    public <T> Options put(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Compares stored values only, so defaults play no part in equality or hashing.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }

}
