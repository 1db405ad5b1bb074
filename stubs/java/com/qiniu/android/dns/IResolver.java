/*
 * Stand-in for the qiniu upload SDK's DNS library (happy-dns), which the SDK's default configuration
 * builds and which would send its queries to fixed public DNS servers: here a name is resolved by
 * the JVM's own resolver (the upload host is reached through http.proxyHost, so only the proxy's
 * 127.0.0.1 is ever resolved). Only the members the SDK calls.
 */
package com.qiniu.android.dns;

/** A source of a domain's addresses; the SDK only hands them to DnsManager. */
public interface IResolver {
}
