/*
 * Public class that declares no fields, constructors or methods.
 */
package cn.pririrex.www.utils;

public class CommonLotteryMethods {
}
