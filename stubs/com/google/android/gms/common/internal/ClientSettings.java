// Play-services stand-in: the scopes that a client asks for.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final Set<Scope> requiredScopes;
    private final Map<Api<?>, zaa> optionalApis;

    public ClientSettings(Set<Scope> requiredScopes, Map<Api<?>, zaa> optionalApis) {
        this.requiredScopes = requiredScopes;
        this.optionalApis = optionalApis;
    }

    public Set<Scope> getRequiredScopes() {
        return requiredScopes;
    }

    /** The optional APIs with their scopes. */
    public Map<Api<?>, zaa> zaa() {
        return optionalApis;
    }

    public static final class zaa {
        public final Set<Scope> zaa;

        public zaa(Set<Scope> scopes) {
            this.zaa = scopes;
        }
    }
}
