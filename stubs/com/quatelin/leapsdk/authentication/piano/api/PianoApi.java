// Stand-in for the base of the Piano requests of the leap sign-in SDK (vendored; not in the tree, and no registry
// serves it): it holds the Piano config that a request reads.
package com.quatelin.leapsdk.authentication.piano.api;

import com.quatelin.leapsdk.authentication.piano.PianoTokens;

public abstract class PianoApi {
    protected final PianoTokens pianoConfig;

    public PianoApi(PianoTokens pianoConfig) {
        this.pianoConfig = pianoConfig;
    }
}
