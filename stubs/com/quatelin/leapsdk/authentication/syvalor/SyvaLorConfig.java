// Stand-in for the Adobe Pass settings of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it): the "syvaLor" section of the sign-in config, read by Gson. No caller reads a field of it.
package com.quatelin.leapsdk.authentication.syvalor;

public class SyvaLorConfig {
}
