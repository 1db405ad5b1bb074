/*
 * Stand-in for happy-dns (see IResolver): a name to resolve.
 */
package com.qiniu.android.dns;

public final class Domain {
    public final String domain;

    public Domain(String domain) {
        this.domain = domain;
    }
}
