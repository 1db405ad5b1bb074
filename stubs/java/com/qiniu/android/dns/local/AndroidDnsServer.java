/*
 * Stand-in for happy-dns (see IResolver): the system's resolver.
 */
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

public final class AndroidDnsServer {
    private AndroidDnsServer() {
    }

    public static IResolver defaultResolver() {
        return new IResolver() {
        };
    }
}
