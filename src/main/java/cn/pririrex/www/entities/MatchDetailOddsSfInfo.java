package cn.pririrex.www.entities;

/**
 * The win/lose odds of a single company, as one entry of the all-companies list.
 */
public class MatchDetailOddsSfInfo extends MatchDetailBbSfInfo {
}
