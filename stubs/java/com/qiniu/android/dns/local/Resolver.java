/*
 * Stand-in for happy-dns (see IResolver): a resolver at a given DNS server, never asked here.
 */
package com.qiniu.android.dns.local;

import com.qiniu.android.dns.IResolver;

import java.net.InetAddress;

public final class Resolver implements IResolver {
    public Resolver(InetAddress address) {
    }
}
