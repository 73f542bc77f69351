/*
 * Runs on a worker thread and decides whether the owner's clients may connect. It runs checker.zaa
 * on the clients from clientCallbacks and may report one overall failure as a
 * ConnectionResultTask. Otherwise it connects each client with its own ConnectionProgressCallback,
 * and a client whose own check fails gets a ConnectionReportTask instead. The same map drives both
 * the check and the connect loop.
 */
package app.gms;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.signin.zae;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

public final class ClientConnector extends BaseClientTask {
    public final Map<Api.Client, ConnectionProgressCallback> clientCallbacks;
    public final zaaf owner;

    public ClientConnector(zaaf owner, Map clientCallbacks) {
        super(owner);
        this.owner = owner;
        this.clientCallbacks = clientCallbacks;
    }

    @Override
    @WorkerThread
    @GuardedBy("mLock")
    public final void runTask() {
        zaj checker = new zaj(owner.d);
        ArrayList<Api.Client> noGMSClients = new ArrayList<>();
        ArrayList<Api.Client> hasGMSClients = new ArrayList<>();

        for (Api.Client client : clientCallbacks.keySet()) {
            // A client goes into noGMSClients only when it requires Play services and its
            // callback's allowResolution is false.
            if (client.requiresGooglePlayServices() && !clientCallbacks.get(client).allowResolution) noGMSClients.add(client);
            else hasGMSClients.add(client);
        }

        // The start value -1 differs from SUCCESS, so with an empty map neither loop runs and the
        // failure branch reports code -1.
        int errorCode = -1;
        // Here one passing check is enough: the loop stops at the first SUCCESS. Example: A fails
        // and B gives SUCCESS, so the result is SUCCESS. If every check fails, the last client's
        // code is kept.
        if (noGMSClients.isEmpty()) {
            int size = hasGMSClients.size();
            int i = 0;
            while (i < size) {
                Api.Client client = hasGMSClients.get(i);
                i++;
                if ((errorCode = checker.zaa(owner.c, client)) == ConnectionResult.SUCCESS) break;
            }
        } else {
            // Here every listed client must pass: the loop stops at the first failure and keeps
            // that code, and the clients in hasGMSClients are not checked.
            int size = noGMSClients.size();
            int i = 0;
            while (i < size) {
                Api.Client client = noGMSClients.get(i);
                i++;
                if ((errorCode = checker.zaa(owner.c, client)) != ConnectionResult.SUCCESS) break;
            }
        }

        if (errorCode != ConnectionResult.SUCCESS) {
            ConnectionResult connectionResult = new ConnectionResult(errorCode, null);
            owner.a.b(new ConnectionResultTask(this, owner, connectionResult));
            return;
        }

        // owner.k is used only when owner.m is set, and it may be null.
        if (owner.m) {
            zae signInClient = owner.k;
            if (signInClient != null) signInClient.zab();
        }
        // Each client is checked again on its own, so a single failing client gets a
        // ConnectionReportTask while the rest still connect.
        for (Api.Client client : clientCallbacks.keySet()) {
            ConnectionProgressCallback callback = clientCallbacks.get(client);
            if (!client.requiresGooglePlayServices() || checker.zaa(owner.c, client) == ConnectionResult.SUCCESS) {
                client.connect(callback);
            } else {
                owner.a.b(new ConnectionReportTask(owner, callback));
            }
        }
    }
}
