package cn.pririrex.www.entities;

/**
 * EventBus event for a finished registration; it carries nothing.
 */
public class RegistEvent {
}
