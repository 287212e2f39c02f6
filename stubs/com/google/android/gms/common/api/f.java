// Stand-in for Google Play services' Api: a named service API and the builder of its client.
package com.google.android.gms.common.api;

import clients.FactoryHolder;

public final class f {
    public final FactoryHolder factory;

    public f(String name, FactoryHolder factory, e_2 key) {
        this.factory = factory;
    }
}
