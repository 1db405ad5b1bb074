package cn.pririrex.www.entities;

/**
 * Whether an account already uses the mobile number asked about.
 */
public class CheckMobileExistInfo {
    private boolean exists;

    public boolean getExists() {
        return exists;
    }
}
