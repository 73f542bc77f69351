/*
 * One stateless class serves four interfaces, and its three static instances are named by role,
 * though each instance carries all four methods. accept starts a call on a location client,
 * shouldRetry follows HTTP redirects, construct makes lists, and get forwards to zzlc.zzm. Callers
 * pick the behaviour by the interface they use the instance through.
 */
package app.gms;

import android.os.RemoteException;

import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.measurement.zzlc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;

import location.LocationTaskCallback;
import measurement.ValueSupplier;
import transport.CctBackend;

public final class MultiRoleHelper implements ObjectConstructor, RemoteCall, RetryStrategy, ValueSupplier {
  public static final MultiRoleHelper taskSender = new MultiRoleHelper();

  public static final MultiRoleHelper redirectRetrier = new MultiRoleHelper();

  public static final MultiRoleHelper listFactory = new MultiRoleHelper();

  @Override
  public void accept(Object client, Object source) throws RemoteException {
    zzaz locationClient = (zzaz) client;
    TaskCompletionSource completionSource = (TaskCompletionSource) source;
    locationClient.zzK(new LocationTaskCallback(completionSource));
  }

  @Override
  public Object shouldRetry(Object input, Object result) {
    CctBackend.HttpRequest request = (CctBackend.HttpRequest) input;
    CctBackend.HttpResponse response = (CctBackend.HttpResponse) result;
    if (response.redirectUrl != null) {
      Logging.d("CctTransportBackend", "Following redirect to: %s", response.redirectUrl);
      return new CctBackend.HttpRequest(response.redirectUrl, request.body, request.apiKey);
    }
    return null;
  }

  @Override
  public Object construct() {
    return new ArrayList();
  }

  @Override
  public Object get() {
    return zzlc.zzm();
  }
}
