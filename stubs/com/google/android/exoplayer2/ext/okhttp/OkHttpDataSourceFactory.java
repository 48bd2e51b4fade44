// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp, extension-okhttp), which the
// registry does not serve: a DataSource.Factory whose sources load over HTTP through the given OkHttp Call.Factory.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    @Nullable private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, @Nullable String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpSource(callFactory, userAgent);
    }

    /** One HTTP GET (with a Range header for a positioned or bounded read), read through in order. */
    private static final class OkHttpSource extends BaseDataSource {
        private final Call.Factory callFactory;
        @Nullable private final String userAgent;
        @Nullable private DataSpec dataSpec;
        @Nullable private Response response;
        @Nullable private InputStream stream;
        private long bytesLeft;
        private boolean opened;

        OkHttpSource(Call.Factory callFactory, @Nullable String userAgent) {
            super(/* isNetwork= */ true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            transferInitializing(dataSpec);
            // The request is always a GET with no body, and it never gets an Accept-Encoding:
            // identity header, even when the DataSpec does not allow gzip. The library's source
            // uses the DataSpec's HTTP method and body, and adds that header in that case.
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (userAgent != null) request.header("User-Agent", userAgent);
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String range = "bytes=" + dataSpec.position + "-";
                if (dataSpec.length != C.LENGTH_UNSET) range += (dataSpec.position + dataSpec.length - 1);
                request.header("Range", range);
            }
            Response r = callFactory.newCall(request.build()).execute();
            if (!r.isSuccessful()) {
                int code = r.code();
                Map<String, List<String>> headers = r.headers().toMultimap();
                r.close();
                // The exception carries an empty body here, whereas the library's source reads the
                // error response body into it.
                throw new HttpDataSource.InvalidResponseCodeException(code, null, null, headers, dataSpec, new byte[0]);
            }
            response = r;
            stream = r.body().byteStream();
            long skip = r.code() == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
            while (skip > 0) {
                long skipped = stream.skip(skip);
                // A body that ends before the start position is reached leaves the skip short, and
                // open still succeeds; the library's source fails the open instead.
                if (skipped <= 0) break;
                skip -= skipped;
            }
            long contentLength = r.body().contentLength();
            if (dataSpec.length != C.LENGTH_UNSET) bytesLeft = dataSpec.length;
            else bytesLeft = contentLength == -1 ? C.LENGTH_UNSET : contentLength - (r.code() == 200 ? dataSpec.position : 0);
            opened = true;
            transferStarted(dataSpec);
            return bytesLeft;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) return 0;
            if (bytesLeft == 0) return C.RESULT_END_OF_INPUT;
            int toRead = bytesLeft == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesLeft);
            int read = stream.read(buffer, offset, toRead);
            if (read == -1) return C.RESULT_END_OF_INPUT;
            if (bytesLeft != C.LENGTH_UNSET) bytesLeft -= read;
            bytesTransferred(read);
            return read;
        }

        @Nullable
        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? java.util.Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void close() {
            if (response != null) {
                response.close();
                response = null;
                stream = null;
            }
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
