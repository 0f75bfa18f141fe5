/*
 * Keeps one process-wide OAuth session. At construction it loads the stored token from shared
 * preferences. It then builds a Retrofit client whose interceptor attaches that token and whose
 * authenticator refreshes it when the server rejects a request, saving any new token under the
 * same preference keys. Callers get the singleton through acquireFor, which registers a listener
 * and calls ensureSession; the client is built through restoreSession only when the stored token
 * is valid. API calls go through executeCall or enqueueWithCallback, which return null until the
 * client exists, and session outcomes reach listeners as callbacks posted to the main thread.
 */
package app.net2;

import app.util.SslUtils;
import app.util.XorDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import converter.gson.GsonConverterFactory;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.api.AuthenticatedAPIClient;
import de.brilevel.simdashboard.api.objects.AccessToken;
import de.brilevel.simdashboard.api.objects.DateTime;

import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;

import java.io.IOException;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class SessionManager {
    private static final String CLIENT_ID = XorDecoder.decodeXor("", "");
    private static final String CLIENT_SECRET = XorDecoder.decodeXor("", "");
    /**
     * Null until restoreSession builds it, and null again after logout; isClientReady, getClient
     * and executeCall all depend on it.
     */
    private AuthenticatedAPIClient apiClient;
    /**
     * Read by the request interceptor and the authenticator on OkHttp threads, and replaced by
     * token refresh, password login and logout.
     */
    private AccessToken accessToken;
    /**
     * User name and password used only for the password grant in buildAuthClient; set by
     * setCredentials and cleared by logout.
     */
    private Pair<String, String> credentials;
    private final Context context;
    /**
     * Used as a set with weakly held keys, so a listener that is no longer referenced elsewhere
     * drops out even without removeListener.
     */
    private final WeakHashMap<SessionListener, Object> listeners = new WeakHashMap<>();
    private final Object lock = new Object();
    /**
     * Every listener callback is posted through this handler, so listeners always run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The JVM initialises this holder class on the first getInstance call, which creates exactly
     * one instance from the application context.
     */
    private abstract static class InstanceHolder {
        static final SessionManager INSTANCE = new SessionManager(App.getAppContext());
    }

    public interface ClientCall {
        Call createCall(AuthenticatedAPIClient client);
    }

    /**
     * The token is read from preferences right away, so hasValidToken can succeed before any
     * network call has been made.
     */
    private SessionManager(Context context) {
        this.context = context;
        this.accessToken = loadStoredToken(context);
    }

    /**
     * Builds a client that has no token interceptor and no authenticator; the refresh request uses
     * it, so a rejected refresh is not fed back into the authenticator that started it.
     */
    private AuthenticatedAPIClient buildPlainClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);

        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        SslUtils.enableTls12(builder);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new BooleanDeserializer());
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        Gson gson = gsonBuilder.create();
        // The base URL can be overridden with this system property; buildAuthClient reads it the
        // same way, so both clients talk to the same server.
        Retrofit.Builder client = new Retrofit.Builder().baseUrl(System.getProperty("simdashboard.api.url", "https://www.dashboard-api.example/simdashboard/designs/web/simdb/")).addConverterFactory(GsonConverterFactory.create(gson));
        builder.addInterceptor(new UserAgentInterceptor(OpenApiClientFactory.token));

        return client.client(builder.build()).build().create(AuthenticatedAPIClient.class);
    }

    /**
     * Builds the authorised client and settles the session state as a side effect. A valid token
     * is kept; otherwise a password login starts asynchronously if credentials are set; otherwise
     * listeners receive onLoginRequired. The client is returned at once in every case, so requests
     * sent before an asynchronous login finishes go out without an Authorization header.
     */
    private AuthenticatedAPIClient buildAuthClient(AccessToken token) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);

        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        SslUtils.enableTls12(builder);
        builder.socketFactory(new SendBufferSocketFactory(16384));
        // Adds the stored token to every request while it is valid
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain)
                throws IOException {
                Request request = chain.request();
                // The token is read from the singleton at request time rather than captured here,
                // so a token replaced by refresh or login applies to the very next request.
                SessionManager sessionManager = SessionManager.getInstance();
                AccessToken accessToken = null;
                if (null != sessionManager) {
                    accessToken = sessionManager.getAccessToken();
                }
                // A missing or invalid token lets the request through unchanged; if the server
                // rejects it, the rejection reaches the authenticator below.
                if (null == accessToken || !accessToken.isValid()) {
                    return chain.proceed(request);
                }
                return chain.proceed(request.newBuilder().header("Accept", "application/json")
                        .header("Content-type", "application/json")
                        .header("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken())
                        .method(request.method(), request.body()).build());
            }
        });
        builder.addInterceptor(new UserAgentInterceptor(OpenApiClientFactory.token));

        // Refreshes the token once when the server rejects a request; one rejected request at a time, and a request
        // sent before another one's refresh is retried with the refreshed token
        builder.authenticator(new Authenticator() {
            @Override
            public synchronized Request authenticate(Route route,
                okhttp3.Response response) {
                // The count includes the current response. For example, a first rejection gives 1
                // and goes on, while the rejection of the retried request gives 2 and ends the
                // retries by returning null.
                if (SessionManager.countPriorAttempts(response) >= 2) {
                    return null;
                }
                // If the stored token is valid but differs from the one the rejected request
                // carried, another request has already refreshed it, so this request is retried
                // with the current header and no new refresh.
                AccessToken current = SessionManager.this.accessToken;
                if (null != current && current.isValid() && !(current.getTokenType() + " " + current.getAccessToken())
                        .equals(response.request().header("Authorization"))) {
                    return response.request().newBuilder()
                            .header("Authorization", current.getTokenType() + " " + current.getAccessToken())
                            .build();
                }
                if (null != SessionManager.this.accessToken) {
                    // The refresh runs synchronously on the OkHttp thread, through the plain
                    // client, using the refresh token of the current session.
                    Call<AccessToken> refreshAccessToken = SessionManager.this
                        .buildPlainClient().getRefreshAccessToken(
                            SessionManager.CLIENT_ID, SessionManager.CLIENT_SECRET,
                            SessionManager.this.accessToken.getRefreshToken(),
                            "refresh_token");
                    try {
                        Response<AccessToken> execute = refreshAccessToken.execute();
                        int code = execute.code();
                        if (code != 200) {
                            // Statuses other than 200 and 401 are reported as errors and stop the
                            // retry; the message passed on is that of the original rejected
                            // response, not of the refresh response.
                            if (code != 401) {
                                SessionManager.this.notifyListeners(entry -> {
                                    entry.onError(code, response.message());
                                });
                                return null;
                            }
                        } else {
                            AccessToken body = execute.body();
                            // A 200 with a valid token replaces the session token, saves it under
                            // the keys loadStoredToken reads, and retries the original request
                            // with the new header.
                            if (null != body && body.isValid()) {
                                SessionManager.this.accessToken = body;
                                SharedPreferences sharedPreferences = SessionManager.this
                                    .context.getSharedPreferences("de.brilevel.simdashboard", 0);
                                sharedPreferences.edit().putBoolean("oauth.loggedin", true).apply();
                                sharedPreferences.edit().putString("oauth.accesstoken", body
                                    .getAccessToken()).apply();
                                sharedPreferences.edit().putString("oauth.refreshtoken", body
                                    .getRefreshToken()).apply();
                                sharedPreferences.edit().putString("oauth.tokentype", body
                                    .getTokenType()).apply();
                                return response.request().newBuilder()
                                        .header("Authorization",
                                                body.getTokenType() + " " + body.getAccessToken())
                                        .build();
                            }
                        }
                        // Reached on a 401 from the refresh or on a 200 without a valid token:
                        // listeners receive onLogout and the request is not retried, but the
                        // session fields are left as they are.
                        SessionManager.this.notifyListeners(entry -> {
                            entry.onLogout();
                        });
                    } catch (IOException unused) {
                    }
                }
                // Returning null hands the rejected response back to the caller; an IOException
                // from the refresh also ends here, with no listener told.
                return null;
            }
        });
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new BooleanDeserializer());
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        Gson gson = gsonBuilder.create();
        AuthenticatedAPIClient authClient = new Retrofit.Builder()
                .baseUrl(System.getProperty("simdashboard.api.url", "https://www.dashboard-api.example/simdashboard/designs/web/simdb/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build()
                .create(AuthenticatedAPIClient.class);
        // A valid token passed in becomes the session token without any network call.
        if (null != token && token.isValid()) {
            this.accessToken = token;
        } else {
            Pair<String, String> validCredentials = getValidCredentials();
            if (null != validCredentials) {
                // The password grant runs asynchronously; its callbacks are the only place where
                // credentials turn into a token.
                authClient.authorize(CLIENT_ID, CLIENT_SECRET, validCredentials.first,
                    validCredentials.second, "password").enqueue(new Callback<AccessToken>() {
                    @Override
                    public void onFailure(Call<AccessToken> call, Throwable error) {
                        // -1 marks a transport failure that produced no HTTP status.
                        SessionManager.this.notifyListeners(entry -> {
                            entry.onError(-1, error.getMessage());
                        });
                    }

                    @Override
                    public void onResponse(Call<AccessToken> call,
                        Response<AccessToken> response) {
                        int code = response.code();
                        // A 401 means the credentials were rejected and is reported as onLogout;
                        // any other non-200 status goes to onError with that status.
                        if (code != 200) {
                            if (code != 401) {
                                SessionManager.this.notifyListeners(entry -> {
                                    entry.onError(code, response.message());
                                });
                                return;
                            } else {
                                SessionManager.this.notifyListeners(entry -> {
                                    entry.onLogout();
                                });
                                return;
                            }
                        }
                        AccessToken body = response.body();
                        // A valid token is saved exactly as in the refresh path, then announced as
                        // onLoginChanged(false), which marks a fresh login rather than a restored
                        // one.
                        if (null != body && body.isValid()) {
                            SessionManager.this.accessToken = body;
                            SharedPreferences sharedPreferences = SessionManager.this.context.getSharedPreferences("de.brilevel.simdashboard", 0);
                            sharedPreferences.edit().putBoolean("oauth.loggedin", true).apply();
                            sharedPreferences.edit().putString("oauth.accesstoken", body.getAccessToken()).apply();
                            sharedPreferences.edit().putString("oauth.refreshtoken", body.getRefreshToken()).apply();
                            sharedPreferences.edit().putString("oauth.tokentype", body
                                .getTokenType()).apply();
                            SessionManager.this.notifyListeners(entry -> {
                                entry.onLoginChanged(false);
                            });
                            return;
                        }
                        // A 200 without a valid token is reported as error code 200 with a fixed
                        // message.
                        SessionManager.this.notifyListeners(entry -> {
                            entry.onError(200, "Login failed, try again later");
                        });
                    }
                });
            } else {
                // With neither a valid token nor complete credentials, listeners are asked to
                // obtain a login.
                notifyListeners(entry -> {
                    entry.onLoginRequired();
                });
            }
        }
        return authClient;
    }

    /**
     * Always returns a new, non-null token; missing keys become empty strings, so whether the
     * session is usable is left to AccessToken.isValid.
     */
    private static AccessToken loadStoredToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("de.brilevel.simdashboard", 0);
        AccessToken token = new AccessToken();
        token.setAccessToken(sharedPreferences.getString("oauth.accesstoken", ""));
        token.setRefreshToken(sharedPreferences.getString("oauth.refreshtoken", ""));
        token.setTokenType(sharedPreferences.getString("oauth.tokentype", ""));
        token.setClientID(CLIENT_ID);
        token.setClientSecret(CLIENT_SECRET);
        return token;
    }

    /**
     * Returns the pair only when both user name and password are non-empty; a null pair or an
     * empty part gives null, which makes buildAuthClient request a login.
     */
    private Pair<String, String> getValidCredentials() {
        Pair<String, String> validCredentials = this.credentials;
        if (null != validCredentials && !TextUtils.isEmpty(validCredentials.first) && !TextUtils.isEmpty(this.credentials.second)) {
            return this.credentials;
        }
        return null;
    }

    public static SessionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionManager acquire() {
        return acquireFor(null);
    }

    /**
     * The listener is registered before ensureSession, so it receives the callbacks that call
     * posts; a null listener only ensures the session.
     */
    public static SessionManager acquireFor(SessionListener listener) {
        SessionManager instance = getInstance();
        if (null != listener) {
            instance.addListener(listener);
        }
        instance.ensureSession();
        return instance;
    }

    // Counts this response together with all earlier responses in its chain
    private static int countPriorAttempts(okhttp3.Response response) {
        // For example, a response with one prior response returns 2.
        int i = 1;
        while (true) {
            response = response.priorResponse();
            if (null == response) {
                return i;
            }
            i++;
        }
    }

    private AccessToken getAccessToken() {
        return this.accessToken;
    }

    /**
     * Replaces any existing client; synchronized so that overlapping restoreSession calls run one
     * after another. onLoginChanged(true) is posted only if the token is still valid after the
     * build.
     */
    public synchronized void restoreSession() {
        this.apiClient = buildAuthClient(this.accessToken);
        if (hasValidToken()) {
            notifyListeners(entry -> {
                entry.onLoginChanged(true);
            });
        }
    }

    public boolean isClientReady() {
        return null != this.apiClient;
    }

    public void removeListener(SessionListener sessionListener) {
        this.listeners.remove(sessionListener);
    }

    /**
     * Returns null when no client has been built or when the factory returns null. Otherwise the
     * call is already enqueued, with apiCallback or with a callback that ignores the result, and
     * it is returned so the caller can cancel it later.
     */
    public Call executeCall(ClientCall clientCall, Callback apiCallback) {
        AuthenticatedAPIClient client = getClient();
        if (null != client) {
            Call createCall = clientCall.createCall(client);
            if (null != createCall) {
                if (null != apiCallback) {
                    createCall.enqueue(apiCallback);
                } else {
                    CallUtils.enqueueSilently(createCall);
                }
            }
            return createCall;
        }
        return null;
    }

    public void setCredentials(Pair<String, String> credentials) {
        this.credentials = credentials;
    }

    /**
     * An existing client only re-announces the session with onLoginChanged(false); otherwise a
     * valid stored token rebuilds the client through restoreSession. With neither, it returns
     * false and starts nothing, so the password login in buildAuthClient is not reached from here.
     */
    public boolean ensureSession() {
        if (isClientReady()) {
            notifyListeners(entry -> {
                entry.onLoginChanged(false);
            });
            return true;
        } else if (hasValidToken()) {
            restoreSession();
            return true;
        } else {
            return false;
        }
    }

    public void addListener(SessionListener sessionListener) {
        this.listeners.put(sessionListener, this.lock);
    }

    public Call enqueue(Call call, ClientCall clientCall) {
        return enqueueWithCallback(call, clientCall, null);
    }

    /**
     * Cancels the caller's previous call first, so code that keeps one call field replaces its
     * request instead of running two; the result is the same as executeCall's, including null.
     */
    public Call enqueueWithCallback(Call call, ClientCall clientCall, Callback apiCallback) {
        CallUtils.cancelQuietly(call);
        return executeCall(clientCall, apiCallback);
    }

    /**
     * The in-memory session is cleared even when context is null; preferences are reset only when
     * a context is given. No listener is notified, and ensureSession returns false afterwards
     * because both the client and the token are null.
     */
    public void logout(Context context) {
        this.accessToken = null;
        this.apiClient = null;
        this.credentials = null;
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("de.brilevel.simdashboard", 0);
            sharedPreferences.edit().putBoolean("oauth.loggedin", false).apply();
            sharedPreferences.edit().putString("oauth.accesstoken", "").apply();
            sharedPreferences.edit().putString("oauth.refreshtoken", "").apply();
            sharedPreferences.edit().putString("oauth.tokentype", "").apply();
        }
    }

    protected synchronized void notifyListeners(Consumer<SessionListener> consumer) {
        // The loop runs over a copy of the keys, so listeners added, removed or collected
        // meanwhile do not disturb it. Each callback is posted, so it runs later on the main
        // thread, after this method returns, even when the method is called from the main thread.
        for (SessionListener sessionListener : new HashSet<>(this.listeners.keySet())) {
            this.mainHandler.post(() -> dispatch(consumer, sessionListener));
        }
    }

    private static void dispatch(Consumer<SessionListener> consumer, SessionListener sessionListener) {
        consumer.accept(sessionListener);
    }

    public AuthenticatedAPIClient getClient() {
        return this.apiClient;
    }

    public boolean hasValidToken() {
        // The field is read once, so the null check and isValid act on the same token even if
        // another thread replaces it.
        AccessToken accessToken = this.accessToken;
        return null != accessToken && accessToken.isValid();
    }
}
