// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which the registry does not serve: a marketing
// SDK; no Iterable server is reached, so the in-app inbox holds only what is put in it, and events are kept in memory.
package com.iterable.iterableapi;

public class IterableConfig {
    final IterableInAppHandler inAppHandler;
    final double inAppDisplayInterval;
    final String[] allowedProtocols;

    private IterableConfig(Builder builder) {
        inAppHandler = builder.inAppHandler;
        inAppDisplayInterval = builder.inAppDisplayInterval;
        allowedProtocols = builder.allowedProtocols;
    }

    public static class Builder {
        private IterableInAppHandler inAppHandler;
        private double inAppDisplayInterval = 30.0;
        private String[] allowedProtocols = new String[0];

        public Builder setInAppHandler(IterableInAppHandler handler) {
            this.inAppHandler = handler;
            return this;
        }

        public Builder setInAppDisplayInterval(double seconds) {
            this.inAppDisplayInterval = seconds;
            return this;
        }

        public Builder setAllowedProtocols(String[] protocols) {
            this.allowedProtocols = protocols;
            return this;
        }

        public IterableConfig build() {
            return new IterableConfig(this);
        }
    }
}
