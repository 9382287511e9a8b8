/*
 * Stand-in for the store's billing service, which is not on this host. It answers unpaid, unless a
 * test's own call has set the purchase paid.
 */
package billing;

import android.app.Activity;

public class BillingService {

    private static boolean paid;

    /**
     * For tests only.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * True when the product is paid for.
     */
    public static boolean purchase(Activity activity, String productId) {
        return paid;
    }
}
