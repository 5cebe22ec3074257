package app.billing2;

import app.billing.ActionHandler;

public final class PurchaseArgs {
    public final ActionParams params;
    public final String productType;

    public PurchaseArgs(ActionHandler rootHandler) {
        this.params = (ActionParams) rootHandler.primary;
        this.productType = (String) rootHandler.secondary;
    }
}
