/*
 * Holds two adjacent int constants: 0xD1, which is 209, and 210.
 */
package app.ids3;

public class RequestCodes
{

    public static final int firstCode = 0xD1;
    public static final int secondCode = firstCode +1;

}
