/*
 * Caches successful GET responses on the device in three private preference files keyed by URL,
 * holding the body text, the content type and the expiry time. intercept first serves a stored,
 * unexpired body as a synthetic 200 response. Otherwise it proceeds, reads the whole body as a
 * string, and stores it only if it parses as JSON with an expiryDate in the future.
 * getCachedResponse drops all three entries for a URL once they are expired or incomplete, and
 * clear wipes everything.
 */
package com.base.consult.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.google.gson.Gson;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okio.BufferedSource;
import okio.Okio;

public class CachingInterceptor implements Interceptor {
    
    private static final String GET = "GET";
    
    private static final String CACHES = "http_caches";
    private static final String CONTENT_TYPES = "http_content";
    private static final String EXPIRATIONS = "http_expirations";
    
    private Context mContext;
    private Gson mGson;
    
    private SharedPreferences mCaches;
    private SharedPreferences mContentTypes;
    private SharedPreferences mExpirations;
    
    /**
     * The three preference files are opened once here and shared by every call. commit writes
     * synchronously, so each write finishes before intercept returns.
     */
    public CachingInterceptor(Context context, Gson gson) {
        this.mContext = context;
        this.mGson = gson;
        
        mCaches = mContext.getSharedPreferences( CACHES, Context.MODE_PRIVATE );
        mContentTypes = mContext.getSharedPreferences( CONTENT_TYPES, Context.MODE_PRIVATE );
        mExpirations = mContext.getSharedPreferences( EXPIRATIONS, Context.MODE_PRIVATE );
    }
    
    /**
     * Empties all three stores, so every later GET goes to the network until new bodies are
     * cached.
     */
    public void clear() {
        mCaches.edit().clear().commit();
        mContentTypes.edit().clear().commit();
        mExpirations.edit().clear().commit();
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        String method = chain.request().method();
        String url = chain.request().urlString();
        
        // Only GET is served from or written to the cache; other methods pass straight through.
        if( GET.equalsIgnoreCase( method ) ) {
            String cachedResponse = getCachedResponse( url );
            
            if (cachedResponse != null) {
                // cache found
                
                String contentType = getCachedContentType( url );
    
                // The synthetic response carries the stored body and content type plus an
                // X-Cache-Interceptor header marking it as served from cache, and no network call
                // is made.
                return new Response.Builder()
                    .request( chain.request() )
                    .protocol( Protocol.HTTP_2 )
                    .code( 200 )
                    .message( "OK" )
                    .header("X-Cache-Interceptor", "intercepted call")
                    .body( new StringResponseBody( cachedResponse, contentType ) )
                    .build();
            }
        }
        
        // perform the call, get and intercept the response
        Response response = chain.proceed( chain.request() );
        
        // attempt to handle caching
        if( response.code() == 200 && GET.equalsIgnoreCase( method ) ) {
            // string() consumes the network body, so it is replayed below from the saved text for
            // callers further down the chain.
            String sResponse = response.body().string();
            CacheableResponse cacheableResponse = null;
            
            try {
                // A body that fails to parse, such as non-JSON text, is logged along with its text
                // and is not cached, but it is still returned.
                cacheableResponse = mGson.fromJson( sResponse, CacheableResponse.class );
            } catch ( Exception e ) {
                ServiceProvider.get( LoggingService.class ).log( this, e );
                ServiceProvider.get( LoggingService.class ).log( this, sResponse );
            }
            
            if( cacheableResponse != null && ! TextUtils.isEmpty( cacheableResponse.expiryDate ) ) {
                try {
                    // The expiry is read as day/month/year with 24-hour time in the CET zone, so
                    // "31/12/2030 23:00:00" means 22:00 UTC that day. A string that cannot be
                    // parsed is logged and nothing is cached.
                    String format =  "dd/MM/yyyy HH:mm:ss";
                    TimeZone referenceTimeZone = TimeZone.getTimeZone("CET");

                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.FRENCH);
                    sdf.setTimeZone(referenceTimeZone);

                    DateFormat df = sdf;
                    Date result =  df.parse( cacheableResponse.expiryDate );
                    // Setting the zone after the time leaves the instant unchanged, so
                    // expirationTimeStamp is the parsed moment in milliseconds.
                    Calendar dateAsCalendar = Calendar.getInstance();
                    dateAsCalendar.setTime(result);
                    dateAsCalendar.setTimeZone(referenceTimeZone);

                    long expirationTimeStamp = dateAsCalendar.getTimeInMillis();

                    // An expiry already in the past stores nothing. Otherwise the expiration is
                    // written first, then the content type and the body.
                    if( expirationTimeStamp > System.currentTimeMillis() ) {
                        updateCachedExpiration( url, expirationTimeStamp );
                        // Without a content type none is stored, and a read falls back to JSON.
                        if( response.body().contentType() != null ) {
                            updateCachedContentType( url, response.body().contentType().toString() );
                        }
                        updateCachedResponse( url, sResponse );
                    }
                } catch( ParseException e ) {
                    ServiceProvider.get( LoggingService.class ).log( this, e );
                }
            }
            
            // return the response for further processing after caching
            return response.newBuilder()
                .body( new ForwardingResponseBody( response.body(), new ByteArrayInputStream( sResponse.getBytes() ) ) )
                .build();
        }
        
        // Non-200 responses and non-GET calls come back untouched.
        return response;
    }
    
    @Nullable
    private String getCachedResponse( @NonNull String url) {
        String cachedResponse = null;
        
        // A URL without an expiration counts as uncached even if a body is stored for it.
        if( ! mExpirations.contains( url ) ) {
            return cachedResponse;
        }
        
        long expirationTimestamp = mExpirations.getLong( url, 0 );
        
        // A zero or past timestamp removes all three entries for the URL, so stale data is not
        // kept.
        if( expirationTimestamp == 0 || expirationTimestamp < System.currentTimeMillis() ) {
            notifyInvalidResponse( url );
            return cachedResponse;
        }
        
        cachedResponse = mCaches.getString( url, null );
        // An expiration with no body is treated as broken and cleared, so the next call goes to
        // the network.
        if( cachedResponse == null ) {
            notifyInvalidResponse( url );
        }
        
        return cachedResponse;
    }
    
    private String getCachedContentType( @NonNull String url ) {
        return mContentTypes.getString( url, "application/json;charset=UTF-8" );
    }
    
    private void notifyInvalidResponse( @NonNull String url ) {
        mCaches.edit().remove( url ).commit();
        mContentTypes.edit().remove( url ).commit();
        mExpirations.edit().remove( url ).commit();
    }
    
    private void updateCachedResponse( @NonNull String url, @NonNull String response ) {
        mCaches.edit().putString( url, response ).commit();
    }
    
    private void updateCachedContentType( @NonNull String url, @NonNull String contentType ) {
        mContentTypes.edit().putString( url, contentType ).commit();
    }
    
    private void updateCachedExpiration( @NonNull String url, long expirationTimestamp ) {
        mExpirations.edit().putLong( url, expirationTimestamp ).commit();
    }
    
    /**
     * Gson fills only expiryDate, so any JSON object fits and its other fields are ignored. An
     * object without expiryDate, or with an empty value, is never cached.
     */
    public static class CacheableResponse {
        public String expiryDate;
    }
    
    /**
     * Replays the already-read bytes while reporting the original body's content type and length.
     */
    private static class ForwardingResponseBody extends ResponseBody {
        
        private ResponseBody mBody;
        private BufferedSource mInterceptedSource;
        
        public ForwardingResponseBody(ResponseBody body, InputStream cachableStream) {
            mBody = body;
            mInterceptedSource = Okio.buffer( Okio.source( cachableStream ) );
        }
        
        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }
        
        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }
        
        @Override
        public BufferedSource source() throws IOException {
            return mInterceptedSource;
        }
    }
    
    /**
     * Builds a response body from cached text, with bytes taken from getBytes in the platform's
     * default charset for both source and contentLength.
     */
    private static class StringResponseBody extends ResponseBody {
        
        private String mBody;
        private String mContentType;
        private BufferedSource mInterceptedSource;
        
        public StringResponseBody(String body, String contentType) {
            mBody = body;
            mContentType = contentType;
            // The source is built once, so the body can be read a single time, like a network
            // body.
            mInterceptedSource = Okio.buffer( Okio.source( new ByteArrayInputStream( body.getBytes() ) ) );
        }
        
        @Override
        public MediaType contentType() {
            return MediaType.parse( mContentType );
        }
        
        @Override
        public long contentLength() throws IOException {
            // length in bytes, matching what source() delivers
            return mBody.getBytes().length;
        }
        
        @Override
        public BufferedSource source() throws IOException {
            return mInterceptedSource;
        }
    }
}
