package cn.pririrex.www.entities;

/**
 * The handicap odds of a single company, as one entry of the all-companies list.
 */
public class MatchDetailOddsRfsfInfo extends MatchDetailBbRfsfInfo {
}
