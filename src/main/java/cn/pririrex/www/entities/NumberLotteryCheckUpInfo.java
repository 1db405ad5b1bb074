package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * Result of checking a pick of numbers, passed in an Intent to the screen that shows it. No code
 * here reads its content yet.
 */
public class NumberLotteryCheckUpInfo implements Serializable {
}
