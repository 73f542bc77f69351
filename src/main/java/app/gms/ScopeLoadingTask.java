/*
 * Worker task that builds the scope set for the owner's clients and stores it in owner.a.n.p. Then
 * it asks each listed client for its remote service with owner.o and that set.
 */
package app.gms;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ScopeLoadingTask extends BaseClientTask {
    public final ArrayList<Api.Client> clients;
    public final zaaf owner;

    public ScopeLoadingTask(zaaf owner, ArrayList<Api.Client> clients) {
        super(owner);
        this.owner = owner;
        this.clients = clients;
    }

    @WorkerThread
    @Override
    public final void runTask() {
        zaar apiClient = owner.a.n;
        Set<Scope> scopes;
        ClientSettings clientSettings = owner.r;
        if (clientSettings == null) {
            // Without ClientSettings the set is empty.
            scopes = Collections.emptySet();
        } else {
            // The set holds the required scopes plus those of each api whose zac key is absent
            // from owner.a.g, and the HashSet drops duplicates. Example: required {A}, api X
            // absent with {B}, api Y present with {C} gives {A, B}.
            HashSet<Scope> hashSet = new HashSet<>(clientSettings.getRequiredScopes());
            Map<Api<?>, ClientSettings.zaa> clientForApiMap = owner.r.zaa();
            for (Api<?> api : clientForApiMap.keySet()) {
                if (!owner.a.g.containsKey(api.zac())) {
                    hashSet.addAll(clientForApiMap.get(api).zaa);
                }
            }
            scopes = hashSet;
        }
        // This must be stored before the loop, because the loop reads owner.a.n.p, which is the
        // same object as apiClient.
        apiClient.p = scopes;

        int size = clients.size();
        int i = 0;
        while (i < size) {
            Api.Client client = clients.get(i);
            i++;
            client.getRemoteService(owner.o, owner.a.n.p);
        }
    }
}
