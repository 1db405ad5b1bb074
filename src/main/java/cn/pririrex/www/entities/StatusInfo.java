package cn.pririrex.www.entities;

/**
 * Reply of requests that only report success; status is "ok" when the request went through.
 */
public class StatusInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
