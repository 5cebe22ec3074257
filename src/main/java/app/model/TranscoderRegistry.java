/*
 * Looks up decoders and transcoders by class in one raw list, scanning it in insertion order so
 * the first compatible entry wins. Each lookup casts the elements it reads, d_2 for decoders and
 * b_2 for transcoders, while the JSON constructor fills the list with PriceInfo objects instead.
 * The lookup methods are synchronized on the instance, so they don't interleave with each other.
 */
package app.model;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

import app.billing2.PriceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import s3.b_2;

import t3.d_2;

public final class TranscoderRegistry {
    public final ArrayList entries;

    public TranscoderRegistry() {
        entries = new ArrayList();
    }

    /**
     * Every branch creates the same empty list, so the int has no effect.
     */
    public TranscoderRegistry(int i) {
        switch (i) {
            case 1:
                entries = new ArrayList();
                return;
            default:
                entries = new ArrayList();
                return;
            case 2:
                entries = new ArrayList();
                return;
        }
    }

    public TranscoderRegistry(JSONArray jsonArray) {
        ArrayList list = new ArrayList();
        // A null array gives an empty list, and elements that are not JSON objects are skipped.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                if (object != null) {
                    list.add(new PriceInfo(object));
                }
            }
        }
        this.entries = list;
    }

    /**
     * Returns the b of the first d_2 whose class a is the resource class or a supertype of it, or
     * null when none matches.
     */
    public synchronized ResourceEncoder getDecoder(Class resourceClass) {
        ArrayList list;
        int size;
        list = this.entries;
        size = list.size();
        for (int i = 0; i < size; i++) {
            d_2 foreignMethodDelegate = (d_2) list.get(i);
            if (foreignMethodDelegate.a.isAssignableFrom(resourceClass)) {
                return foreignMethodDelegate.b;
            }
        }
        return null;
    }

    public synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodeClass) {
        ArrayList list;
        int size;
        // When the resource already is the target type, the shared UnitTranscoder is returned and
        // the list is never consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.get();
        }
        list = this.entries;
        size = list.size();
        for (int i = 0; i < size; i++) {
            b_2 t_u_c_entry = (b_2) list.get(i);
            // Both ends must fit: the entry accepts a supertype of the resource and produces a
            // subtype of the wanted class.
            if (t_u_c_entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(t_u_c_entry.b)) {
                return t_u_c_entry.c;
            }
        }
        // A miss throws here, where getDecoder returns null instead.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList classes;
        int size;
        ArrayList list;
        classes = new ArrayList();
        // For a String resource asked for as CharSequence, the result is just [CharSequence] and
        // the list is not read.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass);
            return classes;
        }
        list = this.entries;
        size = list.size();
        for (int i = 0; i < size; i++) {
            b_2 t_u_c_entry = (b_2) list.get(i);
            // The contains check keeps each target class once even when several entries produce
            // it.
            if (t_u_c_entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(t_u_c_entry.b) && !classes.contains(t_u_c_entry.b)) {
                classes.add(t_u_c_entry.b);
            }
        }
        return classes;
    }
}
