/*
 * Bundles many unrelated callbacks and helpers behind one class: a constructor picks the int type
 * and fills two untyped slots, source and target, and each method casts those slots back to the
 * types it needs. A method therefore works only on an instance built for it, and otherwise fails
 * with a ClassCastException. The behaviours include storing a value and posting work to a WebView,
 * settling an upload batch from a network response, turning purchase lists into subscription
 * flags, keying and describing bitmaps, caching key digests, lazily encoding a form body, lazily
 * reading transport backends from manifest metadata, and running ordered handler maps against a
 * shared context.
 */
package app.billing;

import a0.x_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import async.Util;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.play_billing.d0_2;

import f5.a4_2;
import f5.h3_2;
import f5.j3_2;
import f5.o3_2;
import f5.z5_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import m8.c0_2;
import m8.w_2;

import p3.b0_2;

import social.media.content.creator.R;

public final class MultiHandler implements j5.d_2, z2.g_2, app.billing2.PurchasesListener, j3.j_2, com.bumptech.glide.request.transition.Transition, v_2, j3_2, p6.c_2, j5.a_2, n8.a_2 {
    // Selects which of the combined behaviours this instance provides
    public final int type;
    /**
     * The runtime type of source and target depends on the constructor used; several methods treat
     * a null target as "not built yet" and fill it on first use.
     */
    public Object source;
    public Object target;

    /**
     * Shared by f and l so a size given as numbers and a size read from a Bitmap print in the same
     * "[width x height], config" form, built from the pieces "[", width, "x", height, "], " and
     * then the config.
     */
    public static String describeBitmap(int bitmapWidth, int bitmapHeight, Bitmap.Config config) {
        StringBuilder builder = x_2.k("[", bitmapWidth, "x", bitmapHeight, "], ");
        builder.append(config);
        return builder.toString();
    }

    /**
     * The value is saved under "lifetime" in the preferences held in the target's field c; a
     * failure while saving is only printed, so the WebView post below still runs.
     */
    @Override
    public final void onResult(String string) {
        try {
            ((z2.d_2) this.target).c.edit().putString("lifetime", string).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((WebView) this.source).post(new androidx.appcompat.widget.WebPageRunnable(this, 22, string));
    }

    /**
     * Only when task.h() is true and task.g() is non-null is the URI string kept in the target's
     * field f and the runnable with code 16 posted to the WebView; every exception, including a
     * failed post, is printed rather than thrown.
     */
    @Override
    public final void w(j5.i_2 task) {
        try {
            if (task.h()) {
                if (task.g() != null) {
                    ((s2.r_2) this.target).f = ((p7.k_2) ((o7.b_2) task.g())).b.toString();
                    s2.r_2 handler = (s2.r_2) this.target;
                    Uri uri = ((p7.k_2) ((o7.b_2) task.g())).b;
                    WebView webView = (WebView) this.source;
                    try {
                        webView.post(new androidx.appcompat.widget.WebPageRunnable(handler, 16, webView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Reached when task.h() is false; nothing is stored or posted.
                Log.d("fewafew", "task error ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The empty list collects "name=value" strings from addParam, which toString under type 15
     * later joins.
     */
    public MultiHandler(Object target) {
        this.type = 15;
        t6.b_2.m(target);
        this.target = target;
        this.source = new ArrayList();
    }

    @Override
    public final void i(String str, int status, Throwable error, byte[] response, Map map) {
        z5_2 service = (z5_2) this.target;
        service.d().m();
        service.g();
        try {
            // A null body becomes an empty array so the success log can read response.length
            // without a null check.
            if (response == null) {
                response = new byte[0];
            }
            // The batch ids are taken and service.O is cleared before any outcome, so this call
            // alone settles this batch.
            ArrayList<Long> queuedIds = service.O;
            t6.b_2.m(queuedIds);
            service.O = null;
            // Only status 200 or 204 with no error counts as success; for example 200 with a
            // non-null error still takes the failure branch.
            if ((status != 200 && status != 204) || error != null) {
                service.a().E.c("Network upload failed. Will retry later. code, error", status, error);
                service.z.y.b(System.currentTimeMillis());
                // 503 and 429 also set the time in service.z.w, on top of the failure time
                // recorded just above.
                if (status == 503 || status == 429) {
                    service.z.w.b(System.currentTimeMillis());
                }
                f5.j_2 store = service.t;
                z5_2.H(store);
                // On failure the same ids are handed to store.U before service.C() runs.
                store.U(queuedIds);
                service.C();
            } else {
                try {
                    o3_2 lastSuccess = service.z.x;
                    lastSuccess.b(System.currentTimeMillis());
                    // A success stores the current time in service.z.x and resets service.z.y to
                    // 0.
                    service.z.y.b(0L);
                    service.C();
                    service.a().E.c("Successful upload. Got network response. code, size", Integer.valueOf(status), Integer.valueOf(response.length));
                    f5.j_2 store = service.t;
                    z5_2.H(store);
                    // The deletes run between store.S() and the T() in the finally block; r() is
                    // reached only if every id in the loop was handled, so any exception that
                    // escapes skips it.
                    store.S();
                    try {
                        for (Long rowId : queuedIds) {
                            try {
                                f5.j_2 queueStore = service.t;
                                z5_2.H(queueStore);
                                long longValue = rowId.longValue();
                                queueStore.m();
                                queueStore.n();
                                SQLiteDatabase database = queueStore.F();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    // Each id must remove exactly one row; removing none is turned
                                    // into an SQLiteException, logged, and rethrown.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    h3_2 logger = ((a4_2) queueStore.b).z;
                                    a4_2.k(logger);
                                    logger.w.b(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // A failed delete is tolerated only when the id is also listed in
                                // service.P; otherwise it escapes to the outer catch, which sets
                                // service.F to the elapsed time.
                                ArrayList pendingIds = service.P;
                                if (pendingIds == null || !pendingIds.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        f5.j_2 commitStore = service.t;
                        z5_2.H(commitStore);
                        commitStore.r();
                    } finally {
                        f5.j_2 endStore = service.t;
                        z5_2.H(endStore);
                        endStore.T();
                    }
                    service.P = null;
                    f5.m3_2 networkMonitor = service.s;
                    z5_2.H(networkMonitor);
                    // With networkMonitor.A() and service.E() both true, service.t() runs;
                    // otherwise Q is set to -1 and service.C() is called.
                    if (!networkMonitor.A() || !service.E()) {
                        service.Q = -1;
                        service.C();
                    } else {
                        service.t();
                    }
                    service.F = 0L;
                } catch (SQLiteException e) {
                    service.a().w.b(e, "Database error while trying to delete uploaded bundles");
                    service.F = SystemClock.elapsedRealtime();
                    service.a().E.b(Long.valueOf(service.F), "Disable upload, time");
                }
            }
        } finally {
            // Runs on every path, including success, failure and thrown exceptions, so K is always
            // cleared and A() always called.
            service.K = false;
            service.A();
        }
    }

    @Override
    public final void onPurchasesResponse(app.billing2.BillingResult result, List list) {
        // Type 6 checks only the six-month product; any other type grants premium for monthly,
        // annual or yearly products.
        switch (this.type) {
            case 6:
                try {
                    // An empty list clears "sixMonthSubscribed" unless responseCode is -1, in
                    // which case the flag is left as it was.
                    if (list.isEmpty() && result.responseCode != -1) {
                        ((SharedPreferences) ((app.billing2.PurchaseManager) this.target).preferences).edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    Iterator<Purchase> it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = it.next();
                        // Only the first product id of each purchase is matched against the
                        // premium_sub_sixmonth string; a purchase that matches is passed to
                        // handlePurchase, and any other purchase clears the flag.
                        if (((String) purchase.getProducts().get(0)).contains(((Context) this.source).getString(R.string.premium_sub_sixmonth))) {
                            ((app.billing2.PurchaseManager) this.target).handlePurchase(purchase, "sixmonth");
                            continue;
                        }
                        Log.d("nomoresubscirption", "sixmonth");
                        ((SharedPreferences) ((app.billing2.PurchaseManager) this.target).preferences).edit().putBoolean("sixMonthSubscribed", false).apply();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // This branch only ever sets premium to true and never clears it; a purchase must
                // have state 1 (purchased) and a first product id containing one of the three
                // words.
                for (Purchase purchase : (List<Purchase>) list) {
                    String product = (String) purchase.getProducts().get(0);
                    if (purchase.getPurchaseState() == 1 && product != null && !product.isEmpty()
                            && (product.contains("monthly") || product.contains("annual") || product.contains("yearly"))) {
                        try {
                            ((boolean[]) this.source)[0] = true;
                            z2.a_2.cookbookPremium = true;
                            z2.a_2.prefs.edit().putBoolean("cookbookPremiumTest", true).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final BillingHolder m(com.google.android.gms.internal.measurement.n_2 value) {
        BillingHolder scope = ((BillingHolder) this.source).newScope();
        String name = (String) this.target;
        scope.declare(name, value);
        ((Map) scope.constants).put(name, Boolean.TRUE);
        return scope;
    }

    @Override
    public final boolean transition(Object obj, com.bumptech.glide.request.transition.Transition.ViewAdapter adapter) {
        Resources resources = adapter.getView().getResources();
        BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap) obj);
        return ((com.bumptech.glide.request.transition.Transition) this.source).transition(drawable, adapter);
    }

    @Override
    public final Object b() {
        Context context = ((o6.g_2) this.source).b.s;
        if (context != null) {
            return new o6.i_2(context, (o6.j_2) ((p6.c_2) this.target).b());
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Bitmap a(int width, int height, Bitmap.Config config) {
        j3.b_2 key = (j3.b_2) ((j3.c_2) this.source).i();
        key.b = width;
        key.c = height;
        key.d = config;
        return (Bitmap) ((m3_2) this.target).f(key);
    }

    @Override
    public final Object g(j5.i_2 task) throws Exception {
        return ((Callable) this.source).call();
    }

    @Override
    public final void d(Bitmap bitmap) {
        j3.b_2 key = (j3.b_2) ((j3.c_2) this.source).i();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        key.b = width;
        key.c = height;
        key.d = config;
        ((m3_2) this.target).n(key, bitmap);
    }

    /**
     * The target map is copied and then wrapped as unmodifiable, so later changes to target do not
     * change a key already made; a null target gives an empty map.
     */
    public final app.descriptor.FieldDescriptor toCacheKey() {
        return new app.descriptor.FieldDescriptor((String) this.source, this.target == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.target)));
    }

    @Override
    public final String getContentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }

    /**
     * Fields whose value s is null are skipped, and '&' goes only between written pairs; for
     * example ("a","1"), ("b",null), ("c","x y") encode as "a=1&c=x+y". The bytes are cached in
     * target.
     */
    public final void encodeFormBody() {
        StringBuilder sb = new StringBuilder();
        try {
            Iterator it = ((c0_2) this.source).iterator();
            boolean first = true;
            while (it.hasNext()) {
                w_2 field = (w_2) it.next();
                if (field.s == null) {
                    continue;
                }
                if (!first) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(field.b, "UTF-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(field.s, "UTF-8"));
                first = false;
            }
            this.target = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the Java platform, so this branch is not expected to
            // run.
            throw new AssertionError(e);
        }
    }

    @Override
    public final int length() {
        // The body is encoded once, on first use; field changes made after that are not reflected
        // in the cached bytes.
        if (this.target == null) {
            encodeFormBody();
        }
        return ((byte[]) this.target).length;
    }

    @Override
    public final void h(m8.k_2 request, j8.r_2 output, n3.a_2 callback) {
        if (this.target == null) {
            encodeFormBody();
        }
        // Encodes first if needed, as length does, so the byte count and the written bytes always
        // come from the same array.
        Util.writeAll(output, (byte[]) this.target, callback);
    }

    public final void addParam(Object obj, String str) {
        ((List) this.source).add(str + "=" + obj);
    }

    public final o2.r_2 buildProduct() {
        // The "first_party" check runs before the null checks, and this path never accepts that
        // type; then the product id in source and the type in target must both be non-null.
        if ("first_party".equals((String) this.target)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (((String) this.source) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (((String) this.target) == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new o2.r_2(this);
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((m3_2) this.target).p();
    }

    @Override
    public final int j(Bitmap bitmap) {
        return y3.m_2.c(bitmap);
    }

    @Override
    public final String f(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    public MultiHandler(androidx.room.RoomDatabase database, int variant) {
        // Variant 2 keeps the database and a set that compares members by identity rather than
        // equals; any other variant builds a DietItem from this instance and the database.
        this.type = variant;
        if (variant != 2) {
            this.source = database;
            this.target = new DietItem(this, database, 3);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        this.source = database;
        Set setNewSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(setNewSetFromMap, "newSetFromMap(IdentityHashMap())");
        this.target = setNewSetFromMap;
    }

    /**
     * The lock on the cache is held only for the read and the write, so the digest is computed
     * outside it; the put always runs, also for a key that was already cached.
     */
    public final String getOrComputeDigest(com.bumptech.glide.load.Key key) {
        String digest;
        synchronized (((com.bumptech.glide.util.LruCache) this.source)) {
            digest = (String) ((com.bumptech.glide.util.LruCache) this.source).get(key);
        }
        if (digest == null) {
            digest = computeDigestHex(key);
        }
        synchronized (((com.bumptech.glide.util.LruCache) this.source)) {
            ((com.bumptech.glide.util.LruCache) this.source).put(key, digest);
        }
        return digest;
    }

    @Override
    public final String l(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public final String computeDigestHex(com.bumptech.glide.load.Key key) {
        // The pooled container is released in the finally block, so it returns to the pool even if
        // hashing throws.
        Object obj = ((androidx.core.util.Pools.Pool) this.target).acquire();
        com.bumptech.glide.util.Preconditions.checkNotNull(obj);
        k3.h_2 container = (k3.h_2) obj;
        String hex;
        try {
            // The key writes its bytes into the container's MessageDigest, and digest() gives the
            // hash used for the hex text.
            key.updateDiskCacheKey(container.b);
            byte[] digestBytes = container.b.digest();
            char[] buffer = y3.m_2.b;
            // The shared output buffer is locked while it is filled and copied, since every call
            // writes into the same array.
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    // Each byte becomes two hex characters, high half first: the byte 0xAF is 175,
                    // giving indices 10 and 15 into the digit table.
                    int value = digestBytes[i] & 255;
                    int index = i * 2;
                    char[] hexChars = y3.m_2.a;
                    buffer[index] = hexChars[value >>> 4];
                    buffer[index + 1] = hexChars[value & 15];
                }
                // The string spans the whole shared buffer, so it matches the digest only when the
                // buffer is exactly twice the digest length.
                hex = new String(buffer);
            }
        } finally {
            ((androidx.core.util.Pools.Pool) this.target).release(container);
        }
        return hex;
    }

    public MultiHandler(CardView cardView) {
        // Type 1 only keeps the card for setCardPadding.
        this.type = 1;
        this.target = cardView;
    }

    public MultiHandler() {
        this.type = 3;
    }

    public MultiHandler(c0_2 fields) {
        // Type 26 holds the fields that encodeFormBody reads; target stays null until the body is
        // first encoded.
        this.type = 26;
        this.source = fields;
    }

    public static b0_2 decodeAnimated(ImageDecoder.Source source, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener(width, height, options));
        // Any result other than an AnimatedImageDrawable fails with an IOException instead of
        // being returned as a still image.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new b0_2(2, (AnimatedImageDrawable) drawable);
    }

    public final CctBackendFactory getBackendFactory(String str) {
        // The backend map is built once and cached in target, even when empty, so metadata is read
        // only on the first call.
        if (this.target == null) {
            Context context = (Context) this.source;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // The flag 128 is PackageManager.GET_META_DATA, which is needed for
                    // serviceInfo.metaData to be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map backends;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    if (obj instanceof String) {
                        // An entry such as "backend:cct" = "cct, legacy" maps both trimmed names
                        // to "cct": substring(8) drops the eight characters of "backend:", and
                        // empty names from the split are skipped.
                        if (key.startsWith("backend:")) {
                            for (String name : ((String) obj).split(",", -1)) {
                                String trimmed = name.trim();
                                if (!trimmed.isEmpty()) {
                                    map.put(trimmed, key.substring(8));
                                }
                            }
                        }
                    }
                }
                backends = map;
            }
            this.target = backends;
        }
        String className = (String) ((Map) this.target).get(str);
        // A name with no registered backend returns null without any class loading.
        if (className == null) {
            return null;
        }
        ReflectiveOperationException exception;
        String message;
        try {
            // The class must be a CctBackendFactory with a no-argument constructor; every
            // reflection failure is logged and gives null rather than an exception.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException notFound) {
            exception = notFound;
            message = String.format("Class %s is not found.", className);
        } catch (IllegalAccessException | InstantiationException failed) {
            exception = failed;
            message = String.format("Could not instantiate %s.", className);
        } catch (NoSuchMethodException | InvocationTargetException failed) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), failed);
            return null;
        }
        Log.w("BackendRegistry", message, exception);
        return null;
    }

    public final void putComponent(u7.a_2 component) {
        // The map is created on first use; each call replaces the component stored under the
        // u7.e_2 class key.
        if (((Map) this.target) == null) {
            this.target = new HashMap();
        }
        ((Map) this.target).put(u7.e_2.class, component);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 9:
                return "AttributeStrategy:\n  " + ((m3_2) this.target);
            case 15:
                // For example a target of class Req with params "id=5" and "q=x" prints "Req{id=5,
                // q=x}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(((Object) this.target.getClass().getSimpleName()) + "{");
                int size = ((List) this.source).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.source).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            case 24:
                return "Factory[type=" + ((Class) this.source).getName() + ",adapter=" + ((c.b_2) this.target) + "]";
            default:
                return super.toString();
        }
    }

    public final void setCardPadding(int left, int top, int right, int bottom) {
        // Each offset is added to the card's current content padding and the sum is set as the
        // view's padding; a content left of 8 with left 4 gives 12.
        Object obj = this.target;
        ((CardView) obj).setPadding(((CardView) obj).getContentPaddingLeft() + left, ((CardView) obj).getContentPaddingTop() + top, ((CardView) obj).getContentPaddingRight() + right, ((CardView) obj).getContentPaddingBottom() + bottom);
    }

    /**
     * The argument order differs from the next constructor: the target comes first here, the
     * source first there.
     */
    public MultiHandler(Object target, int type, Object source) {
        this.type = type;
        this.target = target;
        this.source = source;
    }

    public MultiHandler(Object source, Object target, int type) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    public MultiHandler(int variant) {
        this.type = variant;
        switch (variant) {
            // Type 10 sets up the digest cache, holding up to 1000 entries, and a thread-safe pool
            // of up to 10 containers used by computeDigestHex.
            case 10:
                this.source = new com.bumptech.glide.util.LruCache(1000L);
                this.target = com.bumptech.glide.util.pool.FactoryPools.threadSafe(10, new c8.c_2(24, this));
                return;
            case 14:
                return;
            // Type 17 holds two ordered handler maps for dispatchToHandlers.
            case 17:
                this.source = new TreeMap();
                this.target = new TreeMap();
                return;
            case 22:
                this.source = new AtomicInteger();
                this.target = new AtomicInteger();
                return;
            // Any other variant, including 9, gets the key source and store used by a, d and
            // removeLast.
            default:
                this.source = new j3.c_2(0);
                this.target = new m3_2(9);
                return;
        }
    }

    public MultiHandler(int variant, Object source) {
        this.type = variant;
        // Target starts null for the methods that fill it lazily, such as getBackendFactory and
        // putComponent.
        this.target = null;
        this.source = source;
    }

    public final void dispatchToHandlers(BillingHolder scope, t_2 context) {
        // Handlers in both maps run in ascending key order, and all of them share one wrapper
        // around the context.
        h5_2 wrapper = new h5_2(context);
        for (Integer num : (Set<Integer>) ((TreeMap) this.source).keySet()) {
            com.google.android.gms.internal.measurement.b_2 snapshot = ((com.google.android.gms.internal.measurement.b_2) context.t).clone();
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.source).get(num)).b(scope, Collections.singletonList(wrapper));
            // A result that is not a g_2 counts as -1, so its changes to context.t are undone just
            // as for status 2.
            int status = result instanceof com.google.android.gms.internal.measurement.g_2 ? d0_2.B(result.a()) : -1;
            // Restore the state captured before this handler ran
            if (status == 2 || status == -1) {
                context.t = snapshot;
            }
        }
        // Handlers in the second map get no snapshot, so their changes to context.t are always
        // kept.
        for (Integer num : (Set<Integer>) ((TreeMap) this.target).keySet()) {
            com.google.android.gms.internal.measurement.n_2 result = ((com.google.android.gms.internal.measurement.m_2) ((TreeMap) this.target).get(num)).b(scope, Collections.singletonList(wrapper));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                d0_2.B(result.a());
            }
        }
    }
}
