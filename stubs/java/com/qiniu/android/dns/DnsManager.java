/*
 * Stand-in for happy-dns (see IResolver): resolves with the JVM's resolver, falling back to the
 * hosts the SDK adds (its upload hosts' fixed addresses).
 */
package com.qiniu.android.dns;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public final class DnsManager {
    private final Map<String, String> hosts = new HashMap<>();

    public DnsManager(NetworkInfo info, IResolver[] resolvers) {
    }

    public synchronized DnsManager putHosts(String domain, String ip) {
        hosts.put(domain, ip);
        return this;
    }

    public InetAddress[] queryInetAdress(Domain domain) throws IOException {
        try {
            return InetAddress.getAllByName(domain.domain);
        } catch (UnknownHostException e) {
            String ip;
            synchronized (this) {
                ip = hosts.get(domain.domain);
            }
            if (ip == null) throw e;
            return new InetAddress[]{InetAddress.getByName(ip)};
        }
    }
}
