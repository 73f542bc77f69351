/*
 * Robolectric tests that drive the app.gms classes with hand-built Play-services objects.
 * connecting links a zabe holder to a zaaf for the location API with Play services installed.
 * outcome idles the main looper and then reads the ConnectionResult that state.a.n.execute passes
 * to its callback. The other tests call each runnable, continuation or role directly and check
 * what it leaves behind.
 */
package app.gms;

import static org.junit.Assert.*;
import static com.android.democustomer.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;
import android.accounts.*;
import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import com.google.android.gms.common.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.api.internal.*;
import com.google.android.gms.common.internal.*;
import com.google.android.gms.internal.location.*;
import com.google.android.gms.location.*;
import com.google.android.gms.signin.*;
import com.google.android.gms.tasks.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.net.*;
import java.util.*;
import java.util.function.*;
import transport.*;

/** The Play-services parts of app/gms that Play services run: sign-in, error resolution, transforms, listeners, roles. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesPartsTest {
    final Context context = RuntimeEnvironment.getApplication();

    /** A connecting state for the location client, with a sign-in; Play services are installed. */
    zaaf connecting(Set<Scope> requiredScopes) {
        install(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
        zabe holder = new zabe(new zaar(context, List.of()));
        zaaf state = new zaaf(holder, context, Map.of(LocationServices.API, LocationServices.API.build(context)),
                new ClientSettings(requiredScopes, Map.of()), new zae(context));
        // The zabe exists before the zaaf that takes it, so its link back to the state has to be
        // set afterwards.
        holder.state = state;
        return state;
    }

    static ConnectionResult outcome(zaaf state) {
        // Idling first lets the queued connection steps finish.
        idle();
        ConnectionResult[] outcome = new ConnectionResult[1];
        // The array lets the lambda store the result; outcome returns null if execute does not
        // call back before returning.
        state.a.n.execute(result -> outcome[0] = result);
        return outcome[0];
    }

    @Test
    public void signInAnswerReachesTheConnectingClient() {
        // The com.google account gives sign-in a name, which the test then expects in state.o.
        shadowOf(AccountManager.get(context)).addAccount(new Account("ann@mail.example", "com.google"));
        zaaf state = connecting(Set.of(new Scope("email")));
        state.begin();
        assertTrue(outcome(state).isSuccess());
        assertEquals("ann@mail.example", state.o.name);
        assertTrue(state.a.state instanceof zaaa);
        assertEquals(Set.of(new Scope("email")), state.a.n.p);
    }

    @Test
    public void failedSignInGoesOnOnlyWhenOptionalAndUnresolvable() {
        zaaf required = connecting(Set.of(new Scope("email")));
        required.begin();
        // No account is added here, so a required scope is expected to end the connection with
        // SIGN_IN_REQUIRED.
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, outcome(required).getErrorCode());

        zaaf optional = connecting(Set.of());
        optional.begin();
        // With no required scopes the failure is optional: the connection succeeds and o stays
        // null.
        assertTrue(outcome(optional).isSuccess());
        assertNull(optional.o);

        zaaf coordinated = connecting(Set.of());
        new ConnectionFailureRunnable(new zace(coordinated)).run();
        assertTrue(outcome(coordinated).isSuccess());

        zaaf resolvable = connecting(Set.of());
        PendingIntent fix = PendingIntent.getActivity(context, 0, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        // A result with a PendingIntent has a resolution, so even an optional sign-in is expected
        // to fail the connection with that result's code.
        new ConnectionCallbacksImpl(resolvable).onConnectionFailed(new ConnectionResult(6, fix));
        assertEquals(6, outcome(resolvable).getErrorCode());
    }

    @Test
    public void errorResolutionStartsTheFixShowsTheDialogOrWaitsForTheUpdate() {
        // A set-up activity is needed because the runnable starts activities and shows dialogs
        // from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        zal owner = new zal(new LifecycleFragment(activity), new GoogleApiAvailability());
        owner.zaa = true;
        PendingIntent fix = PendingIntent.getActivity(activity, 0, new Intent("fix"), PendingIntent.FLAG_IMMUTABLE);
        // This is expected to start GoogleApiActivity for result with request code 1, not the
        // PendingIntent itself.
        new ErrorResolutionRunnable(owner, new ConnectionResultHolder(new ConnectionResult(6, fix), 2)).run();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(GoogleApiActivity.class.getName(), started.intent.getComponent().getClassName());

        // Without a PendingIntent a dialog is expected; its positive button opens the store page
        // of the Play services package with request code 2.
        new ErrorResolutionRunnable(owner, new ConnectionResultHolder(new ConnectionResult(1), 2)).run();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals("market://details?id=com.google.android.gms", started.intent.getDataString());

        owner.zaa(new ConnectionResult(18), 2);
        // For code 18 the dialog is expected to stay up until a package-added broadcast for Play
        // services closes it and clears owner.unresolved.
        new ErrorResolutionRunnable(owner, new ConnectionResultHolder(new ConnectionResult(18), 2)).run();
        Dialog updating = ShadowDialog.getLatestDialog();
        assertTrue(updating.isShowing());
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.google.android.gms")));
        idle();
        assertFalse(updating.isShowing());
        assertNull(owner.unresolved);

        new ErrorResolutionRunnable(owner, new ConnectionResultHolder(new ConnectionResult(13), 2)).run();
        assertEquals(13, owner.unresolved.getErrorCode());
    }

    /** A transform step, followed by a last step, on a client. */
    zacn chain(Function<Result, PendingResult> transform) {
        zaar client = new zaar(context, List.of());
        // The inner zacn, built with nulls for its first two arguments, is passed as the outer
        // step's second argument.
        return new zacn(new ResultTransform() {
            @Override
            public PendingResult onSuccess(Result result) {
                return transform.apply(result);
            }
        }, new zacn(null, null, client, Looper.getMainLooper()), client, Looper.getMainLooper());
    }

    static void deliver(zacn step) {
        // Status code 0 is success, so the transform runs; idle lets the work posted to the
        // main-looper handler finish.
        new ResultDeliveryRunnable(step, new Status(0)).run();
        idle();
    }

    @Test
    public void transformedResultsGoToTheNextStep() {
        ResultCallback[] followed = new ResultCallback[1];
        // The returned PendingResult is a lambda that records the callback it receives, which
        // shows where the transformed result went.
        zacn step = chain(result -> callback -> followed[0] = callback);
        deliver(step);
        assertSame(step.b, followed[0]);
        assertFalse(step.g.get().transforms.contains(step));
        assertFalse(BasePendingResult.p.get());

        // A null PendingResult is expected to fail the next step with 13; a zacc of a failed
        // Status passes its own code, 8, on instead.
        zacn nothing = chain(result -> null);
        deliver(nothing);
        assertEquals(13, nothing.b.failure.getStatusCode());
        zacn failed = chain(result -> new zacc(new Status(8)));
        deliver(failed);
        assertEquals(8, failed.b.failure.getStatusCode());
    }

    @Test
    public void transformExceptionIsRethrownOnTheHandler() {
        // The exception is expected to surface from deliver, where idle runs the handler, with the
        // step still removed afterwards.
        zacn step = chain(result -> {
            throw new IllegalStateException("transform failed");
        });
        assertThrows(IllegalStateException.class, () -> deliver(step));
        assertFalse(step.g.get().transforms.contains(step));
    }

    @Test
    public void pendingResultRemoverForgetsTheResult() {
        zaco unconsumed = new zaco();
        BasePendingResult<Status> result = new BasePendingResult<>();
        unconsumed.a.add(result);
        new PendingResultRemover(unconsumed).onResultRemoved(result);
        assertTrue(unconsumed.a.isEmpty());
    }

    static <T> Task<T> done(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(value);
        return source.getTask();
    }

    @Test
    public void listenerUnregisterPassesTrueAndFailsFalse() throws Exception {
        assertNull(new ListenerUnregisterContinuation().then(done(true)));
        ApiException e = assertThrows(ApiException.class, () -> new ListenerUnregisterContinuation().then(done(false)));
        // ApiException messages begin with the status code and a colon, so this prefix checks for
        // code 13.
        assertTrue(e.getMessage().startsWith("13:"));
    }

    @Test
    public void redirectListAndValueRoles() throws Exception {
        CctBackend.HttpRequest request = new CctBackend.HttpRequest(new URL("https://a.example/log"), new byte[] {1}, "key");
        // Expected to point a new request at the redirect URL, sharing the old body array and key,
        // and to give null when there is no redirect.
        CctBackend.HttpRequest next = (CctBackend.HttpRequest) MultiRoleHelper.redirectRetrier
                .shouldRetry(request, new CctBackend.HttpResponse(new URL("https://b.example/log")));
        assertEquals("https://b.example/log", next.url.toString());
        assertSame(request.body, next.body);
        assertEquals("key", next.apiKey);
        assertNull(MultiRoleHelper.redirectRetrier.shouldRetry(request, new CctBackend.HttpResponse(null)));

        Object list = MultiRoleHelper.listFactory.construct();
        assertEquals(new ArrayList<>(), list);
        assertNotSame(list, MultiRoleHelper.listFactory.construct());
        assertEquals(0L, MultiRoleHelper.listFactory.get());
    }

    @Test
    public void taskSenderCompletesTheTaskThroughTheLocationCallback() throws Exception {
        // Before getRemoteService is called, sending is expected to fail the task; getResult then
        // throws with the ApiException as its cause.
        zzaz client = new zzaz(context);
        TaskCompletionSource<Void> early = new TaskCompletionSource<>();
        MultiRoleHelper.taskSender.accept(client, early);
        Throwable failure = assertThrows(IllegalStateException.class, () -> early.getTask().getResult()).getCause();
        assertTrue(failure instanceof ApiException);

        // After getRemoteService with no account or scopes, the same send is expected to succeed.
        client.getRemoteService(null, Set.of());
        TaskCompletionSource<Void> connected = new TaskCompletionSource<>();
        MultiRoleHelper.taskSender.accept(client, connected);
        assertTrue(connected.getTask().isSuccessful());
    }
}
