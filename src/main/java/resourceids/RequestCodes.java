/*
 * Holds REQUEST_CODE, a single public int constant with the value 142.
 */
package resourceids;

public class RequestCodes {

    public static final int REQUEST_CODE = 142;

}
