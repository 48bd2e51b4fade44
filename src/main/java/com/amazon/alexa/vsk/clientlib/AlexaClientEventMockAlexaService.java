/*
 * Runs a local HTTP server on port 8000 that accepts event POSTs at SERVICE_URL and answers with
 * canned JSON replies. start() marks the single shared instance as running and launches run() on a
 * new thread. run() binds the port and hands each accepted connection to its own ClientHandler
 * thread. Each handler takes a sequence number from a class-wide counter, reads the header lines
 * and then Content-Length characters of body, and writes back either 200 OK or an error reply
 * chosen by preference flags and that number.
 */
package com.amazon.alexa.vsk.clientlib;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONObject;

// This is the sample code to spin up HTTP server to receive the Event data from client
// and send the response back.
class AlexaClientEventMockAlexaService implements Runnable {
    private static final String TAG = AlexaClientEventMockAlexaService.class.getSimpleName();
    private boolean isRunning = false;
    /**
     * Shared by every handler thread and only touched under the class lock in ClientHandler.run(),
     * so request numbers start at 1 and each number is handed out once.
     */
    private static long responseCount = 0;
    /**
     * Points at the loopback address on the same port that run() binds, so a client posting here
     * reaches this server.
     */
    static final String SERVICE_URL = "http://127.0.0.1:8000/v20160207/events";
    static final int PORT = 8000;

    private static final String OK_RESPONSE = "{\"payload\":{\"description\":\"OK\"}}";
    private static final String AUTH_ERROR = "{\"payload\":{\"description\":\"Authentication Failed\"}}";
    /**
     * These three error bodies share one header and differ only in the payload code and
     * description.
     */
    private static final String BAD_REQUEST_RESPONSE = "{\"header\":{\"namespace\":\"System\",\"name\":\"Exception\",\"messageId\":\"90c3fc62-4b2d-460c-9c8b-77251f1698a0\"},\"payload\":{\"code\":\"INVALID_REQUEST_EXCEPTION\",\"description\":\"The request was malformed\"}}";
    private static final String INVALID_TOKEN_RESPONSE = "{\"header\":{\"namespace\":\"System\",\"name\":\"Exception\",\"messageId\":\"90c3fc62-4b2d-460c-9c8b-77251f1698a0\"},\"payload\":{\"code\":\"INVALID_ACCESS_TOKEN_EXCEPTION\",\"description\":\"Access Token is not valid\"}}";
    private static final String INTERNAL_SERVICE_ERROR_RESPONSE = "{\"header\":{\"namespace\":\"System\",\"name\":\"Exception\",\"messageId\":\"90c3fc62-4b2d-460c-9c8b-77251f1698a0\"},\"payload\":{\"code\":\"INTERNAL_SERVICE_EXCEPTION\",\"description\":\"Internal service exception\"}}";

    private ServerSocket serverSocket;

    private AlexaClientEventMockAlexaService() {
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance() first touches this class, and class
     * initialisation by the JVM yields one instance even with concurrent callers.
     */
    private static class AlexaClientEventMockAlexaServiceHolder {
        static final AlexaClientEventMockAlexaService INSTANCE = new AlexaClientEventMockAlexaService();
    }

    public static AlexaClientEventMockAlexaService getInstance() {
        return AlexaClientEventMockAlexaServiceHolder.INSTANCE;
    }

    @Override
    public void run() {
        Log.i(TAG, "Mocket HTTP Alexa Service is started.");
        try {
            // If the port cannot be bound, for example because it is already in use, the
            // IOException is logged and the server thread ends.
            serverSocket = new ServerSocket(8000);
            while (isRunning) {
                // accept() blocks until a client connects; giving each connection its own thread
                // lets the loop return to accept() while earlier requests are still being handled.
                Socket clientSocket = serverSocket.accept();
                new Thread(new ClientHandler(clientSocket)).start();
            }
        } catch (IOException ex) {
            Log.e(TAG, "Exception from test HTTP server.", ex);
        }
        Log.i(TAG, "Mocket HTTP Alexa Service is stopped.");
    }

    /**
     * Reports only the flag set by start(); it does not show whether the port was actually bound.
     */
    boolean isStarted() {
        return isRunning;
    }

    void start() {
        // The flag is set before the thread starts so the while condition in run() is already true
        // when it is first checked.
        isRunning = true;
        new Thread(this).start();
    }

    @Instrumented
    static class ClientHandler implements Runnable {
        private Socket socket;
        private int contentLength;
        /**
         * Assigned once in run() before handle(), so both the logging and the error selection in
         * handle() see the same number.
         */
        private long requestNumber;

        ClientHandler(Socket socket) {
            this.socket = socket;
        }

        private void handle() throws IOException {
            PrintStream printStream = null;
            BufferedReader bufferedReader = null;
            try {
                StringBuilder sb = new StringBuilder();
                bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Headers must be read before the body, because readHttpRequest() sets
                // contentLength, which tells readPayload() how much to read.
                sb.append(readHttpRequest(bufferedReader)).append("\n");
                String payload = readPayload(bufferedReader);
                sb.append(payload);
                if (AlexaClientManager.isPreferenceSet("showReceivedPayload")) {
                    String data = sb.toString();
                    Log.i(TAG, "HTTTP request received:" + requestNumber + "\n:" + data);
                }
                printStream = new PrintStream(socket.getOutputStream());
                // Example: with testLWAAuthError set, requests 3, 6 and 9 get 403. This branch is
                // checked first, so it also wins for ChangeReport events.
                if (AlexaClientManager.isPreferenceSet("testLWAAuthError") && (requestNumber % 3) == 0) {
                    sendResponse(printStream, 403, "UNAUTHORIZED_REQUEST_EXCEPTION", AUTH_ERROR);
                } else if (AlexaClientManager.isPreferenceSet("testASRLSErrorResponse") && isStateEvent(payload)) {
                    // Example: requests 5, 6, 7 and 8 give sequenceId 1, 2, 3 and 0, so they get
                    // 400, 401, 500 and 200 in turn.
                    long sequenceId = requestNumber % 4; // Cycle through the error responses over every 4 requests.
                    if (sequenceId == 1) {
                        sendResponse(printStream, 400, "BAD_REQUEST", BAD_REQUEST_RESPONSE);
                    } else if (sequenceId == 2) {
                        sendResponse(printStream, 401, "INVALID_ACCESS_TOKEN", INVALID_TOKEN_RESPONSE);
                    }  else if (sequenceId == 3) {
                        sendResponse(printStream, 500, "INTERNAL_SERVICE_ERROR", INTERNAL_SERVICE_ERROR_RESPONSE);
                    } else {
                        sendResponse(printStream, 200, "OK", OK_RESPONSE);
                    }
                } else {
                    sendResponse(printStream, 200, "OK", OK_RESPONSE);
                }
                // Flushes before the finally block closes the stream, so the whole reply is
                // written.
                printStream.flush();
            } finally {
                if (printStream != null) {
                    printStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        }

        /**
         * True only when event.header has namespace "Alexa" and name "ChangeReport", compared
         * case-insensitively. Non-JSON input or a missing key makes the JSON calls throw, which
         * lands in the catch and yields false.
         */
        private boolean isStateEvent(String payload) {
            boolean isStateEvent = false;
            try {
                JSONObject joEvent = JSONObjectInstrumentation.init(payload).getJSONObject("event");
                if (joEvent != null) {
                    JSONObject joHeader = joEvent.getJSONObject("header");
                    if (joHeader != null) {
                        String namespace = joHeader.getString("namespace");
                        String name = joHeader.getString("name");
                        if (namespace.equalsIgnoreCase("Alexa") && name.equalsIgnoreCase("ChangeReport")) {
                            isStateEvent = true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while parsing received payload", e);
                return false;
            }
            return isStateEvent;
        }

        private String readHttpRequest(BufferedReader bufferedReader) throws IOException {
            String line;
            StringBuilder sb = new StringBuilder();
            contentLength = 0; // Reset for each iteration.
            while (true) {
                line = bufferedReader.readLine();
                // TextUtils.isEmpty is true both for the blank line that ends the headers and for
                // null at end of stream, so either one stops the loop.
                if (TextUtils.isEmpty(line)) {
                    break;
                }

                sb.append(line).append("\n");
                // The header name is matched case-insensitively. The value is parsed from index
                // 16, just after "content-length: " with a single space.
                if (line.toLowerCase().startsWith("content-length:")) {
                    // Read the content length
                    contentLength = Integer.parseInt(line.substring(16));
                }
            }
            return sb.toString();
        }

        private String readPayload(BufferedReader bufferedReader) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();

            // Read with the length specified in the header, stopping at the end of the stream
            for (int i = 0; i < contentLength; i++) {
                // read() returns one character at a time, or -1 at end of stream, which ends the
                // body early.
                int c = bufferedReader.read();
                if (c == -1) {
                    break;
                }
                buf.write((byte)c);
            }

            // The collected bytes are decoded with the platform default charset.
            return new String(buf.toByteArray());
        }

        private void sendResponse(PrintStream printStream, int statusCode, String status, String message) throws IOException {
            // Writes the status line, two headers, a blank line and then the body. For these ASCII
            // bodies, message.length() equals the byte count sent.
            printStream.println("HTTP/1.0 " + statusCode + " " + status);
            printStream.println("Content-Type: application" + "/" + "json");
            printStream.println("Content-Length: " + message.length());
            printStream.println();
            printStream.write(message.getBytes());
        }

        @Override
        public void run() {
            try {
                // Locking on the class object serialises increments across all handler threads, so
                // no two requests share a number.
                synchronized (AlexaClientEventMockAlexaService.class) {
                    requestNumber = ++responseCount;
                }
                handle();
                socket.close();
            } catch (IOException ex) {
                Log.e(TAG, "Error while processing HTTP request." + ex);
            }
        }
    }
}
