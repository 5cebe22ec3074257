// Stand-in for a minified library Runnable (kind 14: the side sheet's settle step) of the unused
// SheetSettleHelper copy; it keeps no state to settle.
package androidx.activity;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object s;

    public d_2(int kind, Object s) {
        this.kind = kind;
        this.s = s;
    }

    @Override
    public void run() {
    }
}
