// Stand-in for AndroidVideoCache's com.danikula.videocache.HttpProxyCacheServer (not served here):
// no caching proxy; getProxyUrl hands back the address it is given, so players read it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The size is ignored; nothing is cached.
         */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
