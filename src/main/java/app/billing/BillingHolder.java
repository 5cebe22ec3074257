/*
 * Keeps purchase data for a dialog and also acts as a chain of nested variable scopes. A root
 * built by the public constructor owns a new ActionHandler, and each newScope child links to its
 * parent and shares that handler. Lookups, has checks and assignments walk from the current scope
 * up through its parents.
 */
package app.billing;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds what a purchase dialog needs (purchase manager, context, preferences). In the measurement
 * script interpreter copy (ActionHandler kind 16) it is a scope: variables, the names declared
 * const, and the commands it runs.
 */
public final class BillingHolder {
    public Object purchaseManager;
    public Object context;
    public Object prefs;
    /**
     * assign refuses names found here, and each scope, children included, starts with its own
     * empty map.
     */
    public final Object constants = new HashMap<String, Boolean>();
    private final BillingHolder parent;
    private final ActionHandler interpreter;
    private final Map<String, n_2> values = new HashMap<>();

    public BillingHolder(Object purchaseManager, Object context, Object prefs) {
        this.purchaseManager = purchaseManager;
        this.context = context;
        this.prefs = prefs;
        this.parent = null;
        this.interpreter = new ActionHandler(16);
    }

    private BillingHolder(BillingHolder parent) {
        this.parent = parent;
        this.interpreter = parent.interpreter;
    }

    /**
     * Hands the node to the shared handler with this scope as context, so any names it resolves
     * are looked up starting here.
     */
    public n_2 evaluate(n_2 node) {
        return interpreter.evaluateNode(this, node);
    }

    public n_2 evaluateBlock(d_2 block) {
        // An empty block returns n_2.d; otherwise it returns the last statement's result, unless
        // an f_2 result stops the loop early and is returned as is.
        n_2 result = n_2.d;
        for (n_2 statement : block) {
            result = evaluate(statement);
            if (result instanceof f_2) {
                return result;
            }
        }
        return result;
    }

    public BillingHolder newScope() {
        return new BillingHolder(this);
    }

    public void declare(String name, n_2 value) {
        values.put(name, value);
    }

    public void assign(String name, n_2 value) {
        // Overwrites the name in the nearest scope that already holds it, and fails if that scope
        // marks it const. A name found nowhere is created in the current scope, so assigning x
        // with no x anywhere declares x here.
        for (BillingHolder scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                if (((Map) scope.constants).containsKey(name)) {
                    throw new IllegalStateException(String.format("Cannot assign to const %s", name));
                }
                scope.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }

    public boolean has(String name) {
        return values.containsKey(name) || (parent != null && parent.has(name));
    }

    public n_2 get(String name) {
        if (values.containsKey(name)) {
            return values.get(name);
        }
        if (parent != null) {
            return parent.get(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }
}
