// Stand-in for Google Play services' toString helper: "Name{a=1, b=2}".
package com.google.android.gms.internal.ads;

public final class im {
    private final StringBuilder text;
    private boolean first = true;

    public im(Object owner) {
        text = new StringBuilder(owner.getClass().getSimpleName()).append('{');
    }

    public im d(Object value, String name) {
        text.append(first ? "" : ", ").append(name).append('=').append(value);
        first = false;
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
