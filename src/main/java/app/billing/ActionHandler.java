/*
 * Holds one small object that does many unrelated jobs; the int kind and two untyped slots,
 * primary and secondary, decide which job an instance does. Each constructor fills the slots for
 * one role, and each method casts them back to the types it expects. The roles are Room preference
 * reads and writes, an interpreter that evaluates expression nodes by operation name, billing
 * callbacks that store prices and purchase flags in shared preferences, image-load and decode
 * callbacks, HTTP header completion, a registry of lists keyed by string, and a content-resolver
 * lookup backed by a shared static cache. A method called on an instance built for a different
 * role fails with ClassCastException or NullPointerException, so callers must pair each method
 * with the matching constructor.
 */
package app.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.android.billingclient.api.Purchase;
import com.rentavik.linkedincomment.onboarding_activity.OnBoardingMainActivity;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.play_billing.d0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.async.CompletedCallback;
import app.billing2.BillingResult;
import app.billing2.OfferDetails;
import app.billing2.PriceInfo;
import app.billing2.ProductDetails;
import app.billing2.ProductDetailsListener;
import app.billing2.PurchaseArgs;
import app.billing2.PurchaseManager;
import app.billing2.PurchasesListener;
import app.config.PriceUpdater;
import app.config.ResultCallback;
import app.crash.FileStore;
import app.decode.BufferedStream;
import app.decode.DecodeListener;
import app.engine.SourceGenerator;
import app.graphics.InsetsValue;
import app.http.HeaderResponse;
import app.http.HeadersListener;
import app.http.HttpRequest;
import app.http.ResponseFuture;
import app.loader.DataLoader;
import app.measure.Measure;
import app.model.LoadData;
import app.net.Connection;
import app.pool.ReusablePool;
import app.registry.RegistryEntry;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.room.InsertAdapter;
import androidx.room.RoomSQLiteQuery;
import app.stream.ExceptionCapturingStream;
import app.tasks.CompletionListener;
import app.tasks.PendingTask;
import app.tasks.TaskSource;
import app.ui.DialogHost;
import app.web.PricePage;
import app.work.TaskTracker;

import social.media.content.creator.R;

/**
 * Implements many listener interfaces so one instance can be handed to any of them; only the
 * callbacks whose slot types match what the constructor stored will work, and onCompleted and
 * toString also branch on kind.
 */
public final class ActionHandler implements ResultCallback, ProductDetailsListener, PurchasesListener, com.bumptech.glide.load.data.DataFetcher.DataCallback, DecodeListener, CompletionListener, CompletedCallback {
    /**
     * Set once by every constructor; the int-only constructor uses it to choose how the slots are
     * filled, onCompleted treats 25 specially, and toString formats kind 2.
     */
    public final int kind;
    /**
     * Untyped first slot; its real type depends on the constructor used, and every method casts it
     * without checking kind.
     */
    public Object primary;
    /**
     * Untyped second slot, cast per method like primary; some constructors leave it null.
     */
    public Object secondary;

    /**
     * Fills the slots by kind: 13 and 23 leave both null, 14 sets only secondary to an empty
     * HashMap, 16 builds the operation table, and any other value creates the ordered key list and
     * map used by getOrCreateList and getResourceClasses.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        if (kind != 13) {
            if (kind != 14) {
                if (kind != 16) {
                    if (kind != 23) {
                        // The list keeps each key's first-seen order, which getResourceClasses
                        // uses as lookup order; the map holds the list stored under each key.
                        primary = new ArrayList();
                        secondary = new HashMap();
                    }
                    return;
                }
                // Operation handlers keyed by operation id, with kind 6 as the fallback.
                primary = new HashMap();
                // This fallback is not passed to registerOperations, so evaluateNode picks it only
                // when the node's name has no entry in the map.
                secondary = new s(6);
                // Each registration puts every op code of its argument into the same map, so if
                // two registrations share an op code, the later one wins.
                registerOperations(new s(0));
                registerOperations(new s(1));
                registerOperations(new s(2));
                registerOperations(new s(3));
                registerOperations(new s(4));
                registerOperations(new s(5));
                registerOperations(new s(7));
                return;
            }
            secondary = new HashMap();
        }
    }

    /**
     * Kind 1 keeps the TextView in primary; calling getClass first makes a null argument fail at
     * once with NullPointerException instead of later.
     */
    public ActionHandler(TextView text) {
        this.kind = 1;
        text.getClass();
        this.primary = text;
    }

    /**
     * Kind 21 keeps the Context in primary with an explicitly empty secondary.
     */
    public ActionHandler(Context context) {
        this.kind = 21;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Kind 3 ignores its argument, so both slots stay null.
     */
    public ActionHandler(Object obj) {
        this.kind = 3;
    }

    /**
     * Kind 0 backs the Room methods: getLongPreference and runInTransaction cast primary to
     * RoomDatabase, and runInTransaction casts the object built here to InsertAdapter for its
     * insert.
     */
    public ActionHandler(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new DietItem(this, workDatabase, 1);
    }

    /**
     * Stores the arguments in order: the first goes to primary and the third to secondary, with
     * the caller's kind.
     */
    public ActionHandler(Object m8n, int d, Object exception) {
        this.kind = d;
        this.primary = m8n;
        this.secondary = exception;
    }

    /**
     * The order is reversed compared with the other three-argument constructor: the second
     * argument becomes primary and the first becomes secondary, so swapping arguments silently
     * swaps roles.
     */
    public ActionHandler(Object w, Object header, int d) {
        this.kind = d;
        this.primary = header;
        this.secondary = w;
    }

    /**
     * Kind 18 stores the plan name read by onProductDetailsResponse and returned by getText;
     * secondary stays null.
     */
    public ActionHandler(String priceUpdater) {
        this.kind = 18;
        this.primary = priceUpdater;
    }

    /**
     * Kind 19 holds two Measure values; the getClass calls reject null for either one before
     * anything is stored.
     */
    public ActionHandler(Measure first, Measure second) {
        this.kind = 19;
        first.getClass();
        second.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 24 keeps the loader in primary with a synchronized map in secondary, so threads can
     * share the map without extra locking.
     */
    public ActionHandler(DataLoader loader) {
        this.kind = 24;
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = loader;
    }

    /**
     * Kind 15 pairs the dialog (primary) with the PriceUpdater whose host closeDialog notifies
     * (secondary).
     */
    public ActionHandler(PriceUpdater priceUpdater, AlertDialog alertDialog) {
        this.kind = 15;
        this.secondary = priceUpdater;
        this.primary = alertDialog;
    }

    /**
     * Checks the product details in primary and the offer token in secondary before PurchaseArgs
     * reads them through this instance; a product with subscription offers needs a token, while
     * one without them may leave it null.
     */
    public final PurchaseArgs buildParams() {
        Object details = this.primary;
        if ((ProductDetails) details == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (((ProductDetails) details).subscriptionOfferDetails != null && (String) this.secondary == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new PurchaseArgs(this);
    }

    /**
     * Returns the long_value column for a key, or null when no row matches or the stored value is
     * SQL NULL.
     */
    public final Long getLongPreference(String key) {
        // Acquires a pooled query with one bind slot; the finally block releases it so the pool
        // entry can be reused even when the read throws.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) this.primary).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) this.primary, query, false, null);
        try {
            // Only the first row is read; if the key is duplicated, the other rows are ignored.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps each op code of the given table to that table, keyed by the op's b value as a decimal
     * string, for example 4 becomes "4", which is the form of name evaluateNode looks up.
     */
    public final void registerOperations(s operations) {
        for (w_2 op : (ArrayList<w_2>) operations.a) {
            String opString = Integer.valueOf(op.b).toString();
            ((Map) this.primary).put(opString, operations);
        }
    }

    /**
     * Evaluates one node against googleBillingProxy and returns the result node. The node's name
     * picks a handler from the table the kind-16 constructor built, falling back to secondary; the
     * handler's b picks an operation group, and d0_2.N(name).ordinal() picks the operation inside
     * it. Operands come from googleBillingProxy.evaluate, which may call back into this method for
     * nested nodes.
     */
    public final n_2 evaluateNode(BillingHolder googleBillingProxy, n_2 node) {
        d0_2.J(googleBillingProxy);
        // Only o_2 nodes carry an operation; any other node is returned as it is.
        if (!(node instanceof o_2)) {
            return node;
        }
        o_2 parsedNamespace = (o_2) node;

        // These raw argument nodes are not yet evaluated; each case decides which of them to
        // evaluate and when, which is what lets AND, OR and TERNARY skip branches.
        ArrayList arguments = parsedNamespace.s;

        Map map = (Map) this.primary;

        String name = parsedNamespace.b;

        s directorArgs1;

        // Names that registerOperations never stored go to the fallback, whose group resolves them
        // as callable names in googleBillingProxy.
        if (map.containsKey(name)) {
            t_2 commandStrategy = (t_2) ((Map) this.primary).get(name);
            directorArgs1 = (s) commandStrategy;
        } else {
            directorArgs1 = (s) this.secondary;
        }

        // The outer switch reads the group from the chosen handler, so every op code registered
        // under one handler shares that handler's inner switch.
        switch (directorArgs1.b) {
            // Integer bit operations: operands are converted with d0_2.B or d0_2.K, combined, and
            // the result is widened to double.
            case 0: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    case 4: {
                        d0_2.R("BITWISE_AND", 2, arguments);
                        // The left operand is evaluated before the right one, so side effects run
                        // left to right even though the expression is written the other way round.
                        int lhs = d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a());
                        Double bitwiseAnd =
                                (double) (d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) & lhs);
                        return new g_2(bitwiseAnd);
                    }
                    case 5: {
                        d0_2.R("BITWISE_LEFT_SHIFT", 2, arguments);
                        // Masking the shift count with 0x1f keeps it in 0..31; for example, a
                        // count of 33 becomes 1, so shifting 1 left gives 2.
                        Double leftShift = (double) (d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a())
                                << (int) (d0_2.K(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) & 0x1fL));
                        return new g_2(leftShift);
                    }
                    case 6: {
                        d0_2.R("BITWISE_NOT", 1, arguments);
                        Double bitwiseNot = (double) ~d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a());
                        return new g_2(bitwiseNot);
                    }
                    case 7: {
                        d0_2.R("BITWISE_OR", 2, arguments);
                        int lhs = d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a());
                        Double bitwiseOr =
                                (double) (d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) | lhs);
                        return new g_2(bitwiseOr);
                    }
                    case 8: {
                        d0_2.R("BITWISE_RIGHT_SHIFT", 2, arguments);
                        Double rightShift = (double) (d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a())
                                >> (int) (d0_2.K(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) & 0x1fL));
                        return new g_2(rightShift);
                    }
                    case 9: {
                        d0_2.R("BITWISE_UNSIGNED_RIGHT_SHIFT", 2, arguments);
                        // Unlike the other shifts, the left operand goes through d0_2.K instead of
                        // d0_2.B before the unsigned shift.
                        Double unsignedShift = (double) (d0_2.K(googleBillingProxy.evaluate((n_2) arguments.get(0)).a())
                                >>> (int) (d0_2.K(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) & 0x1fL));
                        return new g_2(unsignedShift);
                    }
                    case 10: {
                        d0_2.R("BITWISE_XOR", 2, arguments);
                        int lhs = d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(0)).a());
                        Double bitwiseXor =
                                (double) (d0_2.B(googleBillingProxy.evaluate((n_2) arguments.get(1)).a()) ^ lhs);
                        return new g_2(bitwiseXor);
                    }
                    // If a returns normally, throw null raises NullPointerException, so an ordinal
                    // this group does not handle never falls through to another case.
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
            // Comparison group: both operands are evaluated left to right before the ordinal is
            // checked, so both run even when the op code is unknown.
            case 1: {
                d0_2.R(d0_2.N(name).name(), 2, arguments);
                n_2 a = googleBillingProxy.evaluate((n_2) arguments.get(0));
                n_2 b = googleBillingProxy.evaluate((n_2) arguments.get(1));

                boolean result;

                // Cases 37 and 38 call the same helpers as 42 and 43 with the operands swapped;
                // for example, ordinal 37 computes s.e(b, a), the mirror of 42's s.e(a, b).
                switch (d0_2.N(name).ordinal()) {
                    case 23:
                        result = s.d(a, b);
                        break;
                    case 48:
                        result = !s.d(a, b);
                        break;
                    case 42:
                        result = s.e(a, b);
                        break;
                    case 38:
                        result = s.f(b, a);
                        break;
                    case 37:
                        result = s.e(b, a);
                        break;
                    case 40:
                        result = !d0_2.V(a, b);
                        break;
                    case 39:
                        result = d0_2.V(a, b);
                        break;
                    case 43:
                        result = s.f(a, b);
                        break;
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
                // A true comparison yields the shared n_2.i constant and a false one yields n_2.j,
                // so results can be compared by identity.
                if (result) {
                    return n_2.i;
                } else {
                    return n_2.j;
                }
            }
            // Control-flow group: statements, function definitions, returns, conditionals and
            // switch, some of which return f_2 values tagged "break", "return" or "continue" that
            // callers check.
            case 2: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    case 2: {
                        // APPLY evaluates the target, the name and the argument list, then calls k
                        // on the target with the name and the list's q() result.
                        d0_2.R("APPLY", 3, arguments);
                        n_2 target = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        String functionName = googleBillingProxy.evaluate((n_2) arguments.get(1)).e();
                        n_2 functionArgs = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        // The argument check runs before the empty-name check, so a call that has
                        // both faults reports the argument error.
                        if (!(functionArgs instanceof d_2)) {
                            throw new IllegalArgumentException(
                                    String.format("Function arguments for Apply are not a list found %s",
                                            functionArgs.getClass().getCanonicalName()));
                        }
                        if (functionName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }
                        return target.k(functionName, googleBillingProxy, ((d_2) functionArgs).q());
                    }
                    // The arguments run as one block against the object newScope returns; the
                    // reassigned variable means nothing later in this case uses the outer object.
                    case 11:
                        googleBillingProxy = googleBillingProxy.newScope();
                        return googleBillingProxy.evaluateBlock(new d_2(arguments));
                    // Case 12 takes no arguments and returns the n_2.g constant; case 15 below is
                    // the same but returns n_2.f.
                    case 12:
                        d0_2.R("BREAK", 0, arguments);
                        return n_2.g;
                    // Cases 13 and 19 return n_2.d for no arguments or for a first argument that
                    // does not evaluate to a d_2; otherwise that d_2 runs as a block.
                    case 13:
                    case 19: {
                        if (arguments.isEmpty()) {
                            return n_2.d;
                        }
                        n_2 condition = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        if (!(condition instanceof d_2)) {
                            return n_2.d;
                        }
                        return googleBillingProxy.evaluateBlock((d_2) condition);
                    }
                    case 15:
                        d0_2.R("BREAK", 0, arguments);
                        return n_2.f;
                    // Builds the function value with s.b and binds it in googleBillingProxy under
                    // its own name, using "" when the name is null, before returning it.
                    case 20: {
                        d0_2.S("DEFINE_FUNCTION", 2, arguments);
                        m_2 m = s.b(googleBillingProxy, arguments);

                        String functionName = m.b;
                        googleBillingProxy.assign(functionName == null ? "" : functionName, m);
                        return m;
                    }
                    // Builds the same function value as case 20 but binds no name.
                    case 25:
                        return s.b(googleBillingProxy, arguments);
                    // IF evaluates the then and else arguments before testing the condition, and
                    // casts the chosen one to d_2 so it can run as a block; a branch that is not
                    // d_2 throws ClassCastException.
                    case 41: {
                        d0_2.S("IF", 2, arguments);
                        n_2 control = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 autoClose = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 finallyAction = null;
                        // The else branch is optional; with only two arguments, a false condition
                        // leaves the result as n_2.d.
                        if (arguments.size() > 2) {
                            finallyAction = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        }
                        n_2 result9 = n_2.d;
                        n_2 handler;
                        if (control.l()) {
                            handler = googleBillingProxy.evaluateBlock((d_2) autoClose);
                        } else if (finallyAction != null) {
                            handler = googleBillingProxy.evaluateBlock((d_2) finallyAction);
                        } else {
                            handler = result9;
                        }
                        // Only f_2 results such as a "return" or "break" pass out of the IF; any
                        // other branch value becomes n_2.d.
                        if (handler instanceof f_2) {
                            return handler;
                        }
                        return result9;
                    }
                    // Wraps the raw, unevaluated argument nodes in a d_2.
                    case 54:
                        return new d_2(arguments);
                    // RETURN with no arguments yields the n_2.h constant; otherwise the evaluated
                    // value is wrapped in an f_2 tagged "return".
                    case 57:
                        if (arguments.isEmpty()) {
                            return n_2.h;
                        }
                        d0_2.R("RETURN", 1, arguments);
                        return new f_2("return", googleBillingProxy.evaluate((n_2) arguments.get(0)));
                    // SWITCH takes a value, a list of case values and a list of handlers; handlers
                    // may hold one more entry than cases.
                    case 60: {
                        d0_2.R("SWITCH", 3, arguments);
                        n_2 condition = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 cases = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 handler = googleBillingProxy.evaluate((n_2) arguments.get(2));

                        // Both lists are checked only after all three arguments are evaluated, so
                        // their side effects happen before any malformed-statement error.
                        if (!(cases instanceof d_2)) {
                            throw new IllegalArgumentException(
                                    "Malformed SWITCH statement, cases are not a list");
                        }
                        if (!(handler instanceof d_2)) {
                            throw new IllegalArgumentException(
                                    "Malformed SWITCH statement, case statements are not a list");
                        }
                        d_2 casesList = (d_2) cases;
                        d_2 handlers = (d_2) handler;
                        boolean matchFound = false;

                        // Once a case matches, matchFound short-circuits the test, so later case
                        // values are not evaluated and their handlers run in turn (fall-through).
                        // Example with cases [1, 2, 3] and value 2: case 1 is evaluated and does
                        // not match, handler 2 runs, then handler 3 runs without case 3 being
                        // evaluated.
                        for (int casesValue = 0; casesValue < casesList.m(); casesValue++) {
                            if (matchFound || condition.equals(googleBillingProxy.evaluate(casesList.n(casesValue)))) {
                                n_2 caseResult = googleBillingProxy.evaluate(handlers.n(casesValue));
                                // An f_2 from a handler stops the fall-through: "break" ends the
                                // switch with n_2.d, and any other tag is passed up to the caller.
                                if (caseResult instanceof f_2) {
                                    if (((f_2) caseResult).s.equals("break")) {
                                        return n_2.d;
                                    }
                                    return caseResult;
                                }
                                // Set after any handler that did not stop the switch, so every
                                // handler after the first match runs.
                                matchFound = true;
                            }
                        }
                        // A trailing handler without a case acts as the default branch.
                        if (casesList.m() + 1 == handlers.m()) {
                            // The extra handler runs after the loop whenever the handler list is
                            // exactly one longer than the case list, including after a matched
                            // case fell through without a break.
                            n_2 defaultResult = googleBillingProxy.evaluate(handlers.n(casesList.m()));
                            if (defaultResult instanceof f_2) {
                                String s4 = ((f_2) defaultResult).s;
                                // From the trailing handler only "return" and "continue" are
                                // passed on; a "break" or a plain value ends the switch with
                                // n_2.d.
                                if (s4.equals("return") || s4.equals("continue")) {
                                    return defaultResult;
                                }
                            }
                        }
                        return n_2.d;
                    }
                    // Unlike IF, only the branch the condition selects is evaluated; the other
                    // argument node is never touched.
                    case 61:
                        d0_2.R("TERNARY", 3, arguments);
                        return googleBillingProxy.evaluate((n_2) (googleBillingProxy.evaluate((n_2) arguments.get(0))
                                .l().booleanValue() ? arguments.get(1) : arguments.get(2)));
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
            // Logical group: AND and OR short-circuit and return operand values themselves, not
            // booleans.
            case 3: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    case 1: {
                        d0_2.R("AND", 2, arguments);
                        n_2 left = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        // A falsy left operand is returned unchanged and the right one is never
                        // evaluated; for example, AND(0, f()) returns the 0 value without calling
                        // f.
                        if (!left.l()) {
                            return left;
                        }
                        return googleBillingProxy.evaluate((n_2) arguments.get(1));
                    }
                    // NOT always produces a fresh e_2 from the negated truth value of its operand.
                    case 47: {
                        d0_2.R("NOT", 1, arguments);
                        Boolean result = !googleBillingProxy.evaluate((n_2) arguments.get(0)).l();
                        return new e_2(result);
                    }
                    case 50: {
                        d0_2.R("OR", 2, arguments);
                        n_2 left10 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        // A truthy left operand is returned as it is, so OR(x, y) yields x's own
                        // value without evaluating y.
                        if (left10.l()) {
                            return left10;
                        }
                        return googleBillingProxy.evaluate((n_2) arguments.get(1));
                    }
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
            // Loop group: for-in and for-of variants, FOR_LET and WHILE; each returns n_2.d on
            // normal end or passes on a "return" f_2.
            case 4: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    // The three FOR_IN variants differ only in which binding object they pass to
                    // s.c; each walks the values from object.h(), with no Iterable check.
                    case 26: {
                        d0_2.R("FOR_IN", 3, arguments);
                        // The variable-name check runs on the raw argument before evaluation, so
                        // the name must be written as a q_2 node, not computed.
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new LoopBinding(googleBillingProxy, 15, variableName);
                        return s.c(handler, object.h(), statement);
                    }
                    case 27: {
                        d0_2.R("FOR_IN_CONST", 3, arguments);
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new MultiHandler(googleBillingProxy, variableName, 16);
                        return s.c(handler, object.h(), statement);
                    }
                    case 28: {
                        d0_2.R("FOR_IN_LET", 3, arguments);
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new m3_2(googleBillingProxy, variableName, 16);
                        return s.c(handler, object.h(), statement);
                    }
                    // FOR_LET takes the names list, a condition node, an update node and the body;
                    // the condition and update stay unevaluated so they can run again on each
                    // pass.
                    case 29: {
                        d0_2.R("FOR_LET", 4, arguments);
                        n_2 initializers = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        if (!(initializers instanceof d_2)) {
                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                        }
                        d_2 initializerList = (d_2) initializers;
                        n_2 condition = (n_2) arguments.get(1);
                        n_2 update = (n_2) arguments.get(2);
                        // The body argument is evaluated once up front and reused as the block on
                        // every pass.
                        n_2 body = googleBillingProxy.evaluate((n_2) arguments.get(3));
                        BillingHolder loopScope = googleBillingProxy.newScope();
                        // The loop names start with their current values from googleBillingProxy,
                        // copied into a separate scope.
                        for (int i = 0; i < initializerList.m(); i++) {
                            String variableName = initializerList.n(i).e();
                            loopScope.assign(variableName, googleBillingProxy.get(variableName));
                        }
                        while (googleBillingProxy.evaluate(condition).l()) {
                            n_2 bodyResult = googleBillingProxy.evaluateBlock((d_2) body);
                            // A "break" ends the loop with n_2.d and a "return" is passed up;
                            // other f_2 tags, such as "continue", fall through to the update.
                            if (bodyResult instanceof f_2) {
                                f_2 control = (f_2) bodyResult;
                                if ("break".equals(control.s)) {
                                    break;
                                }
                                if ("return".equals(control.s)) {
                                    return control;
                                }
                            }
                            // Each pass creates a new scope, copies the loop names from the
                            // previous one, and then runs the update there, so values saved by
                            // earlier passes keep their own copies.
                            BillingHolder nextScope = googleBillingProxy.newScope();
                            for (int i = 0; i < initializerList.m(); i++) {
                                String variableName = initializerList.n(i).e();
                                nextScope.assign(variableName, loopScope.get(variableName));
                            }
                            nextScope.evaluate(update);
                            loopScope = nextScope;
                        }
                        return n_2.d;
                    }
                    // The FOR_OF variants require the evaluated object to be an Iterable and throw
                    // IllegalArgumentException otherwise; iteration then uses its iterator.
                    case 30: {
                        d0_2.R("FOR_OF", 3, arguments);
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new LoopBinding(googleBillingProxy, 15, variableName);
                        if (!(object instanceof Iterable)) {
                            throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                        }
                        return s.c(handler, ((Iterable) object).iterator(), statement);
                    }
                    case 31: {
                        d0_2.R("FOR_OF_CONST", 3, arguments);
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new MultiHandler(googleBillingProxy, variableName, 16);
                        if (!(object instanceof Iterable)) {
                            throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                        }
                        return s.c(handler, ((Iterable) object).iterator(), statement);
                    }
                    case 32: {
                        d0_2.R("FOR_OF_LET", 3, arguments);
                        if (!(arguments.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                        }
                        String variableName = ((n_2) arguments.get(0)).e();
                        n_2 object = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 statement = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        v_2 handler = new m3_2(googleBillingProxy, variableName, 16);
                        if (!(object instanceof Iterable)) {
                            throw new IllegalArgumentException("Non-iterable type in for...of loop.");
                        }
                        return s.c(handler, ((Iterable) object).iterator(), statement);
                    }
                    // WHILE takes four arguments in the order condition, update, initial
                    // condition, body; the body is evaluated once and used as the block each time.
                    case 65: {
                        d0_2.R("WHILE", 4, arguments);
                        n_2 condition = (n_2) arguments.get(0);
                        n_2 update = (n_2) arguments.get(1);
                        n_2 initialCondition = (n_2) arguments.get(2);
                        n_2 body = googleBillingProxy.evaluate((n_2) arguments.get(3));
                        // The initial condition gates one body run before the main loop, and no
                        // update follows that run. Trace: if it is true, the order is body,
                        // condition, body, update, condition, and so on.
                        if (googleBillingProxy.evaluate(initialCondition).l()) {
                            n_2 bodyResult = googleBillingProxy.evaluateBlock((d_2) body);
                            if (bodyResult instanceof f_2) {
                                f_2 control = (f_2) bodyResult;
                                if ("break".equals(control.s)) {
                                    return n_2.d;
                                }
                                if ("return".equals(control.s)) {
                                    return control;
                                }
                            }
                        }
                        // Each pass tests the condition, runs the body, then the update; "break"
                        // returns n_2.d and "return" is passed up at once, skipping the update.
                        while (true) {
                            if (!googleBillingProxy.evaluate(condition).l()) {
                                return n_2.d;
                            }
                            n_2 bodyResult = googleBillingProxy.evaluateBlock((d_2) body);
                            if (bodyResult instanceof f_2) {
                                f_2 controls = (f_2) bodyResult;
                                if ("break".equals(controls.s)) {
                                    return n_2.d;
                                }
                                if ("return".equals(controls.s)) {
                                    return controls;
                                }
                            }
                            googleBillingProxy.evaluate(update);
                        }
                    }
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
            // Arithmetic group on doubles obtained with a(); Java double rules apply, so dividing
            // by zero gives Infinity or NaN instead of throwing.
            case 5: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    case 0: {
                        d0_2.R("ADD", 2, arguments);
                        n_2 p1 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 p2 = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        // If either operand is a j_2 or a q_2, ADD joins both e() strings instead
                        // of adding; for example, a q_2 "a" plus a number gives "a" followed by
                        // that number's e() text.
                        if ((p1 instanceof j_2) || (p1 instanceof q_2)
                                || (p2 instanceof j_2) || (p2 instanceof q_2)) {
                            return new q_2(String.valueOf(p1.e()).concat(String.valueOf(p2.e())));
                        }
                        double first = p1.a();
                        return new g_2(p2.a() + first);
                    }
                    // DIVIDE and MODULUS evaluate the left operand before the right one.
                    case 21:
                        d0_2.R("DIVIDE", 2, arguments);
                        return new g_2(
                                googleBillingProxy.evaluate((n_2) arguments.get(0)).a()
                                        / googleBillingProxy.evaluate((n_2) arguments.get(1)).a());
                    case 44:
                        d0_2.R("MODULUS", 2, arguments);
                        return new g_2(
                                googleBillingProxy.evaluate((n_2) arguments.get(0)).a()
                                        % googleBillingProxy.evaluate((n_2) arguments.get(1)).a());
                    case 45: {
                        d0_2.R("MULTIPLY", 2, arguments);
                        double multiplier = googleBillingProxy.evaluate((n_2) arguments.get(0)).a();
                        return new g_2(
                                googleBillingProxy.evaluate((n_2) arguments.get(1)).a() * multiplier);
                    }
                    case 46:
                        d0_2.R("NEGATE", 1, arguments);
                        return new g_2(-googleBillingProxy.evaluate((n_2) arguments.get(0)).a());
                    // Cases 52 and 53 evaluate both operands in order but return the first value,
                    // so the second is evaluated only for its side effects.
                    case 52:
                    case 53: {
                        d0_2.R(name, 2, arguments);
                        n_2 first = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        googleBillingProxy.evaluate((n_2) arguments.get(1));
                        return first;
                    }
                    // Cases 55 and 56 return their single evaluated operand unchanged.
                    case 55:
                    case 56:
                        d0_2.R(name, 1, arguments);
                        return googleBillingProxy.evaluate((n_2) arguments.get(0));
                    case 59: {
                        d0_2.R("SUBTRACT", 2, arguments);
                        n_2 e_23 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 p = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        // SUBTRACT computes the result as the negated right operand plus the left
                        // one; for example, 7 and 2 give -2 + 7 = 5.
                        Double negate = -p.a();
                        if (negate == null) {
                            negate = Double.NaN;
                        }
                        double minuend = e_23.a();
                        return new g_2(negate + minuend);
                    }
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
            // Fallback group: the name is looked up in googleBillingProxy and called as a
            // function, with an empty, missing or non-h_2 name rejected with
            // IllegalArgumentException.
            case 6: {
                if (name == null || name.isEmpty() || !googleBillingProxy.has(name)) {
                    throw new IllegalArgumentException(String.format("Command not found: %s", name));
                }

                n_2 function = googleBillingProxy.get(name);
                if (!(function instanceof h_2)) {
                    throw new IllegalArgumentException(String.format("Function %s is not defined", name));
                }
                // The raw, unevaluated argument nodes are handed to the callee, which decides how
                // to evaluate them.
                return ((h_2) function).b(googleBillingProxy, arguments);
            }
            // Default group: variables, constants, literals, property access and typeof.
            default: {
                w_2 range = w_2.ADD;
                switch (d0_2.N(name).ordinal()) {
                    // ASSIGN requires the target to evaluate to a q_2 name that googleBillingProxy
                    // already has; the value is evaluated only after both checks pass, so a
                    // rejected assignment never runs the right side.
                    case 3: {
                        d0_2.R("ASSIGN", 2, arguments);
                        n_2 target = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        if (!(target instanceof q_2)) {
                            throw new IllegalArgumentException(
                                    String.format(
                                            "Expected string for assign var. got %s",
                                            target.getClass().getCanonicalName()));
                        }
                        if (!googleBillingProxy.has(target.e())) {
                            throw new IllegalArgumentException(
                                    String.format("Attempting to assign undefined value %s", target.e()));
                        }
                        n_2 value = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        googleBillingProxy.assign(target.e(), value);
                        return value;
                    }
                    // CONST takes name/value pairs and declares each name, then flags it TRUE in
                    // googleBillingProxy.constants.
                    case 14: {
                        d0_2.S("CONST", 2, arguments);
                        if (arguments.size() % 2 != 0) {
                            throw new IllegalArgumentException(
                                    String.format(
                                            "CONST requires an even number of arguments, found %s",
                                            Integer.valueOf(arguments.size())));
                        }
                        // With four arguments, i takes 0 and 2, so pairs (0,1) and (2,3) are read;
                        // the even-count check above guarantees i + 1 is in range.
                        for (int i = 0; i < arguments.size() - 1; i += 2) {
                            n_2 a2 = googleBillingProxy.evaluate((n_2) arguments.get(i));
                            if (!(a2 instanceof q_2)) {
                                throw new IllegalArgumentException(
                                        String.format(
                                                "Expected string for const name. got %s",
                                                a2.getClass().getCanonicalName()));
                            }
                            String constName = a2.e();
                            googleBillingProxy.declare(constName, googleBillingProxy.evaluate((n_2) arguments.get(i + 1)));
                            ((Map) googleBillingProxy.constants).put(constName, Boolean.TRUE);
                        }
                        return n_2.d;
                    }
                    // Array literal: elements are evaluated in order and stored at index 0, 1, 2
                    // and so on; an f_2 element throws IllegalStateException.
                    case 17: {
                        if (arguments.isEmpty()) {
                            return new d_2();
                        }
                        d_2 array = new d_2();
                        int num10 = 0;
                        for (n_2 element : (ArrayList<n_2>) arguments) {
                            n_2 i3 = googleBillingProxy.evaluate(element);
                            if (i3 instanceof f_2) {
                                throw new IllegalStateException("Failed to evaluate array element");
                            }
                            array.s(num10, i3);
                            num10++;
                        }
                        return array;
                    }
                    // Object literal: arguments are key/value pairs, with an odd count rejected;
                    // each key is stored by its e() string, so a number key becomes its string
                    // form.
                    case 18: {
                        if (arguments.isEmpty()) {
                            return new k_2();
                        }
                        if (arguments.size() % 2 != 0) {
                            throw new IllegalArgumentException(
                                    String.format(
                                            "CREATE_OBJECT requires an even number of arguments, found %s",
                                            Integer.valueOf(arguments.size())));
                        }
                        k_2 map9 = new k_2();
                        for (int counter = 0; counter < arguments.size() - 1; counter += 2) {
                            n_2 key = googleBillingProxy.evaluate((n_2) arguments.get(counter));
                            n_2 value = googleBillingProxy.evaluate((n_2) arguments.get(counter + 1));
                            if ((key instanceof f_2) || (value instanceof f_2)) {
                                throw new IllegalStateException("Failed to evaluate map entry");
                            }
                            map9.j(key.e(), value);
                        }
                        return map9;
                    }
                    // EXPRESSION_LIST returns the value of its last expression; any f_2 on the way
                    // throws IllegalStateException, so break or return cannot escape a list.
                    case 24: {
                        d0_2.S("EXPRESSION_LIST", 1, arguments);
                        n_2 result9 = n_2.d;
                        for (int i = 0; i < arguments.size(); i++) {
                            result9 = googleBillingProxy.evaluate((n_2) arguments.get(i));
                            if (result9 instanceof f_2) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }
                        return result9;
                    }
                    // GET accepts a name only when it evaluates to a q_2, then returns whatever
                    // googleBillingProxy.get gives for it.
                    case 33: {
                        d0_2.R("GET", 1, arguments);
                        n_2 a2 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        if (!(a2 instanceof q_2)) {
                            throw new IllegalArgumentException(
                                    String.format(
                                            "Expected string for get var. got %s",
                                            a2.getClass().getCanonicalName()));
                        }
                        return googleBillingProxy.get(a2.e());
                    }
                    // Property read: a d_2 with an index chosen by d0_2.U yields the element, a
                    // j_2 yields the keyed entry, and a q_2 supports "length" and single-character
                    // indexing; anything else gives n_2.d.
                    case 35:
                    case 36: {
                        d0_2.R("GET_PROPERTY", 2, arguments);
                        n_2 object2 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 property = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        if ((object2 instanceof d_2) && d0_2.U(property)) {
                            return ((d_2) object2).n(property.a().intValue());
                        }
                        if (object2 instanceof j_2) {
                            return ((j_2) object2).i(property.e());
                        }
                        if (object2 instanceof q_2) {
                            if ("length".equals(property.e())) {
                                return new g_2((double) object2.e().length());
                            }
                            // The index is compared with the string length before charAt; for
                            // example, "abc" with index 1 yields "b", and index 3 falls through to
                            // n_2.d.
                            if (d0_2.U(property) && property.a() < object2.e().length()) {
                                String stringValue10 = String.valueOf(
                                        object2.e().charAt(property.a().intValue()));
                                return new q_2(stringValue10);
                            }
                        }
                        return n_2.d;
                    }
                    // NULL takes no arguments and returns the n_2.e constant.
                    case 49:
                        d0_2.R("NULL", 0, arguments);
                        return n_2.e;
                    case 58: {
                        d0_2.R("SET_PROPERTY", 3, arguments);
                        n_2 object8 = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        n_2 property8 = googleBillingProxy.evaluate((n_2) arguments.get(1));
                        n_2 triplet = googleBillingProxy.evaluate((n_2) arguments.get(2));
                        // The n_2.d and n_2.e constants cannot take properties, so setting one
                        // throws with both names in the message.
                        if (object8 == n_2.d || object8 == n_2.e) {
                            throw new IllegalStateException(
                                    String.format(
                                            "Can't set property %s of %s",
                                            property8.e(), object8.e()));
                        }
                        // Array element writes need a g_2 index; a j_2 gets a keyed write, and any
                        // other object stores nothing, yet the value is still returned as the
                        // result of the assignment.
                        if ((object8 instanceof d_2) && (property8 instanceof g_2)) {
                            ((d_2) object8).s(property8.a().intValue(), triplet);
                            return triplet;
                        }
                        if (object8 instanceof j_2) {
                            ((j_2) object8).j(property8.e(), triplet);
                        }
                        return triplet;
                    }
                    // TYPEOF maps the value class to a type-name string; a value of any class not
                    // listed is reported as "object".
                    case 62: {
                        d0_2.R("TYPEOF", 1, arguments);
                        n_2 triplet = googleBillingProxy.evaluate((n_2) arguments.get(0));
                        String stringValue10;
                        if (triplet instanceof r_2) {
                            stringValue10 = "undefined";
                        } else if (triplet instanceof e_2) {
                            stringValue10 = "boolean";
                        } else if (triplet instanceof g_2) {
                            stringValue10 = "number";
                        } else if (triplet instanceof q_2) {
                            stringValue10 = "string";
                        } else if (triplet instanceof m_2) {
                            stringValue10 = "function";
                        } else {
                            // o_2 and f_2 values are rejected because they are not data values.
                            if ((triplet instanceof o_2) || (triplet instanceof f_2)) {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", triplet));
                            }
                            stringValue10 = "object";
                        }
                        return new q_2(stringValue10);
                    }
                    case 63:
                        d0_2.R("UNDEFINED", 0, arguments);
                        return n_2.d;
                    // VAR declares each evaluated name with the n_2.d value; a name that is not a
                    // q_2 throws and stops the remaining declarations.
                    case 64: {
                        d0_2.S("VAR", 1, arguments);
                        for (n_2 arg : (ArrayList<n_2>) arguments) {
                            n_2 a2 = googleBillingProxy.evaluate(arg);
                            if (!(a2 instanceof q_2)) {
                                throw new IllegalArgumentException(
                                        String.format(
                                                "Expected string for var name. got %s",
                                                a2.getClass().getCanonicalName()));
                            }
                            googleBillingProxy.declare(a2.e(), n_2.d);
                        }
                        return n_2.d;
                    }
                    default:
                        directorArgs1.a(name);
                        throw null;
                }
            }
        }
    }

    /**
     * Inserts the entry inside a transaction; if insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls the write back.
     */
    public final void runInTransaction(PreferenceEntry entry) {
        ((RoomDatabase) this.primary).assertNotMainThread();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((InsertAdapter) this.secondary).insert(entry);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }

    /**
     * Notifies the PriceUpdater's host before closing, and dismisses only when the dialog is
     * showing, so calling this on an already-closed dialog only repeats the notification.
     */
    public final void closeDialog() {
        ((DialogHost) ((PriceUpdater) this.secondary).host).onClose();
        if (((Dialog) this.primary).isShowing()) {
            ((Dialog) this.primary).dismiss();
        }
    }

    /**
     * Kind 25 completes an HTTP header read, and every other kind closes the Connection in
     * primary.
     */
    @Override
    public final void onCompleted(Exception exception) {
        switch (kind) {
            case 25:
                // On success the cancelled check comes first; for a cancelled request the timeout
                // is left alone and no listener is told.
                if (exception == null) {
                    HeaderResponse response = (HeaderResponse) this.primary;
                    HttpRequest request = response.request;
                    if (!request.isCancelled()) {
                        // Cancels the pending timeout so it cannot fire after headers have
                        // arrived.
                        if (request.timeout != null) {
                            request.timeoutHandle.cancel();
                        }
                        String allHeaders = "Received headers:\n" + response.toString();
                        response.logger.log(allHeaders);
                        // The iterator of a CopyOnWriteArrayList walks a snapshot, so listeners
                        // added or removed during onHeaders do not affect this pass.
                        Iterator iterator = ((CopyOnWriteArrayList) response.headerHooks.listeners).iterator();
                        while (iterator.hasNext()) {
                            HeadersListener listener = (HeadersListener) iterator.next();
                            listener.onHeaders(response.headers);
                        }
                    }
                    return;
                }
                ((ResponseFuture) this.primary).fail(exception);
                return;
            // The listener is cleared before close so the connection does not call back into this
            // handler while shutting down.
            default:
                ((Connection) this.primary).setListener(null);
                ((Connection) this.primary).close();
                return;
        }
    }

    /**
     * Reports a fetch failure only when the loader still holds this exact LoadData, compared by
     * identity, so a fetcher the loader has already replaced cannot report.
     */
    @Override
    public final void onLoadFailed(Exception exception) {
        SourceGenerator loader = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = loader.loadData;
        if (current != null && current == loadData) {
            loader.callback.onDataFetcherFailed(loader.originalKey, exception, loadData.fetcher, loadData.fetcher.c());
        }
    }

    /**
     * Splits the result on the literal separator "c;c", saves the first part under "6month", then
     * hands all parts to a runnable posted to the WebView's thread.
     */
    @Override
    public final void onResult(String str) {
        String[] parts = str.split("c;c");
        try {
            // String.split drops trailing empty strings, so an input of exactly "c;c" yields an
            // empty array; parts[0] then throws, the catch logs it, nothing is stored, and the
            // post below still runs.
            if (parts[0] != null) {
                ((PricePage) this.secondary).preferences.edit().putString("6month", parts[0]).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((WebView) this.primary).post(new androidx.appcompat.widget.WebPageRunnable(this, 19, parts));
    }

    /**
     * Clears the stored premium flag when the query returns no purchases and the response code is
     * not -1, then passes each premium purchase to PurchaseManager.
     */
    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        try {
            // With response code -1 and an empty list, the stored flag is left unchanged.
            if (list.isEmpty() && billingResult.responseCode != -1) {
                ((SharedPreferences) ((PurchaseManager) this.secondary).preferences).edit().putBoolean("purchased", false).apply();
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();

                Log.e("newCheckPremium", "purchase.getProducts().get(0): " + ((String) purchase.getProducts().get(0)));

                // Only the first product id of each purchase is checked, by substring match
                // against the premium_sku resource; any exception ends the loop, so later
                // purchases are not handled.
                if (((String) purchase.getProducts().get(0)).contains(((Context) this.primary).getString(R.string.premium_sku))) {
                    ((PurchaseManager) this.secondary).handlePurchase(purchase, "premiumIAP");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the wrapping stream captured an IOException while decoding, the decoded bitmap is
     * returned to the pool so its memory can be reused, and the exception is rethrown to the
     * caller.
     */
    @Override
    public final void onDecoded(Bitmap bitmap, ReusablePool pool) throws IOException {
        IOException exception = ((ExceptionCapturingStream) this.secondary).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw exception;
        }
    }

    /**
     * Creates an empty file named by primary in the FileStore's directory; createNewFile returns
     * false for an existing file, which is ignored, and an IOException is only logged.
     */
    public final void writeMarkerFile() {
        try {
            FileStore fileStore = (FileStore) this.secondary;
            String str = (String) this.primary;
            fileStore.getClass();
            new File((File) fileStore.directory, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.primary), e);
        }
    }

    /**
     * Handles fetched data only if the loader still holds this exact LoadData.
     */
    @Override
    public final void onDataReady(Object obj) {
        SourceGenerator loader = (SourceGenerator) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData current = loader.loadData;
        if (current != null && current == loadData) {
            DiskCacheStrategy cacheStrategy = loader.helper.cacheStrategy;
            // Non-null data whose source the disk strategy allows to be cached is stashed in
            // dataToCache and the loader is rescheduled, so the data goes to the cache on a later
            // pass; null or non-cacheable data goes straight to onDataFetcherReady.
            if (obj != null && cacheStrategy.isDataCacheable(loadData.fetcher.c())) {
                loader.dataToCache = obj;
                loader.callback.reschedule();
            } else {
                loader.callback.onDataFetcherReady(loadData.sourceKey, obj, loadData.fetcher, loadData.fetcher.c(), loader.originalKey);
            }
        }
    }

    /**
     * Collects resource classes from entries whose data class accepts dataClass and whose resource
     * class is a subtype of resourceClass, in key-list order without duplicates; synchronized on
     * this instance, like getOrCreateList.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList list = new ArrayList();
        for (String key : (List<String>) this.primary) {
            // A key whose list is missing from the map is skipped.
            List entries = (List) ((Map) this.secondary).get(key);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                // Example: an entry with dataClass Object matches a request for String data,
                // because Object is assignable from String.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass);
                }
            }
        }
        return list;
    }

    /**
     * Adds the key to the order list the first time it is seen and creates its list on demand; the
     * stored list itself is returned, so entries added to it later are seen by getResourceClasses.
     */
    public final synchronized List getOrCreateList(String str) {
        List list;
        if (!((List) this.primary).contains(str)) {
            ((List) this.primary).add(str);
        }
        list = (List) ((Map) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Returns the string stored for the name held in secondary, using the Context from primary's
     * field s, and uses the static maps and fields of h3_2 as a cache shared by all instances.
     */
    public final Object getGservicesString() {
        m3_2 switcher = (m3_2) primary;

        String name = (String) secondary;

        ContentResolver resolver = ((Context) switcher.s).getContentResolver();

        Uri uri = h3_2.a;
        Object token;
        // The class lock guards the shared cache, so only one thread can create it or clear it at
        // a time.
        synchronized (h3_2.class) {
            // The first call creates the map, a fresh token object and a content observer on
            // h3_2.a.
            if (h3_2.e == null) {
                h3_2.d.set(false);
                h3_2.e = new HashMap<>(16, 1.0f);
                h3_2.j = new Object();
                resolver.registerContentObserver(h3_2.a, true, new g3_2(0));
            } else if (h3_2.d.getAndSet(false)) {
                h3_2.e.clear();
                h3_2.f.clear();
                h3_2.g.clear();
                h3_2.h.clear();
                h3_2.i.clear();
                h3_2.j = new Object();
            }
            // Keeps the token as it is under the lock so it can be passed with the result to
            // h3_2.a after the query.
            token = h3_2.j;

            // A cached entry is returned even when its value is null, so a name already known to
            // be missing skips the query.
            if (h3_2.e.containsKey(name)) {
                String str = (String) h3_2.e.get(name);
                return str != null ? str : null;
            }

            String[] strArr = h3_2.k;
            int length = strArr.length;
        }

        // The query runs outside the lock, so a slow content provider does not block other threads
        // on the class lock.
        Cursor query = resolver.query(h3_2.a, null, null, new String[]{name}, null);
        if (query != null) {
            String string;
            try {
                // No row means no value; null is passed to h3_2.a for the name before returning.
                if (!query.moveToFirst()) {
                    h3_2.a(token, name, null);
                    return null;
                }
                // The value is read from column 1 of the first row, and the cursor is closed in
                // finally even if the read fails.
                string = query.getString(1);
            } finally {
                query.close();
            }
            if (string != null && string.equals(null)) {
                string = null;
            }
            h3_2.a(token, name, string);
            return string != null ? string : null;
        }
        // A null cursor returns null without passing anything to h3_2.a.
        return null;
    }

    /**
     * Removes the task source from the tracker's pending set under the tracker's own lock, the
     * same object other code locks on to change that set.
     */
    @Override
    public final void onComplete(PendingTask task) {
        TaskTracker tracker = (TaskTracker) this.primary;
        TaskSource source = (TaskSource) this.secondary;
        synchronized (tracker.lock) {
            tracker.pending.remove(source);
        }
    }

    /**
     * Kind 2 prints the lower and upper InsetsValue pair; every other kind uses Object's default
     * form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + ((InsetsValue) this.primary) + " upper=" + ((InsetsValue) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Raises the stream's mark limit to the full buffer length while holding the stream's lock.
     */
    @Override
    public final void onBoundsObtained() {
        BufferedStream stream = (BufferedStream) this.primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Returns primary as a String, so it fails with ClassCastException on instances whose primary
     * holds something else.
     */
    public final String getText() {
        return (String) this.primary;
    }

    /**
     * Returns the live map held in secondary, not a copy.
     */
    public final Map getEntries() {
        return (Map) this.secondary;
    }

    /**
     * For a successful product query, stores display prices in the activity's preferences under
     * the plan named by primary: "lifetime", "monthly" or "6month", compared after trimming.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult2222, ArrayList list) {
        try {
            // Any response code other than 0 leaves the stored prices as they were.
            if (billingResult2222.responseCode != 0) {
                return;
            }
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails) iterator.next();
                // A null or unknown plan name matches no branch, so the products are read but
                // nothing is stored.
                if (((String) primary) != null && ((String) primary).trim().equals("lifetime")) {
                    try {
                        String i2 = "";
                        // The lifetime value is the formatted price and the micros amount joined
                        // by "||", for example "$9.99||9990000"; without a one-time offer an empty
                        // string is stored.
                        if (productDetails.getOneTimeOffer() != null) {
                            i2 = productDetails.getOneTimeOffer().formattedPrice + "||" + productDetails.getOneTimeOffer().priceAmountMicros;
                        }
                        ((OnBoardingMainActivity) secondary).prefs.edit().putString("lifetime", i2).apply();
                    } catch (Exception e_5) {
                        // Each plan branch has its own catch, so a failure is logged and the loop
                        // goes on to the next product.
                        Log.d("billingthdarad", "lifetime crash: " + e_5.getMessage());
                        e_5.printStackTrace();
                    }
                } else if (((String) primary) != null && ((String) primary).trim().equals("monthly")) {
                    try {
                        List offers = productDetails.subscriptionOfferDetails;
                        if (offers != null) {
                            // With more than one offer the second offer's first pricing phase is
                            // used, otherwise the first offer's; the price and billing period come
                            // from the same phase.
                            if (offers.size() > 1) {
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("monthly", ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).formattedPrice).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("monthly_period", ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).billingPeriod).apply();
                            } else {
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("monthly", ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("monthly_period", ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod).apply();
                            }
                        }
                    } catch (Exception e_5) {
                        Log.d("billingthdarad", "monthly crash: " + e_5.getMessage());
                        e_5.printStackTrace();
                    }
                } else if (((String) primary) != null && ((String) primary).trim().equals("6month")) {
                    try {
                        List offers = productDetails.subscriptionOfferDetails;
                        if (offers != null) {
                            // With two or more offers, price and period come from the second
                            // offer's first phase, and the first offer's billing period is stored
                            // as "6month_trial"; with one offer the trial key is set to an empty
                            // string.
                            if (offers.size() > 1) {
                                String monthly = ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).formattedPrice;
                                long priceAmountMicros = ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).priceAmountMicros;
                                String priceCurrencyCode = ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).billingPeriod;
                                String billingPeriod = ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod;

                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month", ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).formattedPrice).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month_period", ((PriceInfo) ((OfferDetails) offers.get(1)).pricingPhases.phaseList.get(0)).billingPeriod).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month_trial", ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod).apply();
                            } else {
                                String monthly = ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
                                long priceAmountMicros = ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).priceAmountMicros;
                                String priceCurrencyCode = ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod;

                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month", ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).formattedPrice).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month_period", ((PriceInfo) ((OfferDetails) offers.get(0)).pricingPhases.phaseList.get(0)).billingPeriod).apply();
                                ((OnBoardingMainActivity) secondary).prefs.edit().putString("6month_trial", "").apply();
                            }
                        }
                    } catch (Exception e_5) {
                        Log.d("billingthdarad", "6month crash: " + e_5.getMessage());
                        e_5.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the plan branches, such as an exception while iterating the
            // list, so the callback never throws to its caller.
            e.printStackTrace();
        }
    }
}
