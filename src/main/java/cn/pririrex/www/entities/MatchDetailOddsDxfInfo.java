package cn.pririrex.www.entities;

/**
 * The total points odds of a single company, as one entry of the all-companies list.
 */
public class MatchDetailOddsDxfInfo extends MatchDetailDxfInfo {
}
