/*
 * Navigator contract that adds one authentication entry point keyed by a string.
 */
package auth2;

import navigation2.Navigator;

public interface AuthRouter2 extends Navigator {

    void authenticate(String auth);
}
