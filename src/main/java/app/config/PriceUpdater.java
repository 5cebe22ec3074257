package app.config;

import app.billing2.PurchaseManager;

import status.QueryResult;

/**
 * Runnable whose kind picks the job, on host: 0 pushes the monthly price (from PriceParser) and 1
 * the six-month price (from LifetimePriceListener) into the onboarding page with setIAPValues; 4
 * hands a query result to PurchaseManager's dispatcher.
 */
public final class PriceUpdater implements Runnable {
    public final Object host;
    public final int kind;
    public final Object value;

    /**
     * For kinds 0 and 1, value must be a String[] whose first element is the price; for other
     * kinds it must be a QueryResult. host must match the kind.
     */
    public PriceUpdater(Object host, int kind, Object value) {
        this.host = host;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PriceParser) host).activity.webView.loadUrl("javascript:setIAPValues('monthly','" + ((String[]) value)[0] + "')");
                break;
            case 1:
                ((LifetimePriceListener) host).activity.webView.loadUrl("javascript:setIAPValues('6month','" + ((String[]) value)[0] + "')");
                break;
            // Every kind other than 0 and 1 lands here, not only 4.
            default:
                ((PurchaseManager) host).dispatchResult((QueryResult) value);
                break;
        }
    }
}
