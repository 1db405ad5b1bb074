/*
 * Stand-in for happy-dns (see IResolver): the network kind DnsManager is made for.
 */
package com.qiniu.android.dns;

public final class NetworkInfo {
    public static final NetworkInfo normal = new NetworkInfo();
}
