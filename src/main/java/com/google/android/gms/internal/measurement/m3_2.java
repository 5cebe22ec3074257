package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.billing.BillingHolder;

import app.billing2.BillingResult;
import app.billing2.PurchaseManager;
import app.billing2.PurchasesListener;

import social.media.content.creator.R;

/**
 * Built as (PurchaseManager, 6, Context): the monthly subscription check, the counterpart of
 * MultiHandler's six-month one. With no purchases the flag monthlySubscribed is cleared; a
 * monthly purchase goes to PurchaseManager.handlePurchase, any other clears the flag. The library
 * copies that no job reaches also build it as a let-binding of the measurement interpreter
 * (scope, name, 16) and as a grouped map of reusable values (9).
 */
public final class m3_2 implements PurchasesListener, v_2 {
    /**
     * The meaning of s and target depends on the constructor. For the purchase check, target is
     * the PurchaseManager and s is the Context.
     */
    public final int kind;
    public Object s;
    public Object target;
    private final Map<Object, ArrayList<Object>> groups = new LinkedHashMap<>();

    public m3_2(int kind) {
        this.kind = kind;
    }

    public m3_2(Object scope, Object name, int kind) {
        this.kind = kind;
        this.s = scope;
        this.target = name;
    }

    /**
     * Argument order differs from the (scope, name, kind) constructor: the target comes first and
     * the source last.
     */
    public m3_2(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.s = source;
    }

    /** The let-binding: a new scope with the loop variable declared. */
    @Override
    public BillingHolder m(n_2 value) {
        // The value is declared in the scope returned by newScope, not in s itself.
        BillingHolder scope = ((BillingHolder) s).newScope();
        scope.declare((String) target, value);
        return scope;
    }

    /** A reusable value for the key, if one was put back. */
    public Object f(Object key) {
        ArrayList<Object> group = groups.get(key);
        // Last in, first out: the value put back last is reused first. A missing or empty group
        // gives null.
        return group == null || group.isEmpty() ? null : group.remove(group.size() - 1);
    }

    public void n(Object key, Object value) {
        ArrayList<Object> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            // The LinkedHashMap keeps groups in key insertion order, which p relies on to find the
            // oldest group.
            groups.put(key, group);
        }
        group.add(value);
    }

    /** Takes a value from the oldest group that has one. */
    public Object p() {
        // Within the first non-empty group, the most recently added value is taken.
        for (ArrayList<Object> group : groups.values()) {
            if (!group.isEmpty()) {
                return group.remove(group.size() - 1);
            }
        }
        return null;
    }

    @Override
    public void onPurchasesResponse(BillingResult result, List list) {
        PurchaseManager manager = (PurchaseManager) target;
        SharedPreferences preferences = (SharedPreferences) manager.preferences;
        // An empty list clears the flag unless the response code is -1; that response leaves the
        // stored flag as it was.
        if (list.isEmpty() && result.responseCode != -1) {
            preferences.edit().putBoolean("monthlySubscribed", false).apply();
        }
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            // Only the first product of each purchase is checked, and by substring, so any product
            // ID containing the monthly ID counts as monthly.
            if (((String) purchase.getProducts().get(0)).contains(((Context) s).getString(R.string.premium_sub_monthly))) {
                manager.handlePurchase(purchase, "monthly");
            } else {
                // Each non-monthly purchase clears the flag, whatever other purchases are in the
                // list.
                preferences.edit().putBoolean("monthlySubscribed", false).apply();
            }
        }
    }
}
