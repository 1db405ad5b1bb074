/*
 * Fragment type with no members of its own; all its behaviour comes from BaseFragment.
 */
package cn.pririrex.www.fragments;

public class CodeFragment extends BaseFragment {
}
