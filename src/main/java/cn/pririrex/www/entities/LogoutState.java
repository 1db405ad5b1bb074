package cn.pririrex.www.entities;

import cn.pririrex.www.state.BaseState;

/**
 * The state while no user is logged in; it still carries the VipcID.
 */
public class LogoutState extends BaseState {
}
