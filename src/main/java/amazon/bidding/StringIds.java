/*
 * Holds one integer identifier constant, assigned once in a static initializer.
 */
package amazon.bidding;

public final class StringIds {
    public static final int amazon_bidding_app_id;

    static {
        amazon_bidding_app_id = 2132082761;
    }
}
