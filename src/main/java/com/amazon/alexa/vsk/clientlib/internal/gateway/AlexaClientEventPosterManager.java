package com.amazon.alexa.vsk.clientlib.internal.gateway;

/**
 * Supplies posters that send events to the device gateway.
 */
public interface AlexaClientEventPosterManager {
    /**
     * @return a {@link com.amazon.alexa.vsk.clientlib.internal.gateway.AlexaClientEventPosterManager.AlexaClientEventPoster}
     * that can post events to the device gateway
     */
    AlexaClientEventPoster newEventPoster();

    /**
     * One poster sends one request and then reports its outcome through getResponseCode and
     * getResponseMessage.
     */
    interface AlexaClientEventPoster {
        /**
         * @return the response code received from Alexa Service.
         */
        int getResponseCode();

        /**
         * @return the message received from Alexa Service.
         */
        String getResponseMessage();

        /**
         * Sends the contained request
         * @param urlString the URL to send the event to
         * @param message the payload of the event
         * @param postToBadAccessToken flag passed along with the event
         * @return true if success code was received
         */
        boolean sendEvent(String urlString, String message, boolean postToBadAccessToken);
    }
}
