// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.upstream.FileDataSource (not served
// here): open() checks that the file can be read and returns its length; getUri() is the opened
// file's address, null until then.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDataSource implements DataSource {
    public static class FileDataSourceException extends IOException {
        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private Uri uri;

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        // Only checks the file; unlike the library, nothing is opened or held for reading.
        File file = new File(dataSpec.uri.getPath());
        if (!file.isFile() || !file.canRead()) {
            throw new FileDataSourceException(new FileNotFoundException(file.getPath()));
        }
        uri = dataSpec.uri;
        return file.length();
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
