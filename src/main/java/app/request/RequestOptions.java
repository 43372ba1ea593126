package app.request;

import java.security.MessageDigest;

public final class RequestOptions implements DigestUpdatable {
    /**
     * Holds only values set explicitly; defaults are never stored here.
     */
    private final k.a_2<Option<?>, Object> values = new o1.b_2<>();

    private static <T> void updateValue(
            Option<T> option, Object value, MessageDigest messageDigest) {
        // Unchecked cast; put ties each value's type to its option, so the stored value matches T.
        option.update((T) value, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each stored option adds its own value to the digest; defaults left unset add nothing.
        for (int i = 0; i < values.size(); i++) {
            updateValue(values.i(i), values.m(i), messageDigest);
        }
    }

    // Falls back to the option's default when no value has been set
    public <T> T getValue(Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void putAll(RequestOptions other) {
        values.j(other.values);
    }

    /**
     * Returns this so calls can be chained.
     */
    public <T> RequestOptions put(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) o;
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
