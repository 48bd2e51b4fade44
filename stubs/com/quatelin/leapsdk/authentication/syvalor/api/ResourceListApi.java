// Stand-in for the Adobe Pass resource list request of the leap sign-in SDK (vendored; not in the tree, and no
// registry serves it): only its provider entry, which AdobeAuth lists and the provider picker shows.
package com.quatelin.leapsdk.authentication.syvalor.api;

public class ResourceListApi {
    public static class MvpdInfo {
        String id;
        String displayName;

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
