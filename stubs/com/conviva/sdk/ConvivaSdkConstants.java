// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.sdk;

public class ConvivaSdkConstants {
    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, UNKNOWN }

    public enum AdPlayer { CONTENT, SEPARATE }

    public enum AdType { CLIENT_SIDE, SERVER_SIDE }

    public enum ErrorSeverity { FATAL, WARNING }

    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }

    public enum Events {
        USER_WAIT_STARTED("Conviva.UserWaitStarted"),
        USER_WAIT_ENDED("Conviva.UserWaitEnded"),
        POD_END("Conviva.PodEnd");

        private final String value;

        Events(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
