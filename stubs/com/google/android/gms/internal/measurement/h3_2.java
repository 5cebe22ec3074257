// Stand-in for Play services' Gservices lookup cache (not served), used by ActionHandler's
// unreached Gservices copy: the content URI, the invalidation flag, the caches, the version token
// and the prefixes to preload; a stores a looked-up value while the token is still current.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class h3_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean d = new AtomicBoolean();
    public static HashMap e;
    public static final HashMap f = new HashMap();
    public static final HashMap g = new HashMap();
    public static final HashMap h = new HashMap();
    public static final HashMap i = new HashMap();
    public static Object j;
    public static final String[] k = new String[0];

    public static void a(Object token, String name, String value) {
        synchronized (h3_2.class) {
            if (token == j) {
                e.put(name, value);
            }
        }
    }
}
