/*
 * One object implements many single-method callback interfaces and acts on the object stored in
 * target, which every callback casts to the type its branch expects. The interface method that is
 * called picks the behaviour, and in apply, execute, release and then(Task) the kind value also
 * picks it through a switch whose default branch takes every unmatched value. Data arrives through
 * the callback's argument: a request, a cursor, a listener, a task or a display. The results go
 * back to the caller or are written into the target's own fields. Neither field changes after
 * construction, so one instance always runs the same branch.
 */
package app.dispatch;

// The library lambdas that R8 merged into MultiCallback (DataTransport, Crashlytics, Remote Config,
// ExoPlayer, AppLovin). Nothing in the app calls them; the real libraries run their own. Kept out of
// the build; MultiCallback keeps the app's part (the cleaner overview's observer).

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import ads.AdBaseActivity;
import app.cleaner.AnimatedTextUpdater;
import app.cleaner.CleanerFragment;
import app.media.MediaItem;
import caption.CaptionDecoder;
import cleaner.CleanerAdapter;
import codec.CodecInfo;
import codec.CodecSupport;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import crashlog.CrashLogger;
import crashreport.CrashUtils;
import crashreport.QueuedReport;
import crashreport.ReportUploader;
import decoder.DecoderOutput;
import decoder.QueuedDecoder;
import drm.DrmEvents;
import encoding.DataEncoder;
import encoding.EncodingException;
import extractor.BinarySeeker;
import extractor.StreamInfo;
import inject.DependencyProvider;
import inject.LazyDependency;
import json.JsonDataEncoder;
import logging.TransportLog;
import model.LogBatch;
import model.LogResponse;
import model.LogResponseParser;
import persistence.MetricsStore;
import persistence.SqlEventStore;
import persistence.StoredEvents;
import player.MediaDetails;
import player.PlaybackPlayer;
import player.TrackFormat;
import recovery.Recovery;
import retry.RetryRunner;
import runtime.DeliveryContext;
import scheduling.EventUploader;
import scheduling.PendingWorkInitializer;
import scopes.RootScope;
import sync.SyncGuard;
import text.TextDecoder;
import text.TextOutputBuffer;
import tokens.AuthToken;
import transport.PayloadEncoding;
import util.EventFlags;
import util.ListenerRegistry;
import util.ValueConsumer;
import video.FrameReleaseTimer;

/**
 * Shared callback whose behaviour is chosen by {@code kind}; {@code target} is the object the
 * callback acts on.
 */
public final class LibraryCallbacks implements SyncGuard.GuardedWork, SqlEventStore.Query, ListenerRegistry.ListenerEvent,
        ListenerRegistry.IterationEndEvent, ValueConsumer, BinarySeeker.TimestampConverter, CodecSupport.CodecScorer,
        RetryRunner.Attempt, DecoderOutput.BufferOwner, FrameReleaseTimer.DisplayWatcher.DisplayChangeListener,
        LazyDependency.Handler, Continuation, SuccessContinuation, AppLovinSdk.SdkInitializationListener {
    /**
     * A target whose type does not match the branch that kind selects fails with a
     * ClassCastException at that branch's first cast.
     */
    public final Object target;
    /**
     * Only apply, execute, release and then(Task) read this value; the other callbacks ignore it,
     * and a value that no case names, such as 5 in execute, falls to that method's default branch.
     */
    public final int kind;

    public LibraryCallbacks(Object target, int kind)
    {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Anything thrown by either branch, including the checked IOException from the connection
        // calls, goes unchanged to rethrowUnchecked.
        try {
            switch (kind) {
                case 0: {
                    // Kind 0: the target is the backend and the input is the request; the batch is
                    // posted as gzip-compressed JSON and the outcome becomes a Response of status,
                    // redirect URL and wait time.
                    TransportBackend backend = (TransportBackend) target;
                    TransportBackend.Request request = (TransportBackend.Request) input;
                    Objects.requireNonNull(backend);
                    TransportLog.info("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // code below and its Location can be returned.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Leaving this try closes the gzip stream and then the connection's stream, so
                    // the body is finished before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.encoder;
                        LogBatch body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        ((JsonDataEncoder) encoder).encode(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are both IOExceptions, so this
                        // catch must come first; otherwise an unreachable host would get 400
                        // instead of 500.
                        TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other I/O or encoding failure while writing the body gives status
                        // 400, no redirect and zero wait.
                        TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode);
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // A redirect returns before any body is read; a missing or malformed Location
                    // makes new URL throw MalformedURLException, which rethrowUnchecked passes on.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.Response(responseCode, new URL(location), 0L);
                    }
                    // Any other status except 200 returns at once with zero wait and no body read.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the response declares gzip encoding;
                    // otherwise the raw stream is parsed.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // The parsed wait becomes the third field, so a 200 whose body asks for
                        // 60000 ms yields Response(200, null, 60000).
                        long waitMillis = ((LogResponse) LogResponseParser.parse(
                                new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                        return new TransportBackend.Response(responseCode, null, waitMillis);
                    }
                }
                // Default kind: the target is a map from event id to a set of metadata entries,
                // and the input is a cursor whose columns 0, 1 and 2 are id, name and value; the
                // map is filled in place and null is returned.
                default: {
                    Map eventMetadata = (Map) target;
                    Cursor cursor = (Cursor) input;
                    PayloadEncoding encoding = SqlEventStore.DEFAULT_ENCODING;
                    // Groups metadata rows (id, name, value) by event id
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // The id is boxed to a Long for this lookup, so rows (7,a,x), (7,b,y) and
                        // (9,a,z) give key 7 a set of two entries and key 9 a set of one.
                        Set entries = (Set) eventMetadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            eventMetadata.put(eventId, entries);
                        }
                        entries.add(new SqlEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws by itself, so this throw statement is never reached; it only
            // satisfies the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The target is the activity; once the SDK reports that it is initialised, the ready hook
        // runs first and the ads are loaded after it.
        AdBaseActivity activity = (AdBaseActivity) target;
        int sdkInitState = AdBaseActivity.sdkInitState;
        // These checks throw a NullPointerException that names the parameter if the activity or
        // the configuration is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appLovinSdkConfiguration, "configuration");
        activity.onSdkReady();
        activity.loadAds();
    }

    @Override
    public void dispatch(Object obj) {
        // The registry calls this once for each listener and hands each one the same metadata
        // object held in target.
        PlaybackPlayer.EventListener listener = (PlaybackPlayer.EventListener) obj;
        listener.onMediaMetadataChanged((MediaDetails) target);
    }

    @Override
    public void accept(Object o) {
        // The target here is an exception, which is passed to the dispatcher's error hook.
        DrmEvents.Dispatcher dispatcher =  ((DrmEvents.Dispatcher) o);
        dispatcher.dispatchError( (Exception) target);
    }

    @Override
    public int score(Object o) {
        // The score is 1 when the codec supports the format and 0 when it does not; it stays -1
        // when the support query throws.
        TrackFormat format = (TrackFormat) target;
        CodecInfo codecInfo = (CodecInfo) o;
        Pattern pattern = CodecSupport.profilePattern;
        int score = -1;
        try {
            score = codecInfo.supportsFormat(format) ? 1 : 0;
        } catch (CodecSupport.QueryException e) {
            // a failed query leaves the codec unscored
        }
        return score;
    }

    @Override
    public void onIterationEnd(Object o, EventFlags flags) {
        PlaybackPlayer.EventListener listener = (PlaybackPlayer.EventListener) o;
        // Each listener gets a new EventSet that wraps the flags it is given, together with the
        // player held in target.
        listener.onEvents((PlaybackPlayer) target, new PlaybackPlayer.EventSet(flags));
    }

    @Override
    public Object execute() {
        // Kind 1 returns the result of cleaning up the stored events, kind 2 resets the uploader's
        // metrics store and returns null, kind 3 returns the loaded metrics, and every other kind
        // reschedules pending work.
        switch (kind) {
            case 1:
                return ((StoredEvents) target).cleanUp();
            case 2:
                ((EventUploader) target).metricsStore.reset();
                return null;
            case 3:
                return ((MetricsStore) target).loadMetrics();
            default: {
                PendingWorkInitializer initializer = (PendingWorkInitializer) target;
                // Every context that the store reports as pending is handed to the scheduler,
                // always with 1 as the second argument.
                for (DeliveryContext context : initializer.store.pendingContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void handle(DependencyProvider provider) {
        // When the dependency becomes available, the component from the provider is stored in the
        // proxy's holder.
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        // The debug line is written only when the tag is loggable at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent) provider.get());
    }

    @Override
    public long toTargetTime(long time) {
        // The time is converted to a sample number by the stream info held in target.
        return ((StreamInfo) target).sampleNumberAt(time);
    }

    @Override
    public void updateRefreshRate(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) target;
        Objects.requireNonNull(timer);

        if (display != null) {
            // The vsync interval in nanoseconds is 1e9 divided by the refresh rate, and the
            // adjusted interval is 80% of it: at 60 Hz these are 16666666 ns and 13333332 ns, and
            // at 120 Hz they are 8333333 ns and 6666666 ns.
            long defaultDisplayVsyncTimeNs = (long) (1_000_000_000d / display.getRefreshRate());
            timer.frameReleaseIntervalNs = defaultDisplayVsyncTimeNs;
            timer.adjustedReleaseIntervalNs = (defaultDisplayVsyncTimeNs * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both intervals get the same fixed value instead of a measured
            // one.
            timer.frameReleaseIntervalNs = -9223372036854775807L;
            timer.adjustedReleaseIntervalNs = -9223372036854775807L;
        }
    }

    @Override
    public void release(DecoderOutput alloc) {
        switch (kind) {
            case 14: {
                // Kind 14: the buffer is cleared and stored at the current free count, the count
                // then moves up by one and the decoder is woken; all of this happens under the
                // decoder's lock, so the array and the count change together.
                QueuedDecoder decoder = (TextDecoder) target;
                TextOutputBuffer buffer = (TextOutputBuffer) alloc;
                synchronized (decoder.lock) {
                    buffer.clear();
                    decoder.availableOutputs[decoder.availableOutputCount++] = buffer;
                    decoder.wakeDecoder();
                }
                break;
            }
            default: {
                // Default kind: the flags and content are reset, and the buffer goes back on the
                // decoder's available list without any lock being taken here.
                CaptionDecoder captionDecoder = (CaptionDecoder) target;
                CaptionDecoder.CaptionOutputBuffer buffer = (CaptionDecoder.CaptionOutputBuffer) alloc;
                Objects.requireNonNull(captionDecoder);
                buffer.flags = 0;
                buffer.content = null;
                captionDecoder.availableBuffers.add(buffer);
                break;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Kind 18 returns whether the report was enqueued; after a success the report file is
            // deleted, and a failed delete only logs a warning and still returns true.
            case 18: {
                Objects.requireNonNull((ReportUploader) target);
                boolean enqueued;
                if (task.isSuccessful()) {
                    QueuedReport result = (QueuedReport) task.getResult();
                    CrashLogger logger = CrashLogger.DEFAULT;
                    logger.debug(android.support.v4.media.c_2.f("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(result.sessionId()).toString());
                    File file = result.reportFile();
                    if (file.delete()) {
                        logger.debug(android.support.v4.media.c_2.f("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.warn(android.support.v4.media.c_2.f("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                // Default kind: the latch is counted down whatever the task's outcome, and null is
                // returned.
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService executor = CrashUtils.sharedExecutor;
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public Task then(Object o) {
        // The auth token is not used; the target is wrapped in a task that has already completed
        // with it as its result.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        AuthToken token = (AuthToken) o;
        int[] backoff = com.google.firebase.remoteconfig.internal.a_2.k;
        return Tasks.forResult(response);
    }

    // Rethrows any throwable without declaring it, so apply keeps the interface's signature
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, this cast is never checked at runtime, so the original throwable
        // propagates unwrapped even when it is a checked exception.
        throw (T) thrown;
    }
}
