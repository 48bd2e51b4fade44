/*
 * RxJava mapping function that returns its Boolean input unchanged after passing it, with the
 * stored forceUpdate flag, to InitManager.checkMParticleResult.
 */
package com.cylara.commonui.utils;

import io.reactivex.functions.Function;

public final class BooleanApplyFunction implements Function {

    public final InitManager host;

    public final boolean forceUpdate;

    public BooleanApplyFunction(InitManager host, boolean b) {
        this.host = host;
        this.forceUpdate = b;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object value) {
        final InitManager host = this.host;
        boolean b = this.forceUpdate;
        // A non-Boolean value throws ClassCastException here.
        Boolean result = ((Boolean) value);

        host.checkMParticleResult(b, result);
        return result;
    }


}
